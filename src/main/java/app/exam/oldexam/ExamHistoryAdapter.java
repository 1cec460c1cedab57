/*
 * Shows a list of past exams as rows from the old_exam_item layout, each with the exam name and a
 * short date, and opens that exam's choices on tap. The exam list is public and shared:
 * ExamHistoryLoader appends each fetched page to it and calls notifyDataSetChanged, so
 * getItemCount simply follows its size. Each bind builds a fresh ExamHistoryClickListener that
 * holds this adapter and reaches the context through it.
 */
package app.exam.oldexam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.ExamHistoryDetails_Model;
import com.alsavia.myinstitutor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ExamHistoryAdapter extends RecyclerView.Adapter {

    public ArrayList<ExamHistoryDetails_Model>exams;
    public final Context context;
    public final int mode;

    public ExamHistoryAdapter(ArrayList<ExamHistoryDetails_Model> exams, Context context, int mode) {
        this.exams = exams;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return exams.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an ExamHistoryViewHolder.
        ExamHistoryViewHolder viewHolder = (ExamHistoryViewHolder) holder;
        ExamHistoryDetails_Model exam = exams.get(position);

        // When mode is 4 the exam name view is hidden, although its text is still set below.
        if (mode == 4) {
            viewHolder.examNameView.setVisibility(View.GONE);
        }
        viewHolder.examNameView.setText(exam.getExam_name());

        // Format date
        String dateString = exam.getDate();
        // Reads a year-month-day string joined by hyphens and writes it back as the day number and
        // abbreviated month name; the month name follows the device's default locale.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM");
        Date date = null;
        try {
            date = inputFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing failed, date is still null here and the date is shown empty.
        String formattedDate = date != null ? outputFormat.format(date) : "";
        viewHolder.dateView.setText(formattedDate);

        // A new listener is set on every bind, so a recycled row opens the exam now at this
        // position rather than the one it showed before.
        holder.itemView.setOnClickListener(new ExamHistoryClickListener(this,exam));

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.old_exam_item,parent,false);
        return new ExamHistoryViewHolder(view);
    }

    public class ExamHistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView dateView, examNameView;
        public ExamHistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.date);
            examNameView = itemView.findViewById(R.id.examName);
        }
    }
}
