package com.selvivio.provider.notification.local_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.widget.Switch;

import com.selvivio.provider.Backend;
import com.selvivio.provider.BootUpReceiver;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.ComingJobDetailsActivity;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.activities.ProfileEditing;
import com.selvivio.provider.notification.builder.Push;
import com.selvivio.provider.utils.Const;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.stream.Collectors;

import stubs.backend.Store;

/** The Profile tab's "direct notify" switch starts and stops the polling service (Home and boot start it too), which shows only new items. */
@RunWith(RobolectricTestRunner.class)
public class LocalPushServiceTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    private Application app;
    private Store.Provider provider;

    @Before
    public void logIn() {
        app = RuntimeEnvironment.getApplication();
        provider = Backend.logIn("0914", "Nima", "Saberi");
    }

    @After
    public void defaultInterval() {
        Backend.server().setPushInterval(10000L);
    }

    private List<Notification> jobsShown() {
        return Push.shown().stream().filter(n -> Const.CHANNEL_JOBS.equals(n.getChannelId())).collect(Collectors.toList());
    }

    private boolean queueEmpty() {
        synchronized (Backend.server().store()) {
            return provider.pushQueue.isEmpty();
        }
    }

    @Test
    public void directNotifyOnStartsPollingThatShowsOnlyNewItemsAndHoldsUntilTurnedOff() throws InterruptedException {
        Phone phone = ProfileEditing.profileTab();
        assertNull(shadowOf(app).getNextStartedService());   // off by default
        phone.tap(R.id.sDirectNotify);
        assertEquals(Const.PREF_LOCAL_SERVICE_NOTIF, Const.getLocalServiceStatus(app));

        // the switch starts the service; Android creates it
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocalPushService.class.getName(), started.getComponent().getClassName());
        Backend.server().setPushInterval(200L);
        Backend.server().store().addBooking(provider.id, "1", "1", true);
        ServiceController<LocalPushService> service = Robolectric.buildService(LocalPushService.class, started).create()
                .startCommand(0, 1);
        Thread poller = service.get().thread;
        Store.Booking second;
        try {
            assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
            // The first batch is only remembered, never shown.
            Backend.waitFor(this::queueEmpty);
            Backend.waitFor(LocalPushService::serviceIsRunning);
            assertEquals(0, jobsShown().size());

            // the tab shown again keeps the choice
            ProfileEditing.reloadProfileTab(phone);
            assertTrue(((Switch) phone.view(R.id.sDirectNotify)).isChecked());
            assertEquals(Const.PREF_LOCAL_SERVICE_NOTIF, Const.getLocalServiceStatus(app));

            second = Backend.server().store().addBooking(provider.id, "2", "1", true);
            Backend.waitFor(() -> jobsShown().size() > 0 && queueEmpty());
            assertEquals(1, jobsShown().size());

            // turned off: the setting is off and the service is stopped
            phone.tap(R.id.sDirectNotify);
            assertEquals(Const.PREF_LOCAL_SERVICE_NOTIF_OFF, Const.getLocalServiceStatus(app));
            assertEquals(LocalPushService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        } finally {
            service.destroy();
            // onDestroy's single interrupt does not always end the loop (when it lands during a
            // poll it can be lost); the thread must not outlive the test.
            for (int i = 0; i < 50 && poller.isAlive(); i++) {
                poller.interrupt();
                poller.join(100);
            }
        }
        // the user taps the new job's notification: the app opens the job
        ComingJobDetailsActivity job = Push.tap(jobsShown().get(0)).await(ComingJobDetailsActivity.class);
        assertEquals(second.id, job.getIntent().getStringExtra("BOOKING_ID"));
    }

    @Test
    public void bootAndHomeStartTheServiceOnlyWhenTheSettingIsOn() {
        new BootUpReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Const.saveLocalServiceStatus(app, Const.PREF_LOCAL_SERVICE_NOTIF_OFF);
        new BootUpReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(app).getNextStartedService());

        Const.saveLocalServiceStatus(app, Const.PREF_LOCAL_SERVICE_NOTIF);
        new BootUpReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(LocalPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        Phone.launch().await(HomeActivity.class); // the app opened: Home starts it too
        assertEquals(LocalPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
