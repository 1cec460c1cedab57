/*
 * Binds each subject's name and icon into a dalmerix_sub_item row and gives the row a
 * SubjectClickListener that reads this adapter's context, cls, type and isNotes when tapped.
 * PlainSubjectAdapter reuses it with isToday false.
 */
package app.dalmerix;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.SubjectsResult;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import util.ViewHelper;

/**
 * The DALMERIX subjects of a class; a tap opens the subject's children, its questions or its note.
 */
public class SubjectAdapter extends RecyclerView.Adapter {

    public final Context context;
    public ArrayList<SubjectsResult> subjects;
    /**
     * cls and type are not shown in the row; SubjectClickListener passes them on as extras.
     */
    public final int cls, type;
    public final boolean isNotes, isToday;

    public SubjectAdapter(ArrayList<SubjectsResult> subjects, Context context, int cls, int type, boolean isNotes, boolean isToday) {
        this.subjects = subjects;
        this.context = context;
        this.cls = cls;
        this.type = type;
        this.isNotes = isNotes;
        this.isToday = isToday;
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only returns a SubjectHolder, so this cast holds for rows made by
        // this adapter.
        SubjectHolder subjectHolder = (SubjectHolder) holder;
        SubjectsResult subject = subjects.get(position);
        subjectHolder.name.setText(subject.getSub_name());
        // The icon address is a fixed upload path followed by the subject's icon file name, and
        // Picasso loads it asynchronously into the row's ImageView.
        Picasso.get().load("https://content.example/my/uploads/subject/crop/" + subject.getIcon()).into(subjectHolder.icon);
        // A new listener on each bind holds the subject object, so a recycled row opens the
        // subject it now shows.
        subjectHolder.itemView.setOnClickListener(new SubjectClickListener(this, subject));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectHolder(ViewHelper.inflate(parent, R.layout.dalmerix_sub_item, parent, false));
    }

    public static class SubjectHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView icon;

        public SubjectHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.sub_name);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
