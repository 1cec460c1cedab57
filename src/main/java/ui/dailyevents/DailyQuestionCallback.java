/*
 * Receives the question list for one daily event and feeds it to the question adapter of the
 * DailyEventsNews activity. The listener must be that activity, since every branch casts it. A
 * good status with questions replaces the adapter list and refreshes it, while a good status with
 * no question list finishes the screen and opens PageNotFound. A null or unsuccessful body
 * finishes the screen and opens ConnectionFail with isMaintenance true; a network failure does the
 * same with false.
 */
package ui.dailyevents;

import android.app.Activity;
import android.content.Intent;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.DailyEvents.DailyEventsNews;
import com.alsavia.myinstitutor.Model.CA_Quest_Response;
import com.alsavia.myinstitutor.Model.Current_Afairs_Questions;
import com.alsavia.myinstitutor.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyQuestionCallback implements Callback<CA_Quest_Response> {

    public final DailyEventsCallbacks.ClickListener listener;

    public DailyQuestionCallback(DailyEventsCallbacks dailyEventsCallbacks, DailyEventsCallbacks.ClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<CA_Quest_Response> call, Response<CA_Quest_Response> response) {
        CA_Quest_Response ca_quest_response = response.body();
        if(ca_quest_response != null && ca_quest_response.isStatus()) {
            List<Current_Afairs_Questions> ca_quest_results = ca_quest_response.getCa_quest_results();
            DailyEventsNews news = (DailyEventsNews) listener;
            if (ca_quest_results != null) {
                DailyEventsQuestionAdapter adapter = news.newsAdapter;
                // The cast requires the deserialised list to be an ArrayList; another List type
                // throws ClassCastException.
                adapter.questions = (ArrayList<Current_Afairs_Questions>) ca_quest_results;
                adapter.notifyDataSetChanged();
            } else {
                news.finish();
                news.startActivity(new Intent(news, PageNotFound.class));
            }
        } else {
            Activity activity = (DailyEventsNews) listener;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance",true));
        }
    }
    @Override
    public void onFailure(Call<CA_Quest_Response> call, Throwable t) {
        // Reached only when the call could not complete, so the flag is false here, unlike the
        // true value set for a bad server status.
        Activity activity = (DailyEventsNews) listener;
        activity.finish();
        Intent intent = new Intent(activity, ConnectionFail.class).putExtra("isMaintenance",false);
        activity.startActivity(intent);
    }

}
