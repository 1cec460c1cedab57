/*
 * Handles the rank list reply in the same way as RankListCallback. A body whose status is true
 * goes to the rank list screen's displayRank. Anything else, including a failed call, closes that
 * screen and opens a not-found page.
 */
package app.ranking;

import android.content.Intent;

import com.alsavia.myinstitutor.Home.SideMenu.RankList.RankList;
import com.alsavia.myinstitutor.Model.RankListResponse;
import com.alsavia.myinstitutor.PageNotFound;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankListCallbackAlt implements Callback<RankListResponse> {

    public final RankListCallbacks.Listener listener;

    public RankListCallbackAlt(RankListCallbacks rankListCallback, RankListCallbacks.Listener listener) {
        this.listener = listener;

    }

    @Override
    public void onResponse(Call<RankListResponse> call, Response<RankListResponse> response) {
        // A null body leads to the not-found page, as a false status does.
        RankListResponse rankListResponse = response.body();
        if (rankListResponse != null) {
            boolean isValid = rankListResponse.getStatus();
            if (isValid) {
                // The cast throws ClassCastException if the listener passed in is not the rank
                // list activity.
                RankList rankList  = (RankList) listener;
                rankList.displayRank(rankListResponse);
            } else {
                RankList rankList  = (RankList) listener;
                rankList.finish();
                rankList.startActivity(new Intent(rankList, PageNotFound.class));
            }
        } else {
            RankList rankList  = (RankList) listener;
            rankList.finish();
            rankList.startActivity(new Intent(rankList, PageNotFound.class));
        }


    }

    @Override
    public void onFailure(Call<RankListResponse> call, Throwable t) {
        RankList rankList = (RankList) listener;
        // finish only marks the activity to close, so it can still serve as the context for
        // starting the next screen.
        rankList.finish();
        rankList.startActivity(new Intent(rankList, PageNotFound.class));
    }
}
