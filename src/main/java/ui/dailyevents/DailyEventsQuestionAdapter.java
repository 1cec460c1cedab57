/*
 * Lists the questions and answers of one daily event, with one row per question in the current
 * list. DailyQuestionCallback swaps in the list from the server response and calls
 * notifyDataSetChanged. Rows reuse the shared question/answer layout.
 */
package ui.dailyevents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.Current_Afairs_Questions;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

public class DailyEventsQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced wholesale by DailyQuestionCallback; it must be non-null whenever the list is
     * measured, since getItemCount dereferences it.
     */
    public ArrayList<Current_Afairs_Questions> questions;

    public DailyEventsQuestionAdapter(ArrayList<Current_Afairs_Questions> questions){
        this.questions = questions;
    }
    @Override
    public int getItemCount() {
        return questions.size();
    }

    public class DailyQuestionViewHolder extends RecyclerView.ViewHolder{
        public TextView questionView,answerView;

        public DailyQuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            questionView = itemView.findViewById(R.id.question);
            answerView = itemView.findViewById(R.id.answer);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.current_qna_item, parent, false);
        return new DailyQuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only DailyQuestionViewHolder
        // instances.
        DailyQuestionViewHolder questionViewHolder = (DailyQuestionViewHolder) holder;
        questionViewHolder.questionView.setText(questions.get(position).getQuestion());
        questionViewHolder.answerView.setText(questions.get(position).getAnswer());
    }
}
