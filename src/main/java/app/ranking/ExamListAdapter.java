/*
 * Shows exams in a RecyclerView, one row per result, with the exam name and a reformatted date.
 * Each bind attaches a click listener that reads the exam back through this adapter's public items
 * and context. Other code may therefore replace items and call notifyDataSetChanged to refresh
 * every row.
 */
package app.ranking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.ExamListResult;
import com.alsavia.myinstitutor.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ExamListAdapter extends RecyclerView.Adapter<ExamListAdapter.ExamViewHolder> {

    /**
     * Read by the click listener and replaced whole by the network callback; it must not be null,
     * since getItemCount calls size on it.
     */
    public ArrayList<ExamListResult> items;
    public Context context = null;
    /**
     * Holds only the last parsed date; each bind resets it first, so a failed parse never shows
     * the previous row's date.
     */
    public Date parsedDate = null;

    public ExamListAdapter(ArrayList<ExamListResult> result, Context context) {
        this.items = result;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ExamViewHolder exam, int position) {

        String dateString = items.get(position).getDate();
        // Input is year-month-day numbers and output is day, short month name and year, with month
        // names taken from the default locale.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat format2 = new SimpleDateFormat("dd MMM yyyy");

        parsedDate = null;
        try {
            parsedDate = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // If parsing failed, parsedDate is still null here and the raw date text is
        // shown instead.
        String formatTime = parsedDate != null ? format2.format(parsedDate) : dateString;


        exam.dateView.setText(formatTime);
        exam.nameView.setText(items.get(position).getName());
        // A new listener per bind captures this row's position, so a recycled view opens the exam
        // it now shows.
        exam.statusLayout.setOnClickListener(new ExamClickListener(this, position));


    }


    @Override
    public ExamViewHolder onCreateViewHolder(ViewGroup parent, int position)
    {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.exam_list_item, parent, false);
        return new ExamViewHolder(inflate);
    }



    public class ExamViewHolder extends RecyclerView.ViewHolder {

        public TextView dateView;
        public TextView nameView;
        public LinearLayout statusLayout;

        public ExamViewHolder(View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.date);
            TextView rankView = itemView.findViewById(R.id.rank);
            nameView = itemView.findViewById(R.id.name);
            statusLayout = itemView.findViewById(R.id.status_layout);
            TextView statusView = itemView.findViewById(R.id.status);
            RelativeLayout rankLayout = itemView.findViewById(R.id.rankLayout);
            LinearLayout content = itemView.findViewById(R.id.content);
        }

    }

}
