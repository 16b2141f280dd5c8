package com.selvivio.provider.notification.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.RemoteMessage;
import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.CheckIdCardActivity;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.activities.MessagesActivity;
import com.selvivio.provider.activities.SplashActivity;
import com.selvivio.provider.utils.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.UUID;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J41: a push handed to the app's messaging service becomes a notification; tapping it routes through Splash and Home. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    static final BackendServer backend = Backend.server();

    private Context ctx;
    private Store.Provider provider;

    @Before
    public void logIn() throws ReflectiveOperationException {
        // The duplicate filter is one per process; a fresh one stands for a fresh app start.
        java.lang.reflect.Field filter = DuplicationFilter.class.getDeclaredField("duplicationFilterInstance");
        filter.setAccessible(true);
        filter.set(null, null);
        ctx = RuntimeEnvironment.getApplication();
        provider = Backend.logIn("0913", "Reza", "Ahmadi");
        provider.idNumber = "0012345679";
    }

    /** Does the push host's part: hands the data message to the service as Firebase would. */
    private void push(String... data) {
        RemoteMessage.Builder b = new RemoteMessage.Builder("provider@fcm.googleapis.com")
                .addData("id", UUID.randomUUID().toString());
        for (int i = 0; i < data.length; i += 2) b.addData(data[i], data[i + 1]);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(b.build());
    }

    private List<Notification> shown() {
        return shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private Notification titled(String title) {
        for (Notification n : shown())
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) return n;
        throw new AssertionError("no notification titled " + title);
    }

    private Intent routed(ActivityController<?> c) {
        return routed(c.get());
    }

    private Intent routed(Activity a) {
        Backend.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void tappingAMessagePushOpensTheMessagesThroughSplashAndHome() {
        push("title", "پیام مدیریت", "message", "متن پیام", "request_id", "01");
        assertEquals("1", Const.getUnreadNotificationCount(ctx));

        Intent tap = shadowOf(titled("پیام مدیریت").contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        Intent toHome = routed(Robolectric.buildActivity(SplashActivity.class, tap).setup());
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        Intent next = routed(Robolectric.buildActivity(HomeActivity.class, toHome).setup());
        assertEquals(MessagesActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void duplicatesDroppedAndEachKindGetsItsChannelBadgeAndCounter() {
        // A ticket push without ticket_open_type is still shown and its badge kept; its number
        // matches the stored counter (the first notification is 1).
        push("title", "پاسخ تیکت", "message", "پاسخ داده شد", "request_id", "2", "type", "77", "ticket_type", "Pro");
        assertEquals(1, shown().size());
        Notification ticket = titled("پاسخ تیکت");
        assertEquals(Const.CHANNEL_TICKET, ticket.getChannelId());
        assertEquals("77", Const.getTicketNewBadge(ctx));
        assertEquals("1", ticket.extras.getCharSequence(Notification.EXTRA_INFO_TEXT).toString());

        // A new-job push without text gets the generated text, the jobs channel and no number;
        // the same push again is dropped.
        String id = UUID.randomUUID().toString(), booking = String.valueOf(100000 + (int) (Math.random() * 800000));
        push("id", id, "title", "درخواست جدید", "type", "3", "request_id", booking, "book_status", "New");
        push("id", id, "title", "درخواست جدید", "type", "3", "request_id", booking, "book_status", "New");
        assertEquals(2, shown().size());
        Notification job = titled("درخواست جدید");
        assertEquals(Const.CHANNEL_JOBS, job.getChannelId());
        assertTrue(job.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("1"));
        assertEquals(null, job.extras.getCharSequence(Notification.EXTRA_INFO_TEXT));

        push("title", "مشتری", "message", "سلام", "type", "chat", "mData", "room-9");
        assertEquals(3, shown().size());
        Notification chat = titled("مشتری");
        assertEquals(Const.CHANNEL_CHAT, chat.getChannelId());
        assertTrue(Const.isChatBadgeShown(ctx));
        assertEquals("room-9", Const.getRoomId(ctx));
        assertEquals("2", chat.extras.getCharSequence(Notification.EXTRA_INFO_TEXT).toString());
    }

    @Test
    public void targetLinkIsKeptOnTheIdCheckPath() {
        provider.idNumber = "";
        push("title", "پیشنهاد", "message", "ببینید", "target_uri", "https://pro.com/tab?type=tab&data=profile");
        Intent tap = shadowOf(titled("پیشنهاد").contentIntent).getSavedIntent();
        Intent toCheck = routed(Robolectric.buildActivity(SplashActivity.class, tap).setup());
        assertEquals(CheckIdCardActivity.class.getName(), toCheck.getComponent().getClassName());
        assertEquals("https://pro.com/tab?type=tab&data=profile", toCheck.getStringExtra(Const.EXTRA_REQ_TARGET_URI));

        // The ID screen passes it on to Home once the national id is saved.
        CheckIdCardActivity check = Robolectric.buildActivity(CheckIdCardActivity.class, toCheck).setup().get();
        ((EditText) check.findViewById(R.id.tvMangerId)).setText(String.valueOf(1000000000L + (long) (Math.random() * 8999999999L)));
        check.findViewById(R.id.btUpdateProInfo).performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent toHome = routed(check);
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        assertEquals("https://pro.com/tab?type=tab&data=profile", toHome.getStringExtra(Const.EXTRA_REQ_TARGET_URI));
    }
}
