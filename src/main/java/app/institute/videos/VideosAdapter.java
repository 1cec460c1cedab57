/*
 * Lists institute videos, each row showing a remote thumbnail, a heading and a description. While
 * binding a row, the adapter stores that video's id, heading and description in its own fields. It
 * then builds a VideoClickListener, which copies those fields at once along with the URL and
 * thumbnail passed to it as arguments. A tap then opens the video screen with those values.
 */
package app.institute.videos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.InstituteVideos;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VideosAdapter extends RecyclerView.Adapter {

    public ArrayList<InstituteVideos> videos;
    public Context context;

    public VideosAdapter(ArrayList<InstituteVideos> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.insti_class_item, parent, false);
        return new VideoViewHolder(view);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnailView;
        public TextView nameView,timeView;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            timeView = itemView.findViewById(R.id.time);
            thumbnailView = itemView.findViewById(R.id.image);

        }
    }

    /**
     * Scratch values for the row being bound. They only hold meaning between their assignment in
     * onBindViewHolder and the listener constructor that reads them.
     */
    public int videoId;
    public String heading,description;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        VideoViewHolder VH = (VideoViewHolder) holder;

        InstituteVideos video = videos.get(i);

        // Picasso fetches the thumbnail asynchronously from the uploads path plus the stored file
        // name. With a null callback, success or failure of the load is not reported.
        Picasso
                .get()
                .load("https://content.example/uploads/videos/" + video.getThumbnail())
                .into(VH.thumbnailView,null);

        // The time view shows the heading, and the name view shows the description.
        VH.timeView.setText(video.getHeading());
        VH.nameView.setText(video.getDescription());

        // These fields must be set before the listener below is created, because its constructor
        // reads them from this adapter.
        videoId     = video.getId();
        String videoUrl = video.getVideo_url();
        heading     = video.getHeading();
        description = video.getDescription();
        String thumbnail = video.getThumbnail();

        VH.itemView.setOnClickListener(new VideoClickListener(this,videoUrl,thumbnail));

    }


    @Override
    public int getItemCount() {
        return videos.size();
    }
}
