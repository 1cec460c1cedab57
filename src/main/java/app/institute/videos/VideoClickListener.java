/*
 * Opens the video screen for one tapped row, passing that video's id, URL, heading, description
 * and thumbnail as intent extras.
 */
package app.institute.videos;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.Videos.Videos2;

public class VideoClickListener implements View.OnClickListener {
    public final VideosAdapter adapter;
    public final String videoUrl;
    public final String thumbnail;
    // values of the item this listener was created for
    private final int videoId;
    private final String heading;
    private final String description;

    public VideoClickListener(VideosAdapter adapter, String videoUrl, String thumbnail) {
        this.adapter = adapter;
        this.videoUrl = videoUrl;
        this.thumbnail = thumbnail;
        // These three values are copied from the adapter at construction, which happens in
        // onBindViewHolder right after the adapter sets them. Each listener therefore keeps its
        // own row's values even after later binds overwrite the adapter fields.
        this.videoId = adapter.videoId;
        this.heading = adapter.heading;
        this.description = adapter.description;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, Videos2.class);
        intent.putExtra("id"          , videoId);
        intent.putExtra("video_url"   , videoUrl);
        intent.putExtra("heading"     , heading);
        intent.putExtra("description" , description);
        intent.putExtra("thumbnail"   , thumbnail);
        adapter.context.startActivity(intent);
    }


}
