/*
 * Fetches one page of topic dates for a subject asynchronously through Retrofit and writes the
 * outcome into the TopicDates activity passed as host. A page with results is appended to that
 * activity's adapter, and a short or empty page marks the last page; afterwards the loading flag
 * is cleared and the progress bar hidden. A false status or a null body closes the activity and
 * opens ConnectionFail with isMaintenance true, while a network failure does the same with
 * isMaintenance false.
 */
package app.home.dates;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.TodaysPractice.TopicDates;
import com.alsavia.myinstitutor.Model.DateModel;
import com.alsavia.myinstitutor.Model.TopicDateResponse;
import com.alsavia.myinstitutor.PageNotFound;

import app.ApiClient;
import app.api.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DateLoader {

    /**
     * The host must be a TopicDates activity, since every callback path casts it; subjectId,
     * firmDetId and page go to the request unchanged.
     */
    public void loadTopicDates(DateHost host, int subjectId, int firmDetId, int page) {
        ApiClient.getClient().create(ApiService.class)
                .topicDate("API_KEY_PLACEHOLDER", subjectId, firmDetId, page)
                .enqueue(new Callback<TopicDateResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<TopicDateResponse> call, @NonNull Response<TopicDateResponse> response) {
                        TopicDateResponse dates = response.body();
                        // A null body fails this test too, so it takes the maintenance branch
                        // below, not the connection-failure one.
                        if(dates != null && dates.isStatus()){
                            List<DateModel> result = dates.getResult();
                            TopicDates topicDates = (TopicDates) host;
                            if (result != null) {
                                // a short page means there is nothing more to load
                                if (result.size() < 20) {
                                    // For example 12 results set lastPage; exactly 20 leaves it as
                                    // it was.
                                    topicDates.lastPage = true;
                                }
                                DateAdapter adapter = topicDates.dateAdapter;
                                // addAll appends, so rows from earlier pages stay in place and new
                                // ones follow them.
                                adapter.dates.addAll(result);
                                adapter.notifyDataSetChanged();
                            } else if (topicDates.dateAdapter.getItemCount() == 0) {
                                topicDates.finish();
                                topicDates.startActivity(new Intent(topicDates, PageNotFound.class));
                            } else {
                                topicDates.lastPage = true;
                            }
                            // These resets run only on the status-true path; the error paths
                            // finish the activity instead.
                            topicDates.loading = false;
                            topicDates.progressBar.setVisibility(View.GONE);
                        }
                        else {
                            Activity activity = (TopicDates) host;
                            activity.finish();
                            activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", true));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<TopicDateResponse> call, @NonNull Throwable t) {
                        Activity activity = (TopicDates) host;
                        activity.finish();
                        activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", false));
                        t.getMessage();
                    }
                });
    }


    public interface DateHost {
    }
}
