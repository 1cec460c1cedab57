/*
 * Shows a paged list of exam history. onCreate reads the user and institute ids from preferences
 * and requests page 0 from ExamHistoryLoader with isPsc fixed at 1. A scroll listener then asks
 * for the next page whenever the last item comes into view. The loading and endReached flags stop
 * further requests while either is set. This activity implements
 * ExamHistoryLoader.ExamHistoryView, passes itself to every request, and sets loading when a page
 * is requested.
 */
package com.alsavia.myinstitutor.Home.SideMenu.OldExamPractice;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

import app.exam.oldexam.ExamHistoryAdapter;
import app.exam.oldexam.ExamHistoryLoader;

import java.util.ArrayList;

public class OldExamList extends BaseActivity implements ExamHistoryLoader.ExamHistoryView {

    public CircularProgressBar progressBar;
    public TextView titleText;

    //history adapter
    public ExamHistoryAdapter historyAdapter;
    public LinearLayoutManager layoutManager;
    public ExamHistoryLoader loader ;
    /**
     * Zero-based page index, incremented before each further request.
     */
    public int page = 0;
    public boolean loading = false;
    public boolean endReached = false;

    public void onClickBack(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_exam_list);
        titleText = findViewById(R.id.title);
        titleText.setText("Today's Exam");
        CircularProgressBar circularProgressBar = findViewById(R.id.circularProgressBar);

        progressBar = circularProgressBar;
        loader = new ExamHistoryLoader();

        historyAdapter = new ExamHistoryAdapter(new ArrayList<>(), this,1);

        RecyclerView historyRV = findViewById(R.id.examHistoryRV);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        historyRV.setLayoutManager(layoutManager);
        historyRV.setAdapter(historyAdapter);
        SharedPreferences sharedPreferences = getSharedPreferences(
                "user_and_institute_id", Context.MODE_PRIVATE);
        int userId = sharedPreferences.getInt("user_id", 0);
        int instituteId = sharedPreferences.getInt("institute_id", 0);
        int isPsc = 1;

        // The first page is requested before the scroll listener is attached.
        loader.loadExamHistory(OldExamList.this,userId,isPsc,page,instituteId);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // Load the next page once the list is scrolled to its end
        historyRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!loading && !endReached) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                    // For example, with 10 items, the first visible at position 6 and 4 visible, 6
                    // + 4 >= 10 triggers a load. A first position of -1 means nothing is laid out
                    // yet, so no request is made.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0
                    ) {
                        page++;
                        loader.loadExamHistory(OldExamList.this,userId,isPsc,page,instituteId);
                        // loading is set right after the request so that further scroll events do
                        // not request the same page again.
                        loading = true;
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


    }
}
