// Stand-in for the backend's previous-paper, DALMERIX and course paths (the real backend cannot be
// had): PSC papers by level, subject, exam, year and district with their questions in pages of 20,
// DALMERIX subjects per class with their questions and notes, and the mains/prelims course lists.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * register builds one instance over the papers.json seed and puts its handlers on the server; the
 * sub-subject path is taken only for types 1 and 6, and the question-count path only when the
 * request carries exam or class. Each previous-paper question points to a district, each district
 * to a year, and each year to an exam, so the exam, year and district lists keep only entries that
 * some question in the chosen subject's subtree reaches along that chain. Subject subtrees are
 * gathered breadth-first from parent ids, and deleted questions are counted separately from live
 * ones. Each lookup re-reads the seed arrays through all, so nothing is cached between requests.
 */
final class PaperRoutes {
    final StubServer s;
    final JsonObject data;

    private PaperRoutes(StubServer s) {
        this.s = s;
        this.data = s.seed("papers.json");
    }

    static void register(StubServer s) {
        PaperRoutes r = new PaperRoutes(s);
        s.handlers.put("Question/get_pq_exam", r::exams);
        s.handlers.put("Question/get_pq_year", r::years);
        s.handlers.put("Question/get_pq_district", r::districts);
        s.handlers.put("Question/get_pq_questions", f -> r.questions(f, ""));
        s.handlers.put("Question/get_pq_subwise_questions", f -> r.questions(f, StubServer.str(f, "sub_id")));
        s.handlers.put("Question/get_dalmerix", r::dalmerix);
        s.handlers.put("Dalmerix_notes/get_subject", r::noteSubjects);
        s.handlers.put("Dalmerix_notes/get_notes", r::note);
        s.handlers.put("Ldc/get_mains_types", f -> r.courses(f, "mains"));
        s.handlers.put("Ldc/get_prelims_types", f -> r.courses(f, "prelims"));
        // paths other areas answer too: this area takes the requests about its own data
        s.share("Question/get_sub_subjects", f -> isOwnType(StubServer.num(f, "type")), r::subjects);
        s.share("Question/get_questions_count", f -> f.containsKey("exam") || f.containsKey("class"), r::count);
    }

    private static boolean isOwnType(int type) {
        return type == 1 || type == 6;
    }

    private List<JsonObject> all(String name) {
        List<JsonObject> list = new ArrayList<>();
        data.getAsJsonArray(name).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static int id(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    /** An empty or missing filter matches everything. */
    private static boolean matches(String filter, int value) {
        return filter.isEmpty() || filter.equals(String.valueOf(value));
    }

    private static JsonObject list(List<JsonObject> rows) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        if (!rows.isEmpty()) o.add("result", array(rows));
        return o;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    // ---- previous papers ----

    private JsonObject year(int id) {
        return all("pq_years").stream().filter(y -> id(y, "pqyear_id") == id).findFirst().orElse(null);
    }

    private JsonObject district(int id) {
        return all("pq_districts").stream().filter(d -> id(d, "pqdist_id") == id).findFirst().orElse(null);
    }

    /** The live questions of a subject (and its children), or all when the subject is empty. */
    private List<JsonObject> pqQuestions(String subject) {
        List<Integer> subjects = subject.isEmpty() ? null : subtree(Integer.parseInt(subject));
        return all("pq_questions").stream()
                .filter(q -> subjects == null || subjects.contains(id(q, "sub")))
                .collect(Collectors.toList());
    }

    private static boolean live(JsonObject q) {
        return !q.has("deleted") || !q.get("deleted").getAsBoolean();
    }

    JsonElement exams(Map<String, String> f) {
        int level = StubServer.num(f, "level");
        List<JsonObject> questions = pqQuestions(StubServer.str(f, "sub_id"));
        return list(all("pq_exams").stream().filter(e -> id(e, "level") == level)
                .filter(e -> questions.stream().anyMatch(q -> id(year(id(district(id(q, "dist")), "year")), "exam") == id(e, "pqexam_id")))
                .map(e -> strip(e, "level")).collect(Collectors.toList()));
    }

    JsonElement years(Map<String, String> f) {
        String exam = StubServer.str(f, "exam_id");
        List<JsonObject> questions = pqQuestions(StubServer.str(f, "sub_id"));
        return list(all("pq_years").stream().filter(y -> matches(exam, id(y, "exam")))
                .filter(y -> questions.stream().anyMatch(q -> id(district(id(q, "dist")), "year") == id(y, "pqyear_id")))
                .map(y -> strip(y, "exam")).collect(Collectors.toList()));
    }

    JsonElement districts(Map<String, String> f) {
        String exam = StubServer.str(f, "exam_id"), yearId = StubServer.str(f, "year_id");
        List<JsonObject> questions = pqQuestions(StubServer.str(f, "sub_id"));
        return list(all("pq_districts").stream()
                .filter(d -> matches(yearId, id(d, "year")) && matches(exam, id(year(id(d, "year")), "exam")))
                .filter(d -> questions.stream().anyMatch(q -> id(q, "dist") == id(d, "pqdist_id")))
                .map(d -> strip(d, "year")).collect(Collectors.toList()));
    }

    /** The questions of the papers that match exam, year and district (and subject), in pages. */
    private List<JsonObject> paperQuestions(String exam, String yearId, String dist, String subject) {
        return pqQuestions(subject).stream().filter(q -> {
            JsonObject d = district(id(q, "dist"));
            JsonObject y = year(id(d, "year"));
            return matches(dist, id(d, "pqdist_id")) && matches(yearId, id(y, "pqyear_id")) && matches(exam, id(y, "exam"));
        }).collect(Collectors.toList());
    }

    JsonElement questions(Map<String, String> f, String subject) {
        List<JsonObject> matched = paperQuestions(StubServer.str(f, "exam_id"), StubServer.str(f, "year_id"), StubServer.str(f, "dist_id"), subject);
        List<JsonObject> live = matched.stream().filter(PaperRoutes::live).collect(Collectors.toList());
        List<JsonObject> rows = StubServer.page(live, StubServer.num(f, "row")).stream().map(this::pqRow).collect(Collectors.toList());
        JsonObject o = list(rows);
        o.addProperty("total_questions", live.size());
        o.addProperty("total_mark", live.size());
        o.addProperty("deleted_questions", matched.size() - live.size());
        return o;
    }

    private JsonObject pqRow(JsonObject q) {
        JsonObject d = district(id(q, "dist")), y = year(id(d, "year")), o = new JsonObject(), options = new JsonObject();
        JsonObject exam = all("pq_exams").stream().filter(e -> id(e, "pqexam_id") == id(y, "exam")).findFirst().get();
        JsonArray given = q.getAsJsonArray("options");
        for (int i = 0; i < given.size(); i++) options.add("option" + (i + 1), given.get(i));
        o.add("id", q.get("id"));
        o.addProperty("question_type", 1);
        o.add("question", q.get("question"));
        o.add("answer", q.get("answer"));
        o.add("options", options);
        o.addProperty("top_parent", String.valueOf(top(id(q, "sub"))));
        o.addProperty("formula_status", 0);
        o.add("pqyear", y.get("pqyear"));
        o.add("pqdist", d.get("pqdist"));
        o.add("pqexam", exam.get("pqexam"));
        return o;
    }

    // ---- subjects (PQ type 6, DALMERIX type 1) ----

    private List<Integer> subtree(int subject) {
        List<Integer> ids = new ArrayList<>();
        ids.add(subject);
        for (int i = 0; i < ids.size(); i++) {
            int parent = ids.get(i);
            all("subjects").stream().filter(x -> id(x, "parent_id") == parent).forEach(x -> ids.add(id(x, "sub_id")));
        }
        return ids;
    }

    private int top(int subject) {
        JsonObject x = all("subjects").stream().filter(y -> id(y, "sub_id") == subject).findFirst().orElse(null);
        return x == null || id(x, "parent_id") == 0 ? subject : top(id(x, "parent_id"));
    }

    private List<JsonObject> children(int parent, int type, int cls) {
        return all("subjects").stream()
                .filter(x -> id(x, "type") == type && id(x, "parent_id") == parent && (cls == 0 || id(x, "class") == cls))
                .map(x -> {
                    JsonObject o = strip(x, "type");
                    o.addProperty("class", String.valueOf(id(x, "class")));
                    o.addProperty("sub", all("subjects").stream().anyMatch(c -> id(c, "parent_id") == id(x, "sub_id")) ? 1 : 0);
                    return o;
                }).collect(Collectors.toList());
    }

    JsonElement subjects(Map<String, String> f) {
        return list(children(Math.max(StubServer.num(f, "subject"), 0), StubServer.num(f, "type"), Math.max(StubServer.num(f, "class"), 0)));
    }

    JsonElement noteSubjects(Map<String, String> f) {
        List<JsonObject> rows = children(Math.max(StubServer.num(f, "sub_id"), 0), 1, StubServer.num(f, "standard"));
        return list(StubServer.page(rows, StubServer.num(f, "row")));
    }

    // ---- DALMERIX ----

    /** status 1 takes the subject with its children, else the subject alone. */
    private List<JsonObject> dalmerixQuestions(int subject, int cls, int status) {
        List<Integer> subjects = status == 1 ? subtree(subject) : List.of(subject);
        return all("dalmerix_questions").stream()
                .filter(q -> subjects.contains(id(q, "subject")) && id(q, "class") == cls).collect(Collectors.toList());
    }

    /** A page of the subject's questions, each marked bookmarked (DALMERIX type 1) or not for the user. */
    JsonElement dalmerix(Map<String, String> f) {
        List<JsonObject> rows = dalmerixQuestions(StubServer.num(f, "subject"), StubServer.num(f, "class"), StubServer.num(f, "status"));
        Set<Integer> bookmarked = LearningRoutes.bookmarked(s, StubServer.num(f, "user_id"), 1);
        return list(StubServer.page(rows, StubServer.num(f, "row")).stream().map(q -> {
            JsonObject o = strip(q, "subject");
            o.remove("class");
            o.addProperty("formula_status", 0);
            o.addProperty("bookmark_status", bookmarked.contains(id(q, "id")) ? 1 : 0);
            return o;
        }).collect(Collectors.toList()));
    }

    JsonElement note(Map<String, String> f) {
        int subject = StubServer.num(f, "sub_id"), standard = StubServer.num(f, "standard");
        JsonObject o = new JsonObject();
        all("dalmerix_notes").stream().filter(n -> id(n, "sub_id") == subject && id(n, "standard") == standard).findFirst()
                .ifPresent(n -> o.add("result", strip(n, "standard")));
        o.addProperty("status", true);
        return o;
    }

    // ---- question counts for the page picker ----

    JsonElement count(Map<String, String> f) {
        int n;
        if (f.containsKey("class")) {
            n = dalmerixQuestions(StubServer.num(f, "subject"), StubServer.num(f, "class"), StubServer.num(f, "status")).size();
        } else {
            n = (int) paperQuestions(StubServer.str(f, "exam"), StubServer.str(f, "year"), StubServer.str(f, "district"),
                    StubServer.str(f, "subject")).stream().filter(PaperRoutes::live).count();
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("result", n);
        return o;
    }

    // ---- courses ----

    JsonElement courses(Map<String, String> f, String kind) {
        JsonObject user = s.users.get(StubServer.num(f, "user_id"));
        if (user == null || user.get("institute_id").getAsInt() != StubServer.num(f, "institute_id")) {
            return StubServer.reply(false, "User not found");
        }
        JsonObject o = StubServer.reply(true, "ok");
        o.add("result", data.getAsJsonObject("courses").getAsJsonArray(kind));
        return o;
    }

    private static JsonObject strip(JsonObject o, String key) {
        JsonObject c = o.deepCopy();
        c.remove(key);
        return c;
    }
}
