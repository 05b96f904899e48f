// Stand-in for the app's back end (its REST server): HTTP plumbing, auth, routing and main.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplacementServer {
    interface Handler {
        JsonElement handle(Req r);
    }

    static class Route {
        final String method;
        final String[] parts;
        final Handler h;

        Route(String method, String pattern, Handler h) {
            this.method = method;
            this.parts = pattern.split("/");
            this.h = h;
        }
    }

    /** Answered as HTTP code with the body ["message"], the form DaoStringCallBack strips. */
    static class HttpErr extends RuntimeException {
        final int code;

        HttpErr(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: path segments (after /v1/api/), query, body fields, uploaded files, caller. */
    static class Req {
        String method;
        String[] seg;
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        JsonObject caller;

        JsonObject me() {
            if (caller == null) throw new HttpErr(401, "您的登录已过期，请重新登录");
            return caller;
        }

        String str(String key) {
            String v = Store.s(body, key);
            return v != null ? v : query.get(key);
        }

        int num(String key, int def) {
            String v = str(key);
            if (v == null || v.isEmpty() || v.equals("null")) return def;
            return (int) Double.parseDouble(v);
        }
    }

    /** Leaves null fields out, as the real server's serializer would. */
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    final Store store;
    private final List<Route> routes = new ArrayList<>();

    private ReplacementServer(int port, String dataFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store = new Store(dataFile, "http://127.0.0.1:" + http.getAddress().getPort());
        AccountRoutes.register(this);
        FleetRoutes.register(this);
        FreightRoutes.register(this);
        http.createContext("/", this::serve);
        http.start();
    }

    public static ReplacementServer start(int port, String dataFile) {
        try {
            return new ReplacementServer(port, dataFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS verification code sent to phone (null if none). */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String file = args.length > 1 ? args[1] : "stubs/data/backend.json";
        ReplacementServer s = start(port, file);
        System.out.println("Replacement back end on http://127.0.0.1:" + s.getPort() + "/v1/api/");
    }

    void on(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getRawPath();
            path = path.startsWith("/v1/api/") ? path.substring(8) : path.substring(1);
            byte[] raw = readAll(ex.getRequestBody());
            synchronized (store) {
                if (path.startsWith("files/") && ex.getRequestMethod().equals("GET")) {
                    out = store.files.get(path.substring(6));
                    if (out == null) throw new HttpErr(404, "文件不存在");
                    type = path.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
                } else {
                    Req r = parse(ex, path, raw);
                    out = GSON.toJson(route(r)).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (HttpErr e) {
            code = e.code;
            out = error(e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = error("服务器异常");
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] error(String message) {
        JsonArray a = new JsonArray();
        a.add(message);
        return a.toString().getBytes(StandardCharsets.UTF_8);
    }

    private JsonElement route(Req r) {
        for (Route rt : routes) {
            if (!rt.method.equals(r.method) || rt.parts.length != r.seg.length) continue;
            boolean match = true;
            for (int i = 0; i < rt.parts.length && match; i++) {
                match = rt.parts[i].equals("*") || rt.parts[i].equals(r.seg[i]);
            }
            if (match) return rt.h.handle(r);
        }
        throw new HttpErr(404, "很抱歉，您访问的内容不存在");
    }

    private Req parse(HttpExchange ex, String path, byte[] raw) {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.seg = path.split("/");
        for (int i = 0; i < r.seg.length; i++) r.seg[i] = decode(r.seg[i]);
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) form(q, r.query);
        String header = ex.getRequestHeaders().getFirst("Content-Type");
        String ct = header == null ? "" : header.toLowerCase();
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (ct.startsWith("multipart/")) {
            multipart(raw, header, r);
        } else if (ct.contains("x-www-form-urlencoded")) {
            Map<String, String> m = new HashMap<>();
            form(new String(raw, StandardCharsets.UTF_8), m);
            for (Map.Entry<String, String> e : m.entrySet()) r.body.addProperty(e.getKey(), e.getValue());
        } else if (text.startsWith("{")) {
            r.body = JsonParser.parseString(text).getAsJsonObject();
        }
        // Headers are case-insensitive here, so the upload's lowercase "authorization" is found too.
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && !auth.trim().isEmpty() && !path.equals("connect/token")) {
            String token = auth.trim();
            if (token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
            String memberId = store.tokens.get(token);
            // An unknown token counts only where a route needs the caller (Req.me(): 401).
            r.caller = memberId == null ? null : store.get("members", memberId);
        }
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            into.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Splits a multipart body: string fields go to body, file parts to files (by field name). */
    private static void multipart(byte[] raw, String ct, Req r) {
        int b = ct.toLowerCase().indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            String data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (name == null) continue;
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (file != null) {
                r.files.put(name, bytes);
                r.fileNames.put(name, new String(file.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                r.body.addProperty(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int start = i + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }
}
