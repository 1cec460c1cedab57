/*
 * Lists one date's questions and answers inside a current-affairs pager page, with one row per
 * question. The pager adapter creates it with an empty list, then replaces questions and refreshes
 * it before attaching it to the page's RecyclerView. Rows use the same question/answer layout as
 * the flat answer list.
 */
package ui.currentaffairs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.Current_Afairs_Questions;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

public class NestedQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be non-null whenever the RecyclerView asks for the item count, since getItemCount
     * dereferences it.
     */
    public ArrayList<Current_Afairs_Questions> questions;

    public NestedQuestionAdapter(ArrayList<Current_Afairs_Questions> questions) {
        this.questions = questions;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public class NestedQuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView qTV, aTV;

        public NestedQuestionViewHolder(View itemView) {
            super(itemView);
            qTV = itemView.findViewById(R.id.question);
            aTV = itemView.findViewById(R.id.answer);
            RelativeLayout answerLayout = itemView.findViewById(R.id.main);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.current_qna_item, parent, false);
        return new NestedQuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only NestedQuestionViewHolder
        // instances.
        NestedQuestionViewHolder qnaViewHolder = (NestedQuestionViewHolder) holder;
        qnaViewHolder.qTV.setText(questions.get(position).getQuestion());
        qnaViewHolder.aTV.setText(questions.get(position).getAnswer());

    }

}
