/*
 * RecyclerView adapter that shows each subject's name and icon and hands taps to
 * SubjectItemClickListener. The constructor fixes the filter settings: level, type, the topic and
 * LDC flags, PSC type, subject type and exam type. These are forwarded as intent extras when a
 * subject opens. subName, subId and subType start unset and are filled in by the listener on each
 * tap.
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

// Lists subjects and opens a subject's questions when it is tapped
public class SubjectAdapter extends RecyclerView.Adapter {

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

    public SubjectAdapter(ArrayList<SubjectsResult> subjects, Context context, int level, int type,
                          boolean isTopic, boolean isLdc, String pscType, String subjectType, int examType) {
        this.subjects = subjects;
        this.context = context;
        this.level = level;
        this.type = type;
        this.isTopic = isTopic;
        this.isLdc = isLdc;
        this.pscType = pscType;
        this.subjectType = subjectType;
        // subName, subId and subType are left at their defaults here; only a tap sets them.
        this.examType = examType;
    }

    @Override
    public int getItemCount() {
        return subjects.size();

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubjectViewHolder holder1 = (SubjectViewHolder) holder;
        SubjectsResult subject = subjects.get(position);
        holder1.subname.setText(subjects.get(position).getSub_name());
        // The folder is chosen as follows: isLdc with examType 1 gives preliminary, isLdc with any
        // other examType gives ldc, and isLdc false gives subject. For example, isLdc true with
        // examType 2 picks ldc, followed by the crop folder and the icon file name.
        String icon = "https://learning.example/portal/uploads/" + (isLdc ? (examType == 1 ? "preliminary" : "ldc") : "subject") + "/crop/" + subject.getIcon();

        // With a null callback, a failed icon load is not reported.
        Picasso.get().load(icon).into(holder1.icon, null);

        // A new listener on each bind, so it holds this row's subject rather than one from a
        // recycled row.
        holder1.itemView.setOnClickListener(new SubjectItemClickListener(this, subject));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_sub_item, parent, false);
        return new SubjectViewHolder(item);
    }

    /**
     * Looks up the name and icon views once per holder, so binding only sets their contents.
     */
    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        public TextView subname;
        public ImageView icon;

        public SubjectViewHolder(View item) {
            super(item);
            subname = item.findViewById(R.id.sub_name);
            icon = item.findViewById(R.id.icon);
            RelativeLayout mylay = item.findViewById(R.id.inner_lay);
        }

    }
}
