package app.api.ui;

import android.app.Activity;
import android.widget.Toast;

import com.alsavia.myinstitutor.ExamPopup;
import com.alsavia.myinstitutor.Model.Q_Issue_Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to an exam issue report.
 */
public class ExamIssueCallback implements Callback<Q_Issue_Response> {
    public final ExamIssueContracts.ExamIssueView view;

    public ExamIssueCallback(ExamIssueContracts exam_issue_contracts, ExamIssueContracts.ExamIssueView view) { this.view = view; }

    @Override
    public void onResponse(Call<Q_Issue_Response> call, Response<Q_Issue_Response> response) {
        Q_Issue_Response result = response.body();
        // An error status or empty reply leaves the body null and is ignored here.
        if (result != null && result.isStatus()) {
            // The view is the exam popup: show the server message and close it
            Activity activity = (ExamPopup) view;
            Toast.makeText(activity, result.getResult(), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call<Q_Issue_Response> call, Throwable t) {
        // Failures are not shown to the user
    }
}
