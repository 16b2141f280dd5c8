/*
 * These tests check which runtime permissions a screen asks for, read through Robolectric's record
 * of the last request. They answer some requests by granting the permission on the application or
 * by calling the screen's result callback directly. Each test logs in a fixed provider before
 * launching, except where the intro itself is under test. The microphone test reaches the quote
 * screen by touch through Home's new-requests list.
 */
package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.intro.IntroActivity;
import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.fragments.requestes.ComingJobsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubs.backend.Store;

/** The prompts for notifications (intro, Home), battery optimisation (profile's notify switch) and the microphone (voice note). */
@RunWith(RobolectricTestRunner.class)
public class PermissionPromptsTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    static {
        // Starts the backend server when the class loads. No test here keeps it in a field, yet
        // logIn and launch need it running.
        Backend.server();
    }

    /**
     * Asserts that the last request names exactly these permissions, in this order. It returns the
     * request so a test can feed a result back with the same request code and permission array.
     */
    static ShadowActivity.PermissionsRequest asked(Activity screen, String... permissions) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Arrays.asList(permissions), Arrays.asList(request.requestedPermissions));
        return request;
    }

    @Test
    public void notificationsAreAskedOnTheIntroAndOnHomeUntilAllowed() {
        // A launch with no one logged in stops on the intro, which asks for notifications.
        asked(Phone.launch().await(IntroActivity.class), Manifest.permission.POST_NOTIFICATIONS);

        Backend.logIn("0913", "Reza", "Moradi");
        asked(Phone.launch().await(HomeActivity.class), Manifest.permission.POST_NOTIFICATIONS);
        // Once the permission is granted, a new launch of Home makes no request at all. That is
        // the "until allowed" part.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertNull(shadowOf(Phone.launch().await(HomeActivity.class)).getLastRequestedPermission());
    }

    @Test
    public void notificationsOnInTheProfileAskToLiftBatteryOptimisation() {
        Store.Provider p = Backend.logIn("0913", "Reza", "Moradi");
        p.notifySetting = "1"; // off
        Phone phone = ProfileEditing.profileTab(); // the switch takes its listener with the server's data
        phone.tap(R.id.sNotify);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ignore_batery_prompt), Onboard.message(phone));
        // Tapping the switch turns the setting on the server to "2". That is checked before the
        // prompt's OK is tapped.
        phone.waitUntil(() -> "2".equals(p.notifySetting));
        phone.tap(Onboard.alert().getButton(DialogInterface.BUTTON_POSITIVE));
        // phone.outside collects intents sent out of the app, and its last entry is the one the OK
        // tap sent. The data names the app's own package.
        android.content.Intent settings = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, settings.getAction());
        assertEquals("package:com.selvivio.provider", settings.getDataString());
    }

    @Test
    public void voiceNoteAsksForTheMicrophoneAndADenialIsExplained() {
        Backend.logIn("0913", "Reza", "Moradi");
        Phone phone = Phone.launch();
        HomeActivity home = phone.await(HomeActivity.class);
        RecyclerView[] jobs = new RecyclerView[1];
        // A one-element array lets the lambda keep the list it found. The wait repeats until the
        // pager's fragment has a view and its adapter holds at least one row.
        phone.waitUntil(() -> (jobs[0] = newJobs(home)) != null && jobs[0].getAdapter() != null && jobs[0].getAdapter().getItemCount() > 0);
        phone.tap(phone.row(jobs[0], 0));
        phone.await(ComingJobDetailsActivity.class);
        // The quote button is tapped only once it is shown, after the detail's data has loaded.
        phone.waitUntil(() -> phone.view(R.id.btSendQu).isShown());
        phone.tap(R.id.btSendQu);
        SendQuoteActivity quote = phone.await(SendQuoteActivity.class);
        phone.tap(R.id.btRec);
        ShadowActivity.PermissionsRequest request = asked(quote, Manifest.permission.RECORD_AUDIO);
        // the user denies it in the system's prompt
        quote.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // The denial is answered with the permission-needed toast.
        assertEquals(quote.getString(R.string.need_allow_permission), ShadowToast.getTextOfLatestToast());
    }

    /** The list of new requests on Home's requests pager. */
    static RecyclerView newJobs(HomeActivity home) {
        // Looks through the child fragments of each top-level fragment. It returns null until the
        // ComingJobsFragment has a view, so callers must poll it.
        for (Fragment tab : home.getSupportFragmentManager().getFragments())
            for (Fragment f : tab.getChildFragmentManager().getFragments())
                if (f instanceof ComingJobsFragment && f.getView() != null) return f.getView().findViewById(R.id.recyclerView);
        return null;
    }
}
