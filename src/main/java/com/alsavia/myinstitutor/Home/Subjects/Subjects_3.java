/*
 * Shows the notes of one subject as an endlessly scrolling list. The sub_id and status extras,
 * together with the stored user id, go into every NotesFetcher.fetchNotes call. Page 0 is
 * requested at creation, then the next page each time the scroll listener finds the last item on
 * screen. The screen implements the NotesFetcher and BookmarkPresenter callback interfaces:
 * showMessage replaces it with ConnectionFail and showStatus confirms a bookmark. page,
 * loadingMore and lastPage are the paging state that the listener reads and advances.
 */
package com.alsavia.myinstitutor.Home.Subjects;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ui.BookmarkPresenter;
import app.home.subjects.NotesAdapter;
import app.home.subjects.NotesFetcher;

import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Model.NotesResponse;
import com.alsavia.myinstitutor.Model.NotesResult;
import com.alsavia.myinstitutor.R;

import util.ViewHelper;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

public class Subjects_3 extends BaseActivity implements NotesFetcher.NotesCallback, BookmarkPresenter.BookmarkView {

    public int subId;
    public CircularProgressBar progressBar;

    public LinearLayoutManager layoutManager;
    public int page = 0;
    public boolean loadingMore = false;
    public boolean lastPage = false;

    public NotesFetcher notesPresenter;
    public int status;
    public NotesAdapter notesAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects_3);
        // status arrives as 1 from Subjects_2, is 0 when absent and is sent unchanged with every
        // request.
        status = getIntent().getIntExtra("status", 0);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        new NotesResponse();
        new NotesResult();

        SharedPreferences SP = getSharedPreferences("user_and_institute_id", 0);
        int user_id = SP.getInt("user_id", 0);
        // The user id defaults to 0 and goes to the adapter as well as to each fetch.
        notesAdapter = new NotesAdapter(new ArrayList<>(), Subjects_3.this, user_id);
        notesPresenter = new NotesFetcher();

        RecyclerView videoRV = findViewById(R.id.subjectsRV);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        videoRV.setLayoutManager(layoutManager);
        videoRV.setAdapter(notesAdapter);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // subId is read before the first fetch below and before the list is laid out, so every
        // request carries it.
        subId = getIntent().getIntExtra("sub_id", 0);

        // load the next page once the end of the list is reached
        videoRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!loadingMore) {
                    if (!lastPage) {
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                        // Fires when the last item is visible. With 8 items, 3 on screen and the
                        // first at position 5, 3 + 5 = 8 >= 8, so page goes from 0 to 1 and that
                        // page is requested.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            // Excludes NO_POSITION (-1), which is returned when nothing is laid
                            // out.
                            if (pastVisibleItems >= 0) {
                                page++;
                                notesPresenter.fetchNotes(Subjects_3.this, subId, status, page, user_id);
                                // While loadingMore is true, or once lastPage is true, scrolling
                                // starts no new request.
                                loadingMore = true;
                                progressBar.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        });

        // The first page is requested after the listener is attached, while page is still 0.
        notesPresenter.fetchNotes(Subjects_3.this, subId, status, page, user_id);

        SharedPreferences SP2 = getSharedPreferences("user_and_institute_id", 0);
        int paymentStatus = SP2.getInt("payment_status", 0);
        int ad_status = SP2.getInt("ad_status",0);

        // Ads load only when payment_status is not 1 and ad_status is 1, both read from the same
        // preferences file as the user id.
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

    public void onClickSubjects_2(View view) {
        finish();
    }

    @Override
    public void showMessage(String msg, boolean isMaintenance) {
        finish();
        startActivity(new Intent(Subjects_3.this, ConnectionFail.class)
                .putExtra("isMaintenance", isMaintenance));
    }

    @Override
    public void showStatus(int status) {
        // The status argument is not consulted; each call shows the same short confirmation toast.
        Toast.makeText(Subjects_3.this, "Bookmarked...!", Toast.LENGTH_SHORT).show();
    }
}
