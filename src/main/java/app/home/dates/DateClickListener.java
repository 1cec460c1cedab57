/*
 * Opens the practice screen in article mode for a tapped date row, looking up the date string by
 * the row position fixed at bind time and starting the activity from the adapter's listener.
 */
package app.home.dates;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.TodaysPractice.TodaysPractice;
import com.alsavia.myinstitutor.Home.TodaysPractice.TopicDates;

public class DateClickListener implements View.OnClickListener {
    public final DateAdapter adapter;
    public final int position;

    public DateClickListener(DateAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DateAdapter adapter = this.adapter;
        DateAdapter.DateSelectListener listener = adapter.listener;
        // Reads the list at click time, so the position indexes whatever the list holds now.
        String date = adapter.dates.get(position).getDate();
        // Throws ClassCastException unless the adapter was built with a TopicDates activity as its
        // listener.
        Activity activity = (TopicDates) listener;
        Intent intent = new Intent(activity, TodaysPractice.class);
        intent.putExtra("is_article", true);
        intent.putExtra("date", date);
        activity.startActivity(intent);
    }
}
