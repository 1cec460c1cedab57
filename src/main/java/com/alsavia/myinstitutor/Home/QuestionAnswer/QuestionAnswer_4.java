/*
 * Shows the questions of one subject in a QuestionAdapter, loaded through QnaContract. One of five
 * request methods is chosen in priority order: book, topic, LDC, type 28, then the default. The
 * presenter reports back through onQnaLoaded, which appends to the adapter, or through
 * showConnectionFailure, which opens ConnectionFail. Two text views open LearningMode and
 * PracticeMode for the same subject, forwarding the filter extras. Bookmark results arrive through
 * showStatus as a toast.
 */
package com.alsavia.myinstitutor.Home.QuestionAnswer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.LearningMode.LearningMode;
import com.alsavia.myinstitutor.Home.PracticeMode.PracticeMode;
import com.alsavia.myinstitutor.Model.QnAResponse;
import com.alsavia.myinstitutor.Model.QnAResult;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.api.ui.BookmarkPresenter;
import app.api.ui.question.QnaContract;
import app.api.ui.question.QuestionAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswer_4 extends BaseActivity
        implements QnaContract.QnaView, BookmarkPresenter.BookmarkView {

    public QnaContract qnaPresenter;
    public QuestionAdapter qnaAdapter;
    /**
     * page comes from the intent and is used in the request and in the LearningMode extras.
     */
    public int page = 0, subId, level, status,
            qrCode, examType;
    public LinearLayoutManager layoutManager;
    public CircularProgressBar progressBar;
    public boolean isTopic, isLDC, isBook;
    public String pscType, subjectType;

    /**
     * Behaves the same as showConnectionFailure: it closes this screen and opens ConnectionFail
     * with the maintenance flag.
     */
    public void showMessage(String message, boolean isMaintenance) {
        finish();
        startActivity(new Intent(QuestionAnswer_4.this,
        ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }

    @Override
    public void showConnectionFailure(String failureMsg, boolean isMaintenance) {
        finish();
        startActivity(new Intent(QuestionAnswer_4.this,
                ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }

    /**
     * Appends to the existing questions instead of replacing them, so successive results
     * accumulate. Example: a null list on the first response opens PageNotFound, but a null after
     * ten questions have loaded leaves those ten on screen.
     */
    public void onQnaLoaded(
            List<QnAResult> qnaList, QnAResponse qnAResponse) {
        // Hidden before the branch, so the spinner is gone even when the screen exits.
        progressBar.setVisibility(View.GONE);
        if (qnaList != null) {
            qnaList.size();
            ArrayList<QnAResult> qnAResults = (ArrayList<QnAResult>) qnaList;
            qnaAdapter.questions.addAll(qnAResults);
            qnaAdapter.notifyDataSetChanged();
        } else if (qnaAdapter.getItemCount() == 0) {
            finish();
            startActivity(new Intent(QuestionAnswer_4.this, PageNotFound.class));
        }
    }

    public void onClickBackto3(View view) {
        finish();
    }

    /**
     * Shows the same toast whatever questionType is reported.
     */
    @Override
    public void showStatus(int questionType) {
        Toast.makeText(QuestionAnswer_4.this, "Bookmarked...!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer_4);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        SharedPreferences sp =
                getSharedPreferences("user_and_institute_id", MODE_PRIVATE);

        // Defaults to 0 when no user id has been stored. It is final because the request and the
        // adapter both take it.
        final int user = sp.getInt("user_id", 0);
        subId = getIntent().getIntExtra("sub_id", 0);
        level = getIntent().getIntExtra("level", 0);
        isTopic = getIntent().getBooleanExtra("isTopic", false);
        // Declared final because the anonymous click listeners below capture it.
        final int type = getIntent().getIntExtra("type", 0);
        status = getIntent().getIntExtra("status", 0);
        page = getIntent().getIntExtra("page", 0);
        isLDC = getIntent().getBooleanExtra("isLDC", false);
        pscType = getIntent().getStringExtra("pscType");
        qrCode = getIntent().getIntExtra("qrCode", 0);
        isBook = getIntent().getBooleanExtra("isBook", false);
        subjectType = getIntent().getStringExtra("subjectType");
        examType = getIntent().getIntExtra("examType", 0);

        // Starts empty so the RecyclerView can be attached before the presenter responds.
        ArrayList<QnAResult> qnAResList = new ArrayList<>();
        qnaAdapter = new QuestionAdapter(qnAResList, this,
                user, isTopic, type, isLDC, pscType, isBook, examType, subjectType);
        qnaPresenter = new QnaContract();

        RecyclerView recyclerView = findViewById(R.id.qstnanswerRV);
        layoutManager = new LinearLayoutManager(QuestionAnswer_4.this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(qnaAdapter);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // isBook is checked first, so a book request ignores isTopic and isLDC. Type 28 is only
        // reached when all three flags are false.
        if (isBook) {
            //Book Questions
            qnaPresenter.getBookQuestionListSecond(subId, page, qrCode, this);
        } else if (isTopic) {
            qnaPresenter.getLearningQuestionListThird(subId, level, page, status,
                    user, subjectType, this);
        } else if (isLDC) {
            //LDC Exam Questions
            qnaPresenter.getLdcQuestionList(subId, page, status, user, pscType, examType, this);
        } else if (type == 28) {
            qnaPresenter.getQuestionListSecond(subId, user, page, this);
        } else {
            qnaPresenter.getQuestionList(subId, level, page, status,
                    user, this);
        }

        TextView learningText = findViewById(R.id.learning);
        learningText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuestionAnswer_4.this, LearningMode.class);
                intent.putExtra("sub_id", subId);
                intent.putExtra("level", level);
                // Worked values: isTopic gives 6, isLDC gives 7, isBook gives 8, type 28 gives 28,
                // and anything else gives 5. The priority here differs from the loader: isTopic
                // and isBook both true loads book questions but sends 6.
                int ln_type;
                if (isTopic) {
                    ln_type = 6;
                } else if (isLDC) {
                    ln_type = 7;
                } else if (isBook) {
                    ln_type = 8;
                } else {
                    if (type == 28) {
                        ln_type = type;
                    } else {
                        ln_type = 5;
                    }
                }
                intent.putExtra("type", ln_type);
                // The original type travels separately as preli_type, because "type" now carries
                // the computed learning type.
                intent.putExtra("preli_type", type);
                // The listener reads these fields when clicked, so it sends their values at click
                // time.
                intent.putExtra("page", page);
                intent.putExtra("status", status);
                intent.putExtra("pscType", pscType);
                intent.putExtra("qrCode", qrCode);
                intent.putExtra("subjectType", subjectType);
                intent.putExtra("examType", examType);
                intent.putExtra("isTopic", isTopic);
                startActivity(intent);
            }
        });

        TextView practiceText = findViewById(R.id.practice);
        practiceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuestionAnswer_4.this, PracticeMode.class);
                intent.putExtra("sub_id", subId);
                intent.putExtra("level", level);
                // Practice always sends type 5 whatever the flags are, with the original type kept
                // in preli_type. Unlike LearningMode, it receives no page, status, pscType, qrCode
                // or examType.
                intent.putExtra("type", 5);
                intent.putExtra("preli_type", type);
                intent.putExtra("subjectType", subjectType);
                intent.putExtra("isTopic", isTopic);
                startActivity(intent);
            }
        });
    }
}
