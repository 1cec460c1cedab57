/*
 * Applies the wrong-answers reply to the screen behind the view, which it casts to the
 * WrongAnswers activity. A parsed list replaces the activity adapter's items, a missing list
 * closes the screen and opens PageNotFound, and a null body or false status calls
 * openConnectionFail with true.
 */
package app.practice.summary;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.Practice.WrongAnswers;
import com.alsavia.myinstitutor.Model.WrongAns_Response;
import com.alsavia.myinstitutor.Model.WrongAns_Result;
import com.alsavia.myinstitutor.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WrongAnswersCallback implements Callback<WrongAns_Response> {
    public final WrongAnswersContract.WrongAnswersView view;

    public WrongAnswersCallback(WrongAnswersContract contract, WrongAnswersContract.WrongAnswersView view) {
        this.view=view;
    }

    @Override
    public void onResponse(Call<WrongAns_Response> call, Response<WrongAns_Response> response) {
        WrongAns_Response questionresponse = response.body();

        if (questionresponse != null) {
            if (questionresponse.isStatus()) {
                List<WrongAns_Result> ansResults = questionresponse.getWrongAns_results();
                WrongAnswers activity = (WrongAnswers) view;
                if (ansResults != null) {
                    WrongAnswersAdapter adapter = activity.adapter;
                    // The cast needs the parsed list to be an ArrayList; notifyDataSetChanged then
                    // redraws the visible rows from it.
                    adapter.items = (ArrayList<WrongAns_Result>) ansResults;
                    adapter.notifyDataSetChanged();
                } else {
                    // finish only schedules the close, so startActivity from the same activity
                    // still runs.
                    activity.finish();
                    activity.startActivity(new Intent(activity, PageNotFound.class));
                }
                // The progress bar is hidden on both list outcomes but not on the error paths.
                activity.progressBar.setVisibility(View.GONE);
            } else {
                ((WrongAnswers) view).openConnectionFail("Something wrong", true);

            }

        } else {
            ((WrongAnswers) view).openConnectionFail("Something wrong", true);
        }
    }

    /**
     * A network failure passes false to openConnectionFail, unlike the rejected-reply paths.
     */
    @Override
    public void onFailure(Call<WrongAns_Response> call, Throwable t) {
        ((WrongAnswers) view).openConnectionFail("Something wrong", false);
    }
}
