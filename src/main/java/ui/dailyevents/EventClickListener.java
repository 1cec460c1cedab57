/*
 * Handles a tap on a daily event card by checking the stored payment status. A paid user, or any
 * user tapping the first card, gets DailyEventsNews opened with the item's id, heading,
 * description, image and formatted date as extras. Other users get a TrialDialog built with the
 * stored institute number. The position and date are fixed when the adapter binds the row.
 */
package ui.dailyevents;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.alsavia.myinstitutor.Home.DailyEvents.DailyEventsNews;

import ui.payment.TrialDialog;

public class EventClickListener implements View.OnClickListener {
    public final DailyEventsAdapter adapter;
    public final String time;
    public final int position;

    public EventClickListener(DailyEventsAdapter dailyEventsAdapter, int position, String time) {
        this.adapter = dailyEventsAdapter;
        this.position = position;
        this.time = time;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences prefs = adapter.context.getSharedPreferences("user_and_institute_id", adapter.context.MODE_PRIVATE);
        // A missing key reads as 0, so a user with no stored status counts as unpaid.
        int paymentStatus = prefs.getInt("payment_status", 0);
        // Unpaid users may only open the first event.
        if (paymentStatus == 1 || position == 0) {

            // The values pass through the adapter's public fields before the intent is built, so
            // they stay set there after the click.
            adapter.id = adapter.items.get(position).getId();
            adapter.heading = adapter.items.get(position).getHeading();
            adapter.description = adapter.items.get(position).getDescription();
            adapter.image = adapter.items.get(position).getImage();

            Intent intent = new Intent(adapter.context, DailyEventsNews.class);
            intent.putExtra("id", adapter.id);
            intent.putExtra("heading", adapter.heading);
            intent.putExtra("description", adapter.description);
            intent.putExtra("image", adapter.image);
            intent.putExtra("time", time);

            adapter.context.startActivity(intent);

        } else {
            // May be null when no number is stored; it is passed to the dialog as is.
            String instituteNumber = prefs.getString("insti_number", null);
            TrialDialog trialDialog = new TrialDialog(adapter.context,instituteNumber);
            trialDialog.show();
        }
    }
}
