package com.selvivio.provider.notification.builder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.selvivio.provider.Phone;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.UUID;

/** The push host's part (a data message handed to the app's messaging service) and the user's tap on what it shows. */
public final class Push {
    private Push() {
    }

    /** Hands the data message (key, value, ...; a fresh "id" unless given) to the service as Firebase would. */
    public static void receive(String... data) {
        RemoteMessage.Builder b = new RemoteMessage.Builder("provider@fcm.googleapis.com")
                .addData("id", UUID.randomUUID().toString());
        for (int i = 0; i < data.length; i += 2) b.addData(data[i], data[i + 1]);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(b.build());
    }

    public static List<Notification> shown() {
        Context ctx = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    public static Notification titled(String title) {
        for (Notification n : shown())
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) return n;
        throw new AssertionError("no notification titled " + title);
    }

    /**
     * The user taps the notification: the system starts its PendingIntent's intent (SplashActivity, a new task)
     * and the phone follows the screens from there.
     */
    public static Phone tap(Notification n) {
        return Phone.open(shadowOf(n.contentIntent).getSavedIntent());
    }
}
