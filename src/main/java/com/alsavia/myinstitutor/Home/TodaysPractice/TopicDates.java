/*
 * Shows a vertical list of dates that DateLoader fetches one page at a time for the stored user
 * and institute. This activity acts as the loader's DateHost and as the adapter's selection
 * listener. Page 0 is requested in onCreate, and a scroll listener then asks for the next page
 * whenever the last loaded row comes into view. The fields page, loading and lastPage are shared
 * between that listener and whatever handles loaded pages: a new request goes out only while both
 * flags are false, and each request sets loading to true.
 */
package com.alsavia.myinstitutor.Home.TodaysPractice;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.dates.DateAdapter;
import app.home.dates.DateLoader;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

public class TopicDates extends BaseActivity implements DateLoader.DateHost, DateAdapter.DateSelectListener {

    public CircularProgressBar progressBar;
    public LinearLayoutManager layoutManager;
    public DateAdapter dateAdapter;
    public DateLoader presenter;

    /**
     * page holds the number of the most recently requested page; both ids come from shared
     * preferences and read as 0 when nothing is stored.
     */
    public int page=0, userId, instituteId;
    public boolean loading = false, lastPage = false;

    public void onClickSubjects(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_dates);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        dateAdapter = new DateAdapter(new ArrayList<>(), this);
        presenter = new DateLoader();
        RecyclerView datesRV = findViewById(R.id.datesRV);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        datesRV.setLayoutManager(layoutManager);
        datesRV.setAdapter(dateAdapter);
        // FLAG_SECURE stops screenshots and screen capture of this list.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        loading = false;
        lastPage = false;

        SharedPreferences storedID = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        instituteId = storedID.getInt("institute_id", 0);
        userId = storedID.getInt("user_id", 0);

        presenter.loadTopicDates(this, page, userId, instituteId);

        // Request the next page once the list is scrolled to its end
        datesRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // One scroll gesture fires many onScrolled calls, so skipping while a page is in
                // flight keeps the same page from being requested several times.
                if (!loading && !lastPage) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    // The list counts as scrolled to its end when the first visible position plus
                    // the visible row count reaches the total; for example, rows 15 to 19 visible
                    // out of 20 gives 15 + 5 = 20, which is at least 20.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        // findFirstVisibleItemPosition returns -1 when no row is visible, and this
                        // check filters that case out.
                        if (pastVisiblesItems >= 0) {
                            // The pre-increment turns page 0 into 1 before the call, so page
                            // always keeps the last requested number.
                            presenter.loadTopicDates(TopicDates.this, ++page, userId, instituteId);
                            loading = true;
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }
}
