/*
 * Fetches current affairs for a date range and page through the API client, then pushes the
 * results into the host activity's pager adapter. The callback casts the host to the
 * CurrentAffairs activity, so any other host fails with ClassCastException once the response
 * arrives. When a successful response has results, they are sorted newest first, placed in the
 * adapter and refreshed. A successful response without results finishes the activity and opens
 * PageNotFound. An unsuccessful body or a transport failure finishes it and opens ConnectionFail,
 * with isMaintenance true or false respectively.
 */
package ui.currentaffairs;

import android.app.Activity;
import android.content.Intent;

import app.ApiClient;
import app.api.ApiService;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.CurrentAffairs.CurrentAffairs;
import com.alsavia.myinstitutor.Model.Current_Affairs_Response;
import com.alsavia.myinstitutor.Model.Current_Affairs_Result;
import com.alsavia.myinstitutor.PageNotFound;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrentAffairsLoader {

    /**
     * The request is queued asynchronously, so this returns before any data arrives and the
     * adapter keeps its old list until onResponse runs.
     */
    public void loadCurrentAffairs(CurrentAffairsHost host,String startDate, String endDate,int pageNumber){
        ApiClient.getClient().create(ApiService.class)
                .getCA_date("API_KEY_PLACEHOLDER", startDate, endDate, pageNumber)
                .enqueue(new Callback<Current_Affairs_Response>() {
                    @Override
                    public void onResponse(Call<Current_Affairs_Response> call, Response<Current_Affairs_Response> response) {
                        Current_Affairs_Response current_affairs_response = response.body();
                        // A null body, as Retrofit gives for a non-2xx reply, and a status flag of
                        // false both lead to the maintenance screen.
                        if (current_affairs_response != null && current_affairs_response.isStatus()) {
                            List<Current_Affairs_Result> results = current_affairs_response.getCurrent_affairs_results();
                            CurrentAffairs currentAffairs = (CurrentAffairs) host;
                            if (results != null) {
                                // Sorting in place before handing the list over puts the newest
                                // date on page 0 of the pager.
                                Collections.sort(results, new DateDescendingComparator(currentAffairs));
                                CurrentAffairsPagerAdapter pagerAdapter = currentAffairs.adapter;
                                pagerAdapter.results = results;
                                pagerAdapter.notifyDataSetChanged();
                            } else {
                                // Finishing the host takes it off the back stack, so pressing back
                                // from PageNotFound does not return to the empty screen.
                                currentAffairs.finish();
                                currentAffairs.startActivity(new Intent(currentAffairs, PageNotFound.class));
                            }
                        } else {
                            Activity activity = (CurrentAffairs) host;
                            activity.finish();
                            activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", true));
                        }
                    }

                    @Override
                    public void onFailure(Call<Current_Affairs_Response> call, Throwable t) {
                        // Reached when the call could not complete at all; the flag is false here
                        // and true for a bad server status in onResponse, which separates the two
                        // cases.
                        Activity activity = (CurrentAffairs) host;
                        activity.finish();
                        activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", false));
                    }
                });
    }
    /**
     * Marker type for the loader's caller; it declares nothing, but the callback requires the
     * implementer to be a CurrentAffairs activity.
     */
    public interface CurrentAffairsHost{

    }
}
