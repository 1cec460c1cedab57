// Stand-in for the backend's audio and video paths (the real backend cannot be had): class lists,
// scheduled classes, comments, live-class links, today's topics and the daily topic dates.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Loads the media.json seed once and expands each class entry that has a series count into that
 * many copies, with consecutive ids, numbered headings and dates one day apart that wrap after the
 * 28th. It then copies each promo entry onto its institute and registers the audio and video
 * paths, plus a few shared ones, on the server's handler map. Most handlers filter the expanded
 * class list through select by kind and list, then return it in pages of PAGE or with start and
 * end times computed from the current clock. Comments exist only in memory: addComment appends
 * them per video, and listComments returns one user's comments newest first.
 */
public class MediaRoutes {
    static final int PAGE = 20;
    final StubServer s;
    final JsonObject seed;
    final List<JsonObject> classes = new ArrayList<>();
    /** Comments per video id, oldest first. */
    final Map<Integer, List<JsonObject>> comments = new HashMap<>();

    public static void register(StubServer s) {
        new MediaRoutes(s);
    }

    MediaRoutes(StubServer s) {
        this.s = s;
        seed = s.seed("media.json");
        // a series stands for many classes of one list: "Lesson 1" .. "Lesson n", one day apart
        for (JsonElement e : seed.getAsJsonArray("classes")) {
            JsonObject c = e.getAsJsonObject();
            int n = c.has("series") ? c.get("series").getAsInt() : 1;
            for (int i = 1; i <= n; i++) {
                JsonObject one = c.deepCopy();
                one.remove("series");
                if (n > 1) {
                    one.addProperty("id", c.get("id").getAsInt() + i - 1);
                    one.addProperty("heading", c.get("heading").getAsString() + " " + i);
                    one.addProperty("date", "2024-05-" + String.format("%02d", 1 + (i - 1) % 28));
                }
                classes.add(one);
            }
        }
        seed.getAsJsonObject("promo").entrySet().forEach(p -> s.institutes.get(Integer.parseInt(p.getKey())).add("promo", p.getValue()));
        for (String kind : new String[]{"Audio", "Video"}) {
            boolean audio = kind.equals("Audio");
            String k = audio ? "audio" : "video";
            s.handlers.put(kind + "/get_" + k + "_status", f -> status(f, k));
            s.handlers.put(kind + "/get_inst_special_" + (audio ? "audio" : "videos"), f -> scheduled(f, k, "special"));
            s.handlers.put(kind + "/get_inst_today_class", f -> scheduled(f, k, "today"));
            s.handlers.put(kind + "/get_inst_public_" + (audio ? "audio" : "videos"), f -> page(f, k, "public"));
            s.handlers.put(kind + "/get_inst_private_" + (audio ? "audio" : "videos"), f -> page(f, k, "private"));
            s.handlers.put(kind + "/get_inst_public_subjects", f -> subjects(f, k, "public", 0));
            s.handlers.put(kind + "/get_inst_private_subjects", f -> subjects(f, k, "private", 0));
        }
        // sub-subjects of the class lists (types 15/16 audio, 19/20 video public/private); other types go on
        s.share("Question/get_sub_subjects", f -> List.of(15, 16, 19, 20).contains(StubServer.num(f, "type")), f -> {
            int type = StubServer.num(f, "type");
            return subjects(f, type < 19 ? "audio" : "video", type % 2 == 1 ? "public" : "private", StubServer.num(f, "subject"));
        });
        s.handlers.put("Book/get_videos", f -> page(f, "video", "book"));
        s.handlers.put("Question/video_comment", this::addComment);
        s.handlers.put("Question/get_video_comments", this::listComments);
        s.handlers.put("Question/get_today_link", this::liveClasses);
        s.handlers.put("Question/get_videos", this::subjectVideos);
        s.handlers.put("Learning/get_topics", this::topics);
        s.handlers.put("Learning/get_topics_date", this::topicDates);
        s.handlers.put("Learning/get_articles", this::article);
    }

    static String at(long offsetMinutes, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(System.currentTimeMillis() + offsetMinutes * 60_000L));
    }

    /** The institute's audio or video categories, each 1 (shown) or 0. */
    JsonElement status(Map<String, String> f, String kind) {
        JsonObject inst = seed.getAsJsonObject("status").getAsJsonObject(String.valueOf(StubServer.num(f, "institute_id")));
        if (inst == null || s.user(StubServer.num(f, "user_id")) == null) return StubServer.reply(false, "Not found");
        JsonObject o = inst.getAsJsonObject(kind).deepCopy();
        o.addProperty("status", true);
        return o;
    }

    /** The subjects under a parent that hold classes of the list for the user's institute. */
    JsonElement subjects(Map<String, String> f, String kind, String list, int parent) {
        JsonObject user = s.user(StubServer.num(f, "user_id"));
        if (user == null) return StubServer.reply(false, "User not found");
        JsonArray result = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("subjects")) {
            int sub = e.getAsJsonObject().get("sub_id").getAsInt();
            if (e.getAsJsonObject().get("parent_id").getAsInt() == parent && !select(kind, list, c -> c.get("institute_id").getAsInt()
                    == user.get("institute_id").getAsInt() && (c.get("sub_id").getAsInt() == sub || c.get("top_parent").getAsInt() == sub)).isEmpty()) result.add(e);
        }
        JsonObject o = StubServer.reply(true, "");
        o.add("result", result);
        return o;
    }

    List<JsonObject> select(String kind, String list, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : classes) {
            if (c.get("kind").getAsString().equals(kind) && c.get("list").getAsString().equals(list) && filter.test(c)) out.add(c);
        }
        return out;
    }

    boolean ofInstitute(JsonObject c, Map<String, String> f) {
        return !c.has("institute_id") || c.get("institute_id").getAsInt() == StubServer.num(f, "institute_id");
    }

    /** A page of 20 ("row" = page number) of one subject's classes; status 1 takes the subject's sub-subjects too. */
    JsonElement page(Map<String, String> f, String kind, String list) {
        int sub = StubServer.num(f, "sub_id"), row = StubServer.num(f, "row");
        boolean tree = StubServer.num(f, "status") == 1;
        List<JsonObject> all = select(kind, list, c -> ofInstitute(c, f)
                && (c.get("sub_id").getAsInt() == sub || tree && c.has("top_parent") && c.get("top_parent").getAsInt() == sub));
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        if (row < 0 || row * PAGE >= all.size()) return o; // no "normal" list: no more pages
        JsonArray normal = new JsonArray();
        all.subList(row * PAGE, Math.min(all.size(), row * PAGE + PAGE)).forEach(normal::add);
        o.add("normal", normal);
        return o;
    }

    /** Special or today's classes with their start and end times set relative to now. */
    JsonElement scheduled(Map<String, String> f, String kind, String list) {
        if (s.user(StubServer.num(f, "user_id")) == null) return StubServer.reply(false, "User not found");
        JsonArray out = new JsonArray();
        for (JsonObject c : select(kind, list, c -> ofInstitute(c, f))) {
            JsonObject one = c.deepCopy();
            long start = c.get("start_in_min").getAsLong(), end = c.get("end_in_min").getAsLong();
            one.addProperty("start_time1", at(start, "yyyy-MM-dd HH:mm:ss"));
            one.addProperty("end_time1", at(end, "yyyy-MM-dd HH:mm:ss"));
            one.addProperty("upload_time", at(start, "yyyy-MM-dd HH:mm:ss"));
            one.addProperty("date", at(start, "yyyy-MM-dd"));
            out.add(one);
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.add("scheduled", out);
        return o;
    }

    JsonElement addComment(Map<String, String> f) {
        int video = StubServer.num(f, "video_id"), user = StubServer.num(f, "user_id");
        if (s.user(user) == null) return StubServer.reply(false, "User not found");
        if (StubServer.str(f, "comment").isEmpty()) return StubServer.reply(false, "Comment is empty");
        JsonObject c = new JsonObject();
        c.addProperty("user_id", user);
        c.addProperty("institute_id", StubServer.num(f, "institute_id"));
        c.addProperty("comment", StubServer.str(f, "comment"));
        c.addProperty("comment_time", at(0, "yyyy-MM-dd HH:mm:ss"));
        comments.computeIfAbsent(video, v -> new ArrayList<>()).add(c);
        return StubServer.reply(true, "Comment added");
    }

    /** The user's comments on one video, newest first. */
    JsonElement listComments(Map<String, String> f) {
        int user = StubServer.num(f, "user_id");
        JsonArray out = new JsonArray();
        List<JsonObject> list = comments.getOrDefault(StubServer.num(f, "video_id"), new ArrayList<>());
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).get("user_id").getAsInt() == user) out.add(list.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.add("result", out);
        return o;
    }

    /** Today's live-class links of the institute, timed relative to now. */
    JsonElement liveClasses(Map<String, String> f) {
        int inst = StubServer.num(f, "institute_id");
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("live")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("institute_id").getAsInt() != inst) continue;
            JsonObject one = c.deepCopy();
            long start = c.get("start_in_min").getAsLong(), end = c.get("end_in_min").getAsLong();
            one.addProperty("date", at(start, "yyyy-MM-dd"));
            one.addProperty("start_time", at(start, "HH:mm:ss"));
            one.addProperty("end_time", at(end, "HH:mm:ss"));
            out.add(one);
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", out.size() > 0);
        o.add("result", out);
        return o;
    }

    JsonArray ofUsersInstitute(Map<String, String> f, String key) {
        JsonObject user = s.user(StubServer.num(f, "user_id"));
        int inst = StubServer.num(f, "institute_id");
        if (user == null || user.get("institute_id").getAsInt() != inst) return null;
        JsonElement list = seed.getAsJsonObject(key).get(String.valueOf(inst));
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    /** Today's topic tiles of the user's institute. */
    JsonElement topics(Map<String, String> f) {
        JsonArray list = ofUsersInstitute(f, "topics");
        if (list == null) return StubServer.reply(false, "User not found");
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.add("result", list);
        return o;
    }

    /** The days that have a daily topic, oldest first, 20 a page ("row" = page number). */
    JsonElement topicDates(Map<String, String> f) {
        JsonArray list = ofUsersInstitute(f, "articles");
        if (list == null) return StubServer.reply(false, "User not found");
        List<String> dates = new ArrayList<>();
        list.forEach(a -> dates.add(a.getAsJsonObject().get("date").getAsString()));
        dates.sort(null);
        int row = StubServer.num(f, "row");
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        if (row < 0 || row * PAGE >= dates.size()) return o; // no "result": no more pages
        JsonArray page = new JsonArray();
        for (String d : dates.subList(row * PAGE, Math.min(dates.size(), row * PAGE + PAGE))) {
            JsonObject one = new JsonObject();
            one.addProperty("date", d);
            page.add(one);
        }
        o.add("result", page);
        return o;
    }

    /** The practice of one day: its questions, materials, classes and exam flag. */
    JsonElement article(Map<String, String> f) {
        JsonArray list = ofUsersInstitute(f, "articles");
        if (list == null) return StubServer.reply(false, "User not found");
        for (JsonElement a : list) {
            if (a.getAsJsonObject().get("date").getAsString().equals(StubServer.str(f, "date"))) {
                JsonObject o = a.getAsJsonObject().deepCopy();
                o.addProperty("status", true);
                return o;
            }
        }
        return StubServer.reply(false, "No practice for this day");
    }

    /** A subject's public videos, for the subject video tree. */
    JsonElement subjectVideos(Map<String, String> f) {
        JsonObject user = s.user(StubServer.num(f, "user_id"));
        if (user == null) return StubServer.reply(false, "User not found");
        JsonArray out = new JsonArray();
        int sub = StubServer.num(f, "sub_id"), inst = user.get("institute_id").getAsInt();
        for (JsonObject c : select("video", "public", c -> c.get("sub_id").getAsInt() == sub
                && c.get("institute_id").getAsInt() == inst)) {
            JsonObject one = c.deepCopy();
            one.addProperty("bookmark_status", 0);
            out.add(one);
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.add("result", out);
        return o;
    }
}
