/*
 * Starts PreviousQuestions_3 for a tapped exam, passing the exam id as text, the exam name and the
 * adapter's isPractice flag.
 */
package app.elterio.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.PreviousQuestions.PreviousQuestions_3;
import com.alsavia.myinstitutor.Model.Pq_Exam_Result;

public class ExamClickListener implements View.OnClickListener {
    public final PqExamAdapter2 adapter;
    public final Pq_Exam_Result examResult;

    public ExamClickListener(final PqExamAdapter2 adapter, final Pq_Exam_Result examResult) {
        this.adapter = adapter;
        this.examResult = examResult;
    }

    @Override
    public void onClick(View view) {
        // The id is written to the adapter as well as sent, so pqexamIdString keeps the id of the
        // last exam tapped in any row.
        this.adapter.pqexamIdString = String.valueOf(this.examResult.getPqexam_id());
        Intent intent = new Intent(this.adapter.context, PreviousQuestions_3.class);
        intent.putExtra("pqexam_id", this.adapter.pqexamIdString);
        intent.putExtra("pqexam", this.examResult.getPqexam());
        intent.putExtra("isPractice", this.adapter.isPractice);
        this.adapter.context.startActivity(intent);
    }
}
