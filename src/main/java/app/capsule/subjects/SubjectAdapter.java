/*
 * Lists subjects by name in capsule_item rows. Each row gets a SubjectClickListener holding the
 * SubjectsResult bound there, not its position. When tapped, that listener copies the subject's
 * id, sub flag and name into subId, sub and subName and picks the next screen. type is set once in
 * the constructor and forwarded only on one branch of that choice.
 */
package app.capsule.subjects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.SubjectsResult;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

public class SubjectAdapter extends RecyclerView.Adapter {
    public ArrayList<SubjectsResult> subjects;
    public Context context;
    /**
     * sub, subId and subName hold the most recently tapped subject; type stays as given at
     * construction.
     */
    public int sub, subId, type;
    public String subName;

    public SubjectAdapter(ArrayList<SubjectsResult> subjects, Context context, int type) {
        this.subjects = subjects;
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.capsule_item, parent, false);
        return new SubjectViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SubjectAdapter.SubjectViewHolder viewHolder = (SubjectAdapter.SubjectViewHolder) holder;
        final SubjectsResult subject = subjects.get(position);
        viewHolder.title.setText(subjects.get(position).getSub_name());
        // Capturing the item keeps a tap tied to the subject shown when the row was bound, even if
        // the list is later replaced.
        viewHolder.itemView.setOnClickListener(new SubjectClickListener(this,subject));

    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }


    public class SubjectViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public SubjectViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.sub_name);
        }
    }
}
