/*
 * Fetches how many questions match the selection passed in the intent and shows the count as a
 * three-column grid of numbered ranges of up to 20. onCreate reads the intent extras, builds
 * QuestionNumberAdapter with all of them, then picks one ApiService request by count_type. That
 * request's callback receives the QuestionNumberContract presenter and this activity. The count
 * arrives through loadQuestionNumbers. A failure arrives through showConnectionFailure, which
 * replaces the screen with ConnectionFail.
 */
package com.alsavia.myinstitutor.Home.QuestionNumber;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Model.QuestionNumberModel;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.home.questions.QuestionCountCallback7;
import app.home.questions.QuestionCountCallback3;
import app.home.questions.QuestionCountCallback6;
import app.home.questions.QuestionCountCallback4;
import app.home.questions.QuestionCountCallback1;
import app.home.questions.QuestionCountCallback2;
import app.home.questions.QuestionNumberAdapter;
import app.home.questions.QuestionNumberContract;
import app.home.questions.QuestionCountCallback5;

import java.util.ArrayList;
import java.util.List;

public class SelectQuestionNumber extends BaseActivity implements QuestionNumberContract.QuestionNumberView {

    public QuestionNumberAdapter adapter;
    public QuestionNumberContract presenter;
    public CircularProgressBar progressBar;

    //bundle data
    public int status;
    public int subId;
    public int classId;
    /**
     * Chooses the count request in onCreate: 10, 1, 2 or 8, 3 and 4 each have a branch. Any other
     * value sends nothing and leaves the progress bar showing.
     */
    public int countType;
    public String pqDistId;
    public String pqExamId;
    public String pqYearId;
    /**
     * In the count_type 2 or 8 case, a non-null value sends the request to getQBasedOnExam; null
     * sends it to getQBasedOnPqExam with status instead.
     */
    public String subIdString;
    public int level;
    public boolean isTopic;
    /**
     * Takes precedence over isTopic when count_type is 3.
     */
    public boolean isLdc;
    public int type;
    public String pscType;
    public int examType;

    public String subjectType;
    /**
     * Only sent by the count_type 10 book request.
     */
    public int qrCode;

    public int courseId, mode;

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_question_number);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        //get bundle data
        countType = getIntent().getIntExtra("count_type", 0);
        subId = getIntent().getIntExtra("sub_id", 0);
        classId = getIntent().getIntExtra("cls", 0);
        status = getIntent().getIntExtra("status", 0);
        mode = getIntent().getIntExtra("mode", 0);
        pqDistId = getIntent().getStringExtra("pqdist_id");
        pqExamId = getIntent().getStringExtra("pqexam_id");
        pqYearId = getIntent().getStringExtra("pqyear_id");
        subIdString = getIntent().getStringExtra("sub_id_string");
        level = getIntent().getIntExtra("level", 0);
        isTopic = getIntent().getBooleanExtra("isTopic", false);
        isLdc = getIntent().getBooleanExtra("isLDC",false);
        courseId = getIntent().getIntExtra("courseId", 0);
        type = getIntent().getIntExtra("type", 0);
        pscType = getIntent().getStringExtra("pscType");

        qrCode = getIntent().getIntExtra("qrCode", 0);
        subjectType = getIntent().getStringExtra("subjectType");
        examType = getIntent().getIntExtra("examType",0);

        // User and institute ids come from shared preferences, not the intent, and default to 0.
        SharedPreferences pref = getSharedPreferences("user_and_institute_id", 0);
        int userId = pref.getInt("user_id", 0);
        int instituteId = pref.getInt("institute_id", 0);

        //initialize adapter
        adapter = new QuestionNumberAdapter(new ArrayList<QuestionNumberModel>(), this, countType, classId,
                subId, status, pqYearId, pqDistId, pqExamId, subIdString, mode, level, isTopic, courseId, type, isLdc, pscType, qrCode,
                subjectType,examType);

        //initialize presenter and calls
        presenter = new QuestionNumberContract();

        //set up recycler view
        RecyclerView recyclerView = findViewById(R.id.dalmerix_4RV);
        // Three columns, so each grid row holds three ranges.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        //screenshot disable
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        //get questions and set to views
        if (countType == 10) {
            ApiClient.getClient().create(ApiService.class)
                    .getBookQuestionCount("YOUR_API_KEY", subId, qrCode)
                    .enqueue(new QuestionCountCallback1(presenter, this));

        } else if (countType == 1) {

            ApiClient.getClient().create(ApiService.class)
                    .getSubsubNumber("YOUR_API_KEY", subId, classId, status, userId, countType, instituteId)
                    .enqueue(new QuestionCountCallback2(presenter, this));

        } else if (countType == 2 || countType == 8) {

            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            if (subIdString != null) {
                // Both exam branches send 2 as the count type, so count_type 8 reaches the server
                // as 2.
                apiService.getQBasedOnExam("YOUR_API_KEY", pqExamId, pqYearId, pqDistId, subIdString, userId, 2, instituteId)
                        .enqueue(new QuestionCountCallback3(presenter, this));
            } else {
                apiService.getQBasedOnPqExam("YOUR_API_KEY", pqExamId, pqYearId, pqDistId, userId, 2, status, instituteId)
                        .enqueue(new QuestionCountCallback3(presenter, this));
            }

        } else if (countType == 3 && isLdc) {

            // This branch must stay ahead of the plain countType == 3 branch, which would
            // otherwise catch LDC requests.
            ApiClient.getClient().create(ApiService.class)
                    .getQuestionsCountLdc("YOUR_API_KEY", subId, 9, pscType, status)
                    .enqueue(new QuestionCountCallback4(presenter, this));

        } else if (countType == 3) {

            // Topic mode sends subjectType and uses QuestionCountCallback5; level mode sends
            // countType and uses QuestionCountCallback6.
            if (isTopic) {
                ApiClient.getClient().create(ApiService.class)
                        .getTopicsCount("YOUR_API_KEY", subId, level, userId, status, instituteId, subjectType)
                        .enqueue(new QuestionCountCallback5(presenter, this));
            } else {
                ApiClient.getClient().create(ApiService.class)
                        .getQBasedOnLevel("YOUR_API_KEY", subId, level, userId, countType, status, instituteId)
                        .enqueue(new QuestionCountCallback6(presenter, this));
            }

        } else if (countType == 4) {

            // Sends the level-based parameters plus courseId.
            ApiClient.getClient().create(ApiService.class)
                    .getQBasedOnCourse("YOUR_API_KEY", subId, level, userId, courseId, countType, status, instituteId)
                    .enqueue(new QuestionCountCallback7(presenter, this));

        }
    }

    ///////////////////////////////interfaces from presenter//////////////////////////////////////

    @Override
    public void loadQuestionNumbers(int numberOfQuestions) {

        // Zero or a negative count means there are no questions, so PageNotFound replaces this
        // screen.
        if (numberOfQuestions > 0) {

            // split the questions into ranges of at most 20
            int a = numberOfQuestions % 20;
            // b is the number of ranges: the full twenties plus one for any remainder. For
            // example, 45 gives 2 + 1 = 3.
            int b = (numberOfQuestions / 20) + (a == 0 ? 0 : 1);
            int c = 0;

            List<QuestionNumberModel> temp = new ArrayList<>();
            // Each pass caps the remaining count at 20, and c holds the start offset. For 45: k =
            // 25 gives 1–20; k = 5 gives 21–40; k = -15 leaves 5, giving 41–45. For 40, the second
            // pass has k = 0, which keeps 20 and gives 21–40.
            for (int i = 0; i < b; i++) {

                int k = numberOfQuestions - 20;

                if (k > 0) {
                    numberOfQuestions = 20;
                }

                // The third argument is the zero-based range index.
                temp.add(new QuestionNumberModel(c + 1, c + numberOfQuestions, i));
                c += 20;
                numberOfQuestions = k;
            }

            // Appended to whatever the adapter already holds.
            adapter.questionNumbers.addAll(temp);
            adapter.notifyDataSetChanged();

        } else {
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }

        // Hidden after either outcome.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showConnectionFailure(String error, boolean isMaintenance) {
        // The screen closes before ConnectionFail opens; the maintenance flag is passed on.
        finish();
        startActivity(new Intent(this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }

}
