/*
 * Shows subjects in a RecyclerView with the same row layout and image loading as SubjectAdapter,
 * but hands row taps to SubjectListClickListener. That listener writes the tapped subject's id,
 * kind and name into this adapter's public fields. It then opens Capsule_2 or Capsule_3 depending
 * on the kind.
 */
package app.home.list;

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

public class SubjectListAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Kept as the caller's own list, which getItemCount and binding read live.
     */
    public ArrayList<SubjectsResult> subjects;
    /**
     * subId, subType and subName are set on each row tap, while type comes from the constructor
     * and is forwarded only to Capsule_2.
     */
    public int subId, subType, type;
    public String subName;


    public SubjectListAdapter(ArrayList<SubjectsResult> subjectResult, Context context, int type) {
        this.subjects = subjectResult;
        this.context = context;
        this.type = type;

    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SubjectListHolder instances.
        SubjectListHolder subjectholder = (SubjectListHolder) holder;
        SubjectsResult subject = subjects.get(position);

        subjectholder.name.setText(subjects.get(position).getSub_name());
        Picasso imageLoader = Picasso.get();
        // ViewHelper builds the image request from the subject and the base path, and the null
        // argument means no load callback is notified.
        ViewHelper.load(subject, ViewHelper.newBuilder("https://content.example/my/uploads/subject/crop/"), imageLoader)
                .into(subjectholder.icon, null);

        // The listener holds the subject object, not its position, so a tap acts on the subject
        // that was bound.
        subjectholder.itemView.setOnClickListener(new SubjectListClickListener(this, subject));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewHelper.inflate(parent, R.layout.new_sub_item, parent, false);
        return new SubjectListHolder(v);
    }

    public class SubjectListHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView icon;


        public SubjectListHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.sub_name);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            RelativeLayout rel = (RelativeLayout) itemView.findViewById(R.id.inner_lay);

        }
    }
}
