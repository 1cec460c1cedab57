/*
 * Covers the exam screens reached from Home and its side menu, each against institute 1's data on
 * the server. These are rank lists, performance totals, exam history, expired exams, today's timed
 * exams, old exams and the all-Kerala PSC exams. Each test stores the ids, launches a list and
 * waits until its adapter holds the expected number of rows. It then clicks a row or button and
 * follows the started screen to check what it loads. A live exam's answers and a PSC attempt sent
 * through the API are later read back through the history and correct-answer screens, so those
 * tests cover the whole round trip. Requests that find nothing are expected to open PageNotFound.
 */
package com.alsavia.myinstitutor;

import static com.alsavia.myinstitutor.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ranking.ExamListAdapter;
import app.ranking.RankListAdapter;
import app.sidemenu.exams.AllKeralaExamAdapter;
import app.exam.list.PracticeQuestionAdapter;
import app.practice.summary.SummaryViewHolder;
import app.exam.list.SyneFenAdapter;
import app.home.expiredexam.ExpiredExamAdapter;
import com.alsavia.myinstitutor.Home.Practice.CorrectAnswer;
import com.alsavia.myinstitutor.Home.Practice.PracticeSummary;
import com.alsavia.myinstitutor.Home.Practice.PracticeSummerySub_Subwise;
import com.alsavia.myinstitutor.Home.Practice.WrongAnswers;
import com.alsavia.myinstitutor.Home.SideMenu.AllKeralaExam.AllKeralaExamList;
import com.alsavia.myinstitutor.Home.SideMenu.ExamHistory.ExamHistory;
import com.alsavia.myinstitutor.Home.SideMenu.ExamHistory.ExamHistoryDetails;
import com.alsavia.myinstitutor.Home.SideMenu.ExpiredExam.ExpiredExamList;
import com.alsavia.myinstitutor.Home.SideMenu.OldExamPractice.OldExam;
import com.alsavia.myinstitutor.Home.SideMenu.OldExamPractice.OldExamList;
import com.alsavia.myinstitutor.Home.SideMenu.Performance.PerformanceFirst;
import com.alsavia.myinstitutor.Home.SideMenu.Performance.Performance_2;
import com.alsavia.myinstitutor.Home.SideMenu.RankList.ExamList;
import com.alsavia.myinstitutor.Home.SideMenu.RankList.RankList;
import com.alsavia.myinstitutor.Home.SyneFen.SyneFenList;
import com.alsavia.myinstitutor.Home.SyneFen.SyneFenPage;
import com.alsavia.myinstitutor.Home.SyneFen.TodaysExam_History;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import ui.payment.TrialDialog;

public class InstituteExamsTest extends ServerTest {

    /**
     * Only stores the ids, committed synchronously, so it must run before the screen under test is
     * launched.
     */
    private static void signIn(int userId, int instituteId) {
        prefs().edit().putInt("user_id", userId).putInt("institute_id", instituteId).commit();
    }

    /** Scrolls the list to a position, lays it out and returns that row. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Scrolling first brings the position into the list's layout so its holder exists. This
        // matters for later rows such as index 3 of the expired list.
        list.scrollToPosition(position);
        return Ui.row(list, position, 1080, 1920);
    }

    @Test
    public void rankListRanksTheStoredResultsOfTheChosenExam() throws Exception {
        signIn(1, 1);
        ExamList exams = launch(ExamList.class, new Intent());
        Ui.waitUntil("the exam list", 10_000, () -> exams.adapter.getItemCount() == 1);
        ExamListAdapter.ExamViewHolder exam = (ExamListAdapter.ExamViewHolder) row(exams.recyclerView, 0);
        assertEquals("LDC weekly mock 1", exam.nameView.getText().toString());
        // Clicking the only exam's status area opens its rank list and carries exam id 101 to
        // RankList.
        exam.statusLayout.performClick();
        RankList ranks = (RankList) follow(nextScreen());
        assertEquals(101, ranks.examId);
        // Three users have results for exam 101. The header shows the signed-in user at rank 2,
        // while the list's first row holds rank 1.
        Ui.waitUntil("the rank list", 10_000, () -> ranks.adapter.getItemCount() == 3);
        assertEquals("2", text(ranks, R.id.rankTV));
        assertEquals("Anu Mohan", text(ranks, R.id.nameTV));
        RecyclerView list = ranks.findViewById(R.id.ranklistRV);
        RankListAdapter.RankViewHolder first = (RankListAdapter.RankViewHolder) row(list, 0);
        assertEquals("Bibin Raj", first.nameView.getText().toString());
        assertEquals("1", first.rankView.getText().toString());
    }

    @Test
    public void rankListOfAnExamTheUserDidNotSitOpensNotFound() throws Exception {
        signIn(1, 1);
        // Exam 103 has no result for this user, so the screen is expected to move to PageNotFound.
        launch(RankList.class, new Intent().putExtra("exam_id", 103));
        nextScreen(PageNotFound.class);
    }

    @Test
    public void performanceSumsTheAttemptsOfThePeriod() throws Exception {
        signIn(1, 1);
        PerformanceFirst menu = launch(PerformanceFirst.class, new Intent());
        // The "all" option shows today's figures first: 10 questions, 6 of them repeated. The
        // weekly option then reloads with the week's 23 questions, 17 repeated, across three
        // parent subjects.
        menu.allLayout.performClick();
        Performance_2 performance = (Performance_2) follow(nextScreen());
        Ui.waitUntil("today's performance", 10_000, () -> performance.findViewById(R.id.totalQuest) != null);
        assertEquals("10", text(performance, R.id.totalQuest));
        assertEquals("6", text(performance, R.id.repeatedQuest));
        performance.weeklyLayout.performClick();
        Ui.waitUntil("the week's performance", 10_000, () -> "23".equals(text(performance, R.id.totalQuest)));
        assertEquals("17", text(performance, R.id.repeatedQuest));
        assertEquals(3, ((RecyclerView) performance.findViewById(R.id.parentWise)).getAdapter().getItemCount());
    }

    @Test
    public void performanceOfACategoryWithNoAttemptsOpensNotFound() throws Exception {
        signIn(1, 1);
        launch(Performance_2.class, new Intent().putExtra("ptype", 3));
        nextScreen(PageNotFound.class);
    }

    @Test
    public void historyPagesOpenAPastResultWithItsCountsAndReviewButtons() throws Exception {
        signIn(1, 1);
        ExamHistory types = launch(ExamHistory.class, new Intent());
        // Five history types are listed. Row 0 leads to a page with one exam, 101, whose result is
        // opened next.
        Ui.waitUntil("the history types", 10_000, () -> types.adapter.getItemCount() == 5);
        row(types.findViewById(R.id.recyclerView), 0).itemView.performClick();
        ExamHistoryDetails pages = (ExamHistoryDetails) follow(nextScreen());
        Ui.waitUntil("the daily exams", 10_000, () -> pages.adapter.getItemCount() == 1);
        row(pages.findViewById(R.id.examHistoryRV), 0).itemView.performClick();
        TodaysExam_History result = (TodaysExam_History) follow(nextScreen());
        assertEquals("101", result.examId);
        // Exam 101's stored counts are 3 right, 1 wrong and 0 unanswered, graded "Very Good".
        Ui.waitUntil("the result", 10_000, () -> text(result, R.id.correctAnswer).equals("3"));
        assertEquals("1", text(result, R.id.wrongAnswer));
        assertEquals("0", text(result, R.id.unanswered));
        assertEquals("Very Good", text(result, R.id.rank));
        // The handlers are called with a null View, so this works only while they ignore their
        // argument.
        result.onClickCorrectAns(null);
        nextScreen(CorrectAnswer.class);
        result.onClickWrongAns(null);
        nextScreen(WrongAnswers.class);
        // With no unanswered questions, no screen starts, so peekNextStartedActivity finds
        // nothing.
        result.onClickUnanswered(null); // nothing was left unanswered
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        result.onClickSubWise(null);
        PracticeSummerySub_Subwise subjects = (PracticeSummerySub_Subwise) follow(nextScreen(PracticeSummerySub_Subwise.class));
        Ui.waitUntil("the stored result's subjects", 10_000, () -> subjects.adapter.getItemCount() == 2);
        // Geography is the second subject row and holds the result's one wrong answer.
        assertEquals("Geography", subjects.adapter.results.get(1).getSubject());
        assertEquals(1, subjects.adapter.results.get(1).getWrong());
    }

    @Test
    public void expiredListMarksTheExamsTheUserSatAsHistory() throws Exception {
        signIn(1, 1);
        ExpiredExamList expired = launch(ExpiredExamList.class, new Intent());
        // Four expired exams are listed, newest first. The oldest is one the user sat, so it shows
        // "History" instead of "Expired", and its click passes the id as a string extra.
        Ui.waitUntil("the expired exams", 10_000, () -> expired.adapter.getItemCount() == 4);
        ExpiredExamAdapter.ViewHolder newest = (ExpiredExamAdapter.ViewHolder) row(expired.recyclerView, 0);
        assertEquals("Kerala history test", newest.nameView.getText().toString());
        assertEquals("Expired", newest.statusView.getText().toString());
        ExpiredExamAdapter.ViewHolder oldest = (ExpiredExamAdapter.ViewHolder) row(expired.recyclerView, 3);
        assertEquals("History", oldest.statusView.getText().toString());
        oldest.statusLayout.performClick();
        assertEquals("101", nextScreen().getStringExtra("exam_id"));
    }

    /** A row of today's list once its countdown has ticked. */
    private static SyneFenAdapter.ExamViewHolder shown(SyneFenList list, int position) {
        SyneFenAdapter.ExamViewHolder row = (SyneFenAdapter.ExamViewHolder) row(list.examRecyclerView, position);
        idleFor(1000);
        return row;
    }

    @Test
    public void todaysListShowsAnExamBeforeDuringAndAfterItsTime() {
        signIn(1, 1);
        SyneFenList list = launch(SyneFenList.class, new Intent());
        // Today's three exams cover each state. Row 0 is over and shows "No Exam". Row 1 is
        // running and can be started. Row 2 is still ahead, and its countdown begins with "1h ".
        Ui.waitUntil("today's exams", 10_000, () -> list.adapter.getItemCount() == 3);
        assertEquals("No Exam", shown(list, 0).countDownText.getText().toString());
        assertEquals("Start Exam", shown(list, 1).startText.getText().toString());
        SyneFenAdapter.ExamViewHolder later = shown(list, 2);
        assertEquals("Exam not started yet", later.startText.getText().toString());
        assertTrue(later.countDownText.getText().toString().startsWith("1h "));
    }

    /** Starts the running exam (list row 1) from today's list, as a student taps it. */
    private SyneFenPage startRunningExam() throws Exception {
        SyneFenList list = launch(SyneFenList.class, new Intent());
        Ui.waitUntil("the running exam", 10_000, () -> list.adapter.getItemCount() == 3);
        shown(list, 1).startLayout.performClick();
        // Tapping the running row opens a popup window first, and the popup's start button is what
        // opens SyneFenPage.
        list.popupWindow.getContentView().findViewById(R.id.popup_start).performClick();
        return (SyneFenPage) follow(nextScreen());
    }

    @Test
    public void unpaidUserGetsTheTrialDialogForALiveExam() {
        signIn(1, 1);
        SyneFenList list = launch(SyneFenList.class, new Intent());
        Ui.waitUntil("the running exam", 10_000, () -> list.adapter.getItemCount() == 3);
        shown(list, 1).startLayout.performClick();
        // Without payment the same tap shows the trial dialog and creates no popup, so popupWindow
        // stays null.
        assertTrue(ShadowDialog.getLatestDialog() instanceof TrialDialog);
        assertNull(list.popupWindow);
    }

    @Test
    public void liveExamIsAnsweredSubmittedAndThenInTheHistoryPages() throws Exception {
        signIn(1, 1);
        // The paid state is set both on the server and in preferences, so the start tap opens the
        // popup rather than the trial dialog.
        server.setPaid(1, true);
        prefs().edit().putInt("payment_status", 1).commit();
        SyneFenPage page = startRunningExam();
        assertEquals(112, page.examId);
        Ui.waitUntil("the questions", 10_000, () -> page.questionAdapter.getItemCount() == 3);
        ((PracticeQuestionAdapter.PracticeViewHolder) row(page.questionList, 0)).option1Layout.performClick(); // right
        ((PracticeQuestionAdapter.PracticeViewHolder) row(page.questionList, 1)).option1Layout.performClick(); // wrong
        // Two of the three questions are answered, one right and one wrong. Submitting passes 1
        // correct and 1 missed to the summary as extras.
        assertEquals(2, page.questionAdapter.getAnswerCount());
        page.submitExam();
        Intent summary = nextScreen();
        assertEquals(1, summary.getIntExtra("correct_ans", -1));
        assertEquals(1, summary.getIntExtra("missed", -1));
        PracticeSummary result = (PracticeSummary) follow(summary);
        // The score shows once the stored result is back. Its correct-answers screen then lists
        // the single right answer.
        Ui.waitUntil("the stored result", 10_000, () -> result.scoreText.getText().length() > 0);
        result.onClickCorrectAns(null);
        CorrectAnswer correct = (CorrectAnswer) follow(nextScreen());
        Ui.waitUntil("its one right answer", 10_000, () -> correct.answerPresenter.getItemCount() == 1);
        ExamHistoryDetails pages = launch(ExamHistoryDetails.class, new Intent().putExtra("exam_type", 1));
        Ui.waitUntil("the history page", 10_000, () -> pages.adapter.getItemCount() == 2);
        // The history page now holds two results, with the new one for exam 112 listed first and
        // its one correct answer.
        assertEquals("112", pages.adapter.details.get(0).getExamId());
        assertEquals("1", pages.adapter.details.get(0).getCorrect());
    }

    @Test
    public void oldExamIsOpenedAgainOnlineByAPaidUser() throws Exception {
        signIn(1, 1);
        prefs().edit().putInt("payment_status", 1).commit();
        OldExamList old = launch(OldExamList.class, new Intent());
        // The old list holds four exams. Row 3 is exam 101, and the dialog's online option reopens
        // it with its three questions.
        Ui.waitUntil("the old exams", 10_000, () -> old.historyAdapter.getItemCount() == 4);
        row(old.findViewById(R.id.examHistoryRV), 3).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.online).performClick();
        OldExam exam = (OldExam) follow(nextScreen());
        assertEquals("101", exam.examId);
        Ui.waitUntil("its questions", 10_000, () -> exam.questionAdapter.getItemCount() == 3);
    }

    @Test
    public void allKeralaRankListIsOfTheChosenScope() throws Exception {
        signIn(1, 1);
        AllKeralaExamList list = launch(AllKeralaExamList.class, new Intent());
        Ui.waitUntil("the PSC exams", 10_000, () -> list.examAdapter.getItemCount() == 1);
        ((AllKeralaExamAdapter.ExamViewHolder) row(list.findViewById(R.id.examListRV), 0)).rankListClick.performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        // The scope dialog shows how many sat the exam at each level: 1 in the institute and 2
        // across Kerala. Choosing all-Kerala lists those two, with the user second.
        assertEquals("1 Attended", ((TextView) choose.findViewById(R.id.instituteCount)).getText().toString());
        assertEquals("2 Attended", ((TextView) choose.findViewById(R.id.allKeralaCount)).getText().toString());
        choose.findViewById(R.id.allKerala).performClick();
        RankList ranks = (RankList) follow(nextScreen());
        Ui.waitUntil("the all-Kerala ranks", 10_000, () -> ranks.adapter.getItemCount() == 2);
        assertEquals("2", text(ranks, R.id.rankTV));
    }

    @Test
    public void pscResultOpensItsCorrectAnswersFromTheSubmittedAttempt() throws Exception {
        signIn(1, 1);
        // The assertions below expect question 1 to be the one counted correct and listed with its
        // selected text. They also expect the answers to fall under two subjects.
        String answers = "[{\"question_id\":1,\"sub_id\":1,\"q_status\":1,\"selected\":\"T. K. Madhavan\"},"
                + "{\"question_id\":2,\"sub_id\":1,\"q_status\":0,\"selected\":\"1947\"},"
                + "{\"question_id\":3,\"sub_id\":2,\"q_status\":2,\"selected\":null}]";
        // The attempt is sent through the API before any screen opens, so the summary below can
        // only show it by reading it back from the server.
        assertTrue(api().goPscTxam("k", 1, 900, 2, 1, 1, 1, 501, answers, 1, 0, 1).execute().body().isStatus());
        AllKeralaExamList list = launch(AllKeralaExamList.class, new Intent());
        Ui.waitUntil("the PSC exams", 10_000, () -> list.examAdapter.getItemCount() == 1);
        ((AllKeralaExamAdapter.ExamViewHolder) row(list.findViewById(R.id.examListRV), 0)).summeryClick.performClick();
        TodaysExam_History result = (TodaysExam_History) follow(nextScreen());
        Ui.waitUntil("the PSC result", 10_000, () -> text(result, R.id.correctAnswer).equals("1"));
        result.onClickCorrectAns(null);
        CorrectAnswer correct = (CorrectAnswer) follow(nextScreen());
        Ui.waitUntil("the correct answers", 10_000, () -> correct.answerPresenter.getItemCount() == 1);
        assertEquals("Who led the Vaikom Satyagraha?", correct.answerPresenter.results.get(0).getQuestion());
        assertEquals("T. K. Madhavan", correct.answerPresenter.results.get(0).getSelected());
        assertEquals("Sree Narayana Guru", correct.answerPresenter.results.get(0).getOption1()); // A-C the other options, D the answer
        result.onClickSubWise(null);
        PracticeSummerySub_Subwise subjects = (PracticeSummerySub_Subwise) follow(nextScreen(PracticeSummerySub_Subwise.class));
        Ui.waitUntil("the attempt's subjects", 10_000, () -> subjects.adapter.getItemCount() == 2);
        // Row 0 is History. Its "more" button opens the same screen for its sub-subject, Modern
        // Kerala, which holds the attempt's one wrong answer.
        SummaryViewHolder history = (SummaryViewHolder) row(subjects.subjectsRecycler, 0);
        assertEquals("History", history.subject.getText().toString());
        history.more.performClick();
        PracticeSummerySub_Subwise modernKerala = (PracticeSummerySub_Subwise) follow(nextScreen(PracticeSummerySub_Subwise.class));
        Ui.waitUntil("its sub-subject", 10_000, () -> modernKerala.adapter.getItemCount() == 1);
        assertEquals("Modern Kerala", modernKerala.adapter.results.get(0).getSubject());
        assertEquals(1, modernKerala.adapter.results.get(0).getWrong());
    }
}
