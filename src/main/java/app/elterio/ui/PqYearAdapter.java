/*
 * Lists the past-question years for one exam and subject, showing each Pq_Year_Result's year and
 * icon. examId, subjectId and isPracticeMode are set by the constructor and kept on the adapter.
 * On each bind the row gets a YearClickListener that holds this adapter and the bound result.
 */
package app.elterio.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.Pq_Year_Result;
import com.alsavia.myinstitutor.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PqYearAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<Pq_Year_Result> items;
    /**
     * selectedYear is not assigned in this class.
     */
    public String selectedYear;
    public String examId;
    public String subjectId;
    /**
     * isPracticeMode is set once in the constructor and stored for use after a row is chosen.
     */
    public boolean isPracticeMode;

    public PqYearAdapter(ArrayList<Pq_Year_Result> items, Context context, String examId, String subjectId, boolean isPracticeMode) {
        this.items = items;
        this.context = context;
        this.examId = examId;
        this.subjectId = subjectId;
        this.isPracticeMode = isPracticeMode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PqYearViewHolder viewHolder = (PqYearViewHolder) holder;
        Pq_Year_Result result = items.get(position);

        // String.valueOf turns the year into text, so a year of 2019 shows as "2019".
        String pqyear = String.valueOf(result.getPqyear());
        viewHolder.nameView.setText(pqyear);

        // Icons come from the pq_year crop folder, with the year's icon file name appended.
        String url = "https://media.example/my/uploads/pq_year/crop/" + result.getIcon();
        Picasso.get().load(url).into(viewHolder.iconView, null);

        // A fresh listener is attached on every bind, holding this adapter and the row's object.
        viewHolder.itemView.setOnClickListener(new YearClickListener(this, result));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // This is the same row layout as the exam and district lists.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.previous_questions_item, viewGroup, false);
        return new PqYearViewHolder(v);
    }

    public class PqYearViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;

        public PqYearViewHolder(View v) {
            super(v);
            nameView = v.findViewById(R.id.txtName);
            iconView = v.findViewById(R.id.icon);
        }
    }
}
