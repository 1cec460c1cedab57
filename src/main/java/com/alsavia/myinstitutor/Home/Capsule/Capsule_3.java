/*
 * Shows a paged list of capsule entries for one subject and status, and requests further pages as
 * the user scrolls. page, loading and allLoaded are shared between the scroll listener and the
 * fetch callbacks. The first request uses page 0. After that, each time the last item comes into
 * view while neither flag is set, the page number is increased and the next request is sent, with
 * this activity registered as the CapsuleCallback. BookmarkPresenter reports errors through
 * showMessage and bookmark outcomes through showStatus.
 */
package com.alsavia.myinstitutor.Home.Capsule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Model.CapsuleResult;
import com.alsavia.myinstitutor.R;

import app.api.ui.BookmarkPresenter;
import app.home.list.CapsuleAdapter;
import app.home.list.CapsuleFetcher;

import java.util.ArrayList;

public class Capsule_3 extends BaseActivity implements CapsuleFetcher.CapsuleCallback, BookmarkPresenter.BookmarkView {

    public int status,subId;
    public CircularProgressBar progressBar;
    public CapsuleAdapter adapter;
    public LinearLayoutManager layoutManager;
    public CapsuleFetcher presenter;

    /**
     * Zero-based page index, incremented before each follow-up request, so the second request asks
     * for page 1.
     */
    public int page = 0;
    /**
     * Set when a follow-up request is sent, so the scroll listener cannot fire a second request
     * while that one is pending.
     */
    public boolean loading = false;
    /**
     * While true, the scroll listener requests nothing more.
     */
    public boolean allLoaded = false;

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capsule_3);

        status = getIntent().getIntExtra("status",0);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        CapsuleResult result = new CapsuleResult();

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id",MODE_PRIVATE);

        int user_id = sharedPreferences.getInt("user_id", 0);

        // user_id goes to the adapter as well as to each fetch call.
        adapter = new CapsuleAdapter(new ArrayList<CapsuleResult>(), this,user_id);
        presenter = new CapsuleFetcher();

        RecyclerView recyclerView = findViewById(R.id.capsule_3RV);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        int institute_id = sharedPreferences.getInt("institute_id", 0);
        subId = getIntent().getIntExtra("sub_id",0);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Loads the next page once the list is scrolled to its end.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!loading && !allLoaded) {

                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                    // True once the last item is visible. With 10 items, 4 visible and the first
                    // visible at position 6, 4 + 6 = 10 reaches the total.
                    // firstVisibleItemPosition is -1 (RecyclerView.NO_POSITION) when nothing is
                    // laid out, and the second test excludes that case.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                        page++;
                        presenter.fetchCapsules(Capsule_3.this, subId, status, institute_id, page, user_id);
                        // Set right after the request is queued, so further scroll events wait
                        // until the flag is cleared.
                        loading = true;
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        presenter.fetchCapsules(Capsule_3.this, subId, status, institute_id, page, user_id);

    }

    @Override
    public void showMessage(String message, boolean status) {
        // status here is the BookmarkView's boolean, forwarded as the maintenance flag. finish()
        // first removes this screen from the back stack.
        finish();
        startActivity(new Intent(Capsule_3.this, ConnectionFail.class).putExtra("isMaintenance",status));
    }

    @Override
    public void showStatus(int status) {
        // The toast text is the same whatever status value arrives.
        Toast.makeText(this, "Bookmarked...!", Toast.LENGTH_SHORT).show();
    }

}
