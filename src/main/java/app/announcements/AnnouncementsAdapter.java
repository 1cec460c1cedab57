/*
 * Lists announcements in a RecyclerView, one row per HomeNews with image, title and description.
 * onCreateViewHolder inflates announcements_item and looks up its views once. onBindViewHolder
 * fills them for a position and attaches an AnnouncementClickListener. That listener stores the
 * tapped row in the selected* fields and starts the news screen.
 */
package app.announcements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.HomeNews;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AnnouncementsAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The selected* fields are filled by AnnouncementClickListener on each tap and keep the values
     * of the last tapped row.
     */
    public String selectedTitle;
    public int selectedId;
    public String selectedDescription;
    public String selectedImage;
    public String selectedAuthor;
    public ArrayList<HomeNews> items;

    public AnnouncementsAdapter(ArrayList<HomeNews> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnnouncementViewHolder viewHolder = (AnnouncementViewHolder) holder;
        HomeNews announcement = items.get(position);
        // Unlike the achievement photos, news images are read from the news folder directly, not
        // from a crop subfolder.
        String url = "https://media.example/my/uploads/news/" + announcement.getImage();
        Picasso.get().load(url).into(viewHolder.imageView, null);
        viewHolder.titleView.setText(announcement.getTitle());
        viewHolder.descriptionView.setText(announcement.getDescription());
        // The listener gets both the position, for reading items, and the bound object, for
        // logging.
        viewHolder.itemView.setOnClickListener(new AnnouncementClickListener(this, position, announcement));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.announcements_item, viewGroup, false);
        return new AnnouncementViewHolder(view);
    }

    public class AnnouncementViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public TextView descriptionView;

        public AnnouncementViewHolder(View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.image);
            titleView=itemView.findViewById(R.id.title);
            descriptionView=itemView.findViewById(R.id.description);
        }
    }
}
