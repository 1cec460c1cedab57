/*
 * Fetches a student's performance report for a user, course and plan through an asynchronous
 * Retrofit call, then routes the host screen by the outcome. On a successful body with results, it
 * stores the parent-wise list and overall result on the screen, hides its progress bar and swaps
 * in a SummaryFragment carrying both. A missing results object closes the screen and opens a
 * not-found page. A null body, false status or call failure closes it and opens the
 * connection-failure page, flagged as maintenance only in the first two cases.
 */
package performance.result;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.SideMenu.Performance.Performance_2;
import com.alsavia.myinstitutor.Model.Performance_ParentWise;
import com.alsavia.myinstitutor.Model.Performance_Response;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

import app.ApiClient;
import app.api.ApiService;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import performance.result.summary.SummaryFragment;

public class PerformanceLoader {
    public interface PerformanceScreen{

    }
    /**
     * Every branch casts performanceScreen to Performance_2, so callers must pass that activity;
     * the empty interface only types the parameter.
     */
    public void loadPerformance(PerformanceScreen performanceScreen, int userId, int courseId, int planId){
        ApiClient.getClient().create(ApiService.class)
                .goPerformance("YOUR_API_KEY",userId,courseId,planId)
                .enqueue(new Callback<Performance_Response>() {
                    @Override
                    public void onResponse(Call<Performance_Response> call, Response<Performance_Response> response) {
                        // body() is null for unsuccessful HTTP responses, so those fall into the
                        // maintenance branch below.
                        Performance_Response performanceResponse = response.body();
                        if (performanceResponse!=null && performanceResponse.isStatus()){
                            if (performanceResponse.getPerformance_results()!=null){
                                ((Performance_2) performanceScreen).parentWiseList = (ArrayList<Performance_ParentWise>) performanceResponse.getPerformance_parentWises();
                                ((Performance_2) performanceScreen).result = performanceResponse.getPerformance_results();

                                ((Performance_2) performanceScreen).progressBar.setVisibility(View.GONE);
                                Fragment fragment = new SummaryFragment();
                                Bundle bundle = new Bundle();
                                // These keys must match the ones SummaryFragment reads in
                                // onCreate, or the fragment gets an empty list and no result.
                                bundle.putParcelableArrayList("performance",((Performance_2) performanceScreen).parentWiseList);
                                bundle.putSerializable("result",((Performance_2) performanceScreen).result);
                                fragment.setArguments(bundle);
                                FragmentManager fm=((Performance_2) performanceScreen).getFragmentManager();
                                FragmentTransaction fragmentTransaction=fm.beginTransaction();
                                fragmentTransaction.replace(R.id.frameLayout,fragment);
                                // The callback arrives after the request completes, so the
                                // activity may already be destroyed; commitAllowingStateLoss also
                                // lets the commit run after the activity has saved its state.
                                if (!((Performance_2) performanceScreen).isDestroyed())fragmentTransaction.commitAllowingStateLoss();
                            }else {
                                ((Performance_2) performanceScreen).finish();
                                ((Performance_2) performanceScreen).startActivity(new Intent(((Performance_2) performanceScreen), PageNotFound.class));
                            }
                        }else {
                            // Empty body or false status is shown as maintenance
                            ((Performance_2) performanceScreen).finish();
                            ((Performance_2) performanceScreen).startActivity(new Intent(((Performance_2) performanceScreen), ConnectionFail.class).putExtra("isMaintenance",true));
                        }
                    }

                    // Reached when no HTTP response arrived at all, so isMaintenance is false to
                    // tell it apart from the server-reported case.
                    @Override
                    public void onFailure(Call<Performance_Response> call, Throwable t) {
                        ((Performance_2) performanceScreen).finish();
                        ((Performance_2) performanceScreen).startActivity(new Intent(((Performance_2) performanceScreen), ConnectionFail.class).putExtra("isMaintenance",false));

                    }
                });
    }
}
