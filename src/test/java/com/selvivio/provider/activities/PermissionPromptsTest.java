package com.selvivio.provider.activities;

import static com.selvivio.provider.activities.JobScreens.app;
import static com.selvivio.provider.activities.JobScreens.click;
import static com.selvivio.provider.activities.JobScreens.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.utils.apiinterface.Events;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J43: the notification prompt when Home opens, and the microphone prompt of the quote's voice note. */
@RunWith(RobolectricTestRunner.class)
public class PermissionPromptsTest {
    static final BackendServer backend = Backend.server();

    private HomeActivity openHome() {
        return Robolectric.buildActivity(HomeActivity.class, new Intent(app(), HomeActivity.class)).setup().get();
    }

    @Test
    public void homeAsksForNotificationsOnlyWhileNotAllowed() {
        JobScreens.logIn();
        ShadowActivity.PermissionsRequest asked = shadowOf(openHome()).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.POST_NOTIFICATIONS));

        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertNull(shadowOf(openHome()).getLastRequestedPermission());
    }

    private Events.PermissionCheckerResult granted;

    @Subscribe
    public void onGranted(Events.PermissionCheckerResult result) {
        granted = result;
    }

    @Test
    public void voiceNoteAsksForTheMicrophoneAndADenialIsExplained() {
        Store.Provider provider = JobScreens.logIn();
        ComingJobDetailsActivity detail = ComingJobDetailsActivityTest.open(JobScreens.booking(provider, Store.NEW).id);
        click(detail.btSendQu);
        SendQuoteActivity quote = follow(detail, SendQuoteActivity.class);
        click(quote.btRec);
        ShadowActivity.PermissionsRequest asked = shadowOf(quote).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), Arrays.asList(asked.requestedPermissions));
        assertEquals(quote.getString(R.string.we39), quote.btRec.getText().toString());

        quote.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(quote.getString(R.string.need_allow_permission), ShadowToast.getTextOfLatestToast());

        EventBus.getDefault().register(this);
        try {
            quote.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            assertTrue(granted != null);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
