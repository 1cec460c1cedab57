/*
 * Binds one row per past exam attempt, filling counts, score, time taken, date and a score bar
 * from an ExamHistoryDetails_Model. Numeric and date strings from the model are parsed inside
 * onBindViewHolder, each with a fallback, so malformed values still produce a row. The details
 * list is shared with ExamHistoryDetailsLoader, which appends later pages to it and notifies the
 * adapter. Tapping a row hands its model to ExamDetailsClickListener.
 */
package app.examhistory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.Model.ExamHistoryDetails_Model;
import com.alsavia.myinstitutor.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ExamHistoryDetailsAdapter extends RecyclerView.Adapter<ExamHistoryDetailsAdapter.ExamHistoryDetailsViewHolder> {

    public ArrayList<ExamHistoryDetails_Model> details;
    public Context context;
    /**
     * The value 4 hides the exam name on rows bound while it is set.
     */
    public int mode;

    public ExamHistoryDetailsAdapter(ArrayList<ExamHistoryDetails_Model> details, Context context, int mode) {
        this.details = details;
        this.context = context;
        this.mode=mode;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public ExamHistoryDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.exam_history_details_item, parent, false);
        return new ExamHistoryDetailsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamHistoryDetailsViewHolder holder, int position) {
        ExamHistoryDetails_Model model = details.get(position);
        // Only mode 4 changes visibility here, and the name text is still set in either case.
        if(mode==4)
            holder.examNameText.setVisibility(View.GONE);

        holder.examNameText.setText(model.getExam_name());
        holder.totalQuestText.setText(model.getTotalQuest());
        holder.totalTimeText.setText(model.getTotalTime() + "M");
        holder.scoreText.setText(model.getScore());

        holder.correctText.setText(model.getCorrect());
        holder.wrongText.setText(model.getWrong());
        holder.skippedText.setText(model.getSkipped());

        // Seconds taken are parsed from a string, and a non-numeric value leaves 0, which shows as
        // 0S. From 60 upward the value splits into minutes and seconds: 135 shows 2M 15S and 60
        // shows 1M 0S, while 45 shows 45S.
        int time = 0;
        try {
            time = Integer.parseInt(model.getTimeTaken());
        } catch (NumberFormatException nfe) {   }
        String txt = "";
        if (time >= 60) {
            int min = time / 60;
            int sec = time % 60;
            txt = min + "M " + sec + "S";
        } else
            txt = time + "S";
        holder.timeTakenText.setText(txt);

        String date_string = model.getDate();
        // Reformats a year-month-day string into a day and a short month name. If parsing fails,
        // the date text is left empty rather than showing the raw string.
        DateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat sdfDestination = new SimpleDateFormat("dd MMM");
        Date date = null;
        try {
            date = sdfSource.parse(date_string);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String formattedDate = date != null ? sdfDestination.format(date) : "";
        holder.dateText.setText(formattedDate);
        // Score and question count fall back to 0 and 100 when they don't parse. The bar shows the
        // integer part of the score out of the question count, so a score of 7.5 with 20 questions
        // draws 7 of 20.
        float score = 0;
        int totalQuest = 100;
        try {
            score = Float.parseFloat(model.getScore());
        } catch (Exception e) {   }
        try {
            totalQuest = Integer.parseInt(model.getTotalQuest());
        } catch (Exception e) {  }
        holder.timerProgress.setProgress((int) score);
        holder.timerProgress.setMax(totalQuest);
        // Each row opens its own exam through the model captured here.
        holder.itemView.setOnClickListener(new ExamDetailsClickListener(this, model));
    }

    public class ExamHistoryDetailsViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView examNameText;
        public TextView totalQuestText;
        public TextView totalTimeText;
        public TextView scoreText;
        public TextView correctText;
        public TextView wrongText;
        public TextView skippedText;
        public TextView timeTakenText;
        public ProgressBar timerProgress;

        public ExamHistoryDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.date);
            examNameText = itemView.findViewById(R.id.examName);
            totalQuestText = itemView.findViewById(R.id.totalQuest);
            totalTimeText = itemView.findViewById(R.id.totalTime);
            scoreText = itemView.findViewById(R.id.score);
            correctText = itemView.findViewById(R.id.correct);
            wrongText = itemView.findViewById(R.id.wrong);
            skippedText = itemView.findViewById(R.id.skipped);
            timeTakenText = itemView.findViewById(R.id.timeTaken);
            LinearLayout background = itemView.findViewById(R.id.background);
            timerProgress = itemView.findViewById(R.id.progressbar_timer);
        }
    }
}
