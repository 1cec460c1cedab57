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
 * questions the paper was served with: its own, or a practice, previous or institute paper's as
 * the other areas served it), the result of a sheet's attempt, and the registered OMR books with
 * their pages (one page per attempt).
 */
public class OmrRoutes {
    /** The paths a scanned sheet is submitted on. */
    static final String[] SUBMITS = {"Physical_exam/get_today_exam_summaryx", "Physical_exam/get_physical_summary_practice_exam",
            "Physical_exam/get_physical_pq_practice", "Physical_exam/get_physical_old_exam"};
    final StubServer s;
    final JsonArray exams, books, registrations;
    final List<JsonObject> attempts = new ArrayList<>();

    OmrRoutes(StubServer s) {
        this.s = s;
        JsonObject seed = s.seed("omr.json");
        exams = seed.getAsJsonArray("paper_exams");
        books = seed.getAsJsonArray("books");
        registrations = seed.getAsJsonArray("registrations");
        seed.getAsJsonArray("attempts").forEach(a -> attempts.add(a.getAsJsonObject()));
        exams.forEach(e -> s.papers.put(e.getAsJsonObject().get("exam_id").getAsString(), e.getAsJsonObject().getAsJsonArray("questions")));
        s.handlers.put("Physical_exam/today_exam_physical", this::questions);
        for (String path : SUBMITS) s.handlers.put(path, this::submit);
        s.share("Exams/get_today_exam_summary_test", f -> attemptOf(num(f, "user_id"), str(f, "exam_id")) != null, this::summary);
        s.handlers.put("Book/reg_book_list", this::registeredBooks);
        s.handlers.put("Book/page_list", this::pages);
    }

    /** The exam a sheet answers: "exam_id", or "exam_id_o" where the old-exam path sends none (a practice paper). */
    static String examId(Map<String, String> f) {
        return str(f, "exam_id").isEmpty() ? str(f, "exam_id_o") : str(f, "exam_id");
    }

    /** A served question's id: "question_id" on exam papers, "id" on practice papers. */
    static int questionId(JsonObject q) {
        return (q.has("question_id") ? q.get("question_id") : q.get("id")).getAsInt();
    }

    static int count(JsonObject attempt, String key) {
        return attempt.has(key) ? attempt.get(key).getAsInt() : 0;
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

    /**
     * Marks the posted answers ("result") against the questions the paper was served with (a paper
     * of this seed: its marks; else one mark a right answer, a third off a wrong one) and stores the attempt.
     */
    JsonElement submit(Map<String, String> f) {
        String examId = examId(f);
        JsonObject exam = exam(examId);
        JsonArray paper = s.papers.get(examId);
        if (paper == null) return reply(false, "No paper exam found");
        JsonArray answers = JsonParser.parseString(f.getOrDefault("result", "[]")).getAsJsonArray();
        int correct = 0, wrong = 0;
        for (JsonElement q : paper) {
            JsonObject question = q.getAsJsonObject();
            for (JsonElement a : answers) {
                JsonObject answer = a.getAsJsonObject();
                if (answer.has("question_id") && answer.get("question_id").getAsInt() == questionId(question)
                        && answer.has("selected") && !answer.get("selected").isJsonNull() && !answer.get("selected").getAsString().isEmpty()
                        && !answer.get("selected").getAsString().equals("null")) {
                    if (answer.get("selected").getAsString().equals(question.get("answer").getAsString())) correct++;
                    else wrong++;
                }
            }
        }
        float mark = exam != null ? exam.get("mark").getAsFloat() : 1, negative = exam != null ? exam.get("negative").getAsFloat() : 1 / 3f;
        float score = Math.round((correct * mark - wrong * negative) * 100) / 100f;
        String name = exam != null ? exam.get("name").getAsString() : str(f, "exam_name").isEmpty() ? "Paper practice" : str(f, "exam_name");
        JsonObject attempt = new JsonObject();
        attempt.addProperty("user_id", num(f, "id"));
        attempt.addProperty("exam_id", examId);
        attempt.addProperty("name", name);
        attempt.addProperty("date", LocalDate.now().toString());
        attempt.addProperty("exam_type", 1);
        attempt.addProperty("student_id", str(f, "student_id"));
        attempt.addProperty("score", score);
        attempt.addProperty("correct", correct);
        attempt.addProperty("wrong", wrong);
        attempt.addProperty("unanswered", paper.size() - correct - wrong);
        attempt.addProperty("time", Math.max(0, num(f, "time")));
        attempts.add(attempt);
        JsonObject o = result(attempt, "Submitted");
        o.add("parent", new JsonArray());
        o.add("sub_wise", new JsonArray());
        return o;
    }

    /** The user's latest attempt at the exam, or null. */
    JsonObject attemptOf(int userId, String examId) {
        JsonObject found = null;
        for (JsonObject a : attemptsOf(userId)) if (a.get("exam_id").getAsString().equals(examId)) found = a;
        return found;
    }

    /** The result of the user's sheet at the exam (a page of an OMR book opens it). */
    JsonElement summary(Map<String, String> f) {
        return result(attemptOf(num(f, "user_id"), str(f, "exam_id")), "Exam summary");
    }

    /** An attempt's counts, score, times, rank among the attempts at its exam and performance band. */
    JsonObject result(JsonObject attempt, String message) {
        int correct = count(attempt, "correct"), wrong = count(attempt, "wrong"), questions = correct + wrong + count(attempt, "unanswered");
        float score = attempt.get("score").getAsFloat();
        int rank = 1;
        for (JsonObject other : attempts) {
            if (other.get("exam_id").getAsString().equals(attempt.get("exam_id").getAsString()) && other.get("score").getAsFloat() > score) rank++;
        }
        JsonObject result = new JsonObject();
        result.addProperty("id", attempts.indexOf(attempt) + 1);
        result.addProperty("correct", correct);
        result.addProperty("wrong", wrong);
        result.addProperty("unanswered", count(attempt, "unanswered"));
        result.addProperty("score", score);
        result.addProperty("total_time", count(attempt, "time"));
        result.addProperty("avg_time", correct + wrong == 0 ? 0 : (float) count(attempt, "time") / (correct + wrong));
        result.addProperty("rank", rank);
        JsonObject o = reply(true, message);
        o.add("result", result);
        o.add("parent_wise", new JsonArray());
        o.addProperty("result_status", ExamRoutes.level(questions == 0 ? 0 : 100.0 * correct / questions));
        o.add("exam_id", attempt.get("exam_id"));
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
