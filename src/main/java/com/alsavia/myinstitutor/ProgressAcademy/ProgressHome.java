/*
 * Home screen built from a grid of tiles plus an exam popup. onCreate fills the grid from a string
 * array and asks HomeDataLoader for the home data, and the loader answers through showHomeData or
 * showError. showHomeData records the practice exam status on Home and, once only, starts a
 * countdown to an open or coming PSC exam. The countdown and the grid adapter both receive this
 * activity, whose public fields hold the popup views.
 */
package com.alsavia.myinstitutor.ProgressAcademy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.Home.Home;
import com.alsavia.myinstitutor.Model.GridViewModel;
import com.alsavia.myinstitutor.Model.HomeBanner;
import com.alsavia.myinstitutor.Model.HomeCurrentAffairResult;
import com.alsavia.myinstitutor.Model.HomeNews;
import com.alsavia.myinstitutor.Model.HomeResponse;
import com.alsavia.myinstitutor.Model.HomeUser;
import com.alsavia.myinstitutor.Model.PscExamResult;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;
import java.util.List;

import app.api.ui.HomeDataLoader;
import app.home.ExamStartCountdown;
import app.home.ProgressGridAdapter;

/**
 * The 12-tile home: each tile opens a part of the app; the PSC exam tile shows the exam popup that
 * counts down to the home data's PSC exam and, while it runs, lets the student pick a district and
 * sit it.
 */
public class ProgressHome extends BaseActivity implements HomeDataLoader.HomeDataView {
    public View popupExamLayout, roundProgress;
    public TextView countDownText, secondsText;
    public Button startButton;
    public CountDownTimer countDownTimer;
    public PscExamResult pscExam;
    public HomeDataLoader loader = new HomeDataLoader();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_home);
        popupExamLayout = findViewById(R.id.popupExamLayout);
        roundProgress = findViewById(R.id.roundProgress);
        countDownText = findViewById(R.id.countDownText);
        secondsText = findViewById(R.id.secondsText);
        startButton = findViewById(R.id.startButton);

        String[] labels = getResources().getStringArray(R.array.progress_tiles);
        ArrayList<GridViewModel> tiles = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            // Tile ids run from 1 in array order and each icon is 0, so reordering the string
            // array changes which id each label gets.
            tiles.add(new GridViewModel(i + 1, 0, labels[i]));
        }
        RecyclerView grid = findViewById(R.id.progressGridRV);
        // Three columns, so a 12-entry array gives four rows.
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new ProgressGridAdapter(tiles, this));
        loadHome();
    }

    public void loadHome() {
        // Missing ids read as 0 and are passed to the loader unchanged.
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        loader.loadHome(this, preferences.getInt("user_id", 0), preferences.getInt("institute_id", 0));
    }

    /** The preliminary hub's tests change the attempt counts: the home data is loaded again. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 443 triggers a reload; other results are ignored here.
        if (requestCode == 443) {
            loadHome();
        }
    }

    @Override
    public void showHomeData(List<HomeCurrentAffairResult> currentAffairs, List<HomeBanner> banners,
                             List<HomeNews> news, HomeUser user, HomeResponse homeResponse) {
        Home.practiceExamStatus = homeResponse.getPracticeExamStatus();
        // The null check keeps a reload from starting a second timer: once a timer exists, later
        // home data updates only the practice status, not pscExam.
        if (countDownTimer == null && Home.isOpenOrComing(homeResponse.getPscExam())) {
            pscExam = homeResponse.getPscExam();
            countDownTimer = new ExamStartCountdown(this, Home.examTime(pscExam.getDateTime()), 1000,
                    new long[]{System.currentTimeMillis()}, pscExam).start();
        }
    }

    @Override
    public void showError(String message, boolean retry) {
        // Errors land in the countdown text whether or not retry is set.
        countDownText.setText(message);
    }

    public void showDistrictPicker() {
        // pscExam stays null until showHomeData has seen an open or coming exam.
        Home.pickDistrict(this, pscExam);
    }

    public void onClickClosePopup(View view) {
        // Closing only hides the popup; the timer keeps running.
        popupExamLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled here so that no tick reaches this activity after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
