package app.examhistory.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.SideMenu.ExamHistory.ExamHistoryDetails;
import com.alsavia.myinstitutor.Model.ExamHistoryDetails_Model;
import com.alsavia.myinstitutor.Model.ExamHistoryResponse;
import com.alsavia.myinstitutor.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one page of exam history into the ExamHistoryDetails screen and appends it to what is
 * already shown.
 */
public class ExamHistoryDetailsLoader {
    public interface ExamHistoryDetailsView {
    }


    /**
     * The view must be an ExamHistoryDetails activity. Chapter, page and limit are passed
     * unchanged to fetchExamList.
     */
    public void loadExamHistoryDetails(final ExamHistoryDetailsView view, final int chapter, final int current_page, final int limit) {
        app.api.ApiService api = app.ApiClient.getClient().create(app.api.ApiService.class);
        Call<ExamHistoryResponse> call = api.getExamHistory("YOUR_API_KEY", chapter, current_page, limit);
        call.enqueue(new Callback<ExamHistoryResponse>() {
            @Override
            public void onResponse(Call<ExamHistoryResponse> call, Response<ExamHistoryResponse> response) {
                ExamHistoryResponse apiResponse = response.body();
                // A null body, such as from an HTTP error, is handled like a transport failure.
                if (apiResponse == null) {
                    Activity v2 = (ExamHistoryDetails) view;
                    v2.finish();
                    Intent i = new Intent(v2, ConnectionFail.class);
                    i.putExtra("isMaintenance", false);
                    v2.startActivity(i);
                    return;
                }
                if (apiResponse.isStatus()) {
                    List<ExamHistoryDetails_Model> past = apiResponse.getExamHistoryDetails_models();
                    ExamHistoryDetails v2 = (ExamHistoryDetails) view;
                    if (past != null) {
                        // a page shorter than 20 items is the last one
                        if (past.size() < 20) {
                            v2.lastPage = true;
                        }
                        ExamHistoryDetailsAdapter adapter = v2.adapter;
                        // This cast assumes the list from the response is an ArrayList. Pages are
                        // appended, never replaced.
                        adapter.details.addAll((ArrayList<ExamHistoryDetails_Model>) past);
                        adapter.notifyDataSetChanged();
                    } else {
                        // A null page with nothing shown yet means no data, so the screen leaves
                        // for PageNotFound. Otherwise it marks the end of the list.
                        if (v2.adapter.getItemCount() == 0) {
                            v2.finish();
                            v2.startActivity(new Intent(v2, PageNotFound.class));
                        } else {
                            v2.lastPage = true;
                        }
                    }
                    v2.progressBar.setVisibility(View.GONE);
                    // Clearing loading allows the next page request. It happens only on a true
                    // status.
                    v2.loading = false;
                }
                else {
                    // A false status sends the user to ConnectionFail flagged as maintenance.
                    Activity v2 = (ExamHistoryDetails) view;
                    v2.finish();
                    Intent i = new Intent(v2, ConnectionFail.class);
                    i.putExtra("isMaintenance", true);
                    v2.startActivity(i);
                }
            }

            @Override
            public void onFailure(Call<ExamHistoryResponse> call, Throwable t) {
                // A network failure closes the screen and shows ConnectionFail without the
                // maintenance flag.
                Activity v2 = (ExamHistoryDetails) view;
                v2.finish();
                Intent i = new Intent(v2, ConnectionFail.class);
                i.putExtra("isMaintenance", false);
                v2.startActivity(i);
            }
        });

    }


}
