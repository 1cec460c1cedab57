/*
 * Fills a RecyclerView with one new_sub_item row per SubjectsResult, showing the subject name and
 * an icon loaded through Picasso. Each bind attaches a fresh SubjectClickListener. That listener
 * writes the tapped subject into subFlag, subId and subName, and reads context and type to start
 * the next screen, so these public fields are state shared between the adapter and its listeners.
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

public class SubjectsAdapter extends RecyclerView.Adapter {
    /**
     * Read by position on every bind, and its size is the row count, so a change to it needs a
     * notify call to keep the rows in step.
     */
    public ArrayList<SubjectsResult> subjects;
    public Context context;
    /**
     * subFlag, subId and subName are filled in by SubjectClickListener on a tap. type comes from
     * the constructor and is forwarded only to VideosSub_2.
     */
    public int subFlag, subId, type;
    public String subName;

    /**
     * Keeps the name and icon views found once per inflated row, so binding does not search the
     * layout again.
     */
    public class SubjectsViewHolder  extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView icon;

        public SubjectsViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.sub_name);
            icon = itemView.findViewById(R.id.icon);
            RelativeLayout layout = itemView.findViewById(R.id.inner_lay);
        }
    }

    public SubjectsAdapter(ArrayList<SubjectsResult> subjects, Context context, int type) {
        this.subjects = subjects;
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewHelper.inflate(parent, R.layout.new_sub_item, parent,false);
        return new SubjectsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubjectsViewHolder subjectsItems = (SubjectsViewHolder) holder;
        final SubjectsResult subject = subjects.get(position);
        subjectsItems.name.setText(subjects.get(position).getSub_name());

        // loads the subject's icon from the base URL
        Picasso imageLoader = Picasso.get();
        // ViewHelper.load receives the subject, the subject-crop base path and Picasso's shared
        // instance. Passing null to into means no success or error callback runs.
        ViewHelper.load(subjects.get(position), ViewHelper.newBuilder("https://media.example/my/uploads/subject/crop/") , imageLoader).into(subjectsItems.icon, null);

        // A new listener is made on every bind with this position's subject, so a recycled row
        // view opens the subject it now shows and not an earlier one.
        subjectsItems.itemView.setOnClickListener(
                new SubjectClickListener(this, subject)
        );
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }
}
