/*
 * Receives the Retrofit response for the trolls list. On a true status it puts the returned list
 * into the TrollsView's adapter and hides the loading layout. If the list is missing, it opens a
 * not-found screen instead. A false status, an empty body or a network failure closes the screen
 * and opens the connection-failure screen, with a flag that tells a bad reply apart from no reply.
 */
package app.trolls;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.Trolls.TrollsView;
import com.alsavia.myinstitutor.Model.TrollsResponse;
import com.alsavia.myinstitutor.Model.TrollsResult;
import com.alsavia.myinstitutor.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrollsCallback implements Callback<TrollsResponse> {
    /**
     * Must actually be a TrollsView activity, because every path casts it to that type.
     */
    public final TrollsCallbacks.TrollsLoadListener listener;

    public TrollsCallback(TrollsCallbacks trollsCallbacks, TrollsCallbacks.TrollsLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<TrollsResponse> call, Response<TrollsResponse> response) {

        TrollsResponse trolls = response.body();
        // A null body, as with an HTTP error, is handled like a false status below.
        if (trolls != null && trolls.isStatus()) {
            List<TrollsResult> resultList = trolls.getTrollsResults();
            // The cast is needed to reach the activity's adapter and loading-layout fields.
            TrollsView view = (TrollsView) listener;
            if (resultList != null) {
                TrollsViewAdapter adapter = view.trollsAdapter;
                // The adapter takes the response list object itself, cast to ArrayList, so the
                // list must be an ArrayList instance or the cast throws ClassCastException.
                adapter.trolls = (ArrayList<TrollsResult>) resultList;
                adapter.notifyDataSetChanged();
            } else {
                view.finish();
                view.startActivity(new Intent(view, PageNotFound.class));
            }
            // Runs on both inner branches: after the list update, and also after finishing toward
            // the not-found screen.
            view.fetchDataLayout.setVisibility(View.GONE);
        }
        else {
            Activity activity = (TrollsView) listener;
            activity.finish();
            // isMaintenance is true here, for a reply that arrived but was unusable, and false in
            // onFailure, for a call that got no reply.
            activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", true));
        }

    }

    @Override
    public void onFailure(Call<TrollsResponse> call, Throwable throwable) {
        Activity activity = (TrollsView) listener;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", false));
    }
}
