/*
 * Handles the Retrofit result of a video list request for the Videos screen, which is the listener
 * it is given and casts to. On a true status it installs the returned list in the screen's adapter
 * and hides the progress bar. If that list is null, it instead closes the screen and opens
 * PageNotFound. A false status closes the screen and opens ConnectionFail marked as maintenance.
 * An empty body or a network failure does the same with the maintenance flag false.
 */
package app.home.list2;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.Videos.Videos;
import com.alsavia.myinstitutor.Model.VideosResponse;
import com.alsavia.myinstitutor.Model.VideosResult;
import com.alsavia.myinstitutor.PageNotFound;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideosCallback implements Callback<VideosResponse> {
    public final VideosContract.VideosListener listener;

    public VideosCallback(VideosContract contract, VideosContract.VideosListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<VideosResponse> call, Response<VideosResponse> response) {
        // A response without a body is handled as a connection failure.
        VideosResponse body = response.body();
        if (body == null) {
            // Passing the HTTP code on as the Throwable message sends an empty body down the same
            // route as a network error. The return keeps the status check from reading a null
            // body.
            onFailure(call, new Throwable("HTTP " + response.code()));
            return;
        }
        Boolean status = body.getStatus();
        if (status) {
            VideosContract.VideosListener listener = this.listener;
            List<VideosResult> videosResult = body.getVideosResults();
            Videos videos = (Videos) listener;
            if (videosResult != null) {
                // The cast requires the parsed list to be an ArrayList. notifyDataSetChanged then
                // redraws every row from the new list.
                videos.adapter.videos = (ArrayList<VideosResult>) videosResult;
                videos.adapter.notifyDataSetChanged();
            } else {
                // The screen is finished before PageNotFound starts, so pressing back does not
                // return to an empty Videos screen.
                videos.finish();
                Intent intent = new Intent(videos, PageNotFound.class);
                videos.startActivity(intent);
            }
            // The progress bar is hidden in both the filled-list and null-list cases.
            videos.progressBar.setVisibility(View.GONE);
        } else {
            Videos videos = (Videos) listener;
            // Finished before the maintenance screen opens, so back navigation skips the failed
            // Videos screen.
            videos.finish();
            Intent intent = new Intent(videos, ConnectionFail.class)
                    .putExtra("isMaintenance", true);
            videos.startActivity(intent);
        }
    }

    @Override
    public void onFailure(Call<VideosResponse> call, Throwable t) {
        String message = t.getMessage();
        Videos videos = (Videos) listener;
        // Reached on network errors and, through onResponse, on empty bodies. Both cases finish
        // Videos and show ConnectionFail with isMaintenance false.
        videos.finish();
        Intent intent = new Intent(videos, ConnectionFail.class)
                .putExtra("isMaintenance", false);
        videos.startActivity(intent);
    }
}
