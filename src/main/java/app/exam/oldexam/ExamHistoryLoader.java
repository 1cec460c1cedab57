/*
 * Requests one page of past exams from ApiService and feeds the result back into the OldExamList
 * screen passed in as the view. On a good page it appends the entries to the screen's history
 * adapter, marks the end of paging when needed, hides the progress bar and clears the loading
 * flag. A false status sends the user to ConnectionFail with isMaintenance true, while a missing
 * body or a network failure sends them there with it false; each of these routes finishes the list
 * screen first.
 */
package app.exam.oldexam;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ApiClient;
import app.api.ApiService;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.SideMenu.OldExamPractice.OldExamList;
import com.alsavia.myinstitutor.Model.ExamHistoryDetails_Model;
import com.alsavia.myinstitutor.Model.ExamHistoryResponse;
import com.alsavia.myinstitutor.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamHistoryLoader {
    public interface ExamHistoryView {
    }

    /**
     * The view must be an OldExamList, since every branch casts it to that activity; level, type,
     * page and limit go into the request unchanged.
     */
    public void loadExamHistory(ExamHistoryView view, int level, int type, int page, int limit) {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<ExamHistoryResponse> call = apiService.getExamHistoryOld("API_KEY_PLACEHOLDER", level, type, page, limit);
        call.enqueue(new Callback<ExamHistoryResponse>() {
            @Override
            public void onResponse(Call<ExamHistoryResponse> call, Response<ExamHistoryResponse> response) {
                // A null body, such as from an HTTP error, is handled like a transport failure.
                ExamHistoryResponse apiResponse = response.body();
                if (apiResponse != null) {
                    if (apiResponse.isStatus()) {
                        List<ExamHistoryDetails_Model> exams = apiResponse.getExamHistoryDetails_models();
                        OldExamList examList = (OldExamList) view;
                        if (exams != null) {
                            // a page with fewer than 20 entries is the last one
                            if (exams.size() < 20) {
                                examList.endReached = true;
                            }
                            ExamHistoryAdapter adapter = examList.historyAdapter;
                            // Appending rather than replacing keeps earlier pages in the list, so
                            // with pages of 20 entries the third page fills positions 40 to 59.
                            adapter.exams.addAll((ArrayList<ExamHistoryDetails_Model>) exams);
                            adapter.notifyDataSetChanged();
                        } else if (examList.historyAdapter.getItemCount() == 0) {
                            examList.finish();
                            examList.startActivity(new Intent(examList, PageNotFound.class));
                        } else {
                            examList.endReached = true;
                        }
                        // Clearing isLoading after this point lets the next page request go out.
                        examList.progressBar.setVisibility(View.GONE);
                        examList.loading = false;
                    } else {
                        Activity activity = (OldExamList) view;
                        activity.finish();
                        activity.startActivity(new Intent(activity, ConnectionFail.class)
                                .putExtra("isMaintenance", true));
                    }
                } else {
                    Activity activity = (OldExamList) view;
                    activity.finish();
                    activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", false));
                }
            }

            @Override
            public void onFailure(Call<ExamHistoryResponse> call, Throwable t) {
                Activity activity = (OldExamList) view;
                activity.finish();
                activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", false));
            }
        });

    }
}
