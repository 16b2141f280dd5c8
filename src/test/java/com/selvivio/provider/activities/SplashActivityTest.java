package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.selvivio.intro.IntroActivity;
import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.update.InternalUpdateActivity;
import com.selvivio.provider.utils.Const;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.PrefsStore;
import stubs.backend.Store;

/** J1 app start and J2 update offer: the splash call, what is saved, and where the app goes. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    static {
        Backend.server();
    }

    private ActivityController<SplashActivity> splash;

    @After
    public void noUpdateOffered() {
        Backend.server().store().appVersionPro = "0";
        Backend.server().store().forceUpdate = false;
    }

    private Intent startAndRoute() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Backend.waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    private Store.Provider logIn(String idNumber) {
        Store.Provider p = Backend.logIn("0935", "Sara", "Karimi");
        p.idNumber = idNumber;
        return p;
    }

    @Test
    public void newUserSeesTheIntroThenTheLoginChoice() {
        assertEquals(IntroActivity.class.getName(), startAndRoute().getComponent().getClassName());

        Const.saveIntroShown(splash.get(), Const.STATUS_ONE_ALT);
        assertEquals(LoginRegisterActivity.class.getName(), startAndRoute().getComponent().getClassName());
    }

    @Test
    public void loggedInProviderGoesHomeOnlyAfterTheNationalIdCheck() {
        Store.Provider p = logIn("");
        assertEquals(CheckIdCardActivity.class.getName(), startAndRoute().getComponent().getClassName());
        assertEquals(p.token, new PrefsStore(splash.get()).getString(Const.PREF_TOKEN_ENCODED));

        p.idNumber = "0012345679";
        assertEquals(HomeActivity.class.getName(), startAndRoute().getComponent().getClassName());
    }

    @Test
    public void failedSplashShowsRetryAndRetryCallsAgain() throws java.io.IOException {
        Backend.server().offlineWhile(() -> {
            splash = Robolectric.buildActivity(SplashActivity.class).setup();
            Backend.waitFor(() -> splash.get().findViewById(R.id.lytRedo).getVisibility() == View.VISIBLE);
        });
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());

        splash.get().findViewById(R.id.lytRedo).performClick();
        Backend.waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        assertEquals(IntroActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateOfferCanBePostponedButAForcedOneOnlyOpensTheUpdate() {
        Backend.server().store().appVersionPro = "9.0.0";
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.layoutCancel).performClick();
        Backend.waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        assertEquals(IntroActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());

        Backend.server().store().forceUpdate = true;
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog().isShowing());
        Dialog forced = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(forced).isCancelable());
        forced.findViewById(R.id.btnPrimary).performClick();
        Intent update = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(InternalUpdateActivity.class.getName(), update.getComponent().getClassName());
        assertTrue(update.getStringExtra("download_link").startsWith(Const.BASE_URL));
    }
}
