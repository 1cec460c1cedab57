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
    /** PSC (All-Kerala) exams by id. */
    final Map<Integer, JsonObject> pscExams = new LinkedHashMap<>();
    private final JsonObject seed;
    private final LocalDateTime now = LocalDateTime.now();

    static void register(StubServer s) {
        new ExamRoutes(s);
    }

    private ExamRoutes(StubServer s) {
        this.s = s;
        seed = s.seed("exams.json");
        seed.getAsJsonArray("students").forEach(e -> s.users.putIfAbsent(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject()));
        seed.getAsJsonArray("exams").forEach(e -> {
            JsonObject x = e.getAsJsonObject();
            x.addProperty("start", now.plusMinutes(x.get("start_min").getAsLong()).toString());
            x.addProperty("end", now.plusMinutes(x.get("end_min").getAsLong()).toString());
            exams.put(x.get("id").getAsInt(), x);
        });
        seed.getAsJsonArray("psc_exams").forEach(e -> {
            JsonObject x = e.getAsJsonObject();
            x.addProperty("start", now.plusMinutes(x.get("start_min").getAsLong()).toString());
            pscExams.put(x.get("id").getAsInt(), x);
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
        s.handlers.put("Performance/exam_history", this::historyTypes);
        s.handlers.put("Performance/get_exam_list", f -> historyPage(f, false));
        s.handlers.put("Performance/get_exam_list_old", f -> historyPage(f, true));
        s.handlers.put("Exams/get_today_exam_summary_test", f -> summary(f, false));
        s.handlers.put("Psc_exam/get_psc_exam_summary", f -> summary(f, true));
        s.handlers.put("Exams/today_exam_list_over", this::expired);
        s.handlers.put("Psc_exam/today_exam_list", this::allKerala);
        s.handlers.put("Physical_exam/today_exam_list", this::todayList);
        s.handlers.put("Question/today_exam", f -> questions(f, exams, true));
        s.handlers.put("Question/today_exam_practice", f -> questions(f, exams, false));
        s.handlers.put("Psc_exam/psc_exam_practice", f -> questions(f, pscExams, false));
        s.handlers.put("Question/get_today_exam_summaryx", f -> submit(f, false));
        s.handlers.put("Psc_exam/get_today_exam_summaryx", f -> submit(f, true));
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
                .filter(x -> results.stream().anyMatch(r -> !r.has("psc") && r.get("exam_id").getAsInt() == x.get("id").getAsInt()))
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

    /** Ranks the stored results of one exam by mark (equal marks share a rank); PSC: in the scope "type" of the user. */
    JsonElement rankList(Map<String, String> f, boolean psc) {
        int userId = StubServer.num(f, "user_id"), examId = StubServer.num(f, "exam_id");
        JsonObject me = s.users.get(userId);
        if (me == null || !(psc ? pscExams : exams).containsKey(examId)) return StubServer.reply(false, "No such exam");
        List<JsonObject> entries = results.stream()
                .filter(r -> r.get("exam_id").getAsInt() == examId && r.has("psc") == psc)
                .filter(r -> !psc || inScope(r, userId, StubServer.num(f, "type")))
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

    private static final DateTimeFormatter DOT = DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm:ss");
    private static final DateTimeFormatter COMMA = DateTimeFormatter.ofPattern("yyyy-MM-dd, HH:mm:ss");
    private static final DateTimeFormatter FULL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    LocalDateTime end(JsonObject exam) {
        return LocalDateTime.parse(exam.get("end").getAsString());
    }

    LocalDateTime extraEnd(JsonObject exam) {
        return end(exam).plusMinutes(exam.get("extra_min").getAsLong());
    }

    /** The stored attempt of a user at an exam (PSC or institute), or null. */
    JsonObject resultOf(int userId, int examId, boolean psc) {
        return results.stream().filter(r -> r.get("user_id").getAsInt() == userId && r.get("exam_id").getAsInt() == examId
                && r.has("psc") == psc).findFirst().orElse(null);
    }

    /** Place of an attempt among all attempts at the same exam, by mark. */
    int rankAt(JsonObject result) {
        double mine = mark(result);
        return 1 + (int) results.stream().filter(r -> r.get("exam_id").getAsInt() == result.get("exam_id").getAsInt()
                && r.has("psc") == result.has("psc") && mark(r) > mine).count();
    }

    /** Whether the user belongs to the institute posted with the request. */
    boolean member(Map<String, String> f) {
        JsonObject user = s.users.get(StubServer.num(f, "user_id"));
        return user != null && user.get("institute_id").getAsInt() == StubServer.num(f, "institute_id");
    }

    static JsonObject withList(String message, String key, JsonArray list) {
        JsonObject o = StubServer.reply(true, message);
        o.add(key, list);
        return o;
    }

    /** Categories of exam history; "All" or a group (practice, prelims, mains). */
    JsonElement historyTypes(Map<String, String> f) {
        if (!member(f)) return StubServer.reply(false, "Not a student of this institute");
        String type = StubServer.str(f, "type");
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("history_types")) {
            JsonObject t = e.getAsJsonObject();
            if (!type.equalsIgnoreCase("All") && !t.get("group").getAsString().equalsIgnoreCase(type)) continue;
            JsonObject o = t.deepCopy();
            o.remove("group");
            list.add(o);
        }
        return withList("Exam history", "result", list);
    }

    JsonObject historyRow(JsonObject exam, JsonObject result, String name, int questions, int minutes) {
        JsonObject o = new JsonObject();
        o.addProperty("exam_id", String.valueOf(exam != null ? exam.get("id").getAsInt() : result.get("exam_id").getAsInt()));
        o.addProperty("name", name);
        o.addProperty("total_qus", String.valueOf(questions));
        o.addProperty("duration", String.valueOf(minutes));
        o.addProperty("date", (result != null ? LocalDateTime.parse(result.get("at").getAsString()) : start(exam)).format(DATE));
        if (result != null) {
            o.addProperty("total_time", result.get("time").getAsString());
            o.addProperty("correct", String.valueOf(sum(result, "correct")));
            o.addProperty("wrong", String.valueOf(sum(result, "wrong")));
            o.addProperty("unanswered", String.valueOf(sum(result, "skipped")));
            o.addProperty("score", fmt(mark(result)));
        }
        return o;
    }

    /** A user's attempts of one category, newest first, 20 a page; "old": the institute's past exams to attempt again. */
    JsonElement historyPage(Map<String, String> f, boolean old) {
        int userId = StubServer.num(f, "user_id"), type = StubServer.num(f, "type");
        if (!s.users.containsKey(userId)) return StubServer.reply(false, "No such user");
        JsonArray list = new JsonArray();
        if (old) {
            if (!member(f)) return StubServer.reply(false, "Not a student of this institute");
            List<JsonObject> past = exams.values().stream()
                    .filter(x -> x.get("institute_id").getAsInt() == StubServer.num(f, "institute_id") && extraEnd(x).isBefore(now))
                    .sorted(Comparator.comparing(this::start).reversed()).collect(Collectors.toList());
            for (JsonObject x : StubServer.page(past, StubServer.num(f, "row")))
                list.add(historyRow(x, resultOf(userId, x.get("id").getAsInt(), false), x.get("name").getAsString(),
                        x.get("total_ques").getAsInt(), x.get("duration").getAsInt()));
        } else {
            List<JsonObject> mine = results.stream()
                    .filter(r -> r.get("user_id").getAsInt() == userId && !r.has("psc") && r.get("type").getAsInt() == type)
                    .sorted(Comparator.comparing((JsonObject r) -> r.get("at").getAsString()).reversed()).collect(Collectors.toList());
            for (JsonObject r : StubServer.page(mine, StubServer.num(f, "row"))) {
                JsonObject x = exams.get(r.get("exam_id").getAsInt());
                list.add(historyRow(x, r, x != null ? x.get("name").getAsString() : r.get("name").getAsString(),
                        sum(r, "questions"), r.get("allocated").getAsInt() / 60));
            }
        }
        return withList("Exam history", "result", list);
    }

    /** Per-subject rows of an attempt, as the result screens read them. */
    static JsonArray parentWise(JsonObject result) {
        JsonArray list = new JsonArray();
        int questions = sum(result, "questions");
        for (JsonElement e : result.getAsJsonArray("subjects")) {
            JsonObject sub = e.getAsJsonObject(), o = new JsonObject();
            int n = sub.get("questions").getAsInt(), correct = sub.get("correct").getAsInt();
            o.addProperty("sub_id", sub.get("id").getAsInt());
            o.addProperty("subject", sub.get("name").getAsString());
            o.addProperty("crct", correct);
            o.addProperty("wrng", sub.get("wrong").getAsInt());
            o.addProperty("skip", sub.get("skipped").getAsInt());
            o.addProperty("total_qs", n);
            o.addProperty("mark", correct - sub.get("wrong").getAsInt() / 3.0);
            o.addProperty("time", questions == 0 ? 0 : result.get("time").getAsInt() * n / questions);
            o.addProperty("total_time", result.get("allocated").getAsInt() * n / Math.max(1, questions));
            o.addProperty("p_status", level(n == 0 ? 0 : 100.0 * correct / n));
            list.add(o);
        }
        return list;
    }

    /** The result of one attempt: counts, score, times, rank and the subjects. */
    JsonElement summary(Map<String, String> f, boolean psc) {
        int userId = StubServer.num(f, "user_id"), examId = StubServer.num(f, "exam_id");
        JsonObject r = resultOf(userId, examId, psc);
        JsonObject o = StubServer.reply(true, "Exam summary");
        o.addProperty("exam_id", String.valueOf(examId));
        if (r == null) return o;
        int questions = sum(r, "questions");
        JsonObject res = new JsonObject();
        res.addProperty("id", r.get("id").getAsInt());
        res.addProperty("correct", sum(r, "correct"));
        res.addProperty("wrong", sum(r, "wrong"));
        res.addProperty("unanswered", sum(r, "skipped"));
        res.addProperty("score", mark(r));
        res.addProperty("total_time", r.get("time").getAsInt());
        res.addProperty("avg_time", questions == 0 ? 0 : (float) r.get("time").getAsInt() / questions);
        res.addProperty("rank", rankAt(r));
        o.add("result", res);
        o.add("parent_wise", parentWise(r));
        o.addProperty("result_status", level(questions == 0 ? 0 : 100.0 * sum(r, "correct") / questions));
        return o;
    }

    JsonObject examRow(JsonObject x, int userId) {
        JsonObject o = new JsonObject(), r = resultOf(userId, x.get("id").getAsInt(), false);
        o.addProperty("id", x.get("id").getAsInt());
        o.addProperty("name", x.get("name").getAsString());
        o.addProperty("institute_id", x.get("institute_id").getAsInt());
        o.addProperty("date", start(x).format(DATE));
        o.addProperty("time", start(x).format(DateTimeFormatter.ofPattern("HH:mm")));
        o.addProperty("endtime", end(x).format(FULL));
        o.addProperty("duration", x.get("duration").getAsInt());
        o.addProperty("total_mark", x.get("total_mark").getAsInt());
        o.addProperty("attend_status", r != null ? 1 : 0);
        o.addProperty("rank", r != null ? rankAt(r) : 0);
        return o;
    }

    /** The institute's exams whose time (with extra time) is over, newest first, 20 a page. */
    JsonElement expired(Map<String, String> f) {
        if (!member(f)) return StubServer.reply(false, "Not a student of this institute");
        int userId = StubServer.num(f, "user_id");
        List<JsonObject> over = exams.values().stream()
                .filter(x -> x.get("institute_id").getAsInt() == StubServer.num(f, "institute_id") && extraEnd(x).isBefore(now))
                .sorted(Comparator.comparing(this::start).reversed()).collect(Collectors.toList());
        JsonArray list = new JsonArray();
        for (JsonObject x : StubServer.page(over, StubServer.num(f, "row"))) {
            JsonObject o = examRow(x, userId);
            o.addProperty("total_ques", x.get("total_ques").getAsInt());
            o.addProperty("expired_status", o.get("attend_status").getAsInt() == 1 ? 1 : 2);
            list.add(o);
        }
        return withList("Expired exams", "result", list);
    }

    /** The institute's exams starting within a day of now, with their start, end and extra-time end. */
    JsonElement todayList(Map<String, String> f) {
        if (!member(f)) return StubServer.reply(false, "Not a student of this institute");
        JsonArray list = new JsonArray();
        exams.values().stream()
                .filter(x -> x.get("institute_id").getAsInt() == StubServer.num(f, "institute_id")
                        && Math.abs(java.time.Duration.between(now, start(x)).toHours()) < 24)
                .sorted(Comparator.comparing(this::start))
                .forEach(x -> {
                    JsonObject o = examRow(x, StubServer.num(f, "user_id"));
                    o.addProperty("total_qus", x.get("total_ques").getAsInt());
                    o.addProperty("dateTime", start(x).format(DOT));
                    o.addProperty("dateTime2", end(x).format(DOT));
                    o.addProperty("extra_duration", extraEnd(x).format(COMMA));
                    o.addProperty("physical_type", x.get("physical_type").getAsInt());
                    list.add(o);
                });
        return withList("Today's exams", "today_exam", list);
    }

    /** PSC exams with how many attended them in the user's institute, district and all Kerala. */
    JsonElement allKerala(Map<String, String> f) {
        if (!member(f)) return StubServer.reply(false, "Not a student of this institute");
        int userId = StubServer.num(f, "user_id");
        JsonArray list = new JsonArray();
        for (JsonObject x : pscExams.values()) {
            int id = x.get("id").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", x.get("name").getAsString());
            o.addProperty("date", start(x).format(DATE));
            o.addProperty("total_qus", String.valueOf(x.get("total_qus").getAsInt()));
            o.addProperty("duration", String.valueOf(x.get("duration").getAsInt()));
            o.addProperty("attend_status", resultOf(userId, id, true) != null ? 1 : 0);
            o.addProperty("institute_count", attendees(id, userId, 3));
            o.addProperty("district_count", attendees(id, userId, 2));
            o.addProperty("allkerala_count", attendees(id, userId, 1));
            list.add(o);
        }
        return withList("All Kerala exams", "result", list);
    }

    /** The district (1-14, as the app's district picker numbers them) of the user's institute; 0 when not known. */
    int districtOf(int userId) {
        JsonObject u = s.users.get(userId);
        JsonElement d = u == null ? null : seed.getAsJsonObject("districts").get(u.get("institute_id").getAsString());
        return d == null ? 0 : d.getAsInt();
    }

    /** The district a user wrote a PSC exam in: the one the submit carried, else the institute's. */
    int districtAt(int userId, int examId) {
        JsonObject r = resultOf(userId, examId, true);
        return r != null && r.has("district_id") ? r.get("district_id").getAsInt() : districtOf(userId);
    }

    /** Whether an attempt falls in a PSC rank scope of the user: 3 institute, 2 district, 1 all Kerala. */
    boolean inScope(JsonObject r, int userId, int scope) {
        int other = r.get("user_id").getAsInt();
        if (scope == 3) return s.users.get(other).get("institute_id").getAsInt() == s.users.get(userId).get("institute_id").getAsInt();
        return scope != 2 || districtAt(other, r.get("exam_id").getAsInt()) == districtAt(userId, r.get("exam_id").getAsInt());
    }

    int attendees(int examId, int userId, int scope) {
        return (int) results.stream().filter(r -> r.has("psc") && r.get("exam_id").getAsInt() == examId && inScope(r, userId, scope)).count();
    }

    /** An exam's questions; a live one only inside its time, with the seconds left. */
    JsonElement questions(Map<String, String> f, Map<Integer, JsonObject> from, boolean live) {
        int examId = StubServer.num(f, "exam_id");
        JsonObject x = from.get(examId);
        JsonElement paper = seed.getAsJsonObject("questions").get(String.valueOf(examId));
        if (x == null || paper == null) return StubServer.reply(false, "No such exam");
        if (live && (now().isBefore(start(x)) || now().isAfter(end(x)))) return StubServer.reply(false, "The exam is not running now");
        JsonObject o = StubServer.reply(true, "Questions");
        o.addProperty("exam_id", examId + "-" + (results.size() + 1));
        o.add("result", paper);
        s.papers.put(o.get("exam_id").getAsString(), paper.getAsJsonArray());
        o.addProperty("extra_status", 0);
        o.addProperty("offline_status", "0");
        if (live) o.addProperty("remaining_time", java.time.Duration.between(now(), end(x)).getSeconds());
        return o;
    }

    LocalDateTime now() {
        return LocalDateTime.now();
    }

    /** 1 right, 0 wrong, 2 skipped: the posted answer against the exam's own question. */
    static int outcome(JsonArray paper, JsonObject answer) {
        JsonElement selected = answer.get("selected");
        if (selected == null || selected.isJsonNull() || answer.get("q_status").getAsInt() == 2) return 2;
        for (JsonElement q : paper) {
            JsonObject question = q.getAsJsonObject();
            if (question.get("question_id").getAsInt() == answer.get("question_id").getAsInt()) {
                return question.get("answer").getAsString().equals(selected.getAsString()) ? 1 : 0;
            }
        }
        return 2;
    }

    /** Stores a submitted attempt (replacing the user's earlier one at the exam) and answers its summary. */
    JsonElement submit(Map<String, String> f, boolean psc) {
        int userId = StubServer.num(f, "id"), examId = StubServer.num(f, "exam_id");
        JsonObject x = (psc ? pscExams : exams).get(examId);
        JsonElement paper = seed.getAsJsonObject("questions").get(String.valueOf(examId));
        if (!s.users.containsKey(userId) || x == null || paper == null) return StubServer.reply(false, "No such exam");
        Map<Integer, JsonObject> bySubject = new LinkedHashMap<>();
        for (JsonElement e : com.google.gson.JsonParser.parseString(StubServer.str(f, "result")).getAsJsonArray()) {
            JsonObject answer = e.getAsJsonObject();
            int sub = answer.get("sub_id").getAsInt();
            JsonObject row = bySubject.computeIfAbsent(sub, k -> {
                JsonObject n = new JsonObject();
                n.addProperty("id", k);
                JsonElement name = seed.getAsJsonObject("subjects").get(String.valueOf(k));
                n.addProperty("name", name == null ? "" : name.getAsString());
                for (String c : new String[] {"questions", "correct", "wrong", "skipped"}) n.addProperty(c, 0);
                return n;
            });
            int status = outcome(paper.getAsJsonArray(), answer);
            String key = status == 1 ? "correct" : status == 0 ? "wrong" : "skipped";
            row.addProperty(key, row.get(key).getAsInt() + 1);
            row.addProperty("questions", row.get("questions").getAsInt() + 1);
        }
        results.removeIf(r -> r.get("user_id").getAsInt() == userId && r.get("exam_id").getAsInt() == examId && r.has("psc") == psc);
        JsonObject r = new JsonObject();
        r.addProperty("id", results.stream().mapToInt(o -> o.get("id").getAsInt()).max().orElse(0) + 1);
        r.addProperty("user_id", userId);
        r.addProperty("exam_id", examId);
        if (psc) r.addProperty("psc", true);
        if (psc && StubServer.num(f, "district_id") > 0) r.addProperty("district_id", StubServer.num(f, "district_id"));
        r.addProperty("type", 1);
        r.addProperty("at", now().toString());
        r.addProperty("allocated", x.get("duration").getAsInt() * 60);
        r.addProperty("time", StubServer.num(f, "time"));
        JsonArray subjects = new JsonArray();
        bySubject.values().forEach(subjects::add);
        r.add("subjects", subjects);
        results.add(r);
        int questions = sum(r, "questions");
        JsonObject o = StubServer.reply(true, "Exam submitted");
        JsonObject res = new JsonObject();
        res.addProperty("id", r.get("id").getAsInt());
        res.addProperty("score", mark(r));
        res.addProperty("avg_time", questions == 0 ? 0 : (float) r.get("time").getAsInt() / questions);
        res.addProperty("rank", rankAt(r));
        o.add("result", res);
        o.add("parent_wise", parentWise(r));
        o.addProperty("result_status", level(questions == 0 ? 0 : 100.0 * sum(r, "correct") / questions));
        o.addProperty("exam_id", String.valueOf(examId));
        return o;
    }
}
