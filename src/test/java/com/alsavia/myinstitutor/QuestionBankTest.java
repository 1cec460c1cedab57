/*
 * Drives the question-bank screens under Robolectric against the per-test server from ServerTest.
 * Each test seeds the shared preferences (user, institute and sometimes payment status), launches
 * a screen with intent extras, then follows each activity the app starts through nextScreen and
 * follow. Ui.waitUntil polls until adapters fill from the server's answers, and idleFor advances
 * the paused main looper's clock for the timed steps of learning mode. Results are read from
 * views, toasts and dialogs, from the server's recorded data in QuestionRoutes.current, and from
 * fresh launches of a screen when a change must outlive the screen that made it.
 */
package com.alsavia.myinstitutor;

import static com.alsavia.myinstitutor.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.alsavia.myinstitutor.Home.Home;
import com.alsavia.myinstitutor.Home.LDC.LDCSyllabus;
import com.alsavia.myinstitutor.Home.LearningMode.LearningMode;
import com.alsavia.myinstitutor.Home.Practice.Practice_2;
import com.alsavia.myinstitutor.Home.Preliminary.PreliminarySubjects;
import com.alsavia.myinstitutor.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.myinstitutor.Home.QuestionAnswer.QuestionAnswer_3;
import com.alsavia.myinstitutor.Home.QuestionAnswer.QuestionAnswer_4;
import com.alsavia.myinstitutor.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.myinstitutor.Home.SideMenu.Bookmark.BookmarkQuestions;
import com.alsavia.myinstitutor.Home.SideMenu.Bookmark.Bookmark_1;
import com.alsavia.myinstitutor.Model.ExamStatusModel;
import com.alsavia.myinstitutor.Home.RelatedAnswers.RelatedAnswers;
import backend.QuestionRoutes;
import com.google.gson.Gson;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import ui.payment.TrialDialog;

/** Question bank: page picker, Q&A list, learning mode, related answers, reports. */
public class QuestionBankTest extends ServerTest {

    /**
     * Reads the solid fill of a view whose background is a GradientDrawable, taking the
     * default-state colour of its ColorStateList; any other background kind throws
     * ClassCastException here, which is why the correct option's ColorDrawable is read separately.
     */
    private static int fill(View v) {
        return ((GradientDrawable) v.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void learningModeMarksAWrongAndARightAnswerAndMovesOn() throws Exception {
        // Stores payment_status 1 directly, so the list behaves as for a paying user without Home
        // loading it first.
        paid();
        // Extras sub_id 7, level 5, type 3 and page 0 pick the first page of one subject's
        // questions; the bookmark test uses the same set and finds three questions there.
        QuestionAnswer_4 list = launch(QuestionAnswer_4.class, new Intent().putExtra("sub_id", 7)
                .putExtra("level", 5).putExtra("type", 3).putExtra("page", 0));
        list.findViewById(R.id.learning).performClick();
        // The learning button only starts LearningMode; follow builds that activity from the
        // started intent so its fields can be read.
        LearningMode mode = (LearningMode) follow(nextScreen());
        // The questions arrive asynchronously, so the first question text is polled for rather
        // than read at once.
        Ui.waitUntil("the first question", 10_000, () -> mode.questionText.getText().toString().equals("Capital of Kerala?"));
        mode.option1.performClick(); // Kochi: wrong, the right one (option 2) turns green
        // The wrongly chosen option is repainted in its own GradientDrawable fill.
        assertEquals(0xFFF44336, fill(mode.option1));
        // The correct option is shown through a ColorDrawable in dalmerix_green, a different
        // drawable kind from the chosen option's fill.
        assertEquals(mode.getResources().getColor(R.color.dalmerix_green),
                ((ColorDrawable) mode.option2.getBackground()).getColor());
        // Without advancing the looper clock the delayed move to the next question never runs and
        // the old question text would remain.
        idleFor(10_000);
        assertEquals("Longest river of Kerala?", mode.questionText.getText().toString());
        mode.option1.performClick(); // Periyar: right
        // A right choice recolours the chosen option itself, so there is no separate
        // correct-answer highlight to check.
        assertEquals(0xFF4CAF50, fill(mode.option1));
        idleFor(10_000);
        // A second 10-second advance shows the move to the next question also follows a right
        // answer.
        assertEquals("Seat of the Kerala Legislative Assembly?", mode.questionText.getText().toString());
    }

    @Test
    public void relatedAnswersListsTheQuestionsSharingAnAnswer() {
        // Only the answer text is passed; the screen loads every question whose answer matches it.
        RelatedAnswers related = launch(RelatedAnswers.class, new Intent().putExtra("answer", "Thiruvananthapuram"));
        Ui.waitUntil("the related questions", 10_000, () -> related.adapter.getItemCount() > 0);
        RecyclerView list = related.recyclerView;
        // RecyclerView creates no child views until measured and laid out, and getChildAt would
        // return null without these two calls; 1000 by 2000 px is tall enough for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, related.adapter.getItemCount());
        // Child 1 is the second row; its question is prefixed "2.", so rows are numbered from 1.
        assertEquals("Thiruvananthapuram", text(list.getChildAt(1), R.id.relatedAnswer));
        assertEquals("2. Seat of the Kerala Legislative Assembly?",
                text(list.getChildAt(1), R.id.relatedQuestion));
    }

    @Test
    public void aReportIsStoredAndAnEmptyOneIsRefused() {
        // Only a user id is stored; the report needs no institute or payment status.
        prefs().edit().putInt("user_id", 1).commit();
        ExamPopup popup = launch(ExamPopup.class, new Intent().putExtra("con_id", 102).putExtra("type", 4));
        // The server's request count is taken first so the empty submit can be shown to send
        // nothing.
        int before = server.requests.get();
        popup.submitButton.performClick();
        // Lets the posted toast appear before it is read.
        idleFor(500);
        assertEquals("Please provide description of the issue", ShadowToast.getTextOfLatestToast());
        // An unchanged count proves the empty description is refused before any request is made.
        assertEquals(before, server.requests.get());
        ((EditText) popup.findViewById(R.id.issue)).setText("Option 3 is spelt wrong");
        popup.submitButton.performClick();
        // The popup finishes itself once the server accepts the report.
        Ui.waitUntil("the report to be sent", 10_000, popup::isFinishing);
        assertEquals("Reported successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, QuestionRoutes.current.issues.size());
        assertEquals("Option 3 is spelt wrong", QuestionRoutes.current.issues.get(0).get("description"));
        // The ids were passed as int extras but are recorded as strings, since the report travels
        // as text fields.
        assertEquals("102", QuestionRoutes.current.issues.get(0).get("con_id"));
        assertEquals("4", QuestionRoutes.current.issues.get(0).get("type"));
    }

    /**
     * Ui.row lays the list out at 1080 by 5000 px and returns the holder at the position; the tall
     * height lets later rows be bound too.
     */
    private static View row(RecyclerView list, int position) {
        return Ui.row(list, position, 1080, 5000).itemView;
    }

    private static void paid() {
        prefs().edit().putInt("user_id", 1).putInt("institute_id", 1).putInt("payment_status", 1).commit();
    }

    @Test
    public void aSubjectsPagePickerOpensTheQuestionsOfAPage() throws Exception {
        // Payment status is left unset here; Home fills it from the server once the user is marked
        // paid.
        prefs().edit().putInt("user_id", 1).putInt("institute_id", 1).commit();
        server.setPaid(1, true);
        Home home = launch(Home.class, new Intent());
        // Polling the stored payment_status is how the test knows Home's data has loaded.
        Ui.waitUntil("the home data", 10_000, () -> prefs().getInt("payment_status", 0) == 1);
        // Clears dialogs recorded so far, so any later latest-dialog lookup sees only ones shown
        // after this point.
        ShadowDialog.reset();
        // Calls the tile's click handler directly instead of clicking a view.
        home.onClickQuestionBank(null);
        QuestionAnswer_2 subjects = (QuestionAnswer_2) follow(nextScreen());
        Ui.waitUntil("the subjects", 10_000, () -> subjects.listAdapter.getItemCount() > 0);
        RecyclerView subjectList = subjects.findViewById(R.id.question_ans_2RV);
        assertEquals("Geography", text(row(subjectList, 0), R.id.sub_name));
        row(subjectList, 0).performClick();
        SelectQuestionNumber picker = (SelectQuestionNumber) follow(nextScreen());
        Ui.waitUntil("the pages", 10_000, () -> picker.adapter.getItemCount() > 0);
        RecyclerView pages = picker.findViewById(R.id.dalmerix_4RV);
        assertEquals(2, picker.adapter.getItemCount());
        // Row 1 is the second page; it covers questions 21 to 22.
        assertEquals("PAGE 2", text(row(pages, 1), R.id.pageTV));
        assertEquals("21", text(row(pages, 1), R.id.lowerLimitTV));
        assertEquals("22", text(row(pages, 1), R.id.upperLimitTV));
        row(pages, 1).performClick();
        QuestionAnswer_4 list = (QuestionAnswer_4) follow(nextScreen());
        Ui.waitUntil("the questions", 10_000, () -> list.qnaAdapter.getItemCount() > 0);
        // Two questions match the 21–22 range of the chosen page, and the first is question 21.
        assertEquals(2, list.qnaAdapter.getItemCount());
        assertEquals("Geography question 21?", text(row(list.findViewById(R.id.qstnanswerRV), 0), R.id.text1));
        // The subject list activity object is still alive, so its rows can be clicked again; row 1
        // opens QuestionAnswer_3 instead of the page picker.
        row(subjectList, 1).performClick(); // Kerala, a subject with children: its "All in" takes theirs too
        QuestionAnswer_3 children = (QuestionAnswer_3) follow(nextScreen());
        assertEquals("All in Kerala", text(children, R.id.subParent));
        // Choosing the parent entry pages through the questions of Kerala's child subjects
        // together.
        children.onClickParent(null);
        SelectQuestionNumber all = (SelectQuestionNumber) follow(nextScreen());
        Ui.waitUntil("the pages", 10_000, () -> all.adapter.getItemCount() > 0);
        row(all.findViewById(R.id.dalmerix_4RV), 0).performClick();
        QuestionAnswer_4 allQuestions = (QuestionAnswer_4) follow(nextScreen());
        // Four questions in one list show the child subjects' questions were combined.
        Ui.waitUntil("the questions of Kerala's children", 10_000, () -> allQuestions.qnaAdapter.getItemCount() == 4);
    }

    @Test
    public void aBookmarkTogglesAndStays() throws Exception {
        paid();
        // One intent is reused so each launch below reloads the same page from the server.
        Intent page = new Intent().putExtra("sub_id", 7).putExtra("level", 5).putExtra("type", 3).putExtra("page", 0);
        QuestionAnswer_4 list = launch(QuestionAnswer_4.class, page);
        Ui.waitUntil("the questions", 10_000, () -> list.qnaAdapter.getItemCount() == 3);
        // Toggles the bookmark of the second question, "Longest river of Kerala?".
        row(list.findViewById(R.id.qstnanswerRV), 1).findViewById(R.id.bookmark).performClick();
        Ui.waitUntil("the bookmark", 10_000, () -> "Bookmarked...!".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh launch reads bookmark status back from the server, proving it was stored rather
        // than only drawn.
        QuestionAnswer_4 again = launch(QuestionAnswer_4.class, page);
        Ui.waitUntil("the questions", 10_000, () -> again.qnaAdapter.getItemCount() == 3);
        assertEquals(0, again.qnaAdapter.questions.get(0).getBookmark_status());
        assertEquals(1, again.qnaAdapter.questions.get(1).getBookmark_status());
        // The bookmark hub lists categories; one category holds the single bookmarked question.
        Bookmark_1 hub = launch(Bookmark_1.class, new Intent()); // the side menu's Bookmarks lists it
        Ui.waitUntil("the categories", 10_000, () -> hub.bookmarkAdapter.getItemCount() == 1);
        row(hub.findViewById(R.id.recyclerView), 0).performClick();
        BookmarkQuestions saved = (BookmarkQuestions) follow(nextScreen());
        Ui.waitUntil("the bookmarked question", 10_000, () -> saved.questionsAdapter.getItemCount() == 1);
        assertEquals("Longest river of Kerala?", text(row(saved.findViewById(R.id.bookmarkquestionsRV), 0), R.id.text1));
        // Clicking on the second list's row toggles the same question off again.
        row(again.findViewById(R.id.qstnanswerRV), 1).findViewById(R.id.bookmark).performClick();
        // Two toasts in all means the second toggle has been answered.
        Ui.waitUntil("the second toggle", 10_000, () -> ShadowToast.shownToastCount() == 2);
        QuestionAnswer_4 third = launch(QuestionAnswer_4.class, page);
        Ui.waitUntil("the questions", 10_000, () -> third.qnaAdapter.getItemCount() == 3);
        // A third launch confirms the removal also reached the server.
        assertEquals(0, third.qnaAdapter.questions.get(1).getBookmark_status());
    }

    @Test
    public void anUnpaidUserGetsTheTrialDialogOnAPage() {
        // No payment_status is stored, so the user counts as unpaid.
        prefs().edit().putInt("user_id", 1).putString("insti_number", "04712345678").commit();
        SelectQuestionNumber picker = launch(SelectQuestionNumber.class, new Intent().putExtra("count_type", 3)
                .putExtra("sub_id", 7).putExtra("level", 5).putExtra("type", 3).putExtra("status", 0));
        // Exactly one page is offered before payment.
        Ui.waitUntil("the pages", 10_000, () -> picker.adapter.getItemCount() == 1);
        row(picker.findViewById(R.id.dalmerix_4RV), 0).performClick();
        // Clicking a page shows TrialDialog instead of opening the question list.
        assertTrue(ShadowDialog.getLatestDialog() instanceof TrialDialog);
        // No activity is started, so the page stays closed to an unpaid user.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theLdcHubsTestOpensTheLdcPaperAndItsLearningTheLdcSubjects() throws Exception {
        paid();
        // Home.practiceExamStatus is static, so this value is set before the hub launches and
        // stays set for later code in the same process.
        Home.practiceExamStatus = new Gson().fromJson("{\"ldc\":0,\"lgs\":1}", ExamStatusModel.class);
        // pscType "ldc" selects the LDC paper and subjects from the same hub class.
        LDCSyllabus hub = launch(LDCSyllabus.class, new Intent().putExtra("pscType", "ldc"));
        hub.onClickScreenTest(null);
        Practice_2 paper = (Practice_2) follow(nextScreen());
        Ui.waitUntil("the LDC paper", 10_000, () -> paper.adapter.results.size() > 0);
        assertEquals("Who founded the SNDP Yogam?", paper.adapter.results.get(0).getQuestion());
        // The LDC paper holds exactly one question.
        assertEquals(1, paper.adapter.results.size());
        // The same hub instance is reused; its learning-mode handler opens the subject list
        // instead of a paper.
        hub.onClickLearningMode(null);
        QuestionAnswer_2 subjects = (QuestionAnswer_2) follow(nextScreen());
        Ui.waitUntil("the LDC subjects", 10_000, () -> subjects.listAdapter.getItemCount() > 0);
        assertEquals("LDC Kerala renaissance", subjects.listAdapter.subjects.get(0).getSub_name());
    }

    @Test
    public void thePreliminaryHubShowsTheLimitOnceTheAttemptIsUsedAndLearnsItsPapersSubjects() throws Exception {
        prefs().edit().putInt("user_id", 1).putInt("institute_id", 1).commit();
        server.setPaid(1, true);
        // Submits one attempt at the preliminary paper through the app's own ApiService before any
        // screen runs, so the server already counts the attempt as used.
        api().goPractPsremry("k", 1, 60, 1, 0, 1, 0, "[{\"question_id\":301,\"selected\":\"Sree Narayana Guru\",\"q_status\":1}]",
                0, "prelim-10").execute(); // the SSLC preliminary paper, as its summary sends it
        launch(Home.class, new Intent());
        Ui.waitUntil("the home data", 10_000, () -> prefs().getInt("payment_status", 0) == 1);
        // Clears Home's dialogs so getLatestDialog below returns the hub's limit dialog.
        ShadowDialog.reset();
        PreliminarySubjects hub = launch(PreliminarySubjects.class, new Intent().putExtra("type", 10));
        // With the attempt used, the screen test shows the limit dialog instead of starting the
        // paper.
        hub.onClickScreenTest(null);
        Dialog limit = ShadowDialog.getLatestDialog();
        assertTrue(limit.isShowing());
        // Nothing is started while the limit dialog is up.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        limit.findViewById(R.id.preliLimitOkBtn).performClick();
        // The OK button only dismisses the dialog.
        assertFalse(limit.isShowing());
        hub.onClickLearningMode(null); // type 10: the SSLC paper's subjects, then a page of a subject
        QuestionAnswer_2 subjects = (QuestionAnswer_2) follow(nextScreen());
        Ui.waitUntil("the SSLC subjects", 10_000, () -> subjects.listAdapter.getItemCount() > 0);
        RecyclerView subjectList = subjects.findViewById(R.id.question_ans_2RV);
        assertEquals("SSLC Kerala history", text(row(subjectList, 0), R.id.sub_name));
        row(subjectList, 0).performClick();
        SelectQuestionNumber picker = (SelectQuestionNumber) follow(nextScreen());
        Ui.waitUntil("the pages", 10_000, () -> picker.adapter.getItemCount() > 0);
        row(picker.findViewById(R.id.dalmerix_4RV), 0).performClick();
        QuestionAnswer_4 list = (QuestionAnswer_4) follow(nextScreen());
        // The chosen page of the SSLC subject holds two questions, the first answered "1956".
        Ui.waitUntil("the questions", 10_000, () -> list.qnaAdapter.getItemCount() == 2);
        assertEquals("1956", list.qnaAdapter.questions.get(0).getAnswer());
    }
}
