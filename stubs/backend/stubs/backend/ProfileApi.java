// Stand-in for the app's backend: provider profile, level, contact, location, services and scores, work images (editProviderInfo and friends).
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.OptionalDouble;
import java.util.Set;

import static stubs.backend.J.l;
import static stubs.backend.J.m;

final class ProfileApi {
    static final int WORK_IMAGE_LIMIT = 10;

    private ProfileApi() {
    }

    static void register(Map<String, BackendServer.Api> routes) {
        routes.put("providerInfoV2", ProfileApi::profilePage);
        routes.put("getProProfileLevelData", ProfileApi::levelData);
        routes.put("providerBasicInfo", ProfileApi::basicInfo);
        routes.put("providerContactInfo", ProfileApi::contactInfo);
        routes.put("editProviderInfo", ProfileApi::edit);
        routes.put("providerService", ProfileApi::services);
        routes.put("subList", ProfileApi::subList);
        routes.put("subserviceScore", ProfileApi::subServiceScore);
        routes.put("deleteSubservice", ProfileApi::deleteSubService);
        routes.put("providerLocation", ProfileApi::location);
        routes.put("aboutProfile", ProfileApi::aboutMe);
        routes.put("imageProfile", ProfileApi::profileImage);
        routes.put("providerJobInfo", ProfileApi::jobInfo);
        routes.put("imageWorks", ProfileApi::workImages);
        routes.put("saveImage", ProfileApi::saveWorkImage);
        routes.put("deleteImage", ProfileApi::deleteWorkImage);
    }

    // ---- derived profile facts ----

    static boolean jobInfoDone(Store.Provider p) {
        return !p.fName.isEmpty() && !p.lName.isEmpty() && !p.dob.isEmpty() && !p.address.isEmpty();
    }

    /** 1 + number of completed parts (image, about me, reviews, job info, work images): "1".."6". */
    static int level(Store store, Store.Provider p) {
        boolean[] done = {!p.image.isEmpty(), !p.summary.isEmpty(), !store.reviewsOf(p).isEmpty(), jobInfoDone(p),
                !p.workImages.isEmpty()};
        int n = 1;
        for (boolean d : done) if (d) n++;
        return n;
    }

    static OptionalDouble rating(List<Store.Review> reviews) {
        return reviews.stream().mapToInt(x -> x.rating).average();
    }

    /** The service radius (kept in metres for the map) as the profile shows it, in km. */
    static String km(String metres) {
        String s = oneDecimal(J.toLong(metres, 0) / 1000.0);
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    static String oneDecimal(double d) {
        return String.valueOf(Math.round(d * 10) / 10.0);
    }

    /** Average rating of the provider's reviews for one sub-service, "" when there is none. */
    static String score(Store store, Store.Provider p, String subId) {
        OptionalDouble avg = rating(store.reviewsOf(p).stream().filter(x -> subId.equals(x.subserviceId)).toList());
        return avg.isPresent() ? oneDecimal(avg.getAsDouble()) : "";
    }

    static boolean isTop(Store store, Store.Provider p, String subId) {
        String s = score(store, p, subId);
        return p.blueCheck && !s.isEmpty() && Double.parseDouble(s) >= 4.5;
    }

    static Map<String, Object> verificationBadge(Store.Provider p) {
        boolean done = "6".equals(p.verifiedLevel);
        return m("title", "احراز هویت", "status_label", done ? "تایید شده" : "تایید نشده", "status_color", done ? "#2E7D32" : "#C62828");
    }

    /** One slide per part of the profile still missing, each naming the screen that completes it. */
    static List<Object> sliders(Store s, Store.Provider p) {
        List<Object> list = new ArrayList<>();
        if (p.image.isEmpty()) list.add(slide("عکس پروفایل", "مشتری ها به متخصص با عکس بیشتر اعتماد می کنند", "image", "افزودن عکس"));
        if (p.summary.isEmpty()) list.add(slide("درباره من", "خودتان و تخصص تان را به مشتری معرفی کنید", "about", "نوشتن"));
        if (s.reviewsOf(p).isEmpty()) list.add(slide("نظر مشتریان", "از مشتریان قبلی خود نظر بگیرید", "review", "درخواست نظر"));
        if (!jobInfoDone(p)) list.add(slide("اطلاعات شغلی", "اطلاعات شغلی خود را کامل کنید", "jobInfo", "تکمیل"));
        if (p.workImages.isEmpty()) list.add(slide("نمونه کار", "عکس کارهای قبلی خود را بگذارید", "resume", "افزودن"));
        if (!p.blueCheck) list.add(slide("نماد آبی", "با ارسال مدارک، نماد آبی بگیرید", "document", "ارسال مدارک"));
        return list;
    }

    private static Map<String, Object> slide(String title, String text, String action, String button) {
        return m("title", title, "text", text, "action", action, "text_button", button);
    }

    // ---- calls ----

    private static Map<String, Object> profilePage(Request r) {
        Store.Provider p = r.provider;
        Store s = r.store;
        List<Store.Review> reviews = s.reviewsOf(p);
        OptionalDouble avg = rating(reviews);
        long satisfied = reviews.stream().filter(x -> "1".equals(x.satisfy)).count();
        int satisfyPercent = reviews.isEmpty() ? 0 : (int) (100 * satisfied / reviews.size());
        int level = level(s, p);
        boolean top = p.subServices.stream().anyMatch(id -> isTop(s, p, id));
        List<Object> resume = new ArrayList<>();
        // A preview for the profile's two sample cards: the first two work images.
        p.workImages.stream().limit(2).forEach(w -> resume.add(m("id", w.id, "image", w.image)));
        List<Object> badges = new ArrayList<>();
        if (p.blueCheck) badges.add(m("title", "نماد آبی", "background_color", "#E3F2FD", "text_color", "#1565C0"));
        if (p.certificateCheck) badges.add(m("title", "مدرک فنی", "background_color", "#E8F5E9", "text_color", "#2E7D32"));
        if (top) badges.add(m("title", "متخصص برتر", "background_color", "#FFF8E1", "text_color", "#FF8F00"));
        String charge = s.transactions.stream().filter(t -> t.providerId.equals(p.id) && "کیف پول".equals(t.type))
                .map(t -> String.valueOf(t.amount)).findFirst().orElse("");
        long bookings = s.bookings.values().stream().filter(b -> b.providerId.equals(p.id) && Store.CLOSED.equals(b.status)).count();
        String certStatus = p.certificateCheck ? "تایید شده" : "1".equals(p.docStatus.get("certificate")) ? "در حال بررسی" : "ارسال نشده";
        Store.Review last = reviews.isEmpty() ? null : reviews.get(0);
        Map<String, Object> data = m("full_name", p.fullName(), "company_name", p.company, "image_profile", p.image,
                "resume_images", resume,
                "sliders", sliders(s, p),
                "certificates_list", badges, "top_pro", top, "top_pro_percent", top ? "<b>شما متخصص برتر هستید</b>" : "",
                "has_clearance", false, "pre_review_status", reviews.size() < 5,
                "pre_review_text", "نظر خود را درباره کار من ثبت کنید: " + r.base() + "homes/provider?id=" + p.id,
                "has_review", !reviews.isEmpty(),
                "adv_namad_1", "پرداخت امن", "adv_namad_2", "پشتیبانی", "adv_namad_3", "ضمانت کیفیت", "adv_namad_4", "مشتری واقعی",
                "provider_gift_status", "0", "first_wallet_charge_status", charge.isEmpty() ? "0" : "1",
                "first_wallet_charge_amount", charge,
                "blue_check", p.blueCheck, "certificate_check_new", p.certificateCheck ? "1" : "0",
                "certificate", m("title", "مدرک فنی", "status_label", certStatus, "status_color", p.certificateCheck ? "#2E7D32" : "#757575"),
                "judiciary", verificationBadge(p),
                "business_summary", p.summary, "has_business_summary", !p.summary.isEmpty(),
                "profile_level_number", String.valueOf(level), "profile_level_text", "سطح " + level,
                "profile_level_number_text", level + " از 6", "profile_level_left_text", (6 - level) + " مرحله مانده",
                "notify_setting", p.notifySetting, "send_ad_sms", Boolean.parseBoolean(p.sendAdSms),
                "old_customer_review", m("text", "نظر مشتریان قبلی خود را بگیرید", "button", "دریافت نظر"),
                "radius_area", km(p.radiusArea),
                "provider_rate", avg.isPresent() ? oneDecimal(avg.getAsDouble()) : "",
                "color", avg.isPresent() && avg.getAsDouble() >= 4 ? "#2E7D32" : "#F9A825",
                "review_count", String.valueOf(reviews.size()), "provider_review_count", String.valueOf(reviews.size()),
                "old_review_count", "0", "bookings_count", String.valueOf(bookings),
                "provider_satisfy_percent", String.valueOf(satisfyPercent),
                "provider_unsatisfy_percent", String.valueOf(reviews.isEmpty() ? 0 : 100 - satisfyPercent),
                "provider_image", !p.image.isEmpty(), "old_review", !reviews.isEmpty(),
                "review", last == null ? null : m("customer_name", s.customer(last.customerId).fullName(),
                        "created", J.jalali(last.created), "rate", String.valueOf(last.rating), "comment", last.comment),
                "pro_type", p.proType, "service_count", String.valueOf(p.subServices.size()),
                "phone", p.phone, "id_number", p.idNumber, "wallet", String.valueOf(p.wallet), "created", J.jalali(p.created),
                "start_working", p.startWorking, "executive_guarantee", p.guarantee);
        return m("status", "1", "data", data);
    }

    private static Map<String, Object> levelData(Request r) {
        Store.Provider p = r.provider;
        int level = level(r.store, p);
        Map<String, Object> profileTarget = m("type", "tab", "data", "profile");
        return m("data", m("level_number", String.valueOf(level), "text_level", "سطح " + level + " از 6",
                "provider_image", !p.image.isEmpty(), "business_summary", !p.summary.isEmpty(),
                "review", !r.store.reviewsOf(p).isEmpty(), "job_info", jobInfoDone(p), "resume_image", !p.workImages.isEmpty(),
                "image_banner", "", "banner", profileTarget,
                "coming_jobs_banner", level < 6 ? m("id", "complete-profile-" + level, "bannerType", "text",
                        "title", "پروفایل خود را کامل کنید", "description", "پروفایل کامل، کار بیشتر",
                        "textColor", "#FFFFFF", "backgroundColor", "#1E88E5", "buttonText", "تکمیل پروفایل",
                        "buttonColor", "#FFFFFF", "buttonTextColor", "#1E88E5", "clickTarget", profileTarget,
                        "cancelAble", true, "shakeTitle", false, "showButtonArrow", true) : null,
                "top_pro_popup", topProPopUp(r)));
    }

    /** Once a provider is top in a sub-service: the month's top-pro popup ("created" is its key), else null. */
    private static Map<String, Object> topProPopUp(Request r) {
        Store.Provider p = r.provider;
        if (p.subServices.stream().noneMatch(id -> isTop(r.store, p, id))) return null;
        return m("created", "top-pro-" + java.time.YearMonth.now(), "title", "<b>شما متخصص برتر شدید</b>",
                "description", "نشان متخصص برتر در پروفایل شما به مشتری ها نمایش داده می شود",
                "items", l(m("image", "", "text", "امتیاز <b>۴.۵</b> یا بیشتر"), m("image", "", "text", "داشتن <b>نماد آبی</b>")),
                "action_button", m("text", "مشاهده وضعیت", "target",
                        m("type", "intent", "data", "com.selvivio.provider.toppro.TopProActivity")),
                "text_action_button", m("text", "راهنمای متخصص برتر", "target", m("type", "url", "data", r.base() + "homes/toppro")),
                "cancel_able", true);
    }

    private static Map<String, Object> basicInfo(Request r) {
        Store.Provider p = r.provider;
        return m("data", m("wallet", String.valueOf(p.wallet), "full_name", p.fullName(), "provider_image", p.image,
                "blue_check", p.blueCheck, "cluster_show_web_view", r.store.topUpWebView));
    }

    private static Map<String, Object> contactInfo(Request r) {
        Store.Provider p = r.provider;
        Store.City c = r.store.city(p.cityId);
        return m("data", m("phone", p.phone, "second_phone", p.secondPhones, "landline", p.landlines, "tel", p.landlines,
                "code", c == null ? "" : c.phoneCode, "pro_type", p.proType,
                "website", p.website, "instagram", p.instagram, "telegram", p.telegram));
    }

    static void applyLocation(Request r, Store.Provider p) {
        if (!r.s("city").isEmpty()) {
            Store.City c = r.store.city(r.s("city"));
            if (c == null) throw Request.fail("شهر انتخاب شده معتبر نیست");
            p.cityId = c.id;
            p.stateId = c.stateId;
        }
        if (!r.s("latlng_location").isEmpty()) p.latlngLocation = r.s("latlng_location");
        if (!r.s("latlng_center").isEmpty()) p.latlngCenter = r.s("latlng_center");
        if (!r.s("radius_area").isEmpty()) p.radiusArea = r.s("radius_area");
        if (!r.s("area_zoom").isEmpty()) p.areaZoom = r.s("area_zoom");
        if (!r.s("zoom_location").isEmpty()) p.zoomLocation = r.s("zoom_location");
    }

    /**
     * One path, several shapes: each known field present is applied (notify_setting, send_ad_sms,
     * business_summary, id_number, job fields, location fields, sub_service/other_services,
     * contact fields, multipart image).
     */
    private static Map<String, Object> edit(Request r) {
        Store.Provider p = r.provider;
        boolean changed = false;
        if (r.has("notify_setting")) {
            if (!r.s("notify_setting").matches("[012]")) throw Request.fail("تنظیم اعلان معتبر نیست");
            p.notifySetting = r.s("notify_setting");
            changed = true;
        }
        if (r.has("send_ad_sms")) {
            // Kept as a flag ("1"/"true" on, "0"/"false" off) and answered as a JSON boolean.
            String v = r.s("send_ad_sms");
            if (!v.matches("[01]|true|false")) throw Request.fail("تنظیم پیامک معتبر نیست");
            p.sendAdSms = String.valueOf(v.equals("1") || v.equals("true"));
            changed = true;
        }
        if (r.has("business_summary")) {
            String text = r.s("business_summary").trim();
            if (text.length() <= 40) throw Request.fail("متن درباره من باید بیشتر از ۴۰ حرف باشد");
            if (text.matches("(?s).*[0-9۰-۹]{3}.*")) throw Request.fail("شماره تماس در متن درباره من مجاز نیست");
            p.summary = text;
            changed = true;
        }
        if (r.has("id_number")) {
            AccountApi.checkIdFree(r, r.s("id_number").trim());
            p.idNumber = r.s("id_number").trim();
            changed = true;
        }
        if (r.has("f_name") || r.has("l_name")) {
            p.fName = r.need("f_name");
            p.lName = r.need("l_name");
            changed = true;
        }
        for (String f : new String[]{"company_name", "dob", "executive_guarantee", "address", "start_working", "email"}) {
            if (!r.has(f)) continue;
            String v = r.s(f);
            switch (f) {
                case "company_name" -> p.company = v;
                case "dob" -> p.dob = v;
                case "executive_guarantee" -> p.guarantee = v;
                case "address" -> p.address = v;
                case "start_working" -> p.startWorking = v;
                default -> p.email = v;
            }
            changed = true;
        }
        if (r.has("city") || r.has("latlng_center") || r.has("radius_area")) {
            applyLocation(r, p);
            changed = true;
        }
        if (r.has("sub_service")) {
            Set<String> ids = new LinkedHashSet<>();
            for (String id : r.s("sub_service").split(",")) {
                if (id.trim().isEmpty()) continue;
                if (r.store.subService(id.trim()) == null) throw Request.fail("خدمت انتخاب شده معتبر نیست");
                ids.add(id.trim());
            }
            if (ids.isEmpty() && r.s("other_services").trim().length() <= 2) throw Request.fail("حداقل یک خدمت انتخاب کنید");
            p.subServices = new ArrayList<>(ids);
            changed = true;
        }
        if (r.has("other_services")) {
            p.otherServices = r.s("other_services");
            changed = true;
        }
        if (r.has("second_phone")) {
            p.secondPhones = r.s("second_phone");
            changed = true;
        }
        if (r.has("landline")) {
            p.landlines = r.s("landline");
            changed = true;
        }
        if (r.has("social")) {
            try {
                JsonObject o = BackendServer.GSON.fromJson(r.s("social"), JsonObject.class);
                p.telegram = o.has("telegram") ? o.get("telegram").getAsString() : "";
                p.instagram = o.has("instagram") ? o.get("instagram").getAsString() : "";
                p.website = o.has("website") ? o.get("website").getAsString() : "";
            } catch (RuntimeException e) {
                throw Request.fail("اطلاعات شبکه های اجتماعی معتبر نیست");
            }
            changed = true;
        }
        Request.FilePart image = r.files.get("image");
        if (image != null) {
            if (image.bytes.length == 0) throw Request.fail("تصویر خالی است");
            p.image = r.store.putFile("img/providers/" + p.id, image);
            changed = true;
        }
        if (!changed) throw Request.fail("تغییری ارسال نشد");
        // The services edit is read as the updated account (AccountDataPOJO); the other shapes read "data" as text.
        if (r.has("sub_service")) return m("mesg", "اطلاعات با موفقیت ذخیره شد", "data", account(r));
        return m("mesg", "اطلاعات با موفقیت ذخیره شد", "data", "1");
    }

    private static Map<String, Object> account(Request r) {
        Store.Provider p = r.provider;
        List<Object> list = new ArrayList<>();
        for (String id : p.subServices)
            list.add(m("id", id, "service_id", r.store.subService(id).serviceIds.get(0)));
        return m("id", p.id, "full_name", p.fullName(), "f_name", p.fName, "l_name", p.lName, "phone", p.phone,
                "city_id", p.cityId, "pro_type", p.proType, "image", p.image, "business_summary", p.summary,
                "wallet", String.valueOf(p.wallet), "blue_check", p.blueCheck, "other_services", p.otherServices,
                "Subservice", list);
    }

    private static Map<String, Object> services(Request r) {
        List<Object> list = new ArrayList<>();
        for (String id : r.provider.subServices)
            list.add(m("id", id, "service_id", r.store.subService(id).serviceIds.get(0)));
        return m("data", m("other_services", r.provider.otherServices, "Subservice", list));
    }

    private static Map<String, Object> subList(Request r) {
        Store.Provider p = r.provider;
        List<Object> list = new ArrayList<>();
        for (String id : p.subServices)
            list.add(m("subservice_id", id, "subservice_name", r.store.subServiceName(id), "score", rankPercent(r.store, p, id)));
        // Ranking needs the job info (status "1": the app warns, offers to complete the profile and closes).
        boolean ready = jobInfoDone(p);
        return m("data", m("status", ready ? "0" : "1", "title", "امتیاز خدمات شما", "link", r.base() + "homes/toppro",
                "info_text", "امتیاز هر خدمت از نظرات مشتریان، پیشنهادها و نماد آبی ساخته می شود",
                "warn_description", ready ? "" : "برای دیدن رتبه خدمات، <b>اطلاعات شغلی</b> خود را کامل کنید.",
                "services", list));
    }

    /** Percent of one sub-service's four measures (rating, quotes, blue check, reviews); "" before its first review. */
    static float[] percents(Store store, Store.Provider p, String id) {
        List<Store.Review> reviews = store.reviewsOf(p).stream().filter(x -> id.equals(x.subserviceId)).toList();
        OptionalDouble avg = rating(reviews);
        long quotes = store.bookings.values().stream().filter(b -> b.providerId.equals(p.id) && id.equals(b.subserviceId)
                && !b.quotePrice.isEmpty()).count();
        return new float[]{avg.isPresent() ? (float) (avg.getAsDouble() * 20) : 0f, (float) Math.min(100, quotes * 10),
                p.blueCheck ? 100f : 0f, (float) Math.min(100, reviews.size() * 20)};
    }

    static String rankPercent(Store store, Store.Provider p, String id) {
        if (score(store, p, id).isEmpty()) return "";
        float[] pc = percents(store, p, id);
        return oneDecimal((pc[0] + pc[1] + pc[2] + pc[3]) / 4);
    }

    private static Map<String, Object> subServiceScore(Request r) {
        Store.Provider p = r.provider;
        String id = r.need("subservice_id");
        if (!p.subServices.contains(id)) throw Request.fail("این خدمت در لیست شما نیست");
        List<Store.Review> reviews = r.store.reviewsOf(p).stream().filter(x -> id.equals(x.subserviceId)).toList();
        OptionalDouble avg = rating(reviews);
        long quotes = r.store.bookings.values().stream().filter(b -> b.providerId.equals(p.id) && id.equals(b.subserviceId)
                && !b.quotePrice.isEmpty()).count();
        boolean top = isTop(r.store, p, id);
        String name = r.store.subServiceName(id);
        return m("data", m("title", "<b>" + name + "</b>", "is_top", top,
                "preMonthStatus", reviews.isEmpty() ? "not_assigned" : String.valueOf(top),
                "preMonthTitle", "وضعیت ماه گذشته: <b>" + (top ? "برتر" : "عادی") + "</b>",
                // in the order of the app's four rows: blue check, rating, reviews, quotes
                "items", l(
                        m("name", "blue_check", "title", "نماد آبی", "description", "داشتن نماد آبی",
                                "percent", p.blueCheck ? 100f : 0f, "num", String.valueOf(p.blueCheck), "target", "true"),
                        m("name", "star", "title", "امتیاز", "description", "میانگین امتیاز مشتریان",
                                "percent", avg.isPresent() ? (float) (avg.getAsDouble() * 20) : 0f,
                                "num", avg.isPresent() ? oneDecimal(avg.getAsDouble()) : "0", "target", "4.5"),
                        m("name", "comment", "title", "نظرات", "description", "تعداد نظرات مشتریان",
                                "percent", (float) Math.min(100, reviews.size() * 20), "num", String.valueOf(reviews.size()),
                                "target", "5"),
                        m("name", "quote", "title", "پیشنهادها", "description", "تعداد پیشنهادهای ارسالی",
                                "percent", (float) Math.min(100, quotes * 10), "num", String.valueOf(quotes), "target", "10"))));
    }

    private static Map<String, Object> deleteSubService(Request r) {
        Store.Provider p = r.provider;
        String id = r.need("subservice_id");
        if (!p.subServices.contains(id)) throw Request.fail("این خدمت در لیست شما نیست");
        if (p.subServices.size() == 1) throw Request.fail("حداقل یک خدمت باید بماند");
        p.subServices.remove(id);
        return m("mesg", "خدمت حذف شد");
    }

    private static Map<String, Object> location(Request r) {
        Store.Provider p = r.provider;
        Store.City c = r.store.city(p.cityId);
        Store.State st = r.store.state(p.stateId);
        List<Object> states = new ArrayList<>();
        r.store.states.forEach(s -> states.add(m("id", s.id, "name_fa", s.name)));
        return m("status", "1", "states", states, "data", m("state_id", p.stateId, "city_id", p.cityId,
                "state_name", st == null ? "" : st.name, "city_name", c == null ? "" : c.name,
                "radius_area", p.radiusArea, "area_zoom", p.areaZoom, "zoom_location", p.zoomLocation,
                "latlng_center", p.latlngCenter, "latlng_location", p.latlngLocation,
                "latlng_city", c == null ? "" : c.latlng, "urls", m("map", r.base() + "homes/map")));
    }

    private static Map<String, Object> aboutMe(Request r) {
        return m("data", m("title", "درباره من", "text_top", "مشتریان قبل از انتخاب، <b>درباره من</b> را می خوانند.",
                "middle_subject", "<b>چه بنویسم؟</b>", "item_text1", "سابقه کار", "item_text2", "مهارت ها",
                "item_text3", "نحوه کار", "sample_subject", "<b>نمونه</b>",
                "sample_text", "ده سال سابقه لوله کشی ساختمان دارم و کار را با ضمانت انجام می دهم.",
                "business_summary", r.provider.summary));
    }

    private static Map<String, Object> profileImage(Request r) {
        return m("data", m("title", "عکس پروفایل", "subject", "<b>عکس پروفایل</b>", "box_subject", "<b>عکس خوب</b>",
                "box_text1", "چهره واضح", "box_text2", "پس زمینه ساده", "box_text3", "بدون عینک آفتابی",
                "sample_subject", "<b>نمونه ها</b>", "image_current", r.provider.image,
                "images", l(m("image", r.webroot("img/samples/profile-1.png")), m("image", r.webroot("img/samples/profile-2.png")))));
    }

    private static Map<String, Object> jobInfo(Request r) {
        Store.Provider p = r.provider;
        List<Object> years = new ArrayList<>();
        for (int i = 1; i <= 30; i++) years.add(m("year", String.valueOf(i)));
        return m("data", m("f_name", p.fName, "l_name", p.lName, "full_name", p.fullName(), "company_name", p.company,
                "dob", p.dob, "id_number", p.idNumber, "executive_guarantee", p.guarantee, "address", p.address,
                "email", p.email, "start_working", p.startWorking, "created", J.jalali(p.created), "pro_type", p.proType,
                "blue_check", p.blueCheck, "certificate_check", p.certificateCheck, "years", years));
    }

    private static Map<String, Object> workImages(Request r) {
        List<Object> list = new ArrayList<>();
        r.provider.workImages.forEach(w -> list.add(m("id", w.id, "image", w.image)));
        return m("info", m("title", "نمونه کار", "subject", "عکس کارهای قبلی خود را بگذارید", "text1", "عکس واضح",
                "text2", "بدون شماره تماس", "text3", "حداکثر " + WORK_IMAGE_LIMIT + " عکس"),
                "data", list, "limit", WORK_IMAGE_LIMIT);
    }

    private static Map<String, Object> saveWorkImage(Request r) {
        Request.FilePart f = r.files.get("image");
        if (f == null || f.bytes.length == 0) throw Request.fail("تصویری ارسال نشد");
        if (r.provider.workImages.size() >= WORK_IMAGE_LIMIT) throw Request.fail("حداکثر " + WORK_IMAGE_LIMIT + " عکس مجاز است");
        Store.WorkImage w = new Store.WorkImage();
        w.id = r.store.newId();
        w.image = r.store.putFile("img/works/" + r.provider.id, f);
        r.provider.workImages.add(w);
        return workImages(r);
    }

    private static Map<String, Object> deleteWorkImage(Request r) {
        String id = r.need("id");
        Store.WorkImage w = r.provider.workImages.stream().filter(x -> x.id.equals(id)).findFirst()
                .orElseThrow(() -> Request.fail("تصویر یافت نشد"));
        r.provider.workImages.remove(w);
        r.store.files.remove(w.image);
        return workImages(r);
    }
}
