/*
 * Click handler for an exam history detail row. It uses the adapter's context to start
 * TodaysExam_History, passing the row model's exam id in the exam_id extra.
 */
package app.examhistory.adapter;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.SyneFen.TodaysExam_History;
import com.alsavia.myinstitutor.Model.ExamHistoryDetails_Model;

public class ExamDetailsClickListener implements View.OnClickListener {
    public final ExamHistoryDetailsAdapter adapter;
    public final ExamHistoryDetails_Model model;

    public ExamDetailsClickListener(ExamHistoryDetailsAdapter adapter, ExamHistoryDetails_Model model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(adapter.context, TodaysExam_History.class);
        i.putExtra("exam_id", model.getExamId());
        adapter.context.startActivity(i);
    }
}
