/*
 * Forwards the Retrofit result of the today's practice request to a TopicsLoader.TopicsCallback. A
 * non-null body goes to onTodayPracticeLoaded, a null body to onError with true, and a transport
 * failure to onError with false. No status flag is read from the body, unlike in loadTopics.
 */
package app.home.topics;

import com.alsavia.myinstitutor.Model.TodaysPracticeResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TodayPracticeCallback implements Callback<TodaysPracticeResult> {
    public final TopicsLoader.TopicsCallback callback;

    public TodayPracticeCallback(TopicsLoader topicsLoader, TopicsLoader.TopicsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<TodaysPracticeResult> call, Response<TodaysPracticeResult> response) {
        TodaysPracticeResult todaysPracticeResult = response.body();
        if(todaysPracticeResult!=null) {
            callback.onTodayPracticeLoaded(todaysPracticeResult);
        }
        else callback.onError("Something wrong",true);
    }

    @Override
    public void onFailure(Call<TodaysPracticeResult> call, Throwable t) {
        // Both error paths send the same message; only the boolean separates a missing body (true)
        // from a failed call (false).
        callback.onError("Something wrong",false);
    }
}
