// Stand-in for the app's backend (the provider API, its web pages, payment page and push polling), in memory on 127.0.0.1.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves POST api/ProviderApis/&lt;path&gt; with the app's BasePOJO envelope, POST api/server/notifications
 * (push polling), and GET pages (see {@link WebPages}).
 */
public final class BackendServer {
    static final String API = "/api/ProviderApis/";
    static final String PUSH = "/api/server/notifications";

    /** Calls that carry no nekot (the provider, if any, is named by provider_id alone). */
    private static final Set<String> OPEN = Set.of("splash", "login2", "register", "sendOtpLoginV2", "sendOtpRegisterV2",
            "sendOtpRegisterLastStepV2", "checkMelliNumber", "validIdnumberInCity", "getStates", "getCitiesOfState",
            "serviceDetailV2", "updateToken");

    interface Api {
        Map<String, Object> call(Request r);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Api> routes = new HashMap<>();
    private final Store store = new Store();
    private HttpServer http;
    private ExecutorService pool;
    private volatile boolean paymentsSucceed;
    private volatile long pushInterval = 10000L;
    private ChatSocketServer chat;

    private BackendServer() {
        AccountApi.register(routes);
        ProfileApi.register(routes);
        BookingApi.register(routes);
        ReviewApi.register(routes);
        WalletApi.register(routes);
        SupportApi.register(routes);
        ChatApi.register(routes);
        DocumentApi.register(routes);
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        s.listen(port);
        return s;
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Does not answer (the app's calls fail to connect) while whileDown runs, then answers again, same data. */
    public void offlineWhile(Runnable whileDown) throws IOException {
        int port = port();
        http.stop(0);
        try {
            whileDown.run();
        } finally {
            listen(port);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" - what the app's provider.base_url should be. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        synchronized (this) {
            if (chat != null) chat.stop();
        }
        http.stop(0);
        pool.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** The chat socket stand-in on the same store, started on a free port at the first call. */
    public synchronized ChatSocketServer chat() {
        return chat(0);
    }

    /** The same, started on the given port (0 = a free one) at the first call. */
    public synchronized ChatSocketServer chat(int port) {
        if (chat == null) chat = ChatSocketServer.start(store, baseUrl(), port);
        return chat;
    }

    /** "http://127.0.0.1:PORT" of {@link #chat()} - what the app's provider.chat_url should be. */
    public String chatUrl() {
        return chat().url();
    }

    /** When true the payment page pays (credits the wallet); by default it answers unpaid. */
    public void setPaymentsSucceed(boolean succeed) {
        paymentsSucceed = succeed;
    }

    /** The poll delay (ms) that push polling tells the app to use; 10 s by default. */
    public void setPushInterval(long millis) {
        pushInterval = millis;
    }

    boolean paymentsSucceed() {
        return paymentsSucceed;
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + s.baseUrl() + ", chat socket on " + s.chatUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if ("POST".equals(method) && path.startsWith(API)) {
                api(ex, path.substring(API.length()));
            } else if ("POST".equals(method) && path.equals(PUSH)) {
                push(ex);
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                WebPages.get(this, ex, path);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Request read(HttpExchange ex) throws IOException {
        Request r = Request.parse(ex.getRequestHeaders().getFirst("Content-Type"), Request.readAll(ex.getRequestBody()),
                ex.getRequestURI().getRawQuery());
        r.server = this;
        r.store = store;
        return r;
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Request r = read(ex);
        Api api = routes.get(path);
        if (api == null && path.startsWith("v2/notifications/")) {
            api = routes.get("v2/notifications/{id}");
            r.pathArg = path.substring("v2/notifications/".length());
        }
        if (api == null) {
            sendJson(ex, 404, J.m("response", "0", "mesg", "Unknown call " + path));
            return;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("response", "1");
        out.put("mesg", "");
        synchronized (store) {
            try {
                r.provider = store.provider(r.fields.get("provider_id"));
                if (!OPEN.contains(path) && (r.provider == null || !Token.check(r.fields.get("nekot"), r.provider.token)))
                    throw Request.fail("نشست شما به پایان رسیده است. لطفا دوباره وارد شوید.");
                out.putAll(api.call(r));
            } catch (Request.ApiError e) {
                out.clear();
                out.put("response", "0");
                out.put("mesg", e.getMessage());
            }
        }
        sendJson(ex, 200, out);
    }

    /** Push polling: {status, data:[RemoteMessage], interval}, no envelope. Drains the provider's queue. */
    private void push(HttpExchange ex) throws IOException {
        Request r = read(ex);
        Map<String, Object> out;
        synchronized (store) {
            Store.Provider p = store.provider(r.fields.get("user_id"));
            if (p == null || !Token.check(r.fields.get("nekot"), p.token)) {
                out = J.m("status", false, "data", List.of(), "interval", pushInterval);
            } else {
                out = J.m("status", true, "data", List.copyOf(p.pushQueue), "interval", pushInterval);
                p.pushQueue.clear();
            }
        }
        sendJson(ex, 200, out);
    }

    static void sendJson(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }
}
