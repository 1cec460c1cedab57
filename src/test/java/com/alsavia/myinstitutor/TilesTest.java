/*
 * Covers three home features against the per-test server: the twelve-tile grid of ProgressHome,
 * the PSC exam countdown shown both on Home and in the tile screen's exam popup, and a full round
 * of the challenge game. pscExam writes an exam into institute 1's home data with start and end
 * times relative to the current wall clock, so countdown texts can be predicted from the minutes
 * passed in. Screens are reached by calling click handlers or tapping grid rows, then followed
 * through nextScreen and follow; the challenge round is driven only by advancing the main looper's
 * clock.
 */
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
import com.alsavia.myinstitutor.Home.SideMenu.ExamHistory.NonSwipeableViewPager;
import com.alsavia.myinstitutor.Home.SyneFen.SyneFenPage;
import com.alsavia.myinstitutor.Home.SideMenu.RankList.RankList;
import app.exam.list.ExamSubmittedDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.alsavia.myinstitutor.Home.Capsule.Capsule;
import com.alsavia.myinstitutor.Home.DALMERIX.DALMERIX;
import com.alsavia.myinstitutor.Home.Preliminary.PreliminarySubjects;
import com.alsavia.myinstitutor.Home.PreviousQuestions.PQLevels;
import com.alsavia.myinstitutor.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.myinstitutor.Home.Subjects.Subjects;
import com.alsavia.myinstitutor.Home.SyneFen.SyneFenList;
import com.alsavia.myinstitutor.Home.Videos.AudioVideoCategory;
import com.alsavia.myinstitutor.ProgressAcademy.ProgressHome;
import com.google.gson.JsonObject;
import org.robolectric.RuntimeEnvironment;
import ui.payment.TrialDialog;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The 12-tile home, Home's PSC exam countdown and the challenge game. */
public class TilesTest extends ServerTest {

    /** Gives institute 1 a PSC exam in the home data, from and to the given minutes from now. */
    private void pscExam(int fromMin, int toMin) {
        // dateTime and dateTime2 use this day-first format while endtime uses a year-first one;
        // both are formatted in the default time zone.
        SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
        JsonObject exam = new JsonObject();
        exam.addProperty("id", 501);
        exam.addProperty("name", "PSC Model Exam");
        exam.addProperty("total_qus", 20);
        exam.addProperty("total_mark", 20);
        exam.addProperty("duration", 30);
        // The long literal keeps the minute-to-millisecond product out of int range; a negative
        // fromMin puts the start in the past, e.g. -5 means started five minutes ago.
        exam.addProperty("dateTime", f.format(new Date(System.currentTimeMillis() + fromMin * 60_000L)));
        exam.addProperty("dateTime2", f.format(new Date(System.currentTimeMillis() + toMin * 60_000L)));
        exam.addProperty("endtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + toMin * 60_000L)));
        // Gson's JsonObject.add replaces an existing member, so a second call swaps in the new
        // exam rather than adding another.
        server.institute(1).add("psc_exam", exam);
    }

    @Test
    public void homeCountsDownToThePscExamBeforeItsStart() {
        // The start is 125 minutes ahead and the end 155.
        pscExam(125, 155);
        Home home = signedInHome(1, 1);
        Ui.waitUntil("the countdown", 5_000, () -> home.countDownView != null && home.countDownView.getText().length() > 0);
        // 125 minutes is 2h 5m, but the seconds spent loading push it just under, and the display
        // truncates to whole minutes, giving "2h 4m " with its trailing space.
        assertEquals("2h 4m ", home.countDownView.getText().toString());
        assertEquals("Not Started", home.startButton.getText().toString());
        home.startButton.performClick();
        // Before the start the button does nothing.
        assertTrue(shadowOf(home).getNextStartedActivity() == null);
    }

    @Test
    public void homeOpensTheRunningPscExamForTheChosenDistrict() throws Exception {
        // Started five minutes ago, ending 40 minutes from now.
        pscExam(-5, 40);
        Home home = signedInHome(1, 1);
        Ui.waitUntil("the exam to open", 5_000, () -> home.startButton != null
                && home.getString(R.string.startExam).equals(home.startButton.getText().toString()));
        // Once running the countdown is to the end: 40 minutes less the elapsed seconds reads 0h
        // 39m.
        assertTrue(home.countDownView.getText().toString().startsWith("0h 39m"));
        home.startButton.performClick();
        ListView districts = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The position argument, 10, picks the list entry; the view passed is just the first
        // child, and position 10 yields district_id 11.
        districts.performItemClick(districts.getChildAt(0), 10, 10); // Kozhikode
        Intent exam = nextScreen(SyneFenPage.class);
        assertEquals(501, exam.getIntExtra("exam_id", 0));
        assertEquals(11, exam.getIntExtra("district_id", 0));
        assertTrue(exam.getBooleanExtra("isPsc", false));
        SyneFenPage page = (SyneFenPage) follow(exam);
        Ui.waitUntil("the live questions", 10_000, () -> page.questionAdapter.getItemCount() == 3);
        // The exam page starts a service with the remaining time in milliseconds; the bound of
        // just over 29 to 30 minutes ties it to the 30-minute duration, not the 40 minutes left
        // before the end.
        long examMillis = shadowOf(page).getNextStartedService().getLongExtra("duration", 0);
        assertTrue(examMillis > 29 * 60_000L && examMillis <= 30 * 60_000L);
        // Submits directly instead of waiting for the timer.
        page.submitExam();
        Ui.waitUntil("the submit", 10_000, () -> ShadowDialog.getLatestDialog() instanceof ExamSubmittedDialog);
        // the district rank list is Kozhikode's, where student 4 (of an institute there) wrote it too
        RankList ranks = launch(RankList.class, new Intent().putExtra("exam_id", 501).putExtra("pscType", 2).putExtra("isPsc", true));
        // Two entries appear in the district list, this user's and student 4's.
        Ui.waitUntil("the district's ranks", 10_000, () -> ranks.adapter.getItemCount() == 2);
    }

    private ProgressHome openTiles() throws Exception {
        signedInHome(1, 1).onClickProgressHome(null);
        ProgressHome tiles = (ProgressHome) follow(nextScreen());
        // Lets the grid lay out its first rows.
        idleFor(100);
        return tiles;
    }

    private static void tap(ProgressHome tiles, int position) {
        RecyclerView grid = tiles.findViewById(R.id.progressGridRV);
        // Scrolling then idling makes the target row bound; findViewHolderForAdapterPosition
        // returns null for an unbound position and the click would throw.
        grid.scrollToPosition(position);
        idleFor(100);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void eachTileOpensItsScreen() throws Exception {
        ProgressHome tiles = openTiles();
        // Null entries mark tiles 4 and 8, which open no screen and are checked after the loop.
        Class<?>[] screens = {SyneFenList.class, DALMERIX.class, PQLevels.class, Capsule.class, null,
                QuestionAnswer_2.class, AudioVideoCategory.class, Subjects.class, null,
                PreliminarySubjects.class, PreliminarySubjects.class, PreliminarySubjects.class};
        // The expected "type" extra per tile; the zeros at positions 4 and 8 are never compared.
        int[] types = {0, 1, 6, 2, 0, 3, 4, 5, 0, 10, 12, 13};
        for (int i = 0; i < 12; i++) {
            if (screens[i] == null) continue;
            tap(tiles, i);
            // nextScreen removes the started intent without launching it, so the tile screen stays
            // in front and each pass sees only its own tile's intent.
            Intent next = nextScreen(screens[i]);
            assertEquals(types[i], next.getIntExtra("type", 0));
        }
        tap(tiles, 4);
        // Tile 4 opens the exam popup inside the same screen.
        assertEquals(View.VISIBLE, tiles.popupExamLayout.getVisibility());
        tap(tiles, 8);
        // Tile 8 shows TrialDialog and starts nothing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof TrialDialog);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void examPopupCountsDownBeforeAndDuringTheExam() throws Exception {
        pscExam(125, 155);
        ProgressHome before = openTiles();
        Ui.waitUntil("the countdown", 5_000, () -> before.countDownText.getText().toString().equals("2h 4m "));
        assertEquals("Not Started", before.startButton.getText().toString());
        // Replaces the exam with a running one; a fresh ProgressHome is launched so it loads the
        // new data.
        pscExam(-5, 40);
        ProgressHome during = launch(ProgressHome.class, new Intent());
        Ui.waitUntil("the exam to open", 5_000, () -> "Start Exam".equals(during.startButton.getText().toString()));
        assertTrue(during.countDownText.getText().toString().startsWith("0h 39m"));
        during.startButton.performClick();
        // Starting the running exam from the popup opens an AlertDialog instead of a screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void challengeRoundPlaysToItsResult() throws Exception {
        signedInHome(1, 1).onClickChallenge(null);
        Challenge_1 start = (Challenge_1) follow(nextScreen());
        start.onClickRandom(null);
        ChallengePlayerPick pick = (ChallengePlayerPick) follow(nextScreen());
        // The player pick screen offers a refresh button for a random opponent.
        assertEquals(View.VISIBLE, pick.refreshButton.getVisibility());
        pick.onClickStartGame(null);
        ChallengeQuestions game = (ChallengeQuestions) follow(nextScreen());
        ViewPager pager = game.findViewById(R.id.questionsPager);
        // Reads ViewPager's private mScroller by reflection, so this check depends on that field
        // name.
        Field scroller = ViewPager.class.getDeclaredField("mScroller");
        scroller.setAccessible(true);
        // A FixedDurationScroller there shows NonSwipeableViewPager's scroller was installed in
        // the questions pager.
        assertTrue(scroller.get(pager) instanceof NonSwipeableViewPager.FixedDurationScroller);
        for (int q = 0; q < 4; q++) {
            assertEquals(q, pager.getCurrentItem());
            // Each 15.5-second advance moves on one question; after the fourth the game ends and
            // starts ChallengeResult.
            idleFor(15_500);
        }
        nextScreen(ChallengeResult.class);
        // The game screen finishes itself when it opens the result.
        assertTrue(game.isFinishing());
    }
}
