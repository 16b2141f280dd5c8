package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.selvivio.intro.IntroActivity;
import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** J43: the prompts for notifications (intro, Home). */
@RunWith(RobolectricTestRunner.class)
public class PermissionPromptsTest {
    final Context app = RuntimeEnvironment.getApplication();

    static void asked(Activity screen, String... permissions) {
        assertEquals(Arrays.asList(permissions), Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void notificationsAreAskedOnTheIntroAndOnHomeUntilAllowed() {
        asked(Phone.launch().await(IntroActivity.class), Manifest.permission.POST_NOTIFICATIONS);

        Backend.logIn("0913", "Reza", "Moradi");
        asked(Phone.launch().await(HomeActivity.class), Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertNull(shadowOf(Phone.launch().await(HomeActivity.class)).getLastRequestedPermission());
    }
}
