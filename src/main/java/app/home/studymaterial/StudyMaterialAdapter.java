/*
 * Shows study materials in a RecyclerView, one row per StudyMaterialModel, with a fixed thumbnail,
 * title and date. Each bind attaches a StudyMaterialClickListener to the row and a
 * StudyMaterialMenuListener to its more button, and both hold this adapter and the row position.
 * StudyMaterialCallback swaps in new materials. The click listener writes fileName and heading
 * here before it opens a file.
 */
package app.home.studymaterial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.StudyMaterialModel;
import com.alsavia.myinstitutor.R;

import java.util.List;

public class StudyMaterialAdapter extends RecyclerView.Adapter{

    /**
     * StudyMaterialCallback replaces this list as a whole and then calls notifyDataSetChanged. It
     * must be non-null because getItemCount calls size on it.
     */
    public List<StudyMaterialModel> materials;
    public final Context context;
    /**
     * StudyMaterialClickListener sets this, together with heading, from the last clicked row; both
     * are null before any click.
     */
    public String fileName;
    public String heading;

    public class StudyMaterialViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleView;
        public TextView dateView;
        public ImageButton bookmarkButton;
        public ImageButton moreButton;

        public StudyMaterialViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image1);
            titleView = itemView.findViewById(R.id.text1);
            dateView = itemView.findViewById(R.id.text2);
            moreButton = itemView.findViewById(R.id.more);
            bookmarkButton = itemView.findViewById(R.id.bookmark);
        }
    }

    public StudyMaterialAdapter(List<StudyMaterialModel> materials, Context context) {
        this.materials = materials;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return materials.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StudyMaterialViewHolder vh = (StudyMaterialViewHolder) holder;
        vh.thumbnail.setImageResource(R.drawable.notes_capsules);
        vh.titleView.setText(materials.get(position).getTitle());
        vh.dateView.setText(materials.get(position).getDate());
        materials.get(position).getId();
        final StudyMaterialModel model = materials.get(position);
        // The bookmark button is hidden on every row, and no listener is set on it.
        vh.bookmarkButton.setVisibility(View.GONE);

        // Position is captured on each bind, and a full rebind after notifyDataSetChanged gives
        // each row fresh listeners with current positions.
        vh.itemView.setOnClickListener(new StudyMaterialClickListener(this, position));
        vh.moreButton.setOnClickListener(new StudyMaterialMenuListener(this, position, vh.moreButton));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.subjects_3_item, parent, false);
        return new StudyMaterialViewHolder(v);
    }
}
