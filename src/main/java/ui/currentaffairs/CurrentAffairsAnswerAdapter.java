/*
 * Shows a flat list of question-and-answer rows in a RecyclerView, with one row for each entry in
 * the questions list. The row count and the bound text both come from that list. The response
 * callback replaces the list wholesale and then calls notifyDataSetChanged. The results list is
 * stored alongside it but is not read while rows are bound.
 */
package ui.currentaffairs;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.Current_Afairs_Questions;
import com.alsavia.myinstitutor.Model.Current_Affairs_Result;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

public class CurrentAffairsAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<Current_Affairs_Result>results;
    public ArrayList<Current_Afairs_Questions>questions;

    public CurrentAffairsAnswerAdapter(ArrayList<Current_Affairs_Result> caResults,ArrayList<Current_Afairs_Questions>questions) {
        super();
        this.results = caResults;
        this.questions=questions;
    }

    @Override
    public int getItemCount() {
        // Sizing by questions rather than results means a list that spans several dates still
        // shows one row per question.
        return questions.size();
    }

    public class AnswerViewHolder extends RecyclerView.ViewHolder {
        public TextView answerTV,quesTv;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            this.quesTv=itemView.findViewById(R.id.question);
            this.answerTV = itemView.findViewById(R.id.answer);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.current_qna_item, parent, false);
        return new AnswerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AnswerViewHolder instances.
        AnswerViewHolder answerViewHolder = (AnswerViewHolder) holder;
        answerViewHolder.quesTv.setText(questions.get(position).getQuestion());
       answerViewHolder.answerTV.setText(questions.get(position).getAnswer());
        Log.e("TAG", "onBindViewHolder: quest: "+answerViewHolder.quesTv+"answer: "+answerViewHolder.answerTV );
    }
}
