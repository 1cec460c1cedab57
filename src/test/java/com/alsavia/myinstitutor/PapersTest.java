package com.alsavia.myinstitutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.alsavia.myinstitutor.Home.DALMERIX.DALMERIX;
import com.alsavia.myinstitutor.Home.DALMERIX.DALMERIXNotes.DalmerixNoteView;
import com.alsavia.myinstitutor.Home.DALMERIX.DALMERIX_2;
import com.alsavia.myinstitutor.Home.DALMERIX.DALMERIX_3;
import com.alsavia.myinstitutor.Home.DALMERIX.DALMERIX_4;
import com.alsavia.myinstitutor.Home.Home;
import com.alsavia.myinstitutor.Home.LearningMode.LearningMode;
import com.alsavia.myinstitutor.Home.PreviousQuestions.PreviousQuestionsYearWise;
import com.alsavia.myinstitutor.Home.PreviousQuestions.Pq_Sub_2;
import com.alsavia.myinstitutor.Home.PreviousQuestions.Pq_Sub_5;
import com.alsavia.myinstitutor.Home.QuestionNumber.SelectQuestionNumber;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import ui.payment.TrialDialog;

/** Previous papers and DALMERIX (issue 9), against the backend stand-in. */
public class PapersTest extends ServerTest {

    private void signIn(boolean paid) {
        server.setPaid(1, paid);
        prefs().edit().putInt("user_id", 1).putInt("institute_id", 1).putInt("payment_status", paid ? 1 : 0).commit();
    }

    private static View row(RecyclerView list, int position) {
        Ui.waitUntil("row " + position, 10_000, () -> list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Activity open(View row) throws ClassNotFoundException {
        row.performClick();
        return follow(nextScreen());
    }

    @Test
    public void dalmerixClassSubjectsQuestionsThenLearningMode() throws Exception {
        signIn(true);
        Home home = launch(Home.class, new Intent());
        Ui.waitUntil("the home data", 10_000, () -> prefs().getInt("payment_status", 0) == 1);
        ShadowDialog.reset();
        home.onClickDalmerix(null);
        DALMERIX classes = (DALMERIX) follow(nextScreen());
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
        assertEquals("3", text(row(pages, 0), R.id.upperLimitTV));
        DALMERIX_4 questions = (DALMERIX_4) open(row(pages, 0));
        Ui.waitUntil("the questions", 10_000, () -> questions.adapter.getItemCount() == 3);
        assertEquals("What is the SI unit of force?", text(row(questions.findViewById(R.id.dalmerix_4RV), 0), R.id.text1));
        questions.findViewById(R.id.learning).performClick();
        Intent learning = nextScreen();
        assertEquals(LearningMode.class.getName(), learning.getComponent().getClassName());
        assertEquals(2, learning.getIntExtra("type", 0));
        assertEquals(42, learning.getIntExtra("sub_id", 0));
    }

    @Test
    public void aPapersQuestionsComeInPagesWithItsTotals() {
        signIn(true);
        PreviousQuestionsYearWise paper = launch(PreviousQuestionsYearWise.class, new Intent().putExtra("mode", 1)
                .putExtra("pqdist_id", "101").putExtra("pqyear_id", "11").putExtra("pqexam_id", "1"));
        Ui.waitUntil("the first page", 10_000, () -> paper.adapter.getItemCount() == 20);
        assertEquals("1", paper.deletedQuestionsView.getText().toString());
        assertEquals("22.0", paper.maxMarkView.getText().toString());
        NestedScrollView scroll = paper.findViewById(R.id.nestedScroll);
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 1500);
        scroll.scrollTo(0, 1_000_000);
        Ui.waitUntil("the second page", 10_000, () -> paper.adapter.getItemCount() == 22);
        assertTrue(paper.isLastPage);
    }

    @Test
    public void bySubjectExamsYearsDistrictsThenAPageOfItsQuestions() throws Exception {
        signIn(true);
        Pq_Sub_2 exams = launch(Pq_Sub_2.class, new Intent().putExtra("sub_id", "33").putExtra("level", 5));
        Activity years = open(row(exams.findViewById(R.id.recyclerView), 0));
        assertEquals("2019", text(row(years.findViewById(R.id.recyclerView), 0), R.id.txtName));
        Activity districts = open(row(years.findViewById(R.id.recyclerView), 0));
        assertEquals("Thiruvananthapuram", text(row(districts.findViewById(R.id.recyclerView), 0), R.id.txtName));
        SelectQuestionNumber picker = (SelectQuestionNumber) open(row(districts.findViewById(R.id.recyclerView), 0));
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
        row(picker.findViewById(R.id.dalmerix_4RV), 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TrialDialog);
    }

    @Test
    public void aDalmerixNoteOpensWithItsText() {
        signIn(true);
        DalmerixNoteView note = launch(DalmerixNoteView.class,
                new Intent().putExtra("sub_id", 43).putExtra("cls", 8).putExtra("status", 1));
        Ui.waitUntil("the note", 10_000, () -> note.progressBar.getVisibility() == View.GONE);
        assertEquals("Water", note.titleView.getText().toString());
        assertEquals("Water is a compound of hydrogen and oxygen, H2O.", note.descriptionView.getText().toString());
    }

    @Test
    public void aSubjectWithoutANoteOpensNotFound() {
        signIn(true);
        launch(DalmerixNoteView.class, new Intent().putExtra("sub_id", 45).putExtra("cls", 8));
        assertEquals(PageNotFound.class.getName(), nextScreen().getComponent().getClassName());
    }
}
