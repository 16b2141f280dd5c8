package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.fragments.tabs.ChatListFragment;
import com.selvivio.provider.fragments.tabs.ProfileFragment;
import com.selvivio.provider.fragments.tabs.SupportFragment;
import com.selvivio.provider.fragments.tabs.home.HomeFragment;
import com.selvivio.provider.utils.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.dialog.PrefsStore;
import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J12: HomeActivity's bottom bar, its "updateToken" call, the post-registration dialog and exit on a second back. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTabsTest {
    static final BackendServer backend = Backend.server();
    Context ctx;
    Store.Provider provider;
    ActivityController<HomeActivity> home;

    @Before
    public void logIn() {
        ctx = RuntimeEnvironment.getApplication();
        provider = Backend.logIn("0912", "Ali", "Rezaei");
    }

    private HomeActivity openHome() {
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(ctx, HomeActivity.class)).setup();
        return home.get();
    }

    /** The one tab fragment that is shown. */
    private Fragment shownTab() {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = null;
        for (Fragment f : home.get().getSupportFragmentManager().getFragments())
            if (f.isAdded() && !f.isHidden()) {
                assertNull("two tabs shown", shown);
                shown = f;
            }
        return shown;
    }

    @Test
    public void bottomBarSwitchesBetweenTheFourTabs() {
        HomeActivity activity = openHome();
        assertTrue(shownTab() instanceof HomeFragment);
        Backend.waitFor(() -> "2".contentEquals(activity.tvNotiCount.getText()));

        int[] tabs = {R.id.llChat, R.id.llTickets, R.id.llProfile, R.id.llHome};
        Class<?>[] shown = {ChatListFragment.class, SupportFragment.class, ProfileFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            assertEquals(shown[i], shownTab().getClass());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        HomeActivity activity = openHome();
        activity.onBackPressed();
        assertTrue(activity.popupWindow.isShowing());
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(activity.popupWindow.isShowing());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterRegistrationHomeOpensOnTheProfileWithTheGiftOfferOnce() {
        PrefsStore prefs = new PrefsStore(ctx);
        prefs.putString2(Const.PREF_LOGGED_IN_FNAME, provider.fName);
        prefs.putString2(Const.PREF_LOGGED_IN_LNAME, provider.lName);
        prefs.putString2(Const.PREF_LOGGED_IN_PHONE, provider.phone);
        prefs.putString2(Const.PREF_LOGGED_IN_CITY_ID, provider.cityId);
        Const.saveComeFromRegister(ctx, Const.REGISTER_STATE_NEW);

        openHome();
        assertTrue(shownTab() instanceof ProfileFragment);
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("10/000 تومان اعتبار هدیه دریافت کنید", ((android.widget.TextView) offer.findViewById(R.id.title)).getText().toString());
        offer.findViewById(R.id.button).performClick();
        assertFalse(offer.isShowing());
        assertTrue(shownTab() instanceof ProfileFragment);

        home.pause().stop().destroy();
        openHome();
        assertTrue(shownTab() instanceof HomeFragment);
        Backend.waitFor(() -> "2".contentEquals(home.get().tvNotiCount.getText()));
        assertEquals(offer, ShadowDialog.getLatestDialog());
    }
}
