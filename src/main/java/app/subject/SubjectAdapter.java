/*
 * Lists subjects for one course as rows of an icon and a name. Binding loads each icon through
 * ViewHelper with Picasso and an upload path prefix, renders the name as HTML, and attaches a
 * SubjectClickListener that reads courseId, subjectType and context back from this adapter.
 * SubjectsCallback swaps in a new subjects list and notifies the adapter when data arrives.
 */
package app.subject;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.SubjectsResult;
import com.alsavia.myinstitutor.R;

import util.ViewHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Typed as List, which lets the list from the server reply be assigned here as is.
     */
    public List<SubjectsResult> subjects;
    public Context context;
    public final int courseId;
    public String subjectType;

    public SubjectAdapter(ArrayList<SubjectsResult> result, Context c, int courseId, String subjectType) {
        this.subjects = result;
        this.context = c;
        this.courseId = courseId;
        this.subjectType = subjectType;
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        final SubjectViewHolder holder = (SubjectViewHolder) holder1;

        final SubjectsResult sub = subjects.get(position);

        String imageUrlPrefix = "https://portal.example/my/uploads/subject/crop/";

        final Picasso loader = Picasso.get();

        // The null callback means nothing is told when the icon finishes loading or fails.
        ViewHelper.load(sub, ViewHelper.stringBuilder(imageUrlPrefix), loader).into(holder.icon, null);

        // Android 7.0 (API 24) added the flags overload and older versions use the single-argument
        // form, so subject names may contain HTML markup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            holder.subName.setText(Html.fromHtml(sub.getSub_name(), Html.FROM_HTML_MODE_COMPACT));

        } else {
            holder.subName.setText(Html.fromHtml(sub.getSub_name()));
        }

        // A fresh listener on every bind captures this row's subject, so a recycled view opens the
        // subject it now shows.
        holder.itemView.setOnClickListener(new SubjectClickListener(SubjectAdapter.this, sub));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewHelper.inflate(parent, R.layout.new_sub_item, parent, false);
        return new SubjectViewHolder(view);
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        public TextView subName;
        public ImageView icon;

        public SubjectViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.icon);
            subName = itemView.findViewById(R.id.sub_name);
        }
    }
}
