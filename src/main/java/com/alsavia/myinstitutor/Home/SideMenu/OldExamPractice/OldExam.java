/*
 * Runs a timed exam screen. onCreate reads the exam settings from the launching intent, builds an
 * empty question adapter and asks the presenter for either PSC or regular questions. When the
 * questions arrive, showResults fills the adapter and starts TimerService for the exam duration.
 * The service's countdown broadcasts update the timer text, remainingMillis and elapsedSeconds
 * while the activity is resumed. submitExam ends the exam: online it opens PracticeSummary with
 * the adapter's counts and result list, and offline it stores an Exam row and schedules an upload
 * job. The timedOut and submitted flags are shared by the receiver, the dialogs and the lifecycle
 * callbacks to limit repeated handling.
 */
package com.alsavia.myinstitutor.Home.SideMenu.OldExamPractice;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.PopupMenu;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.Practice.PracticeSummary;
import com.alsavia.myinstitutor.Home.SyneFen.TimerService;
import com.alsavia.myinstitutor.Home.SyneFen.SyneFenPage;
import com.alsavia.myinstitutor.JobScheduler.JobSchedulerService;
import com.alsavia.myinstitutor.Model.Exam;
import com.alsavia.myinstitutor.Model.ResultData_Model;
import com.alsavia.myinstitutor.Model.TExamQuestResponse;
import com.alsavia.myinstitutor.Model.TExamQuestResult;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.NetworkUtils;
import app.data.DatabaseManager;
import app.data.ExamDao;
import app.exam.oldexam.ExamQuestContract;
import app.exam.oldexam.PracticeAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class OldExam extends BaseActivity implements ExamQuestContract.ExamQuestView, PracticeAdapter.PracticeHost {
    public PracticeAdapter questionAdapter ;
    public TextView countTextView,timerTextView,totalQuesView,totalMarkView;
    public CircularProgressBar progressBar;
    public String examId;
    public int userId;
    public ImageButton filterBtn;
    public int totalQuestions;
    /**
     * Set once the countdown reaches zero. After that, the receiver ignores further ticks.
     */
    public boolean timedOut = false;
    /**
     * Checked only in the online branch of submitExam, so PracticeSummary is started once even if
     * submitExam is reached again.
     */
    public boolean submitted = false;
    public int pscExamId ;
    public int totalMarks ;
    public boolean pscExam ;
    public int examType ;
    public int durationMinutes = 0;
    /**
     * Counts received countdown broadcasts, plus one extra on timeout. It is passed on as the
     * exam's "seconds".
     */
    public int elapsedSeconds = 0;
    /**
     * Last countdown value from TimerService, in milliseconds.
     */
    public long remainingMillis;
    public RecyclerView practiceList;
    public ExamQuestContract presenter;
    public JobScheduler jobScheduler;

    /**
     * Exam id returned with the fetched questions in showResults. It is forwarded to the adapter,
     * the summary and the offline row.
     */
    public String  examNewId ;
    public int wrongCount ;
    public int missedCount ;
    public static final int DEFAULT_ARG = 0;


    /**
     * Shows progress such as "(3/20)" for 3 answered out of 20 questions.
     */
    public void updateCountText() {
        countTextView.setText("("+questionAdapter.answeredCount + "/" + totalQuestions+")");
    }

    /**
     * Reached from the countdown timeout, the quit and submit dialogs, and onResume when
     * SyneFenPage.pendingSubmit is set, so it can run more than once.
     */
    public final void submitExam() {

        if (NetworkUtils.isConnected(this)) {
            // Any later call skips the summary but still reaches finish below, so repeated submits
            // just close the screen.
            if (!submitted) {
                submitted = true;
                long examDurationInSeconds = TimeUnit.MINUTES.toSeconds(durationMinutes);
                long remainingTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis);

                int totalQuestion = totalQuestions;
                int attended = questionAdapter.answeredCount;

                // Worked example: with 20 questions, 15 answered and 12 correct, missed is 5 and
                // wrong is 3.
                missedCount = totalQuestion - attended;
                wrongCount = attended - questionAdapter.correctCount;
                ArrayList<ResultData_Model> result = questionAdapter.resultData;

                Intent intent = new Intent(OldExam.this, PracticeSummary.class);
                intent.putExtra("seconds", elapsedSeconds);
                // Counts are capped at totalQuestions and floored at zero. For example, if
                // totalQuestions is 0 because the extra was missing and 2 answers are counted,
                // attend becomes 0 and missed becomes max(-2, 0) = 0.
                intent.putExtra("attend", Math.min(questionAdapter.answeredCount, totalQuestions));
                intent.putExtra("correct_ans", Math.min(questionAdapter.correctCount, totalQuestions));
                intent.putExtra("missed", Math.max(missedCount, 0));
                intent.putExtra("wrong", Math.max(wrongCount, 0));
                intent.putExtra("result", result);
                intent.putExtra("exam_id",examId);
                intent.putExtra("exam_new_id",examNewId);
                intent.putExtra("type",examType);
                intent.putExtra("isToday",true);
                intent.putExtra("isPsc",pscExam);

                startActivity(intent);

            }
            finish();
        }else {
            submitted = true;
            long examDurationInSeconds = TimeUnit.MINUTES.toSeconds(durationMinutes);
            long remainingTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis);

            int totalQuestion = totalQuestions;
            int attended = questionAdapter.answeredCount;

            missedCount = totalQuestion - attended;
            wrongCount = attended - questionAdapter.correctCount;

            Gson gson = new GsonBuilder().create();

            // The per-question results are stored as one JSON string in the offline row.
            String json = gson.toJson(questionAdapter.resultData);
            // Store the exam offline; a job uploads it once the network is back
            int userID = userId;
            int seconds = elapsedSeconds;
            int attend = questionAdapter.answeredCount;
            int missed = missedCount;
            int correctAns = questionAdapter.correctCount;
            int wrong = wrongCount;
            int type = examType;
            // PSC exams are keyed by the numeric pscExamId. Other exams are keyed by the examId
            // string from the intent.
            String examid = pscExam ? String.valueOf(pscExamId) : String.valueOf(examId);
            String  examnewid = examNewId;
            // Fields unused by this exam kind are filled with empty strings and zeros; the row is
            // not a paper (physical) exam.
            String bench = "";
            String skill = "";
            int chapterID = 0;
            String chaptermarks = "";
            int topicId = 0;
            int marks = 0;
            boolean isPhysical = false;
            String table = "";

            Exam exam = new Exam(userID,
                    seconds,
                    attend,
                    missed,
                    correctAns,
                    wrong,
                    json,
                    type,
                    examid,
                    examnewid,
                    bench,
                    skill,
                    table,
                    chapterID,
                    topicId,
                    marks,
                    isPhysical,
                    chaptermarks);

            // The database insert and job scheduling run on a background thread, not the main
            // thread.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {

                    ExamDao dao = DatabaseManager.getInstance(OldExam.this).database.examDao();
                    dao.insert(exam);

                    // JobScheduler replaces any pending job with the same id, so using id 1 keeps
                    // at most one upload job scheduled. NETWORK_TYPE_ANY holds the job until some
                    // network is connected.
                    JobInfo.Builder builder = new JobInfo.Builder(1,
                            new ComponentName(getPackageName(), JobSchedulerService.class.getName()));
                    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                    jobScheduler.schedule(builder.build());
                }
            });
            // The timer is stopped here before finishing; the online branch relies on onDestroy to
            // stop it.
            try {
                Intent intent = new Intent(OldExam.this, TimerService.class);
                stopService(intent);
            } catch (Exception ex) {
                Log.e("exception", ex.toString());
            }

            Toast.makeText(OldExam.this, "No internet connection. Your exam will be saved once the network connection is back", Toast.LENGTH_LONG).show();
            finish();
        }

    }

    @Override
    public void showError2(String error, boolean isMainMes) {
        finish();
        startActivity(new Intent(OldExam.this, ConnectionFail.class).putExtra("isMaintenance", isMainMes));
    }

    @Override
    public void showResults(List<TExamQuestResult> examData,TExamQuestResponse examResult) {

        if (examData != null){
            // examNewId is read before setQuestions because the adapter receives it with the
            // questions.
            examNewId = examResult.getExamId();
            // The cast requires the presenter to deliver an ArrayList; any other List type throws
            // ClassCastException here.
            questionAdapter.setQuestions((ArrayList<TExamQuestResult>) examData,examNewId);
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setLenient(false);
            // For example, 30 minutes becomes 1,800,000 ms, which TimerService counts down from.
            long durationMillis = TimeUnit.MINUTES.toMillis(durationMinutes);
            Intent intent = new Intent(OldExam.this, TimerService.class);
            intent.putExtra("duration", durationMillis);
            intent.putExtra("className", OldExam.class);
            startService(intent);
        } else {
            finish();
            startActivity(new Intent(OldExam.this,
                    PageNotFound.class));
        }
        // The spinner is hidden in both branches.
        progressBar.setVisibility(View.GONE);
    }

    //    Broadcast Reciever ---------------------------------
    public final BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!timedOut) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // A broadcast with extras but no "countdown" value reads as 0, which is
                    // treated as a timeout below.
                    long countdown = intent.getLongExtra("countdown", 0);
                    elapsedSeconds++;
                    // Minutes and seconds are each taken modulo 60. For example, 754,000 ms shows
                    // "12 m: 34 s", and 65 minutes remaining shows "05 m".
                    String formattedCountdown = String.format(Locale.getDefault(), "%02d m: %d s",
                            TimeUnit.MILLISECONDS.toMinutes(countdown) % 60,
                            TimeUnit.MILLISECONDS.toSeconds(countdown) % 60);
                    timerTextView.setText(formattedCountdown);

                    // Update the remaining milliseconds
                    remainingMillis = countdown;
                    // Check if the timer has stopped (reached 0 seconds)
                    if (countdown <= 0) {
                        timedOut = true;
                        elapsedSeconds++;

                        timerTextView.setText("Time Out...!");
                        // Turn the timer text red
                        timerTextView.setTextColor(Color.RED);
                        submitExam();
                    }
                }
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Unregister the countdownReceiver when the activity is not in the foreground
        try {
            unregisterReceiver(countdownReceiver);
        } catch (Exception unused) {
            // No action necessary, the receiver is already unregistered
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // A submit requested while away, through SyneFenPage.pendingSubmit, is done on return
        // instead of resuming the countdown.
        if (SyneFenPage.pendingSubmit) {
            submitExam();
        } else {
            registerReceiver(countdownReceiver, new IntentFilter("com.alsavia.myinstituter.countdown_br"));
        }
    }


    @Override
    public void onStop() {
        try {
            unregisterReceiver(countdownReceiver);
        } catch (Exception unused) {
            // No action necessary, the receiver is already unregistered
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        stopService(new Intent(OldExam.this,
                TimerService.class));
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle("QUIT EXAM")
                .setMessage("Do you want to exit from this exam? Exam will be submitted and you won't be able to come back to this exam.")
                .setNegativeButton("No", null)
                .setPositiveButton("Submit & Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitExam();
                    }
                })
                .show();
    }
    /**
     * menu1 shows all questions and menu2 switches the adapter to setShowAll(false). Both options
     * scroll back to the top so the changed list starts from its first item.
     */
    public void onClickFilter(View v) {
        PopupMenu popup = new PopupMenu(OldExam.this, filterBtn);
        popup.inflate(R.menu.pop_up_filter);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu1:
                        questionAdapter.setShowAll(true);
                        practiceList.scrollToPosition(0);
                        break;
                    case R.id.menu2:
                        questionAdapter.setShowAll(false);
                        practiceList.scrollToPosition(0);

                        break;
                }
                return false;
            }
        });
        popup.show();
    }
    /**
     * Shows the same quit confirmation as the back button.
     */
    public void onClickPractice(View v) {
        new AlertDialog.Builder(this)
                .setTitle("QUIT EXAM")
                .setMessage("Do you want to exit from this exam? Exam will be submitted and you won't be able to come back to this exam.")
                .setNegativeButton("No", null)
                .setPositiveButton("Submit & Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitExam();
                    }
                })
                .show();
    }
    /**
     * Both branches submit the same way; only the dialog title differs when no question has been
     * answered.
     */
    public void onClickPractice_2Done(View v) {
        if (questionAdapter.answeredCount > 0){
            new AlertDialog.Builder(this)
                    .setTitle("Submit")
                    .setMessage("Are you sure you want to submit this exam ?")
                    .setNegativeButton("No", null)
                    .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submitExam();
                        }
                    })
                    .show();
        }else {
            new AlertDialog.Builder(this)
                    .setTitle("No question attended")
                    .setMessage("Are you sure you want to submit this exam ?")
                    .setNegativeButton("No", null)
                    .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submitExam();
                        }
                    })
                    .show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_2);
        // Resetting these flags, including the shared SyneFenPage.pendingSubmit, stops a stale
        // request from submitting this exam as soon as onResume runs.
        timedOut = false;
        submitted = false;
        SyneFenPage.pendingSubmit = false;
        filterBtn = findViewById(R.id.filter);
        CircularProgressBar circularProgressBar = findViewById(R.id.circularProgressBar);
        progressBar = circularProgressBar;
        progressBar.setVisibility(View.VISIBLE);

        examId = getIntent().getStringExtra("exam_id");
        // A missing extra leaves the value at 0.
        pscExamId = getIntent().getIntExtra("psc_exam_id",DEFAULT_ARG);
        totalQuestions = getIntent().getIntExtra("total_ques", DEFAULT_ARG);
        totalMarks = getIntent().getIntExtra("total_mark", DEFAULT_ARG);
        examType = getIntent().getIntExtra("exam_type",DEFAULT_ARG);
        durationMinutes = getIntent().getIntExtra("duration",DEFAULT_ARG);
        pscExam = getIntent().getBooleanExtra("isPsc",false);
        totalQuesView = findViewById(R.id.total_ques);
        totalMarkView = findViewById(R.id.total_mark);
        totalQuesView.setText(String.valueOf(totalQuestions));
        totalMarkView.setText(String.valueOf(totalMarks));
        presenter = new ExamQuestContract();

        SharedPreferences sharedPreferences = getSharedPreferences(
                "user_and_institute_id", Context.MODE_PRIVATE);
        // userId is 0 if no user has been stored in preferences.
        userId = sharedPreferences.getInt("user_id", DEFAULT_ARG);
        jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        ArrayList<TExamQuestResult> questionTemp = new ArrayList<>();
        // The adapter starts empty and is filled in showResults once the presenter replies.
        questionAdapter = new PracticeAdapter(questionTemp, userId,this);
        // FLAG_SECURE blocks screenshots and recent-apps previews of the exam.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        elapsedSeconds = 0;
        timerTextView = findViewById(R.id.timerTopTV);
        countTextView = findViewById(R.id.countTV);



        practiceList = findViewById(R.id.practiceRV);
        practiceList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        practiceList.setAdapter(questionAdapter);
        // The isPsc extra chooses the question source: PSC exams are fetched by pscExamId and
        // user, others by examId.
        if (pscExam){
            presenter.fetchPscExamQuestions(pscExamId,userId,OldExam.this);
        }else {
            presenter.fetchSyneFenQuestions(examId,OldExam.this);
        }


    }

}
