/*
 * Handles the current-affairs response for the questions screen by flattening every date's
 * questions into one list for CurrentAffairsAnswerAdapter. The listener must be a
 * CurentAffairs_Questions activity, since every branch casts it. Results replace the adapter's
 * data and trigger a refresh, while a missing result list finishes the screen and opens
 * PageNotFound. A null or unsuccessful body, or a network failure, finishes the screen and opens
 * ConnectionFail with isMaintenance true or false respectively.
 */
package ui.currentaffairs;

import android.app.Activity;
import android.content.Intent;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.CurrentAffairs.CurentAffairs_Questions;
import com.alsavia.myinstitutor.Model.Current_Afairs_Questions;
import com.alsavia.myinstitutor.Model.Current_Affairs_Response;
import com.alsavia.myinstitutor.Model.Current_Affairs_Result;
import com.alsavia.myinstitutor.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrentAffairsResponseCallback implements Callback<Current_Affairs_Response> {

    public final CurrentAffairsCallbacks.Listener listener;

    public CurrentAffairsResponseCallback(CurrentAffairsCallbacks currentAffairsCallbacks, CurrentAffairsCallbacks.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<Current_Affairs_Response> call, Response<Current_Affairs_Response> response) {
        final Current_Affairs_Response resp = response.body();
        // Built fresh for each response, so rows from an earlier response never mix with the new
        // ones.
        ArrayList<Current_Afairs_Questions> questions = new ArrayList<Current_Afairs_Questions>();
        if (resp != null && resp.isStatus()) {
            List<Current_Affairs_Result> results = resp.getCurrent_affairs_results();
            CurentAffairs_Questions questionsActivity = (CurentAffairs_Questions) listener;
            if (results != null) {
                CurrentAffairsAnswerAdapter adapter = questionsActivity.adapter;
                // The cast requires the result list to be an ArrayList; another List type throws
                // ClassCastException.
                adapter.results = (ArrayList<Current_Affairs_Result>) results;
                // The rows are the questions of every date in the range, in order.
                for (Current_Affairs_Result result : results) questions.addAll(result.getCurrent_afairs_questions());
                // Assigned before notifyDataSetChanged so that getItemCount sees the new size;
                // with two dates holding three and two questions, the adapter shows five rows.
                adapter.questions = questions;
                adapter.notifyDataSetChanged();
            } else {
                questionsActivity.finish();
                questionsActivity.startActivity(new Intent(questionsActivity, PageNotFound.class));
            }

        } else {
            Activity activity = (CurentAffairs_Questions) listener;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", true));
        }
    }

    @Override
    public void onFailure(Call<Current_Affairs_Response> call, Throwable t) {
        // Reached on a transport failure rather than a server status; isMaintenance is false here
        // versus true in onResponse, which separates the two cases.
        Activity activity = (CurentAffairs_Questions) listener;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", false));
    }


}
