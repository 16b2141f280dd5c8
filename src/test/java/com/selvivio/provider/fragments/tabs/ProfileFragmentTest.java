package com.selvivio.provider.fragments.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.activities.ProfileImageActivity;
import com.selvivio.provider.activities.SplashActivity;
import com.selvivio.provider.activities.VisitCardActivity;
import com.selvivio.provider.activities.WebViewActivity;
import com.selvivio.provider.fragments.ProfileSlideFragment;
import com.selvivio.provider.pojoclasses.ProfilePagePOJO;
import com.selvivio.provider.utils.Const;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.PrefsStore;
import stubs.backend.BackendServer;
import stubs.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    static final BackendServer backend = Backend.server();
    final Context ctx = RuntimeEnvironment.getApplication();
    Store.Provider provider;
    HomeActivity home;

    @Before
    public void logIn() {
        provider = Backend.logIn("0912", "Ali", "Rezaei");
        com.selvivio.provider.utils.G.profile = null; // a fresh process: no profile cached from an earlier test
    }

    /** Lets ButterKnife's click debouncing (a static flag re-armed through the main looper) settle for the next test. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home screen as Splash opens it, then the profile tab clicked; returns once the tab shows the server's data. */
    ProfileFragment openProfileTab() {
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(ctx, HomeActivity.class)).setup().get();
        home.findViewById(R.id.llProfile).performClick();
        ProfileFragment[] f = new ProfileFragment[1];
        Backend.waitFor(() -> {
            for (Fragment x : home.getSupportFragmentManager().getFragments())
                if (x instanceof ProfileFragment) f[0] = (ProfileFragment) x;
            return f[0] != null && f[0].profileData != null && f[0].tvFullName.getText().toString().equals(provider.fName + " " + provider.lName);
        });
        shadowOf(home).clearNextStartedActivities(); // Home's own start (notification permission request)
        return f[0];
    }

    /** Reloads the tab (as on coming back to it) and waits for the new answer to be bound. */
    static void reload(ProfileFragment p) {
        ProfilePagePOJO.Data old = p.profileData;
        p.onHiddenChanged(false);
        Backend.waitFor(() -> p.profileData != old);
    }

    static AlertDialog nextAlert(Dialog previous) {
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    void addReview(int rating, String satisfy) {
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
    public void profileTabShowsOwnSummaryAndRowsOpenTheirScreens() {
        addReview(5, "1"); // 2 of 3 customers satisfied
        ProfileFragment p = openProfileTab();

        assertEquals("سطح 2", p.tvProfileLevelValue.getText().toString());
        assertEquals("4.3", p.tvRate.getText().toString());
        assertEquals("3", p.tvReviewCount.getText().toString());
        assertEquals("سارا کریمی", p.tvReviewAuthor.getText().toString()); // newest review first
        assertEquals(View.VISIBLE, p.llLastReview.getVisibility());
        // satisfaction bars: the satisfied share on the like bar
        assertEquals("%66", p.tvHappyPercent.getText().toString());
        assertEquals(66, p.progressStepsLike.getProgress());
        assertEquals(34, p.progressStepsDissLike.getProgress());
        assertEquals(View.GONE, p.imgBlueCheck.getVisibility());
        assertEquals(View.GONE, p.lytTagscontainer.getVisibility());
        assertEquals(ctx.getString(R.string.radius_of_dealings_is_about_10, "5"), p.tvLocationDesc.getText().toString());

        // the visit-card row opens the card, which shows the profile as customers see it
        home.findViewById(R.id.llProfileView).performClick();
        Intent card = shadowOf(home).getNextStartedActivity();
        assertEquals(VisitCardActivity.class.getName(), card.getComponent().getClassName());
        VisitCardActivity visit = Robolectric.buildActivity(VisitCardActivity.class, card).setup().get();
        TextView name = visit.findViewById(R.id.tvName);
        Backend.waitFor(() -> name.getText().toString().equals("Ali Rezaei"));
        assertEquals("4.3", ((TextView) visit.findViewById(R.id.tvRate)).getText().toString());

        // the slide on show (first missing part: the profile photo) opens the screen that completes it
        ProfileSlideFragment shown = null;
        for (Fragment x : p.getChildFragmentManager().getFragments())
            if (x instanceof ProfileSlideFragment && x.isMenuVisible()) shown = (ProfileSlideFragment) x;
        assertNotNull(shown);
        shown.getView().findViewById(R.id.bt_action).performClick();
        assertEquals(ProfileImageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void approvedDocumentsShowTheBlueCheckAndBadges() {
        backend.store().approveDocuments(provider.id, "blue_check");
        backend.store().approveDocuments(provider.id, "certificate");
        ProfileFragment p = openProfileTab();
        assertEquals(View.VISIBLE, p.imgBlueCheck.getVisibility());
        assertEquals(View.VISIBLE, p.lytTagscontainer.getVisibility());
        assertEquals(2, p.lytCertificateTags.getChildCount());
        assertEquals("نماد آبی", ((TextView) p.lytCertificateTags.getChildAt(0).findViewById(R.id.tvCerTag)).getText().toString());
        assertEquals("تایید شده", p.tvMaharatStatus.getText().toString());
    }

    @Test
    public void switchesSaveSettingsThatTheNextLoadShowsAgain() {
        ProfileFragment p = openProfileTab();
        assertTrue(p.sNotify.isChecked()); // a new provider gets notifications
        assertTrue(p.sSms.isChecked());

        // notifications off: saved, no battery prompt
        Dialog before = ShadowDialog.getLatestDialog();
        p.sNotify.performClick();
        Backend.waitFor(() -> "1".equals(provider.notifySetting));
        assertTrue(ShadowDialog.getLatestDialog() == before || !(ShadowDialog.getLatestDialog() instanceof AlertDialog));

        // on again: saved, then the battery-optimisation prompt leads to the system setting
        p.sNotify.performClick();
        Backend.waitFor(() -> "2".equals(provider.notifySetting));
        AlertDialog prompt = nextAlert(before);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, settings.getAction());

        // advertising SMS off
        p.sSms.performClick();
        Backend.waitFor(() -> "false".equals(provider.sendAdSms));

        // local push: kept on the device only
        boolean direct = p.sDirectNotify.isChecked();
        p.sDirectNotify.performClick();
        assertEquals(direct ? Const.PREF_LOCAL_SERVICE_NOTIF_OFF : Const.PREF_LOCAL_SERVICE_NOTIF, Const.getLocalServiceStatus(ctx));

        // the next load shows what was saved
        reload(p);
        assertTrue(p.sNotify.isChecked());
        assertFalse(p.sSms.isChecked());

        // advertising SMS on again, and so it stays
        p.sSms.performClick();
        Backend.waitFor(() -> "true".equals(provider.sendAdSms));
        reload(p);
        assertTrue(p.sSms.isChecked());
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToSplash() {
        new PrefsStore(ctx).putString(Const.PREF_FIREBASE_TOKEN, "fcm-token-1");
        ProfileFragment p = openProfileTab();
        home.findViewById(R.id.btMore).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.btLogout).performClick();
        nextAlert(menu).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Backend.waitFor(home::isFinishing);
        assertEquals(SplashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", provider.token); // the server ended the session
        assertTrue(Const.getToken(ctx) == null || Const.getToken(ctx).isEmpty());
        assertEquals("fcm-token-1", new PrefsStore(ctx).getString(Const.PREF_FIREBASE_TOKEN));
        assertNull(com.selvivio.provider.utils.G.profile);
        assertFalse(menu.isShowing());
    }

    @Test
    public void refusedLogoutKeepsTheSession() {
        ProfileFragment p = openProfileTab();
        String token = Const.getToken(ctx);
        backend.store().newToken(provider); // the session was ended elsewhere: the server refuses
        home.findViewById(R.id.btMore).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.btLogout).performClick();
        AlertDialog confirm = nextAlert(menu);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AlertDialog error = nextAlert(confirm);
        assertNotNull(error);
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(token, Const.getToken(ctx));
        assertTrue(menu.isShowing());
    }

    @Test
    public void moreMenuPagesOpenInTheAppAndInstagramGoesOut() {
        openProfileTab();
        home.findViewById(R.id.btMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btRules).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "homes/terms?user_type=1", page.getStringExtra("LINK"));

        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.btMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btAboutUs).performClick();
        assertEquals(backend.baseUrl() + "homes/about?user_type=1", shadowOf(home).getNextStartedActivity().getStringExtra("LINK"));

        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.llInstaView).performClick();
        Intent out = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("www.instagram.com", out.getData().getHost());
    }
}
