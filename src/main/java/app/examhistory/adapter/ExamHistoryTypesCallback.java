/*
 * Handles the exam history types response by filling the ExamHistory screen's adapter, or by
 * leaving that screen for an error page. The view given must be the ExamHistory activity, since
 * every path casts it.
 */
package app.examhistory.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.SideMenu.ExamHistory.ExamHistory;
import com.alsavia.myinstitutor.Model.ExamHistoryModel;
import com.alsavia.myinstitutor.Model.ExamHistoryTypesResponse;
import com.alsavia.myinstitutor.PageNotFound;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamHistoryTypesCallback implements Callback<ExamHistoryTypesResponse> {
    public final ExamHistoryContract.ExamHistoryContractView view;

    /**
     * The contract argument is not stored.
     */
    public ExamHistoryTypesCallback(ExamHistoryContract contract, ExamHistoryContract.ExamHistoryContractView view) {
        this.view=view;
    }

    @Override
    public void onResponse(Call<ExamHistoryTypesResponse> call, Response<ExamHistoryTypesResponse> response) {
        ExamHistoryTypesResponse apiResponse = response.body();

        // A missing body and a false status are treated alike here, and both open ConnectionFail
        // with isMaintenance true.
        if (apiResponse == null || !apiResponse.isStatus()) {
            Activity screen = (ExamHistory) view;
            screen.finish();
            Intent i1 = new Intent(screen, ConnectionFail.class);
            i1.putExtra("isMaintenance", true);
            screen.startActivity(i1);
            return;
        }

        List<ExamHistoryModel> examHistory = apiResponse.getResult();
        ExamHistory exam = (ExamHistory) view;
        // A non-empty list replaces the adapter's list rather than appending to it. A null or
        // empty list sends the user to PageNotFound.
        if (examHistory != null && !examHistory.isEmpty()) {
            ExamHistoryAdapter adapter = exam.adapter;
            adapter.examHistories = examHistory;
            adapter.notifyDataSetChanged();
        } else {
            exam.finish();
            exam.startActivity(new Intent(exam, PageNotFound.class));
        }
        // The loader is hidden even after finish() has been called.
        exam.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ExamHistoryTypesResponse> call, Throwable t) {
        // Only a transport failure reports isMaintenance false.
        Activity screen = (ExamHistory) view;
        screen.finish();
        Intent i1 = new Intent(screen, ConnectionFail.class);
        i1.putExtra("isMaintenance", false);
        screen.startActivity(i1);
    }


}
