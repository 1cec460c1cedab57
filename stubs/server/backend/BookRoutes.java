// Stand-in for the QR-book part of the app's backend (which cannot be had): the book subjects that a
// QR link opens with their counts, serial registration (each serial accepted once), the publisher's
// book list in the home data, and book orders (stored), all from books.json.
package backend;

import static backend.StubServer.num;
import static backend.StubServer.page;
import static backend.StubServer.reply;
import static backend.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

public class BookRoutes {
    private static final Map<StubServer, BookRoutes> ROUTES = new WeakHashMap<>();
    final StubServer s;
    final Map<Integer, JsonObject> subjects = new HashMap<>();
    final Map<String, JsonObject> serials = new HashMap<>();
    final JsonArray books;
    final JsonObject bookList;
    /** Each portion's question set; the portion's "questions" count runs through it, numbering the rounds. */
    final JsonObject questionSets;
    /** Registered serials (user_id, code, book_id, sub_id) and placed orders, oldest first. */
    final List<JsonObject> registrations = new ArrayList<>(), orders = new ArrayList<>();

    static void register(StubServer s) {
        ROUTES.put(s, new BookRoutes(s));
    }

    /** The orders the server has stored (for tests). */
    public static List<JsonObject> orders(StubServer s) {
        BookRoutes routes = ROUTES.get(s);
        synchronized (s) {
            return new ArrayList<>(routes.orders);
        }
    }

    BookRoutes(StubServer s) {
        this.s = s;
        JsonObject seed = s.seed("books.json");
        seed.getAsJsonArray("subjects").forEach(e -> subjects.put(e.getAsJsonObject().get("sub_id").getAsInt(), e.getAsJsonObject()));
        seed.getAsJsonArray("serials").forEach(e -> serials.put(e.getAsJsonObject().get("code").getAsString(), e.getAsJsonObject()));
        seed.getAsJsonArray("registrations").forEach(e -> registrations.add(e.getAsJsonObject()));
        books = seed.getAsJsonArray("books");
        bookList = seed.getAsJsonObject("book_list");
        s.handlers.put("Book/get_counts", this::counts);
        s.handlers.put("Book/qr_register", this::registerSerial);
        s.handlers.put("Book/get_qus_portions", this::portions);
        s.handlers.put("Book/get_order", this::order);
        Function<Map<String, String>, JsonElement> home = s.handlers.get("Question/get_home_data");
        s.handlers.put("Question/get_home_data", f -> withBookList(home.apply(f)));
        questionSets = seed.getAsJsonObject("questions");
        s.handlers.put("Book/get_questions_count", f -> {
            JsonObject o = reply(true, "");
            o.addProperty("result", portionQuestions(f).size());
            return o;
        });
        s.handlers.put("Book/get_questions", this::questions);
    }

    boolean owns(int userId, int subId) {
        return registrations.stream().anyMatch(r -> r.get("user_id").getAsInt() == userId && r.get("sub_id").getAsInt() == subId);
    }

    /** A book subject's title and counts; code_status 1 while the user has no serial of the book. */
    JsonElement counts(Map<String, String> f) {
        JsonObject subject = subjects.get(num(f, "sub_id"));
        if (s.user(num(f, "user_id")) == null) return reply(false, "User not found");
        JsonObject o = reply(true, "");
        o.addProperty("code_status", subject == null || owns(num(f, "user_id"), num(f, "sub_id")) ? 0 : 1);
        if (subject == null) return o; // no such book: no result
        JsonObject result = new JsonObject();
        result.add("sub_name", subject.get("sub_name"));
        int questions = 0;
        for (JsonElement p : subject.getAsJsonArray("portions")) questions += p.getAsJsonObject().get("questions").getAsInt();
        result.addProperty("qus_count", questions);
        result.addProperty("videos_count", videoCount(num(f, "sub_id")));
        o.add("result", result);
        return o;
    }

    /** Counts the book's videos through the videos path, page by page. */
    int videoCount(int subId) {
        int count = 0;
        for (int row = 0; ; row++) {
            Map<String, String> form = new HashMap<>();
            form.put("sub_id", String.valueOf(subId));
            form.put("row", String.valueOf(row));
            Function<Map<String, String>, JsonElement> videos = s.handlers.get("Book/get_videos");
            JsonObject page = videos == null ? new JsonObject() : videos.apply(form).getAsJsonObject();
            if (!page.has("normal") || page.getAsJsonArray("normal").size() == 0) return count;
            count += page.getAsJsonArray("normal").size();
        }
    }

    /** A serial of the given kind (13 online, 14 paper book) is taken by the first user who sends it. */
    JsonElement registerSerial(Map<String, String> f) {
        int userId = num(f, "user_id");
        JsonObject user = s.user(userId), serial = serials.get(str(f, "code"));
        if (user == null || user.get("institute_id").getAsInt() != num(f, "institute_id")) return reply(false, "User not found");
        if (serial == null || serial.get("book_id").getAsInt() != num(f, "book_id")) return reply(false, "Invalid serial number");
        if (registrations.stream().anyMatch(r -> r.get("code").getAsString().equals(serial.get("code").getAsString()))) {
            return reply(false, "This serial number is already registered");
        }
        JsonObject registration = new JsonObject();
        registration.addProperty("user_id", userId);
        registration.add("code", serial.get("code"));
        registration.add("book_id", serial.get("book_id"));
        registration.add("sub_id", serial.get("sub_id"));
        registrations.add(registration);
        return reply(true, "Book registered");
    }

    JsonElement portions(Map<String, String> f) {
        JsonObject subject = subjects.get(num(f, "sub_id"));
        if (subject == null) return reply(false, "No portions");
        JsonObject o = reply(true, "");
        JsonArray result = new JsonArray();
        subject.getAsJsonArray("portions").forEach(p -> {
            JsonObject portion = p.getAsJsonObject().deepCopy();
            portion.addProperty("parent_id", subject.get("sub_id").getAsInt());
            result.add(portion);
        });
        o.add("result", result);
        return o;
    }

    /** Stores an order of a published book at its sale price, to a 6-digit pincode and a 10-digit number. */
    JsonElement order(Map<String, String> f) {
        JsonObject book = null;
        for (JsonElement b : books) if (b.getAsJsonObject().get("id").getAsInt() == num(f, "book_id")) book = b.getAsJsonObject();
        if (s.user(num(f, "user_id")) == null) return reply(false, "User not found");
        if (book == null || book.get("status").getAsInt() != 1) return reply(false, "Book not available");
        if (!str(f, "pincode").matches("[1-9][0-9]{5}")) return reply(false, "Invalid pincode");
        if (!str(f, "number").matches("[0-9]{10}") || !str(f, "alt_number").matches("([0-9]{10})?")) return reply(false, "Invalid phone number");
        if (str(f, "address").isEmpty() || !str(f, "amount").equals(book.get("sale_amount").getAsString())) return reply(false, "Invalid order");
        JsonObject order = new JsonObject();
        for (String k : new String[]{"book_id", "name", "address", "pincode", "number", "amount", "alt_number", "user_id", "institute_id"}) {
            order.addProperty(k, str(f, k));
        }
        order.addProperty("order_id", orders.size() + 1);
        orders.add(order);
        return reply(true, "Order placed");
    }

    /** The home data carries the publisher's books with the book list's video and description. */
    JsonElement withBookList(JsonElement home) {
        JsonObject o = home.getAsJsonObject();
        if (!o.get("status").getAsBoolean()) return o;
        JsonObject list = bookList.deepCopy();
        list.add("books", books.deepCopy());
        o.add("book_list", list);
        return o;
    }

    /** The questions of a book portion ("portion_id") of the book "sub_id", as many as the portion counts. */
    List<JsonObject> portionQuestions(Map<String, String> f) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject book = subjects.get(num(f, "sub_id"));
        JsonElement set = questionSets.get(String.valueOf(num(f, "portion_id")));
        if (book == null || set == null) return out;
        for (JsonElement p : book.getAsJsonArray("portions")) {
            if (p.getAsJsonObject().get("sub_id").getAsInt() != num(f, "portion_id")) continue;
            JsonArray base = set.getAsJsonArray();
            for (int i = 0; i < p.getAsJsonObject().get("questions").getAsInt(); i++) {
                JsonObject q = base.get(i % base.size()).getAsJsonObject().deepCopy();
                q.addProperty("id", num(f, "portion_id") * 1000 + i + 1);
                if (i >= base.size()) q.addProperty("question", q.get("question").getAsString() + " (round " + (i / base.size() + 1) + ")");
                q.addProperty("top_parent", book.get("sub_id").getAsString());
                out.add(q);
            }
        }
        return out;
    }

    /** One page of 20 ("row", counted from 0) of a portion's questions. */
    JsonElement questions(Map<String, String> f) {
        List<JsonObject> all = portionQuestions(f);
        JsonArray result = new JsonArray();
        for (JsonObject q : page(all, num(f, "row"))) {
            q.addProperty("question_type", 1);
            q.addProperty("formula_status", 0);
            q.addProperty("bookmark_status", 0);
            result.add(q);
        }
        JsonObject o = reply(!all.isEmpty(), "");
        o.add("result", result);
        o.addProperty("total_questions", all.size());
        return o;
    }
}
