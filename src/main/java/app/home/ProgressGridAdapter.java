/*
 * Feeds the home screen's grid. Each item becomes a cell showing its label over a background
 * picked by the item's id, and each bound cell gets a HomeMenuClickListener for its position. The
 * adapter also holds state the listeners share, namely the activity they launch from and
 * selectedType, the last type code chosen. A helper starts the preliminary subjects screen for a
 * result.
 */
package app.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Home.Preliminary.PreliminarySubjects;
import com.alsavia.myinstitutor.Model.GridViewModel;
import com.alsavia.myinstitutor.ProgressAcademy.ProgressHome;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

public class ProgressGridAdapter extends RecyclerView.Adapter {
    /**
     * Written by HomeMenuClickListener just before each launch; 0 until the first tap on a typed
     * cell.
     */
    public int selectedType;
    /**
     * getItemCount reads this list's size each time, so changes show after the usual notify call.
     */
    public ArrayList<GridViewModel> items;
    public final ProgressHome activity;

    public ProgressGridAdapter(ArrayList<GridViewModel> items, ProgressHome activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the item's layout params resolve against it.
        return new GridViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.progress_grid_item, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GridViewHolder holder = (GridViewHolder) viewHolder;
        holder.labelView.setText(items.get(i).getLabels());
        // The background follows the item's id while the click route follows the position, so
        // reordering items changes what a cell opens but not how it looks.
        switch (items.get(i).getId()) {
            case 1:
                holder.backgroundLayout.setBackgroundResource(R.drawable.progress_grid1);
                break;
            case 2:
                holder.backgroundLayout.setBackgroundResource(R.drawable.progress_grid2);
                break;
            case 3:
                holder.backgroundLayout.setBackgroundResource(R.drawable.progress_grid3);
                break;
            case 4:
                holder.backgroundLayout.setBackgroundResource(R.drawable.progress_grid4);
                break;
            case 5:
                holder.backgroundLayout.setBackgroundResource(R.drawable.progress_grid5);
                break;
            case 6:
                holder.backgroundLayout.setBackgroundResource(R.drawable.progress_grid6);
                break;
            case 7:
                holder.backgroundLayout.setBackgroundResource(R.drawable.progress_grid7);
                break;
            case 8:
                holder.backgroundLayout.setBackgroundResource(R.drawable.progress_grid8);
                break;
            case 9:
                holder.backgroundLayout.setBackgroundResource(R.drawable.progress_grid9);
                break;
            // Ids 10 to 12 reuse the drawables of ids 3, 1 and 6; ids outside 1 to 12 match no
            // case and keep whatever background the view already had.
            case 10:
                holder.backgroundLayout.setBackgroundResource(R.drawable.progress_grid3);
                break;
            case 11:
                holder.backgroundLayout.setBackgroundResource(R.drawable.progress_grid1);
                break;
            case 12:
                holder.backgroundLayout.setBackgroundResource(R.drawable.progress_grid6);
                break;
        }
        // A new listener per bind keeps the captured position current when the holder is recycled.
        holder.itemView.setOnClickListener(new HomeMenuClickListener(this,i));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        public TextView labelView;
        public RelativeLayout backgroundLayout;
        /**
         * The label and background views are found once per holder, so binding does no further
         * lookups.
         */
        public GridViewHolder(View view) {
            super(view);
            ImageView imageView = (ImageView) view.findViewById(R.id.images);
            labelView = (TextView) view.findViewById(R.id.labels);
            backgroundLayout = (RelativeLayout) view.findViewById(R.id.rel_layout1);
        }
    }

    /**
     * examId becomes the type extra; the activity's onActivityResult receives request code 443 for
     * this launch.
     */
    public void openPreliminarySubjects(int examId) {
        Intent i = new Intent(activity, PreliminarySubjects.class);
        i.putExtra("type", examId);
        activity.startActivityForResult(i, 443);
    }
}
