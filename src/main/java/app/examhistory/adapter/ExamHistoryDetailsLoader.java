/*
 * Fetches one page of exam history through Retrofit and feeds it to the ExamHistoryDetails screen,
 * which must be the view passed in. Rows are appended to the screen's adapter, and the screen's
 * lastPage and loading fields carry the paging state between calls. A null body or a transport
 * failure finishes the screen and opens ConnectionFail with isMaintenance false. A false status
 * does the same with isMaintenance true.
 */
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

public class ExamHistoryDetailsLoader {
    public interface ExamHistoryDetailsView {
    }


    /**
     * chapter, current_page and limit go straight into the request. enqueue returns at once, and
     * the callback runs later; on Android, Retrofit delivers it on the main thread, which lets the
     * view updates below run there.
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
                    Activity screen = (ExamHistoryDetails) view;
                    screen.finish();
                    Intent i = new Intent(screen, ConnectionFail.class);
                    i.putExtra("isMaintenance", false);
                    screen.startActivity(i);
                    return;
                }
                if (apiResponse.isStatus()) {
                    List<ExamHistoryDetails_Model> past = apiResponse.getExamHistoryDetails_models();
                    ExamHistoryDetails screen = (ExamHistoryDetails) view;
                    if (past != null) {
                        // a page shorter than 20 items is the last one
                        if (past.size() < 20) {
                            // The 20 threshold is fixed and does not follow the limit argument.
                            screen.lastPage = true;
                        }
                        ExamHistoryDetailsAdapter adapter = screen.adapter;
                        // Pages are appended in arrival order. The list in the body must be an
                        // ArrayList for this cast to succeed.
                        adapter.details.addAll((ArrayList<ExamHistoryDetails_Model>) past);
                        adapter.notifyDataSetChanged();
                    } else {
                        // A missing list when the adapter is still empty means there is nothing to
                        // show, which leads to PageNotFound. After earlier pages, it only ends
                        // paging.
                        if (screen.adapter.getItemCount() == 0) {
                            screen.finish();
                            screen.startActivity(new Intent(screen, PageNotFound.class));
                        } else {
                            screen.lastPage = true;
                        }
                    }
                    screen.progressBar.setVisibility(View.GONE);
                    // loading is cleared only on this successful path; every other path finishes
                    // the screen instead.
                    screen.loading = false;
                }
                else {
                    Activity screen = (ExamHistoryDetails) view;
                    screen.finish();
                    Intent i = new Intent(screen, ConnectionFail.class);
                    i.putExtra("isMaintenance", true);
                    screen.startActivity(i);
                }
            }

            @Override
            public void onFailure(Call<ExamHistoryResponse> call, Throwable t) {
                Activity screen = (ExamHistoryDetails) view;
                screen.finish();
                Intent i = new Intent(screen, ConnectionFail.class);
                i.putExtra("isMaintenance", false);
                screen.startActivity(i);
            }
        });

    }


}
