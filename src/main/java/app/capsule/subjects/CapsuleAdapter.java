/*
 * Shows capsules as capsule_3_item rows: the same sub_img1 drawable for every row, plus each
 * capsule's heading and description. Tapping a row goes through CapsuleClickListener, which stores
 * that capsule's file name and heading in fileName and heading before opening the next screen. The
 * capsules list is public; CapsuleCallback replaces it after a successful load and then calls
 * notifyDataSetChanged, which is what makes the new rows appear.
 */
package app.capsule.subjects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.MyInsti_CapsuleResult;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

public class CapsuleAdapter extends RecyclerView.Adapter {

    public ArrayList<MyInsti_CapsuleResult> capsules;
    /**
     * These hold the last tapped capsule's values and are written only by CapsuleClickListener.
     */
    public String fileName, heading;

    public Context context;

    public CapsuleAdapter(Context context, ArrayList<MyInsti_CapsuleResult> capsules) {
        this.context = context;
        this.capsules = capsules;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.capsule_3_item, parent, false);
        return new CapsuleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CapsuleViewHolder viewHolder = (CapsuleViewHolder) holder;
        // The image is a fixed drawable, not taken from the capsule data.
        viewHolder.image.setImageResource(R.drawable.sub_img1);
        viewHolder.headingView.setText(capsules.get(position).getHeading());
        viewHolder.descriptionView.setText(capsules.get(position).getDescription());
        // The listener gets the bound position and reads the capsule from the list only when
        // tapped.
        viewHolder.itemView.setOnClickListener(new CapsuleClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The row count follows whatever list is currently assigned, so after CapsuleCallback
        // swaps the list, the count changes on the next layout.
        return capsules.size();
    }

    public class CapsuleViewHolder extends RecyclerView.ViewHolder {
        public TextView headingView;
        public TextView descriptionView;
        public ImageView image;

        public CapsuleViewHolder(View view) {
            super(view);

            image = view.findViewById(R.id.image1);
            headingView = view.findViewById(R.id.text1);
            descriptionView = view.findViewById(R.id.text2);
        }
    }
}
