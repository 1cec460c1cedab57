/*
 * Opens the Videos2 screen for one bookmarked video. It first copies the video's id, sub id,
 * thumbnail, URL, heading and description into the adapter's public fields, then builds the intent
 * extras from those fields. It adds the status captured when the row was bound as bmStatus.
 * Because the fields are shared, each tap overwrites the previous video's values.
 */
package app.bookmark.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.Videos.Videos2;
import com.alsavia.myinstitutor.Model.Bm_List_Result;

public class VideoClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final Bm_List_Result result;
    public final int status;

    public VideoClickListener(VideoAdapter ac, Bm_List_Result r, int s) {
        this.adapter = ac;
        this.result = r;
        this.status = s;
    }

    @Override
    public void onClick(View v) {
        adapter.videoId = result.getId();
        adapter.subId = result.getSub_id();
        adapter.thumbnail = result.getThumbnail();
        adapter.videoUrl = result.getVideo_url();
        adapter.heading = result.getHeading();
        adapter.description = result.getDescription();
        Intent intent = new Intent(adapter.context, Videos2.class);
        intent.putExtra("id", adapter.videoId);
        intent.putExtra("sub_id", adapter.subId);
        intent.putExtra("thumbnail", adapter.thumbnail);
        intent.putExtra("video_url", adapter.videoUrl);
        intent.putExtra("heading", adapter.heading);
        intent.putExtra("description", adapter.description);
        intent.putExtra("bmStatus", status);
        adapter.context.startActivity(intent);
    }
}
