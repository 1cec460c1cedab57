/*
 * Opens the Videos2 player for a tapped video row and copies the row's id, sub id, thumbnail, URL,
 * heading and description into intent extras.
 */
package app.home.list2;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.Videos.Videos2;
import com.alsavia.myinstitutor.Model.VideosResult;

public class VideoClickListener implements View.OnClickListener {
    public final VideosAdapter adapter;
    public final VideosResult result;

    public VideoClickListener(VideosAdapter adapter, VideosResult result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        // The values are first stored on adapter fields whose names differ from what they hold:
        // subFlag gets the thumbnail, subName the URL, subType the heading and subTitle the
        // description. Those fields keep the last tapped video after the screen starts.
        adapter.count = result.getId();
        adapter.subId = result.getSub_id();
        adapter.subFlag = result.getThumbnail();
        adapter.subName = result.getVideo_url();
        adapter.subType = result.getHeading();
        adapter.subTitle = result.getDescription();

        Intent intent = new Intent(adapter.context, Videos2.class);
        intent.putExtra("id", adapter.count);
        intent.putExtra("sub_id", adapter.subId);
        intent.putExtra("thumbnail", adapter.subFlag);
        intent.putExtra("video_url", adapter.subName);
        intent.putExtra("heading", adapter.subType);
        intent.putExtra("description", adapter.subTitle);
        adapter.context.startActivity(intent);
    }
}
