/*
 * Shows the saved result summary of a past exam and lets the user drill into correct, wrong,
 * unanswered or subject-wise answers. onCreate reads the exam ids and picks one of two API calls
 * by isPsc. The callback objects hand the reply to showResult through the ExamCallback interface,
 * or to showMaintenanceError when the call fails. showResult fills the text views and a pie chart
 * and stores the three answer counts. The click handlers use those counts to decide whether a
 * drill-down screen can open, so they act only after a result has arrived.
 */
package com.alsavia.myinstitutor.Home.SyneFen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.Practice.CorrectAnswer;
import com.alsavia.myinstitutor.Home.Practice.PracticeSummerySub_Subwise;
import com.alsavia.myinstitutor.Home.Practice.UnAnswered;
import com.alsavia.myinstitutor.Home.Practice.WrongAnswers;
import com.alsavia.myinstitutor.Model.PracticeResult_Parentwise;
import com.alsavia.myinstitutor.Model.TExamHistory_Response;
import com.alsavia.myinstitutor.Model.TExamHistory_Result;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.exam.list.ExamContracts;
import app.exam.list.ExamHistoryCallbackA;
import app.exam.list.ExamHistoryCallbackB;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TodaysExam_History extends BaseActivity implements ExamContracts.ExamCallback {
    public ExamContracts presenter;
    public String examId;
    public TextView correctAnswerText, wrongAnswerText, unansweredText, totalTimeText, rankText, scoreText, averageTimeText, titleText;
    /**
     * correctCount starts at the int default 0, like the other two. Until showResult runs, every
     * drill-down handler that checks a count does nothing.
     */
    public int correctCount, wrongCount = 0, unansweredCount = 0;
    public CircularProgressBar progressBar;
    public String performanceLabel;
    public boolean isPsc;
    public int pscExamId;

    @Override
    public void showMaintenanceError(String message, boolean isMaintenance) {
        finish();
        startActivity(new Intent(TodaysExam_History.this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }

    @Override
    public void showResult(List<PracticeResult_Parentwise> subjectResultList, TExamHistory_Result result, TExamHistory_Response response) {
        // A null result sends the user to PageNotFound. response is read only inside this branch.
        if (result != null) {
            // Maps the status code 1 to 6 onto a label and a colour for the rank text. A status of
            // 4, for example, gives "Good" in perfo_good. Any other code leaves performanceLabel
            // at its previous value, which is null before the first result.
            switch (response.getResult_status()) {
                case 1:
                    performanceLabel ="Very Weak";
                    rankText.setTextColor(getResources().getColor(R.color.perfo_vpoor));
                    break;
                case 2:
                    performanceLabel ="Weak";
                    rankText.setTextColor(getResources().getColor(R.color.perfo_poor));
                    break;
                case 3:
                    performanceLabel ="Average";
                    rankText.setTextColor(getResources().getColor(R.color.perfo_average));
                    break;
                case 4:
                    performanceLabel = "Good";
                    rankText.setTextColor(getResources().getColor(R.color.perfo_good));
                    break;
                case 5:
                    performanceLabel ="Very Good";
                    rankText.setTextColor(getResources().getColor(R.color.perfo_vgood));
                    break;
                case 6:
                    performanceLabel ="Excellent";
                    rankText.setTextColor(getResources().getColor(R.color.perfo_excellent));
                    break;
            }
            rankText.setText(performanceLabel);
            // Times are shown in whole-value seconds with an "s" suffix, so an average of 12 reads
            // "12s".
            averageTimeText.setText(""+result.getAvg_time()+"s");
            scoreText.setText(String.valueOf(result.getScore()));

            correctCount = result.getCorrect();
            wrongCount = result.getWrong();
            unansweredCount = result.getUnanswered();

            correctAnswerText.setText(String.valueOf(correctCount));
            wrongAnswerText.setText(String.valueOf(wrongCount));
            unansweredText.setText(String.valueOf(unansweredCount));
            totalTimeText.setText(""+result.getTotal_time()+"s");

            int correct = result.getCorrect();
            int wrong = result.getWrong();
            int unAnswered = result.getUnanswered();

            PieChart chart = findViewById(R.id.piechart);
            chart.setVisibility(View.VISIBLE);
            chart.setDescription("");
            chart.setDrawSliceText(false);
            chart.setTransparentCircleAlpha(0);

            ArrayList<Entry> entries = new ArrayList<>();

            // The second Entry argument is the slice index. Indexes 0, 1 and 2 pair each count
            // with the label at the same position below.
            entries.add(new Entry(correct, 0));
            entries.add(new Entry(wrong, 1));
            entries.add(new Entry(unAnswered, 2));

            PieDataSet set = new PieDataSet(entries, "");

            ArrayList<String> labels = new ArrayList<String>();
            labels.add("Correct");
            labels.add("Wrong");
            labels.add("Unanswered");

            PieData data = new PieData(labels, set);
            chart.setData(data);

            // Replace the default colours with one colour per answer kind
            set.mColors = new ArrayList<>();
            // Colours are applied in entry order: the first to correct, the second to wrong and
            // the third to unanswered.
            set.addColor(0xff1cbb61);
            set.addColor(0xfffb3834);
            set.addColor(0xff749dee);

            set.setSliceSpace(5f);
            // The slice shift is given in density-independent pixels and converted to screen
            // pixels here.
            set.mShift = Utils.convertDpToPixel(15f);
            set.g = false;
            set.e = true;
        } else {
            finish();
            startActivity(new Intent(TodaysExam_History.this, PageNotFound.class));
        }
        // The spinner is hidden on both branches, including the one that has just finished the
        // activity.
        progressBar.setVisibility(View.GONE);
    }

    public void onClickCorrectAns(View view) {
        // Opens the list only when there is at least one correct answer, so an empty screen is
        // never shown.
        if (correctCount > 0) {
            Intent intent = new Intent(TodaysExam_History.this, CorrectAnswer.class);
            intent.putExtra("isPsc", isPsc);
            intent.putExtra("exam_id", String.valueOf(examId));
            intent.putExtra("psc_exam_id",pscExamId);
            startActivity(intent);
        }
    }

    public void onClickHome(View view) {
        finish();
    }

    public void onClickSubWise(View view) {
        // Unlike the other drill-downs, this one is not gated by a count and passes examId exactly
        // as read.
        Intent intent = new Intent(TodaysExam_History.this, PracticeSummerySub_Subwise.class);
        intent.putExtra("exam_id", examId);
        intent.putExtra("isPsc", isPsc);
        intent.putExtra("psc_exam_id",pscExamId);
        startActivity(intent);
    }

    public void onClickUnanswered(View view) {
        // Opens the unanswered list only when the count from showResult is above zero.
        if (unansweredCount > 0) {
            Intent intent = new Intent(TodaysExam_History.this, UnAnswered.class);
            intent.putExtra("isPsc", isPsc);
            intent.putExtra("exam_id", String.valueOf(examId));
            intent.putExtra("psc_exam_id",pscExamId);
            startActivity(intent);
        }
    }

    public void onClickWrongAns(View view) {
        // Opens the wrong-answers list only when at least one answer was wrong.
        if (wrongCount > 0) {
            Intent intent = new Intent(TodaysExam_History.this, WrongAnswers.class);
            intent.putExtra("isPsc", isPsc);
            intent.putExtra("exam_id", String.valueOf(examId));
            intent.putExtra("psc_exam_id",pscExamId);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays_exam__history);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // examId is read as a String, while pscExamId is an int that defaults to 0.
        examId = getIntent().getStringExtra("exam_id");
        pscExamId = getIntent().getIntExtra("psc_exam_id",0);
        isPsc = getIntent().getBooleanExtra("isPsc", false);

        presenter = new ExamContracts();
        // The spinner is shown before the request and is hidden in showResult.
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        correctAnswerText = findViewById(R.id.correctAnswer);
        wrongAnswerText = findViewById(R.id.wrongAnswer);
        unansweredText = findViewById(R.id.unanswered);
        totalTimeText = findViewById(R.id.totalTime);
        rankText = findViewById(R.id.rank);
        scoreText = findViewById(R.id.yourScore);
        averageTimeText = findViewById(R.id.averageTime);
        LinearLayout top = findViewById(R.id.top);
        RelativeLayout header = findViewById(R.id.header);

        titleText = findViewById(R.id.title);
        // For PSC exams the title text is cleared.
        if (isPsc) {
            titleText.setText("");
        }

        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // A missing user id becomes 0 and is sent to the API as is.
        final int userId = preferences.getInt("user_id", 0);

        // The callback reports the loaded summary back to this activity
        if (isPsc) {
            // PSC exams are looked up by pscExamId through summReport. Other exams are looked up
            // by the string examId through examSummTest.
            ApiClient.getClient().create(ApiService.class).summReport("YOUR_API_KEY", pscExamId, userId)
                    .enqueue(new ExamHistoryCallbackA(presenter, this));
        } else {
            ApiClient.getClient().create(ApiService.class).examSummTest("YOUR_API_KEY", examId, userId)
                    .enqueue(new ExamHistoryCallbackB(presenter, this));
        }
    }
}
