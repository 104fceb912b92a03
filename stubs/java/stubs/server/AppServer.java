/*
 * Each request goes through handle. The last path segment picks a case in answer, which runs under
 * the server's lock and returns the data for the {"err_code","err_message","data"} envelope, or
 * throws a Refusal whose code becomes err_code. getFile skips the envelope, and unknown names get
 * a 404. Users are numbered from 1 in the order their name first signs in, and access and refresh
 * tokens share one map, told apart by an "a" or "r" prefix. Rows sit in per-user tables keyed
 * "user/kind" that keep insertion order and replace a row that has the same key.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server and the SMS gateway (neither can be had): an HTTP server on 127.0.0.1 answering the
 * endpoints of app/api/*.java in the {"err_code","err_message","data"} envelope. The catalogue comes from
 * stubs/server/catalogue.json and the files from stubs/server/files (folder: property app.server.data); what users
 * upload is kept per user in memory. Sign-in is a plain stand-in, activation refuses every code, orders stay unpaid.
 * Start with {@link #main} (port argument, default 8080), {@code new AppServer(port)} (0 = a free port) or
 * {@link #shared()}. Tests read {@link #lastSms} and {@link #uploaded}; only a test subclass overriding
 * {@link #orderStatus} can make an order paid.
 */
public class AppServer {
    private static final List<String[]> SMS = new ArrayList<>();
    private static AppServer shared;

    private final HttpServer http;
    private final File dir;
    private final JsonObject catalogue;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<String> phones = new ArrayList<>(), created = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> rows = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private int nextId = 1;

    public AppServer(int port) throws IOException {
        dir = new File(System.getProperty("app.server.data", "stubs/server"));
        catalogue = JsonParser.parseString(new String(Files.readAllBytes(new File(dir, "catalogue.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("App server at " + new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    /** One server for this class loader on a free port; sets app.server.url to it. */
    public static synchronized AppServer shared() throws IOException {
        if (shared == null) {
            shared = new AppServer(0);
            System.setProperty("app.server.url", shared.url());
        }
        return shared;
    }

    /** The root address, e.g. http://127.0.0.1:8080/; the SMS gateway answers under sms/. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS text sent to the mobile number, or null. */
    public static synchronized String lastSms(String mobile) {
        for (int i = SMS.size() - 1; i >= 0; i--) {
            if (SMS.get(i)[0].equals(mobile)) return SMS.get(i)[1];
        }
        return null;
    }

    /** Status reported for an order by getWechatPayResult: never paid here (a test subclass may say otherwise). */
    protected String orderStatus(JsonObject order) {
        return "WAIT_BUYER_PAY";
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] body = read(ex.getRequestBody());
            if (name.equals("getFile")) {
                file(ex, q.get("fileName"));
                return;
            }
            JsonObject reply = new JsonObject();
            try {
                JsonElement data;
                synchronized (this) {
                    data = answer(name, q, body, ex.getRequestHeaders());
                }
                reply.addProperty("err_code", 0);
                reply.addProperty("err_message", "");
                reply.add("data", data);
            } catch (Refusal r) {
                reply.addProperty("err_code", r.code);
                reply.addProperty("err_message", r.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (NotFound e) {
            send(ex, 404, "text/plain", new byte[0]);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonElement answer(String name, Map<String, String> q, byte[] body, Headers h) {
        switch (name) {
            case "register": case "login": case "resetPassword": {
                // No password is read or checked here, so register, login and resetPassword all
                // just sign in the given Email value, creating the user the first time it is seen.
                String phone = json(body).getAsJsonObject().get("Email").getAsString();
                if (!phones.contains(phone)) {
                    phones.add(phone);
                    created.add(now());
                }
                return login(phones.indexOf(phone) + 1, true);
            }
            case "refreshToken": {
                Integer user = tokens.get("r" + json(body).getAsJsonObject().get("RefreshToken").getAsString());
                if (user == null) throw new Refusal(100, "user does not exist");
                return login(user, true);
            }
            case "getUserProfile":
                return login(auth(h, q.get("userId")), false);
            case "uploadUserProfile": {
                Map<String, Object> form = multipart(h, body);
                int user = auth(h, (String) form.get("user_id"));
                JsonObject p = new JsonObject();
                for (Map.Entry<String, Object> e : form.entrySet()) {
                    if (e.getValue() instanceof String) p.addProperty(e.getKey(), (String) e.getValue());
                }
                if (form.get("file") instanceof byte[]) p.addProperty("profile_image_path", upload("avatar_" + user + ".png", form.get("file")));
                table(user, "profile").put("", p);
                return new JsonPrimitive(true);
            }
            case "uploadAddress":
                return store(h, body, "address", "address_code");
            case "uploadUnitStudyWord":
                return store(h, body, "studyWord", "study_code");
            case "uploadUnitUserPlay":
                return store(h, body, "play", "play_code");
            case "getAddressDtoByUserId":
                return newer(table(auth(h, q.get("userId")), "address").values(), q.get("updateTimeStr"));
            case "getPackageActivationDtoByUserId":
                return newer(table(auth(h, q.get("userId")), "activation").values(), q.get("updateTimeStr"));
            case "getUnitBuyPackageByUserId":
                return newer(table(auth(h, q.get("userId")), "buy").values(), q.get("updateTimeStr"));
            case "getUnitStudyWordDtoByUserId":
                return newer(table(auth(h, q.get("userId")), "studyWord").values(), q.get("updateTimeStr"));
            case "getUnitUserPlayByUserId":
                return newer(table(auth(h, q.get("userId")), "play").values(), q.get("updateTimeStr"));
            case "getUnitByUniqueMark":
                auth(h, null);
                for (JsonElement u : catalogue.getAsJsonArray("units")) {
                    if (u.getAsJsonObject().getAsJsonObject("unit").get("unique_mark").getAsString().equals(q.get("uniqueMark"))) return u;
                }
                throw new Refusal(404, "unit not found");
            case "getSign": {
                JsonObject order = order(auth(h, q.get("userId")), q);
                // The returned order string carries no signature at all.
                return gson.toJsonTree("out_trade_no=" + order.get("trade_no").getAsString() + "&product_code=" + q.get("packageCode"));
            }
            case "requestWechatPay": {
                JsonObject order = order(auth(h, q.get("userId")), q), pay = new JsonObject();
                pay.addProperty("id1", "YOUR_WECHAT_APP_ID");
                pay.addProperty("id2", "stand-in-partner");
                pay.addProperty("prepay_id", "prepay" + order.get("id").getAsInt());
                pay.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", ""));
                pay.addProperty("time_stamp", String.valueOf(System.currentTimeMillis() / 1000));
                // The WeChat fields are fixed or random and the sign is placeholder text, not a
                // computed signature.
                pay.addProperty("sign", "unsigned");
                pay.add("out_trade_no", order.get("trade_no"));
                return pay;
            }
            case "getWechatPayResult": {
                int user = auth(h, q.get("userId"));
                JsonObject order = orders.get(q.get("outTradNo"));
                if (order == null || order.get("user_id").getAsInt() != user) throw new Refusal(404, "order not found");
                order.addProperty("status", orderStatus(order));
                if ("TRADE_SUCCESS".equals(order.get("status").getAsString())) table(user, "buy").put(q.get("outTradNo"), order);
                return order;
            }
            case "getNewerUnits":
                return newer(catalogue.getAsJsonArray("units"), q.get("updateTimeStr"));
            case "getNewerUnitProducts":
                return newer(catalogue.getAsJsonArray("products"), q.get("updateTimeStr"));
            case "getNewerCategories":
                return newer(catalogue.getAsJsonArray("categories"), q.get("updateTimeStr"));
            case "getNewerWords":
                return newer(catalogue.getAsJsonArray("words"), q.get("updateTimeStr"));
            case "getNewerMusics":
                return newer(catalogue.getAsJsonArray("musics"), q.get("updateTimeStr"));
            case "uploadUnitFreeImage": {
                Map<String, Object> form = multipart(h, body);
                int user = auth(h, (String) form.get("userId"));
                JsonObject image = new JsonObject();
                image.addProperty("id", nextId++);
                image.addProperty("user_id", user);
                image.addProperty("unique_mark", (String) form.get("uniqueMark"));
                image.addProperty("update_time_str", (String) form.get("updateTimeStr"));
                if (form.get("file") instanceof byte[]) image.addProperty("file_path", upload("free_" + user + "_" + form.get("filename"), form.get("file")));
                table(user, "freeImage").put((String) form.get("uniqueMark"), image);
                return new JsonPrimitive(true);
            }
            case "getUnitAppDto":
                return catalogue.get("app");
            case "activateCode":
                auth(h, q.get("userId"));
                throw new Refusal(200, "activation code not valid");
            case "sms.php": {
                Map<String, Object> form = multipart(h, body);
                synchronized (AppServer.class) {
                    SMS.add(new String[]{(String) form.get("mobile"), (String) form.get("content")});
                }
                return gson.toJsonTree("sent");
            }
            default:
                throw new NotFound();
        }
    }

    /** The app version offered (catalogue "app"); test code may change it, e.g. to offer a newer version. */
    public synchronized JsonObject app() {
        return catalogue.getAsJsonObject("app");
    }

    /** A copy of the user's rows of a kind: profile, address, studyWord, play, freeImage, buy or activation. */
    public synchronized JsonArray uploaded(int user, String kind) {
        return newer(table(user, kind).values(), "").deepCopy();
    }

    private synchronized Map<String, JsonObject> table(int user, String kind) {
        return rows.computeIfAbsent(user + "/" + kind, k -> new LinkedHashMap<>());
    }

    private JsonObject login(int user, boolean newToken) {
        JsonObject p = table(user, "profile").getOrDefault("", new JsonObject()), o = new JsonObject();
        String now = now();
        o.addProperty("user_id", user);
        o.addProperty("user_name", phones.get(user - 1));
        o.addProperty("nickname", p.has("nickname") ? p.get("nickname").getAsString() : phones.get(user - 1));
        o.addProperty("birthday_str", p.has("birthday_str") ? p.get("birthday_str").getAsString() : "");
        o.addProperty("language", p.has("language") ? p.get("language").getAsInt() : 0);
        o.addProperty("profile_image_path", p.has("profile_image_path") ? p.get("profile_image_path").getAsString() : "");
        o.addProperty("user_profile_update_time_str", p.has("update_time_str") ? p.get("update_time_str").getAsString() : created.get(user - 1));
        o.addProperty("user_create_time_str", created.get(user - 1));
        if (newToken) {
            String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
            tokens.put("a" + access, user);
            tokens.put("r" + refresh, user);
            o.addProperty("access_token", access);
            o.addProperty("refresh_token", refresh);
            // A one-day lifetime is reported, but auth never looks at a token's age, so tokens
            // never expire on this server.
            o.addProperty("expires_in", 86400L);
            o.addProperty("token_type", "bearer");
            o.addProperty(".issued", System.currentTimeMillis());
            o.addProperty(".expires", System.currentTimeMillis() + 86400000L);
        }
        return o;
    }

    /** The user of the bearer token; it must be the given user id when one is given. */
    private int auth(Headers h, String userId) {
        String header = h.getFirst("Authorization");
        Integer user = header == null ? null : tokens.get("a" + header.replaceFirst("(?i)^bearer\\s*", ""));
        if (user == null || userId != null && Integer.parseInt(userId) != user) throw new Refusal(401, "unauthorized");
        return user;
    }

    private JsonElement store(Headers h, byte[] body, String kind, String key) {
        int user = auth(h, null);
        for (JsonElement e : json(body).getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            row.addProperty("user_id", user);
            table(user, kind).put(row.get(key).getAsString(), row);
        }
        return new JsonPrimitive(true);
    }

    private JsonObject order(int user, Map<String, String> q) {
        JsonObject o = new JsonObject();
        int id = nextId++;
        o.addProperty("id", id);
        o.addProperty("product_code", q.get("packageCode"));
        o.addProperty("user_id", user);
        o.addProperty("status", "WAIT_BUYER_PAY");
        o.addProperty("trade_no", "T" + System.currentTimeMillis() + id);
        o.addProperty("buy_time_str", now());
        o.addProperty("update_time_str", now());
        o.addProperty("address_code", q.get("addressCode"));
        o.addProperty("device_type", Integer.parseInt(q.get("deviceType")));
        JsonObject address = table(user, "address").get(q.get("addressCode"));
        if (address != null) {
            o.add("buyer_name", address.get("user_name"));
            o.add("phone_number", address.get("phone_number"));
            o.addProperty("address", address.get("province").getAsString() + address.get("city").getAsString()
                    + address.get("region").getAsString() + address.get("address").getAsString());
        }
        orders.put(o.get("trade_no").getAsString(), o);
        return o;
    }

    /** Rows changed after the time (all when it is empty); a unit row's time sits in its "unit". */
    private static JsonArray newer(Iterable<? extends JsonElement> all, String since) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            JsonObject row = e.getAsJsonObject().has("unit") ? e.getAsJsonObject().getAsJsonObject("unit") : e.getAsJsonObject();
            JsonElement t = row.get("update_time_str");
            if (since == null || since.isEmpty() || t == null || t.isJsonNull() || t.getAsString().compareTo(since) > 0) out.add(e);
        }
        return out;
    }

    private String upload(String name, Object bytes) {
        uploads.put(name, (byte[]) bytes);
        // Only the name after the last backslash matters: getFile looks that name up in uploads
        // first, then in the files folder.
        return "C:\\tempFiles\\" + name;
    }

    /** Sends a file as UnitDownloader reads it: Content-Length and an RFC 5987 file name. */
    private void file(HttpExchange ex, String path) throws IOException {
        String name = path == null ? "" : path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1);
        byte[] b;
        synchronized (this) {
            b = uploads.get(name);
        }
        File f = new File(dir, "files/" + name);
        if (b == null && f.isFile()) b = Files.readAllBytes(f.toPath());
        if (b == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Disposition", "attachment; filename*=UTF-8''"
                + URLEncoder.encode(name, "UTF-8").replace("+", "%20"));
        send(ex, 200, "application/octet-stream", b);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private static JsonElement json(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return q;
    }

    /** Form fields of a multipart body: text as String, parts with a file name as byte[]. */
    private static Map<String, Object> multipart(Headers h, byte[] body) {
        String type = h.getFirst("Content-Type");
        byte[] sep = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Object> form = new HashMap<>();
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\"");
        for (int at = indexOf(body, sep, 0), next; at >= 0; at = next) {
            int from = at + sep.length + 2;
            next = indexOf(body, sep, from);
            if (next < 0) break;
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
            String headers = new String(body, from, head - from, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, head + 4, next - 2);
            Matcher m = name.matcher(headers);
            if (m.find()) form.put(m.group(1), headers.contains("filename=") ? content : new String(content, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static class NotFound extends RuntimeException {
    }
}
