/*
 * Shows one set of previous-year questions, chosen by the district, exam and year ids and the page
 * number in the starting intent, and lets the user open learning, practice or bookmark-related
 * screens for the same set. onCreate builds an empty QuestionsAdapter and then hands this activity
 * to PqQuestionsLoader as its callback. Results land in onQuestionsLoaded, which appends them and
 * fills the header. onError and showMessage both close this screen and open ConnectionFail with
 * the maintenance flag.
 */
package com.alsavia.myinstitutor.Home.PreviousQuestions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.LearningMode.LearningMode;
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

public class PreviousQuestions_5 extends BaseActivity implements
        PqQuestionsLoader.PqQuestionsCallback, BookmarkPresenter.BookmarkView {

    public PqQuestionsLoader presenter;
    public QuestionsAdapter adapter;
    public String districtId , examId , yearId;
    public String deletedQuestions, totalMark;
    public TextView deletedQuestionsView, maxMarkView, totalTimeView;
    public LinearLayoutManager layoutManager;
    public CircularProgressBar progressBar;
    public RelativeLayout gridLayout;
    /**
     * mode and page come from intent extras and default to 0 when absent; page goes unchanged to
     * the loader and to LearningMode.
     */
    public int mode, page = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_questions_5);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        gridLayout = findViewById(R.id.grid);

        // A missing string extra leaves that id null, and the null is passed on to the loader and
        // to the screens started from here.
        mode = getIntent().getIntExtra("mode",0);
        districtId = getIntent().getStringExtra("pqdist_id");
        examId = getIntent().getStringExtra("pqexam_id");
        yearId = getIntent().getStringExtra("pqyear_id");
        page = getIntent().getIntExtra("page",0);

        // Mode 0 hides the grid layout, and 0 is also the value when no mode extra was sent; any
        // other value shows it.
        if (mode==0){
            gridLayout.setVisibility(View.GONE);
        }else {
            gridLayout.setVisibility(View.VISIBLE);
        }

        presenter = new PqQuestionsLoader();
        deletedQuestionsView = findViewById(R.id.deletedQstn);
        maxMarkView = findViewById(R.id.maxMark);
        totalTimeView = findViewById(R.id.totalTime);

        SharedPreferences pref = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int userId = pref.getInt("user_id", 0);

        adapter = new QuestionsAdapter(new ArrayList<>(), this, userId);
        RecyclerView questionsRecyclerView = findViewById(R.id.pq_ResultQstn);
        questionsRecyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        questionsRecyclerView.setAdapter(adapter);

        // FLAG_SECURE blocks screenshots and screen recording of this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // The adapter must exist before this call, because the callback appends into
        // adapter.questions.
        presenter.loadQuestions(this, examId, yearId, districtId, page, userId);

        ((TextView)findViewById(R.id.learning)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PreviousQuestions_5.this, LearningMode.class);
                intent.putExtra("pqdist_id", districtId);
                intent.putExtra("pqexam_id", examId);
                intent.putExtra("pqyear_id", yearId);
                intent.putExtra("page", page);
                // LearningMode gets the ids, the page and type 3; the practice button below sends
                // the same ids and type but no page.
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
        ((TextView)findViewById(R.id.practice)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PreviousQuestions_5.this, PracticeMode.class);
                intent.putExtra("pqdist_id", districtId);
                intent.putExtra("pqexam_id", examId);
                intent.putExtra("pqyear_id", yearId);
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onError(String message, boolean isMaintenance) {
        // finish() runs first so ConnectionFail replaces this screen and Back from it does not
        // return here.
        finish();
        startActivity(new Intent(this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }

    @Override
    public void onQuestionsLoaded(List<Pq_Questions_Result> questions, Pq_Questions_Response res) {
        // Non-null results are appended, not swapped in, so earlier items stay listed. The header
        // shows the latest response's deleted-question count and total mark. The time label is
        // fixed text.
        if (questions != null) {
            questions.size();
            adapter.questions.addAll(questions);
            adapter.notifyDataSetChanged();
            deletedQuestions = String.valueOf(res.getDeleted_questions());
            totalMark = String.valueOf(res.getTotal_mark());
            deletedQuestionsView.setText(String.valueOf(deletedQuestions));
            maxMarkView.setText(String.valueOf(totalMark));
            totalTimeView.setText("75 M");
        } else if (adapter.getItemCount() == 0) {
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }
        // Reached on every branch, so this callback always clears the spinner.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message, boolean isMaintenance) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }

    public void onClickBack(View view) {
        finish();
    }

    public void onPracticeClick(View view) {
        // The ids go to Practice_2 under the keys year, exam and district, not the pq-prefixed
        // keys the other screens get.
        Intent intent = new Intent(getApplicationContext(), Practice_2.class)
                .putExtra("is_pq", true)
                .putExtra("year", yearId)
                .putExtra("exam", examId)
                .putExtra("district", districtId);
        startActivity(intent);
    }

    public void onClickPractice(View view) {
        startActivity(new Intent(this, Practice.class));
    }

    @Override
    public void showStatus(int status) {
        // The status value is not read, so every call shows the same toast.
        Toast.makeText(this, "Bookmarked...!", Toast.LENGTH_SHORT).show();
    }
}
