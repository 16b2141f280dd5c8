/*
 * Checks HomeActivity's bottom bar, the back-to-exit popup and the gift dialog shown after
 * registration, driving the app through HomeScreen. shownTab finds the single visible fragment,
 * which each tab tap must change. The exit test moves the main looper past the popup's two-second
 * window. The registration test writes the logged-in profile and the new-registration flag to
 * preferences before launch, then launches again to check that the offer is not shown a second
 * time.
 */
package com.selvivio.provider.activities;

import com.selvivio.provider.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvivio.provider.R;
import com.selvivio.provider.fragments.requestes.HomeScreen;
import com.selvivio.provider.fragments.tabs.ChatListFragment;
import com.selvivio.provider.fragments.tabs.ProfileFragment;
import com.selvivio.provider.fragments.tabs.SupportFragment;
import com.selvivio.provider.fragments.tabs.home.HomeFragment;
import com.selvivio.provider.utils.Const;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.dialog.PrefsStore;

/** HomeActivity's bottom bar, the post-registration dialog and exit on a second back, from the launcher by touch. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTabsTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    final HomeScreen screen = new HomeScreen();

    /** The one tab fragment that is shown. */
    private Fragment shownTab() {
        // Scans every fragment of the activity, treating added and not hidden as visible. A second
        // match fails the test at once, so a switch that leaves the old tab showing is caught; the
        // result is null if no tab is visible.
        Fragment shown = null;
        for (Fragment f : screen.home.getSupportFragmentManager().getFragments())
            if (f.isAdded() && !f.isHidden()) {
                assertNull("two tabs shown", shown);
                shown = f;
            }
        return shown;
    }

    @Test
    public void bottomBarSwitchesBetweenTheFourTabs() {
        screen.launch();
        assertTrue(shownTab() instanceof HomeFragment);
        // The badge reading 2 means Home has finished loading before the tabs are tapped.
        screen.phone.waitUntil(() -> "2".contentEquals(screen.home.tvNotiCount.getText()));

        // Ids and expected fragment classes are paired by index, and Home comes last so the loop
        // ends back where it started.
        int[] tabs = {R.id.llChat, R.id.llTickets, R.id.llProfile, R.id.llHome};
        Class<?>[] shown = {ChatListFragment.class, SupportFragment.class, ProfileFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            screen.phone.tap(tabs[i]);
            assertEquals(shown[i], shownTab().getClass());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        HomeActivity home = screen.launch();
        screen.phone.back();
        // The first back only shows the popup and keeps Home open.
        assertTrue(home.popupWindow.isShowing());
        assertFalse(home.isFinishing());

        // Advancing the main looper 2.1 seconds, just past the two-second window, hides the popup,
        // so the next back counts as a first one again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(home.popupWindow.isShowing());
        screen.phone.back();
        // This back shows the popup again without exiting.
        assertFalse(home.isFinishing());
        screen.phone.back();
        assertTrue(home.isFinishing());
    }

    @Test
    public void afterRegistrationHomeOpensOnTheProfileWithTheGiftOfferOnce() {
        // The logged-in name, phone and city are written to preferences and the new registration
        // is marked before launch reads them.
        PrefsStore prefs = new PrefsStore(screen.ctx);
        prefs.putString2(Const.PREF_LOGGED_IN_FNAME, screen.provider.fName);
        prefs.putString2(Const.PREF_LOGGED_IN_LNAME, screen.provider.lName);
        prefs.putString2(Const.PREF_LOGGED_IN_PHONE, screen.provider.phone);
        prefs.putString2(Const.PREF_LOGGED_IN_CITY_ID, screen.provider.cityId);
        Const.saveComeFromRegister(screen.ctx, Const.REGISTER_STATE_NEW);

        screen.launch();
        assertTrue(shownTab() instanceof ProfileFragment);
        screen.phone.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("10/000 تومان اعتبار هدیه دریافت کنید", ((TextView) offer.findViewById(R.id.title)).getText().toString());
        screen.phone.tap(R.id.button);
        assertFalse(offer.isShowing());
        assertTrue(shownTab() instanceof ProfileFragment);

        // Two backs close Home, and then the app is launched again.
        screen.phone.back();
        screen.phone.back();
        screen.launch();
        assertTrue(shownTab() instanceof HomeFragment);
        screen.phone.waitUntil(() -> "2".contentEquals(screen.home.tvNotiCount.getText()));
        // The latest dialog is still the first offer, so no new offer was shown on the second
        // launch.
        assertEquals(offer, ShadowDialog.getLatestDialog());
    }
}
