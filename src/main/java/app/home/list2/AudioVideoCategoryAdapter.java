/*
 * Shows audio/video categories in a RecyclerView, each row holding a name and an icon.
 * onCreateViewHolder inflates the row layout and looks up its two views once. onBindViewHolder
 * fills them from the model at that position and attaches a CategoryItemClickListener. That
 * listener reads clickHandler back from this adapter to decide which screen a tap opens.
 */
package app.home.list2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.AudioVideoCategModel;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

public class AudioVideoCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Declares no methods, but the handler passed in must be the AudioVideoCategory screen,
     * because CategoryItemClickListener casts it to that class.
     */
    public interface CategoryClickHandler {

    }

    public ArrayList<AudioVideoCategModel> items;
    public final CategoryClickHandler clickHandler;


    public AudioVideoCategoryAdapter(ArrayList<AudioVideoCategModel> items, CategoryClickHandler clickHandler) {
        this.items = items;
        this.clickHandler = clickHandler;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CategoryViewHolder.
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        AudioVideoCategModel item = items.get(position);
        viewHolder.name.setText(item.getName());
        viewHolder.icon.setImageResource(item.getIcon());
        // A new listener on each bind captures the item now at this position, so a recycled row
        // opens its current category.
        viewHolder.itemView.setOnClickListener(new CategoryItemClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_video_category_item, parent, false);
        return new CategoryViewHolder(view);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView icon;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.nameTV);
            icon = itemView.findViewById(R.id.icon);

        }
    }
}
