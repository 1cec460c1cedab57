/*
 * Loads one page of capsules from the API and applies the result directly to the calling Capsule_3
 * screen, because the callback interface declares no methods. A page that arrives is appended to
 * the screen's adapter list, a short page marks everything as loaded, and the progress bar and
 * loading flag are reset. A missing list on the very first load sends the user to a not-found
 * screen. A false status, a missing body or a failed call closes the screen and opens the
 * connection failure screen.
 */
package app.home.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.Capsule.Capsule_3;
import com.alsavia.myinstitutor.Model.CapsuleResponse;
import com.alsavia.myinstitutor.Model.CapsuleResult;
import com.alsavia.myinstitutor.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import app.ApiClient;
import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CapsuleFetcher {

    // Implemented by Capsule_3, which receives the loaded capsules
    public interface CapsuleCallback {

    }

    public void fetchCapsules(final CapsuleCallback cCallback, int course,
                              int subject, int courses_type, int page_num, int group_type) {

        ApiClient.getClient().create(ApiService.class).getCapsuleData("YOUR_API_KEY", course,
                subject, courses_type, page_num, group_type).enqueue(new Callback<CapsuleResponse>() {
            @Override
            public void onResponse(Call<CapsuleResponse> call, Response<CapsuleResponse> response) {
                CapsuleResponse cResponse = response.body();
                if (cResponse != null) {
                    if (cResponse.getStatus()) {
                        List<CapsuleResult> capsuleResults = cResponse.getCapsuleResults();
                        // The caller must be a Capsule_3, or this cast throws a
                        // ClassCastException.
                        Capsule_3 capsule = (Capsule_3) cCallback;
                        if (capsuleResults != null) {
                            // A page shorter than 20 items is the last one
                            if (capsuleResults.size() < 20) {
                                capsule.allLoaded = true;
                            }
                            CapsuleAdapter capsuleAdapter = capsule.adapter;
                            // The response list has to be an ArrayList, or this cast throws.
                            ArrayList<CapsuleResult> list = (ArrayList<CapsuleResult>) capsuleResults;
                            capsuleAdapter.capsules.addAll(list);
                            capsuleAdapter.notifyDataSetChanged();
                        } else if (capsule.adapter.getItemCount() == 0) {
                            capsule.finish();
                            capsule.startActivity(new Intent(capsule, PageNotFound.class));
                        } else {
                            capsule.allLoaded = true;
                        }
                        // Runs for all three outcomes of a status-true reply, so the progress bar
                        // hides and the loading flag clears in each case.
                        capsule.progressBar.setVisibility(View.GONE);
                        capsule.loading = false;
                    } else {
                        // isMaintenance is true only here, where the server answered with a false
                        // status; a missing body and a failed call both pass false.
                        Activity activity = (Capsule_3) cCallback;
                        activity.finish();
                        activity.startActivity(new Intent(activity, ConnectionFail.class)
                                .putExtra("isMaintenance", true));
                    }
                } else {
                    Activity activity = (Capsule_3) cCallback;
                    activity.finish();
                    activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", false));
                }
            }

            @Override
            public void onFailure(Call<CapsuleResponse> call, Throwable t) {
                Activity activity = (Capsule_3) cCallback;
                activity.finish();
                activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", false));
            }
        });
    }
}
