/*
 * Handles the reply to the related-answers request. Both callbacks cast the host to
 * RelatedAnswers, so the host must be that screen. A non-empty list is appended to the screen's
 * adapter. Otherwise the screen closes and PageNotFound or ConnectionFail opens in its place.
 */
package app.related;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.RelatedAnswers.RelatedAnswers;
import com.alsavia.myinstitutor.Model.Related_Response;
import com.alsavia.myinstitutor.PageNotFound;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills RelatedAnswers with the questions that share its answer; an empty list opens PageNotFound,
 * an unusable reply or no reply opens ConnectionFail.
 */
public class RelatedCallback implements Callback<Related_Response> {

    public final RelatedContract.Host host;

    public RelatedCallback(RelatedContract contract, RelatedContract.Host host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<Related_Response> call, Response<Related_Response> response) {
        RelatedAnswers screen = (RelatedAnswers) host;
        Related_Response body = response.body();
        // The progress bar is hidden before the branches, so every reply ends it, including the
        // replies that close the screen.
        screen.progressBar.setVisibility(View.GONE);
        // A null body or a false status passes isMaintenance true to ConnectionFail. A call that
        // never got a reply (onFailure) passes false.
        if (body == null || !body.isStatus()) {
            fail(screen, true);
        } else if (body.getRelated_results() == null || body.getRelated_results().isEmpty()) {
            screen.finish();
            screen.startActivity(new Intent(screen, PageNotFound.class));
        } else {
            // Rows are appended rather than replaced, so a later reply would add its rows after
            // the earlier ones; notifyDataSetChanged then redraws every row.
            screen.adapter.items.addAll(body.getRelated_results());
            screen.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<Related_Response> call, Throwable t) {
        fail((RelatedAnswers) host, false);
    }

    private static void fail(RelatedAnswers screen, boolean isMaintenance) {
        // The screen finishes before the fallback starts, so going back from the fallback does not
        // return to it.
        screen.finish();
        screen.startActivity(new Intent(screen, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }
}
