// Stand-in for the app's backend: one parsed API request (form or multipart fields and files) with its caller.
package stubs.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

final class Request {
    /** One uploaded file part. */
    static final class FilePart {
        final String fileName;
        final String contentType;
        final byte[] bytes;

        FilePart(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Thrown by a handler to answer response "0" with this message. */
    static final class ApiError extends RuntimeException {
        ApiError(String mesg) {
            super(mesg);
        }
    }

    final Map<String, String> fields = new LinkedHashMap<>();
    final Map<String, FilePart> files = new LinkedHashMap<>();
    /** Text after the route prefix for routes with an id in the path (v2/notifications/{id}). */
    String pathArg;
    BackendServer server;
    Store store;
    /** The logged-in provider (checked token), or the one named by provider_id on open calls. */
    Store.Provider provider;

    static Request parse(String contentType, byte[] body, String query) {
        Request r = new Request();
        if (query != null) parseForm(query, r.fields);
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (ct.startsWith("multipart/form-data")) {
            String boundary = contentType.substring(contentType.toLowerCase().indexOf("boundary=") + 9).split(";")[0].trim();
            if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
            parseMultipart(body, boundary, r);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.fields);
        }
        return r;
    }

    static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int hdr = indexOf(body, headEnd, start);
            if (next < 0 || hdr < 0 || hdr > next) break;
            String headers = new String(body, start, hdr - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, hdr + 4, next - 2);
            String name = null, fileName = null, type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = param(line, "name");
                    fileName = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (fileName != null) r.files.put(name, new FilePart(fileName, type, content));
                else r.fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String param(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() > 1 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(java.io.InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** Field value, "" when absent. */
    String s(String name) {
        String v = fields.get(name);
        return v == null ? "" : v;
    }

    boolean has(String name) {
        return fields.containsKey(name);
    }

    /** Field value that must be present and non-blank. */
    String need(String name) {
        String v = s(name).trim();
        if (v.isEmpty()) throw fail("Missing " + name);
        return v;
    }

    int page() {
        return Math.max(1, J.toInt(s("page"), 1));
    }

    static ApiError fail(String mesg) {
        return new ApiError(mesg);
    }

    String base() {
        return server.baseUrl();
    }

    /** Absolute URL of a path under app/webroot/. */
    String webroot(String rel) {
        return rel == null || rel.isEmpty() ? "" : server.baseUrl() + "app/webroot/" + rel;
    }
}
