package app.home.topics;

import com.alsavia.myinstitutor.Model.TodaysPracticeResult;

import p.b_2;
import p.d_2;
import p.x;

/**
 * Forwards a today's-practice response to a TopicsCallback; the TopicsLoader argument is not kept.
 */
public class TodayPracticeCallback implements d_2<TodaysPracticeResult> {
    public final TopicsLoader.TopicsCallback callback;

    public TodayPracticeCallback(TopicsLoader topicsLoader, TopicsLoader.TopicsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<TodaysPracticeResult> call, x<TodaysPracticeResult> response) {
        TodaysPracticeResult todaysPracticeResult = response.b;
        // Any non-null body counts as success; unlike topics, no status flag is checked here.
        if(todaysPracticeResult!=null) {
            callback.onTodayPracticeLoaded(todaysPracticeResult);
        }
        else callback.onError("Something wrong",true);
    }

    @Override
    public void b(b_2<TodaysPracticeResult> call, Throwable t) {
        callback.onError("Something wrong",false);
    }
}
