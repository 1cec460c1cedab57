/*
 * Supplies a RecyclerView with current-affair rows built from a list of MyInsti_CurrentAffair.
 * Each bound row loads its picture through Picasso from a fixed upload URL plus the item's image
 * name, shows the heading and a fixed "today" label, and gets an AffairClickListener for its
 * position. The public id, heading, description and image fields hold the most recently tapped
 * item and are written by that listener before it opens the detail screen. The list is read on
 * every bind and count, so replacing affairs needs a notify call before the rows refresh.
 */
package app.capsule.affairs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.MyInstiResponse;
import com.alsavia.myinstitutor.Model.MyInsti_CurrentAffair;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AffairsAdapter extends RecyclerView.Adapter {

    public ArrayList<MyInsti_CurrentAffair> affairs;
    public Context context;
    public int id;
    public String heading, description, image;

    public AffairsAdapter(ArrayList<MyInsti_CurrentAffair> affairs, Context context) {
        MyInstiResponse myInstiResponse = new MyInstiResponse();
        this.affairs = affairs;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.current_affairs_item, parent, false);
        return new AffairViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AffairViewHolder viewHolder = (AffairViewHolder) holder;
        MyInsti_CurrentAffair tutor = affairs.get(position);
        // The image name is appended to the fixed prefix, so "a.jpg" loads from the prefix
        // followed by "a.jpg"; Picasso loads it asynchronously, and the null callback means no
        // success or error hook runs.
        Picasso.get().load("https://media.example/my/uploads/institutes/current_affair/" + tutor.getImage()).into(viewHolder.image, null);
        viewHolder.headingView.setText(affairs.get(position).getHeading());
        // Every row shows the same literal text, whatever the item holds.
        viewHolder.dateView.setText("today");
        // A new listener is made on each bind, capturing the position as it is at that moment.
        viewHolder.itemView.setOnClickListener(new AffairClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return affairs.size();
    }

    /**
     * Looks up the heading, image and time views once per inflated row, so rebinding a recycled
     * row reuses them without further lookups.
     */
    public class AffairViewHolder extends RecyclerView.ViewHolder {
        public TextView headingView;
        public TextView dateView;
        public ImageView image;

        public AffairViewHolder(View view) {
            super(view);

            headingView = view.findViewById(R.id.nameTV);
            image = view.findViewById(R.id.imgTV);
            dateView = view.findViewById(R.id.timeView);
        }
    }
}
