/*
 * Retrofit callback that either loads the exam list into the exam list screen or leaves that
 * screen. A body with status true and a non-empty list replaces the adapter's items and redraws
 * them. An empty or null list closes the screen and opens PageNotFound. A null body or a false
 * status opens ConnectionFail with isMaintenance set to true, and a network failure does the same
 * with false.
 */
package app.sidemenu.exams;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.SideMenu.AllKeralaExam.AllKeralaExamList;
import com.alsavia.myinstitutor.Model.AllKeralaExamResponse;
import com.alsavia.myinstitutor.Model.AllKeralaExamResult;
import com.alsavia.myinstitutor.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamResultCallback implements Callback<AllKeralaExamResponse> {
    /**
     * The field is typed as the marker interface but is always cast to AllKeralaExamList, so any
     * other implementation throws ClassCastException on the first response.
     */
    public final ExamListContracts.ExamListCallback callback;

    public ExamResultCallback(ExamListContracts examListContracts, ExamListContracts.ExamListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<AllKeralaExamResponse> call, Response<AllKeralaExamResponse> response) {
        final AllKeralaExamResponse responseBody = response.body();
        if (responseBody != null && responseBody.isStatus()) {
            List<AllKeralaExamResult> allKeralaExamResults = responseBody.getAllKeralaExamResults();
            AllKeralaExamList examList = (AllKeralaExamList) callback;
            if (allKeralaExamResults != null && !allKeralaExamResults.isEmpty()) {
                AllKeralaExamAdapter adapter = examList.examAdapter;
                // The raw cast assumes the parsed list is an ArrayList, which the adapter's field
                // type requires.
                adapter.items = (ArrayList) allKeralaExamResults;
                adapter.notifyDataSetChanged();
            } else {
                examList.finish();
                examList.startActivity(new Intent(examList, PageNotFound.class));
            }
            // Reached on both status-true paths, including right after finish(), so the spinner is
            // hidden whether rows were shown or the screen was left.
            examList.loadSpinner.setVisibility(View.GONE);
        } else {
            Activity activity = (AllKeralaExamList) callback;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", true));
        }
    }

    @Override
    public void onFailure(Call<AllKeralaExamResponse> call, Throwable throwable) {
        Activity activity = (AllKeralaExamList) callback;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", false));
    }
}
