package app.home.topics;

import com.alsavia.myinstitutor.Model.TodaysPracticeResult;
import com.alsavia.myinstitutor.Model.TopicModel;
import com.alsavia.myinstitutor.Model.TopicsResponse;

import java.util.List;

import app.ApiClient;
import app.api.ApiService;
import p.b_2;
import p.d_2;
import p.x;

/**
 * Loads the topic list for a course and session and reports the result through a TopicsCallback.
 */
public class TopicsLoader {
    public interface TopicsCallback {
        void onTopicsLoaded(List<TopicModel> topicModels);
        void onTodayPracticeLoaded(TodaysPracticeResult todaysPracticeResult);
        void onError(String message, boolean information);
    }

    public void loadTopics(final TopicsCallback topicsCallback, int courseId, int sessionId) {
        ApiService apiService= ApiClient.getClient().b(ApiService.class);
        b_2<TopicsResponse> responseCall=apiService.fetchLearningTopics("API_KEY_PLACEHOLDER",courseId,sessionId);
        // The callback's a method handles a received response and b handles a failed call; each
        // ends in exactly one callback method.
        responseCall.q(new d_2<TopicsResponse>() {
            @Override
            public void a(b_2<TopicsResponse> call, x<TopicsResponse> response) {
                TopicsResponse topicsResponse=response.b;
                // A null body or a false status is treated as a server-side failure, so onError
                // gets true; a thrown failure gets false.
                if(topicsResponse!=null && topicsResponse.isStatus()) {
                    topicsCallback.onTopicsLoaded(topicsResponse.getResult());
                }
                else topicsCallback.onError("Something wrong",true);
            }

            @Override
            public void b(b_2<TopicsResponse> call, Throwable t) {
                topicsCallback.onError("Something wrong",false);
            }
        });
    }

}
