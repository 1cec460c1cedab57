/*
 * Opens Pq_Sub_3 for the tapped past-question exam, sending its id, its name and the adapter's
 * subject id. The exam id is also stored on the adapter.
 */
package app.elterio.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alsavia.myinstitutor.Home.PreviousQuestions.Pq_Sub_3;
import com.alsavia.myinstitutor.Model.Pq_Exam_Result;

public class PqExamClickListener implements View.OnClickListener {
    public final Pq_Exam_Result exam;
    public final PqExamAdapter adapter;

    public PqExamClickListener(PqExamAdapter adapter, Pq_Exam_Result exam) {
        this.adapter = adapter;
        this.exam = exam;
    }

    @Override
    public void onClick(View v) {
        // The numeric id is turned into a String before it is saved and sent, so pqexam_id arrives
        // as text.
        adapter.selectedExamId = String.valueOf(exam.getPqexam_id());
        Intent intent = new Intent(adapter.context, Pq_Sub_3.class);
        intent.putExtra("pqexam_id", adapter.selectedExamId);
        intent.putExtra("pqexam", exam.getPqexam());
        // sub_id is the subject id the adapter was built with, not a value from the tapped exam.
        intent.putExtra("sub_id", adapter.subjectId);
        Log.e("TAG", "onClick: exam_id: " + adapter.selectedExamId);
        adapter.context.startActivity(intent);
    }
}
