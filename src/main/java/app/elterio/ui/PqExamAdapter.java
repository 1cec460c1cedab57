/*
 * Lists past-question exams for one subject, showing each Pq_Exam_Result's name and icon.
 * subjectId is fixed by the constructor. Each row's PqExamClickListener stores the tapped exam id
 * in selectedExamId. It then opens the next screen with that id and subjectId.
 */
package app.elterio.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.Pq_Exam_Result;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PqExamAdapter extends RecyclerView.Adapter {

    public ArrayList<Pq_Exam_Result> items;
    public Context context;
    /**
     * Set only by PqExamClickListener; it holds the id of the last tapped exam as a String.
     */
    public String selectedExamId;
    /**
     * Forwarded unchanged to the next screen as the "sub_id" extra.
     */
    public String subjectId;

    public PqExamAdapter(ArrayList<Pq_Exam_Result> items, Context context, String subjectId) {
        this.items = items;
        this.context = context;
        this.subjectId = subjectId;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PqExamViewHolder viewHolder = (PqExamViewHolder) holder;
        Pq_Exam_Result result = items.get(position);

        viewHolder.nameView.setText(result.getPqexam());

        // Icons come from the pqexam crop folder, with the exam's icon file name appended.
        String url = "https://media.example/my/uploads/pqexam/crop/" + result.getIcon();
        Picasso.get().load(url).into(viewHolder.iconView, null);

        // The listener is built with the row's object, so the tap uses that exam rather than a
        // position.
        viewHolder.itemView.setOnClickListener(new PqExamClickListener(this, result));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // All three past-question adapters share this row layout.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.previous_questions_item, viewGroup, false);
        return new PqExamViewHolder(v);
    }

    public class PqExamViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;

        public PqExamViewHolder(View v) {
            super(v);
            nameView = v.findViewById(R.id.txtName);
            iconView = v.findViewById(R.id.icon);
        }
    }
}
