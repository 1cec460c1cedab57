/*
 * Click handler for a live schedule row. It opens the class in AudioPlayer or Videos2 for paid
 * users and otherwise shows a TrialDialog. ScheduleAdapter attaches it only while the current time
 * is between a class's start and end.
 */
package app.schedule;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.alsavia.myinstitutor.Home.Audio.AudioPlayer;
import com.alsavia.myinstitutor.Home.Videos.Videos2;
import com.alsavia.myinstitutor.Model.Class_Model;

import ui.payment.TrialDialog;

public class ScheduleItemClickListener implements View.OnClickListener {

    public final ScheduleAdapter adapter;
    public final Class_Model model;

    public ScheduleItemClickListener(ScheduleAdapter adapter, Class_Model model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences preferences = adapter.context.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int paymentStatus = preferences.getInt("payment_status", 0);
        // Unlike the paged list, no class type skips this check: payment_status must be 1, and the
        // default of 0 counts as unpaid.
        if (paymentStatus == 1) {
            Intent intent;
            if (adapter.isAudio) {
                // Audio always opens in AudioPlayer here, whatever the URL's ending.
                intent = new Intent(adapter.context, AudioPlayer.class);
            } else {
                intent = new Intent(adapter.context, Videos2.class);
            }
            intent.putExtra("id", model.getId());
            intent.putExtra("sub_id", model.getSubId());
            intent.putExtra("thumbnail", model.getThumb());
            intent.putExtra("video_url", adapter.isAudio ? model.getAudioUrl() : model.getUrl());
            intent.putExtra("heading", model.getHeading());
            intent.putExtra("description", model.getDescription());
            // type 1 is sent only from scheduled rows, alongside the same extras the paged list
            // sends.
            intent.putExtra("type", 1);
            intent.putExtra("end_time", model.getEndTime());
            intent.putExtra("upload_time", model.getUploadTime());
            adapter.context.startActivity(intent);
        } else {
            String trial = preferences.getString("insti_number", null);
            new TrialDialog(adapter.context, trial).show();
        }
    }
}
