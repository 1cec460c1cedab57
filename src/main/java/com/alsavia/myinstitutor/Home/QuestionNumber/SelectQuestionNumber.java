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

import app.shared.core.ApiClient;
import app.api.ApiService;
import app.shared.core.home.questions.CourseCountCallback;
import app.shared.core.home.questions.ExamCountCallback;
import app.shared.core.home.questions.LevelCountCallback;
import app.shared.core.home.questions.PscTypeCountCallback;
import app.shared.core.home.questions.QrCodeCountCallback;
import app.shared.core.home.questions.QuestionCountCallback;
import app.home.questions.QuestionNumberAdapter;
import app.home.questions.QuestionNumberContract;
import app.shared.core.home.questions.SubTopicCountCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows how many questions a chosen source holds, as a grid of numbered ranges. The count request
 * is picked by the "count_type" extra; results come back through
 * QuestionNumberContract.QuestionNumberView.
 */
public class SelectQuestionNumber extends BaseActivity implements QuestionNumberContract.QuestionNumberView {

    public QuestionNumberAdapter adapter;
    public QuestionNumberContract presenter;
    public CircularProgressBar progressBar;

    //bundle data
    public int status;
    public int subId;
    public int classId;
    public int countType;
    public String pqDistId;
    public String pqExamId;
    public String pqYearId;
    public String subIdString;
    public int level;
    public boolean isTopic;
    public boolean isLdc;
    public int type;
    public String pscType;
    public int examType;

    public String subjectType;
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

        // 0 is used when no user or institute id has been stored, and it is sent to the server as
        // is.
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
        // Three ranges per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        //screenshot disable
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        //get questions and set to views
        if (countType == 10) {
            ApiClient.getClient().b(ApiService.class)
                    .getQrCodeQuestionCount("YOUR_API_KEY", subId, qrCode)
                    .q(new QrCodeCountCallback(presenter, this));

        } else if (countType == 1) {

            ApiClient.getClient().b(ApiService.class)
                    .getQuestionCount("YOUR_API_KEY", subId, classId, status, userId, countType, instituteId)
                    .q(new QuestionCountCallback(presenter, this));

        } else if (countType == 2 || countType == 8) {

            ApiService apiService = ApiClient.getClient().b(ApiService.class);
            // A subject id string narrows the exam count to one subject; without it the status
            // filter is sent.
            if (subIdString != null) {
                apiService.getExamSubjectQuestionCount("YOUR_API_KEY", pqExamId, pqYearId, pqDistId, subIdString, userId, 2, instituteId)
                        .q(new ExamCountCallback(presenter, this));
            } else {
                apiService.getExamQuestionCount("YOUR_API_KEY", pqExamId, pqYearId, pqDistId, userId, 2, status, instituteId)
                        .q(new ExamCountCallback(presenter, this));
            }

        } else if (countType == 3 && isLdc) {

            ApiClient.getClient().b(ApiService.class)
                    .getPscTypeQuestionCount("YOUR_API_KEY", subId, 9, pscType, status)
                    .q(new PscTypeCountCallback(presenter, this));

        } else if (countType == 3) {

            if (isTopic) {
                ApiClient.getClient().b(ApiService.class)
                        .getSubTopicQuestionCount("YOUR_API_KEY", subId, level, userId, status, instituteId, subjectType)
                        .q(new SubTopicCountCallback(presenter, this));
            } else {
                ApiClient.getClient().b(ApiService.class)
                        .getLevelQuestionCount("YOUR_API_KEY", subId, level, userId, countType, status, instituteId)
                        .q(new LevelCountCallback(presenter, this));
            }

        } else if (countType == 4) {

            ApiClient.getClient().b(ApiService.class)
                    .getCourseQuestionCount("YOUR_API_KEY", subId, level, userId, courseId, countType, status, instituteId)
                    .q(new CourseCountCallback(presenter, this));

        }
    }

    ///////////////////////////////interfaces from presenter//////////////////////////////////////

    @Override
    public void loadQuestionNumbers(int numberOfQuestions) {

        // Zero or a negative count closes this screen and opens PageNotFound, so the progress bar
        // is hidden after the screen is gone.
        if (numberOfQuestions > 0) {

            // split the questions into ranges of at most 20
            int a = numberOfQuestions % 20;
            int b = (numberOfQuestions / 20) + (a == 0 ? 0 : 1);
            int c = 0;

            List<QuestionNumberModel> temp = new ArrayList<>();
            for (int i = 0; i < b; i++) {

                // k is what is left after this range. When k is more than 0 the range is capped at
                // 20; otherwise the remaining count is used as the last range's size.
                int k = numberOfQuestions - 20;

                if (k > 0) {
                    numberOfQuestions = 20;
                }

                // Ranges are 1-based and inclusive, and the third value is the range index.
                temp.add(new QuestionNumberModel(c + 1, c + numberOfQuestions, i));
                c += 20;
                numberOfQuestions = k;
            }

            // The ranges are appended, so a second call adds them again after the first set.
            adapter.questionNumbers.addAll(temp);
            adapter.notifyDataSetChanged();

        } else {
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }

        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showConnectionError(String error, boolean isMaintenance) {
        // Finish before starting ConnectionFail so that Back does not return to the empty grid.
        finish();
        startActivity(new Intent(this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }

}
