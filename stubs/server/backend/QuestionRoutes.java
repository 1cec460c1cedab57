// Stand-in for the backend's question-bank paths (counts, pages of 20 questions, related answers,
// question bookmarks, issue reports), seeded from stubs/server/questions.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QuestionRoutes {
    static final int PAGE = 20;
    final List<JsonObject> questions = new ArrayList<>();
    final List<JsonObject> subjects = new ArrayList<>();
    final Set<String> bookmarks = new HashSet<>();
    /** Reported issues as stored: user_id, type, con_id, description. */
    public final List<Map<String, String>> issues = new ArrayList<>();
    /** The routes of the server started last, for tests to read what was stored. */
    public static QuestionRoutes current;

    public static QuestionRoutes register(StubServer s) {
        QuestionRoutes r = new QuestionRoutes();
        JsonObject seed = s.seed("questions.json");
        seed.getAsJsonArray("questions").forEach(q -> r.questions.add(q.getAsJsonObject()));
        seed.getAsJsonArray("subjects").forEach(q -> r.subjects.add(q.getAsJsonObject()));
        s.handlers.put("Question/get_questions_count", r::count);
        s.handlers.put("Question/get_question", r::page);
        s.handlers.put("Question/answer_related", r::related);
        s.handlers.put("Question/get_bookmark", r::bookmark);
        s.handlers.put("Learning/get_bookmark", r::bookmark);
        s.handlers.put("Question/get_sub_subjects", r::subSubjects);
        s.handlers.put("Ldc/get_sub_subjects", r::subSubjects);
        s.handlers.put("Ldc/get_questions", r::page);
        // the other sources of a page: topics, an institute's course, a mains course ("type" names its paper)
        for (String path : new String[]{"Learning/get_questions", "Question/get_institute_questions", "Preliminary/get_preliminary"}) s.handlers.put(path, r::page);
        s.handlers.put("Learning/get_topics_count", r::count);
        s.handlers.put("Preliminary/get_sub_subjects", r::subSubjects);
        s.handlers.put("Question/question_issue_report", r::report);
        return current = r;
    }

    synchronized List<JsonObject> bySubject(Map<String, String> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : questions) {
            if (q.get("subject").getAsInt() != StubServer.num(f, "subject")) continue;
            if (f.containsKey("level") && (!q.has("level") || q.get("level").getAsInt() != StubServer.num(f, "level"))) continue;
            if (!psc(f).equals(q.has("psc") ? q.get("psc").getAsString() : "")) continue;
            out.add(q);
        }
        return out;
    }

    /** The LDC/LGS paper asked for: "psc_type" on counts, "type" on the Ldc paths. */
    static String psc(Map<String, String> f) {
        String psc = f.containsKey("psc_type") ? StubServer.str(f, "psc_type") : StubServer.str(f, "type");
        return psc.equals("ldc") || psc.equals("lgs") ? psc : "";
    }

    /** Children of "subject": of the same list type, or of the LDC/LGS paper named in "type". */
    synchronized JsonObject subSubjects(Map<String, String> f) {
        JsonArray result = new JsonArray();
        for (JsonObject sub : subjects) {
            if (sub.get("parent_id").getAsInt() != StubServer.num(f, "subject")) continue;
            boolean ofPaper = sub.has("psc") && sub.get("psc").getAsString().equals(psc(f));
            if (ofPaper || (!sub.has("psc") && sub.get("type").getAsInt() == StubServer.num(f, "type"))) result.add(sub);
        }
        JsonObject o = StubServer.reply(true, "");
        o.add("result", result);
        return o;
    }

    JsonElement count(Map<String, String> f) {
        JsonObject o = StubServer.reply(true, "");
        o.addProperty("result", bySubject(f).size());
        return o;
    }

    /** One page ("row", counted from 0) of the subject's questions, with the user's bookmarks. */
    synchronized JsonElement page(Map<String, String> f) {
        List<JsonObject> all = bySubject(f);
        int from = Math.max(0, StubServer.num(f, "row")) * PAGE;
        return list(all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size())), StubServer.num(f, "user_id"));
    }

    synchronized JsonElement related(Map<String, String> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : questions) if (q.get("answer").getAsString().equals(StubServer.str(f, "answer"))) out.add(q);
        return list(out, 0);
    }

    JsonObject list(List<JsonObject> qs, int userId) {
        JsonArray result = new JsonArray();
        for (JsonObject q : qs) {
            JsonObject r = q.deepCopy();
            r.addProperty("question_type", 1);
            r.addProperty("formula_status", 0);
            r.addProperty("bookmark_type", 4);
            r.addProperty("bookmark_status", bookmarks.contains(userId + "/4/" + q.get("id").getAsInt()) ? 1 : 0);
            result.add(r);
        }
        JsonObject o = StubServer.reply(true, "");
        o.add("result", result);
        o.addProperty("total_questions", qs.size());
        return o;
    }

    /** Toggles the user's bookmark on one question and answers the new state. */
    synchronized JsonElement bookmark(Map<String, String> f) {
        String key = StubServer.num(f, "user_id") + "/" + StubServer.num(f, "type") + "/" + StubServer.num(f, "con_id");
        boolean on = bookmarks.add(key);
        if (!on) bookmarks.remove(key);
        JsonObject result = new JsonObject();
        result.addProperty("id_of_con", StubServer.num(f, "con_id"));
        result.addProperty("status", on ? 1 : 0);
        JsonObject o = StubServer.reply(true, "");
        o.add("result", result);
        return o;
    }

    synchronized JsonElement report(Map<String, String> f) {
        if (StubServer.str(f, "description").isEmpty()) return StubServer.reply(false, "empty report");
        issues.add(Map.copyOf(f));
        JsonObject o = StubServer.reply(true, "");
        o.addProperty("result", "Reported successfully");
        return o;
    }
}
