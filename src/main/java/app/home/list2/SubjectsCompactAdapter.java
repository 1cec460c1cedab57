/*
 * Compact twin of the subject list adapter. It inflates the same new_sub_item layout, sets the
 * subject name and a Picasso-loaded icon, and on each bind attaches a SubjectCompactClickListener.
 * That listener writes the tapped subject into subFlag, subId and subName, and uses context and
 * type to start VideosSub_2 or Videos. These public fields therefore act as state shared between
 * adapter and listener.
 */
package app.home.list2;

import util.ViewHelper;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.SubjectsResult;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SubjectsCompactAdapter extends RecyclerView.Adapter {
    /**
     * Indexed by bind position; getItemCount returns its size, so replacing or editing it must be
     * followed by a notify call.
     */
    public ArrayList<SubjectsResult> subjects;
    public Context context;
    /**
     * type is set once in the constructor and passed on by the listener only when the flag is 1.
     * The other three fields are written on each tap.
     */
    public int subFlag, subId, type;
    public String subName;

    /**
     * Holds the name and icon views looked up once when the row is inflated, so later binds reuse
     * them.
     */
    public class SubjectsCompactViewHolder  extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView icon;

        public SubjectsCompactViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.sub_name);
            icon = itemView.findViewById(R.id.icon);
            RelativeLayout layout = itemView.findViewById(R.id.inner_lay);
        }
    }

    public SubjectsCompactAdapter(ArrayList<SubjectsResult> subjects, Context context, int type) {
        this.subjects = subjects;
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewHelper.inflate(parent, R.layout.new_sub_item, parent,false);
        return new SubjectsCompactViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubjectsCompactViewHolder subjectsItems = (SubjectsCompactViewHolder) holder;
        final SubjectsResult subject = subjects.get(position);
        subjectsItems.name.setText(subjects.get(position).getSub_name());

        // loads the subject's icon from the base URL
        Picasso imageLoader = Picasso.get();
        // The subject, the subject-crop base path and the shared Picasso singleton go to
        // ViewHelper.load. The null callback passed to into ignores success and failure.
        ViewHelper.load(subjects.get(position), ViewHelper.newBuilder("https://media.example/my/uploads/subject/crop/"), imageLoader).into(subjectsItems.icon, null);

        // The listener is rebuilt per bind with the current subject, which keeps recycled views
        // from opening a subject they no longer show.
        subjectsItems.itemView.setOnClickListener(
                new SubjectCompactClickListener(this, subject)
        );
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }
}
