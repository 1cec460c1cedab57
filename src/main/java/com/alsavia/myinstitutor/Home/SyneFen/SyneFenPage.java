/*
 * Runs a timed exam screen. It loads questions through ExamQuestionFetcher into a
 * PracticeQuestionAdapter, then starts a TimerService whose countdown broadcasts drive the
 * on-screen clock. When time runs out or the user confirms a submit dialog, submitExam derives the
 * attended, missed and wrong counts from the adapter. Non-PSC exams go straight to
 * PracticeSummary. PSC exams are serialized to JSON and posted through PracticeSummaryRepository,
 * which calls back showSummary or showError. With no connection, or when that post fails, the exam
 * is stored as an Exam row and a JobScheduler job is queued to upload it.
 */
package com.alsavia.myinstitutor.Home.SyneFen;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.Practice.PracticeSummary;
import com.alsavia.myinstitutor.JobScheduler.JobSchedulerService;
import com.alsavia.myinstitutor.Model.Exam;
import com.alsavia.myinstitutor.Model.PracticeResult_Parentwise;
import com.alsavia.myinstitutor.Model.PracticeSummeryResponse;
import com.alsavia.myinstitutor.Model.PracticeSummeryResult;
import com.alsavia.myinstitutor.Model.PracticeSummery_Parent;
import com.alsavia.myinstitutor.Model.ResultData_Model;
import com.alsavia.myinstitutor.Model.TExamQuestResponse;
import com.alsavia.myinstitutor.Model.TExamQuestResult;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.NetworkUtils;
import app.data.DatabaseManager;
import app.exam.list.ExamQuestionFetcher;
import app.exam.list.ExamSubmittedDialog;
import app.exam.list.PracticeQuestionAdapter;
import app.practice.summary.PracticeSummaryRepository;
import app.util.ConnectionChecker;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the callback target for the question fetcher (showResults, showError2) and for the
 * summary repository (showSummary, showError), so every network result comes back through this
 * activity.
 */
public class SyneFenPage extends BaseActivity implements ExamQuestionFetcher.ExamQuestionListener, PracticeQuestionAdapter.PracticeAdapterListener, PracticeSummaryRepository.PracticeSummaryListener, Serializable {

    /**
     * Static, so it is shared by every instance of this screen. onCreate clears it, and onResume
     * checks it to decide between submitting and resuming the countdown.
     */
    public static boolean pendingSubmit = false;
    public PracticeQuestionAdapter questionAdapter;
    public RecyclerView questionList;
    /**
     * Holds the last countdown value received from the timer broadcast. It is zero until the first
     * tick arrives.
     */
    public long remainingMillis;
    public int userId, examId, totalQuestions, totalMark, durationMinutes, instituteId, districtId;
    public int examType;
    /**
     * Goes up by one for each countdown broadcast handled before time-out, plus one more on
     * time-out. It is reported as the time spent on the exam.
     */
    public int elapsedSeconds = 0;
    public int missedCount, wrongCount;
    public CircularProgressBar progressBar;
    public TextView  totalQuesText, totalMarkText, titleText;
    public TextView timerText, countText;
    public ImageButton filterButton;
    public ExamQuestionFetcher presenter;
    public String endTime;
    public boolean timeOut = false, submitted = false, isPsc;
    public JobScheduler jobScheduler;
    public ArrayList<ResultData_Model> examResults;
    public final BroadcastReceiver countdownReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Once timeOut is set, later broadcasts are ignored, so the time-out branch below
            // calls submitExam at most once.
            if (!timeOut) {

                if (intent.getExtras() != null) {
                    // If an intent has extras but no countdown value, it reads as 0 and is treated
                    // as a time-out below.
                    long millis = intent.getLongExtra("countdown", 0);
                    elapsedSeconds++;

                    // Example: 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5
                    // seconds, shown as "01 h: 02 m: 5 s". Seconds are not zero-padded.
                    String time = String.format(Locale.getDefault(), "%02d h: %02d m: %d s",
                            TimeUnit.MILLISECONDS.toHours(millis),
                            TimeUnit.MILLISECONDS.toMinutes(millis) % 60,
                            TimeUnit.MILLISECONDS.toSeconds(millis) % 60
                    );

                    timerText.setText(time);

                    remainingMillis = millis; //keeping track of remaining millis

                    // A zero or negative remaining time ends the exam: the label turns red and the
                    // exam is submitted automatically.
                    if (millis <= 0) {
                        timeOut = true;
                        elapsedSeconds++;
                        timerText.setText("Time Out...!");
                        timerText.setTextColor(Color.RED);
                        submitExam();
                    }
                }
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_2);
        // These flags are reset because pendingSubmit is static and can still hold a value from an
        // earlier instance of this screen.
        timeOut = false;
        submitted = false;
        pendingSubmit = false;
        filterButton = findViewById(R.id.filter);
        progressBar = findViewById(R.id.circularProgressBar);
        titleText = findViewById(R.id.title);
        progressBar.setVisibility(View.VISIBLE);
        // Missing int extras default to 0. endTime has no default and is later parsed by
        // startTimerService.
        examId = getIntent().getIntExtra("exam_id", 0);
        totalQuestions = getIntent().getIntExtra("total_ques", 0);
        totalMark = getIntent().getIntExtra("total_mark", 0);
        examType = getIntent().getIntExtra("exam_type", 0);
        durationMinutes = getIntent().getIntExtra("duration", 0);
        endTime = getIntent().getStringExtra("end_time");
        districtId = getIntent().getIntExtra("district_id", 0);
        isPsc = getIntent().getBooleanExtra("isPsc", false);
        // Only PSC exams override the title with the exam name passed in the intent. Other exams
        // keep the layout's title.
        if (isPsc){
            titleText.setText(getIntent().getStringExtra("exam_name"));
        }

        totalQuesText = findViewById(R.id.total_ques);
        totalMarkText = findViewById(R.id.total_mark);

        totalQuesText.setText(String.valueOf(totalQuestions));
        totalMarkText.setText(String.valueOf(totalMark));


        presenter = new ExamQuestionFetcher();

        // User and institute ids come from private preferences and default to 0 when they were
        // never stored.
        SharedPreferences sp = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        userId = sp.getInt("user_id", 0);
        instituteId = sp.getInt("institute_id", 0);
        jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The adapter starts empty and is filled in showResults once the questions arrive.
        questionAdapter = new PracticeQuestionAdapter(new ArrayList<>(), userId, this, isPsc);


        // FLAG_SECURE blocks screenshots and screen recording and hides the window content in the
        // recent-apps view while the exam is open.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        elapsedSeconds = 0;
        timerText = findViewById(R.id.timerTopTV);
        countText = findViewById(R.id.countTV);
        questionList = findViewById(R.id.practiceRV);

        questionList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        questionList.setAdapter(questionAdapter);

        // PSC exams are fetched with district, user and institute ids in "online" mode. Other
        // exams are fetched by exam id alone. Both paths report back through showResults or
        // showError2.
        if (isPsc){
            presenter.fetchExamQuestions(this, examId, districtId, userId, instituteId, "online");
        } else {
            presenter.fetchExamsFromServer(this, examId);
        }


    }

    @Override
    public void onDestroy() {
        // Stopping TimerService here ends the countdown whenever the activity is destroyed,
        // including after any of the finish calls in the submit paths.
        Intent intent = new Intent(this, TimerService.class);
        stopService(intent);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The receiver is unregistered in both onPause and onStop. The second call finds it
        // already unregistered and throws IllegalArgumentException, which this catch swallows.
        try {
            unregisterReceiver(countdownReceiver);

        } catch (Exception ignored) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When a submit is pending, the exam is sent instead of re-registering the countdown
        // receiver.
        if (pendingSubmit) {

            submitExam();
        } else {
            // Registered as on the other exam screens: the androidx.core served here (1.5) has no
            // registerReceiver with export flags.
            registerReceiver(countdownReceiver, new IntentFilter("com.alsavia.myinstituter.countdown_br"));
        }
    }

    @Override
    public void onStop() {

        try {
            unregisterReceiver(countdownReceiver);

        } catch (Exception ignored) {


        }
        super.onStop();
    }

    @Override
    public void showResults(List<TExamQuestResult> examResults, TExamQuestResponse response) {
        // A null list means the fetch produced no questions. The server message is shown if there
        // is one; otherwise the screen is replaced by PageNotFound. The timer starts only after
        // questions are loaded, so loading time does not count against the exam.
        if (examResults != null) {
            questionAdapter.setQuestionData(examResults, examId);
            startTimerService();
        } else {
            if (response.getMessage() != null) {
                ConnectionChecker.showMessage(this, response.getMessage(), false);
            } else {
                finish();
                startActivity(new Intent(this, PageNotFound.class));
            }
        }
        // The spinner is hidden on every outcome of the fetch.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError2(String message, boolean isMaintenancePage) {
        // A fetch error replaces this screen with ConnectionFail and passes on whether a
        // maintenance page should be shown.
        finish();
        startActivity(new Intent(this, ConnectionFail.class).putExtra("isMaintenance", isMaintenancePage));
    }


    public final void submitExam() {
        if (NetworkUtils.isConnected(this)) {

             // submitted is set before any work is done, so a timer tick and a dialog click
             // arriving together start only one online submission.
             if (!submitted) {

            submitted = true;

            int totalTimeSeconds = (int) TimeUnit.MINUTES.toSeconds(durationMinutes);
            int timeLeftSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(remainingMillis);

            // Example: 20 questions, 14 answered, 9 correct gives missed = 20 - 14 = 6 and wrong =
            // 14 - 9 = 5.
            missedCount = totalQuestions - questionAdapter.getAnswerCount();
            wrongCount = questionAdapter.getAnswerCount() - questionAdapter.getCorrectCount();

            examResults = questionAdapter.getResults();

            Intent summaryPage = new Intent(SyneFenPage.this, PracticeSummary.class);
            summaryPage.putExtra("seconds", elapsedSeconds);
            // The extras are clamped to the question total and to zero. For example, with 10
            // questions and 12 answers counted, attend is 10 and missed (-2) becomes 0.
            summaryPage.putExtra("attend", Math.min(questionAdapter.getAnswerCount(), totalQuestions));
            summaryPage.putExtra("correct_ans", Math.min(questionAdapter.getCorrectCount(), totalQuestions));
            summaryPage.putExtra("missed", Math.max(missedCount, 0));
            summaryPage.putExtra("wrong", Math.max(wrongCount, 0));
            summaryPage.putExtra("result", examResults);
            // The same exam id is sent under both today_exam_id and psc_exam_id.
            summaryPage.putExtra("today_exam_id", examId);
            summaryPage.putExtra("type", examType);
            summaryPage.putExtra("isToday", true);
            summaryPage.putExtra("isPsc", isPsc);
            summaryPage.putExtra("district_id", districtId);
            summaryPage.putExtra("psc_exam_id", examId);

            // For non-PSC exams the counts are handed straight to PracticeSummary and this screen
            // is closed first, so back navigation cannot return to the exam.
            if (!isPsc) {

                finish();
                startActivity(summaryPage);

            } else {
                // For PSC exams the spinner stays visible until the repository answers through
                // showSummary or showError.
                progressBar.setVisibility(View.VISIBLE);
                PracticeSummaryRepository psRepo = new PracticeSummaryRepository();

                // IDENTITY naming keeps the Java field names of the result objects as the JSON
                // keys.
                Gson gson = new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                        .create();
                String result = gson.toJson(questionAdapter.getResults());

                // The repository receives the raw counts, not the clamped values put on the
                // summary intent.
                psRepo.loadPracticeSummary(SyneFenPage.this, userId, elapsedSeconds, questionAdapter.getAnswerCount(), missedCount, questionAdapter.getCorrectCount(), wrongCount, result, examType, examId, isPsc, districtId, instituteId);


            }
        }


        } else {
            // Offline: keep the exam locally and let a job upload it once a network is available

            submitted = true;

            int totalTimeSeconds = (int) TimeUnit.MINUTES.toSeconds(durationMinutes);
            int timeLeftSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(remainingMillis);

            missedCount = totalQuestions - questionAdapter.getAnswerCount();
            wrongCount = questionAdapter.getAnswerCount() - questionAdapter.getCorrectCount();

            Gson gson = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                    .create();
            String result = gson.toJson(questionAdapter.getResults());

            // The record stores the counts and the JSON answers. The unused string fields are left
            // empty and the numeric one is set to 0, so it can be uploaded later.
            Exam examRecord = new Exam(userId, elapsedSeconds, questionAdapter.getAnswerCount(), missedCount, questionAdapter.getCorrectCount(), wrongCount, result, examType, String.valueOf(examId), "", "", "", "",0, districtId, instituteId, false, "");


            // The Room insert runs on a background thread through AsyncTask's executor instead of
            // the main thread.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {

                    DatabaseManager.getInstance(SyneFenPage.this).database.examDao().insert(examRecord);

                    // The job id is fixed at 1, and JobScheduler replaces a pending job that has
                    // the same id, so repeated offline submissions share one queued job.
                    // NETWORK_TYPE_ANY holds it back until some network is available.
                    JobInfo.Builder builder = new JobInfo.Builder(1,
                            new ComponentName(getPackageName(), JobSchedulerService.class.getName()));
                    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                    jobScheduler.schedule(builder.build());
                }
            });

            // Stopping the timer here ends further countdown broadcasts before the screen closes.
            try {
                Intent intent = new Intent(this, TimerService.class);
                stopService(intent);
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }

            Toast.makeText(SyneFenPage.this, "No internet connection. Your exam will be saved once the network connection is back", Toast.LENGTH_LONG).show();
            // The offline path closes the screen without opening a summary.
            finish();

        }

    }

    @Override
    public void showSummary(List<PracticeResult_Parentwise> chapterResult, List<PracticeSummery_Parent> chapterResult2, PracticeSummeryResult summeryData, PracticeSummeryResponse response){
        // After a successful PSC upload, startTimerService recomputes the duration from the
        // current clock and end time, so the countdown starts again rather than continuing from
        // where it was. The submitted dialog is then shown.
        progressBar.setVisibility(View.GONE);
        startTimerService();
        new ExamSubmittedDialog(this).show();
    }

    @Override
    public void showError(String message, boolean isMaintenancePage){
        progressBar.setVisibility(View.GONE);
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .create();
        String result = gson.toJson(questionAdapter.getResults());

        Exam examRecord = new Exam(userId, elapsedSeconds, questionAdapter.getAnswerCount(), missedCount, questionAdapter.getCorrectCount(), wrongCount, result, examType, String.valueOf(examId), "","","","",0, districtId, instituteId, false, "");


        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                DatabaseManager.getInstance(SyneFenPage.this).database.examDao().insert(examRecord);

                JobInfo.Builder builder = new JobInfo.Builder(1,
                        new ComponentName(SyneFenPage.this.getPackageName(), JobSchedulerService.class.getName()));
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                // Here the scheduler is looked up again and null-checked, instead of using the
                // field set in onCreate.
                JobScheduler jobScheduler = (JobScheduler)SyneFenPage.this.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                if(jobScheduler != null) {
                    jobScheduler.schedule(builder.build());
                }
            }
        });

        Toast.makeText(SyneFenPage.this, "No internet connection. Your exam will be saved once the network connection is back", Toast.LENGTH_LONG).show();
        finish();
    }

    public final void startTimerService() {

        long totalMillis = 0;
        // Strict parsing rejects out-of-range parts such as month 13. The time is read in the
        // device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setLenient(false);
        try {
            // If parsing fails, totalMillis stays 0, and the cap below then makes the duration
            // negative.
            totalMillis = format.parse(endTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long currentTimeMillis = System.currentTimeMillis();

        long durationMillis = TimeUnit.MINUTES.toMillis(durationMinutes);


        // The timer must not run past the exam's end time
        if (currentTimeMillis + durationMillis > totalMillis) {

            durationMillis = totalMillis - currentTimeMillis;

        }

        Intent service = new Intent(SyneFenPage.this, TimerService.class);
        service.putExtra("duration", durationMillis);
        // The activity class is passed as a Serializable extra named className.
        service.putExtra("className", SyneFenPage.class);
        startService(service);
    }


    public void updateCountLabel() {
        // Shows answered against total, e.g. "(7/20)". The answered count is not capped here.
        countText.setText("(" + questionAdapter.getAnswerCount() + "/" + totalQuestions + ")");
    }

    @Override
    public void onBackPressed() {

        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setTitle("QUIT EXAM");
        ad.setMessage("Do you want to exit from this exam? Exam will be submitted and you won't be able to come back to this exam.");
        ad.setNegativeButton("No", null);

        ad.setPositiveButton("Submit & Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {

                submitExam();
            }
        });

        AlertDialog dialog = ad.create();
        dialog.show();

    }

    public void onClickFilter(View v) {
        //Creating the instance of PopupMenu
        PopupMenu popup = new PopupMenu(SyneFenPage.this, filterButton);
        //Inflating the Popup using xml file
        popup.inflate(R.menu.pop_up_filter);

        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {


                // Both filter choices scroll back to the top because the visible question set
                // changes. menu1 shows all questions; menu2 calls setShowAll(false).
                switch (item.getItemId()) {

                    case R.id.menu1:
                        questionAdapter.setShowAll(true);
                        questionList.scrollToPosition(0);
                        break;
                    case R.id.menu2:
                        questionAdapter.setShowAll(false);
                        questionList.scrollToPosition(0);
                        break;

                }
                return false;
            }
        });


        popup.show();//showing popup menu


    }


    /**
     * Shows the same quit-and-submit confirmation as the back button.
     */
    public void onClickPractice(View v) {

        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setTitle("QUIT EXAM");
        ad.setMessage("Do you want to exit from this exam? Exam will be submitted and you won't be able to come back to this exam.");
        ad.setNegativeButton("No", null);

        ad.setPositiveButton("Submit & Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                submitExam();

            }
        });

        AlertDialog dialog = ad.create();
        dialog.show();
    }

    public void onClickPractice_2Done(View v) {
        // Only the dialog title changes depending on whether any question was answered. Both
        // branches submit on confirmation, so an exam with no answers can still be sent.
        if (questionAdapter.getAnswerCount() > 0) {

            AlertDialog.Builder ad = new AlertDialog.Builder(this);
            ad.setTitle("Submit");
            ad.setMessage("Are you sure you want to submit this exam ?");
            ad.setNegativeButton("No", null);

            ad.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    submitExam();

                }
            });

            AlertDialog dialog = ad.create();
            dialog.show();


        } else {
            AlertDialog.Builder ad = new AlertDialog.Builder(this);
            ad.setTitle("No question attended");
            ad.setMessage("Are you sure you want to submit this exam ?");
            ad.setNegativeButton("No", null);


            ad.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int arg1) {

                    submitExam();

                }
            });

            AlertDialog dialog = ad.create();
            dialog.show();

        }
    }
    }
