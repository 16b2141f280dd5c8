/*
 * Drives a logged-in provider's Profile tab by taps and checks each result in three places: the
 * stub backend's provider record, the app's preferences, and the intents recorded as leaving the
 * app. Each test gets a fresh login and an open Profile tab from the setup method, and ends with
 * every screen closed. Dialogs are found through ShadowDialog's latest dialog, so the tests
 * capture the current one before acting. The tests cover switches that are saved and then
 * reloaded, confirmed, declined and server-refused logouts, and the more menu's web pages, its
 * external link and the visit card.
 */
package com.selvivio.provider.fragments.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.activities.ProfileEditing;
import com.selvivio.provider.activities.VisitCardActivity;
import com.selvivio.provider.activities.WebViewActivity;
import com.selvivio.provider.utils.Const;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.PrefsStore;
import stubs.backend.BackendServer;
import stubs.backend.Store;

/** By touch from the launcher: the Profile tab's switches, logging out and the pages of its more menu. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    /**
     * One server for every test in the class: the refused-logout test replaces the session token
     * in its store, and the menu test builds the expected page addresses from its base URL.
     */
    static final BackendServer backend = Backend.server();
    /**
     * The application context reads the same preferences and string resources that the app writes
     * and shows.
     */
    final Context ctx = RuntimeEnvironment.getApplication();
    Store.Provider provider;
    Phone phone;

    @Before
    public void openProfileTab() {
        // The returned record is the server-side state that later assertions read, such as
        // notifySetting, sendAdSms and token.
        provider = Backend.logIn("0912", "Ali", "Rezaei");
        phone = ProfileEditing.profileTab(); // once the splash's preload and the tab's own load have answered
    }

    /**
     * Fails with ClassCastException if the view with this id is not a CompoundButton.
     */
    boolean checked(int id) {
        return ((CompoundButton) phone.view(id)).isChecked();
    }

    /**
     * Takes only the most recent dialog and fails unless it is a showing AlertDialog, so call it
     * right after the tap that opens one.
     */
    AlertDialog alert() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof AlertDialog && d.isShowing());
        return (AlertDialog) d;
    }

    @Test
    public void switchesSaveSettingsThatTheNextLoadShowsAgain() {
        assertTrue(checked(R.id.sNotify)); // a new provider gets notifications
        assertTrue(checked(R.id.sSms));

        // notifications off: saved, no battery prompt
        Dialog before = ShadowDialog.getLatestDialog();
        phone.tap(R.id.sNotify);
        // Capturing the dialog before the tap lets the wait tell a dialog left over from loading
        // apart from a new one; a newer dialog passes only if it is already closed.
        phone.waitUntil(() -> "1".equals(provider.notifySetting) // saved, and nothing shows once the app has the answer
                && (ShadowDialog.getLatestDialog() == before || !ShadowDialog.getLatestDialog().isShowing()));

        // on again: saved, then the battery-optimisation prompt leads to the system setting
        phone.tap(R.id.sNotify);
        // Waiting for both the saved value and the prompt means the next line taps a button that
        // exists.
        phone.waitUntil(() -> "2".equals(provider.notifySetting) && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        phone.tap(alert().getButton(DialogInterface.BUTTON_POSITIVE));
        // The last intent in phone.outside is the one the positive button sent out of the app.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, phone.outside.get(phone.outside.size() - 1).getAction());

        phone.tap(R.id.sSms); // advertising SMS off
        // The server stores this flag as the string "false", not as a boolean.
        phone.waitUntil(() -> "false".equals(provider.sendAdSms));

        // local push: kept on the device only
        boolean direct = checked(R.id.sDirectNotify);
        phone.tap(R.id.sDirectNotify);
        assertEquals(direct ? Const.PREF_LOCAL_SERVICE_NOTIF_OFF : Const.PREF_LOCAL_SERVICE_NOTIF, Const.getLocalServiceStatus(ctx));

        ProfileEditing.reloadProfileTab(phone); // the next load shows what was saved
        // Notifications went off and then on again, so they end on; SMS was turned off once, so it
        // ends off.
        assertTrue(checked(R.id.sNotify));
        assertFalse(checked(R.id.sSms));
    }

    @Test
    public void logoutAsksFirstThenEndsTheSessionAndKeepsThePushToken() {
        // A push token is seeded before logout so the test can show that it survives the logout.
        new PrefsStore(ctx).putString(Const.PREF_FIREBASE_TOKEN, "fcm-token-1");
        // The session token is captured now, so the declined logout can be checked against it.
        String token = Const.getToken(ctx);
        phone.tap(R.id.btMore);
        phone.tap(R.id.btLogout);
        AlertDialog ask = alert();
        // The expected texts come from string resources, so the checks follow the app's own
        // strings.
        assertEquals(ctx.getString(R.string.are_you_sure_logout), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        assertEquals(ctx.getString(R.string.yes), ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        phone.tap(ask.getButton(DialogInterface.BUTTON_NEGATIVE)); // "No" keeps the session
        assertFalse(ask.isShowing());
        // Declining the logout leaves the app's and the server's tokens both unchanged.
        assertEquals(token, Const.getToken(ctx));
        assertEquals(token, provider.token);

        phone.tap(R.id.btLogout); // the menu is still open
        phone.tap(alert().getButton(DialogInterface.BUTTON_POSITIVE));
        // Leaving HomeActivity is the sign that the confirmed logout has finished on the app's
        // side.
        phone.waitUntil(() -> !(phone.screen() instanceof HomeActivity));
        assertEquals("", provider.token); // the server ended the session
        // The local session token may be either removed or emptied.
        assertTrue(Const.getToken(ctx) == null || Const.getToken(ctx).isEmpty());
        // The push token is kept under its own preference key.
        assertEquals("fcm-token-1", new PrefsStore(ctx).getString(Const.PREF_FIREBASE_TOKEN));
        // The static profile is cleared, so no screen can read the old provider.
        assertNull(com.selvivio.provider.utils.G.profile);
        phone.await(com.selvivio.provider.activities.LoginRegisterActivity.class);
        phone.back(); // one start screen: Back leaves the app
        assertTrue(phone.screen().isFinishing());
    }

    @Test
    public void refusedLogoutKeepsTheSession() {
        String token = Const.getToken(ctx);
        // Giving the provider a new token on the server makes the app's stored token stale, so the
        // logout request is refused.
        backend.store().newToken(provider); // the session was ended elsewhere: the server refuses
        phone.tap(R.id.btMore);
        phone.tap(R.id.btLogout);
        AlertDialog ask = alert();
        phone.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        // A showing AlertDialog other than the confirmation is taken as the refusal message.
        phone.waitUntil(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()); // the server's refusal
        assertTrue(phone.screen() instanceof HomeActivity);
        // After the refusal the app's token is unchanged.
        assertEquals(token, Const.getToken(ctx));
    }

    @Test
    public void moreMenuPagesOpenInTheAppInstagramGoesOutAndTheVisitCardShowsTheProfile() {
        // These are parallel arrays: index i pairs a menu item with its URL path after the base
        // address and its screen title, so all three must keep the same length.
        int[] items = {R.id.btRules, R.id.btAboutUs};
        String[] links = {"homes/terms?user_type=1", "homes/about?user_type=1"};
        String[] titles = {ctx.getString(R.string.rules), ctx.getString(R.string.about_us)};
        for (int i = 0; i < items.length; i++) {
            // The menu is reopened on each pass because the web page and the Back tap replace the
            // Home screen in between.
            phone.tap(R.id.btMore);
            phone.tap(items[i]);
            WebViewActivity web = phone.await(WebViewActivity.class);
            // The expected URL is the base plus the path, for example baseUrl +
            // "homes/terms?user_type=1", checked against the WebView's last loaded URL.
            assertEquals(backend.baseUrl() + links[i], Shadows.shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
            assertEquals(titles[i], ((TextView) phone.view(R.id.tvTitle)).getText().toString());
            phone.tap(R.id.ivBack);
            phone.await(HomeActivity.class);
        }

        phone.tap(R.id.llInstaView);
        Intent out = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        // Only the action and the host of the outgoing link are checked.
        assertEquals("www.instagram.com", out.getData().getHost());

        phone.tap(R.id.llProfileView);
        phone.await(VisitCardActivity.class);
        // The visit card fills in its name after its own load; the expected name is the login's
        // first and last names joined by a space.
        phone.waitUntil(() -> "Ali Rezaei".contentEquals(((TextView) phone.view(R.id.tvName)).getText()));
        assertEquals("4.0", ((TextView) phone.view(R.id.tvRate)).getText().toString());
        phone.tap(R.id.ivBack);
        phone.await(HomeActivity.class);
    }
}
