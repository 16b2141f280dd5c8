/*
 * Shows one chat room's messages in a reversed list, loading history page by page over HTTP and
 * exchanging live messages over a socket. Every page answer goes through showChatData, which
 * groups messages under date header rows, merges locally stored unsent messages on page 1, and
 * then creates or reconnects the socket. Socket events join the room, resend stored messages once
 * the join is answered, add incoming messages and update delivery marks. Outgoing text and images
 * appear at once with delivery status "0" and a random token that later matches the server's echo.
 * onStop emits userdisconnect and stores undelivered messages; onResume rejoins and, a second
 * later, reloads from page 1, except around the image picker, which pickingImage keeps out of that
 * cycle.
 */
package com.selvivio.provider.chat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.helpers.ImagePicker;
import app.listeners.PaginationScrollListener;
import app.dialog.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.ImageFullActivity;
import com.selvivio.provider.pojoclasses.ChatMessagePOJO;
import com.selvivio.provider.pojoclasses.InnerChatMessagesPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.G;
import com.selvivio.provider.utils.apiinterface.Events;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import io.socket.client.IO;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import socket.SocketManager;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the adapter's OnMessageClickListener, so tapping an image message opens it full screen.
 */
public class ChatBoxActivity extends BaseActivity implements ChatAdapter.OnMessageClickListener {

    String roomId = "", providerName = "";
    String todayDate = "", yesterdayDate = "";
    /**
     * Set to the socket id each time joinRoom runs; holds "unknown" until then.
     */
    String connectionId = "unknown";

    /**
     * The 1-based page to request next: the scroll listener adds one, a failed page takes one off,
     * and resetPaging sets it back to 1. pageCount is taken from the server's first page.
     */
    private int page = 1;
    private boolean lastPageReached = false;
    private int pageCount = 1;
    /**
     * True from the moment a page is requested (a next page, or a reload's first page) until its
     * response is shown or fails, so the scroll listener does not request the same page twice.
     */
    private boolean loadingMore = false;
    String myUserId = "";
    /**
     * Picks the header-setup branch of showChatData for the first page of a load; resetPaging sets
     * it again.
     */
    boolean firstLoad = true;
    /**
     * Counts reloads. An answer to a request sent before the latest reload is dropped, as that
     * reload's first page replaces the list.
     */
    private int reloads = 0;
    boolean isActive = true;
    /**
     * Set when the picker dialog opens and cleared at the end of onResume, so the stop and resume
     * that the picker causes neither leave the room nor reload.
     */
    private boolean pickingImage = false;
    @BindView(R.id.rcvMessages)
    RecyclerView rcvMessages;
    @BindView(R.id.edtMessage)
    EditText edtMessage;
    @BindView(R.id.ivCall)
    ImageView ivCall;
    @BindView(R.id.ivIsOnline)
    ImageView ivIsOnline;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llCloseSendMessage)
    ConstraintLayout llCloseSendMessage;
    @BindView(R.id.tvCloseChatText)
    TextView tvCloseChatText;
    @BindView(R.id.llSendMessage)
    ConstraintLayout llSendMessage;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.btAttach)
    ImageButton btAttach;

    /**
     * Refreshed from adapter.getMessages before each scan. Index 0 is the end that prependMessage
     * and scrollToPosition(0) work on, so sendUndeliveredMessages reads from the newest message.
     */
    List<ChatMessagePOJO.Message> messages;
    /**
     * Distinct dates of the last page shown, in response order; the next page compares its first
     * date with the last entry.
     */
    List<String> messageDates;
    ChatAdapter adapter;

    private SocketManager socketClient;

    boolean resumePending = false;
    /**
     * Set in onStop only when a socket exists and no picker is open, and cleared when onResume
     * has brought the room back. While true, sendPendingMessages sends nothing.
     */
    boolean inBackground = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setContentLayout(R.layout.activity_chat_box);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.chat_status_bar));

        init();
        // Only this first load passes true, which shows a ResponseRetryUi over root while the
        // request runs.
        loadMessages(true);
    }

    private void init() {
        resultHandler = new ImagePicker(this);
        messageDates = new ArrayList<>();
        messages = new ArrayList<>();
        adapter = new ChatAdapter(this, Const.getLoggedInUserId(getApplicationContext()), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // A reversed layout puts adapter position 0 at the bottom, so new messages land at the
        // bottom and older pages grow upward.
        linearLayoutManager.setReverseLayout(true);
        rcvMessages.setLayoutManager(linearLayoutManager);
        rcvMessages.setItemAnimator(new DefaultItemAnimator());
        rcvMessages.setHasFixedSize(true);
        rcvMessages.setAdapter(adapter);
        myUserId = Const.getLoggedInUserId(this);
        roomId = getIntent().getStringExtra("ROOM_ID");

        rcvMessages.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public boolean isLastPage() {
                return lastPageReached;
            }

            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            protected void loadMoreItems() {
                // loadingMore is set before the request so that the next scroll event sees
                // isLoading true and does not ask for the same page again.
                loadingMore = true;
                page = page + 1;
                loadMessages(false);
            }
        });

    }

    /**
     * sentAfter captures reloads when the request is sent; both callbacks compare it with the
     * current count. Example: page 3 is asked for with reloads at 0, resetAndReload raises it to
     * 1, and the page-3 answer that arrives later is dropped.
     */
    private void loadMessages(final boolean progress) {
        int sentAfter = reloads;
        new ServerRequest<>(this, Const.requestChatBox(this, roomId, String.valueOf(page)))
                .showLoading(progress ? new ResponseRetryUi(root) : null)
                .setOnSuccess((messagePOJO, response) -> onLoadSuccess(messagePOJO, response, sentAfter))
                // A failed page or reload is asked for again on the next scroll to the oldest message;
                // after a failed reload, that asks for page 1 again.
                .setOnFail((response, call) -> { if (!progress && sentAfter == reloads) { page--; loadingMore = false; } })
                .call();
    }

    private void onLoadSuccess(Object messagePOJO, Response response, int sentAfter) {
        if (sentAfter == reloads) showChatData((ChatMessagePOJO) messagePOJO);
    }

    @OnClick
    public void ivAttachClick() {
        // Set before the dialog opens, because opening the picker can stop this activity.
        pickingImage = true;
        resultHandler.showPickerDialog(this);
    }

    @OnClick
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick
    public void onBtSendClick() {
        // Trimmed text that is empty is ignored, and newlines become <br>. The message is shown
        // right away with status "0" and a 10-character token. The server's echo with from_type
        // "provider" and the same token sets the real status in onMessageReceived. socketClient
        // must already exist, which first happens after a page has been shown.
        String s = edtMessage.getText().toString().trim();
        if (!s.isEmpty()) {
            s = s.replace("\n", "<br>");
            String token = AppUtils.randomString(10);
            String date = Const.getCurrentDate();
            String time = Const.getCurrentTime();
            ChatMessagePOJO.Message message = new ChatMessagePOJO.Message(Const.getLoggedInUserId(getApplicationContext()), "text", s, "0", date, time, token);
            adapter.prependMessage(message);
            rcvMessages.scrollToPosition(0);
            edtMessage.setText("");
            socketClient.getSocket().emit("message", "provider", roomId, s, "text", token, date, time, providerName);
        }
    }

    /**
     * Renders one page answer. It updates the view state on the first page, groups messages by
     * date, and adds them to the adapter. It also sets the paging flags and then makes sure the
     * socket is up.
     */
    public void showChatData(final ChatMessagePOJO chatMessagePOJO) {
        final ChatMessagePOJO.Data data = chatMessagePOJO.data;
        // The attach button shows only while the server's sendables allow images.
        if (!data.sendables.image) {
            btAttach.setVisibility(View.GONE);
        } else {
            btAttach.setVisibility(View.VISIBLE);
        }

        // On the first page of a load, the adapter is cleared, because a reload's page 1 replaces
        // the whole list. The header, call button and send bar are set from the room data.
        // providerName, pageCount and the today/yesterday dates are stored for later use.
        if (firstLoad) {
            adapter.clearMessages();
            firstLoad = false;
            tvName.setText(data.customer.fullName);
            ivCall.setOnClickListener(view -> onCallClick(data, view));
            ivIsOnline.setImageResource(data.isOnline == 1 ? R.drawable.ic_online : R.drawable.ic_offline);
            //request chat status
            if (data.chatStatus == 0) {
                ivCall.setVisibility(View.GONE);
                llSendMessage.setVisibility(View.GONE);
                llCloseSendMessage.setVisibility(View.VISIBLE);
                tvCloseChatText.setText(data.chatMessage);
            } else {
                llSendMessage.setVisibility(View.VISIBLE);
                if (data.showPhone == 0) {
                    ivCall.setVisibility(View.GONE);
                } else {
                    ivCall.setVisibility(View.VISIBLE);
                }
            }
            // providerName is sent with every outgoing message emit.
            providerName = data.porvider.fullName;
            pageCount = data.page_count;
            todayDate = Const.getCurrentDate();
            yesterdayDate = Const.getYesterdayDate();

            List<ChatMessagePOJO.Message> serverMessages = data.messages;
            ArrayList<InnerChatMessagesPOJO.Message> localMessages = Const.getPendingMessages(ChatBoxActivity.this, roomId);
            //remove already sent messages from local
            for (int i = localMessages.size() - 1; i >= 0; i--) {
                for (int j = serverMessages.size() - 1; j >= 0; j--) {
                    if (serverMessages.get(j).uniqeToken != null && serverMessages.get(j).uniqeToken.equals(localMessages.get(i).token)) {
                        Const.removeChatMessage(ChatBoxActivity.this, roomId, localMessages.get(i).token);
                        break;
                    }
                }
            }
        } else {
            //check for duplications
            List<ChatMessagePOJO.Message> serverMessags = data.messages;
            // When this page's first message shares its date with the last date of the previous
            // page, the adapter's last item is removed before the new page is added.
            if (serverMessags.size() != 0) {
                String topDate = serverMessags.get(0).date;
                String lastDate = messageDates.get(messageDates.size() - 1);
                if (topDate.equals(lastDate)) {
                    adapter.removeLastMessage();
                }
            }
            messageDates.clear();
        }
        List<ChatMessagePOJO.Message> allMessages = data.messages;
        // Rebuilt as distinct dates in the order they first appear in the response; contains makes
        // this a linear scan per message.
        messageDates.clear();
        for (int i = 0; i < allMessages.size(); i++) {
            if (!messageDates.contains(allMessages.get(i).date)) {
                messageDates.add(allMessages.get(i).date);
            }
        }
        List<ChatMessagePOJO.Message> toAddMessages = new ArrayList<>();
        ArrayList<InnerChatMessagesPOJO.Message> localMessages = Const.getPendingMessages(ChatBoxActivity.this, roomId);
        // Stored unsent messages are added only on page 1. Inserting at index 0 from the last one
        // back keeps their stored order at the front. Their status is "0", so they show as
        // undelivered.
        if (page == 1 && localMessages.size() > 0) {
            for (int i = localMessages.size() - 1; i >= 0; i--) {
                allMessages.add(0, new ChatMessagePOJO.Message(myUserId, localMessages.get(i).type, localMessages.get(i).message, "0", localMessages.get(i).date, localMessages.get(i).time, localMessages.get(i).token));
            }
        }
        // Example: a response [m1 (d2), m2 (d2), m3 (d1)] gives dates [d2, d1]. Pass d1 produces
        // [m3, header d1]. Pass d2 puts [m1, m2, header d2] in front of it, giving [m1, m2, header
        // d2, m3, header d1]. Each header follows its group in list order, so in the reversed
        // layout it sits above that group.
        for (int i = messageDates.size() - 1; i >= 0; i--) {
            ArrayList<ChatMessagePOJO.Message> tempMessages = new ArrayList<>();
            // Header rows have type "date" and carry their label in the date field. A fixed label
            // is used for today or yesterday; any other date is formatted at midnight.
            ChatMessagePOJO.Message message = messageDates.get(i).equals(todayDate) ? new ChatMessagePOJO.Message(myUserId, "date", "", "", "امروز", "", "")
                    : (messageDates.get(i).equals(yesterdayDate) ? new ChatMessagePOJO.Message(myUserId, "date", "", "", "دیروز", "", "") :
                    new ChatMessagePOJO.Message(myUserId, "date", "", "", Const.formatDateTime(messageDates.get(i) + " 00:00:00"), "", ""));
            for (int j = 0; j < allMessages.size(); j++) {
                if (allMessages.get(j).date.equals(messageDates.get(i))) {
                    tempMessages.add(allMessages.get(j));
                }
            }
            tempMessages.add(message);
            toAddMessages.addAll(0, tempMessages);
        }
        // Example with pageCount 3: pages 1 and 2 end with a loading row, and page 3 sets
        // lastPageReached, which stops the scroll listener.
        if (page != 1) {
            adapter.hideLoading();
        }
        adapter.addMessages(toAddMessages);
        if (page < pageCount)
            adapter.showLoading();
        else lastPageReached = true;
        loadingMore = false;
        // The socket is built once, after the first shown page. Later pages and reloads only
        // reconnect it if it has dropped.
        if (socketClient != null) {
            socketClient.reconnectIfDisconnected();
        } else {
            connectSocket();
        }
    }

    private void onCallClick(ChatMessagePOJO.Data data, final View view) {
        AppUtils.dialPhone(this, data.customer.phone);
    }

    /**
     * forceNew opens a connection of its own, and reconnection retries after 10 ms. The URL comes
     * from the provider.chat_url system property, with a built-in default. If building or
     * connecting throws, the error is only printed and socketClient stays null. The next
     * showChatData then calls this again.
     */
    private void connectSocket() {
        try {
            IO.Options options = new IO.Options();
            options.forceNew = true;
            options.reconnection = true;
            options.reconnectionDelay = 10L;
            socketClient = new SocketManager(this)
                    .setUrl(System.getProperty("provider.chat_url", "https://chat.selvivio.com:3001"))
                    .setOptions(options)
                    .addListener("connect", this::onConnect)
                    .addListener("join", this::onJoin)
                    .addListener("disconnect", this::onDisconnect)
                    .addListener("message", this::onMessageEvent)
                    .addListener("isOnline", this::onOnlineEvent)
                    .addListener("checkDeliveryMessages", this::onDeliveryCheck).connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Socket listeners run on the socket's own thread; emitting from there is fine, but handlers
     * that touch views post to runOnUiThread.
     */
    private void onConnect(Object[] args) {
        joinRoom(args);
    }

    /**
     * The server's answer to join is what triggers sending the stored messages, so they go out
     * only after the room is joined.
     */
    private void onJoin(Object[] args) {
        sendPendingOnJoin(args);
    }

    private void onDisconnect(final Object[] args) {
        runOnUiThread(() -> doNothing());
    }

    private void onMessageEvent(Object[] args) {
        onMessageOnUi(args);
    }

    private void onOnlineEvent(final Object[] args) {
        onIsOnlineEvent(args);
    }

    private void onDeliveryCheck(final Object[] args) {
        runOnUiThread(() -> updateDeliveryStatus(args));
    }

    /**
     * Only redraws the row at position, for example after its delivery status changed.
     */
    private void removeItem(int position) {
        adapter.notifyItemChanged(position);
    }

    /**
     * Walks from index 0 while messages have status "0" and stops at the first one with any other
     * status. Each one is stored with saveChatMessage unless a delivered message with the same
     * token sits among the first items checked. That check covers all items when there are 15 or
     * fewer; with 20 items, only indexes 0 to 13 are checked. For images the stored text is the
     * file path.
     */
    private synchronized void sendUndeliveredMessages() {
        messages = adapter.getMessages();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).deliveryStatus.equals("0")) {
                int size = messages.size();
                boolean alreadyDelivered = false;
                if (messages.size() > 15) {
                    size = 14;
                }
                for (int k = 0; k < size; k++) {
                    if (messages.get(k).uniqeToken != null && !messages.get(k).deliveryStatus.equals("0") && messages.get(k).uniqeToken.equals(messages.get(i).uniqeToken)) {
                        alreadyDelivered = true;
                        break;
                    }
                }
                if (!alreadyDelivered) {
                    Const.saveChatMessage(ChatBoxActivity.this, roomId,
                            messages.get(i).message,
                            messages.get(i).uniqeToken,
                            messages.get(i).type, messages.get(i).date, messages.get(i).time);
                }
            } else
                break;
        }
    }

    private void onMessageOnUi(final Object[] args) {
        runOnUiThread(() -> onMessageReceived(args));
    }

    /**
     * args[0] is parsed as a JSON array of {token, delivery_status}. Each entry updates the first
     * matching message, searched from the oldest end, and posts a redraw. A JSONException stops
     * processing of the remaining entries.
     */
    private void updateDeliveryStatus(Object[] args) {
        try {
            messages = adapter.getMessages();
            JSONArray array = new JSONArray(args[0].toString());
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String token = object.getString("token");
                String status = object.getString("delivery_status");
                for (int j = messages.size() - 1; j >= 0; j--) {
                    if (messages.get(j).uniqeToken != null && messages.get(j).uniqeToken.equals(token)) {
                        messages.get(j).deliveryStatus = status;
                        Const.saveChatRoomInfo(ChatBoxActivity.this, "", "");
                        refreshItem(j);
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * args is ignored, so onResume can call this with null.
     */
    private void joinRoom(Object[] args) {
        connectionId = socketClient.getSocket().id();
        socketClient.getSocket().emit("join", "provider", roomId);  // join event
    }

    /**
     * Events whose type is "provider" are ignored; others set the online icon. A cast failure or a
     * missing key is printed and reported, and the icon stays as it was.
     */
    private void onIsOnlineEvent(Object[] args) {
        try {
            JSONObject object = (JSONObject) args[0];
            int isOnline = object.getInt("isOnline");
            String type = object.getString("type");
            if (!type.equals("provider")) {
                runOnUiThread(() -> setOnlineStatus(isOnline));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportException(e);
        }
    }

    private void setOnlineStatus(int isOnline) {
        ivIsOnline.setImageResource(isOnline == 1 ? R.drawable.ic_online : R.drawable.ic_offline);
    }

    /**
     * A message with from_type "provider" is treated as the echo of this side's send. The message
     * with its token has its stored copy deleted and its status updated. Any other sender's
     * message is added at index 0 with an empty token. A missing key throws JSONException, and the
     * event is then dropped.
     */
    private void onMessageReceived(Object[] args) {
        try {
            JSONObject object = (JSONObject) args[0];
            String type = object.getString("type");
            String date = object.getString("date");
            String from_id = object.getString("from_id");
            String time = object.getString("time");
            String message = object.getString("message");
            String token = object.getString("token");
            String deliveryStatus = object.getString("delivery_status");
            String fromType = object.getString("from_type");
            messages = adapter.getMessages();
            if (fromType.equals("provider")) {
                for (int i = messages.size() - 1; i >= 0; i--) {
                    if (messages.get(i).uniqeToken != null && messages.get(i).uniqeToken.equals(token)) {
                        Const.removeChatMessage(ChatBoxActivity.this, roomId, messages.get(i).uniqeToken);
                        messages.get(i).deliveryStatus = deliveryStatus;
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            } else {
                ChatMessagePOJO.Message newMessage = new ChatMessagePOJO.Message(from_id, type, message, deliveryStatus, date, time, "");
                adapter.prependMessage(newMessage);
                rcvMessages.scrollToPosition(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted by onDisconnect; a disconnect changes nothing on screen.
     */
    private static void doNothing() {
    }

    /**
     * Posts removeItem to the UI thread, even when called from it as in updateDeliveryStatus.
     */
    public void refreshItem(final int i) {
        runOnUiThread(() -> removeItem(i));
    }

    @Override
    public void onMessageClick(String imgUrl) {
        Intent intent = new Intent(this, ImageFullActivity.class);
        startActivity(intent.putExtra("URL", imgUrl));
    }

    private void sendPendingOnJoin(Object[] args) {
        runOnUiThread(() -> sendPendingMessages());
    }

    /**
     * getAndRemovePendingMessages takes the messages out of the store before anything is sent.
     * They are emitted from the last stored one to the first. An image is re-read from its saved
     * file path and recompressed as JPEG at quality 70, and the bytes are sent. Types other than
     * text and image are skipped.
     */
    private void sendPendingMessages() {
        ArrayList<InnerChatMessagesPOJO.Message> pendingMessages = Const.getAndRemovePendingMessages(this, roomId);
        if (pendingMessages.size() > 0 && !inBackground) {
            for (int i = pendingMessages.size() - 1; i >= 0; i--) {
                if (pendingMessages.get(i).type.equals("text")) {
                    socketClient.getSocket().emit("message", "provider", roomId, pendingMessages.get(i).message, "text", pendingMessages.get(i).token, pendingMessages.get(i).date, pendingMessages.get(i).time, providerName);
                } else if (pendingMessages.get(i).type.equals("image")) {
                    Bitmap bmp = BitmapFactory.decodeFile(pendingMessages.get(i).message);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                    byte[] byteArray = stream.toByteArray();
                    socketClient.getSocket().emit("message", "provider", roomId, byteArray, "image", pendingMessages.get(i).token, pendingMessages.get(i).date, pendingMessages.get(i).time, providerName);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.emptyLog(this, "ChatBoxActivity");
        registerEventBus();
        // onStop took the listeners off the socket and left the room; both come back here.
        if (socketClient != null && inBackground && !pickingImage) {
            socketClient.attachListeners();
            if (socketClient.getSocket().connected()) joinRoom(null);
        }
        if (socketClient != null) {
            // reconnectIfDisconnected runs on every resume with a socket, including a return from
            // the picker.
            socketClient.reconnectIfDisconnected();
        }
        if (inBackground && !pickingImage) {
            // After a real stop, undelivered messages are stored again. The reload is posted 1000
            // ms later and goes through resetAndReload, so answers to older requests are dropped.
            sendUndeliveredMessages();
            resumePending = true;
            try {
                G.mainHandler.postDelayed(ChatBoxActivity.this::resetAndReload, 1000);
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.reportException(e);
            }
            inBackground = false;
        }
        pickingImage = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The order is: tell the server, close the socket, then store messages still marked "0",
        // so they can be sent when the room is opened again.
        if (socketClient != null) {
            socketClient.getSocket().emit("userdisconnect", "provider", roomId);
            socketClient.close();
            sendUndeliveredMessages();
        }
        unregisterEventBus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Listeners come off, so socket events that arrive while stopped are not handled. The
        // undelivered messages are stored, so the join after onResume resends them.
        if (socketClient != null && !pickingImage) {
            inBackground = true;
            socketClient.getSocket().emit("userdisconnect", "provider", roomId);
            socketClient.removeListeners();
            sendUndeliveredMessages();
            resumePending = true;
        }
    }

    private void resetAndReload() {
        // reloads is raised before anything else, so any answer already on its way is ignored. The
        // new page 1 is then asked for without the progress UI.
        reloads++;
        resetPaging();
        loadMessages(false);
    }

    private void resetPaging() {
        page = 1;
        lastPageReached = false;
        pageCount = 1;
        // No next page is asked for while the first page is on its way; showChatData clears it.
        loadingMore = true;
        firstLoad = true;
    }

    @Subscribe
    public void getImagePickerResult(Events.ImagePickerResult result) {
        Log.i("LOGS", "image picket");
        String date = Const.getCurrentDate();
        String time = Const.getCurrentTime();

        String path = result.getPath();
        String token = AppUtils.randomString(10);
        Bitmap bmp = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        byte[] byteArray = stream.toByteArray();
        ChatMessagePOJO.Message message = new ChatMessagePOJO.Message(Const.getLoggedInUserId(getApplicationContext()), "image", path, "0", date, time, token);
        adapter.prependMessage(message);
        rcvMessages.scrollToPosition(0);
        edtMessage.setText("");
        socketClient.getSocket().emit("message", "provider", roomId, byteArray, "image", token, date, time, providerName);
    }
}
