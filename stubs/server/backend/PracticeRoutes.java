// Stand-in for the practice-exam part of the app's backend (which cannot be had): serves practice
// papers from practice.json and previous papers from the questions PaperRoutes serves, keeps each
// submitted attempt and computes its summary, subject-wise results and the correct / wrong /
// unanswered lists from the questions the attempt was served (flash quizzes: the question bank's,
// DALMERIX's or the previous papers' questions, as their routes served them).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

class PracticeRoutes {
    final StubServer s;
    final Map<Integer, JsonObject> questions = new LinkedHashMap<>();
    /** Questions as served, by id, per source: "practice" (this seed's), "bank", "pq", "dalmerix". */
    final Map<String, Map<Integer, JsonObject>> served = new LinkedHashMap<>();
    final Map<Integer, JsonObject> subjects = new LinkedHashMap<>();
    /** Subject names of this seed's questions and of the institute and PSC exams' (exams.json). */
    final Map<Integer, String> names = new LinkedHashMap<>(), examNames = new LinkedHashMap<>();
    /** Submitted attempts, oldest first: user, exam_id, time, answers (question id -> selected or null). */
    final List<Attempt> attempts = new ArrayList<>();

    static final class Attempt {
        int user;
        String examId;
        long time;
        /** The questions the attempt was served, by id. */
        Map<Integer, JsonObject> questions;
        final Map<Integer, String> answers = new LinkedHashMap<>();
        /** Names of the subjects its questions name (sub_id, top_parent); null: a source without subjects. */
        Map<Integer, String> names;
    }

    static void register(StubServer s) {
        new PracticeRoutes(s);
    }

    PracticeRoutes(StubServer s) {
        this.s = s;
        JsonObject seed = s.seed("practice.json");
        seed.getAsJsonArray("subjects").forEach(e -> subjects.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject()));
        subjects.forEach((id, sub) -> names.put(id, sub.get("name").getAsString()));
        seed.getAsJsonArray("questions").forEach(e -> questions.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject()));
        Map<Integer, JsonObject> own = new LinkedHashMap<>();
        questions.values().forEach(q -> own.put(q.get("id").getAsInt(), question(q)));
        served.put("practice", own);
        // the flash quiz's sources (other areas' paths): what they serve is kept for grading
        keepServed("Question/get_question", "bank");
        keepServed("Question/get_dalmerix", "dalmerix");
        keepServed("Question/get_pq_questions", "pq");
        keepServed("Question/get_pq_subwise_questions", "pq");
        // papers
        s.handlers.put("Exams/get_practice_question", f -> paper("level-" + StubServer.num(f, "level"), "Level practice",
                own(q -> has(q, "level", StubServer.str(f, "level")))));
        s.handlers.put("Book/get_mock_test", f -> paper("book-" + StubServer.num(f, "sub_id"), "Book mock test",
                own(q -> has(q, "book", StubServer.str(f, "sub_id")))));
        s.handlers.put("Exams/get_pq_omr", this::pqPaper);
        // an LDC / LGS paper, or a prelims course's: the preliminary paper its name stands for
        s.handlers.put("Ldc/get_omr_questions", f -> paper("ldc-" + StubServer.str(f, "psc_type"), "LDC / LGS practice",
                own(q -> has(q, "ldc", StubServer.str(f, "psc_type"))
                        || q.has("prelim") && StubServer.str(f, "psc_type").equals(QuestionRoutes.PRELIMS.get(q.get("prelim").getAsInt())))));
        s.handlers.put("Preliminary/get_omr_question", f -> paper("prelim-10", "Preliminary (SSLC)", own(q -> has(q, "prelim", "10"))));
        s.handlers.put("Preliminary/get_plustwo_omr_question", f -> paper("prelim-12", "Preliminary (Plus Two)", own(q -> has(q, "prelim", "12"))));
        s.handlers.put("Preliminary/get_degree_omr_question", f -> paper("prelim-13", "Preliminary (Degree)", own(q -> has(q, "prelim", "13"))));
        // online submissions (the paper-sheet variants are OmrRoutes'); the exam key is "exam_id"
        for (String path : new String[] {"Exams/get_summary_practice_exam", "Question/get_today_exam_summary_x1",
                "Question/get_pq_practice_summary"}) {
            s.handlers.put(path, this::submit);
        }
        // answer lists of the user's latest attempt
        s.handlers.put("Question/get_correct_ans_list", f -> answers(f, 1));
        s.handlers.put("Question/get_wrong_ans_list", f -> answers(f, 0));
        s.handlers.put("Question/get_skipped_list", f -> answers(f, 2));
        // subject-wise results
        s.handlers.put("Exams/get_summary_parent", f -> subjectList(StubServer.num(f, "id"), StubServer.str(f, "exam_id"), 0));
        s.handlers.put("Exams/get_summary_sub", f -> subjectList(StubServer.num(f, "user_id"), StubServer.str(f, "exam_id"),
                StubServer.num(f, "parent_id")));
        s.handlers.put("Exams/get_summary_parent_details", f -> details(StubServer.num(f, "id"), StubServer.str(f, "exam_id"),
                StubServer.num(f, "top_parent")));
        s.handlers.put("Exams/get_summary_sub_details", f -> details(StubServer.num(f, "user_id"), StubServer.str(f, "exam_id"),
                StubServer.num(f, "sub_id")));
        // institute and PSC exams (ExamRoutes' papers and submits): their answers are kept too, so
        // that the lists and subject-wise paths (PSC: under "psc-" + exam id) serve them
        JsonObject exams = s.seed("exams.json"), papers = exams.getAsJsonObject("questions");
        exams.getAsJsonObject("subjects").entrySet().forEach(e -> examNames.put(Integer.parseInt(e.getKey()), e.getValue().getAsString()));
        keepAttempt("Question/get_today_exam_summaryx", f -> StubServer.str(f, "exam_id"), f -> papers.get(StubServer.str(f, "exam_id")), examNames);
        keepAttempt("Psc_exam/get_today_exam_summaryx", f -> "psc-" + StubServer.str(f, "exam_id"), f -> papers.get(StubServer.str(f, "exam_id")), examNames);
        // paper (OMR) sheets, which OmrRoutes marks: their answers to the paper as it was served
        for (String path : OmrRoutes.SUBMITS) keepAttempt(path, OmrRoutes::examId, f -> s.papers.get(OmrRoutes.examId(f)), null);
        for (String path : new String[] {"Question/get_correct_ans_list", "Question/get_wrong_ans_list", "Question/get_skipped_list",
                "Exams/get_summary_parent", "Exams/get_summary_sub", "Exams/get_summary_parent_details", "Exams/get_summary_sub_details"}) {
            Function<Map<String, String>, JsonElement> serve = s.handlers.get(path);
            s.handlers.put("Psc_exam/" + path.substring(path.indexOf('/') + 1), f -> {
                Map<String, String> psc = new java.util.HashMap<>(f);
                psc.put("exam_id", "psc-" + StubServer.str(f, "exam_id"));
                return serve.apply(psc);
            });
        }
    }

    /** After the path stores a graded attempt, keeps its answers to the paper's questions under the exam key. */
    void keepAttempt(String path, Function<Map<String, String>, String> key, Function<Map<String, String>, JsonElement> paperOf,
            Map<Integer, String> subjectNames) {
        Function<Map<String, String>, JsonElement> submit = s.handlers.get(path);
        s.handlers.put(path, f -> {
            JsonElement r = submit.apply(f);
            JsonElement paper = paperOf.apply(f);
            if (!r.getAsJsonObject().get("status").getAsBoolean() || paper == null) return r;
            Map<Integer, JsonObject> questions = new LinkedHashMap<>();
            paper.getAsJsonArray().forEach(q -> questions.put(OmrRoutes.questionId(q.getAsJsonObject()), q.getAsJsonObject()));
            Attempt a = attempt(f, key.apply(f), questions);
            if (a != null) {
                a.names = subjectNames;
                attempts.add(a);
            }
            return r;
        });
    }

    static boolean has(JsonObject q, String key, String value) {
        return q.has(key) && q.get(key).getAsString().equals(value);
    }

    int topParent(JsonObject q) {
        int sub = q.get("sub_id").getAsInt();
        int parent = subjects.get(sub).get("parent").getAsInt();
        return parent == 0 ? sub : parent;
    }

    /** Keeps each question the path serves (its "result" list) under the source, by id. */
    void keepServed(String path, String source) {
        Function<Map<String, String>, JsonElement> serve = s.handlers.get(path);
        Map<Integer, JsonObject> kept = served.computeIfAbsent(source, k -> new LinkedHashMap<>());
        s.handlers.put(path, f -> {
            JsonElement r = serve.apply(f);
            JsonElement list = r.getAsJsonObject().get("result");
            if (list != null && list.isJsonArray()) list.getAsJsonArray().forEach(q -> kept.put(q.getAsJsonObject().get("id").getAsInt(), q.getAsJsonObject()));
            return r;
        });
    }

    /** This seed's questions that pass the filter, as served. */
    List<JsonObject> own(Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        questions.values().stream().filter(filter).forEach(q -> list.add(question(q)));
        return list;
    }

    /** A previous paper (exam, year and district ids): all pages of the questions PaperRoutes serves for it. */
    JsonElement pqPaper(Map<String, String> f) {
        List<JsonObject> rows = new ArrayList<>();
        for (int row = 0; ; row++) {
            Map<String, String> ask = Map.of("exam_id", StubServer.str(f, "exam"), "year_id", StubServer.str(f, "year"),
                    "dist_id", StubServer.str(f, "dist"), "row", String.valueOf(row));
            JsonElement page = s.handlers.get("Question/get_pq_questions").apply(ask).getAsJsonObject().get("result");
            if (page == null) break;
            page.getAsJsonArray().forEach(q -> rows.add(q.getAsJsonObject()));
        }
        String name = rows.isEmpty() ? "" : rows.get(0).get("pqexam").getAsString() + " " + rows.get(0).get("pqyear").getAsString()
                + " " + rows.get(0).get("pqdist").getAsString();
        return paper("pq-" + StubServer.str(f, "exam") + "-" + StubServer.str(f, "year") + "-" + StubServer.str(f, "dist"), name, rows);
    }

    JsonElement paper(String examId, String name, List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject q : rows) {
            JsonObject o = q.deepCopy();
            o.addProperty("q_type", 1);
            list.add(o);
        }
        if (list.size() == 0) return StubServer.reply(false, "No questions");
        s.papers.put(examId, list);
        JsonObject r = StubServer.reply(true, "ok");
        r.addProperty("exam_id", examId);
        r.addProperty("exam_name", name);
        r.add("result", list);
        return r;
    }

    JsonObject question(JsonObject q) {
        JsonObject o = new JsonObject();
        o.add("id", q.get("id"));
        o.add("sub_id", q.get("sub_id"));
        o.addProperty("top_parent", String.valueOf(topParent(q)));
        o.addProperty("formula_status", 0);
        o.add("question", q.get("question"));
        o.add("answer", q.get("answer"));
        o.add("description", q.get("description"));
        JsonObject options = new JsonObject();
        JsonArray opts = q.getAsJsonArray("options");
        for (int i = 0; i < 4; i++) options.add("option" + (i + 1), opts.get(i));
        o.add("options", options);
        return o;
    }

    static boolean inSubject(JsonObject q, int subject) {
        return q.get("sub_id").getAsInt() == subject || q.get("top_parent").getAsInt() == subject;
    }

    /** 1 right, 0 wrong, 2 not answered. */
    static int outcome(Attempt a, int questionId, String selected) {
        if (selected == null) return 2;
        return a.questions.get(questionId).get("answer").getAsString().equals(selected) ? 1 : 0;
    }

    JsonElement submit(Map<String, String> f) {
        // previous papers (exam type 3) are PaperRoutes' questions; a flash quiz (no exam id) is
        // graded against its source's: DALMERIX (type 2) or the question bank
        int type = StubServer.num(f, "exam_type");
        String examId = StubServer.str(f, "exam_id");
        Attempt a = attempt(f, examId, served.get(type == 3 ? "pq" : !examId.isEmpty() ? "practice" : type == 2 ? "dalmerix" : "bank"));
        if (a == null) return StubServer.reply(false, "No answers");
        if (a.questions == served.get("practice")) a.names = names;
        attempts.add(a);
        s.attended.add(a.user + "/" + Map.of("prelim-10", "sslc", "prelim-12", "plus_two", "prelim-13", "degree",
                "ldc-ldc", "ldc", "ldc-lgs", "lgs").getOrDefault(a.examId, ""));
        int[] c = counts(a, id -> true);
        float score = score(a);
        int rank = 1;
        for (Attempt other : attempts) {
            if (other.user != a.user && other.examId.equals(a.examId) && other == latest(other.user, other.examId) && score(other) > score) rank++;
        }
        return summary(a, c, score, rank);
    }

    /** The posted answers ("result") to the given questions, or null when none of them is answered or skipped. */
    Attempt attempt(Map<String, String> f, String examId, Map<Integer, JsonObject> questions) {
        JsonArray answers;
        try {
            answers = JsonParser.parseString(StubServer.str(f, "result")).getAsJsonArray();
        } catch (RuntimeException e) {
            return null;
        }
        Attempt a = new Attempt();
        a.user = StubServer.num(f, "id");
        a.examId = examId;
        a.time = StubServer.num(f, "time");
        a.questions = questions;
        for (JsonElement e : answers) {
            JsonObject ans = e.getAsJsonObject();
            int qid = ans.get("question_id").getAsInt();
            if (!a.questions.containsKey(qid)) continue;
            boolean answered = ans.has("q_status") && ans.get("q_status").getAsInt() != 2
                    && ans.has("selected") && !ans.get("selected").isJsonNull();
            a.answers.put(qid, answered ? ans.get("selected").getAsString() : null);
        }
        return a.answers.isEmpty() ? null : a;
    }

    JsonElement summary(Attempt a, int[] c, float score, int rank) {
        JsonObject res = new JsonObject();
        res.addProperty("id", attempts.size());
        res.addProperty("score", score);
        res.addProperty("rank", rank);
        int attended = c[0] + c[1];
        res.addProperty("avg_time", attended == 0 ? 0 : Math.round(a.time * 100f / attended) / 100f);
        int percent = 100 * c[1] / a.answers.size();
        JsonObject r = StubServer.reply(true, "ok");
        r.add("result", res);
        r.addProperty("result_status", percent < 20 ? 1 : percent < 40 ? 2 : percent < 60 ? 3 : percent < 75 ? 4 : percent < 90 ? 5 : 6);
        r.addProperty("exam_id", a.examId);
        r.add("parent_wise", subjectRows(a, 0));
        return r;
    }

    /** [wrong, right, skipped] over the attempt's questions that pass the filter. */
    int[] counts(Attempt a, Predicate<Integer> filter) {
        int[] c = new int[3];
        a.answers.forEach((qid, sel) -> {
            if (filter.test(qid)) c[outcome(a, qid, sel)]++;
        });
        return c;
    }

    /** One mark a right answer, a third off a wrong one. */
    float score(Attempt a) {
        int[] c = counts(a, id -> true);
        return Math.round((c[1] - c[0] / 3f) * 100) / 100f;
    }

    Attempt latest(int user, String examId) {
        for (int i = attempts.size() - 1; i >= 0; i--) {
            Attempt a = attempts.get(i);
            if (a.user == user && a.examId.equals(examId)) return a;
        }
        return null;
    }

    JsonElement answers(Map<String, String> f, int wanted) {
        Attempt a = latest(StubServer.num(f, "user_id"), StubServer.str(f, "exam_id"));
        if (a == null) return StubServer.reply(false, "No attempt");
        JsonArray list = new JsonArray();
        a.answers.forEach((qid, sel) -> {
            if (outcome(a, qid, sel) != wanted) return;
            JsonObject q = a.questions.get(qid), o = new JsonObject();
            o.add("question", q.get("question"));
            JsonObject opts = q.has("options") ? q.getAsJsonObject("options") : new JsonObject();
            List<JsonElement> shown = new ArrayList<>();
            for (int i = 1; i <= 4; i++) shown.add(opts.get("option" + i));
            if (wanted != 0) {
                // the correct and unanswered lists show the other options as A-C and the answer as D
                shown.removeIf(e -> e != null && e.equals(q.get("answer")));
                shown.add(q.get("answer"));
            }
            for (int i = 1; i <= 4; i++) o.add("option" + i, shown.get(i - 1));
            o.add("answer", q.get("answer"));
            o.addProperty("selected", sel);
            o.add("description", q.get("description"));
            o.addProperty("formula_status", 0);
            int[] all = new int[3];
            int n = 0;
            for (Attempt other : attempts) {
                if (other.questions == a.questions && other.answers.containsKey(qid)) {
                    all[outcome(other, qid, other.answers.get(qid))]++;
                    n++;
                }
            }
            o.addProperty("correct", all[1]);
            o.addProperty("wrong", all[0]);
            o.addProperty("skip", all[2]);
            o.addProperty("count", n);
            list.add(o);
        });
        JsonObject r = StubServer.reply(true, "ok");
        r.add("result", list);
        return r;
    }

    /** Rows per subject under the parent (0 = top-level subjects) that the attempt's questions touch. */
    JsonArray subjectRows(Attempt a, int parent) {
        JsonArray rows = new JsonArray();
        if (a.names == null) return rows;
        Set<Integer> touched = new LinkedHashSet<>();
        for (int qid : a.answers.keySet()) {
            JsonObject q = a.questions.get(qid);
            int top = q.get("top_parent").getAsInt(), sub = q.get("sub_id").getAsInt();
            if (parent == 0) touched.add(top);
            else if (top == parent && sub != parent) touched.add(sub);
        }
        touched.forEach(sub -> rows.add(subjectRow(a, sub)));
        return rows;
    }

    JsonObject subjectRow(Attempt a, int subId) {
        Predicate<Integer> in = qid -> inSubject(a.questions.get(qid), subId);
        int[] c = counts(a, in);
        int total = c[0] + c[1] + c[2];
        if (total == 0) return null;
        JsonObject row = new JsonObject();
        row.addProperty("top_parent", subId);
        row.addProperty("sub_name", a.names.get(subId));
        row.addProperty("subject", a.names.get(subId));
        row.addProperty("crct", c[1]);
        row.addProperty("wrng", c[0]);
        row.addProperty("skip", c[2]);
        row.addProperty("total_qs", total);
        row.addProperty("mark", Math.round((c[1] - c[0] / 3f) * 100) / 100f);
        long share = a.answers.isEmpty() ? 0 : a.time * total / a.answers.size();
        row.addProperty("total_time", share);
        row.addProperty("time", share / total);
        boolean children = a.answers.keySet().stream().map(a.questions::get)
                .anyMatch(q -> q.get("top_parent").getAsInt() == subId && q.get("sub_id").getAsInt() != subId);
        row.addProperty("p_status", children ? 1 : 0);
        row.addProperty("sub_id", subId);
        return row;
    }

    /**
     * Subject rows of an institute or PSC result stored with counts only (no answers: the seeded
     * ones), as its summary path gives them; they have no drill-down.
     */
    JsonArray storedRows(int user, String examId) {
        boolean psc = examId.startsWith("psc-");
        Map<String, String> ask = Map.of("user_id", String.valueOf(user), "exam_id", examId.substring(psc ? 4 : 0));
        JsonElement stored = s.handlers.get(psc ? "Psc_exam/get_psc_exam_summary" : "Exams/get_today_exam_summary_test")
                .apply(ask).getAsJsonObject().get("parent_wise");
        JsonArray rows = new JsonArray();
        if (stored != null) stored.getAsJsonArray().forEach(e -> {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.add("top_parent", row.get("sub_id"));
            row.add("sub_name", row.get("subject"));
            row.addProperty("p_status", 0);
            rows.add(row);
        });
        return rows;
    }

    JsonElement subjectList(int user, String examId, int parent) {
        Attempt a = latest(user, examId);
        JsonArray rows = a != null ? subjectRows(a, parent) : parent == 0 ? storedRows(user, examId) : new JsonArray();
        if (a == null && rows.size() == 0) return StubServer.reply(false, "No attempt");
        JsonObject r = StubServer.reply(true, "ok");
        r.add("result", rows);
        r.addProperty("parent_id", parent);
        if (parent > 0 && a != null && a.names != null) r.addProperty("subject", a.names.get(parent));
        return r;
    }

    JsonElement details(int user, String examId, int subId) {
        Attempt a = latest(user, examId);
        JsonObject row = null;
        if (a != null && a.names != null) row = subjectRow(a, subId);
        if (a == null) {
            for (JsonElement e : storedRows(user, examId)) if (e.getAsJsonObject().get("top_parent").getAsInt() == subId) row = e.getAsJsonObject();
        }
        if (row == null) return StubServer.reply(false, "No result");
        JsonObject r = StubServer.reply(true, "ok");
        r.add("parent_wise", row);
        return r;
    }
}
