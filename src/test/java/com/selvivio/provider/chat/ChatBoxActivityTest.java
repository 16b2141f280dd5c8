package com.selvivio.provider.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.fragments.tabs.ChatListFragmentTest;
import com.selvivio.provider.pojoclasses.ChatMessagePOJO;
import com.selvivio.provider.utils.Const;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.stream.Collectors;

import stubs.backend.ChatSocketServer;
import stubs.backend.Store;

/** Chatting with a customer over the socket stand-in, from the Chat tab. */
@RunWith(RobolectricTestRunner.class)
public class ChatBoxActivityTest {
    final Store store = Backend.server().store();
    final ChatSocketServer chat = Backend.chat();
    /**
     * Set in `logIn` before each test; `room` is the provider's room as the store holds it, so
     * changing its fields before launch changes what the app is served.
     */
    Context app;
    Store.Provider provider;
    Store.Room room;

    @After
    public void closeApp() {
        Phone.quitAll();
    }

    @Before
    public void logIn() {
        app = RuntimeEnvironment.getApplication();
        provider = Backend.logIn("0912", "Ali", "Rezaei");
        // Store collections are read while holding the store's lock; `findFirst().get()` throws if
        // the logged-in provider has no room in the store.
        synchronized (store) {
            room = store.rooms.values().stream().filter(r -> r.providerId.equals(provider.id)).findFirst().get();
        }
    }

    /** Launcher, Chat tab, the room's row. */
    private ChatBoxActivity openRoom(Phone phone) {
        phone.await(HomeActivity.class);
        phone.tap(R.id.llChat);
        // Waits until the chat list exists and holds exactly one row, the provider's room, before
        // tapping that row's `llItem`.
        phone.waitUntil(() -> ChatListFragmentTest.rooms(phone) != null && ChatListFragmentTest.rooms(phone).getAdapter().getItemCount() == 1);
        phone.tap(phone.row(ChatListFragmentTest.rooms(phone), 0).findViewById(R.id.llItem));
        ChatBoxActivity box = phone.await(ChatBoxActivity.class);
        // Waits for at least one message, so callers can read `newest` and the first shown row
        // right away.
        phone.waitUntil(() -> box.adapter.getItemCount() > 0);
        return box;
    }

    /**
     * Lists the messages the store holds for this room with this token; a count of one shows that
     * a message was saved once and not duplicated.
     */
    private List<Store.ChatMessage> stored(String token) {
        synchronized (store) {
            return store.chatMessages.stream().filter(m -> room.id.equals(m.roomId) && token.equals(m.token)).collect(Collectors.toList());
        }
    }

    /**
     * Index 0 of the adapter's messages is the newest, as the send and receive checks rely on.
     */
    private static ChatMessagePOJO.Message newest(ChatBoxActivity box) {
        return box.adapter.getMessages().get(0);
    }

    /**
     * Reads row 0 of the message list, the newest one shown; the id picks the text view for a sent
     * or a received message.
     */
    private static String newestShown(Phone phone, int id) {
        return ((TextView) phone.row((RecyclerView) phone.view(R.id.rcvMessages), 0).findViewById(id)).getText().toString();
    }

    @Test
    public void textGoesOutTicksFollowTheCustomerCallAndBack() {
        Phone phone = Phone.launch();
        ChatBoxActivity box = openRoom(phone);
        assertEquals(store.customer(room.customerId).fullName(), ((TextView) phone.view(R.id.tvName)).getText().toString());
        phone.waitUntil(() -> chat.providerInRoom(room.id));

        phone.type(R.id.edtMessage, "ساعت ۱۰ می رسم");
        phone.tap(R.id.btSend);
        // The sent message object is kept, and its `deliveryStatus` is read again later: "1" once
        // the server has stored it, "2" once the customer is online.
        ChatMessagePOJO.Message sent = newest(box);
        assertEquals("ساعت ۱۰ می رسم", newestShown(phone, R.id.sentMessageText));
        phone.waitUntil(() -> "1".equals(sent.deliveryStatus));   // stored by the server, echoed back
        assertEquals(1, stored(sent.uniqeToken).size());

        chat.setCustomerOnline(room.id, true);   // the customer opens the chat and reads it
        ImageView online = (ImageView) phone.view(R.id.ivIsOnline);
        // Both the online icon's drawable and the read status of the earlier message must change
        // before going on.
        phone.waitUntil(() -> shadowOf(online.getDrawable()).getCreatedFromResId() == R.drawable.ic_online && "2".equals(sent.deliveryStatus));
        chat.customerSays(room.id, "باشه، منتظرم");
        phone.waitUntil(() -> "باشه، منتظرم".equals(newest(box).message));
        assertEquals("باشه، منتظرم", newestShown(phone, R.id.messageText));

        phone.tap(R.id.ivCall);
        // `phone.outside` collects intents aimed outside the app; the last one must dial the
        // customer's number as a `tel:` URI.
        assertEquals(Uri.parse("tel:" + store.customer(room.customerId).phone), phone.outside.get(phone.outside.size() - 1).getData());
        phone.tap(R.id.ivBack);   // leaving sends userdisconnect
        phone.await(HomeActivity.class);
        phone.waitUntil(() -> !chat.providerInRoom(room.id));
        chat.setCustomerOnline(room.id, false);
    }

    @Test
    public void theCustomersMessagesStillShowAfterTheAppWasInTheBackground() {
        Phone phone = Phone.launch();
        ChatBoxActivity box = openRoom(phone);
        phone.waitUntil(() -> chat.providerInRoom(room.id));
        phone.toBackgroundAndBack();   // leaving for the background sends userdisconnect
        phone.waitUntil(() -> chat.providerInRoom(room.id));
        chat.customerSays(room.id, "کی می رسید؟");
        phone.waitUntil(() -> "کی می رسید؟".equals(newest(box).message));
        assertEquals("کی می رسید؟", newestShown(phone, R.id.messageText));
        phone.tap(R.id.ivBack);
        phone.waitUntil(() -> !chat.providerInRoom(room.id));
    }

    @Test
    public void olderMessagesThatFailedToComeComeOnTheNextScrollUp() {
        // Eight new messages plus the seed's three make 11, so the first page holds 10 and the
        // second holds 1.
        for (int i = 0; i < 8; i++) // with the seed's three, pages of 10 and 1
            store.addChatMessage(room.id, "customer", "text", "پیام " + i, null, null, null);
        Phone phone = Phone.launch();
        ChatBoxActivity box = openRoom(phone);
        // 12 adapter items are 10 messages, a date row and the loading row.
        phone.waitUntil(() -> box.adapter.getItemCount() == 12); // 10, today's date and the loading row
        phone.scrollToTheEndAfterAFailedTry(box.rcvMessages);
        // After the retry the count is again 12, now 11 messages and the date row, and the last
        // item is no longer the loading type 3.
        phone.waitUntil(() -> box.adapter.getItemCount() == 12 && box.adapter.getItemViewType(11) != 3);
        assertEquals(11, box.adapter.getMessages().stream().filter(m -> !"date".equals(m.type)).count());
    }

    @Test
    public void unsentMessageIsResentAfterJoinAndEmptyTextIsIgnored() {
        // what onStop kept for a message the server never confirmed
        Const.saveChatMessage(app, room.id, "پیام ارسال نشده", "pendtoken1", "text", Const.getCurrentDate(), Const.getCurrentTime());
        Phone phone = Phone.launch();
        ChatBoxActivity box = openRoom(phone);
        // Once the room is joined, the saved pending message must reach the store exactly once and
        // be cleared from the local pending list.
        phone.waitUntil(() -> stored("pendtoken1").size() == 1 && Const.getPendingMessages(app, room.id).isEmpty());

        // A text of spaces only must add no item to the adapter.
        int before = box.adapter.getItemCount();
        phone.type(R.id.edtMessage, "   ");
        phone.tap(R.id.btSend);
        assertEquals(before, box.adapter.getItemCount());
        phone.tap(R.id.ivBack);
        phone.waitUntil(() -> !chat.providerInRoom(room.id));
    }

    @Test
    public void pickedImageGoesOutAsJpeg() throws Exception {
        Phone phone = Phone.launch();
        ChatBoxActivity box = openRoom(phone);
        phone.waitUntil(() -> chat.providerInRoom(room.id));
        phone.tap(R.id.btAttach);
        phone.tap(R.id.galleryBtn);
        Intent gallery = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File photo = new File(app.getCacheDir(), "photo.png");   // the gallery's answer
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery's reply is handed straight to the activity as the result of the
        // `ACTION_GET_CONTENT` intent, with a PNG file as its data.
        shadowOf(box).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        phone.waitUntil(() -> "image".equals(newest(box).type) && "1".equals(newest(box).deliveryStatus));
        Store.ChatMessage saved = stored(newest(box).uniqeToken).get(0);
        assertEquals("image", saved.type);
        // The stored message holds a path; the part from "chat/" on is the key of the uploaded
        // bytes in `store.files`.
        byte[] jpeg = store.files.get(saved.message.substring(saved.message.indexOf("chat/")));
        // FF D8 is the JPEG start-of-image marker, so the PNG was sent re-encoded as JPEG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        phone.tap(R.id.ivBack);
        phone.waitUntil(() -> !chat.providerInRoom(room.id));
    }

    @Test
    public void closedChatReplacesTheInputWithItsMessage() {
        // The room is closed in the store before launch, so the screen opens it as closed.
        room.open = false;
        room.chatMessage = "این گفتگو بسته شده است";
        Phone phone = Phone.launch();
        openRoom(phone);
        assertFalse(phone.view(R.id.edtMessage).isShown());
        assertFalse(phone.view(R.id.ivCall).isShown());
        assertEquals(View.VISIBLE, phone.view(R.id.llCloseSendMessage).getVisibility());
        assertEquals("این گفتگو بسته شده است", ((TextView) phone.view(R.id.tvCloseChatText)).getText().toString());
    }
}
