/*
 * Opens the Videos2 screen for one tapped search result, passing its heading, description and
 * video URL as intent extras. The adapter is held only for its context, which starts the activity.
 */
package app.search;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.Videos.Videos2;
import com.alsavia.myinstitutor.Model.Search_Result;

public class VideoClickListener implements View.OnClickListener {
    public final CapsuleResultAdapter adapter;
    public final Search_Result result;


    public VideoClickListener(CapsuleResultAdapter adapter, Search_Result result) {

        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View view) {

        //Intent to Play videos
        Intent intent = new Intent(adapter.context, Videos2.class);
        //sending heading and description to play video
        intent.putExtra("heading", result.getHeading());
        // The getters are called at tap time on the result captured at bind time.
        intent.putExtra("description", result.getDescription());
        //sending video url to play video
        intent.putExtra("video_url", result.getUrl());
        adapter.context.startActivity(intent);
    }
}
