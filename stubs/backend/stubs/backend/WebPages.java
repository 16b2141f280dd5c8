// Stand-in for the app's backend: GET pages the app opens (homes/*, area map, bank payment page), the update APK and app/webroot files.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class WebPages {
    private static final Map<String, String> TITLES = Map.of("terms", "قوانین و مقررات", "privacy", "حریم خصوصی",
            "about", "درباره ما", "provider", "متخصصان", "updateApp", "به روز رسانی برنامه", "toppro", "راهنمای متخصص برتر",
            "faq", "سوالات متداول", "support", "پشتیبانی", "help-quote", "آموزش ارسال پیشنهاد");

    /** A few bytes standing in for the update APK. */
    static final byte[] APK = "PK\u0003\u0004 provider update stand-in".getBytes(StandardCharsets.ISO_8859_1);

    private WebPages() {
    }

    static void get(BackendServer server, HttpExchange ex, String path) throws IOException {
        if (path.equals("/homes/map")) {
            html(ex, MAP);
        } else if (path.startsWith("/homes/") && TITLES.containsKey(path.substring(7))) {
            String title = TITLES.get(path.substring(7));
            String link = path.equals("/homes/updateApp") ? "<p><a href=\"" + server.baseUrl() + "files/provider-update.apk\">دانلود</a></p>" : "";
            html(ex, "<!doctype html><html dir=\"rtl\"><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>" + title + " - سرویس نمونه</p>" + link + "</body></html>");
        } else if (path.startsWith("/bank/requestPayment/")) {
            String raw = ex.getRequestURI().getRawPath().substring("/bank/requestPayment/".length());
            ex.getResponseHeaders().set("Location", WalletApi.pay(server, raw.split("/")));
            BackendServer.send(ex, 302, "text/plain", new byte[0]);
        } else if (path.equals("/files/provider-update.apk")) {
            BackendServer.send(ex, 200, "application/vnd.android.package-archive", APK);
        } else if (path.startsWith("/app/webroot/")) {
            byte[] file;
            synchronized (server.store()) {
                file = server.store().files.get(path.substring("/app/webroot/".length()));
            }
            if (file == null) BackendServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else BackendServer.send(ex, 200, contentType(path), file);
        } else {
            BackendServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        if (p.endsWith(".m4a") || p.endsWith(".aac")) return "audio/mp4";
        return "application/octet-stream";
    }

    private static void html(HttpExchange ex, String page) throws IOException {
        BackendServer.send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** Area picker: r (radius m), z (zoom), lat, long are edited here and always mirrored into the page's own URL. */
    private static final String MAP = "<!doctype html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>Area</title></head><body>"
            + "<h3>Service area</h3>"
            + "<p><label>Lat <input id=\"lat\"></label></p><p><label>Long <input id=\"long\"></label></p>"
            + "<p><label>Radius (m) <input id=\"r\"></label></p><p><label>Zoom <input id=\"z\"></label></p>"
            + "<script>"
            + "var q=new URLSearchParams(location.search);"
            + "var d={lat:'35.6892',long:'51.3890',r:'5000',z:'12'};"
            + "function save(){history.replaceState(null,'',location.pathname+'?'+q.toString());}"
            + "['lat','long','r','z'].forEach(function(k){var e=document.getElementById(k);"
            + "if(!q.get(k)||q.get(k)==='null'){q.set(k,d[k]);}e.value=q.get(k);"
            + "e.oninput=function(){q.set(k,e.value);save();};});"
            + "save();"
            + "</script></body></html>";
}
