// Stand-in for the app's backend: support tickets (own and group), support info and banners, admin notifications.
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubs.backend.J.l;
import static stubs.backend.J.m;

final class SupportApi {
    private SupportApi() {
    }

    static void register(Map<String, BackendServer.Api> routes) {
        routes.put("getTickets", r -> tickets(r, false));
        routes.put("getTicketsGroup", r -> tickets(r, true));
        routes.put("getTicketDetails2", SupportApi::ticketDetail);
        routes.put("saveTicket", SupportApi::saveTicket);
        routes.put("technicalSupportInfo", SupportApi::supportInfo);
        routes.put("supportBanners", r -> m("data", l(banner("support-1", "پشتیبانی ۸ تا ۲۰", "سوال دارید؟ تیکت بزنید"))));
        routes.put("v2/notifications", SupportApi::notifications);
        routes.put("v2/notifications/{id}", SupportApi::notification);
    }

    static Map<String, Object> banner(String id, String title, String description) {
        return m("id", id, "bannerType", "text", "title", title, "description", description, "imageUrl", "img/banners/support.png",
                "textColor", "#FFFFFF", "backgroundColor", "#00897B", "buttonColor", "#FFFFFF",
                "buttonTextColor", "#00897B", "clickTarget", m("type", "tab", "data", "support"), "cancelAble", true,
                "shakeTitle", false, "showButtonArrow", false);
    }

    private static Map<String, Object> tickets(Request r, boolean group) {
        List<Store.Ticket> own = r.store.tickets.stream().filter(t -> t.providerId.equals(r.provider.id) && t.group == group)
                .collect(Collectors.toList());
        java.util.Collections.reverse(own);
        List<Object> list = new ArrayList<>();
        for (Store.Ticket t : own)
            list.add(m("id", t.id, "subject", t.subject, "text", t.text, "image", t.image, "created", J.date(t.created),
                    "pro_viewed", t.proViewed, "closed", t.closed, "open_type", t.openType, "url", t.url));
        return m("data", m("tickets_banner_back", group ? "border" : "", "tickets_title", group ? "پیام های گروهی" : "تیکت های من",
                "text", "پاسخ تیکت ها در ساعات کاری داده می شود", "count", group ? Math.min(3, list.size()) : list.size(),
                "tickets", list));
    }

    private static Store.Ticket ticket(Request r, String id) {
        return r.store.tickets.stream().filter(t -> t.id.equals(id) && t.providerId.equals(r.provider.id)).findFirst()
                .orElseThrow(() -> Request.fail("تیکت یافت نشد"));
    }

    private static Map<String, Object> chat(Request r, Store.Ticket t) {
        List<Object> answers = new ArrayList<>();
        for (Store.Answer a : t.answers)
            answers.add(m("created", J.dateTime(a.created), "image", r.webroot(a.image), "user_id", a.userId,
                    "admin_id", a.adminId, "voice", r.webroot(a.voice), "text", a.text, "text_type", false));
        return m("data", m("ticket", m("title", t.subject, "text", t.text, "date", J.date(t.created),
                "ticket_image", r.webroot(t.image), "user_id", t.providerId, "user_image", r.provider.image,
                "question_closed", t.closed || t.group, "Answers", answers,
                "links", l(m("text", "سوالات متداول", "text_color", "#FFFFFF", "button_color", "#1E88E5",
                        "link", r.base() + "homes/faq")))));
    }

    private static Map<String, Object> ticketDetail(Request r) {
        Store.Ticket t = ticket(r, r.need("ticket_id"));
        t.proViewed = true;
        return chat(r, t);
    }

    /** parent_id "0" opens a ticket; otherwise the text/image is the provider's reply (answers newest first). */
    private static Map<String, Object> saveTicket(Request r) {
        Request.FilePart image = r.files.get("image");
        String image_ = image == null || image.bytes.length == 0 ? "" : r.store.putFile("img/tickets/" + r.provider.id, image);
        String parent = r.s("parent_id");
        if (parent.isEmpty() || "0".equals(parent)) {
            Store.Ticket t = new Store.Ticket();
            t.id = r.store.newId();
            t.providerId = r.provider.id;
            t.subject = r.need("subject");
            t.text = r.s("text");
            if (t.text.isBlank() && image_.isEmpty()) throw Request.fail("متن تیکت را بنویسید");
            t.image = image_;
            t.proViewed = true;
            r.store.tickets.add(t);
            Map<String, Object> out = chat(r, t);
            out.put("mesg", "تیکت شما ثبت شد. پاسخ آن به زودی داده می شود.");
            return out;
        }
        Store.Ticket t = ticket(r, parent);
        if (t.closed || t.group) throw Request.fail("این تیکت بسته شده است");
        if (r.s("text").isBlank() && image_.isEmpty()) throw Request.fail("متن پیام را بنویسید");
        Store.Answer a = new Store.Answer();
        a.id = r.store.newId();
        a.text = r.s("text");
        a.image = image_;
        a.userId = r.provider.id;
        a.adminId = "0";
        t.answers.add(0, a);
        t.proViewed = true;
        return chat(r, t);
    }

    private static Map<String, Object> supportInfo(Request r) {
        return m("banner", banner("support-info", "راهنمای پشتیبانی", "قبل از تیکت، سوالات متداول را ببینید"),
                "data", l(m("subject", "مشکل در پرداخت", "first_ticket", true, "ticketable", true, "warn_message", "",
                                "faqs", l(), "media", l()),
                        m("subject", "ارسال پیشنهاد", "first_ticket", false, "ticketable", true,
                                "warn_message", "ابتدا راهنما را ببینید",
                                "faqs", l(m("question", "هزینه ارسال پیشنهاد چقدر است؟",
                                        "answer", "برای هر پیشنهاد " + Store.QUOTE_FEE + " تومان از کیف پول کم می شود.", "link", "")),
                                "media", l(m("hint", "آموزش ارسال پیشنهاد", "thumb", "img/samples/profile-1.png",
                                        "link", r.base() + "homes/help-quote")))));
    }

    private static List<Store.AdminMessage> messages(Request r) {
        List<Store.AdminMessage> list = r.store.adminMessages.stream().filter(x -> x.providerId.equals(r.provider.id))
                .collect(Collectors.toList());
        java.util.Collections.reverse(list);
        return list;
    }

    private static Map<String, Object> notifications(Request r) {
        List<Store.AdminMessage> all = messages(r);
        int page = r.page();
        List<Object> list = new ArrayList<>();
        for (Store.AdminMessage x : J.page(all, page))
            list.add(m("id", x.id, "title", x.title, "body", x.body, "read_status", x.read, "created_at", J.date(x.created)));
        int pages = J.pageCount(all);
        return m("data", m("unread_notifications_count", (int) all.stream().filter(x -> !x.read).count(), "page_count", pages,
                "meta", m("total_pages", pages, "current_page", page, "total_items", all.size(), "items_per_page", J.PAGE_SIZE),
                "notifications", list));
    }

    /** One admin message; opening it marks it read. */
    private static Map<String, Object> notification(Request r) {
        Store.AdminMessage x = messages(r).stream().filter(v -> v.id.equals(r.pathArg)).findFirst()
                .orElseThrow(() -> Request.fail("پیام یافت نشد"));
        x.read = true;
        return m("data", m("notifications", m("id", x.id, "title", x.title, "body", x.body, "read_status", "1",
                "created_at", J.date(x.created), "links", x.links)));
    }
}
