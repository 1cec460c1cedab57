/*
 * Handles the unanswered-questions response for the UnAnswered screen, which must be the
 * UnAnsweredView passed in because the success path casts it.
 */
package app.practice.summary;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.Practice.UnAnswered;
import com.alsavia.myinstitutor.Model.UnAnswered_Response;
import com.alsavia.myinstitutor.Model.UnAnswered_Result;
import com.alsavia.myinstitutor.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the unanswered-questions list; a list-less success opens PageNotFound, any other outcome
 * the connection-fail screen.
 */
public class UnAnsweredResponseCallback implements Callback<UnAnswered_Response> {
    public final SummaryHost.UnAnsweredView view;

    public UnAnsweredResponseCallback(SummaryHost host, SummaryHost.UnAnsweredView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<UnAnswered_Response> call, Response<UnAnswered_Response> response) {
        UnAnswered_Response body = response.body();
        // Both failure paths call showConnectionFail with the same message; isMaintenance is true
        // for a missing or false-status body and false for a transport failure.
        if (body != null && body.isStatus()) {
            UnAnswered activity = (UnAnswered) view;
            List<UnAnswered_Result> results = body.getUnAnswered_results();
            if (results != null) {
                // The results are copied into a new ArrayList before they replace the adapter's
                // items, so the adapter holds a list separate from the response.
                activity.adapter.items = new ArrayList<>(results);
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.finish();
                activity.startActivity(new Intent(activity, PageNotFound.class));
            }
            // The progress bar is hidden on both success branches, including after finish() when
            // no list came back.
            activity.progressBar.setVisibility(View.GONE);
        } else {
            view.showConnectionFail("Something wrong", true);
        }
    }

    @Override
    public void onFailure(Call<UnAnswered_Response> call, Throwable t) {
        view.showConnectionFail("Something wrong", false);
    }
}
