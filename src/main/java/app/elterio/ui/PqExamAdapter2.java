/*
 * Lists exams as RecyclerView rows showing the exam name and an icon that Picasso fetches from the
 * exam upload path. Each bind attaches an ExamClickListener that reads context, isPractice and
 * pqexamIdString from this adapter. Those public fields are therefore shared by all rows, and
 * changing them affects every later tap.
 */
package app.elterio.ui;

import com.squareup.picasso.Picasso;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.Pq_Exam_Result;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

public class PqExamAdapter2 extends RecyclerView.Adapter {

    public ArrayList<Pq_Exam_Result> pqExams;
    public Context context;
    /**
     * Fixed at construction and forwarded as the isPractice extra on each exam tap.
     */
    public boolean isPractice;
    /**
     * Null until the first tap, then the id of the last exam tapped.
     */
    public String pqexamIdString;


    public PqExamAdapter2(ArrayList<Pq_Exam_Result> pqExams, int viewResourceId, Context context, boolean isPractice) {
        this.pqExams = pqExams;
        this.isPractice = isPractice;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return pqExams.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PqExamViewHolder pqExamViewHolder = (PqExamViewHolder) holder;
        final Pq_Exam_Result examResult = pqExams.get(position);
        pqExamViewHolder.titleText.setText(examResult.getPqexam());


        // For an icon named "b.png" the URL ends in /pqexam/crop/b.png.
        StringBuilder sprofImg = new StringBuilder("https://exam-portal.example/my/uploads/pqexam/crop/");
        sprofImg.append(examResult.getIcon());

        // Passing null as the callback means nothing is told when the load finishes or fails.
        Picasso.get().load(sprofImg.toString())
                .into(pqExamViewHolder.iconImage, null);

        // A fresh listener per bind keeps a recycled row from opening the exam it showed before.
        pqExamViewHolder.itemView.setOnClickListener(new ExamClickListener(this, examResult));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed for layout parameters but not attached, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.previous_questions_item, parent, false);
        return new PqExamViewHolder(view);

    }

    public class PqExamViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public ImageView iconImage;

        public PqExamViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.txtName);
            iconImage = (ImageView) itemView.findViewById(R.id.icon);

        }
    }

}
