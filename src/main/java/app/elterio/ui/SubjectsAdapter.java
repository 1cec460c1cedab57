/*
 * Shows a list of subjects, each row a name and an icon loaded by Picasso, and sends taps to
 * SubjectClickListener. The exam id and level given to the constructor are the same for every row
 * and travel with each tap. subId is the one field that changes after construction, and
 * SubjectClickListener writes it.
 */
package app.elterio.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.ViewHelper;
import com.alsavia.myinstitutor.Model.SubjectsResult;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class SubjectsAdapter extends RecyclerView.Adapter {
    public ArrayList<SubjectsResult> subjects;
    public Context context;
    /**
     * examId comes from the constructor's data argument and level from lvl; in this code only
     * SubjectClickListener reads them.
     */
    public int examId;
    public int level;
    /**
     * subId is null until the first tap, then holds the last tapped subject's id as text.
     */
    public String subId;

    public SubjectsAdapter(ArrayList<SubjectsResult> subjectsResult, Context context, int data, int lvl) {
        this.subjects = subjectsResult;
        this.context = context;
        this.examId = data;
        this.level = lvl;
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubjectViewHolder subHolder = (SubjectViewHolder) holder;
        final SubjectsResult subject = subjects.get(position);

        subHolder.subName.setText(subjects.get(position).getSub_name());

        Picasso instance = Picasso.get();
        StringBuilder builder = ViewHelper.createUrlBuilder("https://media.example/my/uploads/subject/crop/");
        // ViewHelper chooses the icon and builds its URL from the subject crop-folder prefix; the
        // request draws into the row's icon view with no callback.
        RequestCreator creator = ViewHelper.loadSubjectIcon(subjects.get(position), builder, instance);
        creator.into(subHolder.subIcon, null);

        // A new listener on each bind ties the row to its current subject, so a recycled row never
        // opens the subject it showed before.
        subHolder.itemView.setOnClickListener(new SubjectClickListener(this, subject));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View universities = ViewHelper.inflate(parent, R.layout.new_sub_item, parent, false);
        return new SubjectViewHolder(universities);
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        public TextView subName;
        public ImageView subIcon;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            subName = itemView.findViewById(R.id.sub_name);
            subIcon = itemView.findViewById(R.id.icon);
            RelativeLayout layout = itemView.findViewById(R.id.inner_lay);
        }
    }
}
