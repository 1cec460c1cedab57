/*
 * Opens the exam history screen for the exam shown on a tapped page row.
 */
package app.omr.adapters;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.SyneFen.TodaysExam_History;

public class ExamHistoryClickListener implements View.OnClickListener {

    public final PageAdapter adapter;
    public final int position;

    public ExamHistoryClickListener(PageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // PageAdapter shows one row per leaf, which can be more rows than pages holds, so taps
        // past the loaded pages do nothing.
        if (adapter.pages.size() > position) {
            Intent intent = new Intent(adapter.context, TodaysExam_History.class);
            intent.putExtra("exam_id", adapter.pages.get(position).getExamId());
            adapter.context.startActivity(intent);
        }
    }
}
