/*
 * Opens the exam history screen for one row of the expired-exam list: a click starts
 * TodaysExam_History from the adapter's context with that row's exam id.
 */
package app.home.expiredexam;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.SyneFen.TodaysExam_History;
import com.alsavia.myinstitutor.Model.TExamListResult;

public class ExamHistoryClickListener implements View.OnClickListener {
    public final ExpiredExamAdapter adapter;
    public final TExamListResult exam;

    public ExamHistoryClickListener(ExpiredExamAdapter adapter, TExamListResult exam) {
        this.adapter = adapter;
        this.exam = exam;
    }

    @Override
    public void onClick(View v) {
        Intent in_examhistory = new Intent(adapter.context, TodaysExam_History.class);
        // The id is turned into a String first, so "exam_id" is stored as a string extra.
        in_examhistory.putExtra("exam_id", String.valueOf(exam.getId()));
        adapter.context.startActivity(in_examhistory);
    }
}
