/*
 * Checks the Profile tab's summary of the logged-in provider, the tips shown over Home and the
 * Profile tab, and the badges that approved documents add. Providers come from the ProfileEditing
 * helpers: logIn creates one, profileTab launches the app on the Profile tab, and profile finds
 * the ProfileFragment on a Home screen. Each test changes the store before opening the tab, since
 * the fragment reads it when it loads. addReview gives a provider one more closed booking with a
 * review, and awaitTip advances the main looper while polling, because tips post after their
 * screen.
 */
package com.selvivio.provider.fragments.tabs;

import static com.selvivio.provider.activities.ProfileEditing.logIn;
import static com.selvivio.provider.activities.ProfileEditing.profile;
import static com.selvivio.provider.activities.ProfileEditing.profileTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.activities.ProfileImageActivity;
import com.selvivio.provider.fragments.ProfileSlideFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** The provider's own summary on the Profile tab, reached from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    /**
     * Static, so every test in the class edits the store of the same backend server.
     */
    static final BackendServer backend = Backend.server();
    final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Creates a closed booking for customer "3" and subservice "1", then a review on it with the
     * given rating and satisfy flag, all while holding the store's lock.
     */
    void addReview(Store.Provider provider, int rating, String satisfy) {
        Store store = backend.store();
        synchronized (store) {
            Store.Booking b = store.addBooking(provider.id, "3", "1", true);
            b.status = Store.CLOSED;
            Store.Review r = new Store.Review();
            r.id = store.newId();
            r.providerId = provider.id;
            r.bookingId = b.id;
            r.customerId = "3";
            r.subserviceId = "1";
            r.rating = rating;
            r.comment = "ok";
            r.satisfy = satisfy;
            store.reviews.add(r);
        }
    }

    @Test
    public void profileTabShowsOwnSummaryAndItsSlideOpensTheMissingPart() {
        Store.Provider provider = logIn();
        addReview(provider, 5, "1"); // 2 of 3 customers satisfied
        Phone phone = profileTab();
        ProfileFragment p = profile((HomeActivity) phone.screen());

        assertEquals("Ali Rezaei", p.tvFullName.getText().toString());
        assertEquals("سطح 2", p.tvProfileLevelValue.getText().toString());
        // The rating and review count include the seed reviews as well as the one added above, so
        // three reviews in all.
        assertEquals("4.3", p.tvRate.getText().toString());
        assertEquals("3", p.tvReviewCount.getText().toString());
        assertEquals("سارا کریمی", p.tvReviewAuthor.getText().toString()); // newest review first
        assertEquals(View.VISIBLE, p.llLastReview.getVisibility());
        // satisfaction bars: the satisfied share on the like bar
        assertEquals("%66", p.tvHappyPercent.getText().toString());
        // Two of three satisfied is 66.67 percent, shown truncated as 66; the dislike bar holds
        // the rest, 100 - 66 = 34.
        assertEquals(66, p.progressStepsLike.getProgress());
        assertEquals(34, p.progressStepsDissLike.getProgress());
        assertEquals(View.GONE, p.imgBlueCheck.getVisibility());
        assertEquals(View.GONE, p.lytTagscontainer.getVisibility());
        // The dealings radius text is the app's string resource formatted with "5", so the check
        // follows any change to the resource's wording.
        assertEquals(ctx.getString(R.string.radius_of_dealings_is_about_10, "5"), p.tvLocationDesc.getText().toString());

        // the slide on show (first missing part: the profile photo) opens the screen that completes it
        ProfileSlideFragment shown = null;
        // The slide whose menu is visible is the pager's current page; the others exist but are
        // off screen.
        for (Fragment x : p.getChildFragmentManager().getFragments())
            if (x instanceof ProfileSlideFragment && x.isMenuVisible()) shown = (ProfileSlideFragment) x;
        assertNotNull(shown);
        // Tapping the slide's action button should open the photo screen, the first missing part
        // of the profile.
        phone.tap(shown.getView().findViewById(R.id.bt_action));
        phone.await(ProfileImageActivity.class);
    }

    private static String tipText(Phone phone, int id) {
        // The text is looked up from the root of the tip's view, since the tip is drawn in its own
        // window.
        return ((TextView) phone.tip().getRootView().findViewById(id)).getText().toString();
    }

    /** The user looks at the screen until a tip shows (a tip comes a little after its screen). */
    private static void awaitTip(Phone phone) {
        // Each poll moves the main looper on by 100 ms so a tip posted with a delay gets its turn;
        // without this the wait could never see it.
        phone.waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return phone.tip() != null;
        });
    }

    @Test
    public void tipsShowOverHomeAndTheProfileUntilClosedAndOnlyOnce() {
        logIn(); // a new provider: no photo, no summary
        Phone phone = Phone.launch();
        phone.await(HomeActivity.class);
        awaitTip(phone);
        assertTrue(tipText(phone, R.id.titleTV).contains("جزییات سفارش مشتری"));
        // Tapping the tip closes it, and none is left showing.
        phone.tap(phone.tip());
        assertNull(phone.tip());

        phone.tap(R.id.llProfile);
        awaitTip(phone);
        assertTrue(tipText(phone, R.id.titleTV).contains("پروفایلتون رو کامل کنید"));
        // The profile tip's button carries a next label because a second tip follows it.
        assertEquals("بعدی", tipText(phone, R.id.tvButton));
        phone.tap(phone.tip()); // the next tip: the gift for a complete profile
        awaitTip(phone);
        assertTrue(tipText(phone, R.id.titleTV).contains("10 هزار تومان"));
        phone.tap(phone.tip());
        assertNull(phone.tip());

        // After quitting and relaunching, both screens are expected to show no tip, since every
        // tip was closed on the first run.
        phone.quit();
        Phone again = Phone.launch(); // the next start shows no tip
        again.await(HomeActivity.class);
        again.awaitAnswers();
        // Waiting for the server's answers and a further second of looper time lets any delayed
        // tip post before asserting that none shows.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(again.tip());
        again.tap(R.id.llProfile);
        again.awaitAnswers();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(again.tip());
    }

    @Test
    public void approvedDocumentsShowTheBlueCheckAndBadges() {
        Store.Provider provider = logIn();
        // Two document kinds are approved; each should add a badge, and the blue check should also
        // show its icon.
        backend.store().approveDocuments(provider.id, "blue_check");
        backend.store().approveDocuments(provider.id, "certificate");
        ProfileFragment p = profile((HomeActivity) profileTab().screen());
        assertEquals(View.VISIBLE, p.imgBlueCheck.getVisibility());
        assertEquals(View.VISIBLE, p.lytTagscontainer.getVisibility());
        // Two tags, one for each approved document, with the blue check's badge first.
        assertEquals(2, p.lytCertificateTags.getChildCount());
        assertEquals("نماد آبی", ((TextView) p.lytCertificateTags.getChildAt(0).findViewById(R.id.tvCerTag)).getText().toString());
        assertEquals("تایید شده", p.tvMaharatStatus.getText().toString());
    }
}
