/*
 * Robolectric tests for previous question papers, DALMERIX classes and notes, the exam hub and the
 * courses, run against the server from ServerTest. signIn sets the server's paid flag and writes
 * user, institute and payment state straight into preferences, so most screens are launched
 * directly without Home. home() is used where a flow starts from Home's buttons and needs Home's
 * reply stored first. Navigation goes by position: row waits until the adapter has enough items
 * and returns a laid-out row, and open clicks it and follows the started activity. choose answers
 * the online/offline dialog that several entry points show before a test starts.
 */
package com.alsavia.myinstitutor;

import static com.alsavia.myinstitutor.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.alsavia.myinstitutor.Home.DALMERIX.DALMERIX;
import com.alsavia.myinstitutor.Home.DALMERIX.DALMERIXNotes.DalmerixNoteView;
import com.alsavia.myinstitutor.Home.DALMERIX.DALMERIX_2;
import com.alsavia.myinstitutor.Home.DALMERIX.DALMERIX_3;
import com.alsavia.myinstitutor.Home.DALMERIX.DALMERIX_4;
import com.alsavia.myinstitutor.Home.Home;
import com.alsavia.myinstitutor.Home.LearningMode.LearningMode;
import com.alsavia.myinstitutor.Home.MainGrid.Courses.CourseSyllabus;
import com.alsavia.myinstitutor.Home.MainGrid.Courses.MainCourses;
import com.alsavia.myinstitutor.Home.MainGrid.Courses.PreliminaryCourse;
import com.alsavia.myinstitutor.Home.MainGrid.MainExam;
import com.alsavia.myinstitutor.Home.Practice.Practice_2;
import com.alsavia.myinstitutor.Home.Preliminary.PreliminarySubjects;
import com.alsavia.myinstitutor.Home.PreviousQuestions.PQLevels;
import com.alsavia.myinstitutor.Home.PreviousQuestions.PreviousQuestions_4;
import com.alsavia.myinstitutor.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.myinstitutor.Home.SideMenu.ExamHistory.ExamHistory;
import com.alsavia.myinstitutor.Home.SideMenu.Performance.PerformanceFirst;
import com.alsavia.myinstitutor.Home.SyneFen.PhysicalExam.PhysicalExamInstructions;
import com.alsavia.myinstitutor.Home.PreviousQuestions.PreviousQuestionsYearWise;
import com.alsavia.myinstitutor.Home.PreviousQuestions.Pq_Sub_2;
import com.alsavia.myinstitutor.Home.PreviousQuestions.Pq_Sub_5;
import com.alsavia.myinstitutor.Home.QuestionNumber.SelectQuestionNumber;
import app.exam.list.ExamSelectionDialog;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import ui.payment.TrialDialog;

/** Previous papers and DALMERIX, against the backend stand-in. */
public class PapersTest extends ServerTest {

    /**
     * The preference is kept in step with the server flag, so screens that read payment_status and
     * replies from the server agree on the paid state.
     */
    private void signIn(boolean paid) {
        server.setPaid(1, paid);
        prefs().edit().putInt("user_id", 1).putInt("institute_id", 1).putInt("payment_status", paid ? 1 : 0).commit();
    }

    private static View row(RecyclerView list, int position) {
        // Positions are 0-based: row 0 needs at least one item, so the wait is for a count greater
        // than the position.
        Ui.waitUntil("row " + position, 10_000, () -> list.getAdapter().getItemCount() > position);
        return Ui.row(list, position, 1080, 5000).itemView;
    }

    private static Activity open(View row) throws ClassNotFoundException {
        // Clicking alone only records the started intent. follow launches it, so the caller gets
        // the next activity.
        row.performClick();
        return follow(nextScreen());
    }

    @Test
    public void dalmerixClassSubjectsQuestionsThenLearningMode() throws Exception {
        signIn(true);
        Home home = launch(Home.class, new Intent());
        // payment_status turning 1 marks Home's reply as handled. ShadowDialog.reset then clears
        // any dialog recorded so far, so later checks see only new dialogs.
        Ui.waitUntil("the home data", 10_000, () -> prefs().getInt("payment_status", 0) == 1);
        ShadowDialog.reset();
        home.onClickDalmerix(null);
        DALMERIX classes = (DALMERIX) follow(nextScreen());
        // The eighth-class flow goes subjects (two of them), then child subjects, then the
        // question-number picker, then a page of three questions.
        classes.onClickEighth(null);
        DALMERIX_2 subjects = (DALMERIX_2) follow(nextScreen());
        RecyclerView subjectList = subjects.findViewById(R.id.dalmerix_2RV);
        assertEquals("Basic Science", text(row(subjectList, 0), R.id.sub_name));
        assertEquals(2, subjectList.getAdapter().getItemCount());
        DALMERIX_3 children = (DALMERIX_3) open(row(subjectList, 0));
        RecyclerView childList = children.findViewById(R.id.dalmerix_3RV);
        assertEquals("Physics", text(row(childList, 0), R.id.sub_name));
        SelectQuestionNumber picker = (SelectQuestionNumber) open(row(childList, 0));
        RecyclerView pages = picker.findViewById(R.id.dalmerix_4RV);
        // The picker's first range ends at "3", matching the three questions the page then loads.
        assertEquals("3", text(row(pages, 0), R.id.upperLimitTV));
        DALMERIX_4 questions = (DALMERIX_4) open(row(pages, 0));
        Ui.waitUntil("the questions", 10_000, () -> questions.adapter.getItemCount() == 3);
        assertEquals("What is the SI unit of force?", text(row(questions.findViewById(R.id.dalmerix_4RV), 0), R.id.text1));
        // Bookmarking the first question shows a toast. The same intent is then launched again to
        // check that the first question's status is 1 and the second's is still 0.
        row(questions.findViewById(R.id.dalmerix_4RV), 0).findViewById(R.id.bookmark).performClick();
        Ui.waitUntil("the bookmark", 10_000, () -> "Bookmarked...!".equals(ShadowToast.getTextOfLatestToast()));
        DALMERIX_4 again = launch(DALMERIX_4.class, questions.getIntent()); // the page opened again keeps it
        Ui.waitUntil("the questions", 10_000, () -> again.adapter.getItemCount() == 3);
        assertEquals(1, again.adapter.items.get(0).getBookmark_status());
        assertEquals(0, again.adapter.items.get(1).getBookmark_status());
        questions.findViewById(R.id.learning).performClick();
        LearningMode learning = (LearningMode) follow(nextScreen()); // type 2, the subject's page
        Ui.waitUntil("the first question", 10_000, () -> learning.questionText.getText().toString().equals("What is the SI unit of force?"));
    }

    @Test
    public void aPapersQuestionsComeInPagesWithItsTotals() {
        signIn(true);
        PreviousQuestionsYearWise paper = launch(PreviousQuestionsYearWise.class, new Intent().putExtra("mode", 1)
                .putExtra("pqdist_id", "101").putExtra("pqyear_id", "11").putExtra("pqexam_id", "1"));
        // The first page brings 20 questions together with the paper's totals: one deleted
        // question and a max mark shown as "22.0".
        Ui.waitUntil("the first page", 10_000, () -> paper.adapter.getItemCount() == 20);
        assertEquals("1", paper.deletedQuestionsView.getText().toString());
        assertEquals("22.0", paper.maxMarkView.getText().toString());
        NestedScrollView scroll = paper.findViewById(R.id.nestedScroll);
        // The NestedScrollView is measured and laid out at 1080 by 1500 by hand, so scrollTo has a
        // real content height to move through.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 1500);
        scroll.scrollTo(0, 1_000_000);
        // Scrolling to the bottom loads the next page, which brings the total to 22 and marks it
        // as the last.
        Ui.waitUntil("the second page", 10_000, () -> paper.adapter.getItemCount() == 22);
        assertTrue(paper.isLastPage);
    }

    @Test
    public void bySubjectSubjectsExamsYearsDistrictsThenAPageOfItsQuestions() throws Exception {
        signIn(true);
        PQLevels levels = launch(PQLevels.class, new Intent().putExtra("type", 6));
        levels.findViewById(R.id.subjectTenth).performClick();
        RecyclerView subjects = follow(nextScreen()).findViewById(R.id.subjectsRV);
        // Index 2 is the third subject, Mathematics.
        assertEquals("Mathematics", text(row(subjects, 2), R.id.sub_name));
        Pq_Sub_2 exams = (Pq_Sub_2) open(row(subjects, 2));
        // The subject flow goes exams, then years, then districts, then the picker, then Pq_Sub_5.
        Activity years = open(row(exams.findViewById(R.id.recyclerView), 0));
        assertEquals("2019", text(row(years.findViewById(R.id.recyclerView), 0), R.id.txtName));
        Activity districts = open(row(years.findViewById(R.id.recyclerView), 0));
        assertEquals("Thiruvananthapuram", text(row(districts.findViewById(R.id.recyclerView), 0), R.id.txtName));
        SelectQuestionNumber picker = (SelectQuestionNumber) open(row(districts.findViewById(R.id.recyclerView), 0));
        // The first range ends at "5", and the page then holds five questions.
        assertEquals("5", text(row(picker.findViewById(R.id.dalmerix_4RV), 0), R.id.upperLimitTV));
        Pq_Sub_5 questions = (Pq_Sub_5) open(row(picker.findViewById(R.id.dalmerix_4RV), 0));
        Ui.waitUntil("the questions", 10_000, () -> questions.adapter.getItemCount() == 5);
        assertEquals("What is 15% of 200? (4)", text(row(questions.findViewById(R.id.pq_ResultQstn), 0), R.id.question));
    }

    @Test
    public void anUnpaidUserGetsTheTrialDialogInsteadOfAPage() {
        signIn(false);
        SelectQuestionNumber picker = launch(SelectQuestionNumber.class, new Intent().putExtra("count_type", 1)
                .putExtra("sub_id", 42).putExtra("cls", 8).putExtra("status", 0));
        // Without payment, the picker's first range shows the trial dialog rather than opening a
        // question page.
        row(picker.findViewById(R.id.dalmerix_4RV), 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TrialDialog);
    }

    @Test
    public void aSubjectsNextPageOfNotesIsOfThatSubject() {
        signIn(true);
        DALMERIX_3 notes = launch(DALMERIX_3.class, new Intent().putExtra("sub_id", 41).putExtra("cls", 8).putExtra("isDalmerixNotes", true));
        RecyclerView list = notes.findViewById(R.id.dalmerix_3RV);
        Ui.waitUntil("the first page", 10_000, () -> list.getAdapter().getItemCount() == 2);
        notes.isLastPage = false; // as after a full page of 20; the stand-in has 2, so its page 0 comes again
        // With page set to -1 and isLastPage cleared, scrolling asks for another page.
        notes.page = -1;
        // Row 0 is laid out first so the list has laid-out rows before scrollBy moves it. The
        // fetched page is appended, so index 2 is the first row of that page.
        Ui.row(list, 0, 1080, 10);
        list.scrollBy(0, 1000);
        assertEquals("Physics", text(row(list, 2), R.id.sub_name));
    }

    @Test
    public void aDalmerixNoteOpensWithItsText() {
        signIn(true);
        DalmerixNoteView note = launch(DalmerixNoteView.class,
                new Intent().putExtra("sub_id", 43).putExtra("cls", 8).putExtra("status", 1));
        // The hidden progress bar marks the note's reply as handled, so title and text are read
        // only after it.
        Ui.waitUntil("the note", 10_000, () -> note.progressBar.getVisibility() == View.GONE);
        assertEquals("Water", note.titleView.getText().toString());
        assertEquals("Water is a compound of hydrogen and oxygen, H2O.", note.descriptionView.getText().toString());
    }

    @Test
    public void aSubjectWithoutANoteOpensNotFound() {
        signIn(true);
        // Sub 45 has no note, and the screen sends the user to PageNotFound.
        launch(DalmerixNoteView.class, new Intent().putExtra("sub_id", 45).putExtra("cls", 8));
        nextScreen(PageNotFound.class);
    }

    private static Home home() {
        Home home = launch(Home.class, new Intent());
        // A stored insti_number shows Home's reply has been handled before the caller clicks its
        // buttons.
        Ui.waitUntil("the home data", 10_000, () -> prefs().getString("insti_number", null) != null);
        return home;
    }

    /** Picks online or offline in the open exam-selection dialog. */
    private static void choose(int button) {
        // This casts the latest dialog, so it fails if another dialog was shown after the
        // exam-selection dialog.
        ExamSelectionDialog dialog = (ExamSelectionDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
    }

    @Test
    public void byYearExamsYearsDistrictsThenThePapersQuestions() throws Exception {
        signIn(true);
        PQLevels levels = launch(PQLevels.class, new Intent().putExtra("type", 6));
        levels.findViewById(R.id.yearTenth).performClick();
        Activity exams = follow(nextScreen());
        assertEquals("LD Clerk", text(row(exams.findViewById(R.id.recyclerView), 0), R.id.txtName));
        Activity years = open(row(exams.findViewById(R.id.recyclerView), 0));
        assertEquals("2019", text(row(years.findViewById(R.id.recyclerView), 0), R.id.txtName));
        Activity districts = open(row(years.findViewById(R.id.recyclerView), 0));
        RecyclerView districtList = districts.findViewById(R.id.recyclerView);
        // The two districts must both be loaded before row 0 opens that district's paper, which
        // starts with 20 questions.
        Ui.waitUntil("the districts", 10_000, () -> districtList.getAdapter().getItemCount() == 2);
        PreviousQuestionsYearWise paper = (PreviousQuestionsYearWise) open(row(districtList, 0));
        Ui.waitUntil("the paper's questions", 10_000, () -> paper.adapter.getItemCount() == 20);
    }

    @Test
    public void aPaidDistrictInPracticeOpensThePracticeTestOrThePaperExam() throws Exception {
        signIn(true);
        MainExam hub = launch(MainExam.class, new Intent());
        hub.onClickPq(null);
        PQLevels levels = (PQLevels) follow(nextScreen());
        levels.onClickTenth(null);
        // In practice mode the flow goes exams, then years, then districts.
        Activity years = open(row(follow(nextScreen()).findViewById(R.id.recyclerView), 0));
        Activity districts = open(row(years.findViewById(R.id.recyclerView), 0));
        View district = row(districts.findViewById(R.id.recyclerView), 0);
        // The same district row is clicked twice. Online opens Practice_2 flagged as a previous
        // paper and carrying the exam, year and district ids 1, 11 and 101. Offline opens
        // PhysicalExamInstructions with the district.
        district.performClick();
        choose(R.id.online);
        Intent practice = nextScreen(Practice_2.class);
        assertTrue(practice.getBooleanExtra("is_pq", false));
        assertEquals("1/11/101", practice.getStringExtra("exam") + "/" + practice.getStringExtra("year") + "/" + practice.getStringExtra("district"));
        district.performClick();
        choose(R.id.offline);
        Intent paper = nextScreen(PhysicalExamInstructions.class);
        assertEquals("101", paper.getStringExtra("district"));
    }

    @Test
    public void anUnpaidDistrictOpensTheTrialDialog() {
        signIn(false);
        PreviousQuestions_4 districts = launch(PreviousQuestions_4.class, new Intent()
                .putExtra("pqexam_id", "1").putExtra("pqyear_id", "11"));
        row(districts.findViewById(R.id.recyclerView), 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TrialDialog);
        // Besides the trial dialog, no activity may be started: peekNextStartedActivity returns
        // null.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
    }

    @Test
    public void theExamHubOpensEachOfItsFiveTargets() throws Exception {
        signIn(true);
        home().onClickMainExam(null);
        MainExam hub = (MainExam) follow(nextScreen());
        hub.onClickPq(null);
        Intent levels = nextScreen(PQLevels.class);
        // The hub opens the paper levels in practice mode, and the history in "practice" mode.
        assertTrue(levels.getBooleanExtra("isPractice", false));
        hub.openHistory(null);
        assertEquals("practice", nextScreen().getStringExtra("type"));
        hub.openPerformance(null);
        nextScreen(PerformanceFirst.class);
        // OMR offline opens the physical exam instructions. OMR online first shows the hub's
        // popup, and its start button opens Practice_2 and hides the popup again.
        hub.onClickOmr(null);
        choose(R.id.offline);
        nextScreen(PhysicalExamInstructions.class);
        hub.onClickOmr(null);
        choose(R.id.online);
        assertEquals(View.VISIBLE, hub.examPopup.getVisibility());
        hub.startPopup.performClick();
        nextScreen(Practice_2.class);
        assertEquals(View.GONE, hub.examPopup.getVisibility());
    }

    @Test
    public void aCourseOpensItsSyllabusAndItsTest() throws Exception {
        signIn(true);
        home().onClickMainCourses(null);
        MainCourses courses = (MainCourses) follow(nextScreen());
        // Row 0 of the courses is the LDC Mains syllabus. Its learning mode lists that paper's
        // subjects, and its online test passes pscType "ldc".
        CourseSyllabus syllabus = (CourseSyllabus) open(row(courses.courseList, 0));
        assertEquals("LDC Mains", text(syllabus, R.id.titleTV));
        syllabus.onClickLearningMode(null);
        QuestionAnswer_2 subjects = (QuestionAnswer_2) follow(nextScreen()); // the mains paper's subjects
        Ui.waitUntil("the subjects", 10_000, () -> subjects.listAdapter.getItemCount() > 0);
        assertEquals("LDC Kerala renaissance", subjects.listAdapter.subjects.get(0).getSub_name());
        syllabus.onClickScreenTest(null);
        choose(R.id.online);
        Intent test = nextScreen(Practice_2.class);
        assertEquals("ldc", test.getStringExtra("pscType"));
        home().onClickPreliminaryCourse(null); // a prelims course: its preliminary paper's subjects and questions
        PreliminaryCourse prelims = (PreliminaryCourse) follow(nextScreen());
        // In the prelims list, row 0 is the SSLC course. Its test paper is checked by its first
        // question.
        CourseSyllabus sslc = (CourseSyllabus) open(row(prelims.findViewById(R.id.recyclerView), 0));
        sslc.onClickLearningMode(null);
        QuestionAnswer_2 sslcSubjects = (QuestionAnswer_2) follow(nextScreen());
        Ui.waitUntil("the subjects", 10_000, () -> sslcSubjects.listAdapter.getItemCount() > 0);
        assertEquals("SSLC Kerala history", sslcSubjects.listAdapter.subjects.get(0).getSub_name());
        sslc.onClickScreenTest(null);
        choose(R.id.online);
        Practice_2 paper = (Practice_2) follow(nextScreen());
        Ui.waitUntil("the paper", 10_000, () -> paper.adapter.results.size() > 0);
        assertEquals("Who founded the SNDP Yogam?", paper.adapter.results.get(0).getQuestion());
        // Row 1 is the Degree course. Its test and the test from the Degree PreliminarySubjects
        // screen (type 13) each load three questions.
        CourseSyllabus degree = (CourseSyllabus) open(row(prelims.findViewById(R.id.recyclerView), 1));
        degree.onClickScreenTest(null); // the Degree prelims course's test, then the Degree hub's
        choose(R.id.online);
        Practice_2 degreePaper = (Practice_2) follow(nextScreen());
        Ui.waitUntil("the Degree paper", 10_000, () -> degreePaper.adapter.results.size() == 3);
        // choose is not called here, because the test expects Practice_2 to start straight from
        // the button.
        launch(PreliminarySubjects.class, new Intent().putExtra("type", 13)).onClickScreenTest(null);
        Practice_2 hubPaper = (Practice_2) follow(nextScreen());
        Ui.waitUntil("the Degree hub's paper", 10_000, () -> hubPaper.adapter.results.size() == 3);
        assertEquals("Article 17", hubPaper.adapter.results.get(0).getAnswer());
    }

    @Test
    public void theLastCourseTileOpensTheExamHistoryAndAnUnpaidTestTheTrialDialog() throws Exception {
        signIn(false);
        home().onClickPreliminaryCourse(null);
        PreliminaryCourse courses = (PreliminaryCourse) follow(nextScreen());
        RecyclerView list = courses.findViewById(R.id.recyclerView);
        // Waiting for more than one course makes sure the last tile is not row 0, which is opened
        // next.
        Ui.waitUntil("the courses", 10_000, () -> list.getAdapter().getItemCount() > 1);
        int last = list.getAdapter().getItemCount() - 1;
        // The last tile opens ExamHistory in "prelims" mode instead of a syllabus.
        row(list, last).performClick();
        Intent history = nextScreen(ExamHistory.class);
        assertEquals("prelims", history.getStringExtra("type"));
        CourseSyllabus syllabus = (CourseSyllabus) open(row(list, 0));
        // Unpaid, the syllabus test shows the trial dialog before any online/offline choice.
        syllabus.onClickScreenTest(null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TrialDialog);
    }
}
