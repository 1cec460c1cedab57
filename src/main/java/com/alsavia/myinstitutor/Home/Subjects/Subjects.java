/*
 * Lists top-level subjects, or the portions of one book, in a vertical list, and fills it from one
 * of four requests chosen by the intent extras. Book mode fetches portions for subId. Otherwise
 * type 15 fetches public subjects and type 16 private ones, in audio or video form per is_audio,
 * and any other type goes through SubjectsPresenter.loadSubjects. showSubjects swaps in a returned
 * list or replaces the screen with PageNotFound, and showError replaces it with ConnectionFail.
 * Banner ads load only outside book mode, for users whose payment status is not 1 and whose ad
 * status is 1.
 */
package com.alsavia.myinstitutor.Home.Subjects;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.ApiClient;
import app.api.ApiService;
import app.home.subjects.SubjectsCallback;
import app.home.subjects.SubjectsRetryCallback;
import app.home.subjects.SubjectsFallbackCallback;
import app.home.subjects.SubjectsAdapter;
import app.home.subjects.SubjectsPresenter;

import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Model.SubjectsResponse;
import com.alsavia.myinstitutor.Model.SubjectsResult;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import util.ViewHelper;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class Subjects extends BaseActivity implements SubjectsPresenter.SubjectsView {
    public SubjectsAdapter subjectsAdapter;
    public boolean isBook;
    public int subId;
    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        int type = getIntent().getIntExtra("type", 0);
        boolean isAudio = getIntent().getBooleanExtra("is_audio", false);
        isBook = getIntent().getBooleanExtra("isBook", false);
        subId = getIntent().getIntExtra("subId", 0);
        // The adapter starts empty and is given the type, the audio and book flags and subId;
        // showSubjects later replaces its list.
        subjectsAdapter = new SubjectsAdapter(new ArrayList<>(), Subjects.this, type, isAudio, isBook, subId);
        RecyclerView subjectRV = findViewById(R.id.subjectsRV);
        ViewHelper.setLinearLayoutManager(RecyclerView.VERTICAL, false, subjectRV);
        subjectRV.setAdapter(subjectsAdapter);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        SharedPreferences SP = getSharedPreferences("user_and_institute_id", 0);
        int institute_id = SP.getInt("institute_id", 0);
        int user_id = SP.getInt("user_id", 0);
        // All four preference values default to 0 when absent, so a missing payment_status counts
        // as not 1 and a missing ad_status leaves the ads off.
        int paymentStatus = SP.getInt("payment_status", 0);
        int ad_status = SP.getInt("ad_status", 0);

        if (!isBook) {
            if (paymentStatus != 1) {
                if (ad_status == 1) {
                    AdView adViewTop = findViewById(R.id.adViewTop);
                    AdRequest.Builder topRequestBuilder = ViewHelper.prepareAdView(adViewTop, View.VISIBLE);
                    adViewTop.loadAd(new AdRequest(topRequestBuilder));

                    AdView adViewBottom = findViewById(R.id.adViewBottom);
                    AdRequest.Builder bottomRequestBuilder = ViewHelper.prepareAdView(adViewBottom, View.VISIBLE);
                    adViewBottom.loadAd(new AdRequest(bottomRequestBuilder));
                }
            }
        }

        SubjectsPresenter subjectsPresenter = new SubjectsPresenter();

        // Book mode ignores type and is_audio and fetches portions for subId.
        if (isBook) {
            ApiClient.getClient().create(ApiService.class).getBookPortions("YOUR_API_KEY", subId)
                    .enqueue(new SubjectsCallback(subjectsPresenter, Subjects.this));
        } else {
            // Types 15 and 16 send the same user and institute ids but use different endpoints and
            // callback classes; the ternary only picks which of the two calls is enqueued.
            if (type == 15) {
                ApiService apiService = ApiClient.getClient().create(ApiService.class);
                (isAudio ? apiService.getAudioPublicSubjects("YOUR_API_KEY", user_id, institute_id)
                        : apiService.getVideoPublicSubjects("YOUR_API_KEY", user_id, institute_id))
                        .enqueue(new SubjectsFallbackCallback(subjectsPresenter, Subjects.this));
            } else if (type == 16) {
                ApiService apiService = ApiClient.getClient().create(ApiService.class);
                (isAudio ? apiService.getAudioPrivateSubjects("YOUR_API_KEY", user_id, institute_id)
                        : apiService.getVideoPrivateSubjects("YOUR_API_KEY", user_id, institute_id))
                        .enqueue(new SubjectsRetryCallback(subjectsPresenter, Subjects.this));
            } else {
                // Passes 0 in the position where Subjects_2 passes its sub_id, together with the
                // type and the stored institute and user ids.
                subjectsPresenter.loadSubjects(Subjects.this, 0, type, 0, institute_id, user_id);
            }
        }
    }

    @Override
    public void showSubjects(List<SubjectsResult> subjectsList, SubjectsResponse response) {
        if (subjectsList != null) {
            // The cast requires the presenter to deliver an ArrayList, since any other List type
            // throws ClassCastException here; the adapter's list is replaced, not appended to.
            subjectsAdapter.subjects = (ArrayList<SubjectsResult>) subjectsList;
            subjectsAdapter.notifyDataSetChanged();
        } else {
            // A null list closes this screen and opens PageNotFound in its place.
            finish();
            startActivity(new Intent(Subjects.this, PageNotFound.class));
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg, boolean isMaintenance) {
        // The spinner is left as is because the screen is finished and replaced by ConnectionFail,
        // which is told whether this is a maintenance case.
        finish();
        startActivity(new Intent(Subjects.this, ConnectionFail.class)
                .putExtra("isMaintenance", isMaintenance));
    }

    public void onClickHome(View view) {
        finish();
    }

    /**
     * Opens Subjects_2 without extras, so there sub_id and type read as 0 and sub_name as null.
     */
    public void onClickSubjects_2(View view) {
        startActivity(new Intent(Subjects.this, Subjects_2.class));
    }

}
