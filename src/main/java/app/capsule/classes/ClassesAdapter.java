/*
 * Binds a list of ClassItem into myinsti_classes_item rows. Each row shows the item's drawable
 * resource and title, and gets a ClassClickListener that knows only the row position. The listener
 * reads this adapter's context to start the next screen, so that context must be able to start
 * activities.
 */
package app.capsule.classes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

public class ClassesAdapter extends RecyclerView.Adapter {
    public ArrayList<ClassItem> items;
    public Context context;

    public ClassesAdapter(ArrayList<ClassItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ClassesAdapter.ClassViewHolder viewHolder = (ClassesAdapter.ClassViewHolder) holder;
        // imageRes is used directly as a drawable resource id.
        viewHolder.image.setImageResource(items.get(position).imageRes);
        viewHolder.title.setText(items.get(position).title);
        // Only the position is passed, so what opens on a tap depends on row order rather than on
        // the ClassItem.
        viewHolder.itemView.setOnClickListener(new ClassClickListener(this, position));
    }

    /**
     * This still overrides the RecyclerView.Adapter method even without the annotation;
     * RecyclerView calls it only when it has no recycled row to reuse.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myinsti_classes_item, parent, false);
        return new ClassesAdapter.ClassViewHolder(view);
    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the image1 and text1 views once per inflated row so binds can set them directly.
     */
    public class ClassViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public ClassViewHolder(View view) {
            super(view);

            image = view.findViewById(R.id.image1);
            title = view.findViewById(R.id.text1);
        }
    }
}
