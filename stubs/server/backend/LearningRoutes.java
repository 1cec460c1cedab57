// Stand-in for the backend's learning paths (sub-subjects, capsules, notes, study materials, explore
// subjects, search, bookmarks, update history), which cannot be had: works on its own seed data.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class LearningRoutes {
    /** Sub-subject types of this area: 2 capsules, 5 notes. */
    static final List<Integer> OWN_TYPES = List.of(2, 5);
    /** Bookmark type codes the app sends: 1 DALMERIX, 2 PQ, 3 capsule, 4 question, 5 video, 6 note. */
    static final String[] SUB_TYPES = {"", "dalmerix", "pq", "capsule", "qa", "video", "pdf"};

    private final StubServer s;
    private final JsonObject data;
    /** The one bookmark store: every user's bookmarks of every type, each a copy of its content. */
    private final List<JsonObject> bookmarks = new ArrayList<>();
    /** The other areas' content by bookmark type: question bank (4), DALMERIX (1), previous papers (2). */
    private final Map<Integer, JsonArray> others;

    private LearningRoutes(StubServer s) {
        this.s = s;
        this.data = s.seed("learning.json");
        JsonObject papers = s.seed("papers.json");
        this.others = Map.of(4, s.seed("questions.json").getAsJsonArray("questions"),
                1, papers.getAsJsonArray("dalmerix_questions"), 2, papers.getAsJsonArray("pq_questions"));
    }

    static void register(StubServer s) {
        LearningRoutes r = new LearningRoutes(s);
        // shared paths: this area answers for its own content and hands the rest to the routes
        // registered before it
        s.share("Question/get_sub_subjects", f -> OWN_TYPES.contains(StubServer.num(f, "type")), r::subSubjects);
        s.handlers.put("Learning/get_topic_subjects", r::topicSubjects);
        s.handlers.put("Question/get_capsule", f -> r.paged(r.forSubject("capsules", f), StubServer.num(f, "row"), r.marked(f, 3, "capsules_id")));
        s.handlers.put("Question/get_notes", f -> r.paged(r.forSubject("notes", f), StubServer.num(f, "row"), r.marked(f, 6, "notes_id")));
        s.handlers.put("Question/get_study_material", r::studyMaterials);
        s.handlers.put("Search/search_result", r::search);
        s.handlers.put("Learning/get_bookmark_types", r::bookmarkTypes);
        s.handlers.put("Question/get_bookmark_list", f -> r.bookmarkList(StubServer.num(f, "user_id"), StubServer.num(f, "type")));
        s.handlers.put("Learning/get_bookmark_list", f -> r.bookmarkList(StubServer.num(f, "user_id"), typeOf(StubServer.str(f, "sub_type"))));
        // the toggle of every screen's bookmark button (the topic and LDC pages' under Learning/)
        s.handlers.put("Question/get_bookmark", r::toggleBookmark);
        s.handlers.put("Learning/get_bookmark", r::toggleBookmark);
        s.handlers.put("Question/get_updates_list", f -> r.paged(r.rows("updates", o -> true), StubServer.num(f, "row"), o -> o));
    }

    static int typeOf(String subType) {
        for (int i = 1; i < SUB_TYPES.length; i++) if (SUB_TYPES[i].equals(subType)) return i;
        return -1;
    }

    List<JsonObject> rows(String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(table)) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    static int intOf(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    /** Status 1 lists the subject and its children's rows; 0 only the subject's own. */
    List<JsonObject> forSubject(String table, Map<String, String> f) {
        int subject = StubServer.num(f, "subject");
        boolean withChildren = StubServer.num(f, "status") == 1;
        List<Integer> subjects = new ArrayList<>(List.of(subject));
        if (withChildren) for (JsonObject c : rows("subjects", o -> intOf(o, "parent_id") == subject)) subjects.add(intOf(c, "sub_id"));
        return rows(table, o -> subjects.contains(intOf(o, "subject")));
    }

    java.util.function.UnaryOperator<JsonObject> marked(Map<String, String> f, int type, String idKey) {
        int user = StubServer.num(f, "user_id");
        return o -> {
            o.addProperty("bookmark_status", find(user, type, intOf(o, idKey)) != null ? 1 : 0);
            return o;
        };
    }

    JsonObject paged(List<JsonObject> all, int page, java.util.function.UnaryOperator<JsonObject> shape) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : StubServer.page(all, page)) rows.add(shape.apply(row));
        return list(rows);
    }

    JsonObject list(List<JsonObject> rows) {
        JsonObject o = StubServer.reply(true, "ok");
        JsonArray result = new JsonArray();
        rows.forEach(result::add);
        if (result.size() > 0) o.add("result", result);
        return o;
    }

    /** Sub-subjects of a subject (0 = top level) for one content type, with "sub" 1 when it has children. */
    JsonElement subSubjects(Map<String, String> f) {
        int parent = Math.max(StubServer.num(f, "subject"), 0), type = StubServer.num(f, "type");
        int inst = StubServer.num(f, "institute_id");
        List<JsonObject> rows = rows("subjects", o -> intOf(o, "parent_id") == parent && intOf(o, "type") == type
                && (intOf(o, "institute_id") == 0 || intOf(o, "institute_id") == inst));
        for (JsonObject r : rows) {
            int id = intOf(r, "sub_id");
            r.addProperty("sub", rows("subjects", o -> intOf(o, "parent_id") == id).isEmpty() ? 0 : 1);
        }
        return list(rows);
    }

    /** Explore's subjects of an institute's courses: one level under "subject" of the type asked. */
    JsonElement topicSubjects(Map<String, String> f) {
        int parent = Math.max(StubServer.num(f, "subject"), 0), type = StubServer.num(f, "type"), inst = StubServer.num(f, "institute_id");
        List<JsonObject> rows = rows("topic_subjects", o -> intOf(o, "parent_id") == parent && intOf(o, "type") == type && intOf(o, "institute_id") == inst);
        for (JsonObject r : rows) {
            int id = intOf(r, "sub_id");
            r.addProperty("sub", rows("topic_subjects", o -> intOf(o, "parent_id") == id).isEmpty() ? 0 : 1);
        }
        return list(rows);
    }

    JsonElement studyMaterials(Map<String, String> f) {
        int inst = StubServer.num(f, "institute_id");
        String date = StubServer.str(f, "date");
        if (!s.users.containsKey(StubServer.num(f, "user_id"))) return StubServer.reply(false, "User not found");
        List<JsonObject> rows = rows("study_materials", o -> intOf(o, "institute_id") == inst);
        // seed rows are dated relative to the server's start: "days_ago" days before today
        rows.forEach(o -> o.addProperty("date", LocalDate.now().minusDays(intOf(o, "days_ago")).toString()));
        rows.removeIf(o -> !o.get("date").getAsString().equals(date));
        return list(rows);
    }

    /** Search over capsules (1), notes (3) and the seeded questions/videos (4-7) by type; -1 or 0 = all. */
    JsonElement search(Map<String, String> f) {
        String q = StubServer.str(f, "search").toLowerCase();
        int type = Math.max(StubServer.num(f, "type"), 0);
        List<JsonObject> hits = new ArrayList<>();
        if (!q.isEmpty()) {
            if (type == 0 || type == 1) for (JsonObject c : rows("capsules", o -> true)) hits.add(hit(c, 1, "capsules_id", q));
            if (type == 0 || type == 3) for (JsonObject n : rows("notes", o -> true)) hits.add(hit(n, 3, "notes_id", q));
            for (JsonObject o : rows("search", o -> type == 0 || intOf(o, "type") == type)) hits.add(hit(o, intOf(o, "type"), "id", q));
            hits.removeIf(h -> h == null);
        }
        return paged(hits, StubServer.num(f, "row"), o -> o);
    }

    static JsonObject hit(JsonObject row, int type, String idKey, String q) {
        String text = (row.has("heading") ? row.get("heading").getAsString() : "") + " "
                + (row.has("description") ? row.get("description").getAsString() : "");
        if (!text.toLowerCase().contains(q)) return null;
        JsonObject h = row.deepCopy();
        h.addProperty("id", intOf(row, idKey));
        h.addProperty("type", type);
        if (row.has("file_name")) h.addProperty("url", row.get("file_name").getAsString());
        return h;
    }

    JsonObject find(int user, int type, int conId) {
        for (JsonObject b : bookmarks) if (intOf(b, "user_id") == user && intOf(b, "type") == type && intOf(b, "id_of_con") == conId) return b;
        return null;
    }

    /** The categories the user has bookmarks in, in the shape BookmarkModel reads. */
    JsonElement bookmarkTypes(Map<String, String> f) {
        int user = StubServer.num(f, "user_id");
        if (!s.users.containsKey(user)) return StubServer.reply(false, "User not found");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : rows("bookmark_types", o -> true)) {
            int type = intOf(c, "type");
            if (bookmarks.stream().anyMatch(b -> intOf(b, "user_id") == user && intOf(b, "type") == type)) rows.add(c);
        }
        return list(rows);
    }

    JsonElement bookmarkList(int user, int type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : bookmarks) if (intOf(b, "user_id") == user && intOf(b, "type") == type) rows.add(b.deepCopy());
        return list(rows);
    }

    /** The content ids of the user's bookmarks of a type, read through the bookmark-list path (for the areas marking their rows). */
    static Set<Integer> bookmarked(StubServer s, int user, int type) {
        Set<Integer> ids = new HashSet<>();
        JsonElement rows = s.handlers.get("Question/get_bookmark_list")
                .apply(Map.of("user_id", String.valueOf(user), "type", String.valueOf(type))).getAsJsonObject().get("result");
        if (rows != null) rows.getAsJsonArray().forEach(b -> ids.add(intOf(b.getAsJsonObject(), "id_of_con")));
        return ids;
    }

    /** Adds the content to the user's bookmarks, or removes it when already there (status 1 = bookmarked). */
    JsonElement toggleBookmark(Map<String, String> f) {
        int user = StubServer.num(f, "user_id"), type = StubServer.num(f, "type"), conId = StubServer.num(f, "con_id");
        if (!s.users.containsKey(user)) return StubServer.reply(false, "User not found");
        JsonObject b = find(user, type, conId), o = StubServer.reply(true, "ok"), result = new JsonObject();
        if (b != null) {
            bookmarks.remove(b);
        } else {
            JsonObject content = content(type, conId);
            // content none of the seeds read here holds (an institute's videos) is kept by its ids alone
            b = content == null ? new JsonObject() : content;
            b.addProperty("id", conId); // rows name their content by "id" (the report menu, removal)
            b.addProperty("id_of_con", conId);
            b.addProperty("user_id", user);
            b.addProperty("type", type);
            b.addProperty("bookmark_type", type);
            bookmarks.add(b);
        }
        result.addProperty("id_of_con", conId);
        result.addProperty("status", b == find(user, type, conId) ? 1 : 0);
        o.add("result", result);
        return o;
    }

    JsonObject content(int type, int conId) {
        if (others.containsKey(type)) {
            for (JsonElement e : others.get(type)) if (intOf(e.getAsJsonObject(), "id") == conId) return e.getAsJsonObject().deepCopy();
        }
        String table = type == 3 ? "capsules" : type == 6 ? "notes" : "search";
        String idKey = type == 3 ? "capsules_id" : type == 6 ? "notes_id" : "id";
        List<JsonObject> rows = rows(table, o -> intOf(o, idKey) == conId);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
