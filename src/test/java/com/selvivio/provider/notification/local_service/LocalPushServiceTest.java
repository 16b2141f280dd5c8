package com.selvivio.provider.notification.local_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.selvivio.provider.Backend;
import com.selvivio.provider.BootUpReceiver;
import com.selvivio.provider.activities.HomeActivity;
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

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J42: started at boot and from Home when the setting is on, then polling the stand-in and showing only new items. */
@RunWith(RobolectricTestRunner.class)
public class LocalPushServiceTest {
    static final BackendServer backend = Backend.server();

    private Application app;
    private Store.Provider provider;

    @Before
    public void logIn() {
        app = RuntimeEnvironment.getApplication();
        provider = Backend.logIn("0914", "Nima", "Saberi");
    }

    @After
    public void defaultInterval() {
        backend.setPushInterval(10000L);
    }

    /** Notifications of the jobs channel (the service's own notification is left out). */
    private long jobsShown() {
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        return all.stream().filter(n -> Const.CHANNEL_JOBS.equals(n.getChannelId())).count();
    }

    private boolean queueEmpty() {
        synchronized (backend.store()) {
            return provider.pushQueue.isEmpty();
        }
    }

    @Test
    public void bootStartsThePollingServiceWhichShowsOnlyNewItems() throws InterruptedException {
        Const.saveLocalServiceStatus(app, Const.PREF_LOCAL_SERVICE_NOTIF);
        new BootUpReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocalPushService.class.getName(), started.getComponent().getClassName());

        backend.setPushInterval(200L);
        backend.store().addBooking(provider.id, "1", "1", true);
        ServiceController<LocalPushService> service = Robolectric.buildService(LocalPushService.class, started).create()
                .startCommand(0, 1);
        Thread poller = service.get().thread;
        try {
            assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
            // The first batch is only remembered, never shown.
            Backend.waitFor(this::queueEmpty);
            Backend.waitFor(LocalPushService::serviceIsRunning);
            backend.store().addBooking(provider.id, "2", "1", true);
            Backend.waitFor(() -> jobsShown() > 0 && queueEmpty());
            assertEquals(1, jobsShown());
        } finally {
            service.destroy();
            // onDestroy's single interrupt does not always end the loop (when it lands during a
            // poll it can be lost); the thread must not outlive the test.
            for (int i = 0; i < 50 && poller.isAlive(); i++) {
                poller.interrupt();
                poller.join(100);
            }
        }
    }

    @Test
    public void homeStartsTheServiceOnlyWhenDirectNotifyIsOn() {
        Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        assertNull(shadowOf(app).getNextStartedService());

        Const.saveLocalServiceStatus(app, Const.PREF_LOCAL_SERVICE_NOTIF);
        Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        assertEquals(LocalPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void bootStartsNothingWhenTheSettingIsOff() {
        new BootUpReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Const.saveLocalServiceStatus(app, Const.PREF_LOCAL_SERVICE_NOTIF_OFF);
        new BootUpReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(app).getNextStartedService());
    }
}
