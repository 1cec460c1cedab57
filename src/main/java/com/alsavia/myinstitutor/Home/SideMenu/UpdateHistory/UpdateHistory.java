/*
 * Lists update history entries page by page. onCreate sets up an empty WhatsNewAdapter and
 * requests page 0. It then attaches a scroll listener that requests the next page when the last
 * item comes into view. Each request goes through ApiService.updateDate and is enqueued with an
 * UpdateHistoryCallback that is given both the contract object and this screen. page, loadingMore
 * and lastPage are the paging state that the listener reads and loadUpdates sends.
 */
package com.alsavia.myinstitutor.Home.SideMenu.UpdateHistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ApiClient;
import app.api.ApiService;
import app.home.updatehistory.UpdateHistoryCallback;
import app.home.updatehistory.UpdateHistoryContract;
import app.home.updatehistory.WhatsNewAdapter;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Model.WhatsNewModel;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

public class UpdateHistory extends BaseActivity implements UpdateHistoryContract.UpdateHistoryScreen {

    public LinearLayoutManager layoutManager;
    public CircularProgressBar progressBar;
    public WhatsNewAdapter historyAdapter;
    public UpdateHistoryContract historyPresenter;

    /**
     * page is the zero-based page number sent with each request, and the listener advances it
     * before calling loadUpdates. loadingMore blocks new requests while one is pending, and
     * lastPage stops paging altogether.
     */
    public int page = 0;
    public boolean loadingMore = false;
    public boolean lastPage = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_history);
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        progressBar = findViewById(R.id.circularProgressBar);

        RecyclerView updatesRV = findViewById(R.id.updatesRV);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        updatesRV.setLayoutManager(layoutManager);

        ArrayList<WhatsNewModel> historyList = new ArrayList<>();
        historyAdapter = new WhatsNewAdapter(UpdateHistory.this, historyList);
        updatesRV.setAdapter(historyAdapter);

        historyPresenter = new UpdateHistoryContract();

        loadUpdates();

        // load the next page once the end of the list is reached
        updatesRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!loadingMore) {
                    if (!lastPage) {
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                        // True when the last adapter item is on screen. With 20 items, 5 of them
                        // visible and the first visible at position 15, 5 + 15 = 20 >= 20, so page
                        // is advanced and the next page is requested.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            // findFirstVisibleItemPosition returns NO_POSITION (-1) when no item
                            // is laid out, and this check excludes that case.
                            if (pastVisibleItems >= 0) {
                                page = page + 1;
                                loadUpdates();
                                // Set right after the request is enqueued; while it is true,
                                // further scroll events start no new request.
                                loadingMore = true;
                                progressBar.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        });
    }

    public final void loadUpdates() {
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getClient().create(ApiService.class).updateDate("YOUR_API_KEY", page)
                .enqueue(new UpdateHistoryCallback(historyPresenter, UpdateHistory.this));
    }

    /**
     * Hides the spinner, closes this screen and opens ConnectionFail, passing on whether the
     * failure is a maintenance case.
     */
    public void onRequestFailed(String msg, boolean isMaintenance) {
        progressBar.setVisibility(View.GONE);
        finish();
        startActivity(new Intent(UpdateHistory.this, ConnectionFail.class)
                .putExtra("isMaintenance", isMaintenance));
    }

    public void onClickHome(View view){
        finish();
    }
}
