/*
 * Handles the server reply for one page of expired exams and writes it into the ExpiredExamList
 * activity, which it reaches by casting the listener. Page 0 replaces the adapter's list, later
 * pages append to it, and a short page marks the end. A missing body, a false status or a network
 * failure is reported through the activity's showError.
 */
package app.home.expiredexam;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.SideMenu.ExpiredExam.ExpiredExamList;
import com.alsavia.myinstitutor.Model.ExpiredExamListResponse;
import com.alsavia.myinstitutor.Model.TExamListResult;
import com.alsavia.myinstitutor.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpiredExamResponseCallback implements Callback<ExpiredExamListResponse> {

    public final ExpiredExamContract.ExamListListener listener;

    public ExpiredExamResponseCallback(ExpiredExamContract contract, ExpiredExamContract.ExamListListener listener){
        this.listener = listener;
    }
    @Override
    public void onResponse(Call<ExpiredExamListResponse> call, Response<ExpiredExamListResponse> response) {
        ExpiredExamListResponse mresponse = response.body();
        if (mresponse != null){
            if (mresponse.isStatus()) {
                List<TExamListResult> examList = mresponse.gettExamListResults();
                // The listener must be an ExpiredExamList, since its page, adapter, progress bar
                // and flags are read and written here.
                ExpiredExamList activity = (ExpiredExamList) listener;
                if (examList != null) {
                    // fewer than a full page means there is nothing more to load
                    if (examList.size() < 20) {
                        // With a page size of 20, a page of 13 results sets lastPage, while
                        // exactly 20 leaves it false so another page can be requested.
                        activity.lastPage = true;
                    }
                    if (activity.page == 0) {
                        ExpiredExamAdapter adapter = activity.adapter;
                        adapter.exams = examList;
                        adapter.notifyDataSetChanged();
                    } else {
                        ExpiredExamAdapter adapter = activity.adapter;
                        // Appending changes the adapter's current list in place, and for page 0
                        // that is the list object taken from the first response.
                        adapter.exams.addAll(examList);
                        adapter.notifyDataSetChanged();
                    }
                } else if (activity.adapter.getItemCount() == 0) {
                    activity.finish();
                    activity.startActivity(new Intent(activity, PageNotFound.class));
                } else {
                    activity.lastPage = true;
                }
                activity.progressBar.setVisibility(View.GONE);
                // Cleared here and set again by RetryClickListener before it reloads.
                activity.loading = false;
                activity.progressBar.setVisibility(View.GONE);
            } else {
                ((ExpiredExamList) listener).showError("Something wrong", true);
            }
        }else {
            ((ExpiredExamList) listener).showError("Something wrong", true);
        }
    }

    /**
     * A network failure passes false as the second showError argument, while the bad-body and
     * bad-status cases pass true.
     */
    @Override
    public void onFailure(Call<ExpiredExamListResponse> call, Throwable t) {
        ((ExpiredExamList) listener).showError("Something wrong", false);
    }
}
