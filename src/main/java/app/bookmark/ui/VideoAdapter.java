/*
 * Binds bookmarked videos to rows with a thumbnail, an HTML heading and description, a
 * remove-bookmark button and a more-options button. Each bind reads the user id from shared
 * preferences and hands it, with the item's id and status, to the row's listeners.
 * VideoClickListener fills the public scratch fields on each tap, so they hold the most recently
 * opened video, not per-row state.
 */
package app.bookmark.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.ViewHelper;

import com.alsavia.myinstitutor.Model.Bm_List_Result;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Shared by every row's RemoveVideoBookmarkListener to send the request after a row is
     * removed.
     */
    public BookmarkRepository dialogHelper = new BookmarkRepository();
    public ArrayList<Bm_List_Result> items;
    /**
     * These fields hold the last tapped video's values, written by VideoClickListener before it
     * builds its intent.
     */
    public String description;
    public String heading;
    public String thumbnail;
    public int videoId;
    public String videoUrl;
    public int subId;

    public VideoAdapter(ArrayList<Bm_List_Result> it, Context ctx) {
        this.items = it;
        this.context = ctx;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int pos) {
        VideoViewHolder holder = (VideoViewHolder) holder1;
        Bm_List_Result item = items.get(pos);
        int id = item.getId();
        int status = item.getStatus();
        holder.bookmarkButton.setImageResource(2131230881);
        // The preferences file is opened on every bind; a missing user_id yields 0, which then
        // reaches the remove listener as the user id.
        SharedPreferences sp = context.getSharedPreferences("user_and_institute_id", 0);
        int userId = sp.getInt("user_id", 0);
        sp.getInt("institute_id", 0);
        Log.d("TAG", "onBindViewHolder: videosAdapter: " + userId);
        // The thumbnail URL is the videos uploads base URL with the item's file name appended, so
        // "v1.jpg" becomes ".../uploads/videos/v1.jpg".
        Picasso.get().load(ViewHelper.newBuilder("https://portal.example/site/uploads/videos/").append(item.getFile_name()).toString()).into(holder.videoImage, null);
        Log.e("TAG", "onBindViewHolder: thumbnail: " + item.getFile_name());
        // API 24 and above use the fromHtml overload that takes flags, while older releases only
        // offer the single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            holder.headingText.setText(Html.fromHtml(items.get(pos).getHeading(), 63));
        } else {
            holder.headingText.setText(Html.fromHtml(items.get(pos).getHeading()));
        }
        if (Build.VERSION.SDK_INT >= 24) {
            holder.descriptionText.setText(Html.fromHtml(items.get(pos).getDescription(), 63));
        } else {
            holder.descriptionText.setText(Html.fromHtml(items.get(pos).getDescription()));
        }
        holder.itemView.setOnClickListener(new VideoClickListener(this, item, status));
        // The item's status goes in as the listener's type argument. The position is fixed at bind
        // time, so the listener finds the row again by id before removing it.
        holder.bookmarkButton.setOnClickListener(new RemoveVideoBookmarkListener(this, status, userId, id, pos));
        holder.moreButton.setOnClickListener(new QuestionMenuListener(this, item, holder.moreButton));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewHelper.inflate(parent, R.layout.videos_item, parent, false);
        return new VideoViewHolder(view);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageButton bookmarkButton;
        public TextView descriptionText;
        public TextView headingText;
        public ImageButton moreButton;
        public ImageView videoImage;

        public VideoViewHolder(View v) {
            super(v);
            videoImage = (ImageView) v.findViewById(R.id.videos_img);
            headingText = (TextView) v.findViewById(R.id.videos_text1);
            descriptionText = (TextView) v.findViewById(R.id.videos_text2);
            bookmarkButton = (ImageButton) v.findViewById(R.id.videos_icon);
            moreButton = (ImageButton) v.findViewById(R.id.more);
        }
    }
}
