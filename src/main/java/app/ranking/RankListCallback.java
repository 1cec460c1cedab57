/*
 * Handles the rank list reply for the rank list screen. A body with a true status goes to that
 * screen's displayRank. A false status, a missing body or a failed call closes the screen and
 * opens a not-found page. The listener must be the rank list activity, because each branch casts
 * it; the first constructor argument is not kept.
 */
package app.ranking;

import android.content.Intent;

import com.alsavia.myinstitutor.Home.SideMenu.RankList.RankList;
import com.alsavia.myinstitutor.Model.RankListResponse;
import com.alsavia.myinstitutor.PageNotFound;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankListCallback implements Callback<RankListResponse> {

    public final RankListCallbacks.Listener listener;

    public RankListCallback(RankListCallbacks rankListCallbacks, RankListCallbacks.Listener listener) {
        this.listener = listener;

    }

    @Override
    public void onResponse(Call<RankListResponse> call, Response<RankListResponse> response) {
        // A null body leads to the same not-found page as a false status.
        RankListResponse rankListResponse = response.body();
        if (rankListResponse != null) {
            boolean isValid = rankListResponse.getStatus();
            if (isValid) {
                RankList progressBar = (RankList) listener;
                progressBar.displayRank(rankListResponse);

            } else {
                RankList rankList = (RankList) listener;
                rankList.finish();
                rankList.startActivity(new Intent(rankList, PageNotFound.class));
            }
        } else {
            RankList rankList = (RankList) listener;
            rankList.finish();
            rankList.startActivity(new Intent(rankList, PageNotFound.class));
        }

    }

    @Override
    public void onFailure(Call<RankListResponse> call, Throwable t) {
        RankList rankList = (RankList) listener;
        rankList.finish();
        // Network failures get the same not-found page as bad replies, with no extra to tell them
        // apart.
        rankList.startActivity(new Intent(rankList, PageNotFound.class));
    }
}
