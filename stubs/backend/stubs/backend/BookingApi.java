// Stand-in for the app's backend: jobs (new -> quoted -> ongoing -> closed), quotes and templates, and what the provider says about customers.
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.backend.J.l;
import static stubs.backend.J.m;

final class BookingApi {
    private BookingApi() {
    }

    static void register(Map<String, BackendServer.Api> routes) {
        routes.put("comingJobsV2", BookingApi::comingJobs);
        routes.put("quoteBriefBookingV2", r -> briefList(r, Store.QUOTED));
        routes.put("openBriefBookingV4", r -> briefList(r, Store.ONGOING));
        routes.put("closeBriefBookingV3", r -> briefList(r, Store.CLOSED));
        routes.put("bookingDetail", BookingApi::detail);
        routes.put("bookingInfo", BookingApi::detail);
        routes.put("omitFromOngoingList", BookingApi::hide);
        routes.put("makePayment", BookingApi::finish);
        routes.put("getQuoteInfo", BookingApi::quoteInfo);
        routes.put("msgTemplate", BookingApi::templates);
        routes.put("deleteTemplate", BookingApi::deleteTemplate);
        routes.put("saveQuote3", BookingApi::saveQuote);
        routes.put("limitNotifCustomer", BookingApi::askForReview);
        routes.put("customerReviewList", r -> m("data", l("خوش برخورد", "پرداخت به موقع", "آدرس دقیق", "همکاری خوب")));
        routes.put("customerReview", BookingApi::reviewCustomer);
        routes.put("complaint", BookingApi::complaint);
        routes.put("saveSuggestion", BookingApi::suggestion);
    }

    /** The provider's own booking with this id, else a "0" answer. */
    static Store.Booking booking(Request r, String id) {
        Store.Booking b = r.store.bookings.get(id);
        if (b == null || !b.providerId.equals(r.provider.id)) throw Request.fail("درخواست یافت نشد");
        return b;
    }

    static String statusLabel(String status) {
        return switch (status) {
            case Store.NEW -> "درخواست جدید";
            case Store.QUOTED -> "در انتظار انتخاب مشتری";
            case Store.ONGOING -> "در حال انجام";
            default -> "پایان یافته";
        };
    }

    static String statusColor(String status) {
        return switch (status) {
            case Store.NEW -> "#8E24AA";
            case Store.QUOTED -> "#FFA000";
            case Store.ONGOING -> "#1E88E5";
            default -> "#43A047";
        };
    }

    /** Customer details are shown once the customer has picked this provider. */
    private static boolean selected(Store.Booking b) {
        return Store.ONGOING.equals(b.status) || Store.CLOSED.equals(b.status);
    }

    private static boolean reviewed(Request r, Store.Booking b) {
        return r.store.reviews.stream().anyMatch(x -> x.bookingId.equals(b.id));
    }

    private static Map<String, Object> comingJobs(Request r) {
        List<Object> assigned = new ArrayList<>(), open = new ArrayList<>();
        for (Store.Booking b : r.store.bookingsOf(r.provider, Store.NEW)) {
            Map<String, Object> job = m("bookingID", b.id, "data_type", b.assigned ? "assigned" : "not_assign",
                    "subserviceName", r.store.subServiceName(b.subserviceId),
                    "customerFullName", r.store.customer(b.customerId).fullName(), "schDate", b.schDate,
                    "district", b.district, "label", b.assigned ? "درخواست مستقیم" : "سفارش باز", "remaining_time_text", "۲ روز");
            (b.assigned ? assigned : open).add(job);
        }
        // Too little credit for a quote: a wallet banner goes in as the second row of the list.
        boolean lowCredit = r.provider.wallet < Store.QUOTE_FEE;
        if (lowCredit) r.store.files.putIfAbsent("img/banners/wallet.png", Store.PNG);
        return m("response", "1", "data", m("assigned", assigned, "notAssigned", open,
                "banner_image", lowCredit ? "img/banners/wallet.png" : "", "banner_index", 1,
                "banner_target", lowCredit ? m("type", "intent", "data", "com.selvivio.provider.activities.IncreaseCreditActivity") : null));
    }

    private static Map<String, Object> briefList(Request r, String status) {
        List<Store.Booking> all = r.store.bookingsOf(r.provider, status);
        List<Object> list = new ArrayList<>();
        for (Store.Booking b : J.page(all, r.page())) {
            Store.Customer c = r.store.customer(b.customerId);
            boolean askable = b.rateRequestAvailable && !reviewed(r, b);
            // A closed job the customer has not rated yet offers the "ask for a rating" button as its label.
            String label = !Store.CLOSED.equals(b.status) ? statusLabel(b.status) : askable ? "درخواست نظر"
                    : reviewed(r, b) ? "نظر ثبت شده" : "درخواست نظر ارسال شد";
            list.add(m("bookingID", b.id, "bookStatus", b.status, "bookStatusLabel", label,
                    "bookStatusText", statusLabel(b.status), "bookStatusColor", statusColor(b.status),
                    "book_status_color", statusColor(b.status), "subserviceName", r.store.subServiceName(b.subserviceId),
                    "customerName", selected(b) ? c.fullName() : "", "customerPhone", selected(b) ? c.phone : "0",
                    "district", b.district, "schDate", b.schDate,
                    "rate_request_is_available", askable));
        }
        return m("page_count", String.valueOf(J.pageCount(all)), "data", list);
    }

    private static Map<String, Object> detail(Request r) {
        Store.Booking b = booking(r, r.need("request_id"));
        Store.Customer c = r.store.customer(b.customerId);
        Store.City city = r.store.city(b.cityId);
        Store.Review review = r.store.reviews.stream().filter(x -> x.bookingId.equals(b.id)).findFirst().orElse(null);
        Map<String, Object> data = m("booking_id", b.id, "customer_id", b.customerId,
                "customer_full_name", c.fullName(), "customer_phone", selected(b) ? c.phone : "",
                "booking_mAddressID", b.address, "numberOfContribution", String.valueOf(b.otherQuotes),
                "remaining_time", "۲ روز", "is_free", b.isFree, "quoteAmountProText", b.isFree ? "رایگان" : Store.QUOTE_FEE + " تومان",
                "second_quote_amount_pro_text", b.isFree ? Store.QUOTE_FEE + " تومان" : "",
                "images", b.images, "additional_desc", b.desc, "booking_mRecording", b.recording, "timing", b.timing,
                "subservice_name", r.store.subServiceName(b.subserviceId), "service_name", r.store.subServiceName(b.subserviceId),
                "subservice_id", b.subserviceId, "booking_question_json", b.questionsJson,
                "show_button", Store.NEW.equals(b.status) && !b.hidden,
                "message_button", Store.NEW.equals(b.status) ? "ارسال پیشنهاد" : statusLabel(b.status),
                "booking_custom_book_status", "0", "book_status_text", statusLabel(b.status),
                "booking_quote_amount", b.quotePrice, "quote_recording", b.quoteRecording, "booking_quote_message", b.quoteText,
                "booking_amount", b.finalAmount, "customer_review", b.customerReviewed,
                "rate_request_is_available", b.rateRequestAvailable && review == null,
                "review", review == null ? m("answer", "", "attributes", "", "comment", "")
                        : m("rating", (float) review.rating, "answer", review.answer, "attributes", review.attributes,
                        "comment", review.comment),
                "room_id", b.roomId, "locale_name", city == null ? "" : city.name,
                "booking_created", J.jalali(b.created), "service_type_selection", b.serviceType);
        if (b.hidden) return m("response", "3", "mesg", "این درخواست از لیست شما حذف شده است", "data", data);
        return m("response", "1", "data", data);
    }

    private static Map<String, Object> hide(Request r) {
        Store.Booking b = booking(r, r.need("booking_id"));
        if (!Store.ONGOING.equals(b.status)) throw Request.fail("فقط کارهای در حال انجام را می توان پنهان کرد");
        b.hidden = true;
        return m("mesg", "از لیست حذف شد");
    }

    /** Records the final cost and closes the job. */
    private static Map<String, Object> finish(Request r) {
        Store.Booking b = booking(r, r.need("request_id"));
        if (!Store.ONGOING.equals(b.status)) throw Request.fail("این کار در حال انجام نیست");
        String amount = r.s("amount").trim();
        if (!amount.matches("\\d+(\\.\\d+)?")) throw Request.fail("مبلغ معتبر نیست");
        b.finalAmount = amount;
        b.status = Store.CLOSED;
        return m("mesg", "پایان کار ثبت شد");
    }

    private static List<Object> templateList(Store.Provider p) {
        List<Object> list = new ArrayList<>();
        p.templates.forEach(t -> list.add(m("id", t.id, "body", t.body)));
        return list;
    }

    private static Map<String, Object> quoteInfo(Request r) {
        Store.Booking b = booking(r, r.need("request_id"));
        Store.SubService s = r.store.subService(b.subserviceId);
        long min = s.priceMin, max = s.priceMax, span = max - min;
        return m("data", templateList(r.provider), "price_label", "قیمت های معمول " + s.name + " (تومان)",
                "prices", m("min", String.valueOf(min), "max", String.valueOf(max),
                        "avg_from", String.valueOf(min + span / 4), "avg_to", String.valueOf(max - span / 4)));
    }

    private static Map<String, Object> templates(Request r) {
        return m("data", templateList(r.provider));
    }

    private static Map<String, Object> deleteTemplate(Request r) {
        String id = r.need("id");
        if (!r.provider.templates.removeIf(t -> t.id.equals(id))) throw Request.fail("متن یافت نشد");
        return m("mesg", "متن حذف شد");
    }

    /** Charges QUOTE_FEE (free requests cost nothing); answers "2" on low credit, "3" when the job no longer takes quotes. */
    private static Map<String, Object> saveQuote(Request r) {
        Store.Provider p = r.provider;
        Store.Booking b = booking(r, r.need("booking_id"));
        if (!Store.NEW.equals(b.status) || b.hidden)
            return m("response", "3", "mesg", "این درخواست دیگر پیشنهاد نمی پذیرد");
        String type = r.need("quote_type");
        if (!type.matches("[0-6]")) throw Request.fail("نوع قیمت معتبر نیست");
        String price = r.s("quotes").trim();
        if (!price.matches("\\d+(\\.\\d+)?") || (!"0".equals(type) && Double.parseDouble(price) <= 0))
            throw Request.fail("قیمت معتبر نیست");
        if (!b.isFree && p.wallet < Store.QUOTE_FEE)
            return m("response", "2", "mesg", "اعتبار کیف پول شما کافی نیست. برای ارسال پیشنهاد، کیف پول را شارژ کنید.");
        if (!b.isFree) r.store.addTransaction(p, "ارسال پیشنهاد", false, Store.QUOTE_FEE, r.store.subServiceName(b.subserviceId));
        b.quotePrice = price;
        b.quoteType = type;
        b.quoteText = r.s("template");
        Request.FilePart audio = r.files.containsKey("mRecording") ? r.files.get("mRecording") : r.files.get("image");
        if (audio != null && audio.bytes.length > 0) b.quoteRecording = r.store.putFile("audio/quotes/" + p.id, audio);
        b.status = Store.QUOTED;
        r.store.openRoom(b);
        String text = b.quoteText.trim();
        if (!text.isEmpty() && p.templates.stream().noneMatch(t -> t.body.equals(text))) {
            Store.Template t = new Store.Template();
            t.id = r.store.newId();
            t.body = text;
            p.templates.add(t);
        }
        boolean first = !p.quoted;
        p.quoted = true;
        return m("response", "1", "mesg", "پیشنهاد شما ارسال شد", "first_quote_status", first ? "1" : "0");
    }

    private static Map<String, Object> askForReview(Request r) {
        Store.Booking b = booking(r, r.need("request_id"));
        if (!Store.CLOSED.equals(b.status)) throw Request.fail("این کار هنوز تمام نشده است");
        if (!b.rateRequestAvailable || reviewed(r, b)) throw Request.fail("درخواست نظر قبلا ارسال شده است");
        b.rateRequestAvailable = false;
        return m("response", "1", "mesg", "درخواست ثبت نظر برای مشتری ارسال شد", "text", "درخواست نظر ارسال شد");
    }

    /** Takes the customer from customer_id, which must be the booking's customer. */
    private static Map<String, Object> reviewCustomer(Request r) {
        Store.Booking b = booking(r, r.need("booking_id"));
        if (!b.customerId.equals(r.need("customer_id"))) throw Request.fail("مشتری این درخواست یافت نشد");
        if (!selected(b)) throw Request.fail("این مشتری هنوز شما را انتخاب نکرده است");
        if (b.customerReviewed) throw Request.fail("نظر شما قبلا ثبت شده است");
        b.customerReviewed = true;
        r.store.customerReviews.add(Map.of("provider_id", r.provider.id, "booking_id", b.id, "customer_id", b.customerId,
                "satisfy", r.s("satisfy"), "customer_review", r.s("customer_review")));
        return m("mesg", "نظر شما ثبت شد");
    }

    private static Map<String, Object> complaint(Request r) {
        Store.Booking b = booking(r, r.need("booking_id"));
        if (!b.customerId.equals(r.need("customer_id"))) throw Request.fail("مشتری این درخواست یافت نشد");
        r.store.complaints.add(Map.of("provider_id", r.provider.id, "booking_id", b.id, "customer_id", b.customerId,
                "text", r.need("text")));
        return m("mesg", "گزارش شما ثبت شد");
    }

    private static Map<String, Object> suggestion(Request r) {
        String text = r.need("text");
        r.store.suggestions.add(Map.of("provider_id", r.provider.id, "subservice_id", r.s("subservice_id"), "text", text));
        return m("response", "1", "mesg", "پیشنهاد شما ثبت شد");
    }
}
