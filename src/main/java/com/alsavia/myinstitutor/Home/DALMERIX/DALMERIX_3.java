/*
 * Lists the subjects that SubjectLoader returns for the sub_id, class level and type from the
 * intent, with a parent row labelled after the subject name that opens the whole subject. onCreate
 * builds the adapter and loader and sends the page-0 request. In notes mode it also hides the
 * parent row and adds a scroll listener for further pages. onSubjectsLoaded fills the adapter and
 * clears isLoading, which the listener checks before asking for more. onError replaces the screen
 * with ConnectionFail.
 */
package com.alsavia.myinstitutor.Home.DALMERIX;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.myinstitutor.Home.DALMERIX.DALMERIXNotes.DalmerixNoteView;
import com.alsavia.myinstitutor.Model.SubjectsResponse;
import com.alsavia.myinstitutor.Model.SubjectsResult;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.api.ui.BookmarkPresenter;
import app.dalmerix.PlainSubjectAdapter;
import app.dalmerix.SubjectLoader;

import java.util.ArrayList;
import java.util.List;

public class DALMERIX_3 extends BaseActivity implements SubjectLoader.SubjectLoadCallback, BookmarkPresenter.BookmarkView {

    public PlainSubjectAdapter adapter;
    public CircularProgressBar progressBar;
    public SubjectLoader presenter;
    public TextView subParentView;

    public int subId, classLevel, userId, type, instituteId;

    //for scrolling
    public int page = 0;
    public LinearLayoutManager layoutManager;
    public boolean isLoading = false;
    public boolean isLastPage = false;

    public boolean isDalmerixNotes;

    //sub data
    public String subName;

    /**
     * Opens the note view in notes mode and question-number selection otherwise. count_type 1
     * sends SelectQuestionNumber down its getSubsubNumber branch, and status is fixed at 1.
     */
    public void onClickParent(View view) {
        Intent intent = new Intent(this, isDalmerixNotes ? DalmerixNoteView.class : SelectQuestionNumber.class);
        intent.putExtra("sub_id", subId);
        intent.putExtra("cls", classLevel);
        intent.putExtra("status", 1);
        intent.putExtra("count_type", 1);

        startActivity(intent);
    }

    public void onClickDalmerix(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dalmerix_3);

        SharedPreferences pref = getSharedPreferences("user_and_institute_id", 0);
        int paymentStatus = pref.getInt("payment_status", 0);
        int adStatus = pref.getInt("ad_status", 0);
        // Same rule as in DALMERIX_2: both banners show only when payment_status is not 1 and
        // ad_status is 1.
        if (!(paymentStatus == 1) && (adStatus == 1)) {
            AdView mAdView = findViewById(R.id.adViewTop);
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView = findViewById(R.id.adViewBottom);
            mAdView.setVisibility(View.VISIBLE);
            adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        //get sub_id, sub_type and class from intent
        subId = getIntent().getIntExtra("sub_id", 0);
        // If sub_name is absent, string concatenation makes the parent label read "All in null".
        subName = getIntent().getStringExtra("sub_name");
        type = getIntent().getIntExtra("type", 0);
        classLevel = getIntent().getIntExtra("cls", 0);
        isDalmerixNotes = getIntent().getBooleanExtra("isDalmerixNotes", false);

        //initialize subject adapter
        adapter = new PlainSubjectAdapter(new ArrayList<SubjectsResult>(), this, classLevel, type, isDalmerixNotes);

        //initialize mPresenter
        presenter = new SubjectLoader();

        subParentView = findViewById(R.id.subParent);

        RecyclerView recyclerView = findViewById(R.id.dalmerix_3RV);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Read before the first request, which sends both ids; each defaults to 0 when unset.
        instituteId = pref.getInt("institute_id", 0);
        userId = pref.getInt("user_id", 0);

        //initially load the subject list
        presenter.loadSubjects(this, subId, type, classLevel, instituteId, userId, isDalmerixNotes, page);
        // Set for the first request so that scroll events before page 0 arrives send nothing.
        isLoading = true;

        //load parent text
        subParentView.setText("All in " + subName);

        if (isDalmerixNotes) {

            //hide parent view
            findViewById(R.id.parentView).setVisibility(View.GONE);

            // Same end-of-list test as DALMERIX_2: the next page goes out once the last item is
            // visible and no request is pending.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    if (isLoading || isLastPage) {
                        return;
                    }

                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
                        page += 1;
                        presenter.loadSubjects(DALMERIX_3.this, subId, type, classLevel, instituteId, userId, isDalmerixNotes, page);
                        isLoading = true;
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            });

        }
    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse subjectsResponse) {

        if (subjects != null) {

            // Fewer than 20 items marks the last page; for example, a page of 12 stops paging.
            if (subjects.size() < 20) {
                isLastPage = true;
            }

            if (isDalmerixNotes) {

                // Notes pages accumulate; outside notes mode the one response replaces the list.
                adapter.subjects.addAll(subjects);
                adapter.notifyDataSetChanged();

            } else {

                adapter.subjects = (ArrayList<SubjectsResult>) subjects;
                adapter.notifyDataSetChanged();
            }
        } else if (isDalmerixNotes && page > 0) {
            // A null result after earlier pages marks the last page.
            isLastPage = true;
        } else {
            // A null result on the first page leaves this screen.
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }

        // Runs after every outcome, so a later scroll can request again unless isLastPage was set.
        isLoading = false;
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Neither bookmark view callback changes this screen.
     */
    @Override
    public void showMessage(String msg, boolean isMsg) {
    }

    @Override
    public void showStatus(int status) {
    }

    @Override
    public void onError(String msg, boolean maintenance) {
        // The screen closes first, so back navigation from ConnectionFail skips it; the
        // maintenance flag is passed on.
        finish();
        startActivity(new Intent(this, ConnectionFail.class).putExtra("isMaintenance", maintenance));
    }
}
