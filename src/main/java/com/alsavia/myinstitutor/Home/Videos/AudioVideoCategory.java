/*
 * Shows, as a two-column grid, the audio or video categories the server has enabled for the stored
 * institute and user. onCreate picks the audio or video status endpoint from the is_audio extra.
 * It enqueues that request with a callback that forwards to the AudioVideoCallbacks presenter,
 * which calls back onStatusLoaded with the flags or onError on failure. onStatusLoaded turns each
 * enabled flag into one category item and swaps out the adapter's whole list.
 */
package com.alsavia.myinstitutor.Home.Videos;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ApiClient;
import app.api.ApiService;
import app.home.list2.AudioVideoStatusCallback;
import app.home.list2.AudioVideoCallbacks;
import app.home.list2.AudioVideoCategoryAdapter;
import app.home.list2.AudioVideoStatusCheckCallback;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Model.AudioVideoCategModel;
import com.alsavia.myinstitutor.Model.AudioVideoStatusModel;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

public class AudioVideoCategory extends BaseActivity implements AudioVideoCallbacks.AudioVideoCallback, AudioVideoCategoryAdapter.CategoryClickHandler {

    public CircularProgressBar progressBar;
    public AudioVideoCallbacks presenter;
    public AudioVideoCategoryAdapter adapter;
    /**
     * Set from the is_audio extra, which defaults to false; it chooses the endpoint and the
     * wording of the public category.
     */
    public boolean isAudio;

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_category);
        progressBar = findViewById(R.id.circularProgressBar);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        isAudio = getIntent().getBooleanExtra("is_audio", false);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AudioVideoCategoryAdapter(new ArrayList<>(), this);
        recyclerView.setAdapter(adapter);

        presenter = new AudioVideoCallbacks();
        SharedPreferences storedID = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int userId = storedID.getInt("user_id", 0);
        int instituteId = storedID.getInt("institute_id", 0);

        // The two endpoints use different callback classes, but both share the same presenter and
        // report back to this activity.
        if (isAudio) {
            ApiClient.getClient().create(ApiService.class).getAudioStatus("YOUR_API_KEY", instituteId, userId).enqueue(new AudioVideoStatusCallback(presenter, this));
        } else {
            ApiClient.getClient().create(ApiService.class).getVideoStatus("YOUR_API_KEY", instituteId, userId).enqueue(new AudioVideoStatusCheckCallback(presenter, this));
        }
    }

    @Override
    public void onError(String message, boolean isMaintenance) {
        // The progress bar is hidden and this screen is finished before ConnectionFail opens with
        // the maintenance flag, so going back from the failure screen does not return here.
        progressBar.setVisibility(View.GONE);
        finish();
        startActivity(new Intent(this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }

    @Override
    public void onStatusLoaded(AudioVideoStatusModel response) {
        progressBar.setVisibility(View.GONE);
        ArrayList<AudioVideoCategModel> categModels = new ArrayList<>();

        // A category is added only when its flag equals exactly 1, always in the order public,
        // special, private, today with ids 1 to 4; for example, flags 1, 0, 1, 0 give two items
        // with ids 1 and 3.
        if (response.getPublicVideos() == 1) {
            categModels.add(new AudioVideoCategModel(1, getResources().getString(isAudio ? R.string.public_audios : R.string.public_videos), 2131231384));
        }
        if (response.getSpecialClass() == 1) {
            categModels.add(new AudioVideoCategModel(2, getResources().getString(R.string.special_class), 2131231510));
        }
        if (response.getPrivateClass() == 1) {
            categModels.add(new AudioVideoCategModel(3, getResources().getString(R.string.private_class), 2131231357));
        }
        if (response.getTodayClass() == 1) {
            categModels.add(new AudioVideoCategModel(4, getResources().getString(R.string.today_class), 2131231551));
        }
        // The whole list is replaced rather than appended, so notifyDataSetChanged redraws every
        // cell; if no flag is 1, the grid ends up empty.
        adapter.items = categModels;
        adapter.notifyDataSetChanged();
    }
}
