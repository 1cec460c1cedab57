/*
 * Lists subjects for selection with the same row layout and icon loading as SubjectsAdapter, but
 * takes only a type and routes taps through SubjectSelectClickListener. That listener stores the
 * tapped subject's id, group and name in this adapter's public fields and reads the type from
 * here.
 */
package app.home.subjects;

import android.content.Context;
import android.view.LayoutInflater;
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

public class SubjectsListAdapter extends RecyclerView.Adapter {

    public ArrayList<SubjectsResult> subjects;
    public Context context;
    /**
     * The type is forwarded unchanged as the type extra, and the listener also uses it to choose
     * the video screen.
     */
    public int type;
    public String subjectName;

    /**
     * These fields hold the last tapped subject and are zero until the first tap.
     */
    public int subjectId;
    public int subjectGroup;

    public class SubjectListViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;

        public SubjectListViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.sub_name);
            iconView = itemView.findViewById(R.id.icon);
            RelativeLayout relativeLayout = itemView.findViewById(R.id.inner_lay);
        }
    }

    public SubjectsListAdapter(ArrayList<SubjectsResult> subjects, Context context, int type) {
        this.subjects = subjects;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubjectListViewHolder vh = (SubjectListViewHolder) holder;
        final SubjectsResult subject = subjects.get(position);
        vh.nameView.setText(subjects.get(position).getSub_name());
        // The icon name is appended to a fixed upload path and loaded by Picasso without a
        // callback.
        Picasso.get().load("https://learning.example/my/uploads/subject/crop/" + subjects.get(position).getIcon()).into(vh.iconView, null);
        // A new listener is attached on every bind and captures the bound subject, so a recycled
        // row never keeps an old subject.
        vh.itemView.setOnClickListener(new SubjectSelectClickListener(this, subject));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_sub_item,parent,false);
        return new SubjectListViewHolder(view);
    }
}
