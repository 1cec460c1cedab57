/*
 * Binds each related question and its answer into a related_item row, numbering the questions from
 * 1. The items list is public: RelatedCallback appends the reply's rows to it and calls
 * notifyDataSetChanged. The adapter therefore shows whatever that list holds at bind time.
 */
package app.related;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.Related_Result;
import com.alsavia.myinstitutor.R;

import java.util.List;

import util.ViewHelper;

/**
 * One row per related question: the question and its (shared) answer.
 */
public class RelatedAdapter extends RecyclerView.Adapter<RelatedAdapter.RelatedHolder> {

    public final List<Related_Result> items;
    public final Context context;

    public RelatedAdapter(List<Related_Result> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RelatedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RelatedHolder(ViewHelper.inflate(parent, R.layout.related_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RelatedHolder holder, int position) {
        Related_Result item = items.get(position);
        // The row text is the 1-based position, ". " and then the question. For example, position
        // 0 shows "1. " before the first question and position 4 shows "5. ".
        holder.questionView.setText(ViewHelper.newBuilder("").append(position + 1).append(". ")
                .append(item.getQuestion()).toString());
        holder.answerView.setText(item.getAnswer());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RelatedHolder extends RecyclerView.ViewHolder {

        public final TextView questionView, answerView;

        public RelatedHolder(View view) {
            super(view);
            // Both views are looked up once per holder, so each rebind of a recycled row only sets
            // text.
            questionView = view.findViewById(R.id.relatedQuestion);
            answerView = view.findViewById(R.id.relatedAnswer);
        }
    }
}
