// Stand-in for the app's chat socket server (socket.io v4 / Engine.IO v4 on 127.0.0.1), relaying provider and customer messages through the Store.
package stubs.backend;

import com.corundumstudio.socketio.AckCallback;
import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.MultiTypeArgs;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.protocol.AckArgs;
import com.corundumstudio.socketio.protocol.JacksonJsonSupport;
import com.corundumstudio.socketio.protocol.JsonSupport;

import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFuture;
import io.netty.util.internal.PlatformDependent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static stubs.backend.J.m;

/**
 * Events as the app's ChatBoxActivity uses them.
 * <ul>
 * <li>in: {@code join(side, roomId)}, {@code message(side, roomId, text|byte[], "text"|"image", token, date, time, fullName)},
 * {@code userdisconnect(side, roomId)}; side is "provider" (the app) or "customer" (a second client, if a test wants one).</li>
 * <li>out: {@code join(roomId)} to the joiner, {@code message {type, date, from_id, time, message, token, delivery_status,
 * from_type}} to the room, {@code isOnline {isOnline:int, type}}, {@code checkDeliveryMessages [{token, delivery_status}]}.</li>
 * </ul>
 * Delivery status: "1" stored, "2" read by the other side (it is in the room, or reads later). Images are saved under
 * app/webroot/chat/ of the backend and sent as their absolute URL. The customer's side can also be played by a test
 * through {@link #customerSays}, {@link #customerSendsImage}, {@link #setCustomerOnline} and {@link #customerReads}.
 */
public final class ChatSocketServer {
    private final Store store;
    private final String baseUrl;
    private SocketIOServer io;
    private int port;
    /** roomId -> session ids joined as "provider". */
    private final Map<String, Set<UUID>> providersIn = new ConcurrentHashMap<>();
    /** roomId -> session ids joined as "customer" (a real second client). */
    private final Map<String, Set<UUID>> customersIn = new ConcurrentHashMap<>();
    /** Rooms whose customer a test has set online. */
    private final Set<String> customerOnline = ConcurrentHashMap.newKeySet();
    /** session id -> (side, roomId) of its last join. */
    private final Map<UUID, String[]> joined = new ConcurrentHashMap<>();

    private ChatSocketServer(Store store, String baseUrl) {
        this.store = store;
        this.baseUrl = baseUrl;
    }

    /** Starts on 127.0.0.1:port (0 = any free port). baseUrl is the backend's ("http://127.0.0.1:P/"), used for image URLs. */
    public static ChatSocketServer start(Store store, String baseUrl, int port) {
        ChatSocketServer s = new ChatSocketServer(store, baseUrl);
        // The tests set java.vm.name=Dalvik (for Retrofit); netty reads that as Android when its classes first load and
        // then drops every request. Netty is loaded here, under the JVM's own name, and the setting is put back.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "OpenJDK 64-Bit Server VM");
        try {
            PlatformDependent.isAndroid();
        } finally {
            if (vm == null) System.clearProperty("java.vm.name");
            else System.setProperty("java.vm.name", vm);
        }
        Configuration c = new Configuration();
        c.setHostname("127.0.0.1");
        c.setPort(port);
        c.setBossThreads(1);
        c.setWorkerThreads(2);
        c.setMaxFramePayloadLength(8 * 1024 * 1024);
        c.setMaxHttpContentLength(8 * 1024 * 1024);
        c.getSocketConfig().setReuseAddress(true);
        c.setJsonSupport(new BinaryFix(new JacksonJsonSupport()));
        s.io = new SocketIOServer(c);
        s.io.addMultiTypeEventListener("join", s::onJoin, String.class, String.class);
        s.io.addMultiTypeEventListener("message", s::onMessage, String.class, String.class, Object.class, String.class,
                String.class, String.class, String.class, String.class);
        s.io.addMultiTypeEventListener("userdisconnect", (client, args, ack) -> s.leave(client), String.class, String.class);
        s.io.addDisconnectListener(s::leave);
        ChannelFuture f = (ChannelFuture) s.io.startAsync();
        f.syncUninterruptibly();
        s.port = ((InetSocketAddress) f.channel().localAddress()).getPort();
        return s;
    }

    public int port() {
        return port;
    }

    /** "http://127.0.0.1:PORT" - what the app's provider.chat_url should be. */
    public String url() {
        return "http://127.0.0.1:" + port;
    }

    public void stop() {
        io.stop();
    }

    /** True while an app socket is joined to the room as provider. */
    public boolean providerInRoom(String roomId) {
        Set<UUID> s = providersIn.get(roomId);
        return s != null && !s.isEmpty();
    }

    /** Waits up to timeoutMs for a provider socket in the room; returns whether one is there. */
    public boolean awaitProviderInRoom(String roomId, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!providerInRoom(roomId) && System.currentTimeMillis() < end) Thread.sleep(20);
        return providerInRoom(roomId);
    }

    /** The customer writes: stored (shows up in getMessagesOfChat and getRoomsV2, queues a chat push) and sent to the room. */
    public Store.ChatMessage customerSays(String roomId, String text) {
        return relay(roomId, "customer", "text", text, null, null, null);
    }

    /** The customer sends a picture: saved under app/webroot/chat/, stored with its absolute URL and sent to the room. */
    public Store.ChatMessage customerSendsImage(String roomId, byte[] jpeg) {
        return relay(roomId, "customer", "image", saveImage(jpeg), null, null, null);
    }

    /** The customer opens (true) or leaves (false) the chat: isOnline to the room; opening reads the provider's messages. */
    public void setCustomerOnline(String roomId, boolean online) {
        if (online) customerOnline.add(roomId);
        else customerOnline.remove(roomId);
        io.getRoomOperations(roomId).sendEvent("isOnline", m("isOnline", online ? 1 : 0, "type", "customer"));
        if (online) customerReads(roomId);
    }

    /** The customer reads the room: the provider's messages become "2" and checkDeliveryMessages lists them. */
    public void customerReads(String roomId) {
        List<Object> changed = new ArrayList<>();
        synchronized (store) {
            for (Store.ChatMessage x : store.messagesOf(roomId))
                if ("provider".equals(x.fromType) && !"2".equals(x.deliveryStatus)) {
                    x.deliveryStatus = "2";
                    changed.add(m("token", x.token, "delivery_status", x.deliveryStatus));
                }
        }
        if (!changed.isEmpty()) io.getRoomOperations(roomId).sendEvent("checkDeliveryMessages", changed);
    }

    // ---- events ----

    private void onJoin(SocketIOClient client, MultiTypeArgs args, AckRequest ack) {
        String side = args.get(0), roomId = args.get(1);
        if (roomId == null) return;
        leave(client);
        client.joinRoom(roomId);
        joined.put(client.getSessionId(), new String[]{side, roomId});
        boolean provider = !"customer".equals(side);
        (provider ? providersIn : customersIn).computeIfAbsent(roomId, k -> ConcurrentHashMap.newKeySet()).add(client.getSessionId());
        client.sendEvent("join", roomId);
        // The other side's presence to the joiner, the joiner's presence to the room.
        boolean otherOnline = provider ? customerPresent(roomId) : providerInRoom(roomId);
        client.sendEvent("isOnline", m("isOnline", otherOnline ? 1 : 0, "type", provider ? "customer" : "provider"));
        io.getRoomOperations(roomId).sendEvent("isOnline", client, m("isOnline", 1, "type", provider ? "provider" : "customer"));
        // Current statuses of the joiner's own messages (the app updates its list by token).
        List<Object> statuses = new ArrayList<>();
        synchronized (store) {
            for (Store.ChatMessage x : store.messagesOf(roomId))
                if ((provider ? "provider" : "customer").equals(x.fromType) && !x.token.isEmpty())
                    statuses.add(m("token", x.token, "delivery_status", x.deliveryStatus));
        }
        if (!statuses.isEmpty()) client.sendEvent("checkDeliveryMessages", statuses);
        if (!provider) customerReads(roomId);
    }

    private void onMessage(SocketIOClient client, MultiTypeArgs args, AckRequest ack) {
        String side = args.get(0), roomId = args.get(1), type = args.get(3), token = args.get(4), date = args.get(5),
                time = args.get(6);
        Object body = args.get(2);
        synchronized (store) {
            if (roomId == null || !store.rooms.containsKey(roomId)) return;
        }
        String fromType = "customer".equals(side) ? "customer" : "provider";
        // The binary attachment reaches an Object argument as its Base64 text.
        String text = body instanceof byte[] ? saveImage((byte[]) body)
                : "image".equals(type) ? saveImage(Base64.getDecoder().decode(String.valueOf(body))) : String.valueOf(body);
        if (!client.getAllRooms().contains(roomId)) client.joinRoom(roomId);
        relay(roomId, fromType, type == null ? "text" : type, text, token, date, time);
    }

    private void leave(SocketIOClient client) {
        String[] j = joined.remove(client.getSessionId());
        if (j == null) return;
        boolean provider = !"customer".equals(j[0]);
        Set<UUID> s = (provider ? providersIn : customersIn).get(j[1]);
        if (s != null) s.remove(client.getSessionId());
        client.leaveRoom(j[1]);
        io.getRoomOperations(j[1]).sendEvent("isOnline", m("isOnline", 0, "type", provider ? "provider" : "customer"));
    }

    // ---- helpers ----

    private boolean customerPresent(String roomId) {
        Set<UUID> s = customersIn.get(roomId);
        return customerOnline.contains(roomId) || (s != null && !s.isEmpty());
    }

    /**
     * Stores the message (a resent one, same sender and token, is not stored twice) and sends it to the room. It is "1",
     * or "2" when the other side is in the room.
     */
    private Store.ChatMessage relay(String roomId, String fromType, String type, String text, String token, String date,
                                    String time) {
        boolean provider = "provider".equals(fromType);
        boolean read = provider ? customerPresent(roomId) : providerInRoom(roomId);
        Store.ChatMessage msg = null;
        synchronized (store) {
            if (token != null && !token.isEmpty())
                for (Store.ChatMessage x : store.messagesOf(roomId))
                    if (x.fromType.equals(fromType) && token.equals(x.token)) msg = x;
            if (msg == null) {
                msg = store.addChatMessage(roomId, fromType, type, text, token, date, time);
                msg.deliveryStatus = "1";
            }
            if (read) msg.deliveryStatus = "2";
        }
        io.getRoomOperations(roomId).sendEvent("message", toJson(msg));
        return msg;
    }

    private static Map<String, Object> toJson(Store.ChatMessage x) {
        Map<String, Object> o = new HashMap<>();
        o.put("type", x.type);
        o.put("date", x.date);
        o.put("from_id", x.fromId);
        o.put("time", x.time);
        o.put("message", x.message);
        o.put("token", x.token);
        o.put("delivery_status", x.deliveryStatus);
        o.put("from_type", x.fromType);
        return o;
    }

    /**
     * netty-socketio puts a binary attachment into the event text as Base64 broken into 76-character lines, which
     * Jackson then refuses (raw line breaks inside a string). Line breaks are never meaningful in the packet's JSON, so
     * they are dropped before reading.
     */
    private static final class BinaryFix implements JsonSupport {
        private final JsonSupport json;

        BinaryFix(JsonSupport json) {
            this.json = json;
        }

        @Override
        public AckArgs readAckArgs(ByteBufInputStream src, AckCallback<?> callback) throws IOException {
            return json.readAckArgs(src, callback);
        }

        @Override
        public <T> T readValue(String namespace, ByteBufInputStream src, Class<T> type) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int b = src.read(); b != -1; b = src.read())
                if (b != '\n' && b != '\r') out.write(b);
            return json.readValue(namespace, new ByteBufInputStream(Unpooled.wrappedBuffer(out.toByteArray()), true), type);
        }

        @Override
        public void writeValue(ByteBufOutputStream out, Object value) throws IOException {
            json.writeValue(out, value);
        }

        @Override
        public void addEventMapping(String namespace, String eventName, Class<?>... eventClass) {
            json.addEventMapping(namespace, eventName, eventClass);
        }

        @Override
        public void removeEventMapping(String namespace, String eventName) {
            json.removeEventMapping(namespace, eventName);
        }

        @Override
        public List<byte[]> getArrays() {
            return json.getArrays();
        }
    }

    /** Saves a chat picture under app/webroot/chat/ and returns its absolute URL. */
    private String saveImage(byte[] jpeg) {
        String rel;
        synchronized (store) {
            rel = "chat/" + store.newId() + ".jpg";
            store.files.put(rel, jpeg);
        }
        return baseUrl + "app/webroot/" + rel;
    }
}
