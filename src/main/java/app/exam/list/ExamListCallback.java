/*
 * Handles the Retrofit reply for the exam list and drives the exam-list activity from it. The
 * callback object passed to the constructor is used as that activity. A successful reply that
 * carries a list replaces the adapter's data. Every other outcome closes the activity and opens an
 * error screen. The maintenance flag is true when the server refused the request (no body, or
 * status false) and false when the call itself failed.
 */
package app.exam.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Model.TExamListResponse;
import com.alsavia.myinstitutor.Model.SyneFenList;
import com.alsavia.myinstitutor.PageNotFound;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamListCallback implements Callback<TExamListResponse> {
    public final ExamListContracts.ExamListCallbackContract callback;

    public ExamListCallback(ExamListContracts contracts, ExamListContracts.ExamListCallbackContract callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<TExamListResponse> call, Response<TExamListResponse> response) {
        TExamListResponse body = response.body();
        if (body != null) {
            if (body.isStatus()) {
                List<SyneFenList> exams = body.gettExamListResults();
                // The contract must be the SyneFenList activity; the cast throws otherwise.
                com.alsavia.myinstitutor.Home.SyneFen.SyneFenList examListActivity = (com.alsavia.myinstitutor.Home.SyneFen.SyneFenList) this.callback;
                // The spinner is hidden before the list is checked, so it is gone on both the data
                // path and the not-found path.
                examListActivity.progressBar.setVisibility(View.GONE);
                if (exams != null) {
                    SyneFenAdapter adapter = examListActivity.adapter;
                    // The adapter's list is replaced rather than appended to, and
                    // notifyDataSetChanged then redraws every row.
                    adapter.exams = exams;
                    adapter.notifyDataSetChanged();
                } else {
                    // A true status with no list means there are no exams to show, so the screen
                    // gives way to PageNotFound.
                    examListActivity.finish();
                    examListActivity.startActivity(new Intent(examListActivity, PageNotFound.class));
                }
            } else {
                Activity activity = (com.alsavia.myinstitutor.Home.SyneFen.SyneFenList) this.callback;
                activity.finish();
                activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", true));
            }
        } else {
            Activity activity = (com.alsavia.myinstitutor.Home.SyneFen.SyneFenList) this.callback;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", true));
        }
    }

    @Override
    public void onFailure(Call<TExamListResponse> call, Throwable t) {
        Activity activity = (com.alsavia.myinstitutor.Home.SyneFen.SyneFenList) this.callback;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", false));
    }
}
