/*
 * Lists institute exams, one row per exam showing its name and question count. Each row gets a
 * click listener tied to that exam, and the listener also reads this adapter's context.
 */
package app.institute.exams;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.InstituteExam;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

public class ExamsAdapter extends RecyclerView.Adapter {

    /**
     * Public and non-final, so callers can swap the list; after doing so they must call a notify
     * method so the view rereads it.
     */
    public ArrayList<InstituteExam> exams;
    /**
     * Read by ExamClickListener for preferences, dialogs and starting activities.
     */
    public final Context context;

    public ExamsAdapter(ArrayList<InstituteExam> exams, Context context) {
        this.exams = exams;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.insti_exam_item, parent, false);
        return new ExamViewHolder(view);
    }

    public class ExamViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView, countView;

        public ExamViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.text);
            countView = itemView.findViewById(R.id.count);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        ExamViewHolder VH = (ExamViewHolder) holder;

        InstituteExam exam = exams.get(i);

        VH.countView.setText(exam.getCount());
        VH.nameView.setText(exam.getName());

        // A fresh listener is set on each bind; otherwise a recycled row would keep the exam it
        // showed before.
        VH.itemView.setOnClickListener(new ExamClickListener(this,exam));

    }

    @Override
    public int getItemCount() {
        return exams.size();
    }
}
