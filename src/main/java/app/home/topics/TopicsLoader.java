/*
 * Fetches the topics for a course and session through ApiService and reports back on a
 * TopicsCallback. loadTopics builds a Retrofit service from ApiClient, enqueues getTopics and
 * returns at once; the result arrives later in the anonymous callback. onTopicsLoaded fires only
 * when a body exists and its status is true; otherwise onError gets "Something wrong".
 * TodayPracticeCallback reports to the same interface.
 */
package app.home.topics;

import com.alsavia.myinstitutor.Model.TodaysPracticeResult;
import com.alsavia.myinstitutor.Model.TopicModel;
import com.alsavia.myinstitutor.Model.TopicsResponse;

import java.util.List;

import app.ApiClient;
import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopicsLoader {
    public interface TopicsCallback {
        void onTopicsLoaded(List<TopicModel> topicModels);
        void onTodayPracticeLoaded(TodaysPracticeResult todaysPracticeResult);
        /**
         * As set by both callbacks shown, information is true when a reply came back missing or
         * unsuccessful and false when the call itself failed.
         */
        void onError(String message, boolean information);
    }

    public void loadTopics(final TopicsCallback topicsCallback, int courseId, int sessionId) {
        // A fresh service proxy is created on each call.
        ApiService apiService= ApiClient.getClient().create(ApiService.class);
        Call<TopicsResponse> responseCall=apiService.getTopics("API_KEY_PLACEHOLDER",courseId,sessionId);
        responseCall.enqueue(new Callback<TopicsResponse>() {
            @Override
            public void onResponse(Call<TopicsResponse> call, Response<TopicsResponse> response) {
                TopicsResponse topicsResponse=response.body();
                // A body with a false status is treated like a missing body, so both give onError
                // with true.
                if(topicsResponse!=null && topicsResponse.isStatus()) {
                    topicsCallback.onTopicsLoaded(topicsResponse.getResult());
                }
                else topicsCallback.onError("Something wrong",true);
            }

            @Override
            public void onFailure(Call<TopicsResponse> call, Throwable t) {
                topicsCallback.onError("Something wrong",false);
            }
        });
    }

}
