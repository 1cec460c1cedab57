// Stand-in for the backend's question-bank paths (counts, pages of 20 questions, related answers,
// issue reports), seeded from stubs/server/questions.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QuestionRoutes {
    static final int PAGE = 20;
    /** The preliminary papers by the type their hubs send, named as the home data's attempts name them. */
    static final Map<Integer, String> PRELIMS = Map.of(10, "sslc", 12, "plus_two", 13, "degree");
    final List<JsonObject> questions = new ArrayList<>();
    final List<JsonObject> subjects = new ArrayList<>();
    /** Every subject a page can be asked for: the papers' here, the Q&A and topic subjects of the other seeds. */
    final List<JsonObject> tree = new ArrayList<>();
    StubServer s;
    /** Reported issues as stored: user_id, type, con_id, description. */
    public final List<Map<String, String>> issues = new ArrayList<>();
    /** The routes of the server started last, for tests to read what was stored. */
    public static QuestionRoutes current;

    public static QuestionRoutes register(StubServer s) {
        QuestionRoutes r = new QuestionRoutes();
        r.s = s;
        JsonObject seed = s.seed("questions.json");
        seed.getAsJsonArray("questions").forEach(q -> r.questions.add(q.getAsJsonObject()));
        seed.getAsJsonArray("subjects").forEach(q -> r.subjects.add(q.getAsJsonObject()));
        r.tree.addAll(r.subjects);
        s.seed("institute.json").getAsJsonArray("subjects").forEach(q -> r.tree.add(q.getAsJsonObject()));
        s.seed("learning.json").getAsJsonArray("topic_subjects").forEach(q -> r.tree.add(q.getAsJsonObject()));
        s.handlers.put("Question/get_questions_count", r::count);
        s.handlers.put("Question/get_question", r::page);
        s.handlers.put("Question/answer_related", r::related);
        s.handlers.put("Question/get_sub_subjects", r::subSubjects);
        s.handlers.put("Ldc/get_sub_subjects", r::subSubjects);
        s.handlers.put("Ldc/get_questions", r::page);
        // the other sources of a page: topics, an institute's course, a mains or prelims course ("type" names its paper)
        for (String path : new String[]{"Learning/get_questions", "Question/get_institute_questions", "Preliminary/get_preliminary"}) s.handlers.put(path, r::page);
        s.handlers.put("Learning/get_topics_count", r::count);
        s.handlers.put("Preliminary/get_sub_subjects", r::subSubjects);
        s.handlers.put("Question/question_issue_report", r::report);
        return current = r;
    }

    /** The subject's questions (status 1: with its children's), of the level (0 or none: any) and of the paper named. */
    synchronized List<JsonObject> bySubject(Map<String, String> f) {
        int subject = StubServer.num(f, "subject"), level = StubServer.num(f, "level");
        List<Integer> subjects = StubServer.num(f, "status") == 1 ? subtree(subject) : List.of(subject);
        String paper = paper(f);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : questions) {
            if (!subjects.contains(q.get("subject").getAsInt())) continue;
            if (level > 0 && (!q.has("level") || q.get("level").getAsInt() != level)) continue;
            if (!paper.isEmpty() && !paper.equals(q.has("psc") ? q.get("psc").getAsString() : "")) continue;
            out.add(q);
        }
        return out;
    }

    /** The subject and every subject under it. */
    List<Integer> subtree(int subject) {
        List<Integer> ids = new ArrayList<>(List.of(subject));
        for (int i = 0; i < ids.size(); i++) {
            int parent = ids.get(i);
            tree.stream().filter(x -> x.get("parent_id").getAsInt() == parent).forEach(x -> ids.add(x.get("sub_id").getAsInt()));
        }
        return ids;
    }

    /** The paper asked for by name (LDC/LGS, a prelims course's): "psc_type" on counts, "type" on the paper paths; "" for none. */
    static String paper(Map<String, String> f) {
        String key = f.containsKey("psc_type") ? "psc_type" : "type";
        return StubServer.num(f, key) == Integer.MIN_VALUE ? StubServer.str(f, key) : "";
    }

    /** Children of "subject": of the same list type, or of the paper named in "type" or of a preliminary hub's type. */
    synchronized JsonObject subSubjects(Map<String, String> f) {
        JsonArray result = new JsonArray();
        String paper = PRELIMS.getOrDefault(StubServer.num(f, "type"), paper(f));
        for (JsonObject sub : subjects) {
            if (sub.get("parent_id").getAsInt() != StubServer.num(f, "subject")) continue;
            boolean ofPaper = sub.has("psc") && sub.get("psc").getAsString().equals(paper);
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
        Set<Integer> bookmarked = LearningRoutes.bookmarked(s, userId, 4);
        for (JsonObject q : qs) {
            JsonObject r = q.deepCopy();
            r.addProperty("question_type", 1);
            r.addProperty("formula_status", 0);
            r.addProperty("bookmark_type", 4);
            r.addProperty("bookmark_status", bookmarked.contains(q.get("id").getAsInt()) ? 1 : 0);
            result.add(r);
        }
        JsonObject o = StubServer.reply(true, "");
        o.add("result", result);
        o.addProperty("total_questions", qs.size());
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
