/*
 * Runs a timed exam that is answered on a paper OMR sheet. onCreate reads the exam settings from
 * the launching Intent and the user ids from SharedPreferences, then fetches the questions by one
 * of four request paths. showResults loads the questions into the list and starts TimerService,
 * whose countdown broadcasts are handled by br. The sheet is captured through ScanActivity, then
 * resized and processed by OMRProcessTask into data; the brightness bar reprocesses the first
 * captured image. On submit, the scanned student id must match the stored one, and the counts in
 * data either go to PracticeSummary or the repository when online, or are stored as an Exam row
 * for a later sync job.
 */
package com.alsavia.myinstitutor.Home.SyneFen.PhysicalExam;

import android.Manifest;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.Practice.PracticeSummary;
import com.alsavia.myinstitutor.Home.SyneFen.TimerService;
import com.alsavia.myinstitutor.Home.SyneFen.SyneFenPage;
import com.alsavia.myinstitutor.JobScheduler.JobSchedulerService;
import com.alsavia.myinstitutor.Model.Exam;
import com.alsavia.myinstitutor.Model.PhysicalOMRDataModel;
import com.alsavia.myinstitutor.Model.PracticeResult_Parentwise;
import com.alsavia.myinstitutor.Model.PracticeSummeryResponse;
import com.alsavia.myinstitutor.Model.PracticeSummeryResult;
import com.alsavia.myinstitutor.Model.PracticeSummery_Parent;
import com.alsavia.myinstitutor.Model.ResultData_Model;
import com.alsavia.myinstitutor.Model.TExamQuestResponse;
import com.alsavia.myinstitutor.Model.TExamQuestResult;
import com.alsavia.myinstitutor.OMR.object.OMRSheet;
import com.alsavia.myinstitutor.OMR.object.OMRSheetViewModelFactory;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;
import com.scanlibrary.ScanActivity;

import com.google.gson.Gson;
import app.ApiClient;
import app.api.ApiService;
import app.NetworkUtils;
import app.data.DatabaseManager;
import app.dialog.CloseActivityListener;
import app.exam.list.ExamQuestionFetcher;
import app.exam.list.ExamSubmittedDialog;
import app.exam.list.ExamQuestionCallbackB;
import app.exam.list.ExamQuestionCallbackC;
import app.exam.list.ExamQuestionCallbackD;
import app.exam.result.view.ImageSourceDialog;
import app.exam.result.view.OmrResultAdapter;
import app.exam.result.view.QuestionListAdapter;
import app.exam.result.view.ScheduleSyncJob;
import app.practice.summary.PracticeSummaryRepository;
import app.dialog3.OMRProcessTask;
import app.util.ConnectionChecker;
import util.ViewHelper;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The overridden callbacks below are driven from outside: the question fetcher and its request
 * callbacks, the practice summary repository, and the ImageSourceDialog created in onClickScan and
 * onClickRescan, which gets this activity as its listener.
 */
public class PhysicalOMRPage extends BaseActivity implements ExamQuestionFetcher.ExamQuestionListener,
        PracticeSummaryRepository.PracticeSummaryListener, Serializable, ImageSourceDialog.ImageSourceListener {
    public TextView timerTV, timeEndTV, totalQuestionTV, totalMarksTV, studentIdTopTV, errorTV, contrastLabelTV;
    /**
     * spentTime is in seconds and is set only at submit. timeRemaining is the last countdown value
     * in milliseconds received by br. It stays 0 if no broadcast has arrived.
     */
    public long spentTime, timeRemaining;
    /**
     * bitmap is the latest resized scan. bitmap_original is the first scan since launchScanner and
     * is the base for every brightness change; while it is null, the seek bar does nothing and
     * showScanError uses the error panel. Both are static, so they outlive an instance; onCreate
     * and launchScanner reset them.
     */
    public static Bitmap bitmap, bitmap_original;
    /**
     * isCamera picks the ScanActivity mode in launchScanner. onTakePhoto sets it true and
     * onChooseFromGallery sets it false.
     */
    public boolean isPsc, isOldExam, isCamera = true;
    /**
     * At submit, attendCount is set to totalQuestions minus the answers marked on the sheet, which
     * is the missed count, and wrongCount to marked minus correct. duration is in minutes, as read
     * from the Intent.
     */
    public int contestId, attendCount, wrongCount, totalQuestions, totalMarks, examType, duration, districtId,
            pscExamId, userId, instituteId;
    /**
     * oldExamId comes from the Intent. newExamId is set from the question response only when
     * isOldExam is true, and is then the key passed to the adapter and sent on submit.
     */
    public String oldExamId, newExamId, studentId;
    public QuestionListAdapter adapter;
    public ExamQuestionFetcher presenter;
    public SeekBar contrastBar;
    public CircularProgressBar progressBar;
    public JobScheduler jobScheduler;
    public ImageView allTickIV, validTickIV, invalidTickIV, skippedTickIV;
    public OmrResultAdapter omrResultAdapter;
    public LinearLayout resultLyt, omrLyt, footerLyt;
    /**
     * questionData is set only in showResults, and is handed to OMRProcessTask to mark the scanned
     * answers against.
     */
    public ArrayList<TExamQuestResult> questionData;
    public OMRSheet viewModel;
    /**
     * data is null until an OMRProcessTask succeeds. After that it holds the last processed sheet,
     * even after a rescan or the back button on the result panel, until the next success replaces
     * it.
     */
    public PhysicalOMRDataModel data;
    public Date startTime = new Date();
    public RecyclerView practiceRV;
    /**
     * elapsedTimeCount counts the countdown broadcasts handled, plus one extra at timeout. It is
     * sent as the "seconds" value on submit and in the stored Exam rows.
     */
    public int elapsedTimeCount = 0;
    /**
     * timeFromApi is the remaining time from the question response. getDuration uses it as seconds
     * when it is positive for a new exam.
     */
    public int timeFromApi;

    @Override
    public void onTakePhoto() {
        // Camera mode needs the camera permission first. Request code 21 makes
        // onRequestPermissionsResult continue with checkStoragePermission on grant. Below API 23
        // nothing is requested here.
        isCamera = true;
        if (ContextCompat.checkSelfPermission(PhysicalOMRPage.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            checkStoragePermission();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 21);
            }
        }
    }

    @Override
    public void onChooseFromGallery() {
        // The gallery path skips the camera permission and needs only storage access.
        isCamera = false;
        checkStoragePermission();
    }

    public void checkStoragePermission() {
        // On grant the scanner opens at once. Otherwise request code 20 makes
        // onRequestPermissionsResult call launchScanner when the user allows it.
        if (ContextCompat.checkSelfPermission(PhysicalOMRPage.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            launchScanner();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 20);
            }
        }
    }

    /**
     * Returns the exam length in seconds. For a new exam with timeFromApi 1200 this is 1200. For
     * an old exam, or when timeFromApi is 0, a duration of 90 minutes gives 5400.
     */
    public final long getDuration() {
        long duration;
        if (!isOldExam && timeFromApi > 0) {
            duration = timeFromApi;
        } else {
            duration = TimeUnit.MINUTES.toSeconds(this.duration);
        }
        return duration;
    }

    public final void launchScanner() {
        // bitmap_original is cleared before the progress reset on the next line, so the
        // onProgressChanged that the reset can fire finds no image and does not reprocess the old
        // scan. The result then arrives in onActivityResult under request code 15.
        bitmap_original = null;
        // 100 is the middle of the 0 to 200 range set in onCreate, a brightness factor of 1.0, so
        // each new scan starts unadjusted.
        contrastBar.setProgress(100);
        contrastLabelTV.setText("Brightness: 100%");
        // The only difference between the two branches is the selectContent extra: 4 for the
        // camera and 5 for the gallery.
        if (isCamera) {
            Intent intent = new Intent(PhysicalOMRPage.this, ScanActivity.class);
            intent.putExtra("selectContent", 4);
            startActivityForResult(intent, 15);
        } else {
            Intent intent = new Intent(PhysicalOMRPage.this, ScanActivity.class);
            intent.putExtra("selectContent", 5);
            startActivityForResult(intent, 15);
        }
    }

    public final void nextTask(Bitmap bmp) {
        if (bmp != null) {
            // ViewModelProvider keeps one OMRSheet per activity. The factory arguments only apply
            // when it is first created, and later calls return the stored instance.
            viewModel = new ViewModelProvider(PhysicalOMRPage.this, new OMRSheetViewModelFactory(100, 0, 0)).get(OMRSheet.class);
            // The previous OMR drawing is cleared so the task can fill omrLyt with the new result.
            omrLyt.removeAllViews();
            // The task gets the question list adapter's result models, the questions and the
            // result adapter. Only the success callback stores data, so a failed scan leaves the
            // last good result in place.
            OMRProcessTask task = new OMRProcessTask(PhysicalOMRPage.this, new OMRProcessTask.OMRProcessListener() {
                @Override
                public void onSuccess(PhysicalOMRDataModel dataModel) {
                    data = dataModel;
                }

                @Override
                public void onFailure() {
                    showScanError("Image not processed correctly.\nScan once more");
                }

            }, bmp, viewModel, resultLyt, omrLyt, adapter.resultModels, questionData, new ArrayList<>(), omrResultAdapter);
            task.execute();
        } else {
            showScanError("Scan failed.\nPlease try again");
        }
    }

    public final void showScanError(String msg) {
        // The error panel appears only when no captured image is held: the scanner returned
        // nothing, or the image could not be read. onActivityResult sets bitmap_original before
        // processing, so processing failures, including the first try of a fresh scan, show only
        // the brightness toast.
        if (bitmap_original == null) {
            footerLyt.setVisibility(View.VISIBLE);
            errorTV.setText(msg);
            errorTV.setVisibility(View.VISIBLE);
            resultLyt.setVisibility(View.GONE);
            timeEndTV.setVisibility(View.GONE);
        } else {
            Toast.makeText(PhysicalOMRPage.this, "Image cannot be processed in this brightness. Please adjust the brightness again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * timeUp makes br ignore every broadcast after the countdown reaches zero. finish stops a
     * second online submit from sending the results again.
     */
    public boolean timeUp = false;
    public boolean finish = false;

    public final void startTimer() {
        String raw = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(raw);
        sdf.setLenient(false);
        // Example: 5400 seconds becomes 5,400,000 ms in the "duration" extra. The class extra is
        // passed along with it.
        long second = getDuration();
        long totalTime = (TimeUnit.SECONDS.toMillis(second));
        Intent intent = new Intent(this, TimerService.class);
        intent.putExtra("duration", totalTime);
        intent.putExtra("className", PhysicalOMRPage.class);
        startService(intent);
    }

    /**
     * Receives the countdown in milliseconds from broadcasts with the action registered in
     * onResume. For example, 3,725,000 ms is shown as "01 h: 02 m: 5 s"; the seconds are not
     * zero-padded.
     */
    public final BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!timeUp) {
                if (intent.getExtras() != null) {
                    // A broadcast without the "countdown" extra reads as 0, which the check below
                    // treats as time out.
                    long countDown = intent.getLongExtra("countdown", 0);
                    elapsedTimeCount++;
                    String times = String.format(Locale.getDefault(),
                            "%02d h: %02d m: %d s",
                            TimeUnit.MILLISECONDS.toHours(countDown),
                            TimeUnit.MILLISECONDS.toMinutes(countDown) % 60,
                            TimeUnit.MILLISECONDS.toSeconds(countDown) % 60
                    );
                    timerTV.setText(times);
                    timeRemaining = countDown;
                    // At zero the question list is hidden and the time-end text is shown. timeUp
                    // stops any later broadcasts from overwriting "Time Out...!".
                    if (countDown <= 0) {
                        timeUp = true;
                        elapsedTimeCount++;
                        timerTV.setText("Time Out...!");
                        timerTV.setTextColor(Color.RED);
                        practiceRV.setVisibility(View.GONE);
                        timeEndTV.setVisibility(View.VISIBLE);
                    }

                }
            }
        }
    };

    /**
     * On a network error the current answers are saved locally and a sync job is scheduled before
     * the page closes. startTime holds the page creation time until the timer starts.
     */
    @Override
    public void showError(String error, boolean isMaintenance) {
        // The answers are taken from the adapter's resultModels as JSON. The sheet counts come
        // from data and the stored missed and wrong counts. contestId is used as the exam id
        // whatever isOldExam is.
        progressBar.setVisibility(View.GONE);
        Gson serializer = new Gson();


        String json = serializer.toJson(adapter.resultModels);

        Exam exam = new Exam(userId, elapsedTimeCount, data.getAttendCount(), attendCount, data.getCorrectCount(), wrongCount, json, examType,
                String.valueOf(contestId), "", "",
                startTime.toString(), new Date().toString(), elapsedTimeCount,
                districtId, instituteId, true, studentId);
        // The database insert and the job scheduling run on AsyncTask's background executor. The
        // toast and finish below do not wait for them.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                DatabaseManager.getInstance(PhysicalOMRPage.this).database.examDao().insert(exam);
                // Job id 1 with any network required. Scheduling again with the same id replaces a
                // pending job of that id, so repeated failures queue one job.
                JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(getPackageName(),
                        JobSchedulerService.class.getName()));
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
                if (jobScheduler != null) {
                    jobScheduler.schedule(builder.build());
                }
            }
        });
        Toast.makeText(PhysicalOMRPage.this, "No internet connection. Your exam will be saved once the network connection is back", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void showError2(String error, boolean isMaintenance) {
        // The page closes before ConnectionFail opens, and the maintenance flag is passed on.
        finish();
        startActivity(new Intent(this, ConnectionFail.class)
                .putExtra("isMaintenance", isMaintenance));
    }

    @Override
    public void showResults(List<TExamQuestResult> results, TExamQuestResponse info) {
        // The branches are checked in order. For a new exam, a non-empty offline status wins even
        // when questions came back: it shows a dialog that cannot be cancelled and loads no
        // questions.
        if (!isOldExam && (info.getOfflineStatus() != null && !info.getOfflineStatus().isEmpty())) {
            String msg = info.getOfflineStatus();
            AlertDialog.Builder builder1 = new AlertDialog.Builder(PhysicalOMRPage.this);
            builder1.setTitle("Alert!");
            builder1.setMessage(msg);
            CloseActivityListener listener = new CloseActivityListener(PhysicalOMRPage.this);
            builder1.setPositiveButton("Okay", listener);
            builder1.setCancelable(false);
            // The dialog's only button is handled by CloseActivityListener, built with this
            // activity.
            builder1.show();
        } else if (results != null) {
            if (isOldExam) {
                // The response's exam id is stored before the adapter is loaded, because an old
                // exam's adapter key is newExamId.
                newExamId = info.getExamId();
            }
            timeFromApi = info.getRemainingTime();
            // The cast requires the returned list to be an ArrayList at runtime.
            questionData = (ArrayList<TExamQuestResult>) results;
            adapter.loadQuestions(questionData, isOldExam ? newExamId : String.valueOf(contestId));
            // A new exam with no remaining time shows the ended state and never starts the timer.
            // Old exams always start it, using the minutes-based duration.
            if (!isOldExam && timeFromApi == 0) {
                practiceRV.setVisibility(View.GONE);
                timeEndTV.setVisibility(View.VISIBLE);
            } else {
                startTimer();
                // startTime is reset at timer start, so stored Exam rows record the start of the
                // timed exam.
                startTime = new Date();
            }
        } else if (info.getExtraStatus() == 1) {
            questionData = (ArrayList<TExamQuestResult>) info.getExtraTimeQuestions();
            adapter.loadQuestions(questionData, isOldExam ? newExamId : String.valueOf(contestId));
            practiceRV.setVisibility(View.GONE);
            timeEndTV.setVisibility(View.VISIBLE);
        } else {
            // With no questions and no extra time, a server message is shown if one exists.
            // Otherwise the page is replaced by PageNotFound.
            if (!(info.getMessage() == null)) {
                ConnectionChecker.showMessage(PhysicalOMRPage.this, info.getMessage(), false);
            } else {
                finish();
                startActivity(new Intent(this, PageNotFound.class));
            }
        }
        // The spinner shown in onCreate is hidden on every branch, including the ones that have
        // just called finish.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 15 is the one launchScanner uses. A null Intent, such as after a cancelled
        // scan, is reported as a failed scan.
        if (requestCode == 15) {
            errorTV.setVisibility(View.GONE);
            if (data != null) {
                // The scanned image comes back as a content Uri in the "scannedResult" extra.
                Uri selectedImage = (Uri) data.getExtras().getParcelable("scannedResult");
                try {
                    Bitmap tempBmp = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                    int width = tempBmp.getWidth(), height = tempBmp.getHeight();
                    // Each scan is stretched to exactly 720 by 735 pixels, without keeping its
                    // aspect ratio. For example, 1440 by 1470 gives scales of 0.5 and 0.5, while
                    // 1080 by 1470 gives 0.667 and 0.5.
                    int newWidth = 720, newHeight = 735;
                    float scaleWidth = ((float) newWidth) / width;
                    float scaleHeight = ((float) newHeight) / height;
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidth, scaleHeight);
                    Bitmap resizedBitmap = Bitmap.createBitmap(
                            tempBmp, 0, 0, width, height, matrix, false);
                    tempBmp.recycle();
                    tempBmp = resizedBitmap;
                    // initialize the images
                    bitmap = tempBmp;
                    // Only the first image after launchScanner becomes the original, so brightness
                    // changes always start from that scan.
                    if (bitmap_original == null) {
                        bitmap_original = bitmap;
                    }
                    // After decoding, the scanned file is deleted through the content resolver so
                    // scans do not pile up.
                    getContentResolver().delete(selectedImage, null, null);
                    nextTask(bitmap);
                } catch (IOException e) {
                    // A read failure happens before bitmap_original is set, so the error panel is
                    // shown, not the toast.
                    e.printStackTrace();
                    showScanError("Scan failed.\nPlease try again");
                }
            } else {
                showScanError("Scan failed.\nPlease try again");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // There is no call to super.onBackPressed, so back only closes the page through Exit. Exit
        // saves and submits nothing; onDestroy then stops the timer service.
        AlertDialog.Builder builder = new AlertDialog.Builder(PhysicalOMRPage.this);
        builder.setTitle("QUIT EXAM");
        String Message = "Do you want to exit from this exam?";
        builder.setMessage(Message);

        String Label2 = "No";
        builder.setNegativeButton(Label2, null);

        String Label = "Exit";
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        };
        builder.setPositiveButton(Label, listener);
        builder.show();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_omr);
        timeUp = false;
        finish = false;
        // The shared pendingSubmit flag is cleared before onResume reads it, so a new page
        // registers the countdown receiver.
        SyneFenPage.pendingSubmit = false;
        // The static bitmaps can still hold a scan from an earlier instance, so they are cleared
        // before any scan or seek bar event.
        bitmap = null;
        bitmap_original = null;
        progressBar = findViewById(R.id.circularProgressBar);
        TextView title2 = findViewById(R.id.title);
        progressBar.setVisibility(View.VISIBLE);
        // Missing extras default to 0 or false. With a duration of 0 and no time from the
        // response, the timer starts with 0 ms.
        contestId = getIntent().getIntExtra("exam_id", 0);
        totalQuestions = getIntent().getIntExtra("total_ques", 0);
        totalMarks = getIntent().getIntExtra("total_mark", 0);
        examType = getIntent().getIntExtra("exam_type", 0);
        duration = getIntent().getIntExtra("duration", 0);
        String endTime = getIntent().getStringExtra("end_time");
        districtId = getIntent().getIntExtra("district_id", 0);
        isPsc = getIntent().getBooleanExtra("isPsc", false);
        isOldExam = getIntent().getBooleanExtra("isOldExam", false);
        oldExamId = getIntent().getStringExtra("oldExamId");
        pscExamId = getIntent().getIntExtra("psc_exam_id", 0);
        examType = getIntent().getIntExtra("exam_type", 0);
        duration = getIntent().getIntExtra("duration", 0);
        isPsc = getIntent().getBooleanExtra("isPsc", false);
        totalQuestionTV = findViewById(R.id.total_ques);
        totalMarksTV = findViewById(R.id.total_mark);
        totalQuestionTV.setText(String.valueOf(totalQuestions));
        totalMarksTV.setText(String.valueOf(totalMarks));
        resultLyt = findViewById(R.id.resultLyt);
        omrLyt = findViewById(R.id.omrLyt);
        allTickIV = findViewById(R.id.allTick);
        validTickIV = findViewById(R.id.validTick);
        invalidTickIV = findViewById(R.id.invalidTick);
        skippedTickIV = findViewById(R.id.skippedTick);
        timeEndTV = findViewById(R.id.timeEndTV);
        errorTV = findViewById(R.id.errorTV);
        contrastBar = findViewById(R.id.contrastSeekbar);
        contrastLabelTV = findViewById(R.id.contrastLabel);
        footerLyt = findViewById(R.id.footer);
        presenter = new ExamQuestionFetcher();
        // studentId defaults to an empty string. Submit compares the scanned sheet's id with this
        // value.
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id",
                Context.MODE_PRIVATE);
        userId = preferences.getInt("user_id", 0);
        instituteId = preferences.getInt("institute_id", 0);
        studentId = preferences.getString("student_id", "");
        jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        adapter = new QuestionListAdapter(new ArrayList<>(), userId, isPsc);
        // FLAG_SECURE blocks screenshots and screen recording of the exam, and KEEP_SCREEN_ON
        // keeps the display awake during it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        elapsedTimeCount = 0;
        timerTV = findViewById(R.id.timerTopTV);
        TextView countTV = findViewById(R.id.countTV);

        studentIdTopTV = findViewById(R.id.studentIdTop);
        studentIdTopTV.setText(studentId);

        practiceRV = findViewById(R.id.practiceRV);

        ViewHelper.setupRecyclerView(1, false, practiceRV);
        practiceRV.setAdapter(adapter);
        // The result adapter starts empty; OMRProcessTask fills it, and onClickRescan empties it
        // again.
        omrResultAdapter = new OmrResultAdapter(this, null, 0);
        RecyclerView omrResultRV = resultLyt.findViewById(R.id.omrResultRV);
        omrResultRV.setAdapter(omrResultAdapter);
        // Old PSC exams are fetched by pscExamId, other old exams by oldExamId, and new exams by
        // contestId in "offline" mode. Each path passes this activity to the fetcher or callback.
        if (isOldExam) {
            if (isPsc) {
                ApiClient.getClient().create(ApiService.class)
                        .getQusForPrac("YOUR_API_KEY", pscExamId, userId)
                        .enqueue(new ExamQuestionCallbackC(presenter, this));
            } else {
                String id = oldExamId;
                ApiClient.getClient().create(ApiService.class)
                        .getQusForPracExam("YOUR_API_KEY", id)
                        .enqueue(new ExamQuestionCallbackB(presenter, this));
            }
        } else {
            if (isPsc) {
                presenter.fetchExamQuestions(this, contestId, districtId, userId, instituteId, "offline");
            } else {
                ApiClient.getClient().create(ApiService.class)
                        .getPhysicalTodayExams("YOUR_API_KEY", contestId, "offline", userId)
                        .enqueue(new ExamQuestionCallbackD(presenter, this));
            }
        }

        //scanner props
        contrastBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each change rebuilds from the untouched original, so adjustments never add up.
                // For example, 150 gives a factor of 1.5 and 40 gives 0.4. fromUser is not
                // checked, so the plus and minus buttons also reprocess here.
                if (bitmap_original != null) {
                    float value = (float) progress / 100;
                    Bitmap mbitmap = ConnectionChecker.adjustBrightness(bitmap_original, value, (float) 1);
                    contrastLabelTV.setText("Brightness: " + progress + "%");
                    errorTV.setVisibility(View.GONE);
                    nextTask(mbitmap);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar p1) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar p1) {
            }
        });

        // The maximum is set before the progress so the bar runs from 0 to 200, with 100 as the
        // unchanged level.
        contrastBar.setMax(200);
        contrastBar.setProgress(100);
    }

    public void onClickBackFromScanResult(View view) {
        // Only the display is cleared; data still holds the processed sheet, so submit can still
        // use it.
        omrLyt.removeAllViews();
        resultLyt.setVisibility(View.GONE);
    }

    public void onClickMinus(View view) {
        // Steps down by 5 with a floor of 0, so 50 becomes 45 and 3 becomes 0.
        if (contrastBar.getProgress() > 5) {
            contrastBar.setProgress(contrastBar.getProgress() - 5);
        } else {
            contrastBar.setProgress(0);
        }
    }

    public void onClickOMRFilterAll(View view) {
        // Passes filter 1 to the result adapter and marks only the All tick green. The other three
        // handlers pass 3, 4 and 2 in the same way.
        omrResultAdapter.setExamType(1);
        allTickIV.setImageResource(R.drawable.ic_baseline_done_green);
        validTickIV.setImageResource(R.drawable.ic_baseline_done_grey);
        invalidTickIV.setImageResource(R.drawable.ic_baseline_done_grey);
        skippedTickIV.setImageResource(R.drawable.ic_baseline_done_grey);
    }

    public void onClickOMRFilterInvalid(View view) {
        omrResultAdapter.setExamType(3);
        invalidTickIV.setImageResource(R.drawable.ic_baseline_done_green);
        validTickIV.setImageResource(R.drawable.ic_baseline_done_grey);
        allTickIV.setImageResource(R.drawable.ic_baseline_done_grey);
        skippedTickIV.setImageResource(R.drawable.ic_baseline_done_grey);
    }

    public void onClickOMRFilterSkipped(View view) {
        omrResultAdapter.setExamType(4);
        skippedTickIV.setImageResource(R.drawable.ic_baseline_done_green);
        validTickIV.setImageResource(R.drawable.ic_baseline_done_grey);
        invalidTickIV.setImageResource(R.drawable.ic_baseline_done_grey);
        allTickIV.setImageResource(R.drawable.ic_baseline_done_grey);
    }

    public void onClickOMRFilterValid(View view) {
        omrResultAdapter.setExamType(2);
        validTickIV.setImageResource(R.drawable.ic_baseline_done_green);
        allTickIV.setImageResource(R.drawable.ic_baseline_done_grey);
        invalidTickIV.setImageResource(R.drawable.ic_baseline_done_grey);
        skippedTickIV.setImageResource(R.drawable.ic_baseline_done_grey);
    }

    public void onClickPlus(View view) {
        // Steps brightness up by 5, never above 200.
        if (contrastBar.getProgress() < 195) {
            contrastBar.setProgress(contrastBar.getProgress() + 5);
        } else {
            contrastBar.setProgress(200);
        }
    }

    public void onClickRescan(View view) {
        // The OMR drawing and the adapter answers are cleared before a new source is picked. data
        // is kept until the next scan is processed successfully.
        omrLyt.removeAllViews();
        omrResultAdapter.setAnswers(null, 0);
        new ImageSourceDialog(this, this).show();
    }

    public void onClickScan(View view) {
        new ImageSourceDialog(this, this).show();
    }

    public void onClickSubmit(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PhysicalOMRPage.this);
        builder.setTitle("Submit Exam");
        String Message = getResources().getString(R.string.physical_exam_submit_warning);
        builder.setMessage(Message);

        String Label2 = "Cancel";
        builder.setNegativeButton(Label2, null);

        String Label = "Submit";
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only a sheet whose scanned student id matches the stored student id may be
                // submitted. If no sheet has been scanned yet, data is still null and the
                // submit is refused.
                if (data != null && data.getStudentId().equals(studentId)) {
                    // The online and offline paths compute spentTime, missed and wrong in the same
                    // way. Only the online path checks finish, so it cannot submit twice.
                    if (NetworkUtils.isConnected(PhysicalOMRPage.this)) {
                        if (!finish) {
                            finish = true;
                            // Example: 3600 seconds in total with 1,200,000 ms remaining gives
                            // 3600 − 1200 = 2400 seconds spent.
                            spentTime = getDuration() -
                                    TimeUnit.MILLISECONDS.toSeconds(timeRemaining);
                            // Example: 100 questions with 80 marked and 65 correct give 20 missed
                            // and 15 wrong. The extras below keep attended and correct at no more
                            // than the total, and missed and wrong at no less than 0.
                            attendCount = (totalQuestions - data.getAttendCount());
                            wrongCount = data.getAttendCount() - data.getCorrectCount();
                            Intent intent = new Intent(PhysicalOMRPage.this, PracticeSummary.class);
                            intent.putExtra("seconds", elapsedTimeCount);
                            intent.putExtra("attend", Math.min(data.getAttendCount(), totalQuestions));
                            intent.putExtra("correct_ans", Math.min(data.getCorrectCount(), totalQuestions));
                            intent.putExtra("missed", Math.max(attendCount, 0));
                            intent.putExtra("wrong", Math.max(wrongCount, 0));
                            ArrayList<ResultData_Model> result;
                            // The time spent is split evenly over the marked answers: 2400 / 80 =
                            // 30 seconds each, by integer division. With nothing marked, the
                            // division is skipped and the plain exam data is used.
                            if (data.getAttendCount() > 0) {
                                result = data.getExamDataWithSplitTime((int) (spentTime / data.getAttendCount()));
                            } else {
                                result = data.getExamData();
                            }
                            intent.putExtra("result", result);
                            intent.putExtra("today_exam_id", contestId);
                            intent.putExtra("type", examType);
                            intent.putExtra("isToday", true);
                            intent.putExtra("isPsc", isPsc);
                            intent.putExtra("district_id", districtId);
                            intent.putExtra("psc_exam_id", contestId);
                            intent.putExtra("isPhysical", true);
                            // Old exams also send both the original and the new exam id.
                            if (isOldExam) {
                                intent.putExtra("exam_id", oldExamId);
                                intent.putExtra("exam_new_id", newExamId);
                            }
                            // New PSC exams are posted through the repository while the spinner
                            // shows. The page stays open until showSummary, so the intent built
                            // above is not started on this path.
                            if (!isOldExam && isPsc) {
                                progressBar.setVisibility(View.VISIBLE);
                                PracticeSummaryRepository repository = new PracticeSummaryRepository();
                                Gson serializer2 = new Gson();
                                ArrayList<ResultData_Model> result2;
                                if (data.getAttendCount() > 0) {
                                    result2 = data.getExamDataWithSplitTime((int) (spentTime / data.getAttendCount()));
                                } else {
                                    result2 = data.getExamData();
                                }

                                String json2 = serializer2.toJson(result2);
                                repository.loadPracticeSummary(PhysicalOMRPage.this, userId, elapsedTimeCount,
                                        data.getAttendCount(), attendCount,
                                        data.getCorrectCount(), wrongCount, json2,
                                        examType, contestId, isPsc, districtId, instituteId);
                            } else {
                                finish();
                                startActivity(intent);
                            }
                        }
                    } else {
                        // Offline, the results go straight to a local Exam row. Old PSC exams use
                        // pscExamId, other old exams use oldExamId, and new exams use contestId;
                        // only old exams carry newExamId as the second id.
                        finish = true;
                        spentTime = getDuration() -
                                TimeUnit.MILLISECONDS.toSeconds(timeRemaining);
                        attendCount = (totalQuestions - data.getAttendCount());
                        wrongCount = data.getAttendCount() - data.getCorrectCount();
                        Gson serializer2 = new Gson();
                        ArrayList<ResultData_Model> result;
                        if (data.getAttendCount() > 0) {
                            result = data.getExamDataWithSplitTime((int) (spentTime / data.getAttendCount()));
                        } else {
                            result = data.getExamData();
                        }
                        String json2 = serializer2.toJson(result);
                        Exam exam = new Exam(userId, elapsedTimeCount, data.getAttendCount(), attendCount,
                                data.getCorrectCount(), wrongCount, json2,
                                examType,
                                isOldExam ? (isPsc ? String.valueOf(pscExamId) : oldExamId) : String.valueOf(contestId),
                                isOldExam ? newExamId : "", "",
                                startTime.toString(), new Date().toString(),
                                elapsedTimeCount,
                                districtId, instituteId, true, studentId);
                        // ScheduleSyncJob runs on the background executor. The timer is stopped
                        // and the page closed without waiting for it.
                        AsyncTask.execute(new ScheduleSyncJob(PhysicalOMRPage.this, exam));
                        try {
                            stopService(new Intent(PhysicalOMRPage.this, TimerService.class));
                        } catch (Exception ex) {
                            Log.e("exception", ex.toString());
                        }
                        Toast.makeText(PhysicalOMRPage.this, "No internet connection. Your exam will be saved once the network connection is back", Toast.LENGTH_LONG).show();
                        finish();
                    }
                } else {
                    // This also covers a sheet not scanned yet; the dialog closes and nothing is
                    // submitted.
                    Toast.makeText(PhysicalOMRPage.this, "Invalid student id", Toast.LENGTH_SHORT).show();
                }
            }
        };
        builder.setPositiveButton(Label, listener);
        builder.show();
    }

    public void onClickPractice(View view) {
        // Does the same as the back button: confirm, then close without submitting.
        AlertDialog.Builder builder = new AlertDialog.Builder(PhysicalOMRPage.this);
        builder.setTitle("QUIT EXAM");
        String Message = "Do you want to exit from this exam?";
        builder.setMessage(Message);

        String Label2 = "No";
        builder.setNegativeButton(Label2, null);

        String Label = "Exit";
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        };
        builder.setPositiveButton(Label, listener);
        builder.show();
    }


    @Override
    public void onDestroy() {
        // Stops the countdown service so it does not keep running after the page is gone.
        stopService(new Intent(this, TimerService.class));
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Errors are swallowed because onStop unregisters too, and onResume skips registration
            // while pendingSubmit is set. Unregistering a receiver that is not registered throws.
            unregisterReceiver(br);
        } catch (Exception exception) {
            // Do nothing
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 20 is the storage request. Granting it opens the scanner.
            case 20:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    launchScanner();
                } else {
                    // permission denied
                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), R.string.allow_storage_permission, Snackbar.LENGTH_LONG);
                    snackbar.setAction(R.string.settings, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent()
                                    .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .setData(Uri.fromParts( "package", "com.alsavia.myinstitutor", null))
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    });
                    snackbar.setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
                    snackbar.show();
                }
                break;
            // Code 21 is the camera request. Granting it moves on to the storage check, so both
            // permissions are needed before the camera scan starts.
            case 21:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    checkStoragePermission();
                } else {
                    // permission denied
                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), R.string.allow_camera_permission, Snackbar.LENGTH_LONG);
                    snackbar.setAction(R.string.settings, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent()
                                    .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .setData(Uri.fromParts( "package", "com.alsavia.myinstitutor", null))
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    });
                    snackbar.setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
                    snackbar.show();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With pendingSubmit set, the page shows the ended state and does not register br, so the
        // timer text stops updating.
        if (SyneFenPage.pendingSubmit) {
            practiceRV.setVisibility(View.GONE);
            timeEndTV.setVisibility(View.VISIBLE);
        } else {
            // br receives only broadcasts with this exact action string.
            registerReceiver(br, new IntentFilter("com.alsavia.myinstituter.countdown_br"));
        }
    }

    @Override
    public void onStop() {
        try {
            // This is paired with the onResume registration. Errors are swallowed for the same
            // reasons as in onPause.
            unregisterReceiver(br);
        } catch (Exception exception) {
            // Do nothing
        }
        super.onStop();
    }

    @Override
    public void showSummary(List<PracticeResult_Parentwise> result_list,
                            List<PracticeSummery_Parent> summary_list,
                            PracticeSummeryResult summaryResult,
                            PracticeSummeryResponse response) {
        // Runs after the new PSC submit is posted through the repository. It hides the spinner,
        // calls startTimer again so TimerService gets the full duration, and shows the submitted
        // dialog.
        progressBar.setVisibility(View.GONE);
        startTimer();
        new ExamSubmittedDialog(this).show();
    }
}
