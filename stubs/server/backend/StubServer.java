// Stand-in for the app's backend, which cannot be had: an in-memory HTTP server seeded from a JSON
// data file that answers the app's form-encoded POST calls with the JSON its model classes read.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.Predicate;

public class StubServer implements AutoCloseable {
    public final AtomicInteger requests = new AtomicInteger();
    final Map<String, Function<Map<String, String>, JsonElement>> handlers = new HashMap<>();
    final Map<Integer, JsonObject> institutes = new LinkedHashMap<>();
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    /** "user/paper" of each used practice attempt (sslc, plus_two, degree, ldc, lgs): the home data's practice_attend_status. */
    final Set<String> attended = ConcurrentHashMap.newKeySet();
    final Map<String, String> pendingOtp = new ConcurrentHashMap<>();
    final Set<Integer> paid = ConcurrentHashMap.newKeySet();
    /** Each paper as served, by the exam id it was served under: the questions a paper sheet of it is marked against. */
    final Map<String, JsonArray> papers = new ConcurrentHashMap<>();
    final SecureRandom random = new SecureRandom();
    final String dataDir;
    private final HttpServer server;

    public static StubServer startAndPointAppAtIt() {
        try {
            StubServer s = new StubServer(System.getProperty("stub.data", "stubs/server/data.json"));
            System.setProperty("api.base.url", s.baseUrl());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    StubServer(String dataFile) throws IOException {
        dataDir = Paths.get(dataFile).toAbsolutePath().getParent().toString();
        try (Reader r = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            JsonObject data = JsonParser.parseReader(r).getAsJsonObject();
            data.getAsJsonArray("institutes").forEach(e -> institutes.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject()));
            data.getAsJsonArray("users").forEach(e -> users.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject()));
        }
        handlers.put("Mobile_reg/put_otp", this::sendOtp);
        handlers.put("Mobile_reg/put_otp1", this::sendOtp);
        handlers.put("Mobile_reg/call_otp", f -> pendingOtp.containsKey(str(f, "mobile"))
                ? reply(true, "Calling " + f.get("mobile")) : reply(false, "Request an OTP first"));
        handlers.put("Mobile_reg/otp_check11", this::checkOtp);
        handlers.put("Mobile_reg/userRegx", this::register);
        handlers.put("Notification/fcm_update", this::fcmUpdate);
        handlers.put("Question/get_home_data", this::homeData);
        // each area's paths: one line per area, a class of its own in this package
        ExamRoutes.register(this);
        new OmrRoutes(this);
        QuestionRoutes.register(this);
        PaperRoutes.register(this);
        LearningRoutes.register(this);
        MediaRoutes.register(this);
        InstituteRoutes.register(this);
        PracticeRoutes.register(this);
        new TileRoutes(this);
        BookRoutes.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Reads a seed file of an area, beside the main data file. */
    JsonObject seed(String fileName) {
        try (Reader r = Files.newBufferedReader(Paths.get(dataDir, fileName), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed file " + fileName, e);
        }
    }

    /**
     * A path more than one area answers: the requests own accepts go to h, the rest to the handler
     * registered for the path before (h takes them all when there is none).
     */
    void share(String path, Predicate<Map<String, String>> own, Function<Map<String, String>, JsonElement> h) {
        Function<Map<String, String>, JsonElement> other = handlers.get(path);
        handlers.put(path, f -> other == null || own.test(f) ? h.apply(f) : other.apply(f));
    }

    boolean isPaid(int userId) {
        return paid.contains(userId);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public String otpFor(String mobile) {
        return pendingOtp.get(mobile);
    }

    public void setPaid(int userId, boolean isPaid) {
        if (isPaid) paid.add(userId); else paid.remove(userId);
    }

    public synchronized JsonObject institute(int id) {
        return institutes.get(id);
    }

    public synchronized JsonObject user(int id) {
        return users.get(id);
    }

    private void serve(HttpExchange ex) throws IOException {
        requests.incrementAndGet();
        String key = ex.getRequestHeaders().getFirst("x-api-key");
        Function<Map<String, String>, JsonElement> handler = handlers.get(ex.getRequestURI().getPath().substring(1));
        int code = key == null || key.isEmpty() ? 401 : handler == null ? 404 : 200;
        byte[] body = new byte[0];
        if (code == 200) {
            Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            synchronized (this) {
                body = handler.apply(form).toString().getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return form;
    }

    static String str(Map<String, String> f, String key) {
        return f.getOrDefault(key, "").trim();
    }

    static int num(Map<String, String> f, String key) {
        try {
            return Integer.parseInt(str(f, key));
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE;
        }
    }

    /** Rows in a page. */
    static final int PAGE = 20;

    /** Page row (counted from 0, a negative one as 0) of the rows: empty past the end. */
    static <T> List<T> page(List<T> rows, int row) {
        int from = Math.max(0, row) * PAGE;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + PAGE));
    }

    static JsonObject reply(boolean status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    String newToken() {
        return String.format("%016x%016x", random.nextLong(), random.nextLong());
    }

    JsonElement sendOtp(Map<String, String> f) {
        String mobile = str(f, "mobile");
        if (!mobile.matches("\\d{10}")) return reply(false, "Invalid mobile number");
        pendingOtp.put(mobile, String.format("%04d", random.nextInt(10000)));
        return reply(true, "OTP sent");
    }

    JsonElement checkOtp(Map<String, String> f) {
        String number = str(f, "number");
        String otp = pendingOtp.get(number);
        if (otp == null || !otp.equals(str(f, "otp"))) return reply(false, "Invalid OTP");
        pendingOtp.remove(number);
        JsonObject user = users.values().stream().filter(u -> number.equals(u.get("phone").getAsString())).findFirst().orElse(null);
        boolean login = user != null;
        if (!login) {
            int id = users.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
            user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("phone", number);
            user.addProperty("institute_id", -1);
            user.addProperty("app_id", str(f, "app_id"));
            users.put(id, user);
        }
        user.addProperty("token", newToken());
        JsonObject o = reply(true, login ? "Welcome back" : "Verified");
        o.addProperty("action", login ? "login" : "register");
        o.add("id", user.get("id"));
        o.add("institute_id", user.get("institute_id"));
        o.add("tocken", user.get("token"));
        return o;
    }

    JsonElement register(Map<String, String> f) {
        String code = str(f, "institute_id");
        JsonObject inst = institutes.values().stream().filter(i -> i.get("referral_code").getAsString().equalsIgnoreCase(code)).findFirst().orElse(null);
        if (inst == null) return reply(false, "Invalid referral code");
        JsonObject user = users.get(num(f, "id"));
        if (user == null) return reply(false, "User not found");
        if (str(f, "name").isEmpty()) return reply(false, "Enter your name");
        user.addProperty("user_name", str(f, "name"));
        user.add("institute_id", inst.get("id"));
        user.addProperty("student_id", String.format("1%07d", user.get("id").getAsInt())); // 8 digits, as a paper sheet carries
        for (String k : new String[]{"latitude", "longitude", "pincode", "address"}) user.addProperty(k, str(f, k));
        user.addProperty("token", newToken());
        JsonObject o = reply(true, "Registered");
        o.add("id", user.get("id"));
        o.add("institute_id", inst.get("id"));
        o.add("tocken", user.get("token"));
        return o;
    }

    JsonElement fcmUpdate(Map<String, String> f) {
        JsonObject user = users.get(num(f, "user_id")), o = new JsonObject();
        if (user != null) user.addProperty("fcm", str(f, "fcm"));
        o.addProperty("status", user != null ? "true" : "false");
        o.addProperty("result", user != null ? "updated" : "User not found");
        return o;
    }

    JsonElement homeData(Map<String, String> f) {
        JsonObject user = users.get(num(f, "id")), o = new JsonObject();
        JsonObject inst = user == null ? null : institutes.get(user.get("institute_id").getAsInt());
        if (inst == null || user.get("institute_id").getAsInt() != num(f, "institute_id")) {
            o.addProperty("status", false);
            return o;
        }
        JsonObject homeUser = new JsonObject(), app = new JsonObject(), admob = new JsonObject(), practice = new JsonObject();
        user.entrySet().stream().filter(e -> !e.getKey().equals("token") && !e.getKey().equals("fcm"))
                .forEach(e -> homeUser.addProperty(e.getKey(), e.getValue().getAsString()));
        homeUser.addProperty("user_id", user.get("id").getAsString());
        app.add("app_name", inst.get("name"));
        app.add("app_icon", inst.get("app_icon"));
        app.add("number", inst.get("number"));
        admob.add("myinst", inst.get("ads"));
        for (String k : new String[]{"sslc", "plus_two", "degree", "ldc", "lgs"}) practice.addProperty(k, attended.contains(user.get("id").getAsInt() + "/" + k) ? 1 : 0);
        int payment = isPaid(user.get("id").getAsInt()) ? 1 : 0;
        o.addProperty("status", true);
        o.add("user", homeUser);
        o.add("app_details", app);
        o.add("admob", admob);
        o.addProperty("payment_status", payment);
        o.addProperty("subscription_status", payment);
        o.add("practice_attend_status", practice);
        for (String k : new String[]{"version", "y_key", "whats_new", "exp_date", "psc_exam", "banner_path", "news_path", "currentaffair_path", "institute_path"})
            if (inst.has(k)) o.add(k, inst.get(k));
        for (String k : new String[]{"banner", "news", "news_new", "currentaffair", "announcement", "troll", "achievements", "promo"})
            o.add(k, inst.has(k) ? inst.get(k) : new JsonArray());
        return o;
    }
}
