/*
 * Applies a DALMERIX list response to the hosting screen: a successful body appends its results to
 * the screen's adapter, and any other outcome closes the screen and opens an error screen. Success
 * means a non-null body whose status is true; a null body, a false status or a transport failure
 * each finish the activity before starting the next one.
 */
package app.dalmerix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.DALMERIX.DALMERIX_4;
import com.alsavia.myinstitutor.Model.DALMERIXResponse;
import com.alsavia.myinstitutor.Model.DALMERIXResult;
import com.alsavia.myinstitutor.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the DALMERIX list response and assumes the listener is the DALMERIX_4 activity; any other
 * listener makes the cast throw.
 */
public class DalmerixResponseCallback implements Callback<DALMERIXResponse> {
    /**
     * Stored as the marker type and cast back to DALMERIX_4 in every callback path.
     */
    public final DalmerixListenerHolder.DalmerixListener listener;

    public DalmerixResponseCallback(@NonNull DalmerixListenerHolder listenerHolder,
                                 @NonNull DalmerixListenerHolder.DalmerixListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(@NonNull Call<DALMERIXResponse> call, @NonNull Response<DALMERIXResponse> response) {
        DALMERIXResponse responseData = response.body();
        if (responseData != null && responseData.getStatus()) {
            List<DALMERIXResult> dalmerixResults = responseData.getDalmerixResults();
            // The listener is the hosting DALMERIX screen
            DALMERIX_4 activity = (DALMERIX_4) listener;
            // Results are appended, not replaced, so repeated responses accumulate. A null list
            // with an empty adapter replaces the screen with PageNotFound; with rows already
            // present it changes nothing.
            if (dalmerixResults != null) {
                dalmerixResults.size();
                DalmerixAdapter adapter = activity.adapter;
                adapter.items.addAll((ArrayList<DALMERIXResult>) dalmerixResults);
                adapter.notifyDataSetChanged();
            } else if (activity.adapter.getItemCount() == 0) {
                activity.finish();
                activity.startActivity(new Intent(activity, PageNotFound.class));
            }
            // Hidden for both the appended and the null-list outcomes.
            activity.progressBar.setVisibility(View.GONE);
        } else {
            // A null body or false status is reported with isMaintenance true, whereas onFailure
            // passes false.
            Activity activity = (DALMERIX_4) listener;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", true));
        }
    }

    @Override
    public void onFailure(@NonNull Call<DALMERIXResponse> call, @NonNull Throwable t) {
        Activity activity = (DALMERIX_4) listener;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", false));
    }
}
