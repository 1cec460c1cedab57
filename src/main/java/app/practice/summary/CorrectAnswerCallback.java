/*
 * Puts the correct-answer list from a Retrofit reply into the CorrectAnswer screen's adapter. The
 * view passed in is cast to CorrectAnswer, so it must be that activity. A status-true body with no
 * list closes the screen and opens PageNotFound. A missing body, a false status or a network
 * failure goes to showError instead: true for reply problems, false for transport failure.
 */
package app.practice.summary;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.Practice.CorrectAnswer;
import com.alsavia.myinstitutor.Model.CorrectAns_Response;
import com.alsavia.myinstitutor.Model.CorrectAns_Result;
import com.alsavia.myinstitutor.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CorrectAnswerCallback implements Callback<CorrectAns_Response> {
    public final CorrectAnswerContracts.AnswerView answerView;

    public CorrectAnswerCallback(CorrectAnswerContracts contracts, CorrectAnswerContracts.AnswerView answerView) {
        this.answerView = answerView;
    }

    @Override
    public void onResponse(Call<CorrectAns_Response> call, Response<CorrectAns_Response> response) {
        // body() is null when the HTTP code is not a success or the body did not parse, so that
        // case ends in the same error as a false status.
        CorrectAns_Response ansResponse = response.body();
        if (null != ansResponse) {
            if (ansResponse.isStatus()) {
                List<CorrectAns_Result> results = ansResponse.getWrongAns_results();
                CorrectAnswer answer = (CorrectAnswer) answerView;
                if (results != null) {
                    CorrectAnswerAdapter adapter = answer.answerPresenter;
                    // The cast needs the returned list to be an ArrayList at runtime; the
                    // adapter's results field is replaced, not merged.
                    adapter.results = (ArrayList<CorrectAns_Result>) results;
                    adapter.notifyDataSetChanged();
                } else {
                    // Nothing to show: leave this screen for the not-found page
                    answer.finish();
                    answer.startActivity(new Intent(answer, PageNotFound.class));
                }
                // The progress bar is hidden only on the status-true path, and even after finish()
                // has been called.
                answer.progressBar.setVisibility(View.GONE);
            } else
                ((CorrectAnswer) answerView).showError("Something wrong", true);
        } else {
            ((CorrectAnswer) answerView).showError("Something wrong", true);

        }

    }

    @Override
    public void onFailure(Call<CorrectAns_Response> call, Throwable t) {
        ((CorrectAnswer) answerView).showError("Something wrong", false);

    }
}
