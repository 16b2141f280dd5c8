/*
 * Opens the Home tab through a HomeScreen helper and checks its dashboard while the tests change
 * the stub backend's provider record. A reload is detected by setting the tab's data field to null
 * before leaving or returning, then waiting until it is non-null again. reopenHomeTab also waits
 * on a condition from the caller, because a reply requested earlier can arrive first and show old
 * values. The tests check the level bar and completion guide as profile fields are added, the
 * banner text per page, and a top-pro popup that is shown once.
 */
package com.selvivio.provider.fragments.tabs.home;

import com.selvivio.provider.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.EditAccountActivity;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.activities.ProfileImageActivity;
import com.selvivio.provider.fragments.requestes.HomeScreen;
import com.selvivio.provider.fragments.tabs.ProfileFragment;
import com.selvivio.provider.toppro.TopProActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.Store;

/** The Home tab's dashboard ("getProProfileLevelData"): level bar, completion guide, banners, top-pro popup, by touch. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own HomeScreen with its
     * phone, activity, provider and backend.
     */
    final HomeScreen screen = new HomeScreen();

    private HomeFragment openHome() {
        screen.launch();
        // Fails with an AssertionError if the activity holds no HomeFragment; otherwise waits
        // until the tab has its dashboard data.
        for (Fragment f : screen.home.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) {
                HomeFragment tab = (HomeFragment) f;
                screen.phone.waitUntil(() -> tab.data != null);
                return tab;
            }
        throw new AssertionError("no home tab");
    }

    /** Leaves the Home tab and comes back by the bottom bar; waits for the reloaded dashboard to show this. */
    private void reopenHomeTab(HomeFragment tab, java.util.function.BooleanSupplier shows) {
        // Clearing the data first keeps the wait from passing on the dashboard that is already
        // loaded.
        tab.data = null;
        // Switching to Profile and back to Home makes the tab load again.
        screen.phone.tap(R.id.llProfile);
        screen.phone.tap(R.id.llHome);
        screen.phone.waitUntil(() -> tab.data != null && shows.getAsBoolean());   // a reply sent before may come first
    }

    /** Taps the completion guide, checks the screen it opens, and comes back. */
    private void followGuide(HomeFragment tab, Class<?> screenClass) {
        screen.phone.tap(R.id.ll_prof_comp_guide);
        // The class must match exactly; a subclass of the expected screen fails.
        assertEquals(screenClass, screen.phone.screen().getClass());
        backHome(tab);
    }

    /** Back to Home, whose dashboard reloads on return: its reply arrives before the store changes. */
    private void backHome(HomeFragment tab) {
        // The data is cleared before Back, so the wait sees the load that is started on return.
        tab.data = null;
        screen.phone.back();
        screen.phone.await(HomeActivity.class);
        screen.phone.waitUntil(() -> tab.data != null);
    }

    @Test
    public void levelBarAndGuideFollowTheProfileUpToTheLastLevel() {
        HomeFragment tab = openHome(); // seed provider: only reviews done
        assertEquals("سطح 2 از 6", tab.tvProfileLevelValue.getText().toString());
        assertEquals("گذاشتن عکس", tab.tvStepName.getText().toString());
        // No dialog is showing for the seed provider, so the top-pro popup has not appeared.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
        followGuide(tab, ProfileImageActivity.class);
        screen.phone.tap(R.id.addBalanceButton);
        screen.phone.await(com.selvivio.provider.activities.IncreaseCreditActivity.class);
        // backHome waits for the reload, so the store changes below happen only after that reply.
        backHome(tab);

        // With an image and a summary added, the expected label moves from level 2 to level 4 of
        // 6.
        screen.provider.image = "img/samples/profile-1.png";
        screen.provider.summary = "Fifteen years of careful home cleaning work in Tehran";
        reopenHomeTab(tab, () -> "سطح 4 از 6".equals(tab.tvProfileLevelValue.getText().toString()));
        assertEquals("اطلاعات شغلی", tab.tvStepName.getText().toString());
        assertTrue(tab.lineStep4.isShown());
        followGuide(tab, EditAccountActivity.class);

        screen.provider.dob = "1370/01/01";
        screen.provider.address = "Tehran";
        Store.WorkImage work = new Store.WorkImage();
        work.id = "w1";
        work.image = "img/samples/profile-2.png";
        screen.provider.workImages.add(work);
        // Here the hidden guide is the sign that the reload carrying the new fields has arrived.
        reopenHomeTab(tab, () -> tab.llProfCompGuide.getVisibility() == View.GONE);
        assertEquals(View.GONE, tab.lineStep4.getVisibility());
        assertTrue(tab.imgLastProfileLevel.isShown());
    }

    @Test
    public void bannerChangesWithThePageAndItsButtonOpensTheProfileTab() {
        HomeFragment tab = openHome();
        TextView title = tab.cBanner.findViewById(R.id.titleText);
        assertTrue(tab.cBanner.isShown());
        assertEquals("پروفایل خود را کامل کنید", title.getText().toString());
        // This page indicator is showing on first open.
        assertTrue(screen.home.findViewById(R.id.tv_selected_notifications).isShown()); // the page Home opens on

        // After switching pages, the same banner view shows the other page's title.
        screen.tab(R.id.tv_disable_ongoing);
        assertFalse(screen.home.findViewById(R.id.tv_selected_notifications).isShown());
        assertTrue(title.getText().toString().startsWith("برای کسب درآمد بیشتر"));
        assertEquals(android.graphics.Color.BLACK, title.getCurrentTextColor()); // not the white of the page before, on its light card
        screen.tab(R.id.tv_disable_notifications);
        assertEquals("پروفایل خود را کامل کنید", title.getText().toString());

        screen.phone.tap(R.id.buttonCard);
        // After the banner button is tapped, each fragment must be added and not hidden exactly
        // when it is the ProfileFragment; the class name labels any failure.
        for (Fragment f : screen.home.getSupportFragmentManager().getFragments())
            assertEquals(f.getClass().getSimpleName(), f instanceof ProfileFragment, f.isAdded() && !f.isHidden());
    }

    @Test
    public void topProPopUpOpensItsTargetAndIsNotShownAgain() {
        // Approves the blue-check documents and removes every review below five stars: the state
        // in which this test expects the popup on opening.
        screen.backend.store().approveDocuments(screen.provider.id, "blue_check");
        screen.backend.store().reviews.removeIf(r -> screen.provider.id.equals(r.providerId) && r.rating < 5);
        openHome();
        Dialog popUp = ShadowDialog.getLatestDialog();
        assertTrue(popUp.isShowing());
        assertEquals("شما متخصص برتر شدید", ((TextView) popUp.findViewById(R.id.tv_title)).getText().toString());

        // The popup's button opens TopProActivity and closes the popup.
        screen.phone.tap(R.id.btn);
        screen.phone.await(TopProActivity.class);
        assertFalse(popUp.isShowing());

        screen.phone.back();
        screen.phone.await(HomeActivity.class);
        // After returning to Home, two Back presses leave the app, so openHome starts it again.
        screen.phone.back();
        screen.phone.back();
        openHome();
        // ShadowDialog keeps every dialog shown during the test, so a count of exactly one with
        // this title proves the second start showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_title) instanceof TextView
                && "شما متخصص برتر شدید".contentEquals(((TextView) d.findViewById(R.id.tv_title)).getText())).count());
    }
}
