package com.selvivio.provider.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.ChatMessagePOJO;
import com.selvivio.provider.utils.Const;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

import stubs.backend.BackendServer;
import stubs.backend.ChatSocketServer;
import stubs.backend.Store;

/** J49: chatting with a customer over the socket stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatBoxActivityTest {
    static final BackendServer backend = Backend.server();
    static final ChatSocketServer chat = Backend.chat();

    Context app;
    Store.Provider provider;
    Store.Room room;

    @Before
    public void logIn() {
        app = RuntimeEnvironment.getApplication();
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

    private ActivityController<ChatBoxActivity> open() {
        // as ChatListFragment.onRoomClicked builds it
        ActivityController<ChatBoxActivity> c = Robolectric.buildActivity(ChatBoxActivity.class,
                new Intent(app, ChatBoxActivity.class).putExtra("ROOM_ID", room.id)).setup();
        Backend.waitFor(() -> c.get().adapter.getItemCount() > 0);
        return c;
    }

    private void waitInRoom() {
        Backend.waitFor(() -> chat.providerInRoom(room.id));
    }

    private List<Store.ChatMessage> stored(String token) {
        synchronized (backend.store()) {
            return backend.store().chatMessages.stream().filter(m -> room.id.equals(m.roomId) && token.equals(m.token)).collect(Collectors.toList());
        }
    }

    private static ChatMessagePOJO.Message newest(ChatBoxActivity box) {
        return box.adapter.getMessages().get(0);
    }

    @Test
    public void textGoesOutAndTicksFollowTheCustomer() {
        ActivityController<ChatBoxActivity> c = open();
        ChatBoxActivity box = c.get();
        assertEquals(backend.store().customer(room.customerId).fullName(), ((TextView) box.findViewById(R.id.tvName)).getText().toString());
        waitInRoom();

        ((EditText) box.findViewById(R.id.edtMessage)).setText("ساعت ۱۰ می رسم");
        box.findViewById(R.id.btSend).performClick();
        ChatMessagePOJO.Message sent = newest(box);
        assertEquals("ساعت ۱۰ می رسم", sent.message);
        Backend.waitFor(() -> "1".equals(sent.deliveryStatus));   // stored by the server, echoed back
        assertEquals(1, stored(sent.uniqeToken).size());

        chat.setCustomerOnline(room.id, true);   // the customer opens the chat and reads it
        ImageView online = box.findViewById(R.id.ivIsOnline);
        Backend.waitFor(() -> shadowOf(online.getDrawable()).getCreatedFromResId() == R.drawable.ic_online && "2".equals(sent.deliveryStatus));

        chat.customerSays(room.id, "باشه، منتظرم");
        Backend.waitFor(() -> "باشه، منتظرم".equals(newest(box).message));

        c.pause().stop().destroy();   // leaving sends userdisconnect
        Backend.waitFor(() -> !chat.providerInRoom(room.id));
        chat.setCustomerOnline(room.id, false);
    }

    @Test
    public void unsentMessageIsResentAfterJoinAndEmptyTextIsIgnored() {
        // what onStop keeps for a message the server never confirmed
        Const.saveChatMessage(app, room.id, "پیام ارسال نشده", "pendtoken1", "text", Const.getCurrentDate(), Const.getCurrentTime());
        ActivityController<ChatBoxActivity> c = open();
        ChatBoxActivity box = c.get();
        Backend.waitFor(() -> stored("pendtoken1").size() == 1);
        Backend.waitFor(() -> Const.getPendingMessages(app, room.id).isEmpty());

        int before = box.adapter.getItemCount();
        ((EditText) box.findViewById(R.id.edtMessage)).setText("   ");
        box.findViewById(R.id.btSend).performClick();
        assertEquals(before, box.adapter.getItemCount());
        c.pause().stop().destroy();
    }

    @Test
    public void pickedImageGoesOutAsJpegAndIsServedBack() throws Exception {
        ActivityController<ChatBoxActivity> c = open();
        ChatBoxActivity box = c.get();
        waitInRoom();
        java.io.File photo = new java.io.File(app.getCacheDir(), "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.selvivio.provider.utils.apiinterface.Events.ImagePickerResult(photo.getPath()));
        ChatMessagePOJO.Message sent = newest(box);
        assertEquals("image", sent.type);
        Backend.waitFor(() -> "1".equals(sent.deliveryStatus));
        Store.ChatMessage saved = stored(sent.uniqeToken).get(0);
        assertEquals("image", saved.type);
        byte[] jpeg = backend.store().files.get(saved.message.substring(saved.message.indexOf("chat/")));
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        c.pause().stop().destroy();
    }

    @Test
    public void closedChatReplacesTheInputWithItsMessage() {
        room.open = false;
        room.chatMessage = "این گفتگو بسته شده است";
        ChatBoxActivity box = open().get();
        assertEquals(View.GONE, box.findViewById(R.id.llSendMessage).getVisibility());
        assertEquals(View.VISIBLE, box.findViewById(R.id.llCloseSendMessage).getVisibility());
        assertEquals("این گفتگو بسته شده است", ((TextView) box.findViewById(R.id.tvCloseChatText)).getText().toString());
    }
}
