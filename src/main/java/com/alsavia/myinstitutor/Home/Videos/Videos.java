/*
 * Lists the videos of the subject given by the sub_id extra for the stored user. onCreate shows
 * the progress bar, attaches a vertical list to an adapter that starts empty, and secures the
 * window. It then enqueues getVideos, whose VideosCallback routes the answer through the
 * VideosContract presenter back to this activity. As a bookmark view, the activity confirms
 * bookmarks with a toast, and any reported failure replaces this screen with ConnectionFail.
 */
package com.alsavia.myinstitutor.Home.Videos;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ApiClient;
import app.api.ApiService;
import app.api.ui.BookmarkPresenter;
import app.home.list2.VideosAdapter;
import app.home.list2.VideosCallback;
import app.home.list2.VideosContract;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Model.VideosResponse;
import com.alsavia.myinstitutor.Model.VideosResult;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

public class Videos extends BaseActivity implements VideosContract.VideosListener, BookmarkPresenter.BookmarkView {

    public CircularProgressBar progressBar;
    public VideosAdapter adapter;
    public VideosContract presenter;

    /**
     * The status value is ignored, so every call shows the same confirmation.
     */
    @Override
    public void showStatus(int i) {
        Toast.makeText(this, "Bookmarked...!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String s, boolean isMaintenance) {
        finish();
        startActivity(new Intent(Videos.this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        adapter = new VideosAdapter(new ArrayList<>(), this);
        presenter = new VideosContract();
        new VideosResult();
        new VideosResponse();
        int count = adapter.count;

        SharedPreferences storedID = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int userId = storedID.getInt("user_id", 0);
        // sub_id defaults to 0 when the launching intent omits it, and the user id defaults to 0
        // when none is stored.
        int subId = getIntent().getIntExtra("sub_id", 0);
        RecyclerView videosRV = findViewById(R.id.videosRV);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        videosRV.setLayoutManager(layoutManager);
        videosRV.setAdapter(adapter);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The request runs asynchronously, so the list stays empty under the visible progress bar
        // until the callback answers.
        ApiClient.getClient().create(ApiService.class).getVideos("YOUR_API_KEY", subId, 1, 1, userId).enqueue(new VideosCallback(presenter, this));

    }
}
