/*
 * Lists exam history categories, each row showing a name and an icon that Picasso loads from the
 * exam history upload path. The list comes in through the constructor and can be replaced later by
 * assigning examHistories, as ExamHistoryTypesCallback does before notifying. Row clicks go to
 * ExamHistoryClickListener, which reaches the hosting screen through listener.
 */
package app.examhistory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.ExamHistoryModel;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ExamHistoryAdapter extends RecyclerView.Adapter<ExamHistoryAdapter.ExamHistoryViewHolder> {
    public List<ExamHistoryModel> examHistories;
    public ExamHistoryListener listener;

    /**
     * Declares no methods. ExamHistoryClickListener casts the stored listener to the ExamHistory
     * activity, so the object passed in must be that screen.
     */
    public interface ExamHistoryListener {
    }

    public class ExamHistoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameText;

        public ExamHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            nameText = itemView.findViewById(R.id.nameTV);
        }
    }

    /**
     * The context argument is not kept, and images load through Picasso's shared instance.
     */
    public ExamHistoryAdapter(Context context, List<ExamHistoryModel> examHistories, ExamHistoryListener listener) {
        this.examHistories = examHistories;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return examHistories.size();
    }

    @Override
    public ExamHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.exam_history_item, parent, false);
        ExamHistoryViewHolder q = new ExamHistoryViewHolder(v);
        return q;
    }

    @Override
    public void onBindViewHolder(@NonNull ExamHistoryViewHolder holder, int position) {
        ExamHistoryModel model = examHistories.get(position);
        holder.nameText.setText(model.getExamName());
        Picasso.get().load(("https://app.example/uploads/exam_history/") + model.getIcon()).into(holder.iconView, null);
        // Each bind creates a new listener that holds the model for this position.
        holder.itemView.setOnClickListener(new ExamHistoryClickListener(this, model));
    }

}
