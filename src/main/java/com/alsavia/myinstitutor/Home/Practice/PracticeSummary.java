/*
 * Shows the result of a finished practice or exam attempt and sends that attempt to the server.
 * onCreate reads the counts, timing and answer list from the launching Intent and turns the
 * answers into a JSON string. It then submits them through one of several ApiService calls or
 * through the repository, picked by type, isPhysical, today_exam_id, isToday and isPsc. Each
 * callback receives the repository and this activity, which as the listener provides showSummary
 * to fill the text and pie chart, and showError to toast or to queue the attempt for a later
 * upload. The click handlers open answer-review screens with the same JSON and an exam id chosen
 * by one shared rule.
 */
package com.alsavia.myinstitutor.Home.Practice;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.Home.Home;
import com.alsavia.myinstitutor.JobScheduler.JobSchedulerService;
import com.alsavia.myinstitutor.Model.Exam;
import com.alsavia.myinstitutor.Model.PracticeResult_Parentwise;
import com.alsavia.myinstitutor.Model.PracticeSummeryResponse;
import com.alsavia.myinstitutor.Model.PracticeSummeryResult;
import com.alsavia.myinstitutor.Model.PracticeSummery_Parent;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.data.DatabaseManager;
import app.data.ExamDao;
import app.practice.summary.SummaryFetchCallback;
import app.practice.summary.OfflinePracticeSummaryCallback;
import app.practice.summary.SummaryRequestCallback;
import app.practice.summary.PracticeSummaryRepository;
import app.practice.summary.PracticeSummaryRepository.PracticeSummaryListener;
import app.practice.summary.SummaryLoadCallback;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PracticeSummary extends BaseActivity implements PracticeSummaryListener, Serializable {

    /**
     * Counts and timings taken from the Intent in onCreate; they drive the submit calls, the pie
     * slices, the review-button guards and the queued Exam row.
     */
    public int correctAnswers, wrongAnswers, unansweredCount, seconds, type, attended;
    public PracticeSummaryRepository presenter;
    public int today_exam_id;
    public InterstitialAd mInterstitialAd;
    /**
     * submiting is set true only on the last, general submit branch of onCreate; together with
     * isPsc it makes onClickHome rebuild the task around Home instead of just closing this screen.
     */
    public boolean isToday, isPsc, isPhysical,submiting;
    public int districtId, psc_exam_id,userId,instituteId;
    public String result;
    public String exam_name, exam_id, exam_new_id,performance;
    public float score, average_time;
    public TextView correctText, wrongText, unansweredText, averageText, scoreText, totalTimeText, resultText;
    public CircularProgressBar circularProgressBar;
    /**
     * Default for missing Intent extras and the threshold the review handlers compare against.
     */
    public static final int ZERO = 0;
    /** Read by the upload job (ExamSyncRunnable); nothing sets it. */
    public static int practiceType;
    public String student_id;
    @Override
    public void onBackPressed() {

        // Back is routed through the home handler, so PSC or freshly submitted attempts also clear
        // the back stack rather than returning to the exam screens.
        onClickHome(null);

    }
    public void onClickCorrectAns(View view) {

        // A review screen opens only when there is at least one answer in that group; with a count
        // of 0 the tap does nothing.
        if (correctAnswers > ZERO) {
            Intent intent = new Intent(PracticeSummary.this, CorrectAnswer.class);
            intent.putExtra("result", result);
            // The exam id rule is the same in every handler: type 10 sends exam_new_id, otherwise
            // a today exam sends today_exam_id as text (42 becomes "42"), otherwise exam_id.
            intent.putExtra("exam_id", type == 10 ? exam_new_id : isToday ? String.valueOf(today_exam_id) : exam_id);
            // Type 10 attempts are always reviewed as non-PSC, whatever isPsc holds.
            intent.putExtra("isPsc", type != 10 && isPsc);
            startActivity(intent);
        }

    }
    public void onClickHome(View view) {

        if (isPsc || submiting) {
            SharedPreferences preferences = getSharedPreferences("user_and_institute_id", 0);
            int instId = preferences.getInt("institute_id", 0);
            // finishAffinity closes this activity and those below it in the task, so Home is
            // started fresh with request code 65 and nothing is left to return to.
            finishAffinity();
            startActivityForResult(new Intent(this, Home.class), 65);
        } else finish();

    }
    public void onClickPractice(View view) {

        Intent intent=new Intent(PracticeSummary.this, Practice.class);
        startActivity(intent);

    }
    public void onClickSubWise(View view) {

        Intent intent = new Intent(PracticeSummary.this, PracticeSummerySub_Subwise.class);
        // Uses the same exam id rule but sends no isPsc or psc_exam_id, so the subject-wise screen
        // takes its non-PSC branch.
        intent.putExtra("exam_id",type == 10 ? exam_new_id : isToday ? String.valueOf(today_exam_id) : exam_id);
        intent.putExtra("result", result);
        startActivity(intent);

    }
    public void onClickUnanswered(View view) {

        if (unansweredCount > ZERO) {
            Intent intent = new Intent(PracticeSummary.this, UnAnswered.class);
            intent.putExtra("result", result);
            intent.putExtra("exam_id", type == 10 ? exam_new_id : isToday ? String.valueOf(today_exam_id) : exam_id);
            intent.putExtra("isPsc", type != 10 && isPsc);
            startActivity(intent);
        }

    }
    public void onClickWrongAns(View view) {

        if (wrongAnswers > ZERO) {
            Intent intent = new Intent(PracticeSummary.this, WrongAnswers.class);
            intent.putExtra("result", result);
            intent.putExtra("exam_id",  type == 10 ? exam_new_id : isToday ? String.valueOf(today_exam_id) : exam_id);
            intent.putExtra("isPsc", type != 10 && isPsc);
            startActivity(intent);

        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_3);

        circularProgressBar=findViewById(R.id.circularProgressBar);
        // The spinner stays up until showSummary hides it, or until showError closes the screen.
        circularProgressBar.setVisibility(View.VISIBLE);

        correctAnswers = getIntent().getIntExtra("correct_ans", ZERO);
        attended = getIntent().getIntExtra("attend", ZERO);
        wrongAnswers = getIntent().getIntExtra("wrong", ZERO);
        unansweredCount = getIntent().getIntExtra("missed", ZERO);
        seconds = getIntent().getIntExtra("seconds", ZERO);
        // Type falls back to 4 when the extra is absent, which sends the attempt down the final
        // else branch below.
        type = getIntent().getIntExtra("type",4);
        isToday = getIntent().getBooleanExtra("isToday",false);
        isPsc = getIntent().getBooleanExtra("isPsc",false);
        districtId = getIntent().getIntExtra("district_id",0);
        psc_exam_id = getIntent().getIntExtra("psc_exam_id",0);
        isPhysical = getIntent().getBooleanExtra("isPhysical", false);
        // The answer list arrives as a Serializable ArrayList; Gson writes it as a JSON string,
        // and a missing extra becomes the text "null".
        ArrayList resultList = (ArrayList) getIntent().getSerializableExtra("result");
        Home.isPaymentRequired=true;

        Gson gson = new Gson();
        // This JSON string is what every submit call sends and what the review screens receive as
        // "result".
        result = gson.toJson(resultList);

        int performance = getIntent().getIntExtra("performance", ZERO);
        score = getIntent().getFloatExtra("yourScore", ZERO);
        int rank = getIntent().getIntExtra("rank", ZERO);
        average_time = getIntent().getFloatExtra("avg_time", ZERO);
        exam_name = getIntent().getStringExtra("exam_name");
        exam_id = getIntent().getStringExtra("exam_id");
        exam_new_id = getIntent().getStringExtra("exam_new_id");
        today_exam_id = getIntent().getIntExtra("today_exam_id",0);

        LinearLayout topLinear = findViewById(R.id.top);
        RelativeLayout headerLayout = findViewById(R.id.header);

        // FLAG_SECURE stops screenshots and shows blank content in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        presenter = new PracticeSummaryRepository();
        // Same preferences file that onClickHome reads; missing ids default to 0.
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", 0);
        userId = sharedPreferences.getInt("user_id", 0);
        instituteId = sharedPreferences.getInt("institute_id", 0);
        student_id = sharedPreferences.getString("student_id","");
        submiting=false;
        // Type 10 submits both exam_new_id and exam_id; the physical variant adds the "offline"
        // marker and student_id.
        if(type==10){
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            (isPhysical ? apiService.goPhysicalPracto("YOUR_API_KEY", userId, seconds, attended, unansweredCount, correctAnswers, wrongAnswers, exam_new_id, result, type, exam_id, "offline", student_id)
                    : apiService.goTxamPr("YOUR_API_KEY", userId, seconds, attended, unansweredCount, correctAnswers, wrongAnswers, exam_new_id, result, type, exam_id)).enqueue(new SummaryFetchCallback(presenter, this));
        }else if (type==3){
            // Type 3 submits exam_id with exam_name instead of a second id.
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            (isPhysical ? apiService.goPhysicKeralaPsc("YOUR_API_KEY", userId, seconds, attended, unansweredCount, correctAnswers, wrongAnswers, exam_id, result, type, exam_name, "offline", student_id)
                    : apiService.goPqPractice("YOUR_API_KEY", userId, seconds, attended, unansweredCount, correctAnswers, wrongAnswers, exam_id, result, type, exam_name)).enqueue(new SummaryLoadCallback(presenter, this));
        }else {
            // Order matters: a physical attempt with a positive today_exam_id is sent straight to
            // the API before the isToday check, so it never reaches the repository; inside, isPsc
            // picks the district and institute variant.
            if (isPhysical && today_exam_id > ZERO) {
                ApiService apiService = ApiClient.getClient().create(ApiService.class);
                (isPsc ? apiService.goPscTxam("YOUR_API_KEY", userId, seconds, attended, unansweredCount, correctAnswers, wrongAnswers, today_exam_id, result, type, districtId, instituteId)
                        : apiService.goPhysicalTxam("YOUR_API_KEY", userId, seconds, attended, unansweredCount, correctAnswers, wrongAnswers, today_exam_id, result, type, student_id, "offline")).enqueue(new OfflinePracticeSummaryCallback(presenter, this));
            } else if (isToday) {
                // Today exams that are not physical go through the repository with today_exam_id
                // as the exam id.
                presenter.loadPracticeSummary(this, userId, seconds, attended, unansweredCount, correctAnswers, wrongAnswers, result, type, today_exam_id,isPsc,districtId,instituteId);
            } else if (isPsc) {
                // PSC attempts go through the same repository call but with psc_exam_id.
                presenter.loadPracticeSummary(this, userId, seconds, attended, unansweredCount, correctAnswers, wrongAnswers, result, type, psc_exam_id,isPsc,districtId,instituteId);
            } else {
                // Only this branch marks the attempt as submitting, which changes how Home and
                // Back leave the screen.
                submiting=true;
                ApiService apiService = ApiClient.getClient().create(ApiService.class);
                (isPhysical ? apiService.goPhysicalPract("YOUR_API_KEY", userId, seconds, attended, unansweredCount, correctAnswers, wrongAnswers, result, type, exam_id, "offline", student_id)
                        : apiService.goPractPsremry("YOUR_API_KEY", userId, seconds, attended, unansweredCount, correctAnswers, wrongAnswers, result, type, exam_id)).enqueue(new SummaryRequestCallback(presenter, this));
            }
        }

        correctText = findViewById(R.id.correctAnswer);
        wrongText = findViewById(R.id.wrongAnswer);
        unansweredText = findViewById(R.id.unanswered);
        totalTimeText = findViewById(R.id.totalTime);
        resultText = findViewById(R.id.rank);
        scoreText = findViewById(R.id.yourScore);
        averageText = findViewById(R.id.averageTime);

        // An interstitial is requested only when type is not 17, payment_status is not 1 and
        // ad_status is 1; missing keys read as 0, so no ad loads.
        if (type!=17 && sharedPreferences.getInt("payment_status", 0)!=1 && sharedPreferences.getInt("ad_status", 0)==1){
            AdRequest adRequest = new AdRequest.Builder().build();
            // The ad is shown as soon as it finishes loading, on top of the summary, with no other
            // trigger.
            InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Clears the reference so a failed load leaves no ad to show.
                    mInterstitialAd = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(PracticeSummary.this);
                    }
                }
            });
        }

    }
    @Override
    public void showSummary(List<PracticeResult_Parentwise> mPracticeResultParentwise,
            List<PracticeSummery_Parent> mPracticeSummeryParent,
            PracticeSummeryResult practiceSummeryResult, PracticeSummeryResponse practiceSummeryResponse) {

        // A null result closes this screen and opens PageNotFound instead of showing anything.
        if (practiceSummeryResult != null) {
            // These counts come from the Intent values, not from the server response.
            correctText.setText(String.valueOf(correctAnswers));
            wrongText.setText(String.valueOf(wrongAnswers));
            unansweredText.setText(String.valueOf(unansweredCount));
            averageText.setText(average_time + " s");
            // Shown only until the server score replaces it further down.
            scoreText.setText(String.valueOf(score));
            totalTimeText.setText(seconds + " s");


            PieChart mChart = findViewById(R.id.piechart);
            mChart.setVisibility(View.VISIBLE);

            mChart.setDescription("");
            mChart.setDrawSliceText(false);
            mChart.setTransparentCircleAlpha(0);

            ArrayList<Entry> yVals1 = new ArrayList<>();
            // Each Entry pairs a slice value with an x index of 0, 1 or 2, matching the label
            // order and the color order below; 7 correct, 2 wrong and 1 unanswered gives slices of
            // 70%, 20% and 10%.
            yVals1.add(new Entry(correctAnswers, 0));
            yVals1.add(new Entry(wrongAnswers, 1));
            yVals1.add(new Entry(unansweredCount, 2));

            // create pie data set
            PieDataSet dataSet = new PieDataSet(yVals1, "");

            ArrayList<String> xVals = new ArrayList<>();
            xVals.add("Correct");
            xVals.add("Wrong");
            xVals.add("Unanswered");

            // instantiate pie data object now
            PieData data = new PieData(xVals, dataSet);
            mChart.setData(data);

            // The default color list is replaced so the three colors added next map to the slices
            // by index.
            dataSet.mColors = new ArrayList<>();
            dataSet.addColor(0xFF1CBB61);
            dataSet.addColor(0xFFFB3834);
            dataSet.addColor(0xFF749DEE);
            dataSet.setSliceSpace(5f);
            // convertDpToPixel turns 15 dp into pixels for the screen density before it is used as
            // the slice shift.
            dataSet.mShift =  Utils.convertDpToPixel(15f);
            dataSet.g=false;
            dataSet.e=true;

            // The server score overwrites the Intent score written above.
            scoreText.setText(String.valueOf(practiceSummeryResult.getScore()));
            circularProgressBar.setVisibility(View.GONE);

            // result_status 1 to 6 maps to a label and a color; any other value leaves performance
            // as it was, which starts out null.
            switch (practiceSummeryResponse.getResult_status()) {
                case 1:
                    performance = "Very Weak";
                    resultText.setTextColor(getResources().getColor(R.color.perfo_vpoor));
                    break;
                case 2:
                    performance = "Weak";
                    resultText.setTextColor(getResources().getColor(R.color.perfo_poor));
                    break;
                case 3:
                    performance = "Average";
                    resultText.setTextColor(getResources().getColor(R.color.perfo_average));
                    break;
                case 4:
                    performance = "Good";
                    resultText.setTextColor(getResources().getColor(R.color.perfo_good));
                    break;
                case 5:
                    performance = "Very Good";
                    resultText.setTextColor(getResources().getColor(R.color.perfo_vgood));
                    break;
                case 6:
                    performance = "Excellent";
                    resultText.setTextColor(getResources().getColor(R.color.perfo_excellent));
                    break;
            }

            resultText.setText(performance);
            // The server average replaces the Intent value written earlier, this time without the
            // " s" suffix.
            averageText.setText(String.valueOf(practiceSummeryResult.getAvg_time()));
        } else {
            finish();
            Intent intent = new Intent(this, PageNotFound.class);
            startActivity(intent);
        }
    }
    @Override
    public void showError(String message, boolean offline) {

        // Online failures only show the message; the screen still closes at the end of the method.
        if (!offline) Toast.makeText(this,message,Toast.LENGTH_LONG).show();
        else {

            // A type 10 exam stores exam_id, the id its submit sent; another today exam stores
            // today_exam_id as text, and a null exam_new_id is stored as an empty string.
            Exam pendingExam = new Exam(
                userId, seconds, attended, unansweredCount,
                correctAnswers, wrongAnswers, result, type,
                type == 10 ? String.valueOf(exam_id) : isToday ? String.valueOf(today_exam_id) : exam_id,
                exam_new_id == null ? "" : exam_new_id, exam_name, "", "", 0, districtId, instituteId, isPhysical, student_id);
            // Store the exam locally and schedule a job to submit it once a network is available
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    // Runs on AsyncTask's background executor so the database insert stays off the
                    // main thread; pendingExam is captured from the enclosing method.
                    ExamDao db = DatabaseManager.getInstance(PracticeSummary.this).database.examDao();
                    db.insert(pendingExam);
                    // The job id is fixed at 1, so scheduling again replaces any pending job with
                    // that id; it runs once any network is available.
                    JobInfo.Builder builder = new JobInfo.Builder(1,new ComponentName(getPackageName(),JobSchedulerService.class.getName()));
                    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                    JobScheduler scheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
                    // getSystemService can return null, in which case the row is saved but no job
                    // is scheduled.
                    if (scheduler != null) scheduler.schedule(builder.build());
                }
            });
            Toast.makeText(this,"No internet connection. Your exam will be saved once the network connection is back", Toast.LENGTH_LONG).show();
        }



        // Both branches end here, so any error closes the summary screen.
        finish();

    }
}
