/*
 * Runs a timed practice exam. onCreate picks a question source from the intent extras, and the
 * loaded list arrives in onResult, which seeds one answer record per question and starts
 * TimerService. While the screen is resumed, countdownReceiver shows the remaining time and ends
 * the exam when it reaches zero. The quit, back, done, timeout and pending-submit paths call
 * submitExam, directly or through a dialog, when at least one question is answered; otherwise they
 * stop the timer and leave. submitExam opens PracticeSummary when online, or stores an Exam row
 * and schedules a job when offline.
 */
package com.alsavia.myinstitutor.Home.Practice;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.Home;
import com.alsavia.myinstitutor.Home.SyneFen.TimerService;
import com.alsavia.myinstitutor.Home.SyneFen.SyneFenPage;
import com.alsavia.myinstitutor.JobScheduler.JobSchedulerService;
import com.alsavia.myinstitutor.Model.Exam;
import com.alsavia.myinstitutor.Model.PracticeResult;
import com.alsavia.myinstitutor.Model.ResultData_Model;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.NetworkUtils;
import app.data.DatabaseManager;
import app.core.base.home.practice.LdcQuestionsCallback;
import app.practice.summary.PracticeAdapter;
import app.practice.summary.PracticeExamApi;
import app.core.base.home.practice.PreliminaryQuestionsCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Acts as listener for both the exam loader (onResult, onError) and the adapter (updateCountText),
 * so it receives both loaded data and answer-count changes.
 */
public class Practice_2 extends BaseActivity implements PracticeExamApi.PracticeExamListener, PracticeAdapter.PracticeCallback {

    /**
     * Counts received countdown broadcasts, plus one extra at timeout, rather than measuring clock
     * time; it is sent as "seconds" or stored in the Exam row.
     */
    public int elapsedSeconds = 0;
    /**
     * Starts at 100. Book mode sets it to 20 before loading, and onResult replaces it with the
     * list size for book and previous-question modes; missed counts and the counter text use it.
     */
    public int totalQuestions = 100;
    public int missed;
    public int wrong;
    public TextView timerText, totalMarkText, totalQuesText, countText;
    public PracticeAdapter adapter;
    /**
     * timedOut makes the receiver ignore every later tick; submitted keeps submitExam from opening
     * PracticeSummary a second time.
     */
    public boolean timedOut, submitted;
    public PracticeExamApi presenter;
    public String examId, examName, exam, year, district, pscType;
    public int level, districtId, instituteId, userId, subId, type;
    public JobScheduler jobScheduler;
    public static final int initialIndex = 0;
    public boolean isPq, isPreliminary, isLdc, isBook;
    public ImageButton filterButton;
    public CircularProgressBar progressBar;
    public InterstitialAd interstitialAd;
    public RecyclerView practiceList;

    public final BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Because timedOut is only reset in onCreate, the timeout branch below runs at most
            // once per activity instance.
            if (!timedOut && intent.getExtras() != null) {
                long millisUntilFinished = intent.getLongExtra("countdown", 0);
                elapsedSeconds++;
                // Example: 125000 ms gives toMinutes 2 and 125 % 60 = 5, so the text is "02 m: 5
                // s"; only the minutes are zero-padded.
                String timeLeftFormatted = String.format(Locale.getDefault(), "%02d m: %d s",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                timerText.setText(timeLeftFormatted);
                // A remaining time of zero or less means time is up; this replaces the countdown
                // text just set.
                if (millisUntilFinished <= 0) {
                    timedOut = true;
                    elapsedSeconds++;
                    timerText.setText("Time Out...!");
                    timerText.setTextColor(Color.RED);
                    // With answers on record the exam is submitted; with none there is nothing to
                    // send, so the timer is stopped and this screen simply closes.
                    if (adapter.answeredCount > 0) {
                        submitExam();
                    } else {
                        Toast.makeText(Practice_2.this, "Timeout!", Toast.LENGTH_SHORT).show();
                        try {
                            stopService(new Intent(Practice_2.this, TimerService.class));
                        } catch (Exception e) {
                            Log.e("exception", e.toString());
                        }
                        finish();
                    }
                }
            }
        }
    };

    /**
     * Quit handler: like onBackPressed, except that with no answers it only finishes this activity
     * instead of returning to Home.
     */
    public void onClickPractice(View view) {
        if (adapter.answeredCount > 0) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("QUIT EXAM")
                    .setMessage("Do you want to exit from this exam? Exam will be submitted and you won't be able to come back to this exam.")
                    .setNegativeButton("No", null)
                    .setPositiveButton("Submit & Exit", (dialog, i) -> submitExam())
                    .show();
        } else {
            try {
                stopService(new Intent(Practice_2.this, TimerService.class));
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
            finish();
        }
    }

    /**
     * Done handler: submission needs at least one answer; otherwise the user can keep going or
     * leave without submitting.
     */
    public void onClickPractice_2Done(View view) {
        if (adapter.answeredCount > 0) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("Submit")
                    .setMessage("Are you sure want to submit this exam ?")
                    .setNegativeButton("No", null)
                    .setPositiveButton("Submit", (dialog, i) -> submitExam())
                    .show();
        } else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("No question attended")
                    .setMessage("You can't submit the exam without attending any question.")
                    .setPositiveButton("Continue Exam", null)
                    .setNegativeButton("Exit without submission", (dialog, i) -> {
                        // Leaving without submission stops the timer, clears the task with
                        // finishAffinity and starts Home with request code 65.
                        try {
                            stopService(new Intent(Practice_2.this, TimerService.class));
                        } catch (Exception e) {
                            Log.e("exception", e.toString());
                        }
                        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
                        preferences.getInt("institute_id", 0);
                        finishAffinity();
                        Intent intent = new Intent(Practice_2.this, Home.class);
                        startActivityForResult(intent, 65);
                    })
                    .show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_2);
        timedOut = false;
        submitted = false;
        // The static flag is shared with SyneFenPage and checked in onResume, so it is cleared
        // here to keep a fresh exam from being submitted at once by a stale value.
        SyneFenPage.pendingSubmit = false;
        filterButton = findViewById(R.id.filter);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        // Defaults to 5 and is only used by loadPracticeExam in the fallback mode.
        level = getIntent().getIntExtra("level", 5);
        districtId = getIntent().getIntExtra("district_id", 0);

        getIntent().getIntExtra("exam_id", 0);
        isPq = getIntent().getBooleanExtra("is_pq", false);

        isPreliminary = getIntent().getBooleanExtra("isPreliminary", false);

        exam = getIntent().getStringExtra("exam");
        year = getIntent().getStringExtra("year");
        district = getIntent().getStringExtra("district");
        getIntent().getBooleanExtra("isPsc", false);
        isLdc = getIntent().getBooleanExtra("isLDC", false);
        pscType = getIntent().getStringExtra("pscType");
        // Defaults to 10; in preliminary mode 12 and 13 choose alternate feeds, and for LDC exams
        // it is forwarded as the summary or Exam type.
        type = getIntent().getIntExtra("type", 10);
        subId = getIntent().getIntExtra("subId", 10);
        isBook = getIntent().getBooleanExtra("isBook", false);
        // Only preliminary and LDC modes change the title; other modes keep the layout's own
        // title.
        if(isPreliminary)
            ((android.widget.TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.preliminary_screen));
        else if(isLdc)
            ((android.widget.TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.practice));
        presenter = new PracticeExamApi();

        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        userId = preferences.getInt("user_id", 0);
        instituteId = preferences.getInt("institute_id", 0);

        jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);

        // The adapter starts empty; onResult swaps in the loaded questions and the matching answer
        // list.
        adapter = new PracticeAdapter(new ArrayList<>(), userId, this, isPreliminary, isLdc, pscType);

        totalMarkText = findViewById(R.id.total_mark);
        totalQuesText = findViewById(R.id.total_ques);
        timerText = findViewById(R.id.timerTopTV);
        countText = findViewById(R.id.countTV);

        // FLAG_SECURE blocks screenshots and hides the content from screen capture while the exam
        // is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        practiceList = findViewById(R.id.practiceRV);
        practiceList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        practiceList.setAdapter(adapter);

        // The flags are checked in a fixed order (book, preliminary, LDC, previous-question), so
        // book wins when several are true, and level loading is the fallback.
        if (isBook) {
            totalQuestions = 20;
            presenter.loadPracticeExamById(this, subId);
        } else if (isPreliminary) {
            // type 12 selects getLdcPractcPlus, 13 selects getLdcPractcDegr, and any other value
            // uses getPreliminaryOmr; the callback gets both the presenter and this listener.
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            (type == 12 ? apiService.getLdcPractcPlus("YOUR_API_KEY")
                    : type == 13 ? apiService.getLdcPractcDegr("YOUR_API_KEY")
                    : apiService.getPreliminaryOmr("YOUR_API_KEY"))
                    .enqueue(new PreliminaryQuestionsCallback(presenter, this));
        } else if (isLdc) {
            ApiClient.getClient().create(ApiService.class).getLldcPractc("YOUR_API_KEY", userId, pscType)
                    .enqueue(new LdcQuestionsCallback(presenter, this));
        } else if (isPq)
            presenter.loadPracticeExamByCode(this, exam, year, district);
        else
            presenter.loadPracticeExam(this, level);

        // An interstitial is requested only when payment_status is not 1 and ad_status is 1, and
        // never in book mode.
        int paymentStatus = preferences.getInt("payment_status", 0);
        int adStatus = preferences.getInt("ad_status", 0);

        if (!isBook) {
            if (paymentStatus != 1 && adStatus == 1) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        Practice_2.this.interstitialAd = interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.show(Practice_2.this);
                        }
                    }
                });
            }
        }
    }

    /**
     * Stopping TimerService here keeps the countdown from running once the screen is gone.
     */
    @Override
    public void onDestroy() {
        stopService(new Intent(Practice_2.this, TimerService.class));
        super.onDestroy();
    }

    /**
     * Back press: with answers it asks before submitting; with none it stops the timer, clears the
     * task and starts Home.
     */
    @Override
    public void onBackPressed() {
        if (adapter.answeredCount > 0) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("QUIT EXAM")
                    .setMessage("Do you want to exit from this exam? Exam will be submitted and you won't be able to come back to this exam.")
                    .setNegativeButton("No", null)
                    .setPositiveButton("Submit & Exit", (dialog, i) -> submitExam())
                    .show();
        } else {
            try {
                stopService(new Intent(Practice_2.this, TimerService.class));
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
            SharedPreferences preferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
            preferences.getInt("institute_id", 0);
            finishAffinity();
            Intent intent = new Intent(this, Home.class);
            startActivityForResult(intent, 65);
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     * onStop unregisters again, and the receiver is never registered when onResume takes the
     * pending-submit path, so the exception is ignored.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            unregisterReceiver(countdownReceiver);
        } catch (Exception ignore) {
        }
    }

    /**
     * When SyneFenPage has set pendingSubmit, the exam is closed out instead of resuming; the
     * receiver is registered only in the normal case.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SyneFenPage.pendingSubmit) {
            if (adapter.answeredCount > 0) {
                submitExam();
            } else {
                try {
                    stopService(new Intent(Practice_2.this, TimerService.class));
                } catch (Exception e) {
                    Log.e("exception", e.toString());
                }
                SharedPreferences preferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
                preferences.getInt("institute_id", 0);
                finishAffinity();
                Intent intent = new Intent(this, Home.class);
                startActivityForResult(intent, 65);
            }
        } else {
            registerReceiver(countdownReceiver, new IntentFilter("com.alsavia.myinstituter.countdown_br"));
        }
    }

    @Override
    public void onStop() {
        try {
            unregisterReceiver(countdownReceiver);
        } catch (Exception ignore) {
        }
        super.onStop();
    }

    /**
     * A null list means nothing could be loaded, so the user is sent to PageNotFound instead.
     */
    @Override
    public void onResult(List<PracticeResult> practiceExamResults, String examId, String examName) {
        if (practiceExamResults != null) {
            this.examId = examId;
            this.examName = examName;
            // Other modes keep totalQuestions at 100 whatever the list size, which affects the
            // missed count.
            if (isPq || isBook)
                totalQuestions = practiceExamResults.size();
            totalMarkText.setText(String.valueOf(totalQuestions));
            totalQuesText.setText(String.valueOf(totalQuestions));
            // The cast requires the delivered list to be an ArrayList.
            adapter.results = (ArrayList<PracticeResult>) practiceExamResults;
            adapter.notifyDataSetChanged();
            adapter.elapsedTime = 0L;
            // One unanswered entry per question, filled in as the user answers
            for (PracticeResult result : adapter.results) {
                // Each record takes its id, subject, parent, question text, four options and
                // answer from the question, plus the adapter's resultType and initialIndex and
                // this exam id.
                ResultData_Model model = new ResultData_Model(result.getId(), result.getSub_id(),
                        result.getTop_parent(), 0L, 2, "null", null, adapter.resultType, result.getQ_type(),
                        adapter.initialIndex, examId, result.getQuestion(), result.getDescription(),
                        result.getOptions().getOption1(), result.getOptions().getOption2(),
                        result.getOptions().getOption3(), result.getOptions().getOption4(), result.getAnswer());
                adapter.userAnswers.add(model);
            }
            // The timer starts only after the questions arrive: 15 minutes for book mode and 75
            // minutes otherwise.
            Intent intent = new Intent(this, TimerService.class);
            intent.putExtra("duration", TimeUnit.MINUTES.toMillis(isBook ? 15 : 75));
            intent.putExtra("className", Practice_2.class);
            startService(intent);
        } else {
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }
        // Runs in both branches so the spinner never stays up.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Any load failure closes the exam and opens ConnectionFail, passing whether the cause is
     * maintenance.
     */
    @Override
    public void onError(String errorMsg, boolean isMaintenance) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }

    /**
     * menu1 shows every question and menu2 calls setShowAll(false); the list scrolls to the top
     * because its contents change.
     */
    public void onClickFilter(View view) {
        PopupMenu popup = new PopupMenu(this, filterButton);
        popup.inflate(R.menu.pop_up_filter);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu1:
                        adapter.setShowAll(true);
                        practiceList.scrollToPosition(0);
                        break;
                    case R.id.menu2:
                        adapter.setShowAll(false);
                        practiceList.scrollToPosition(0);
                        break;
                }
                return false;
            }
        });
        popup.show();
    }

    /**
     * Called through PracticeCallback when the answered count changes; for example, 7 answers out
     * of 100 reads "(7/100)".
     */
    @Override
    public void updateCountText() {
        countText.setText("(" + adapter.answeredCount + "/" + totalQuestions + ")");
    }

    public final void submitExam() {
        // The timer is stopped in both branches before leaving.
        if (NetworkUtils.isConnected(this)) {
            try {
                stopService(new Intent(Practice_2.this, TimerService.class));
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
            if (!submitted) {
                submitted = true;
                // Example: 100 questions, 40 answered and 30 correct give missed 60 and wrong 10.
                // The min/max clamps keep the sent values within 0..totalQuestions, so 105
                // answered sends attend 100 and missed 0.
                missed = totalQuestions - adapter.answeredCount;
                wrong = adapter.answeredCount - adapter.correctCount;
                ArrayList<ResultData_Model> response = adapter.userAnswers;
                Intent intent = new Intent(Practice_2.this, PracticeSummary.class);
                intent.putExtra("seconds", elapsedSeconds);
                intent.putExtra("attend", Math.min(adapter.answeredCount, totalQuestions));
                intent.putExtra("correct_ans", Math.min(adapter.correctCount, totalQuestions));
                intent.putExtra("missed", Math.max(missed, 0));
                intent.putExtra("wrong", Math.max(wrong, 0));
                intent.putExtra("result", response);
                intent.putExtra("exam_id", examId);
                intent.putExtra("exam_name", examName);
                // Summary type: 17 for book, 3 for previous-question and the intent type for LDC.
                // Preliminary and level exams send no type extra.
                if (isBook) {
                    intent.putExtra("type", 17);
                } else if (isPq) {
                    intent.putExtra("type", 3);
                } else if (isLdc) {
                    intent.putExtra("type", type);
                }
                startActivity(intent);
            }
            // finish runs even when submitted was already set, so a repeated call just closes the
            // screen.
            finish();
        } else {
            // The offline path sets submitted but does not check it first, so each call stores
            // another Exam row.
            submitted = true;
            missed = totalQuestions - adapter.answeredCount;
            wrong = adapter.answeredCount - adapter.correctCount;
            String cacheString = new Gson().toJson(adapter.userAnswers);
            Exam exam = new Exam(userId, elapsedSeconds, adapter.answeredCount, missed,
                    adapter.correctCount, wrong, cacheString, isBook ? 17 : isPq ? 3 : (isLdc) ? type : 4, examId, "",
                    examName, "", "", 0, districtId, instituteId, false, "");
            // Store the exam locally and let the job upload it once a network is available
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    // The Room insert runs on a background thread. The job uses fixed id 1, so
                    // scheduling again replaces any pending job with that id.
                    DatabaseManager.getInstance(Practice_2.this).database.examDao()
                            .insert(exam);
                    JobInfo.Builder jobScheduleBuilder = new JobInfo.Builder(1,
                            new ComponentName(getPackageName(), JobSchedulerService.class.getName()));
                    // NETWORK_TYPE_ANY lets the job run as soon as any network connection is
                    // available.
                    jobScheduleBuilder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                    jobScheduler.schedule(jobScheduleBuilder.build());
                }
            });
            try {
                stopService(new Intent(Practice_2.this, TimerService.class));
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
            // The screen closes straight away while the insert may still be running in the
            // background.
            Toast.makeText(Practice_2.this, "No internet connection. Your exam will be saved once the network connection is back", Toast.LENGTH_LONG).show();
            finish();
        }
    }
}
