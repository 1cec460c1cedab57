// Stand-in for the backend paths of area 12 (my institute, institute profile, notices, gallery and
// capsules, app notifications with read state, current affairs, daily-event questions, trolls and
// likes, issue reports go to QuestionRoutes), seeded from institute.json, state kept in memory.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;

final class InstituteRoutes {
    private final StubServer s;
    private final JsonObject data;
    /** "user:notification" pairs read, "user:troll" pairs liked. */
    final Set<String> read = new HashSet<>(), liked = new HashSet<>();

    private InstituteRoutes(StubServer s) {
        this.s = s;
        data = s.seed("institute.json");
        // each institute's home lists of this area go out with the home data
        data.getAsJsonObject("institutes").entrySet().forEach(e -> {
            JsonObject inst = s.institutes.get(Integer.parseInt(e.getKey()));
            if (inst != null) e.getValue().getAsJsonObject().getAsJsonObject("home").entrySet().forEach(h -> inst.add(h.getKey(), h.getValue()));
        });
    }

    static void register(StubServer s) {
        InstituteRoutes r = new InstituteRoutes(s);
        s.handlers.put("Question/get_institute_home", r::home);
        s.handlers.put("Question/get_institute_profile", r::profile);
        s.handlers.put("Question/get_institute_notification", f -> r.list(r.institute(StubServer.num(f, "id")), "notifications", null, 0));
        s.handlers.put("Question/get_institute_album", f -> r.list(r.institute(StubServer.num(f, "institute_id")), "albums", null, 0));
        s.handlers.put("Question/get_institute_gallery", r::gallery);
        s.handlers.put("Question/get_institute_capsule", f -> r.list(r.institute(StubServer.num(f, "institute_id")), "capsules", "sub_id", StubServer.num(f, "sub_id")));
        s.handlers.put("Notification/notifications_get", r::notifications);
        s.handlers.put("Question/get_trolls", r::trolls);
        s.handlers.put("Question/get_trolls_status", r::like);
        s.handlers.put("Question/get_current_affair_date", r::currentAffairs);
        s.handlers.put("Question/get_current_affair_questions", r::eventQuestions);
        // sub-subjects are shared with other areas: this area's seed answers first, else theirs
        Function<Map<String, String>, JsonElement> otherSubjects = s.handlers.get("Question/get_sub_subjects");
        s.handlers.put("Question/get_sub_subjects", f -> {
            JsonObject own = r.subjects(f);
            return otherSubjects == null || own.getAsJsonArray("result").size() > 0 ? own : otherSubjects.apply(f);
        });
    }

    JsonObject institute(int id) {
        JsonElement e = data.getAsJsonObject("institutes").get(String.valueOf(id));
        return e == null ? null : e.getAsJsonObject();
    }

    static JsonObject result(boolean status, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        if (result != null) o.add("result", result);
        return o;
    }

    /** The institute's list under key, only the rows whose field equals value when field is given. */
    JsonElement list(JsonObject inst, String key, String field, int value) {
        if (inst == null) return result(false, null);
        JsonArray out = new JsonArray();
        inst.getAsJsonArray(key).forEach(e -> {
            if (field == null || e.getAsJsonObject().get(field).getAsInt() == value) out.add(e);
        });
        return result(true, out);
    }

    JsonElement home(Map<String, String> f) {
        JsonObject inst = institute(StubServer.num(f, "id"));
        if (inst == null) return result(false, null);
        JsonObject o = result(true, null);
        o.add("institute", inst.get("info"));
        for (String k : new String[]{"banner", "current_affair", "news_events"}) o.add(k, inst.get(k));
        return o;
    }

    /** Profile: the institute's details, courses, featured videos and model exams, and its achievements. */
    JsonElement profile(Map<String, String> f) {
        JsonObject inst = institute(StubServer.num(f, "institute_id"));
        if (inst == null) return result(false, null);
        JsonObject o = result(true, null);
        o.add("institute", inst.get("info"));
        inst.getAsJsonObject("profile").entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        o.add("achievements", inst.getAsJsonObject("home").get("achievements"));
        return o;
    }

    JsonElement gallery(Map<String, String> f) {
        int album = StubServer.num(f, "album_id");
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("institutes").entrySet()) {
            JsonObject inst = e.getValue().getAsJsonObject();
            for (JsonElement a : inst.getAsJsonArray("albums"))
                if (a.getAsJsonObject().get("id").getAsInt() == album) return list(inst, "gallery", "album_id", album);
        }
        return result(false, null);
    }

    /** The user's institute's notifications with their read state; a listing marks them read. */
    JsonElement notifications(Map<String, String> f) {
        int user = StubServer.num(f, "user_id"), instituteId = StubServer.num(f, "institute_id");
        JsonObject u = s.users.get(user);
        if (u == null || u.get("institute_id").getAsInt() != instituteId) return result(false, null);
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("institute_id").getAsInt() != instituteId) continue;
            JsonObject copy = n.deepCopy();
            copy.addProperty("status", read.add(user + ":" + n.get("id").getAsInt()) ? 0 : 1);
            out.add(copy);
        }
        return result(true, out);
    }

    JsonElement trolls(Map<String, String> f) {
        int user = StubServer.num(f, "user_id");
        JsonObject u = s.users.get(user);
        if (u == null) return result(false, null);
        JsonObject inst = institute(u.get("institute_id").getAsInt());
        JsonArray out = new JsonArray();
        if (inst != null) inst.getAsJsonObject("home").getAsJsonArray("troll").forEach(t -> {
            JsonObject copy = t.getAsJsonObject().deepCopy();
            copy.addProperty("like_status", liked.contains(user + ":" + copy.get("id").getAsInt()) ? 1 : 0);
            out.add(copy);
        });
        return result(true, out);
    }

    /** Toggles the user's like of a troll and answers the troll with its new state. */
    JsonElement like(Map<String, String> f) {
        int user = StubServer.num(f, "user_id"), troll = StubServer.num(f, "troll_id");
        if (!s.users.containsKey(user)) return result(false, null);
        for (JsonElement t : ((JsonObject) trolls(f)).getAsJsonArray("result")) {
            JsonObject copy = t.getAsJsonObject();
            if (copy.get("id").getAsInt() != troll) continue;
            String key = user + ":" + troll;
            boolean nowLiked = liked.add(key);
            if (!nowLiked) liked.remove(key);
            copy.addProperty("like_status", nowLiked ? 1 : 0);
            return result(true, copy);
        }
        return result(false, null);
    }

    /** One page per date in the range (both ends included, "d-M-yyyy"; no dates: all), with that date's questions. */
    JsonElement currentAffairs(Map<String, String> f) {
        JsonObject inst = institute(StubServer.num(f, "institute_id"));
        if (inst == null) return result(false, null);
        LocalDate from, to;
        try {
            DateTimeFormatter d = DateTimeFormatter.ofPattern("d-M-yyyy");
            from = StubServer.str(f, "first_date").isEmpty() ? LocalDate.MIN : LocalDate.parse(StubServer.str(f, "first_date"), d);
            to = StubServer.str(f, "second_date").isEmpty() ? LocalDate.MAX : LocalDate.parse(StubServer.str(f, "second_date"), d);
        } catch (DateTimeParseException e) {
            return result(false, null);
        }
        TreeMap<String, JsonObject> pages = new TreeMap<>();
        for (JsonElement e : inst.getAsJsonArray("current_affairs")) {
            JsonObject ca = e.getAsJsonObject();
            LocalDate date = LocalDate.parse(ca.get("date").getAsString());
            if (date.isBefore(from) || date.isAfter(to)) continue;
            JsonObject page = pages.computeIfAbsent(ca.get("date").getAsString(), k -> {
                JsonObject p = ca.deepCopy();
                p.add("questions", new JsonArray());
                return p;
            });
            page.getAsJsonArray("questions").addAll(ca.getAsJsonArray("questions"));
        }
        JsonArray out = new JsonArray();
        pages.values().forEach(out::add);
        return result(true, out);
    }

    JsonElement eventQuestions(Map<String, String> f) {
        JsonElement q = data.getAsJsonObject("event_questions").get(String.valueOf(StubServer.num(f, "id")));
        return q == null ? result(false, null) : result(true, q);
    }

    JsonObject subjects(Map<String, String> f) {
        JsonArray out = new JsonArray();
        data.getAsJsonArray("subjects").forEach(e -> {
            JsonObject sub = e.getAsJsonObject();
            if (sub.get("parent_id").getAsInt() == StubServer.num(f, "subject") && sub.get("type").getAsInt() == StubServer.num(f, "type")) out.add(sub);
        });
        return result(true, out);
    }

}
