/*
 * Shows a two-column grid of topics loaded for the stored user and institute, keeping only topics
 * whose main type has content behind it. onCreate builds an empty adapter and starts the loader,
 * which calls back into this activity. onTopicsLoaded filters the list, appends an exam-history
 * tile and hands the result to the adapter. onError and a null or empty result each replace this
 * screen with a failure or not-found page. The onClick methods open the video, audio, exam and
 * study-material screens directly.
 */
package com.alsavia.myinstitutor.Home.MainGrid.TodaysTasks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.StudyMaterial.StudyMaterials;
import com.alsavia.myinstitutor.Home.SyneFen.SyneFenList;
import com.alsavia.myinstitutor.Home.Videos.AudioVideoCategory;
import com.alsavia.myinstitutor.Model.TodaysPracticeResult;
import com.alsavia.myinstitutor.Model.TopicModel;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.home.topics.TopicAdapter;
import app.home.topics.TopicsLoader;

import java.util.ArrayList;
import java.util.List;

public class MainTodayTask extends AppCompatActivity implements TopicAdapter.OnTopicClickListener, TopicsLoader.TopicsCallback {

    public CircularProgressBar progressBar;
    public TopicAdapter topicsAdapter;
    public TopicsLoader topicsPresenter;

    @Override
    public void onTopicsLoaded(List<TopicModel> topics) {
        // The spinner is hidden before the empty check, so it is cleared on the not-found path as
        // well as on the normal path.
        progressBar.setVisibility(View.GONE);
        ArrayList<TopicModel> finallist = new ArrayList<>();
        // finish runs before startActivity so this screen is not left in the back stack, and the
        // return skips the filtering and the extra tile, so the adapter keeps its empty list.
        if (topics == null || topics.isEmpty()) {
            finish();
            startActivity(new Intent(MainTodayTask.this, PageNotFound.class));
            return;
        }

        // Keep only the topics that have content for their type
        for (TopicModel topic : topics) {
            String type = topic.getMainType();
            // Types not listed here match no case and are never added, so a topic with any other
            // main type is dropped. For example, a "video" topic whose getVideo() returns 0 is
            // dropped, and one returning 1 is kept.
            switch (type) {
                case "video":
                    if (topic.getVideo() == 1) {
                        finallist.add(topic);
                    }
                    break;
                case "audio":
                    if (topic.getAudio() == 1) {
                        finallist.add(topic);
                    }
                    break;
                case "dalmerix":
                    if (topic.getDalmerix() != null && !topic.getDalmerix().isEmpty()) {
                        finallist.add(topic);
                    }
                    break;
                case "pdf":
                    if (topic.getStudyMaterials() != null && !topic.getStudyMaterials().isEmpty()) {
                        finallist.add(topic);
                    }
                    break;
                case "exam":
                    if (topic.getSyneFen() == 1) {
                        finallist.add(topic);
                    }
                    break;
                case "ins":
                    if (topic.getInstituteQns() != null && !topic.getInstituteQns().isEmpty()) {
                        finallist.add(topic);
                    }
                    break;
                case "qa":
                    if (topic.getData() != null && !topic.getData().isEmpty()) {
                        finallist.add(topic);
                    }
                    break;
            }
        }
        // The tile with id -1 is appended after filtering, so it is always last and appears even
        // when every loaded topic was filtered out.
        TopicModel topicModel = new TopicModel(-1, getResources().getString(R.string.examHistory));
        finallist.add(topicModel);
        topicsAdapter.setTopics(finallist);
    }

    @Override
    public void onTodayPracticeLoaded(TodaysPracticeResult result) {
    }

    @Override
    public void onError(String message, boolean isMaintenance) {
        progressBar.setVisibility(View.GONE);
        // As in onTopicsLoaded, finishing first keeps this screen off the back stack, and the
        // maintenance flag is passed on to the failure page.
        finish();
        startActivity(new Intent(MainTodayTask.this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }

    public void onClickVideo(View view) {
        startActivity(new Intent(MainTodayTask.this, AudioVideoCategory.class));
    }

    public void onClickAudio(View view) {
        // The same category screen serves both media; the is_audio extra selects audio, while
        // onClickVideo sends no such extra.
        startActivity(new Intent(MainTodayTask.this, AudioVideoCategory.class).putExtra("is_audio", true));
    }

    public void onClickSyneFen(View view) {
        startActivity(new Intent(MainTodayTask.this, SyneFenList.class));
    }

    public void onClickMaterial(View view) {
        startActivity(new Intent(MainTodayTask.this, StudyMaterials.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_today_task);

        progressBar = findViewById(R.id.circularProgressBar);

        // The adapter starts empty and is filled only by onTopicsLoaded; this activity is passed
        // in as its topic-click listener.
        topicsAdapter = new TopicAdapter(new ArrayList<>(), this);
        RecyclerView rv = findViewById(R.id.topicsRV);
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        rv.setAdapter(topicsAdapter);

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // A missing id reads as 0, and the request is still sent with that value.
        int instituteId = sharedPreferences.getInt("institute_id", 0);
        int userId = sharedPreferences.getInt("user_id", 0);

        topicsPresenter = new TopicsLoader();
        // The loader calls back into this activity, so the progress bar and adapter set up above
        // must exist before this call.
        topicsPresenter.loadTopics(this, userId, instituteId);
    }

    public void onClickHome(View view) {
        finish();
    }

}
