/*
 * Shows the child entries of one subject, named by the sub_id, sub_name and type extras, and
 * offers a jump into that subject's own content. onCreate sets up an empty SubjectsListAdapter,
 * asks SubjectsPresenter.loadSubjects for entries under subId and labels the list with the subject
 * name. It also loads banner ads for users who have not paid and have ads enabled. onClickParent
 * forwards subId, type and the audio flag to VideoClass for types 15, 16, 19 and 20, and to
 * Subjects_3 for every other type.
 */
package com.alsavia.myinstitutor.Home.Subjects;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.subjects.SubjectsListAdapter;
import app.home.subjects.SubjectsPresenter;

import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.VideoClass.VideoClass;
import com.alsavia.myinstitutor.Model.SubjectsResponse;
import com.alsavia.myinstitutor.Model.SubjectsResult;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import util.ViewHelper;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class Subjects_2 extends BaseActivity implements SubjectsPresenter.SubjectsView {
    public CircularProgressBar progressBar;
    public SubjectsListAdapter subjectsAdapter;
    public SubjectsPresenter subjectsPresenter;
    public TextView parentLabel;

    public int subId;
    public String subName;
    public int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects_2);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        // Missing extras leave subId and type at 0 and subName null.
        subId = getIntent().getIntExtra("sub_id", 0);
        subName = getIntent().getStringExtra("sub_name");
        type = getIntent().getIntExtra("type", 0);
        subjectsAdapter = new SubjectsListAdapter(new ArrayList<>(), Subjects_2.this, type);
        subjectsPresenter = new SubjectsPresenter();
        parentLabel = findViewById(R.id.subParent);
        RecyclerView subjectRV = findViewById(R.id.subjects_2RV);
        ViewHelper.setLinearLayoutManager(RecyclerView.VERTICAL, false, subjectRV);
        subjectRV.setAdapter(subjectsAdapter);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        SharedPreferences SP = getSharedPreferences("user_and_institute_id", 0);
        int institute_id = SP.getInt("institute_id", 0);
        int user_id = SP.getInt("user_id", 0);
        // Unlike Subjects, this passes subId rather than 0 in the second position.
        subjectsPresenter.loadSubjects(Subjects_2.this, subId, type, 0, institute_id, user_id);
        parentLabel.setText(ViewHelper.newStringBuilder("All in ").append(subName).toString());

        int paymentStatus = SP.getInt("payment_status", 0);
        int ad_status = SP.getInt("ad_status",0);
        // Ads load only when payment_status is not 1 and ad_status is 1; both default to 0, so
        // with neither value stored no ads appear.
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

    public void onClickSubjects(View view) {
        finish();
    }

    public void onClickParent(View view) {
        Intent intent = new Intent(Subjects_2.this, Subjects_3.class);
        // These four types open VideoClass; any other type, including 0, opens Subjects_3.
        if (type == 15 || type == 16 || type == 19 || type == 20) {
            intent = new Intent(Subjects_2.this, VideoClass.class);
        }
        // Subjects_3 reads status 1 into its status field and sends it with every notes request;
        // is_audio is copied from this screen's own intent.
        intent.putExtra("status", 1);
        intent.putExtra("sub_id", subId);
        intent.putExtra("type", type);
        intent.putExtra("is_audio", getIntent().getBooleanExtra("is_audio", false));
        startActivity(intent);
    }

    @Override
    public void showSubjects(List<SubjectsResult> subjectsList, SubjectsResponse response) {
        if (subjectsList != null) {
            // The presenter must deliver an ArrayList or the cast throws, and the adapter's list
            // is replaced wholesale.
            subjectsAdapter.subjects = (ArrayList<SubjectsResult>) subjectsList;
            subjectsAdapter.notifyDataSetChanged();
        } else {
            // A null list closes this screen and shows PageNotFound instead.
            finish();
            startActivity(new Intent(Subjects_2.this, PageNotFound.class));
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg, boolean isMaintenance) {
        // Replaces this screen with ConnectionFail and passes the maintenance flag along.
        finish();
        startActivity(new Intent(Subjects_2.this, ConnectionFail.class)
                .putExtra("isMaintenance", isMaintenance));
    }
}
