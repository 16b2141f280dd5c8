package com.selvivio.provider.fragments.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.activities.SplashActivity;
import com.selvivio.provider.chat.ChatBoxActivity;
import com.selvivio.provider.chat.ChatRoomsAdapter;
import com.selvivio.provider.notification.builder.NotificationBuilder;
import com.selvivio.provider.pojoclasses.RemoteMessagePOJO;
import com.selvivio.provider.utils.Const;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J48: the chat room list, opening a room, swipe-to-delete; the chat notification that opens its room (slip §5.1 #5). */
@RunWith(RobolectricTestRunner.class)
public class ChatListFragmentTest {
    static final BackendServer backend = Backend.server();

    Store.Provider provider;
    Store.Room room;

    @Before
    public void logIn() {
        provider = Backend.logIn("0912", "Ali", "Rezaei");
        synchronized (backend.store()) {
            room = backend.store().rooms.values().stream().filter(r -> r.providerId.equals(provider.id)).findFirst().get();
        }
    }

    /** Runs what the last click posted (ButterKnife re-enables its debounced clicks there) before the next test. */
    @After
    public void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static RecyclerView roomList(HomeActivity home) {
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof ChatListFragment && f.getView() != null) return f.getView().findViewById(R.id.recyclerView);
        return null;
    }

    private RecyclerView openChatTab(HomeActivity home) {
        home.findViewById(R.id.llChat).performClick();
        Backend.waitFor(() -> {
            RecyclerView list = roomList(home);
            return list != null && ((ChatRoomsAdapter) list.getAdapter()).getRooms().size() == 1;
        });
        RecyclerView list = roomList(home);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static void swipeLeft(RecyclerView list, int position) throws Exception {
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
    }

    @Test
    public void roomOpensOnTapAndSwipeLeftDeletesItAfterConfirming() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = openChatTab(home);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llItem).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatBoxActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(room.id, open.getStringExtra("ROOM_ID"));

        swipeLeft(list, 0);   // "no" keeps the room
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.footerLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(room.deleted);
        assertEquals(1, list.getAdapter().getItemCount());

        swipeLeft(list, 0);   // "yes" deletes it on the server and from the list
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(room.deleted);
    }

    @Test
    public void roomsComePageByPageAsTheListReachesItsEnd() {
        for (int i = 0; i < 11; i++)   // 12 rooms with the seeded one: two pages of 10
            backend.store().customerSelects(backend.store().addBooking(provider.id, "1", "1", true).id);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.llChat).performClick();
        Backend.waitFor(() -> roomList(home) != null && ((ChatRoomsAdapter) roomList(home).getAdapter()).getRooms().size() >= 10);
        RecyclerView list = roomList(home);
        Backend.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return ((ChatRoomsAdapter) list.getAdapter()).getRooms().size() == 12;
        });
    }

    @Test
    public void chatNotificationOpensItsRoom() {
        Context app = RuntimeEnvironment.getApplication();
        provider.idNumber = "0012345678";   // no national-id step between splash and home
        RemoteMessagePOJO push = new RemoteMessagePOJO();
        push.id = "c" + backend.store().newId();
        push.title = "مشتری";
        push.message = "سلام";
        push.type = Const.CHAT_TYPE;
        push.mData = room.id;
        push.receiverType = Const.ACTION_NOTIF_RECEIVER_LOCAL;
        new NotificationBuilder(app).build(push);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tapped = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tapped).setup().get();
        Intent toHome = nextScreen(splash);
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        Intent open = nextScreen(home);
        assertEquals(ChatBoxActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(room.id, open.getStringExtra("ROOM_ID"));
        assertEquals("", Const.getRoomId(app));   // opened once only
    }

    /** The next screen of the app that the activity opens (system prompts such as permission requests skipped). */
    private static Intent nextScreen(android.app.Activity activity) {
        Backend.waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) shadowOf(activity).getNextStartedActivity();
            return next != null && next.getComponent() != null;
        });
        return shadowOf(activity).getNextStartedActivity();
    }
}
