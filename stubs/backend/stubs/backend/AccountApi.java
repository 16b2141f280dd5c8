// Stand-in for the app's backend: splash, OTP, login/register/logout, device tokens, id checks, geography and service catalogue.
package stubs.backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.backend.J.l;
import static stubs.backend.J.m;

final class AccountApi {
    private AccountApi() {
    }

    static void register(Map<String, BackendServer.Api> routes) {
        routes.put("splash", AccountApi::splash);
        routes.put("sendOtpLoginV2", AccountApi::sendOtpLogin);
        routes.put("sendOtpRegisterV2", AccountApi::sendOtpRegister);
        routes.put("sendOtpRegisterLastStepV2", AccountApi::sendOtpRegisterLastStep);
        routes.put("login2", AccountApi::login);
        routes.put("register", AccountApi::registerProvider);
        routes.put("logout", AccountApi::logout);
        routes.put("updateToken", AccountApi::updateToken);
        routes.put("checkMelliNumber", AccountApi::checkIdNumber);
        routes.put("validIdnumberInCity", AccountApi::idNumberInCity);
        routes.put("getStates", AccountApi::states);
        routes.put("getCitiesOfState", AccountApi::cities);
        routes.put("serviceDetailV2", AccountApi::catalogue);
    }

    static Map<String, Object> tutorial() {
        return m("page_1", m("title_1", "چرا سرویس نمونه؟", "object_1", l("درخواست های نزدیک شما", "پرداخت امن", "پشتیبانی"),
                        "btn_1", "ادامه", "pay_title", "فقط برای پیشنهاد پرداخت کنید"),
                "page_2", m("page_title", "پروفایل کامل", "string_3", "پروفایل کامل، مشتری بیشتر"),
                "page_3", m("desc_1", "عکس پروفایل", "desc_2", "درباره من", "desc_3", "نمونه کار", "title_4", "شروع کنید",
                        "btn_3", "تکمیل پروفایل", "lets_go_2", "بزن بریم", "cause_title", "چرا تکمیل کنم؟"));
    }

    private static Map<String, Object> splash(Request r) {
        Store.Provider p = r.provider;
        if (p != null) {
            device(r, p);
            if (!r.s("app_version").isEmpty()) p.appVersion = r.s("app_version");
            if (!r.s("android_version").isEmpty()) p.androidVersion = r.s("android_version");
            if (!r.s("install_source").isEmpty()) p.installSource = r.s("install_source");
            if (!r.s("events").isEmpty()) p.events = r.s("events");
            if (!r.s("keywords").isEmpty()) {
                try {
                    List<String> words = BackendServer.GSON.fromJson(r.s("keywords"), new TypeToken<List<String>>() { }.getType());
                    if (words != null) p.keywords.addAll(words);
                } catch (RuntimeException ignored) {
                    // not a JSON array: nothing to keep
                }
            }
        }
        String update = r.base() + r.store.updateTarget;
        String fallback = r.base() + "homes/updateApp?type=provider";
        return m("check_wallet", p != null && p.wallet < Store.QUOTE_FEE ? "1" : "0",
                "app_version_pro", r.store.appVersionPro,
                "provider_force_update", r.store.forceUpdate,
                "is_show_record", true,
                "whats_new", "بهبود سرعت و رفع اشکال",
                "isReDirectMarket", r.store.reDirectMarket,
                "update_target", r.store.updateTarget == null ? null : m("type", "intent", "data", "com.selvivio.provider.update.InternalUpdateActivity",
                        "intent_params", BackendServer.GSON.toJson(l(m("key", "download_link", "value", update),
                                m("key", "browser_download_link", "value", fallback)))),
                "tutorial", tutorial(),
                "events", p == null ? null : p.events,
                "referal_link_pro", r.base() + "homes/provider?ref=" + (p == null ? "" : p.phone),
                "msg_pro", "سرویس نمونه را به همکاران معرفی کنید", "share_msg_pro_1", "با این لینک ثبت نام کن:",
                "share_msg_pro_2", "", "referal_link", r.base() + "homes/about?ref=" + (p == null ? "" : p.phone),
                "msg", "سرویس نمونه را به دوستان معرفی کنید", "share_msg_1", "با این لینک سفارش بده:", "share_msg_2", "",
                "ticket_url", r.store.ticketUrl,
                "proType", p == null ? "" : p.proType,
                // a logged-in provider's token is rotated at each start (no other call is under way then)
                "nekot", p == null || p.token.isEmpty() ? null : r.store.newToken(p),
                "check_melli_number", p == null || !p.idNumber.isEmpty());
    }

    private static void device(Request r, Store.Provider p) {
        if (!r.s("deviceToken").isEmpty()) p.deviceToken = r.s("deviceToken");
        if (!r.s("pushe_token").isEmpty()) p.pusheToken = r.s("pushe_token");
    }

    static String phone(Request r) {
        String phone = r.need("phone");
        if (!phone.matches("09\\d{9}")) throw Request.fail("شماره موبایل معتبر نیست");
        return phone;
    }

    /** "1" + login code for a registered number, "2" (not registered) otherwise. */
    private static Map<String, Object> sendOtpLogin(Request r) {
        String phone = phone(r);
        if (r.store.providerByPhone(phone) == null)
            return m("response", "2", "mesg", "این شماره ثبت نام نشده است. ابتدا ثبت نام کنید.");
        r.store.sendOtp(phone, "login");
        return m("response", "1", "mesg", "کد ورود پیامک شد");
    }

    /**
     * "1" + login code when the number is already registered, "2" (go on registering) + register code otherwise
     * (the code screen's resend in register mode asks here for a new one).
     */
    private static Map<String, Object> sendOtpRegister(Request r) {
        String phone = phone(r);
        if (r.store.providerByPhone(phone) == null) {
            r.store.sendOtp(phone, "register");
            return m("response", "2", "mesg", "");
        }
        r.store.sendOtp(phone, "login");
        return m("response", "1", "mesg", "این شماره قبلا ثبت نام شده است. کد ورود پیامک شد.");
    }

    private static Map<String, Object> sendOtpRegisterLastStep(Request r) {
        String phone = phone(r);
        if (r.store.providerByPhone(phone) != null) {
            r.store.sendOtp(phone, "login");
            return m("status", "login", "mesg", "این شماره قبلا ثبت نام شده است. کد ورود پیامک شد.");
        }
        r.store.sendOtp(phone, "register");
        return m("status", "register", "mesg", "کد تایید پیامک شد");
    }

    private static Map<String, Object> session(Store.Provider p) {
        return m("nekot", p.token, "app_version", p.appVersion,
                "data", m("provider_id", p.id, "f_name", p.fName, "l_name", p.lName, "phone", p.phone, "city_id", p.cityId));
    }

    private static Map<String, Object> login(Request r) {
        String phone = phone(r);
        Store.Provider p = r.store.providerByPhone(phone);
        if (p == null) throw Request.fail("این شماره ثبت نام نشده است");
        if (!r.store.checkOtp(phone, "login", r.s("otp"))) throw Request.fail("کد وارد شده صحیح نیست");
        device(r, p);
        r.store.newToken(p);
        Map<String, Object> out = session(p);
        // the tutorial encourages completing the profile, so it comes while the profile is incomplete
        if (ProfileApi.level(r.store, p) < 6) out.put("tutorial", tutorial());
        return out;
    }

    private static Map<String, Object> registerProvider(Request r) {
        String phone = phone(r);
        if (r.store.providerByPhone(phone) != null) throw Request.fail("این شماره قبلا ثبت نام شده است");
        String idNumber = r.s("id_number").trim();
        if (!idNumber.isEmpty()) checkIdFree(r, idNumber);
        String fName = r.need("f_name"), lName = r.need("l_name");
        Store.City city = r.store.city(r.need("city"));
        if (city == null) throw Request.fail("شهر انتخاب شده معتبر نیست");
        if (!city.stateId.equals(r.need("state"))) throw Request.fail("شهر انتخاب شده در این استان نیست");
        if (!r.store.checkOtp(phone, "register", r.s("otp"))) throw Request.fail("کد وارد شده صحیح نیست");
        Store.Provider p = r.store.createProvider(phone, fName, lName, r.s("city"), r.s("sub_service"));
        p.idNumber = idNumber;
        p.company = r.s("company_name");
        p.gender = r.s("gender");
        if (!r.s("pro_type").isEmpty()) p.proType = r.s("pro_type");
        p.otherServices = r.s("other_services");
        p.referrer = r.s("reffer_phone");
        ProfileApi.applyLocation(r, p);
        device(r, p);
        Map<String, Object> out = session(p);
        out.put("tutorial", tutorial());
        out.put("mesg", "ثبت نام با موفقیت انجام شد");
        return out;
    }

    private static Map<String, Object> logout(Request r) {
        r.provider.token = "";
        r.provider.deviceToken = "";
        return m();
    }

    private static Map<String, Object> updateToken(Request r) {
        Store.Provider p = r.provider;
        if (p == null) throw Request.fail("کاربر یافت نشد");
        device(r, p);
        long newJobs = r.store.bookingsOf(p, Store.NEW).stream().filter(b -> b.assigned).count();
        return m("status", "1", "data", m("booking_count", String.valueOf(newJobs), "image", !p.image.isEmpty(),
                "business_summary", !p.summary.isEmpty(), "old_review", !r.store.reviewsOf(p).isEmpty(),
                "resume", !p.workImages.isEmpty(), "business_info", ProfileApi.jobInfoDone(p),
                "certificate", p.certificateCheck, "isCompleted", ProfileApi.level(r.store, p) == 6 ? "1" : "0"));
    }

    static void checkIdFree(Request r, String idNumber) {
        if (!idNumber.matches("\\d{10}")) throw Request.fail("کد ملی باید ۱۰ رقم باشد");
        for (Store.Provider other : r.store.providers.values())
            if (idNumber.equals(other.idNumber) && other != r.provider) throw Request.fail("این کد ملی قبلا ثبت شده است");
    }

    private static Map<String, Object> checkIdNumber(Request r) {
        try {
            checkIdFree(r, r.s("id_number").trim());
            return m("data", "true");
        } catch (Request.ApiError e) {
            return m("data", "false", "mesg", e.getMessage());
        }
    }

    private static Map<String, Object> idNumberInCity(Request r) {
        String id = r.s("id_number").trim();
        if (!id.matches("\\d{10}")) throw Request.fail("کد ملی باید ۱۰ رقم باشد");
        Store.City c = r.store.city(r.s("city_id"));
        if (c == null) throw Request.fail("شهر انتخاب شده معتبر نیست");
        return m("location", r.store.state(c.stateId).name + "، " + c.name);
    }

    private static Map<String, Object> states(Request r) {
        List<Object> out = new ArrayList<>();
        for (Store.State s : r.store.states) out.add(m("City", m("id", s.id, "name_fa", s.name)));
        return m("states", out);
    }

    private static Map<String, Object> cities(Request r) {
        List<Object> out = new ArrayList<>();
        for (Store.City c : r.store.cities) {
            if (!c.stateId.equals(r.s("state_id"))) continue;
            List<Object> districts = new ArrayList<>();
            for (int i = 0; i < c.districts.size(); i++) districts.add(m("id", c.id + "0" + (i + 1), "name", c.districts.get(i)));
            out.add(m("City", m("id", c.id, "name_fa", c.name), "Districts", districts));
        }
        return m("cities", out);
    }

    private static Map<String, Object> catalogue(Request r) {
        List<Object> out = new ArrayList<>();
        for (Store.SubService s : r.store.subServices) {
            List<Object> tags = new ArrayList<>(), services = new ArrayList<>();
            s.tags.forEach(t -> tags.add(m("name", t)));
            s.serviceIds.forEach(id -> services.add(m("id", id)));
            out.add(m("id", s.id, "name", s.name, "tags", tags, "logo", r.webroot(s.logo), "service_id", services));
        }
        return m("data", out);
    }
}
