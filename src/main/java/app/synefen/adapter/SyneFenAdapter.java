/*
 * Displays SyneFenItem rows as plain text: number, question and four options, with no click
 * handling or answer state. Each bind reads the item at that position and copies its six strings
 * into the row's TextViews.
 */
package app.synefen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

public class SyneFenAdapter extends RecyclerView.Adapter {

    public ArrayList<SyneFenItem> questions;

    public SyneFenAdapter(ArrayList<SyneFenItem> questions) {
        this.questions = questions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates myinsti_synefen_4_item unattached; RecyclerView attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myinsti_synefen_4_item, parent, false);
        return new ExamViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Counts the current questions list; the field is public, so a replaced list shows only
        // after notifyDataSetChanged.
        return questions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ExamViewHolder viewHolder = (ExamViewHolder) holder;
        // qNo is a String, so setText shows it as text rather than treating it as a string
        // resource id.
        viewHolder.qNo.setText(questions.get(position).qNo);
        viewHolder.question.setText(questions.get(position).question);
        viewHolder.option1.setText(questions.get(position).option1);
        viewHolder.option2.setText(questions.get(position).option2);
        viewHolder.option3.setText(questions.get(position).option3);
        viewHolder.option4.setText(questions.get(position).option4);
    }

    /**
     * Caches the six TextViews of one row, looked up once per inflated view.
     */
    public class ExamViewHolder extends RecyclerView.ViewHolder {
        public TextView qNo, question, option1, option2, option3, option4;
        public ExamViewHolder(@NonNull View itemView) {
            super(itemView);
            qNo = itemView.findViewById(R.id.q_no);
            question = itemView.findViewById(R.id.question);
            option1 = itemView.findViewById(R.id.option1);
            option2 = itemView.findViewById(R.id.option2);
            option3 = itemView.findViewById(R.id.option3);
            option4 = itemView.findViewById(R.id.option4);
        }
    }


}
