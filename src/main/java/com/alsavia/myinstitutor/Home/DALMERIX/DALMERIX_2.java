/*
 * Shows the subject list for the class level and type passed in the intent. The list is either
 * fetched through SubjectLoader or, when is_today is set, taken straight from a parcelled list in
 * the intent. Fetched results come back through onSubjectsLoaded, which fills SubjectAdapter. In
 * notes mode a scroll listener asks for further pages, and the isLoading and isLastPage flags,
 * shared by the listener and the callback, stop duplicate or needless requests. A load error
 * closes the screen and opens ConnectionFail.
 */
package com.alsavia.myinstitutor.Home.DALMERIX;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Model.SubjectsResponse;
import com.alsavia.myinstitutor.Model.SubjectsResult;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.dalmerix.SubjectAdapter;
import app.dalmerix.SubjectLoader;

import java.util.ArrayList;
import java.util.List;

public class DALMERIX_2 extends BaseActivity implements SubjectLoader.SubjectLoadCallback {

    //viewside
    public SubjectAdapter adapter;
    public CircularProgressBar progressBar;
    public SubjectLoader presenter;

    //for scrolling
    public int page = 0;
    public LinearLayoutManager layoutManager;
    /**
     * Set when a next-page request is sent and cleared in onSubjectsLoaded, so the scroll listener
     * sends at most one request at a time.
     */
    public boolean isLoading = false;
    /**
     * Once true, no more pages are requested. It is set when a page holds fewer than 20 items or
     * when a null response arrives while items are already shown.
     */
    public boolean isLastPage = false;

    //put retrieve
    public int classLevel, type, userId, instituteId;

    //for dalmerix notes
    public boolean isDalmerixNotes;

    /**
     * Only read in the is_today case, where it becomes the adapter's list directly with no
     * request.
     */
    public ArrayList<SubjectsResult> subjects;

    public boolean isToday;

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dalmerix_2);

        // Mode 0 is MODE_PRIVATE; missing keys default to 0, so an unset user or institute id is
        // sent to the loader as 0.
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", 0);
        int paymentStatus = preferences.getInt("payment_status", 0);
        int adStatus = preferences.getInt("ad_status", 0);
        instituteId = preferences.getInt("institute_id", 0);
        userId = preferences.getInt("user_id", 0);

        // Both banners load only when payment_status is not 1 and ad_status is 1; otherwise they
        // keep the visibility set in the layout.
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

        //get cls and medium from intent
        classLevel = getIntent().getIntExtra("cls", 0);

        type = getIntent().getIntExtra("type", 0);
        subjects = getIntent().getParcelableArrayListExtra("subjects");
        isDalmerixNotes = getIntent().getBooleanExtra("isDalmerixNotes", false);
        isToday = getIntent().getBooleanExtra("is_today", false);

        //screenshot disable
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // When isToday is true, presenter stays null. Any later call to loadSubjects would then
        // fail, but no scroll listener calls it unless isDalmerixNotes is also true.
        if (!isToday) {
            //initialize adapter and presenter
            adapter = new SubjectAdapter(new ArrayList<SubjectsResult>(), this, classLevel, type, isDalmerixNotes, isToday);
            // The first request asks for page 0 and passes 0 as the subject id, where DALMERIX_3
            // passes the chosen subject's id.
            presenter = new SubjectLoader();

            //get subjects according to medium and load into adapter
            presenter.loadSubjects(this, 0, type, classLevel, instituteId, userId, isDalmerixNotes, page);
        } else {
            progressBar.setVisibility(View.GONE);
            adapter = new SubjectAdapter(subjects, this, classLevel, type, isDalmerixNotes, isToday);
        }

        RecyclerView recyclerView = findViewById(R.id.dalmerix_2RV);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        // Paging happens only in notes mode; otherwise the list comes from the single request
        // above.
        if (isDalmerixNotes) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (isLoading || isLastPage) {
                        return;
                    }

                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    // True once the last item is on screen: with 20 items, the first visible at 14
                    // and 6 visible, 14 + 6 = 20 >= 20, so page 1 is requested. The
                    // pastVisibleItems check skips the -1 returned when nothing is laid out.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
                        page += 1;
                        presenter.loadSubjects(DALMERIX_2.this, 0, type, classLevel, instituteId, userId, isDalmerixNotes, page);
                        isLoading = true;
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> response, SubjectsResponse subjectsResponse) {

        if (response != null) {

            // A page shorter than 20 items is taken as the final one.
            if (response.size() < 20) {
                isLastPage = true;
            }

            if (isDalmerixNotes) {

                // Notes pages are appended so earlier pages stay; the other branch replaces the
                // list with the one full response.
                adapter.subjects.addAll(response);
                adapter.notifyDataSetChanged();

            } else {
                adapter.subjects = (ArrayList<SubjectsResult>) response;
                adapter.notifyDataSetChanged();
            }

        } else if (adapter.getItemCount() == 0) {
            // A null response with nothing shown yet means there is nothing to list, so this
            // screen is replaced by PageNotFound.
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        } else {
            // A null response after items are already shown only stops further paging.
            isLastPage = true;
        }

        isLoading = false;
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String msg, boolean maintenance) {
        // The screen is closed before ConnectionFail opens, so going back skips it; the
        // maintenance flag is passed on.
        finish();
        startActivity(new Intent(this, ConnectionFail.class).putExtra("isMaintenance", maintenance));
    }
}
