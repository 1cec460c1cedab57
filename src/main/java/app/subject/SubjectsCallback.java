/*
 * Handles the reply to a subject list request and updates the ExploreList screen that asked for
 * it. A true status with a list puts that list into the screen's SubjectAdapter and hides its
 * progress bar. A true status with no list closes the screen and opens PageNotFound. A missing
 * body or a false status opens ConnectionFail with isMaintenance set to true, while a network
 * failure passes false.
 */
package app.subject;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Explore.ExploreList;
import com.alsavia.myinstitutor.Model.SubjectsResponse;
import com.alsavia.myinstitutor.Model.SubjectsResult;
import com.alsavia.myinstitutor.PageNotFound;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectsCallback implements Callback<SubjectsResponse>{

    public final SubjectsHost.SubjectsListener listener;

    public SubjectsCallback(SubjectsHost host, SubjectsHost.SubjectsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<SubjectsResponse> call, Response<SubjectsResponse> response) {

        final SubjectsResponse subjects = response.body();

        if (subjects != null && subjects.getStatus()) {

            List<SubjectsResult> subjectsResults = subjects.getSubjectsResults();
            // The listener must be an ExploreList, and any other SubjectsListener fails this cast.
            ExploreList exploreList = (ExploreList) listener;

            if (subjectsResults != null) {
                SubjectAdapter adapter = exploreList.adapter;
                // Replacing the list and then calling notifyDataSetChanged makes the RecyclerView
                // rebind every row.
                adapter.subjects = subjectsResults;
                adapter.notifyDataSetChanged();
            } else {
                // finish() only marks the screen to close, so starting PageNotFound from it
                // afterwards still works.
                exploreList.finish();
                exploreList.startActivity(new Intent(exploreList, PageNotFound.class));
            }

            exploreList.progressBar.setVisibility(View.GONE);
        }

        else {

            Activity activity = (ExploreList) listener;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", true));
        }
    }

    @Override
    public void onFailure(Call<SubjectsResponse> call, Throwable throwable) {

        Activity activity = (ExploreList) listener;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", false));
        throwable.getMessage();
    }
}
