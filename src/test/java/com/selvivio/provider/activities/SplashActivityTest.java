/*
 * Starts the app from the launcher through Phone.launch and checks where the splash screen sends
 * it, driven by the stub store's version and update fields. A new install goes to the intro, and a
 * logged-in provider goes Home with a fresh token saved on the device. A failed start offers a
 * retry. An appVersionPro on offer makes the splash show an update dialog, whose buttons lead on,
 * to an in-app download, to a store app or to a web page. The second @After restores the update
 * fields so that no later test sees an offer.
 */
package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.selvivio.intro.IntroActivity;
import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.update.InternalUpdateActivity;
import com.selvivio.provider.utils.Const;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import stubs.backend.Store;

/** The app's start and its update offer, from the launcher: the splash call, what is saved, where the app goes. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    /**
     * The store is static and shared by every test here, which is why noUpdateOffered resets what
     * the tests change.
     */
    static final Store store = Backend.server().store();
    final Context app = RuntimeEnvironment.getApplication();

    @After
    public void noUpdateOffered() {
        store.appVersionPro = "0";
        store.forceUpdate = false;
        store.reDirectMarket = true;
        store.updateTarget = "files/provider-update.apk";
    }

    @Test
    public void newInstallGoesToTheIntroAndALoggedInProviderHomeWithANewToken() {
        Phone.launch().await(IntroActivity.class);

        Store.Provider p = Backend.logIn("0935", "Sara", "Karimi");
        String first = p.token;
        Phone.launch().await(HomeActivity.class);
        // The splash call issues a new token. The test checks that it changed and that
        // Const.getToken reads the same value back from the device.
        assertNotEquals(first, p.token);
        assertEquals(p.token, Const.getToken(app));
    }

    @Test
    public void failedStartOffersARetryThatGoesOn() throws IOException {
        // The one-slot array lets the lambda set the phone, since a captured local must be
        // effectively final.
        Phone[] phone = new Phone[1];
        // The launch runs while the stub server is offline, so the splash fails, shows a toast and
        // shows the retry area. The retry tap comes after the block and reaches the intro.
        Backend.server().offlineWhile(() -> {
            phone[0] = Phone.launch();
            phone[0].waitUntil(() -> phone[0].view(R.id.lytRedo).isShown());
        });
        assertEquals("ارتباط خود با اینترنت را چک کنید!", ShadowToast.getTextOfLatestToast());
        phone[0].assertScreen(SplashActivity.class);
        phone[0].tap(R.id.lytRedo);
        phone[0].await(IntroActivity.class);
    }

    /** Launches with a newer version on offer and waits for the offer. */
    public static Dialog offer(Phone[] phone) {
        // The dialog showing before the launch is kept, so the wait matches only the offer this
        // launch opens.
        store.appVersionPro = "9.0.0";
        Dialog before = ShadowDialog.getLatestDialog();
        phone[0] = Phone.launch();
        phone[0].waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateOfferLaterGoesOnAndUpdateOpensTheServersTarget() {
        Phone[] phone = new Phone[1];
        offer(phone);
        // layoutCancel puts the update off, and the splash goes on to the intro.
        phone[0].tap(R.id.layoutCancel);
        phone[0].await(IntroActivity.class);

        offer(phone);
        phone[0].tap(R.id.btnPrimary);
        InternalUpdateActivity update = phone[0].await(InternalUpdateActivity.class);
        // The download link is the base URL joined with updateTarget, as noUpdateOffered last set
        // it.
        assertEquals(Backend.server().baseUrl() + "files/provider-update.apk", update.getIntent().getStringExtra("download_link"));
    }

    @Test
    public void forcedUpdateWithoutATargetOpensTheStoreAppOrTheWebPage() {
        store.forceUpdate = true;
        store.updateTarget = null;
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.selvivio.provider"));
        ResolveInfo play = new ResolveInfo();
        play.activityInfo = new ActivityInfo();
        play.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        play.activityInfo.packageName = "com.android.vending";
        play.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        play.activityInfo.applicationInfo.packageName = "com.android.vending";
        // The package manager is made to resolve the market intent to an installed store app, so
        // the forced offer can hand it to that app.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, play);
        android.content.pm.PackageInfo installed = new android.content.pm.PackageInfo();
        installed.packageName = "com.android.vending";
        installed.applicationInfo = play.activityInfo.applicationInfo;
        shadowOf(app.getPackageManager()).installPackage(installed);

        Phone[] phone = new Phone[1];
        Dialog forced = offer(phone);
        // A forced offer cannot be cancelled and has no later button.
        assertFalse(shadowOf(forced).isCancelable());
        assertEquals(View.GONE, forced.findViewById(R.id.layoutCancel).getVisibility());
        phone[0].tap(R.id.btnPrimary);
        // phone.outside collects intents that left the app; the first is the market view aimed at
        // the store app's package.
        Intent store = phone[0].outside.get(0);
        assertEquals("market://details?id=com.selvivio.provider", store.getDataString());
        assertEquals("com.android.vending", store.getComponent().getPackageName());

        // the server says: not through a market
        SplashActivityTest.store.reDirectMarket = false;
        // With reDirectMarket false, the primary button opens the update page under Const.BASE_URL
        // and the splash finishes.
        offer(phone);
        phone[0].tap(R.id.btnPrimary);
        assertEquals(Const.BASE_URL + "homes/updateApp?type=provider", phone[0].outside.get(0).getDataString());
        assertTrue(phone[0].screen().isFinishing());
    }
}
