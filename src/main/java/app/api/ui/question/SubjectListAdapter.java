/*
 * RecyclerView adapter listing subjects by name and icon, built from the same filter settings as
 * SubjectAdapter. Taps go to QuestionSubjectClickListener, which writes subId, subType and subName
 * back onto this adapter and then opens a question screen with these settings as extras. Unlike
 * SubjectItemClickListener, that listener sends no status extra.
 */
package app.api.ui.question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.SubjectsResult;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

// Handles subject-based operations and navigation to questions/answers activities
public class SubjectListAdapter extends RecyclerView.Adapter {

    public ArrayList<SubjectsResult> subjects;
    public Context context;
    public int level;
    public boolean isTopic;
    public int type;
    public boolean isLdc;
    public String pscType;
    public String subjectType;
    public int examType;
    public String subName;
    public int subId;
    public int subType;

    public SubjectListAdapter(ArrayList<SubjectsResult> subjects, Context context, int level, int type,
                              boolean isTopic, boolean isLdc, String pscType, String subjectType, int examType) {
        this.subjects = subjects;
        this.context = context;
        this.level = level;
        this.type = type;
        this.isLdc = isLdc;
        this.pscType = pscType;
        this.isTopic = isTopic;
        this.subjectType = subjectType;
        // subName, subId and subType are not set here; they hold the defaults until the first tap.
        this.examType = examType;
    }

    @Override
    public int getItemCount() {
        return subjects.size();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_sub_item, parent, false);
        return new SubjectListViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubjectListViewHolder holder1 = (SubjectListViewHolder) holder;
        SubjectsResult subject = subjects.get(position);
        holder1.subname.setText(subjects.get(position).getSub_name());
        // isLdc with examType 1 picks the preliminary folder, isLdc with any other examType picks
        // ldc, and isLdc false picks subject; the crop folder and the icon file name follow.
        String icon = "https://learning.example/portal/uploads/" + (isLdc ? (examType == 1 ? "preliminary" : "ldc") : "subject") + "/crop/" + subject.getIcon();


        // With a null callback, a failed icon load is not reported.
        Picasso.get().load(icon).into(holder1.icon, null);

        // A fresh listener per bind, holding this row's subject and this adapter's shared fields.
        holder1.itemView.setOnClickListener(new QuestionSubjectClickListener(this, subject));

    }

    /**
     * Resolves the name and icon views once per holder; binding then only changes their contents.
     */
    public class SubjectListViewHolder extends RecyclerView.ViewHolder {
        public TextView subname;
        public ImageView icon;

        public SubjectListViewHolder(View item) {
            super(item);
            subname = item.findViewById(R.id.sub_name);
            icon = item.findViewById(R.id.icon);
            RelativeLayout mylay = item.findViewById(R.id.inner_lay);
        }

    }
}
