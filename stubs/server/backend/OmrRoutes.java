package backend;

import static backend.StubServer.num;
import static backend.StubServer.reply;
import static backend.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Paper (OMR) exams: a paper's questions, the submit of a scanned sheet (marked here against the
 * paper's own answers) and the registered OMR books with their pages (one page per attempt).
 */
public class OmrRoutes {
    final JsonArray exams, books, registrations;
    final List<JsonObject> attempts = new ArrayList<>();

    OmrRoutes(StubServer s) {
        JsonObject seed = s.seed("omr.json");
        exams = seed.getAsJsonArray("paper_exams");
        books = seed.getAsJsonArray("books");
        registrations = seed.getAsJsonArray("registrations");
        seed.getAsJsonArray("attempts").forEach(a -> attempts.add(a.getAsJsonObject()));
        s.handlers.put("Physical_exam/today_exam_physical", this::questions);
        s.handlers.put("Physical_exam/get_today_exam_summaryx", f -> submit(f, str(f, "exam_id")));
        s.handlers.put("Physical_exam/get_physical_summary_practice_exam", f -> submit(f, str(f, "exam_id")));
        s.handlers.put("Physical_exam/get_physical_pq_practice", f -> submit(f, str(f, "exam_id")));
        s.handlers.put("Physical_exam/get_physical_old_exam", f -> submit(f, str(f, "exam_id")));
        s.handlers.put("Book/reg_book_list", this::registeredBooks);
        s.handlers.put("Book/page_list", this::pages);
    }

    JsonObject exam(String id) {
        for (JsonElement e : exams) {
            if (e.getAsJsonObject().get("exam_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    JsonElement questions(Map<String, String> f) {
        JsonObject exam = exam(str(f, "exam_id"));
        if (exam == null) return reply(false, "No paper exam found");
        JsonObject o = reply(true, "");
        o.addProperty("exam_id", exam.get("exam_id").getAsString());
        o.add("result", exam.get("questions"));
        o.addProperty("extra_status", 0);
        o.add("extra_time_questions", new JsonArray());
        o.addProperty("remaining_time", exam.get("duration").getAsInt());
        return o;
    }

    /** Marks the posted answers ("result") against the paper's answers and stores the attempt. */
    JsonElement submit(Map<String, String> f, String examId) {
        JsonObject exam = exam(examId);
        if (exam == null) return reply(false, "No paper exam found");
        JsonArray answers = JsonParser.parseString(f.getOrDefault("result", "[]")).getAsJsonArray();
        int correct = 0, wrong = 0;
        for (JsonElement q : exam.getAsJsonArray("questions")) {
            JsonObject question = q.getAsJsonObject();
            for (JsonElement a : answers) {
                JsonObject answer = a.getAsJsonObject();
                if (answer.has("question_id") && answer.get("question_id").getAsInt() == question.get("question_id").getAsInt()
                        && answer.has("selected") && !answer.get("selected").getAsString().isEmpty()
                        && !answer.get("selected").getAsString().equals("null")) {
                    if (answer.get("selected").getAsString().equals(question.get("answer").getAsString())) correct++;
                    else wrong++;
                }
            }
        }
        float score = correct * exam.get("mark").getAsFloat() - wrong * exam.get("negative").getAsFloat();
        JsonObject attempt = new JsonObject();
        attempt.addProperty("user_id", num(f, "id"));
        attempt.addProperty("exam_id", examId);
        attempt.addProperty("name", exam.get("name").getAsString());
        attempt.addProperty("date", LocalDate.now().toString());
        attempt.addProperty("exam_type", 1);
        attempt.addProperty("student_id", str(f, "student_id"));
        attempt.addProperty("score", score);
        attempts.add(attempt);
        int rank = 1;
        for (JsonObject other : attempts) {
            if (other.get("exam_id").getAsString().equals(examId) && other.get("score").getAsFloat() > score) rank++;
        }
        int answered = correct + wrong;
        JsonObject result = new JsonObject();
        result.addProperty("id", attempts.size());
        result.addProperty("avg_time", answered == 0 ? 0 : (float) num(f, "time") / answered);
        result.addProperty("score", score);
        result.addProperty("rank", rank);
        JsonObject o = reply(true, "Submitted");
        o.add("result", result);
        o.add("parent", new JsonArray());
        o.add("sub_wise", new JsonArray());
        o.add("parent_wise", new JsonArray());
        o.addProperty("result_status", 1);
        o.addProperty("exam_id", examId);
        return o;
    }

    List<JsonObject> booksOf(int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement r : registrations) {
            if (r.getAsJsonObject().get("user_id").getAsInt() != userId) continue;
            for (JsonElement b : books) {
                if (b.getAsJsonObject().get("book_id").getAsInt() == r.getAsJsonObject().get("book_id").getAsInt()) {
                    list.add(b.getAsJsonObject());
                }
            }
        }
        return list;
    }

    List<JsonObject> attemptsOf(int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : attempts) if (a.get("user_id").getAsInt() == userId) list.add(a);
        return list;
    }

    /** The user's books in order of registration; exam_count = sheets used so far. */
    JsonElement registeredBooks(Map<String, String> f) {
        JsonObject o = reply(true, "");
        JsonArray list = new JsonArray();
        booksOf(num(f, "user_id")).forEach(list::add);
        o.add("books", list);
        o.addProperty("exam_count", attemptsOf(num(f, "user_id")).size());
        return o;
    }

    /** Pages of book book_no (1-based): the attempts written on its sheets, books filled in order. */
    JsonElement pages(Map<String, String> f) {
        int userId = num(f, "user_id"), bookNo = num(f, "book_no");
        List<JsonObject> userBooks = booksOf(userId);
        if (bookNo < 1 || bookNo > userBooks.size()) return reply(false, "No such book");
        int first = 0;
        for (int i = 0; i < bookNo - 1; i++) first += userBooks.get(i).get("leaf_count").getAsInt();
        int leaves = userBooks.get(bookNo - 1).get("leaf_count").getAsInt();
        List<JsonObject> used = attemptsOf(userId);
        JsonArray pages = new JsonArray();
        for (int i = first; i < Math.min(first + leaves, used.size()); i++) {
            JsonObject a = used.get(i), page = new JsonObject();
            page.addProperty("name", a.get("name").getAsString());
            page.addProperty("exam_id", a.get("exam_id").getAsString());
            page.addProperty("page_no", String.valueOf(i - first + 1));
            page.addProperty("date", a.get("date").getAsString());
            page.addProperty("exam_type", a.get("exam_type").getAsInt());
            pages.add(page);
        }
        JsonObject o = reply(true, "");
        o.add("pages", pages);
        return o;
    }
}
