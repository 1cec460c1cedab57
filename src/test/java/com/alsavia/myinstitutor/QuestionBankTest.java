package com.alsavia.myinstitutor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alsavia.myinstitutor.Home.LearningMode.LearningMode;
import com.alsavia.myinstitutor.Home.RelatedAnswers.RelatedAnswers;
import backend.QuestionRoutes;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Question bank (issue 8): page picker, Q&A list, learning mode, related answers, reports. */
public class QuestionBankTest extends ServerTest {

    private static int fill(View v) {
        return ((GradientDrawable) v.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void learningModeMarksAWrongAndARightAnswerAndMovesOn() {
        prefs().edit().putInt("user_id", 1).commit();
        LearningMode mode = launch(LearningMode.class, new Intent().putExtra("type", 5)
                .putExtra("sub_id", 7).putExtra("level", 5).putExtra("page", 0).putExtra("status", 0));
        Ui.waitUntil("the first question", 10_000, () -> mode.questionText.getText().toString().equals("Capital of Kerala?"));
        mode.option1.performClick(); // Kochi: wrong, the right one (option 2) turns green
        assertEquals(0xFFF44336, fill(mode.option1));
        assertEquals(mode.getResources().getColor(R.color.dalmerix_green),
                ((ColorDrawable) mode.option2.getBackground()).getColor());
        idleFor(10_000);
        assertEquals("Longest river of Kerala?", mode.questionText.getText().toString());
        mode.option1.performClick(); // Periyar: right
        assertEquals(0xFF4CAF50, fill(mode.option1));
        idleFor(10_000);
        assertEquals("Seat of the Kerala Legislative Assembly?", mode.questionText.getText().toString());
    }

    @Test
    public void relatedAnswersListsTheQuestionsSharingAnAnswer() {
        RelatedAnswers related = launch(RelatedAnswers.class, new Intent().putExtra("answer", "Thiruvananthapuram"));
        Ui.waitUntil("the related questions", 10_000, () -> related.adapter.getItemCount() > 0);
        RecyclerView list = related.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, related.adapter.getItemCount());
        assertEquals("Thiruvananthapuram", ((TextView) list.getChildAt(1).findViewById(R.id.relatedAnswer)).getText().toString());
        assertEquals("2. Seat of the Kerala Legislative Assembly?",
                ((TextView) list.getChildAt(1).findViewById(R.id.relatedQuestion)).getText().toString());
    }

    @Test
    public void aReportIsStoredAndAnEmptyOneIsRefused() {
        prefs().edit().putInt("user_id", 1).commit();
        ExamPopup popup = launch(ExamPopup.class, new Intent().putExtra("con_id", 102).putExtra("type", 4));
        int before = server.requests.get();
        popup.submitButton.performClick();
        idleFor(500);
        assertEquals("Please provide description of the issue", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests.get());
        ((EditText) popup.findViewById(R.id.issue)).setText("Option 3 is spelt wrong");
        popup.submitButton.performClick();
        Ui.waitUntil("the report to be sent", 10_000, popup::isFinishing);
        assertEquals("Reported successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, QuestionRoutes.current.issues.size());
        assertEquals("Option 3 is spelt wrong", QuestionRoutes.current.issues.get(0).get("description"));
        assertEquals("102", QuestionRoutes.current.issues.get(0).get("con_id"));
        assertEquals("4", QuestionRoutes.current.issues.get(0).get("type"));
    }
}
