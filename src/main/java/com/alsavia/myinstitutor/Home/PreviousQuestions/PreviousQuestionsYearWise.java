/*
 * Loads questions for one exam, year and district in pages through PqQuestionsLoader and appends
 * each page to a QuestionsAdapter inside a NestedScrollView. onCreate requests page 0, the scroll
 * listener requests each later page at the bottom, and onQuestionsLoaded appends the results,
 * updates the labels and releases the loading flag. The fields page, isLoading and isLastPage
 * carry the state between those two paths. Load or bookmark errors close the screen and open
 * ConnectionFail.
 */
package com.alsavia.myinstitutor.Home.PreviousQuestions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.LearningMode.LearningModeWithPagination;
import com.alsavia.myinstitutor.Home.Practice.Practice;
import com.alsavia.myinstitutor.Home.Practice.Practice_2;
import com.alsavia.myinstitutor.Home.PracticeMode.PracticeMode;
import com.alsavia.myinstitutor.Model.Pq_Questions_Response;
import com.alsavia.myinstitutor.Model.Pq_Questions_Result;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.api.ui.BookmarkPresenter;
import app.elterio.ui.PqQuestionsLoader;
import app.elterio.ui.QuestionsAdapter;

import java.util.ArrayList;
import java.util.List;

public class PreviousQuestionsYearWise extends BaseActivity implements PqQuestionsLoader.PqQuestionsCallback, BookmarkPresenter.BookmarkView {

    /**
     * Read from the "mode" extra with default 0; 0 hides the grid layout and any other value shows
     * it.
     */
    public int mode;
    public PqQuestionsLoader presenter;
    public QuestionsAdapter adapter;
    public RelativeLayout gridLayout;
    public TextView deletedQuestionsView, maxMarkView,totalTimeText;
    public LinearLayoutManager layoutManager;
    public String examId, yearId, districtId,totalMarks,deletedQuestions;
    public CircularProgressBar progressBar;

    /**
     * Paging state shared by the scroll listener and onQuestionsLoaded. isLoading blocks a second
     * request while one is pending, isLastPage stops requests for good, and page is the zero-based
     * index last sent to the loader.
     */
    public boolean isLoading = false;
    public boolean isLastPage = false;
    public int page=0;

    public void onClickBack(View view) {
        finish();
    }

    public void onClickPractice(View view) {
        startActivity(new Intent(this, Practice.class));
    }

    @Override
    public void onError(String errorMessage, boolean isMaintenance) {
        // Cleared before leaving, then the screen is replaced by ConnectionFail with the
        // isMaintenance flag forwarded as an extra.
        isLoading = false;
        finish();
        startActivity(new Intent(PreviousQuestionsYearWise.this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));

    }

    @Override
    public void onQuestionsLoaded(List<Pq_Questions_Result> questions, Pq_Questions_Response data) {
        if (questions != null) {
            // A page shorter than 20 ends paging. For example 13 results set isLastPage, while 20
            // results leave it open, so the next bottom scroll asks for one more page.
            if (questions.size() < 20) {
                isLastPage = true;
            }
            // Appends instead of replacing, so earlier pages stay on screen; the labels below are
            // overwritten from each page's response.
            adapter.questions.addAll(questions);
            adapter.notifyDataSetChanged();
            deletedQuestions=String.valueOf(data.getDeleted_questions());
            totalMarks=String.valueOf(data.getTotal_mark());
            deletedQuestionsView.setText(String.valueOf(deletedQuestions));
            maxMarkView.setText(String.valueOf(totalMarks));
            totalTimeText.setText("75 M");
        } else {
            // A null list with nothing yet shown means there are no questions at all, so the
            // screen is swapped for PageNotFound; a null list after earlier pages only ends
            // paging.
            if (adapter.getItemCount() == 0) {
                finish();
                startActivity(new Intent(PreviousQuestionsYearWise.this, PageNotFound.class));
            } else {
                isLastPage = true;
            }
        }
        // Runs on every path, hiding the spinner and clearing isLoading so the scroll listener can
        // ask again.
        progressBar.setVisibility(View.GONE);
        isLoading = false;
    }

    @Override
    public void showMessage(String message, boolean isMaintenance) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }

    @Override
    public void showStatus(int type) {
        Toast.makeText(this, "Bookmarked...!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_questions_5);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        gridLayout=(RelativeLayout)findViewById(R.id.grid);

        mode = getIntent().getIntExtra("mode", 0);
        // String extras are null when absent and are passed unchanged to every page request and to
        // the screens launched below.
        districtId = getIntent().getStringExtra("pqdist_id");
        examId = getIntent().getStringExtra("pqexam_id");
        yearId = getIntent().getStringExtra("pqyear_id");

        if(mode==0){
            gridLayout.setVisibility(View.GONE);
        }else {
            gridLayout.setVisibility(View.VISIBLE);
        }


        presenter = new PqQuestionsLoader();

        deletedQuestionsView = findViewById(R.id.deletedQstn);
        maxMarkView = findViewById(R.id.maxMark);
        totalTimeText = findViewById(R.id.totalTime);
        TextView learning=findViewById(R.id.learning);
        TextView practice=findViewById(R.id.practice);


        // User id comes from the "user_and_institute_id" preferences, 0 if never stored, and goes
        // both to the adapter and to every page request.
        SharedPreferences prefs = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int userId = prefs.getInt("user_id", 0);
        adapter = new QuestionsAdapter(new ArrayList<Pq_Questions_Result>(),PreviousQuestionsYearWise.this,userId);

        RecyclerView recyclerView = findViewById(R.id.pq_ResultQstn);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Only page 0 is requested here; every later page comes from the scroll listener.
        presenter.loadQuestions(this,examId, yearId, districtId, page,userId);

        NestedScrollView nestedScrollView = findViewById(R.id.nestedScroll);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // load the next page once the bottom of the list is reached
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (!isLoading && !isLastPage) {
                        // The index is advanced before the call so the loader receives the new
                        // value; for example 0 becomes 1 at the first bottom reach.
                        page=page+1;
                        presenter.loadQuestions(PreviousQuestionsYearWise.this,examId,yearId,districtId,page,userId);
                        isLoading=true;
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        learning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Learning mode receives the three ids under the same keys this screen read, plus
                // type 3; practice mode below gets identical extras.
                Intent intent = new Intent(PreviousQuestionsYearWise.this, LearningModeWithPagination.class);
                intent.putExtra("pqdist_id",districtId);
                intent.putExtra("pqexam_id",examId);
                intent.putExtra("pqyear_id",yearId);
                intent.putExtra("type",3);
                startActivity(intent);
            }
        });

        practice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(PreviousQuestionsYearWise.this, PracticeMode.class);
                intent.putExtra("pqdist_id",districtId);
                intent.putExtra("pqexam_id",examId);
                intent.putExtra("pqyear_id",yearId);
                intent.putExtra("type",3);
                startActivity(intent);
            }
        });

    }

    /**
     * Unlike the two buttons, this passes the ids under the keys year, exam and district together
     * with is_pq true, and launches from the application context.
     */
    public void onPracticeClick(View view){
        startActivity(new Intent(getApplicationContext(), Practice_2.class).putExtra("is_pq", true)
                .putExtra("year", yearId)
                .putExtra("exam", examId)
                .putExtra("district", districtId));
    }
}
