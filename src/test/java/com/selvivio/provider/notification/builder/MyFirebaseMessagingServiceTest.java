/*
 * Builds data pushes with Push.receive, hands them to the app's messaging service, and reads back
 * what the NotificationManager shadow holds: channel, title, text and the number in
 * EXTRA_INFO_TEXT. Badges, the unread counter and the chat room id are read from Const's stored
 * settings. A tap replays the notification's saved content intent through Phone, which follows
 * each screen that opens. Every test begins with logIn, which sets a provider in the shared
 * Backend, and ends with closeApp, so each test starts from an app with no screens open.
 */
package com.selvivio.provider.notification.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.CheckIdCardActivity;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.activities.MessagesActivity;
import com.selvivio.provider.fragments.tabs.ProfileFragment;
import com.selvivio.provider.utils.Const;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

import stubs.backend.Store;

/** A push handed to the app's messaging service becomes a notification; the user's tap routes through Splash and Home. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    /**
     * The application context, used to read the counters and badges that the service stores.
     */
    private Context ctx;
    private Store.Provider provider;

    @Before
    public void logIn() {
        ctx = RuntimeEnvironment.getApplication();
        // The logged-in provider, whose id keys the admin message that the Messages screen loads.
        provider = Backend.logIn("0913", "Reza", "Ahmadi");
    }

    @Test
    public void tappingAMessagePushOpensTheMessagesOverTheSupportTab() {
        // The message goes into the backend before the push, because the push only shows a
        // notification and the Messages screen loads its list from the server.
        Backend.server().store().addAdminMessage(provider.id, "پیام مدیریت", "متن پیام");
        Push.receive("title", "پیام مدیریت", "message", "متن پیام", "request_id", "01");
        // The unread count is kept as a string, so one push reads as "1", not 1.
        assertEquals("1", Const.getUnreadNotificationCount(ctx));

        Phone phone = Push.tap(Push.titled("پیام مدیریت"));
        MessagesActivity messages = phone.await(MessagesActivity.class);
        androidx.recyclerview.widget.RecyclerView list = messages.findViewById(R.id.recyclerView);
        // The list fills in asynchronously, so this polls until the adapter holds two rows before
        // reading row 0.
        phone.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("پیام مدیریت", ((TextView) phone.row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        // Back from Messages lands on Home rather than leaving the app, because the tap's route
        // passes through Splash and Home first.
        phone.back();
        phone.await(HomeActivity.class);
        assertTrue(phone.view(R.id.llMessagesClick).isShown());   // the Support tab is shown
    }

    @Test
    public void duplicatesDroppedAndEachKindGetsItsChannelBadgeAndCounter() {
        // A ticket push without ticket_open_type is still shown and its badge kept; its number
        // matches the stored counter (the first notification is 1).
        Push.receive("title", "پاسخ تیکت", "message", "پاسخ داده شد", "request_id", "2", "type", "77", "ticket_type", "Pro");
        assertEquals(1, Push.shown().size());
        Notification ticket = Push.titled("پاسخ تیکت");
        assertEquals(Const.CHANNEL_TICKET, ticket.getChannelId());
        assertEquals("77", Const.getTicketNewBadge(ctx));
        assertEquals("1", ticket.extras.getCharSequence(Notification.EXTRA_INFO_TEXT).toString());

        // A new-job push without text gets the generated text, the jobs channel and no number;
        // the same push again is dropped.
        String id = UUID.randomUUID().toString(), booking = String.valueOf(100000 + (int) (Math.random() * 800000));
        Push.receive("id", id, "title", "درخواست جدید", "type", "3", "request_id", booking, "book_status", "New");
        // This second receive repeats the same id, so it is dropped and the shown count rises only
        // from 1 to 2.
        Push.receive("id", id, "title", "درخواست جدید", "type", "3", "request_id", booking, "book_status", "New");
        assertEquals(2, Push.shown().size());
        Notification job = Push.titled("درخواست جدید");
        assertEquals(Const.CHANNEL_JOBS, job.getChannelId());
        // The push carries no message, so the text is generated; the assertion only needs a "1"
        // somewhere in it.
        assertTrue(job.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("1"));
        // Job notifications take no number, so the counter stays at 1 after this one.
        assertNull(job.extras.getCharSequence(Notification.EXTRA_INFO_TEXT));

        Push.receive("title", "مشتری", "message", "سلام", "type", "chat", "mData", "room-9");
        assertEquals(3, Push.shown().size());
        Notification chat = Push.titled("مشتری");
        assertEquals(Const.CHANNEL_CHAT, chat.getChannelId());
        assertTrue(Const.isChatBadgeShown(ctx));
        assertEquals("room-9", Const.getRoomId(ctx));
        // The chat is numbered 2, because the ticket took 1 and the job took no number.
        assertEquals("2", chat.extras.getCharSequence(Notification.EXTRA_INFO_TEXT).toString());
    }

    @Test
    public void aPushLinkOpensItsPageAndIsKeptOnTheIdCheckPath() {
        // The target URI names the profile tab in its data parameter, and Home reads it to choose
        // the tab.
        Push.receive("title", "پروفایل", "message", "کامل کنید", "target_uri", "https://pro.com/tab?type=tab&data=profile");
        Phone phone = Push.tap(Push.titled("پروفایل"));
        HomeActivity home = phone.await(HomeActivity.class);
        // Fragments attach after Home starts, so the check waits until a ProfileFragment is
        // present.
        phone.waitUntil(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ProfileFragment));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) // the Profile tab alone, and marked
            assertEquals(f.getClass().getSimpleName(), f instanceof ProfileFragment, f.isAdded() && !f.isHidden());
        int accent = ctx.getColor(R.color.colorAccent);
        // The tab bar marks the open tab in the accent colour, here on tvAccounting, and leaves
        // the Home label in another colour.
        assertEquals(accent, ((TextView) phone.view(R.id.tvAccounting)).getCurrentTextColor());
        assertTrue(accent != ((TextView) phone.view(R.id.tvHome)).getCurrentTextColor());

        // With an empty id number, the tap route stops at the id check instead of opening the
        // link.
        provider.idNumber = "";   // a provider who has not given the national id yet
        Push.receive("title", "پیشنهاد", "message", "ببینید", "target_uri", "https://pro.com/tab?type=tab&data=profile");
        CheckIdCardActivity check = Push.tap(Push.titled("پیشنهاد")).await(CheckIdCardActivity.class);
        // The id check screen receives the same target URI in EXTRA_REQ_TARGET_URI, so the link is
        // still on hand after the check.
        assertEquals("https://pro.com/tab?type=tab&data=profile", check.getIntent().getStringExtra(Const.EXTRA_REQ_TARGET_URI));
    }
}
