/*
 * Click handler for a row of the paged class list. It opens the matching player, or shows a trial
 * dialog to users without access. payment_status is read from the user_and_institute_id
 * preferences on every click, so a change there takes effect without a rebind.
 */
package app.schedule;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.alsavia.myinstitutor.Home.Audio.AudioExoPlayer;
import com.alsavia.myinstitutor.Home.Audio.AudioPlayer;
import com.alsavia.myinstitutor.Home.Videos.Videos2;
import com.alsavia.myinstitutor.Model.Class_Model;

import ui.payment.TrialDialog;

public class PagedItemClickListener implements View.OnClickListener {

    public final ClassListAdapter adapter;
    public final Class_Model model;

    public PagedItemClickListener(ClassListAdapter adapter, Class_Model model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences preferences = adapter.context.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int paymentStatus = preferences.getInt("payment_status", 0);
        // Rows of type 21 open regardless of payment. For any other type, payment_status must be
        // exactly 1, and the default of 0 counts as unpaid.
        if (adapter.type == 21 || paymentStatus == 1) {
            Intent intent;
            if (adapter.is_audio) {
                String url = model.getAudioUrl();
                // Only audio URLs ending in .ogg or .m4a go to AudioExoPlayer; a null URL or any
                // other ending uses AudioPlayer.
                if (url != null && (url.endsWith(".ogg") || url.endsWith(".m4a"))) {
                    intent = new Intent(adapter.context, AudioExoPlayer.class);
                } else {
                    intent = new Intent(adapter.context, AudioPlayer.class);
                }
            } else {
                intent = new Intent(adapter.context, Videos2.class);
            }
            intent.putExtra("id", model.getId());
            intent.putExtra("sub_id", model.getSubId());
            intent.putExtra("thumbnail", model.getThumb());
            // The player always reads the media link from video_url, which holds the audio URL for
            // audio rows.
            intent.putExtra("video_url", adapter.is_audio ? model.getAudioUrl() : model.getUrl());
            intent.putExtra("heading", model.getHeading());
            intent.putExtra("description", model.getDescription());
            intent.putExtra("end_time", model.getEndTime());
            intent.putExtra("upload_time", model.getUploadTime());
            adapter.context.startActivity(intent);
        } else {
            // When insti_number is absent, TrialDialog receives null.
            String trial = preferences.getString("insti_number", null);
            new TrialDialog(adapter.context, trial).show();
        }
    }
}
