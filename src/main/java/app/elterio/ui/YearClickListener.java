/*
 * Opens the PreviousQuestions_4 screen for the tapped year, first storing the year's id in the
 * adapter's selectedYear. The intent carries the year id and the year as strings. It also carries
 * the adapter's exam id, subjectId and practice-mode flag, read at the time of the tap.
 */
package app.elterio.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.PreviousQuestions.PreviousQuestions_4;
import com.alsavia.myinstitutor.Model.Pq_Year_Result;

public class YearClickListener implements View.OnClickListener {
    public final PqYearAdapter adapter;
    public final Pq_Year_Result year;

    public YearClickListener(PqYearAdapter adapter, Pq_Year_Result year) {
        this.adapter = adapter;
        this.year = year;
    }

    @Override
    public void onClick(View v) {
        // String.valueOf turns the id into text, so an id of 7 becomes "7". That same string is
        // both kept in the adapter and sent as pqyear_id.
        adapter.selectedYear = String.valueOf(year.getPqyear_id());
        Intent intent = new Intent(adapter.context, PreviousQuestions_4.class);
        intent.putExtra("pqyear_id", adapter.selectedYear);
        intent.putExtra("pqexam_id", adapter.examId);
        intent.putExtra("pqyear", String.valueOf(year.getPqyear()));
        intent.putExtra("pqexam", adapter.subjectId);
        intent.putExtra("isPractice", adapter.isPracticeMode);
        adapter.context.startActivity(intent);
    }
}
