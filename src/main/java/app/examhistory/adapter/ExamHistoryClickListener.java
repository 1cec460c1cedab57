/*
 * Handles a tap on an exam history category. It starts ExamHistoryDetails from the hosting screen
 * and passes the tapped model's exam type as exam_type.
 */
package app.examhistory.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.SideMenu.ExamHistory.ExamHistory;
import com.alsavia.myinstitutor.Home.SideMenu.ExamHistory.ExamHistoryDetails;
import com.alsavia.myinstitutor.Model.ExamHistoryModel;

public class ExamHistoryClickListener implements View.OnClickListener {
    public final ExamHistoryAdapter adapter;
    public final ExamHistoryModel examModel;

    public ExamHistoryClickListener(ExamHistoryAdapter adapter, ExamHistoryModel examModel) {
        this.adapter = adapter;
        this.examModel = examModel;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener is read at click time rather than at construction, so it reflects
        // whatever the adapter holds when the row is tapped.
        ExamHistoryAdapter.ExamHistoryListener listener = adapter.listener;
        // the listener is the hosting ExamHistory screen
        Activity activity = (ExamHistory) listener;
        Intent intent = new Intent(activity, ExamHistoryDetails.class);
        intent.putExtra("exam_type", examModel.getExamType());
        activity.startActivity(intent);
    }
}
