// Stand-in for the app's backend: the in-memory data (catalogue, providers, bookings, wallet, tickets, chat...) and its seed.
package stubs.backend;

import com.google.gson.Gson;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * All state of the stand-in. Fields are public so tests can look and poke; every method and every
 * API call runs under this object's monitor.
 */
public final class Store {
    public static final String NEW = "1", QUOTED = "2", ONGOING = "5", CLOSED = "8";
    /** Toman taken from the wallet for each quote sent. */
    public static final long QUOTE_FEE = 1000;

    public static final class State {
        public String id, name;
    }

    public static final class City {
        public String id, stateId, name, latlng, phoneCode;
        public List<String> districts = new ArrayList<>();
    }

    public static final class SubService {
        public String id, name, logo;
        public List<String> serviceIds = new ArrayList<>(), tags = new ArrayList<>();
        public long priceMin, priceMax;
    }

    public static final class Customer {
        public String id, fName, lName, phone;

        public String fullName() {
            return fName + " " + lName;
        }
    }

    public static final class WorkImage {
        public String id, image;
    }

    public static final class Template {
        public String id, body;
    }

    public static final class Provider {
        public String id, phone, fName = "", lName = "", company = "", gender = "", proType = "1", idNumber = "";
        public String dob = "", birthdate, email = "", address = "", guarantee = "", startWorking = "", stateId = "", cityId = "";
        public String latlngLocation = "", latlngCenter = "", radiusArea = "5000", areaZoom = "12", zoomLocation = "14";
        public String summary = "", image = "", secondPhones = "", landlines = "", telegram = "", instagram = "", website = "";
        public String notifySetting = "0", sendAdSms = "true", otherServices = "", referrer = "", token = "";
        public String verifiedLevel = "2", events = Store.EVENTS;
        public String deviceToken = "", pusheToken = "", appVersion = "", androidVersion = "", installSource = "";
        public LocalDateTime created = LocalDateTime.now();
        public List<String> subServices = new ArrayList<>(), keywords = new ArrayList<>();
        public long wallet;
        public boolean blueCheck, certificateCheck, quoted;
        public List<WorkImage> workImages = new ArrayList<>();
        public List<Template> templates = new ArrayList<>();
        /** Document kind ("blue_check"/"certificate") to field name to value (text or webroot path). */
        public Map<String, Map<String, String>> docs = new HashMap<>();
        /** Document kind to status: absent = not sent, "1" = pending review, "2" = accepted. */
        public Map<String, String> docStatus = new HashMap<>();
        public List<Map<String, String>> pushQueue = new ArrayList<>();

        public String fullName() {
            return (fName + " " + lName).trim();
        }
    }

    public static final class Booking {
        public String id, providerId, customerId, subserviceId, cityId, district, address, schDate, timing;
        public String questionsJson = "", recording = "", desc = "", serviceType = "1", status = NEW;
        public String quotePrice = "", quoteType = "", quoteText = "", quoteRecording = "", finalAmount = "", roomId;
        public LocalDateTime created = LocalDateTime.now();
        public List<String> images = new ArrayList<>();
        /** Sent to this provider directly (else an open order of the area). */
        public boolean assigned, isFree, hidden, customerReviewed, rateRequestAvailable = true;
        public int otherQuotes;
    }

    public static final class Review {
        public String id, providerId, bookingId, customerId, subserviceId, comment, attributes = "", answer = "";
        public String satisfy = "1", reviewAgain = "0";
        public int rating;
        public LocalDateTime created = LocalDateTime.now();
    }

    public static final class Transaction {
        public String id, providerId, type, typeNum = "1", operation, serviceName;
        public long amount, newWallet;
        public LocalDateTime created = LocalDateTime.now();
    }

    public static final class Answer {
        public String id, text = "", image = "", voice = "", userId, adminId;
        public LocalDateTime created = LocalDateTime.now();
    }

    public static final class Ticket {
        public String id, providerId, subject, text, image = "", openType = "0", url = "";
        public boolean closed, proViewed, group;
        public LocalDateTime created = LocalDateTime.now();
        /** Newest first. */
        public List<Answer> answers = new ArrayList<>();
    }

    public static final class AdminMessage {
        public String id, providerId, title, body;
        public boolean read;
        /** Its link buttons: text, text_color, button_color, link (toppro, profile, certificate, bluecheck), target. */
        public final List<Map<String, Object>> links = new ArrayList<>();
        public LocalDateTime created = LocalDateTime.now();
    }

    public static final class Room {
        public String id, bookingId, customerId, providerId, chatMessage = "";
        public boolean open = true, showPhone = true, deleted;
        public LocalDateTime created = LocalDateTime.now();
    }

    public static final class ChatMessage {
        public String id, roomId, type, fromId, fromType, message, date, time, token, deliveryStatus;
    }

    static final String EVENTS = "{\"upload_profile_image\":0,\"upload_about_me\":0,\"get_complete_profile_gift\":0,"
            + "\"send_first_quote\":0,\"first_wallet_charge\":0,\"upload_documents\":0}";

    public final List<State> states = new ArrayList<>();
    public final List<City> cities = new ArrayList<>();
    public final List<SubService> subServices = new ArrayList<>();
    public final List<Customer> customers = new ArrayList<>();
    public final Map<String, Provider> providers = new LinkedHashMap<>();
    public final Map<String, Booking> bookings = new LinkedHashMap<>();
    public final List<Review> reviews = new ArrayList<>();
    public final List<Transaction> transactions = new ArrayList<>();
    public final List<Ticket> tickets = new ArrayList<>();
    public final List<AdminMessage> adminMessages = new ArrayList<>();
    public final Map<String, Room> rooms = new LinkedHashMap<>();
    /** Oldest first. */
    public final List<ChatMessage> chatMessages = new ArrayList<>();
    /** Records of customerReview, complaint and saveSuggestion calls (field name to value). */
    public final List<Map<String, String>> customerReviews = new ArrayList<>(), complaints = new ArrayList<>(),
            suggestions = new ArrayList<>();
    /** Files served under app/webroot/, by path relative to it. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Payments already credited ("providerId/requestId"), so a payment counts once. */
    final java.util.Set<String> paidRequests = new java.util.HashSet<>();
    /** Version splash offers; an app whose versionName is older is asked to update. */
    public String appVersionPro = "0";
    public boolean forceUpdate;
    /** splash "isReDirectMarket": false sends the update button to the web page instead of the store/target. */
    public boolean reDirectMarket = true;
    /** splash "update_target": path (under the base URL) of the APK that the in-app updater fetches; null for no target. */
    public String updateTarget = "files/provider-update.apk";
    /** providerBasicInfo "cluster_show_web_view": when set, "top up" opens this page in the browser instead of the in-app screen. */
    public String topUpWebView = "";
    /** splash "ticket_url": when set, the support tab opens this page instead of the ticket list. */
    public String ticketUrl = "";

    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, String> lastOtps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    Store() {
        seedCatalogue();
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    // ---- OTP (stands in for the SMS gateway: the code is printed as its text message) ----

    synchronized String sendOtp(String phone, String purpose) {
        String code = String.format(java.util.Locale.ROOT, "%06d", random.nextInt(1_000_000));
        otps.put(phone + "|" + purpose, code);
        lastOtps.put(phone, code);
        System.out.println("SMS to " + phone + ": your " + purpose + " code is " + code);
        return code;
    }

    /** True (and the code is used up) when {@code code} is the last one sent to phone for purpose. */
    synchronized boolean checkOtp(String phone, String purpose, String code) {
        String key = phone + "|" + purpose;
        if (code == null || !code.trim().equals(otps.get(key))) return false;
        otps.remove(key);
        return true;
    }

    /** The last code "texted" to this phone (any purpose), or null. */
    public synchronized String lastOtp(String phone) {
        return lastOtps.get(phone);
    }

    // ---- lookups ----

    public synchronized Provider provider(String id) {
        return id == null ? null : providers.get(id);
    }

    public synchronized Provider providerByPhone(String phone) {
        return providers.values().stream().filter(p -> p.phone.equals(phone)).findFirst().orElse(null);
    }

    public synchronized Customer customer(String id) {
        return customers.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    public synchronized City city(String id) {
        return cities.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    public synchronized State state(String id) {
        return states.stream().filter(s -> s.id.equals(id)).findFirst().orElse(null);
    }

    public synchronized SubService subService(String id) {
        return subServices.stream().filter(s -> s.id.equals(id)).findFirst().orElse(null);
    }

    String subServiceName(String id) {
        SubService s = subService(id);
        return s == null ? "" : s.name;
    }

    synchronized List<Booking> bookingsOf(Provider p, String status) {
        List<Booking> list = bookings.values().stream()
                .filter(b -> b.providerId.equals(p.id) && b.status.equals(status) && !b.hidden)
                .collect(Collectors.toList());
        java.util.Collections.reverse(list);
        return list;
    }

    synchronized List<Review> reviewsOf(Provider p) {
        List<Review> list = reviews.stream().filter(r -> r.providerId.equals(p.id)).collect(Collectors.toList());
        java.util.Collections.reverse(list);
        return list;
    }

    synchronized List<ChatMessage> messagesOf(String roomId) {
        return chatMessages.stream().filter(m -> m.roomId.equals(roomId)).collect(Collectors.toList());
    }

    // ---- changes ----

    /** A new provider with a fresh token and its seed data (bookings in each state, ticket, message, chat). */
    public synchronized Provider createProvider(String phone, String fName, String lName, String cityId, String subServiceCsv) {
        Provider p = new Provider();
        p.id = newId();
        p.phone = phone;
        p.fName = fName;
        p.lName = lName;
        City c = city(cityId);
        p.cityId = c == null ? "" : c.id;
        p.stateId = c == null ? "" : c.stateId;
        p.latlngCenter = c == null ? "" : c.latlng;
        p.latlngLocation = p.latlngCenter;
        for (String s : subServiceCsv == null ? new String[0] : subServiceCsv.split(","))
            if (subService(s.trim()) != null && !p.subServices.contains(s.trim())) p.subServices.add(s.trim());
        p.token = Token.issue();
        providers.put(p.id, p);
        seedProvider(p);
        return p;
    }

    /** Gives the provider a new session token and returns it. */
    public synchronized String newToken(Provider p) {
        p.token = Token.issue();
        return p.token;
    }

    synchronized Transaction addTransaction(Provider p, String type, boolean credit, long amount, String serviceName) {
        p.wallet += credit ? amount : -amount;
        Transaction t = new Transaction();
        t.id = newId();
        t.providerId = p.id;
        t.type = type;
        t.operation = credit ? "افزایش" : "کاهش";
        t.amount = amount;
        t.newWallet = p.wallet;
        t.serviceName = serviceName;
        transactions.add(t);
        return t;
    }

    /** A customer's new request for this provider (assigned) or for its area; pushes a new-job notice. */
    public synchronized Booking addBooking(String providerId, String customerId, String subserviceId, boolean assigned) {
        Provider p = provider(providerId);
        Booking b = new Booking();
        b.id = newId();
        b.providerId = providerId;
        b.customerId = customerId;
        b.subserviceId = subserviceId;
        b.assigned = assigned;
        City c = city(p.cityId);
        b.cityId = p.cityId;
        b.district = c == null || c.districts.isEmpty() ? "" : c.districts.get(Integer.parseInt(b.id) % c.districts.size());
        b.address = b.district + "، کوچه " + b.id + "<br />پلاک " + (Integer.parseInt(b.id) % 40 + 1)
                + "<br />شهر:" + (c == null ? "" : c.name);
        b.schDate = J.jalali(LocalDateTime.now().plusDays(2));
        b.timing = "۸ تا ۱۲";
        b.questionsJson = new Gson().toJson(List.of(
                J.m("questionID", "1", "questionTEXT", "متراژ محل؟", "questionANS", "۱۰۰ متر", "questionTYPE", "1", "questionCOST", "0"),
                J.m("questionID", "2", "questionTEXT", "چه زمانی؟", "questionANS", "هفته آینده", "questionTYPE", "1", "questionCOST", "0")));
        b.desc = "توضیح مشتری برای درخواست " + b.id;
        b.images.add("img/bookings/sample.png");
        bookings.put(b.id, b);
        enqueuePush(providerId, J.m("id", "b" + b.id, "title", "درخواست جدید", "message", "", "type", "3",
                "request_id", b.id, "book_status", "New"));
        return b;
    }

    /** The customer picks this provider's quote: the job starts (its chat room opens if the quote did not open it). */
    public synchronized Room customerSelects(String bookingId) {
        Booking b = bookings.get(bookingId);
        b.status = ONGOING;
        return openRoom(b);
    }

    /** The job's chat room with its customer, opened once (when the quote is sent, the app offers chat). */
    public synchronized Room openRoom(Booking b) {
        if (b.roomId != null) return rooms.get(b.roomId);
        Room r = new Room();
        r.id = newId();
        r.bookingId = b.id;
        r.customerId = b.customerId;
        r.providerId = b.providerId;
        rooms.put(r.id, r);
        b.roomId = r.id;
        return r;
    }

    /**
     * Adds a chat message to a room (fromType "provider" or "customer"); date "yyyy-MM-dd" and time
     * "HH:mm" default to now when null. Customer messages start as delivered ("1") and queue a chat push.
     */
    public synchronized ChatMessage addChatMessage(String roomId, String fromType, String type, String message,
                                                   String token, String date, String time) {
        Room r = rooms.get(roomId);
        LocalDateTime now = LocalDateTime.now();
        ChatMessage m = new ChatMessage();
        m.id = newId();
        m.roomId = roomId;
        m.fromType = fromType;
        m.fromId = "provider".equals(fromType) ? r.providerId : r.customerId;
        m.type = type;
        m.message = message;
        m.token = token == null ? "" : token;
        m.date = date == null ? J.date(now) : date;
        m.time = time == null ? J.time(now) : time;
        m.deliveryStatus = "provider".equals(fromType) ? "0" : "1";
        chatMessages.add(m);
        if (!"provider".equals(fromType))
            enqueuePush(r.providerId, J.m("id", "c" + m.id, "title", customer(r.customerId).fullName(),
                    "message", "image".equals(type) ? "تصویر" : message, "type", "chat", "mData", roomId));
        return m;
    }

    /** Queues a push item (keys of the app's RemoteMessagePOJO) for the polling endpoint. */
    public synchronized void enqueuePush(String providerId, Map<String, ?> item) {
        Map<String, String> copy = new LinkedHashMap<>();
        item.forEach((k, v) -> copy.put(k, String.valueOf(v)));
        provider(providerId).pushQueue.add(copy);
    }

    public synchronized AdminMessage addAdminMessage(String providerId, String title, String body) {
        AdminMessage m = new AdminMessage();
        m.id = newId();
        m.providerId = providerId;
        m.title = title;
        m.body = body;
        adminMessages.add(m);
        return m;
    }

    /** Review outcome for sent documents ("blue_check" or "certificate"): accepted, the badge is on. */
    public synchronized void approveDocuments(String providerId, String kind) {
        Provider p = provider(providerId);
        p.docStatus.put(kind, "2");
        if ("blue_check".equals(kind)) p.blueCheck = true;
        else p.certificateCheck = true;
    }

    /** Support's reply to a ticket (becomes the newest answer). */
    public synchronized Answer answerTicket(String ticketId, String text) {
        Ticket t = tickets.stream().filter(x -> x.id.equals(ticketId)).findFirst().orElseThrow();
        Answer a = new Answer();
        a.id = newId();
        a.text = text;
        a.userId = "1";
        a.adminId = "1";
        t.answers.add(0, a);
        t.proViewed = false;
        return a;
    }

    /** Stores an uploaded file under app/webroot/ and returns its relative path. */
    synchronized String putFile(String dir, Request.FilePart f) {
        String name = f.fileName == null ? "" : f.fileName;
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 && name.length() - dot <= 5 ? name.substring(dot).toLowerCase() : ".bin";
        String rel = dir + "/" + newId() + ext;
        files.put(rel, f.bytes);
        return rel;
    }

    // ---- seed ----

    private void seedCatalogue() {
        String[][] st = {{"1", "تهران"}, {"2", "اصفهان"}, {"3", "فارس"}};
        for (String[] s : st) {
            State x = new State();
            x.id = s[0];
            x.name = s[1];
            states.add(x);
        }
        String[][] ct = {{"1", "1", "تهران", "35.6892,51.3890", "021", "ونک,تجریش,نارمک"},
                {"2", "1", "شهریار", "35.6596,51.0592", "021", "مرکز شهر"},
                {"3", "2", "اصفهان", "32.6546,51.6680", "031", "جلفا,چهارباغ"},
                {"4", "2", "کاشان", "33.9850,51.4100", "031", "مرکز شهر"},
                {"5", "3", "شیراز", "29.5918,52.5837", "071", "معالی آباد,قصردشت"}};
        for (String[] c : ct) {
            City x = new City();
            x.id = c[0];
            x.stateId = c[1];
            x.name = c[2];
            x.latlng = c[3];
            x.phoneCode = c[4];
            x.districts.addAll(Arrays.asList(c[5].split(",")));
            cities.add(x);
        }
        Object[][] ss = {{"1", "نظافت منزل", "1", "نظافت,خانه", 800000L, 2500000L},
                {"2", "شستشوی مبل", "1", "مبل,فرش", 500000L, 1500000L},
                {"3", "لوله کشی", "2", "لوله,آب", 300000L, 2000000L},
                {"4", "برق کاری", "2", "برق,سیم کشی", 300000L, 1800000L},
                {"5", "تعمیر کولر", "2,3", "کولر,سرمایش", 400000L, 2500000L},
                {"6", "اسباب کشی", "3", "باربری,اثاث", 1500000L, 6000000L}};
        for (Object[] s : ss) {
            SubService x = new SubService();
            x.id = (String) s[0];
            x.name = (String) s[1];
            x.serviceIds.addAll(Arrays.asList(((String) s[2]).split(",")));
            x.tags.addAll(Arrays.asList(((String) s[3]).split(",")));
            x.logo = "img/services/" + x.id + ".png";
            x.priceMin = (Long) s[4];
            x.priceMax = (Long) s[5];
            subServices.add(x);
            files.put(x.logo, PNG);
        }
        String[][] cu = {{"1", "مریم", "احمدی", "09120000001"}, {"2", "علی", "رضایی", "09120000002"},
                {"3", "سارا", "کریمی", "09120000003"}};
        for (String[] c : cu) {
            Customer x = new Customer();
            x.id = c[0];
            x.fName = c[1];
            x.lName = c[2];
            x.phone = c[3];
            customers.add(x);
        }
        for (String f : new String[]{"img/bookings/sample.png", "img/common/customer-rate.png", "img/samples/profile-1.png",
                "img/samples/profile-2.png", "img/samples/id-card.png", "img/samples/certificate.png", "img/banners/support.png"})
            files.put(f, PNG);
    }

    private void seedProvider(Provider p) {
        String sub = p.subServices.isEmpty() ? "1" : p.subServices.get(0);
        p.wallet = 0;
        addTransaction(p, "هدیه ثبت نام", true, 50000, null);
        addBooking(p.id, "1", sub, true);
        addBooking(p.id, "2", sub, true);
        addBooking(p.id, "3", sub, false);
        p.pushQueue.clear();

        Booking q = addBooking(p.id, "2", sub, true);
        q.status = QUOTED;
        q.quotePrice = "15000000";
        q.quoteType = "1";
        q.quoteText = "سلام، با کیفیت کامل انجام می شود.";
        q.otherQuotes = 2;

        Booking o = addBooking(p.id, "1", sub, true);
        o.status = QUOTED;
        o.quotePrice = "12000000";
        o.quoteType = "1";
        o.quoteText = "در خدمت هستم.";
        Room room = customerSelects(o.id);
        addChatMessage(room.id, "customer", "text", "سلام، چه ساعتی تشریف می آورید؟", null, null, null);
        addChatMessage(room.id, "provider", "text", "سلام، ساعت ۹ صبح.", "seedtoken1", null, null).deliveryStatus = "2";
        addChatMessage(room.id, "customer", "text", "ممنون، منتظرم.", null, null, null);

        int[] ratings = {5, 3};
        for (int i = 0; i < 2; i++) {
            Booking c = addBooking(p.id, String.valueOf(i + 2), sub, true);
            c.status = CLOSED;
            c.quotePrice = "9000000";
            c.quoteType = "1";
            c.finalAmount = "9000000";
            c.created = LocalDateTime.now().minusDays(10 + i);
            Review r = new Review();
            r.id = newId();
            r.providerId = p.id;
            r.bookingId = c.id;
            r.customerId = c.customerId;
            r.subserviceId = sub;
            r.rating = ratings[i];
            r.comment = i == 0 ? "عالی و به موقع" : "کار خوب بود ولی دیر رسیدند";
            r.attributes = i == 0 ? "خوش برخورد، وقت شناس" : "";
            r.satisfy = i == 0 ? "1" : "0";
            r.reviewAgain = i == 0 ? "0" : "1";
            r.created = c.created.plusDays(1);
            reviews.add(r);
        }
        p.pushQueue.clear();

        Ticket t = new Ticket();
        t.id = newId();
        t.providerId = p.id;
        t.group = true;
        t.subject = "به جمع متخصصان خوش آمدید";
        t.text = "راهنمای شروع کار در برنامه";
        t.proViewed = true;
        tickets.add(t);
        answerTicket(t.id, "برای دریافت کار بیشتر، پروفایل خود را کامل کنید.");

        addAdminMessage(p.id, "خوش آمدید", "حساب شما ساخته شد. برای شروع، پروفایل خود را کامل کنید.").links.add(Map.of(
                "text", "تکمیل پروفایل", "text_color", "#FFFFFF", "button_color", "#1E88E5", "link", "profile"));
    }
}
