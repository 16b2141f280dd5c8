// Stand-in for the app's backend: blue-check and certificate documents, judiciary (identity) verification with OTP, referral pages.
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.backend.J.l;
import static stubs.backend.J.m;

final class DocumentApi {
    /** Form sections per document kind: type, input name, title, sample image, required. */
    private static final String[][] BLUE_CHECK = {
            {"file", "id_card_image", "تصویر کارت ملی", "img/samples/id-card.png", "true"},
            {"file", "selfie_image", "عکس شما همراه کارت ملی", "img/samples/profile-1.png", "true"},
            {"textarea", "description", "توضیحات", "", "false"}};
    private static final String[][] CERTIFICATE = {
            {"file", "certificate_image", "تصویر مدرک فنی", "img/samples/certificate.png", "true"},
            {"textarea", "certificate_title", "نام مدرک و محل صدور", "", "true"}};

    private DocumentApi() {
    }

    static void register(Map<String, BackendServer.Api> routes) {
        routes.put("verifyBlueCheckV3", r -> form(r, "blue_check", BLUE_CHECK, "نماد آبی"));
        routes.put("verifyCertificateV4", r -> form(r, "certificate", CERTIFICATE, "مدرک فنی"));
        routes.put("saveBlueCheck", r -> save(r, "blue_check", BLUE_CHECK));
        routes.put("saveCertificateCheck", r -> save(r, "certificate", CERTIFICATE));
        routes.put("judiciary-verification", DocumentApi::verification);
        routes.put("judiciary-verification/sendOtp", DocumentApi::sendJudiciaryOtp);
        routes.put("judiciary-verification/confirmOtp", DocumentApi::confirmJudiciaryOtp);
        routes.put("referralProvider", r -> referral(r, true));
        routes.put("referralCustomer", r -> referral(r, false));
    }

    private static String statusText(String status) {
        return status == null ? null : "1".equals(status) ? "مدارک شما در حال بررسی است" : "مدارک شما تایید شده است";
    }

    private static Map<String, Object> form(Request r, String kind, String[][] defs, String title) {
        Store.Provider p = r.provider;
        Map<String, String> values = p.docs.getOrDefault(kind, Map.of());
        List<Object> sections = new ArrayList<>();
        for (String[] d : defs)
            sections.add(m("title", d[2], "description", "file".equals(d[0]) ? "تصویر واضح بارگذاری کنید" : "",
                    "text_center", "", "text_bottom", "", "image_sample", d[3],
                    "input", m("name", d[1], "type", d[0], "value", values.getOrDefault(d[1], ""), "placeholder", d[2],
                            "required", Boolean.parseBoolean(d[4]))));
        return m("data", m("editable", p.docStatus.get(kind) == null, "header_title", "<b>" + title + "</b>",
                "header_description", "با " + title + " اعتماد مشتریان بیشتر می شود", "subject_steps", "مدارک لازم",
                "message", statusText(p.docStatus.get(kind)), "footer", "مدارک فقط برای بررسی استفاده می شوند",
                "blue_check", p.blueCheck, "pro_type", p.proType, "sections", sections));
    }

    /** Keeps the sent text parts and files; the documents then wait for review (status "1"). */
    private static Map<String, Object> save(Request r, String kind, String[][] defs) {
        Store.Provider p = r.provider;
        if (p.docStatus.get(kind) != null) throw Request.fail(statusText(p.docStatus.get(kind)));
        Map<String, String> values = new LinkedHashMap<>();
        for (String[] d : defs) {
            String v = "";
            if ("file".equals(d[0])) {
                Request.FilePart f = r.files.get(d[1]);
                if (f != null && f.bytes.length > 0) v = r.store.putFile("docs/" + p.id, f);
            } else {
                v = r.s(d[1]).trim();
            }
            if (v.isEmpty() && Boolean.parseBoolean(d[4])) throw Request.fail(d[2] + " را وارد کنید");
            values.put(d[1], v);
        }
        p.docs.put(kind, values);
        p.docStatus.put(kind, "1");
        return m("response", "1", "mesg", "مدارک شما ارسال شد و بررسی می شود");
    }

    private static Map<String, Object> verification(Request r) {
        Store.Provider p = r.provider;
        boolean done = "6".equals(p.verifiedLevel);
        return m("data", m("verified_level", p.verifiedLevel, "mobile", p.phone, "id_number", p.idNumber,
                "birthdate", p.birthdate, "shahkar_status_title", done ? "شماره موبایل به نام شماست" : "",
                "banner", SupportApi.banner("judiciary-help", "احراز هویت", "تاریخ تولد خود را وارد کنید"),
                "bottomBanner", done ? null : SupportApi.banner("judiciary-why", "چرا احراز هویت؟", "مشتریان به متخصص احراز شده اعتماد می کنند"),
                "modal", m("image", r.webroot("img/samples/id-card.png"), "title", "احراز هویت",
                        "items", l(m("description", "شماره موبایل باید به نام خودتان باشد",
                                "button", m("title", "پشتیبانی", "target", m("type", "tab", "data", "support"))))),
                "guideModal", m("title", "راهنما", "description", "تاریخ تولد را مانند کارت ملی وارد کنید. کد تایید پیامک می شود.")));
    }

    private static Map<String, Object> sendJudiciaryOtp(Request r) {
        Store.Provider p = r.provider;
        if ("6".equals(p.verifiedLevel)) throw Request.fail("احراز هویت شما قبلا انجام شده است");
        if (p.idNumber.isEmpty()) throw Request.fail("ابتدا کد ملی خود را ثبت کنید");
        p.birthdate = r.need("birthdate");
        r.store.sendOtp(p.phone, "judiciary");
        return m("mesg", "کد تایید پیامک شد");
    }

    private static Map<String, Object> confirmJudiciaryOtp(Request r) {
        Store.Provider p = r.provider;
        if (p.birthdate == null) throw Request.fail("ابتدا تاریخ تولد را وارد کنید");
        if (!r.store.checkOtp(p.phone, "judiciary", r.s("otp"))) throw Request.fail("کد وارد شده صحیح نیست");
        p.verifiedLevel = "6";
        return m("mesg", "احراز هویت انجام شد");
    }

    private static Map<String, Object> referral(Request r, boolean providers) {
        Store.Provider p = r.provider;
        List<Object> users = new ArrayList<>();
        if (providers) {
            for (Store.Provider x : r.store.providers.values()) {
                if (!p.phone.equals(x.referrer)) continue;
                boolean worked = r.store.bookings.values().stream().anyMatch(b -> b.providerId.equals(x.id) && b.finalAmount.length() > 0);
                users.add(m("id", x.id, "full_name", x.fullName(), "phone", x.phone.substring(0, 4) + "***" + x.phone.substring(8),
                        "image", r.webroot(x.image), "table_items", l(
                                m("title", "ثبت نام", "status", true, "status_label", "انجام شد", "amount", "0"),
                                m("title", "اولین کار", "status", worked, "status_label", worked ? "انجام شد" : "در انتظار",
                                        "amount", "20000"))));
            }
        }
        String who = providers ? "متخصصان" : "مشتریان";
        Map<String, Object> img = m("original", r.webroot("img/samples/profile-2.png"), "width", "1", "height", "1", "position", "0");
        return m("data", m("header", m("title", "<b>" + who + " را دعوت کنید</b>", "description", "برای هر دعوت موفق هدیه بگیرید",
                        "color", "#1E88E5", "pic", ""),
                "guide_list_title", "چطور کار می کند؟",
                "guide_list", l(m("image", "", "text", "لینک را بفرستید"), m("image", "", "text", "دوست شما ثبت نام می کند"),
                        m("image", "", "text", "هدیه می گیرید")),
                "achievements", l(m("title", "دعوت ها", "text", String.valueOf(users.size()), "image", "")),
                "users", users.isEmpty() ? null : users,
                "share_bottom_sheet", m("images", l(img)),
                "guide_bottom_sheet", m("id", "guide", "title", "راهنمای دعوت", "content", "لینک دعوت خود را برای " + who + " بفرستید.",
                        "images", l(img))));
    }
}
