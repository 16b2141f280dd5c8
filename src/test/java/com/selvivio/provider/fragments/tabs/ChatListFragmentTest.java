/*
 * Checks the Chat tab's room list against the backend store: room order after a new message,
 * opening a room, swipe-to-delete behind a confirmation, paging as the list reaches its end, and a
 * chat notification opening its room. Before each test, logIn creates a provider and picks that
 * provider's seeded room, and the tests then add bookings, rooms or messages to the same store
 * before launching. The rooms and tab helpers return null until a visible ChatListFragment with a
 * view exists on the current Home, so tests can poll them inside waits.
 */
package com.selvivio.provider.fragments.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Gestures;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.chat.ChatBoxActivity;
import com.selvivio.provider.notification.builder.NotificationBuilder;
import com.selvivio.provider.pojoclasses.RemoteMessagePOJO;
import com.selvivio.provider.utils.Const;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.Store;

/** The chat room list in the Chat tab: room order, opening a room, swipe-to-delete, paging; a chat notification. */
@RunWith(RobolectricTestRunner.class)
public class ChatListFragmentTest {
    /** The chat socket's thread would otherwise post into the next test. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    /**
     * Created with the test instance, so every test works on the store of the same backend server
     * that the app talks to.
     */
    final Store store = Backend.server().store();
    Store.Provider provider;
    Store.Room room;

    @Before
    public void logIn() {
        provider = Backend.logIn("0912", "Ali", "Rezaei");
        // The room is looked up while holding the store's monitor, the same lock addReview-style
        // edits take elsewhere, so the map is not read in the middle of a change.
        synchronized (store) {
            room = store.rooms.values().stream().filter(r -> r.providerId.equals(provider.id)).findFirst().get();
        }
    }

    /**
     * Null while the Chat tab is not shown; callers poll until it is non-null.
     */
    public static RecyclerView rooms(Phone phone) {
        ChatListFragment tab = tab(phone);
        return tab == null ? null : tab.getView().findViewById(R.id.recyclerView);
    }

    private static ChatListFragment tab(Phone phone) {
        // The cast assumes the current screen is Home; any other screen throws a
        // ClassCastException, so only call this while Home is in front.
        for (androidx.fragment.app.Fragment f : ((HomeActivity) phone.screen()).getSupportFragmentManager().getFragments())
            if (f instanceof ChatListFragment && f.getView() != null && f.isVisible()) return (ChatListFragment) f;
        return null;
    }

    private RecyclerView chatTab(Phone phone, int count) {
        phone.tap(R.id.llChat);
        // Both conditions are needed: the tab's view must exist and its adapter must reach the
        // expected count, or the returned list could still hold an earlier load.
        phone.waitUntil(() -> rooms(phone) != null && rooms(phone).getAdapter().getItemCount() == count);
        return rooms(phone);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void freshMessageListsItsRoomFirstTapOpensItAndSwipeDeletesAfterYes() {
        // A booking the customer selects adds a second room for this provider, one without
        // messages.
        Store.Room empty = store.customerSelects(store.addBooking(provider.id, "1", "1", true).id);
        // The seeded room now has the latest message, so it must sort above the empty room: two
        // rooms in all.
        store.addChatMessage(room.id, "customer", "text", "کی می رسید؟", null, null, null);
        Phone phone = Phone.launch();
        phone.await(HomeActivity.class);
        RecyclerView list = chatTab(phone, 2);
        assertEquals("کی می رسید؟", text(phone.row(list, 0), R.id.tvLastMessage));   // above the empty room

        phone.tap(phone.row(list, 0).findViewById(R.id.llItem));
        assertEquals(room.id, phone.await(ChatBoxActivity.class).getIntent().getStringExtra("ROOM_ID"));
        phone.back();
        phone.await(HomeActivity.class);
        // the list reloads on return: its fresh rooms arrive before a finger swipes one
        phone.waitUntil(() -> !tab(phone).clearPending && rooms(phone).getAdapter().getItemCount() == 2);

        // Row 1 is the empty room; the first swipe is dismissed through the footer, so nothing is
        // deleted and two rooms remain.
        Gestures.swipeLeft(phone.row(rooms(phone), 1));
        phone.tap(R.id.footerLayout);   // "no" keeps it
        assertFalse(empty.deleted);
        assertEquals(2, rooms(phone).getAdapter().getItemCount());
        Gestures.swipeLeft(phone.row(rooms(phone), 1));
        // The second swipe is confirmed, and the list is expected to drop to one row once the
        // deletion returns, with only the empty room marked deleted.
        phone.tap(R.id.button);
        phone.waitUntil(() -> rooms(phone).getAdapter().getItemCount() == 1);
        assertTrue(empty.deleted);
        assertFalse(room.deleted);
    }

    @Test
    public void roomsComePageByPageAsTheListReachesItsEnd() {
        for (int i = 0; i < 11; i++)   // 12 rooms with the seeded one: two pages of 10
            store.customerSelects(store.addBooking(provider.id, "1", "1", true).id);
        Phone phone = Phone.launch();
        phone.await(HomeActivity.class);
        // Eleven rows means ten rooms plus the loading row; after page two arrives there are
        // twelve rooms and no footer.
        RecyclerView list = chatTab(phone, 11);   // 10 rooms and the loading row
        phone.scrollToTheEndAfterAFailedTry(list);
        phone.waitUntil(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void chatNotificationOpensItsRoom() {
        Context app = RuntimeEnvironment.getApplication();
        // A chat push for the seeded room, built with a fresh id, as a push addressed to the local
        // receiver would be built.
        RemoteMessagePOJO push = new RemoteMessagePOJO();
        push.id = "c" + store.newId();
        push.title = "مشتری";
        push.message = "سلام";
        push.type = Const.CHAT_TYPE;
        push.mData = room.id;
        push.receiverType = Const.ACTION_NOTIF_RECEIVER_LOCAL;
        new NotificationBuilder(app).build(push);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The intent saved in the first posted notification's PendingIntent is what a tap on that
        // notification would start.
        Intent tapped = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();

        // Opening the app with that intent stands for the user tapping the notification.
        Phone phone = Phone.open(tapped);
        assertEquals(room.id, phone.await(ChatBoxActivity.class).getIntent().getStringExtra("ROOM_ID"));
        assertEquals("", Const.getRoomId(app));   // opened once only
    }
}
