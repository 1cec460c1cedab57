package com.alsavia.myinstitutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;
import com.alsavia.myinstitutor.Challenge.ChallengePlayerPick;
import com.alsavia.myinstitutor.Challenge.ChallengeQuestions;
import com.alsavia.myinstitutor.Challenge.ChallengeResult;
import com.alsavia.myinstitutor.Challenge.Challenge_1;
import com.alsavia.myinstitutor.Home.Home;
import com.alsavia.myinstitutor.Home.SyneFen.SyneFenPage;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The 12-tile home, Home's PSC exam countdown and the challenge game. */
public class TilesTest extends ServerTest {

    /** Gives institute 1 a PSC exam in the home data, from and to the given minutes from now. */
    private void pscExam(int fromMin, int toMin) {
        SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
        JsonObject exam = new JsonObject();
        exam.addProperty("id", 501);
        exam.addProperty("name", "PSC Model Exam");
        exam.addProperty("total_qus", 20);
        exam.addProperty("total_mark", 20);
        exam.addProperty("duration", 30);
        exam.addProperty("dateTime", f.format(new Date(System.currentTimeMillis() + fromMin * 60_000L)));
        exam.addProperty("dateTime2", f.format(new Date(System.currentTimeMillis() + toMin * 60_000L)));
        exam.addProperty("endtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + toMin * 60_000L)));
        server.institute(1).add("psc_exam", exam);
    }

    private Home openHome() {
        prefs().edit().putInt("user_id", 1).putInt("institute_id", 1).commit();
        Home home = launch(Home.class, new Intent());
        Ui.waitUntil("the home data", 10_000, () -> home.userNameView.getText().length() > 0);
        return home;
    }

    @Test
    public void homeCountsDownToThePscExamBeforeItsStart() {
        pscExam(125, 155);
        Home home = openHome();
        Ui.waitUntil("the countdown", 5_000, () -> home.countDownView != null && home.countDownView.getText().length() > 0);
        assertEquals("2h 4m ", home.countDownView.getText().toString());
        assertEquals("Not Started", home.startButton.getText().toString());
        home.startButton.performClick();
        assertTrue(shadowOf(home).getNextStartedActivity() == null);
    }

    @Test
    public void homeOpensTheRunningPscExamForTheChosenDistrict() throws Exception {
        pscExam(-5, 40);
        Home home = openHome();
        Ui.waitUntil("the exam to open", 5_000, () -> home.startButton != null
                && home.getString(R.string.startExam).equals(home.startButton.getText().toString()));
        assertTrue(home.countDownView.getText().toString().startsWith("0h 39m"));
        home.startButton.performClick();
        ListView districts = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        districts.performItemClick(districts.getChildAt(0), 6, 6);
        Intent exam = nextScreen();
        assertEquals(SyneFenPage.class.getName(), exam.getComponent().getClassName());
        assertEquals(501, exam.getIntExtra("exam_id", 0));
        assertEquals(7, exam.getIntExtra("district_id", 0));
        assertTrue(exam.getBooleanExtra("isPsc", false));
        SyneFenPage page = (SyneFenPage) follow(exam);
        Ui.waitUntil("the live questions", 10_000, () -> page.questionAdapter.getItemCount() == 3);
        long examMillis = shadowOf(page).getNextStartedService().getLongExtra("duration", 0);
        assertTrue(examMillis > 29 * 60_000L && examMillis <= 30 * 60_000L);
    }

    @Test
    public void challengeRoundPlaysToItsResult() throws Exception {
        openHome().onClickChallenge(null);
        Challenge_1 start = (Challenge_1) follow(nextScreen());
        start.onClickRandom(null);
        ChallengePlayerPick pick = (ChallengePlayerPick) follow(nextScreen());
        assertEquals(View.VISIBLE, pick.refreshButton.getVisibility());
        pick.onClickStartGame(null);
        ChallengeQuestions game = (ChallengeQuestions) follow(nextScreen());
        ViewPager pager = game.findViewById(R.id.questionsPager);
        for (int q = 0; q < 4; q++) {
            assertEquals(q, pager.getCurrentItem());
            idleFor(15_500);
        }
        assertEquals(ChallengeResult.class.getName(), nextScreen().getComponent().getClassName());
        assertTrue(game.isFinishing());
    }
}
