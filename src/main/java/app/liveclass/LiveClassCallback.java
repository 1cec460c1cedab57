/*
 * Handles the live-class API answer for LiveClassActivity. A body with a true status and a
 * non-null list replaces the adapter's list and refreshes it. A null list opens PageNotFound. A
 * false status or a null body opens ConnectionFail flagged as maintenance, and a network failure
 * opens it flagged otherwise. Every error path finishes the list screen before starting the next
 * one.
 */
package app.liveclass;

import android.content.Intent;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Model.LiveClassResponse;
import com.alsavia.myinstitutor.Model.LiveClassResult;
import com.alsavia.myinstitutor.PageNotFound;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveClassCallback implements Callback<LiveClassResponse> {

    /**
     * Every method casts this to LiveClassActivity to reach its adapter and to start activities,
     * so it must be that class.
     */
    public final LiveClassContract.LiveClassView activity;

    public LiveClassCallback(LiveClassContract contract, LiveClassContract.LiveClassView activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Call<LiveClassResponse> call, Response<LiveClassResponse> response) {
        // A null body, for example on an HTTP error status, is treated as a false status.
        if (response.body() != null){
            LiveClassResponse r = response.body();
            if (r.isStatus()) {
                List<LiveClassResult> liveClassResults = r.getLiveClassResults();
                if (liveClassResults != null) {
                    ((LiveClassActivity)activity).adapter.classes = liveClassResults;
                    ((LiveClassActivity)activity).adapter.notifyDataSetChanged();
                } else {
                    ((LiveClassActivity)activity).finish();
                    Intent intent = new Intent(((LiveClassActivity)activity), PageNotFound.class);
                    ((LiveClassActivity)activity).startActivity(intent);
                }
            } else {
                LiveClassActivity fgActivity = ((LiveClassActivity)activity);
                fgActivity.finish();
                Intent intent = new Intent(fgActivity, ConnectionFail.class).putExtra("isMaintenance", true);
                fgActivity.startActivity(intent);
            }
        } else {
            LiveClassActivity fgActivity = ((LiveClassActivity)activity);
            fgActivity.finish();
            Intent intent = new Intent(fgActivity, ConnectionFail.class).putExtra("isMaintenance", true);
            fgActivity.startActivity(intent);
        }
    }

    @Override
    public void onFailure(Call<LiveClassResponse> call, Throwable t) {
        LiveClassActivity fgActivity = ((LiveClassActivity)activity);
        fgActivity.finish();
        // False here separates a request that got no answer from a server answer that reported
        // failure.
        Intent intent = new Intent(fgActivity, ConnectionFail.class).putExtra("isMaintenance", false);
        fgActivity.startActivity(intent);
    }
}
