package backend;

import static backend.StubServer.num;
import static backend.StubServer.reply;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

/**
 * The home's PSC exam: its live questions for a district, answered only while the exam of the
 * user's institute home data runs (its paper is the PSC exam's of the same id).
 */
public class TileRoutes {
    final StubServer s;

    TileRoutes(StubServer s) {
        this.s = s;
        s.handlers.put("Psc_exam/today_exam", this::liveQuestions);
    }

    JsonElement liveQuestions(Map<String, String> f) {
        JsonObject institute = s.institute(num(f, "institute_id"));
        JsonElement exam = institute == null ? null : institute.get("psc_exam");
        if (exam == null || exam.getAsJsonObject().get("id").getAsInt() != num(f, "exam_id")) return reply(false, "No such exam");
        long now = System.currentTimeMillis();
        if (now < time(exam, "dateTime") || now > time(exam, "dateTime2")) return reply(false, "The exam is not running now");
        JsonObject o = s.handlers.get("Psc_exam/psc_exam_practice").apply(f).getAsJsonObject();
        o.addProperty("remaining_time", (time(exam, "dateTime2") - now) / 1000);
        return o;
    }

    static long time(JsonElement exam, String key) {
        try {
            return new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").parse(exam.getAsJsonObject().get(key).getAsString()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
