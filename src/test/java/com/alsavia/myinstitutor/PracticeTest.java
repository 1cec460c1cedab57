/*
 * Walks the practice exam screens through the app against the test server, starting from a
 * signed-in user with a fresh local database. Helpers open a level paper from Practice, answer
 * chosen options by row, submit through the confirm dialog and follow each next screen. Each
 * helper waits until the screen has loaded before returning. The summaries, answer lists and
 * subject drill-down are then checked against the seeded papers. Other tests cover storing an
 * attempt when the server is down and uploading it later through JobSchedulerService. They also
 * cover the TimerService countdown that ends an exam and the PracticeMode quiz that moves on by
 * itself after a pause.
 */
package com.alsavia.myinstitutor;

import static com.alsavia.myinstitutor.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.ApiClient;
import app.data.DatabaseManager;
import app.data.ExamDao;
import backend.StubServer;
import com.alsavia.myinstitutor.Home.Practice.CorrectAnswer;
import com.alsavia.myinstitutor.Home.Practice.Practice;
import com.alsavia.myinstitutor.Home.Practice.PracticeSummary;
import com.alsavia.myinstitutor.Home.Practice.PracticeSummerySub_Subwise;
import com.alsavia.myinstitutor.Home.Practice.Practice_2;
import com.alsavia.myinstitutor.Home.Practice.UnAnswered;
import com.alsavia.myinstitutor.Home.Practice.WrongAnswers;
import com.alsavia.myinstitutor.Home.PracticeMode.PracticeMode;
import com.alsavia.myinstitutor.Home.SyneFen.TimerService;
import com.alsavia.myinstitutor.JobScheduler.JobSchedulerService;
import com.alsavia.myinstitutor.Model.ResultData_Model;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Practice exams: level paper, submit and summary, answer lists, subject-wise result, offline store, timer. */
public class PracticeTest extends ServerTest {

    @Before
    public void signedIn() {
        // Both ids are stored so the screens run as a signed-in user of institute 1.
        prefs().edit().putInt("user_id", 1).putInt("institute_id", 1).commit();
        DatabaseManager.instance = null; // a fresh database file per test's application
    }

    /** Picks the level, starts the paper and waits for its questions. */
    private Practice_2 openLevelPaper(int levelTile) throws Exception {
        // The level tile opens a popup, and its start button launches Practice_2 through an intent
        // that the test follows itself.
        Practice practice = launch(Practice.class, new Intent());
        practice.findViewById(levelTile).performClick();
        practice.popupWindow.getContentView().findViewById(R.id.popup_start).performClick();
        Intent paper = nextScreen();
        Practice_2 exam = (Practice_2) follow(paper);
        // Questions arrive asynchronously, so callers only get the exam once its adapter holds at
        // least one result.
        Ui.waitUntil("the questions", 10_000, () -> exam.adapter.results.size() > 0);
        return exam;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        return Ui.row(list, position, 1000, 100_000);
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // Ui.texts appends the texts it finds under the view to the builder; returning one string
        // lets the tests use contains checks on a whole row.
        Ui.texts(v, sb);
        return sb.toString();
    }

    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepts the latest dialog through its positive button; the submit prompt of Practice_2
        // is accepted this way in submit and in the upload test.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The summary of an attempt, opened with the extras Practice_2 sends (level 5 paper). */
    private PracticeSummary summaryOf(int[] chosen) throws Exception {
        return submit(openLevelPaper(R.id.tenth), chosen);
    }

    /** Marks the chosen options (1-4, 0 = none) of the first questions, submits and waits for the summary. */
    private PracticeSummary submit(Practice_2 exam, int[] chosen) throws Exception {
        int[] optionRows = {R.id.option1Lyt, R.id.option2Lyt, R.id.option3Lyt, R.id.option4Lyt};
        for (int i = 0; i < chosen.length; i++) {
            // Options are 1-based, so chosen[i] - 1 indexes optionRows, and 0 skips the question.
            // For example {1, 1, 0, 0, 0} clicks option1Lyt in rows 0 and 1 and leaves rows 2 to 4
            // unanswered.
            if (chosen[i] > 0) row(exam.practiceList, i).itemView.findViewById(optionRows[chosen[i] - 1]).performClick();
        }
        // The done handler is called directly with a null view; the dialog it shows is then
        // accepted by confirm.
        exam.onClickPractice_2Done(null);
        confirm();
        PracticeSummary summary = (PracticeSummary) follow(nextScreen());
        // The wait needs both a score text and a hidden progress bar, so the assertions read the
        // summary only after loading ends.
        Ui.waitUntil("the summary", 10_000, () -> text(summary, R.id.yourScore).length() > 0 && summary.circularProgressBar.getVisibility() == View.GONE);
        return summary;
    }

    @Test
    public void levelTestIsMarkedSubmittedAndSummarised() throws Exception {
        Practice_2 exam = openLevelPaper(R.id.degree);
        // The degree tile opens level 8, while the tenth tile used by summaryOf opens level 5.
        assertEquals(8, exam.level);
        assertEquals(2, exam.adapter.results.size()); // the degree paper of the seed
        // The degree paper is closed before summaryOf launches a fresh Practice screen for the
        // tenth-level paper.
        exam.finish();

        // q1 right (option 1), q2 wrong (option 1), q3..q5 left
        PracticeSummary summary = summaryOf(new int[] {1, 1, 0, 0, 0});
        assertEquals("1", text(summary, R.id.correctAnswer));
        assertEquals("1", text(summary, R.id.wrongAnswer));
        assertEquals("0.67", text(summary, R.id.yourScore)); // the stand-in's score: 1 - 1/3
        assertEquals("Weak", text(summary, R.id.rank));
    }

    @Test
    public void previousPaperIsServedAndScored() throws Exception {
        // as PqDistrictClickListener starts it: exam, year and district ids of the previous papers' data
        Practice_2 exam = launch(Practice_2.class, new Intent().putExtra("is_pq", true).putExtra("year", "11").putExtra("exam", "1").putExtra("district", "101"));
        // This paper is opened directly rather than from a level tile, so the test waits for its
        // questions itself.
        Ui.waitUntil("the paper", 10_000, () -> exam.adapter.results.size() > 0);
        assertEquals(22, exam.adapter.results.size()); // the district's live questions, both pages
        assertTrue(exam.adapter.results.get(0).getQuestion().contains("first Chief Minister"));
        PracticeSummary summary = submit(exam, new int[] {2, 1}); // q1 right, q2 wrong
        assertEquals("0.67", text(summary, R.id.yourScore));
    }

    @Test
    public void answerListsShowTheirQuestions() throws Exception {
        PracticeSummary summary = summaryOf(new int[] {1, 1, 0, 0, 0});
        // Each handler is called on the same summary with a null view; follow opens the list it
        // requests. The counts 1, 1 and 3 come from the answers {1, 1, 0, 0, 0}.
        summary.onClickCorrectAns(null);
        CorrectAnswer correct = (CorrectAnswer) follow(nextScreen());
        Ui.waitUntil("correct answers", 10_000, () -> correct.answerPresenter.getItemCount() == 1);
        assertTrue(texts(row(correct.findViewById(R.id.correctRV), 0).itemView).contains("first Prime Minister"));

        summary.onClickWrongAns(null);
        WrongAnswers wrong = (WrongAnswers) follow(nextScreen());
        Ui.waitUntil("wrong answers", 10_000, () -> wrong.adapter.getItemCount() == 1);
        assertTrue(texts(row(wrong.findViewById(R.id.wrongAnswersRV), 0).itemView).contains("Quit India"));

        summary.onClickUnanswered(null);
        UnAnswered skipped = (UnAnswered) follow(nextScreen());
        Ui.waitUntil("unanswered questions", 10_000, () -> skipped.adapter.getItemCount() == 3);
        assertTrue(texts(row(skipped.findViewById(R.id.unansweredRV), 0).itemView).contains("longest river"));
    }

    @Test
    public void subjectWiseResultDrillsDown() throws Exception {
        // The third question is also answered this time, with option 3, so the subject breakdown
        // has more marked answers than in the list test.
        PracticeSummary summary = summaryOf(new int[] {1, 1, 3, 0, 0});
        summary.onClickSubWise(null);
        PracticeSummerySub_Subwise top = (PracticeSummerySub_Subwise) follow(nextScreen());
        Ui.waitUntil("subjects", 10_000, () -> top.adapter.getItemCount() == 3);
        RecyclerView.ViewHolder gk = row(top.subjectsRecycler, 0);
        assertTrue(texts(gk.itemView).contains("General Knowledge"));
        // The "more" control of a subject row opens another PracticeSummerySub_Subwise, which
        // lists that subject's sub-subjects.
        gk.itemView.findViewById(R.id.more).performClick();
        PracticeSummerySub_Subwise sub = (PracticeSummerySub_Subwise) follow(nextScreen());
        Ui.waitUntil("sub-subjects", 10_000, () -> sub.adapter.getItemCount() == 2);
        String history = texts(row(sub.subjectsRecycler, 0).itemView);
        assertTrue(history, history.contains("Indian History") && history.contains("2")); // 2 questions, 1 right
        row(sub.subjectsRecycler, 1).itemView.performClick(); // Geography: its details
        // Clicking a sub-subject row loads its details after the click, so the test waits until
        // getSubResult is set before reading the correct count.
        Ui.waitUntil("details", 10_000, () -> sub.adapter.results.get(1).getSubResult() != null);
        assertEquals(1, sub.adapter.results.get(1).getSubResult().getCorrect());
    }

    @Test
    public void unreachableSubmitIsStoredAndUploadedByTheJob() throws Exception {
        Practice_2 exam = openLevelPaper(R.id.tenth);
        row(exam.practiceList, 0).itemView.findViewById(R.id.option1Lyt).performClick();
        // With the server closed, the submit cannot reach it, and the attempt must be kept locally
        // instead.
        server.close(); // server unreachable while submitting
        exam.onClickPractice_2Done(null);
        confirm();
        Activity summary = follow(nextScreen());
        ExamDao dao = DatabaseManager.getInstance(summary).database.examDao();
        android.app.job.JobScheduler jobs = (android.app.job.JobScheduler) summary.getSystemService(Activity.JOB_SCHEDULER_SERVICE);
        // Both conditions are awaited together: one stored exam row and one pending upload job.
        Ui.waitUntil("the stored attempt and its upload job", 10_000,
                () -> dao.getAllExams().size() == 1 && jobs.getAllPendingJobs().size() == 1);
        // Attempts are stored under the exam id "level-" plus the level, here the tenth-level
        // paper of level 5.
        assertEquals("level-5", dao.getAllExams().get(0).getExamId());

        server = StubServer.startAndPointAppAtIt(); // back online
        // ApiClient.client is set to null right after the new server starts and the app is pointed
        // at it.
        ApiClient.client = null;
        JobSchedulerService job = Robolectric.setupService(JobSchedulerService.class);
        // The job is started by calling onStartJob directly with null parameters, not through the
        // scheduler.
        job.onStartJob(null);
        // A finished upload empties the local exam table; the job then reports itself finished.
        Ui.waitUntil("the upload", 10_000, () -> dao.getAllExams().isEmpty());
        Ui.waitUntil("the job to finish", 10_000, () -> shadowOf(job).getIsJobFinished());
        // Reads the server's result list for "level-5" to confirm that the stored attempt reached
        // the server.
        assertEquals(1, api().getCorrectansList("k", 1, "", "level-5").execute().body().getWrongAns_results().size());
    }

    @Test
    public void timerCountsDownAndEndsTheExam() throws Exception {
        Practice_2 exam = openLevelPaper(R.id.tenth);
        row(exam.practiceList, 0).itemView.findViewById(R.id.option1Lyt).performClick();
        // Answering the first question started TimerService; the test takes that recorded intent.
        Intent timer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TimerService.class.getName(), timer.getComponent().getClassName());
        timer.putExtra("duration", 3_000L); // a short exam instead of 75 minutes
        // Robolectric only records started services, so the test builds TimerService itself with
        // the shortened intent and delivers the start command.
        Robolectric.buildService(TimerService.class, timer).create().startCommand(0, 1);
        idleFor(1_000);
        // One second into a three-second exam, the remaining time shows zero minutes; the text
        // also serves as the failure message.
        assertTrue(text(exam, R.id.timerTopTV), text(exam, R.id.timerTopTV).startsWith("00 m"));
        idleFor(3_000);
        assertEquals("Time Out...!", text(exam, R.id.timerTopTV));
        Intent summary = nextScreen(PracticeSummary.class);
        // When time runs out, the exam submits with what was answered: option 1 of the first
        // question, which counts as one correct answer.
        assertEquals(1, summary.getIntExtra("correct_ans", -1));
        // The question results are passed on as a serializable ArrayList of ResultData_Model.
        assertTrue(((ArrayList<?>) summary.getSerializableExtra("result")).get(0) instanceof ResultData_Model);
    }

    @Test
    public void flashQuizScoresAndMovesOnAtTimeOut() throws Exception {
        // as QuestionAnswer_4 starts it: a subject's questions of one level (the question bank's seed)
        PracticeMode quiz = launch(PracticeMode.class, new Intent().putExtra("type", 5).putExtra("sub_id", 7).putExtra("level", 5));
        // Type 5 selects a subject's questions at one level, here subject 7 at level 5.
        Ui.waitUntil("the first question", 10_000, () -> text(quiz, R.id.question).contains("Capital of Kerala"));
        quiz.findViewById(R.id.option2).performClick(); // right
        // The counters change as soon as an option is clicked, before the quiz moves on.
        assertEquals("1", text(quiz, R.id.correctTV));
        // Ten idle seconds after an answer take the quiz to its next question.
        idleFor(10_000);
        assertTrue(text(quiz, R.id.question).contains("Longest river"));
        quiz.findViewById(R.id.option2).performClick(); // wrong
        assertEquals("1", text(quiz, R.id.wrongTV));
        // One right and one wrong answer give the same 0.67 as the level paper in the summary
        // tests.
        assertEquals("0.67", text(quiz, R.id.scoreTV));
        idleFor(10_000);
        assertTrue(text(quiz, R.id.question).contains("Legislative Assembly"));
        idleFor(30_000); // no answer: time-out, the last question, so the quiz is submitted
        assertEquals("1", text(quiz, R.id.skippedTV));
        Intent summary = nextScreen(PracticeSummary.class);
        assertEquals(1, summary.getIntExtra("correct_ans", -1));
        assertEquals(1, summary.getIntExtra("wrong", -1));
        assertEquals(1, summary.getIntExtra("missed", -1));
        PracticeSummary shown = (PracticeSummary) follow(summary);
        Ui.waitUntil("the summary", 10_000, () -> text(shown, R.id.yourScore).length() > 0);
        assertEquals("0.67", text(shown, R.id.yourScore)); // graded against the quiz's own questions
    }

    @Test
    public void pagedQuizGoesOnToItsNextPageInsteadOfSubmitting() throws Exception {
        // a previous paper of 22 questions, served in pages of 20
        PracticeMode quiz = launch(PracticeMode.class, new Intent().putExtra("type", 3)
                .putExtra("pqexam_id", "1").putExtra("pqyear_id", "11").putExtra("pqdist_id", "101"));
        for (int i = 0; i < 20; i++) {
            int shown = i;
            // The copy in shown is needed because the lambda can only capture an effectively final
            // variable. Each wait requires both that index and a loaded question at that position.
            Ui.waitUntil("question " + (i + 1), 10_000, () -> quiz.questionIndex == shown && quiz.questionList.size() > shown);
            quiz.findViewById(R.id.option1).performClick();
            idleFor(10_000);
        }
        // Answering the 20th question loads the second page, bringing the list to all 22
        // questions.
        Ui.waitUntil("the second page", 10_000, () -> quiz.questionList.size() == 22);
        assertEquals(20, quiz.questionIndex);
        // Peeking leaves the started-activity queue untouched; null confirms that no summary
        // screen was opened.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
