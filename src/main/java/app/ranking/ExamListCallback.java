/*
 * Handles the reply to the exam list request for the exam list screen. A body with a true status
 * hides the progress bar, loads the results into that screen's adapter and refreshes it. Every
 * other outcome closes the screen and opens an error screen instead. The listener must be that
 * exam list activity, because each branch casts it; the first constructor argument is not kept.
 */
package app.ranking;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.SideMenu.RankList.ExamList;
import com.alsavia.myinstitutor.Model.ExamListResponse;
import com.alsavia.myinstitutor.Model.ExamListResult;
import com.alsavia.myinstitutor.PageNotFound;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamListCallback implements Callback<ExamListResponse> {

    public final ExamListCallbacks.Listener listener;

    public ExamListCallback(ExamListCallbacks examListCallbacks, ExamListCallbacks.Listener listener) {
        this.listener = listener;

    }

    @Override
    public void onResponse(Call<ExamListResponse> call, Response<ExamListResponse> response) {
        // A null body, for example from an error status, opens the same error screen as a
        // false status.
        ExamListResponse examListResponse = response.body();
        if (examListResponse != null) {
            boolean isValid = examListResponse.isStatus();
            if (isValid) {
                ExamList examList = (ExamList) listener;
                examList.progressBar.setVisibility(View.GONE);
                // A true status with no results list leads to the not-found page rather than an
                // empty list.
                if (examListResponse.getExamListResults() != null) {
                    // The cast assumes the returned list is an ArrayList; any other List type
                    // throws ClassCastException.
                    examList.adapter.items = (ArrayList<ExamListResult>) examListResponse.getExamListResults();

                    examList.adapter.notifyDataSetChanged();
                }else {
                    examList.finish();
                    examList.startActivity(new Intent(examList, PageNotFound.class));
                }

            } else {
                ExamList examList = (ExamList) listener;
                examList.finish();
                examList.startActivity(new Intent(examList, ConnectionFail.class).putExtra("isMaintenance", true));
            }
        } else {
            ExamList examList = (ExamList) listener;
            examList.finish();
            examList.startActivity(new Intent(examList, ConnectionFail.class).putExtra("isMaintenance", true));
        }


    }

    @Override
    public void onFailure(Call<ExamListResponse> call, Throwable t) {
        ExamList examList = (ExamList) listener;
        examList.finish();
        // A failed call sets the maintenance extra to false, while every bad reply above sets it
        // to true.
        examList.startActivity(new Intent(examList, ConnectionFail.class).putExtra("isMaintenance", false));
    }
}
