// Stand-in for the backend's institute-exam paths (the real backend cannot be had): institute
// exams, stored attempts, rank lists and performance computed from those attempts.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class ExamRoutes {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private final StubServer s;
    /** Institute exams by id; times as LocalDateTime in "start"/"end" (not sent). */
    final Map<Integer, JsonObject> exams = new LinkedHashMap<>();
    /** Stored attempts: user_id, exam_id (0 = not an institute exam), type, at, allocated, time, subjects. */
    final List<JsonObject> results = new ArrayList<>();
    private final LocalDateTime now = LocalDateTime.now();

    static void register(StubServer s) {
        new ExamRoutes(s);
    }

    private ExamRoutes(StubServer s) {
        this.s = s;
        JsonObject seed = s.seed("exams.json");
        seed.getAsJsonArray("students").forEach(e -> s.users.putIfAbsent(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject()));
        seed.getAsJsonArray("exams").forEach(e -> {
            JsonObject x = e.getAsJsonObject();
            x.addProperty("start", now.plusMinutes(x.get("start_min").getAsLong()).toString());
            x.addProperty("end", now.plusMinutes(x.get("end_min").getAsLong()).toString());
            exams.put(x.get("id").getAsInt(), x);
        });
        seed.getAsJsonArray("results").forEach(e -> {
            JsonObject r = e.getAsJsonObject();
            r.addProperty("at", now.minusDays(r.get("days_ago").getAsLong()).toString());
            results.add(r);
        });
        s.handlers.put("Question/exams_list", this::examsList);
        s.handlers.put("Question/rank_list", f -> rankList(f, false));
        s.handlers.put("Psc_exam/rank_list", f -> rankList(f, true));
        s.handlers.put("Performance/performance", this::performance);
    }

    static int sum(JsonObject result, String key) {
        int n = 0;
        for (JsonElement sub : result.getAsJsonArray("subjects")) n += sub.getAsJsonObject().get(key).getAsInt();
        return n;
    }

    /** One mark a correct answer, a third off for a wrong one. */
    static double mark(JsonObject result) {
        return sum(result, "correct") - sum(result, "wrong") / 3.0;
    }

    static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format(java.util.Locale.ROOT, "%.2f", d);
    }

    LocalDateTime start(JsonObject exam) {
        return LocalDateTime.parse(exam.get("start").getAsString());
    }

    /** Exams of the institute that have stored results (so a rank list), newest first. */
    JsonElement examsList(Map<String, String> f) {
        JsonObject user = s.users.get(StubServer.num(f, "user_id"));
        int institute = StubServer.num(f, "institute_id");
        if (user == null || user.get("institute_id").getAsInt() != institute) return StubServer.reply(false, "Not a student of this institute");
        JsonArray list = new JsonArray();
        exams.values().stream()
                .filter(x -> x.get("institute_id").getAsInt() == institute)
                .filter(x -> results.stream().anyMatch(r -> r.get("exam_id").getAsInt() == x.get("id").getAsInt()))
                .sorted(Comparator.comparing(this::start).reversed())
                .forEach(x -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", x.get("id").getAsString());
                    o.addProperty("name", x.get("name").getAsString());
                    o.addProperty("date", start(x).format(DATE));
                    list.add(o);
                });
        JsonObject o = StubServer.reply(true, "Exam list");
        o.add("result", list);
        return o;
    }

    /** Ranks the stored results of one exam by mark (equal marks share a rank); PSC type 1 keeps the user's institute only. */
    JsonElement rankList(Map<String, String> f, boolean psc) {
        int userId = StubServer.num(f, "user_id"), examId = StubServer.num(f, "exam_id");
        JsonObject me = s.users.get(userId);
        if (me == null || !exams.containsKey(examId)) return StubServer.reply(false, "No such exam");
        int institute = me.get("institute_id").getAsInt();
        List<JsonObject> entries = results.stream()
                .filter(r -> r.get("exam_id").getAsInt() == examId)
                .filter(r -> !psc || StubServer.num(f, "type") != 1
                        || s.users.get(r.get("user_id").getAsInt()).get("institute_id").getAsInt() == institute)
                .sorted(Comparator.comparingDouble(ExamRoutes::mark).reversed())
                .collect(Collectors.toList());
        JsonArray list = new JsonArray();
        JsonObject mine = null;
        for (int i = 0; i < entries.size(); i++) {
            JsonObject r = entries.get(i);
            int rank = i > 0 && mark(r) == mark(entries.get(i - 1)) ? list.get(i - 1).getAsJsonObject().get("rank").getAsInt() : i + 1;
            JsonObject u = s.users.get(r.get("user_id").getAsInt());
            JsonObject o = new JsonObject();
            o.addProperty("rank", rank);
            o.addProperty("name", u.has("user_name") ? u.get("user_name").getAsString() : "");
            o.addProperty("score", fmt(mark(r)));
            o.addProperty("image", u.has("prof_image") ? u.get("prof_image").getAsString() : "");
            list.add(o);
            if (r.get("user_id").getAsInt() == userId) mine = o;
        }
        JsonObject o = StubServer.reply(true, "Rank list");
        o.add("rank", mine);
        o.add("rank_list", list);
        return o;
    }

    /** Totals of a user's attempts in the period (1 today, 2 last 7 days, 3 last 30 days) of one category (ptype, 0 = all). */
    JsonElement performance(Map<String, String> f) {
        int userId = StubServer.num(f, "user_id"), period = StubServer.num(f, "type"), ptype = StubServer.num(f, "ptype");
        if (!s.users.containsKey(userId) || period < 1 || period > 3) return StubServer.reply(false, "Invalid request");
        LocalDateTime from = period == 1 ? now.toLocalDate().atStartOfDay() : now.minusDays(period == 2 ? 7 : 30);
        List<JsonObject> inPeriod = results.stream()
                .filter(r -> !LocalDateTime.parse(r.get("at").getAsString()).isBefore(from))
                .filter(r -> ptype == 0 || r.get("type").getAsInt() == ptype)
                .collect(Collectors.toList());
        List<JsonObject> mine = inPeriod.stream().filter(r -> r.get("user_id").getAsInt() == userId).collect(Collectors.toList());
        JsonObject o = StubServer.reply(true, "Performance");
        JsonArray parents = new JsonArray();
        o.add("parent_wise", parents);
        if (mine.isEmpty()) return o;
        JsonObject total = totals(mine, "correct", "wrong", "skipped", "questions");
        double[] marks = mine.stream().mapToDouble(ExamRoutes::mark).toArray();
        int[] times = mine.stream().mapToInt(r -> r.get("time").getAsInt()).toArray();
        total.addProperty("total_exam", String.valueOf(mine.size()));
        total.addProperty("total_mark", fmt(java.util.Arrays.stream(marks).sum()));
        total.addProperty("avg_mark", fmt(java.util.Arrays.stream(marks).average().orElse(0)));
        total.addProperty("max_mark", fmt(java.util.Arrays.stream(marks).max().orElse(0)));
        total.addProperty("min_mark", fmt(java.util.Arrays.stream(marks).min().orElse(0)));
        total.addProperty("total_time", String.valueOf(java.util.Arrays.stream(times).sum()));
        total.addProperty("avg_time", fmt(java.util.Arrays.stream(times).average().orElse(0)));
        total.addProperty("max_time", String.valueOf(java.util.Arrays.stream(times).max().orElse(0)));
        total.addProperty("min_time", String.valueOf(java.util.Arrays.stream(times).min().orElse(0)));
        total.addProperty("total_allocated_time", String.valueOf(mine.stream().mapToInt(r -> r.get("allocated").getAsInt()).sum()));
        total.addProperty("current_rank", String.valueOf(rankOf(userId, inPeriod, null)));
        o.add("result", total);
        Map<Integer, List<JsonObject>> bySubject = new LinkedHashMap<>();
        for (JsonObject r : mine)
            for (JsonElement sub : r.getAsJsonArray("subjects"))
                bySubject.computeIfAbsent(sub.getAsJsonObject().get("id").getAsInt(), k -> new ArrayList<>()).add(sub.getAsJsonObject());
        bySubject.forEach((id, subs) -> {
            JsonObject p = new JsonObject();
            int questions = 0, correct = 0, wrong = 0, skipped = 0;
            for (JsonObject sub : subs) {
                questions += sub.get("questions").getAsInt();
                correct += sub.get("correct").getAsInt();
                wrong += sub.get("wrong").getAsInt();
                skipped += sub.get("skipped").getAsInt();
            }
            double mark = correct - wrong / 3.0;
            p.addProperty("top_parent", String.valueOf(id));
            p.addProperty("parent_name", subs.get(0).get("name").getAsString());
            p.addProperty("question_count", String.valueOf(questions));
            p.addProperty("correct_count", String.valueOf(correct));
            p.addProperty("wrong_count", String.valueOf(wrong));
            p.addProperty("skipped_count", String.valueOf(skipped));
            p.addProperty("total_mark", fmt(mark));
            p.addProperty("avg_mark", fmt(mark / subs.size()));
            p.addProperty("current_rank", String.valueOf(rankOf(userId, inPeriod, id)));
            p.addProperty("p_status", String.valueOf(level(questions == 0 ? 0 : 100.0 * correct / questions)));
            parents.add(p);
        });
        return o;
    }

    private static JsonObject totals(List<JsonObject> rs, String... keys) {
        JsonObject t = new JsonObject();
        for (String k : keys) t.addProperty(k.equals("questions") ? "question_count" : k + "_count", String.valueOf(rs.stream().mapToInt(r -> sum(r, k)).sum()));
        return t;
    }

    /** 1 Very Weak .. 6 Excellent by the share of right answers. */
    static int level(double percent) {
        return percent < 20 ? 1 : percent < 40 ? 2 : percent < 60 ? 3 : percent < 75 ? 4 : percent < 90 ? 5 : 6;
    }

    /** The user's place among all users by total mark over the attempts (of one subject when given). */
    private static int rankOf(int userId, List<JsonObject> attempts, Integer subject) {
        Map<Integer, Double> byUser = new LinkedHashMap<>();
        for (JsonObject r : attempts)
            for (JsonElement e : r.getAsJsonArray("subjects")) {
                JsonObject sub = e.getAsJsonObject();
                if (subject != null && sub.get("id").getAsInt() != subject) continue;
                byUser.merge(r.get("user_id").getAsInt(), sub.get("correct").getAsInt() - sub.get("wrong").getAsInt() / 3.0, Double::sum);
            }
        double mine = byUser.getOrDefault(userId, 0.0);
        return 1 + (int) byUser.values().stream().filter(m -> m > mine).count();
    }
}
