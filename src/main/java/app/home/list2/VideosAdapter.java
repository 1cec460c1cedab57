/*
 * Binds VideosResult items into videos_item rows. Each row shows a Picasso-loaded thumbnail, an
 * HTML-rendered heading and description, and a bookmark icon picked from the item's bookmark
 * status. Every bind attaches three listeners, for the bookmark button, the whole row and the more
 * button, and each is given this adapter so it can reach its context and public fields.
 * VideosCallback swaps in a new list and calls notifyDataSetChanged. refreshItem lets a caller
 * redraw a single row after changing that row's data.
 */
package app.home.list2;

import util.ViewHelper;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ui.BookmarkPresenter;

import com.alsavia.myinstitutor.Model.VideosResult;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VideosAdapter extends RecyclerView.Adapter{
    /**
     * Replaced in full by VideosCallback when a successful response arrives, followed by
     * notifyDataSetChanged.
     */
    public ArrayList<VideosResult> videos;
    public Context context;
    /**
     * A single presenter is created with the adapter and is reachable by every row through this
     * field.
     */
    public BookmarkPresenter model = new BookmarkPresenter();
    public String subTitle;
    public int subId;
    public String subFlag;
    public String subType;
    public String subName;
    public int count;

    public class VideosViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView title, description;
        public ImageButton bookmarkButton, moreButton;

        public VideosViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.videos_img);
            title = itemView.findViewById(R.id.videos_text1);
            description = itemView.findViewById(R.id.videos_text2);
            bookmarkButton = itemView.findViewById(R.id.videos_icon);
            moreButton = itemView.findViewById(R.id.more);
        }
    }

    public VideosAdapter(ArrayList<VideosResult> videos, Context context) {
       this.videos = videos;
       this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewHelper.inflate(parent, R.layout.videos_item, parent,false);
        return new VideosViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideosViewHolder videosItems = (VideosViewHolder) holder;

        final VideosResult video = videos.get(position);
        final int id = video.getId();
        // The user id is read again from private preferences on every bind. It is 0 when no
        // user_id has been stored.
        SharedPreferences sharedPreferences = context.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        final int userId = sharedPreferences.getInt("user_id", 0);

        // The bookmark listener gets the user id, the video id, the item itself and the position
        // at bind time.
        videosItems.bookmarkButton.setOnClickListener(
                new BookmarkClickListener(this, userId, id, video, position)
        );

        // bookmarked / not bookmarked icon
        if (video.getBookmark_status() == 1) {
            videosItems.bookmarkButton.setImageResource(2131230881);
        } else {
            // Every status other than 1 lands here. Setting the icon in both branches resets a
            // recycled button instead of leaving the previous row's icon.
            videosItems.bookmarkButton.setImageResource(2131230883);
        }
        
        Picasso imageLoader = Picasso.get();
        // The item's thumbnail name is appended to the fixed videos path to form the full image
        // URL. No load callback is used.
        imageLoader.load(ViewHelper.newBuilder("https://media.example/my/uploads/videos/").append(video.getThumbnail())
                .toString()).into(videosItems.thumbnail, null);

        // 63 = Html.FROM_HTML_MODE_COMPACT
        int SDK_INT = Build.VERSION.SDK_INT;
        // The flags overload of fromHtml exists only from API 24, so older devices use the
        // one-argument form.
        if (SDK_INT >= 24) {
            videosItems.title.setText(Html.fromHtml(videos.get(position).getHeading(), 63));
        } else {
            videosItems.title.setText(Html.fromHtml(videos.get(position).getHeading()));
        }
        if (SDK_INT >= 24) {
            videosItems.description.setText(Html.fromHtml(videos.get(position).getDescription(), 63));
        } else {
            videosItems.description.setText(Html.fromHtml(videos.get(position).getDescription()));
        }

        // Built per bind with the current item, so a reused row view opens the video it currently
        // shows.
        videosItems.itemView.setOnClickListener(
                new VideoClickListener(this, video)
        );

        // Gets the row's own more button as the anchor, so the popup appears next to the button
        // that was tapped.
        videosItems.moreButton.setOnClickListener(
                new VideoMoreClickListener(this, video, videosItems.moreButton)
        );
    }

    /** Redraws one row, e.g. after its bookmark flag changed. */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

}
