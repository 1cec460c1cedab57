/*
 * Shows the detail rows of one exam type for a user as an endlessly paged list. onCreate reads the
 * exam type from the intent and the user id from preferences, and loads page 0 through
 * ExamHistoryDetailsLoader with this activity as its view. A scroll listener asks for each further
 * page. The fields page, loading and lastPage are shared with that listener, which makes a request
 * only while loading and lastPage are both false.
 */
package com.alsavia.myinstitutor.Home.SideMenu.ExamHistory;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

import app.examhistory.adapter.ExamHistoryDetailsAdapter;
import app.examhistory.adapter.ExamHistoryDetailsLoader;

import java.util.ArrayList;

public class ExamHistoryDetails extends BaseActivity implements ExamHistoryDetailsLoader.ExamHistoryDetailsView {

    /**
     * Zero-based page index, incremented before each follow-up request.
     */
    public int page = 0;
    public boolean loading = false;
    public boolean lastPage = false;

    public ExamHistoryDetailsLoader loader;
    public ExamHistoryDetailsAdapter adapter;
    public LinearLayoutManager layoutManager;
    public CircularProgressBar progressBar;

    public void onClickBack(View v) { finish(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_history_details);
        int examType = getIntent().getIntExtra("exam_type", 0);

        progressBar = findViewById(R.id.circularProgressBar);
        loader = new ExamHistoryDetailsLoader();
        adapter = new ExamHistoryDetailsAdapter(new ArrayList(), this, examType);
        RecyclerView rv = findViewById(R.id.examHistoryRV);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);

        SharedPreferences sp = getSharedPreferences("user_and_institute_id", 0);
        int userId = sp.getInt("user_id",0);
        // Page 0 is requested here; the scroll listener below handles every later page.
        loader.loadExamHistoryDetails(this, userId, examType, page);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Loads the next page when the list is scrolled to its end
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!loading && !lastPage) {
                    int firstVisibleItemPosition = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // The sum of child count and first visible position reaching the item count
                    // means the end of the list is on screen; with 20 items, 6 children shown and
                    // first visible position 14, 6+14=20 triggers a load. A negative first
                    // position, as in an empty list, never does.
                    if ((firstVisibleItemPosition+lastVisibleItemPosition) >= totalItemCount && lastVisibleItemPosition >= 0) {
                        // ++page increments before the call, so the request after page 0 asks for
                        // page 1; loading is set right after to block repeat requests until it is
                        // cleared.
                        loader.loadExamHistoryDetails(ExamHistoryDetails.this, userId, examType, ++page);
                        loading = true;
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

}
