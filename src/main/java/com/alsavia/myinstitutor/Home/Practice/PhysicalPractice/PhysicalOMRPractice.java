/*
 * Runs a practice exam that the student answers on a paper sheet and then scans, with the answers
 * read from the image. onCreate picks one of four question loaders from intent flags, and onResult
 * fills the question list, builds the per-question answer records and starts TimerService, whose
 * countdown broadcasts drive timerReceiver. A scan goes from ImageSourceDialog through the
 * permission checks to ScanActivity, returns in onActivityResult, is scaled to 720x735 and is
 * handed to OMRProcessTask, which fills omrDataModel and the result views. The brightness seek bar
 * reprocesses the first scan kept in the static originalBitmap. On submit the sheet's student id
 * must match the saved one; online the counts go to PracticeSummary, offline an Exam is stored for
 * a later sync.
 */
package com.alsavia.myinstitutor.Home.Practice.PhysicalPractice;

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

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.GsonBuilder;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import app.NetworkUtils;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;
import app.data.DatabaseManager;
import app.exam.list.ExamSubmittedDialog;
import app.exam.result.view.ImageSourceDialog;
import app.exam.result.view.OmrResultAdapter;
import app.practice.summary.PracticeExamApi;
import com.alsavia.myinstitutor.Home.Practice.PracticeSummary;
import app.practice.summary.PracticeSummaryRepository;
import com.alsavia.myinstitutor.Home.SyneFen.TimerService;
import com.alsavia.myinstitutor.Home.SyneFen.SyneFenPage;
import com.alsavia.myinstitutor.JobScheduler.JobSchedulerService;
import com.alsavia.myinstitutor.Model.Exam;
import com.alsavia.myinstitutor.Model.PhysicalOMRDataModel;
import com.alsavia.myinstitutor.Model.PracticeResult;
import com.alsavia.myinstitutor.Model.PracticeResult_Parentwise;
import com.alsavia.myinstitutor.Model.PracticeSummeryResponse;
import com.alsavia.myinstitutor.Model.PracticeSummeryResult;
import com.alsavia.myinstitutor.Model.PracticeSummery_Parent;
import com.alsavia.myinstitutor.Model.ResultData_Model;
import app.dialog3.OMRProcessTask;
import com.alsavia.myinstitutor.OMR.object.OMRSheet;
import com.alsavia.myinstitutor.OMR.object.OMRSheetViewModelFactory;
import com.scanlibrary.ScanActivity;
import app.util.ConnectionChecker;
import app.physical.exam.ExamJobScheduler;
import app.physical.exam.PhysicalExamAdapter;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Callbacks from the exam loader, the summary repository and the image-source dialog reach this
 * activity through these interfaces, so each callback runs against the same shared fields below.
 */
public class PhysicalOMRPractice extends BaseActivity
        implements PracticeExamApi.PracticeExamListener,
        PracticeSummaryRepository.PracticeSummaryListener,
        Serializable,
        ImageSourceDialog.ImageSourceListener {

    public PracticeExamApi practicePresenter;
    public PhysicalExamAdapter practiceAdapter;
    public JobScheduler jobScheduler;
    public TextView timerTopText, studentIdTopText, totalQuesText, totalMarkText, errorText;
    public RecyclerView practiceRecyclerView;
    /**
     * Counts received timer broadcasts, plus one more on timeout; sent as the "seconds" extra and
     * stored in Exam, so it counts ticks rather than measuring wall time.
     */
    public int elapsedSeconds = 0;
    /**
     * Last countdown value from TimerService in milliseconds; submit turns it into time spent,
     * e.g. 75 minutes (4500 s) with 3,000,000 ms left gives 4500 - 3000 = 1500 s.
     */
    public long remainingMillis;
    /**
     * isTimeOut stops the receiver from updating after the countdown ends, and isSubmitted blocks
     * a second online submit. isCameraMode picks the ScanActivity mode. isBook, isPq and isLdc are
     * checked in that order to choose the loader and the type code.
     */
    public boolean isTimeOut = false,
            isSubmitted = false,
            isCameraMode = true,
            isLdc,
            isPq,
            isBook;
    /**
     * Derived at submit time as exam duration minus remaining time, then split evenly over the
     * attended questions.
     */
    public long timeSpentSeconds;
    public TextView timeEndText;
    public int userId, instituteId, totalQuestions, totalMarks, examType, subId, level, districtId;
    /**
     * Filled only at submit; showError reads them too, so they are still 0 if it runs before any
     * submit.
     */
    public int missedCount, wrongCount;
    public ArrayList<PracticeResult> practiceResults;
    public CircularProgressBar progressBar;
    public LinearLayout resultLayout, omrLayout, footerLayout;
    public ImageView allTickView, validTickView, invalidTickView, skippedTickView;
    public OmrResultAdapter omrResultAdapter;
    public SeekBar contrastSeekBar;
    public TextView contrastLabel;
    /**
     * Only used for previous-question practice, where they are passed to loadPracticeExamByCode.
     */
    public String exam, year, district;
    /**
     * Read from preferences in onCreate and compared with the id read from the scanned sheet
     * before any submit is accepted.
     */
    public String studentId;
    /**
     * Holds the second argument of onResult and is sent as "exam_id" or stored in Exam.
     */
    public String examId;
    public String examName;
    /**
     * Reset when questions arrive, so it marks when the timer started rather than when the
     * activity opened.
     */
    public Date startTime = new Date();
    /**
     * First scaled scan since launchScanner cleared it; brightness changes always start from this
     * image, so adjustments do not stack. Being null or not also chooses how showScanError reports
     * a failure.
     */
    public static Bitmap originalBitmap;
    /**
     * Most recent scan after scaling to the sheet size.
     */
    public static Bitmap scannedBitmap;
    /**
     * Set only by a successful OMRProcessTask; submit refuses to proceed while it is null.
     */
    public PhysicalOMRDataModel omrDataModel;
    public String pscType;
    public OMRSheet omrSheet;


    /**
     * Camera scans need the camera permission first and then the storage one. If camera is
     * missing, request code 21 comes back in onRequestPermissionsResult, which goes on to the
     * storage check.
     */
    @Override
    public void onTakePhoto() {
        isCameraMode = true;
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            checkStoragePermission();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 21);
            }
        }
    }

    /**
     * Closes the exam and opens ConnectionFail, passing on whether the failure was maintenance.
     */
    @Override
    public void onError(String message, boolean isMaintenance) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class)
                .putExtra("isMaintenance", isMaintenance));
    }

    /**
     * Gallery picks only need the storage permission, so the camera check is skipped.
     */
    @Override
    public void onChooseFromGallery() {
        isCameraMode = false;
        checkStoragePermission();
    }

    /**
     * Last permission gate before the scanner; a denied check asks again with request code 20,
     * handled in onRequestPermissionsResult.
     */
    public void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            launchScanner();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 20);
            }
        }
    }

    /**
     * Returns seconds, e.g. 75 minutes gives 4500; both the timer duration and the time-spent
     * figure at submit are based on it.
     */
    public final long getExamDurationSeconds() {
        // 15 minutes for book practice, 75 minutes otherwise
        long minutes = isBook ? 15 : 75;
        return TimeUnit.MINUTES.toSeconds(minutes);
    }

    /**
     * Starts ScanActivity for request code 15, passing content mode 4 for camera and 5 for
     * gallery; the image comes back in onActivityResult.
     */
    public final void launchScanner() {
        // Must be cleared before the seek bar reset below: setProgress fires onProgressChanged,
        // and with a stale base image it would reprocess the old scan. Clearing it also lets the
        // coming scan become the new base.
        originalBitmap = null;
        contrastSeekBar.setProgress(100);
        contrastLabel.setText("Brightness: 100%");
        if (isCameraMode) {
            Intent intent = new Intent(this, ScanActivity.class);
            intent.putExtra("selectContent", 4);
            startActivityForResult(intent, 15);
        } else {
            Intent intent = new Intent(this, ScanActivity.class);
            intent.putExtra("selectContent", 5);
            startActivityForResult(intent, 15);
        }
    }

    /**
     * Reads answers from a scaled sheet image on a background task; a null bitmap shows the scan
     * error at once.
     */
    public final void processScannedBitmap(Bitmap Scannedbitmap) {
        if (Scannedbitmap != null) {
            // ViewModelProviders returns the same OMRSheet for this activity on every call, so the
            // factory arguments matter only on the first scan.
            omrSheet = ViewModelProviders.of(this, new OMRSheetViewModelFactory(100, 0, 0)).get(OMRSheet.class);
            // The task draws into omrLayout, so earlier output is removed first to avoid stacking
            // results from repeated scans.
            omrLayout.removeAllViews();
            // The task gets the question records built in onResult and the loaded questions, so it
            // can only mark answers after the questions have loaded. On success, submit can use
            // the stored model; on failure, the error path runs.
            OMRProcessTask task = new OMRProcessTask(this,
                    new OMRProcessTask.OMRProcessListener() {
                        @Override
                        public void onSuccess(PhysicalOMRDataModel model) {
                            omrDataModel = model;

                        }

                        @Override
                        public void onFailure() {
                            showScanError("Image not processed correctly.\nScan once more");
                        }
                    },
                    Scannedbitmap, omrSheet,
                    resultLayout, omrLayout,
                    practiceAdapter.resultData, new ArrayList<>(),
                    practiceResults, omrResultAdapter);
            task.execute();
        } else {
            showScanError("Scan failed.\nPlease try again");
        }
    }

    /**
     * With no base image yet, this shows the full error panel and hides results and the time-over
     * text. Once a base image exists, the failure came from reprocessing it, so only a toast
     * appears and the current screen stays.
     */
    public final void showScanError(String message) {
        if (originalBitmap == null) {
            errorText.setText(message);
            errorText.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
            timeEndText.setVisibility(View.GONE);
            footerLayout.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(PhysicalOMRPractice.this, "Image cannot be processed in this brightness. Please adjust the brightness again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Registered in onResume and removed in onPause/onStop, so ticks are only counted while the
     * activity is in front.
     */
    public final BroadcastReceiver timerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // After timeout every further broadcast is ignored, which freezes elapsedSeconds and
            // the on-screen text.
            if (!isTimeOut && intent.getExtras() != null) {
                long countdown = intent.getLongExtra("countdown", 0);
                elapsedSeconds++;
                // For 4,500,000 ms this gives 1 h, 75 % 60 = 15 m and 0 s, shown as "01 h: 15 m: 0
                // s"; seconds are not zero-padded.
                String cdTime = String.format(Locale.getDefault(), "%02d h: %02d m: %d s",
                        TimeUnit.MILLISECONDS.toHours(countdown),
                        TimeUnit.MILLISECONDS.toMinutes(countdown) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(countdown) % 60);
                timerTopText.setText(cdTime);
                remainingMillis = countdown;

                // A countdown at or below zero ends the exam on screen: the question list is
                // hidden and the time-over text shown, though scanning and submitting stay
                // available.
                if (countdown <= 0) {
                    isTimeOut = true;
                    elapsedSeconds++;
                    timerTopText.setText("Time Out...!");
                    timerTopText.setTextColor(Color.RED);
                    practiceRecyclerView.setVisibility(View.GONE);
                    timeEndText.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * The "duration" extra is in milliseconds despite the variable name, e.g. 4,500,000 for 75
     * minutes. The activity class is passed as "className". Called from onResult and showSummary.
     */
    public final void startTimerService() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setLenient(false);
        long seconds = TimeUnit.SECONDS.toMillis(getExamDurationSeconds());
        Intent serviceIntent = new Intent(this, TimerService.class);
        serviceIntent.putExtra("duration", seconds);
        serviceIntent.putExtra("className", PhysicalOMRPractice.class);
        startService(serviceIntent);
    }

    /**
     * A null list sends the student to PageNotFound; otherwise the list size replaces both totals
     * from the intent, so the marks field also shows the question count.
     */
    @Override
    public void onResult(List<PracticeResult> results, String instituteName, String testName) {
        if (results != null) {
            totalQuestions = results.size();
            totalMarkText.setText(String.valueOf(totalQuestions));
            totalQuesText.setText(String.valueOf(totalQuestions));
            examId = instituteName;
            examName = testName;
            practiceResults = (ArrayList<PracticeResult>) results;
            practiceAdapter.updateList(practiceResults);
            // Builds one answer record per question into the adapter's resultData. OMRProcessTask
            // marks answers in these records, and showError serializes them.
            for (PracticeResult result : practiceResults) {
                ResultData_Model rdm = new ResultData_Model(result.getId(), result.getSub_id(),
                        result.getTop_parent(), 0, 2, "null", null, practiceAdapter.layoutType,
                        result.getQ_type(), practiceAdapter.mode, instituteName, result.getQuestion(),
                        result.getDescription(), result.getOptions().getOption1(),
                        result.getOptions().getOption2(), result.getOptions().getOption3(),
                        result.getOptions().getOption4(), result.getAnswer());
                practiceAdapter.resultData.add(rdm);
            }

            // The countdown only starts once questions are on screen, and startTime is reset to
            // match.
            startTimerService();
            startTime = new Date();
        } else {
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }
        // Runs on both branches so the spinner from onCreate never stays up.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only scanner results from launchScanner are handled; the error text is hidden so an old
        // message does not linger over a new attempt.
        if (requestCode == 15) {
            errorText.setVisibility(View.GONE);
            // A null intent, such as a cancelled scan, goes straight to the error path.
            if (intent != null) {
                Uri selectedImage = intent.getExtras().getParcelable("scannedResult");
                Bitmap bitmap;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                    // Scale the scan to the fixed OMR sheet size
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Width and height are scaled separately, so the aspect ratio is not kept:
                    // 1440x1470 scales by 0.5 both ways, while 1080x1920 scales by 0.667 and
                    // 0.383.
                    float scaleWidth = ((float) 720) / width;
                    float scaleHeight = ((float) 735) / height;
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidth, scaleHeight);
                    Bitmap resizedImg = Bitmap.createBitmap(
                            bitmap, 0, 0, width, height, matrix, false);
                    bitmap.recycle();
                    scannedBitmap = resizedImg;
                    // Keeps the first scan since launchScanner as the base for brightness changes;
                    // later calls would only replace scannedBitmap.
                    if (originalBitmap == null) {
                        originalBitmap = scannedBitmap;
                    }
                    // Removes the scanner's saved image once it has been decoded into memory.
                    getContentResolver().delete(selectedImage, null, null);
                    processScannedBitmap(scannedBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    showScanError("Scan failed.\nPlease try again");
                }
            } else {
                showScanError("Scan failed.\nPlease try again");
            }
        }
    }

    /**
     * Back needs confirmation; finishing runs onDestroy, which stops TimerService.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle("QUIT EXAM")
                .setMessage("Do you want to exit from this exam?")
                .setNegativeButton("No", null)
                .setPositiveButton("Exit", (dialog, which) -> finish())
                .show();
    }

    /**
     * Hides the result panel and clears the drawn sheet, but keeps omrDataModel, so the last scan
     * can still be submitted.
     */
    public void onClickBackFromScanResult(View view) {
        omrLayout.removeAllViews();
        resultLayout.setVisibility(View.GONE);
    }

    /**
     * Steps down by 5 and clamps at 0, e.g. 3 goes to 0. Each change fires the seek bar listener,
     * which reprocesses the base image if one exists.
     */
    public void onClickMinus(View view) {
        if (contrastSeekBar.getProgress() > 5) {
            contrastSeekBar.setProgress(contrastSeekBar.getProgress() - 5);
        } else {
            contrastSeekBar.setProgress(0);
        }
    }

    /**
     * The four filter handlers pass 1 for all, 2 for valid, 3 for invalid and 4 for skipped to the
     * result adapter. Each one turns only its own tick green so exactly one filter looks selected.
     */
    public void onClickOMRFilterAll(View view) {
        omrResultAdapter.setExamType(1);
        allTickView.setImageResource(R.drawable.ic_baseline_done_green);
        validTickView.setImageResource(R.drawable.ic_baseline_done_grey);
        invalidTickView.setImageResource(R.drawable.ic_baseline_done_grey);
        skippedTickView.setImageResource(R.drawable.ic_baseline_done_grey);
    }

    public void onClickOMRFilterInvalid(View view) {
        omrResultAdapter.setExamType(3);
        invalidTickView.setImageResource(R.drawable.ic_baseline_done_green);
        validTickView.setImageResource(R.drawable.ic_baseline_done_grey);
        allTickView.setImageResource(R.drawable.ic_baseline_done_grey);
        skippedTickView.setImageResource(R.drawable.ic_baseline_done_grey);
    }

    public void onClickOMRFilterSkipped(View view) {
        omrResultAdapter.setExamType(4);
        skippedTickView.setImageResource(R.drawable.ic_baseline_done_green);
        validTickView.setImageResource(R.drawable.ic_baseline_done_grey);
        invalidTickView.setImageResource(R.drawable.ic_baseline_done_grey);
        allTickView.setImageResource(R.drawable.ic_baseline_done_grey);
    }

    public void onClickOMRFilterValid(View view) {
        omrResultAdapter.setExamType(2);
        validTickView.setImageResource(R.drawable.ic_baseline_done_green);
        allTickView.setImageResource(R.drawable.ic_baseline_done_grey);
        invalidTickView.setImageResource(R.drawable.ic_baseline_done_grey);
        skippedTickView.setImageResource(R.drawable.ic_baseline_done_grey);
    }

    /**
     * Steps up by 5 and clamps at 200, the seek bar maximum set in onCreate, e.g. 197 goes to 200.
     */
    public void onClickPlus(View view) {
        if (contrastSeekBar.getProgress() < 195) {
            contrastSeekBar.setProgress(contrastSeekBar.getProgress() + 5);
        } else {
            contrastSeekBar.setProgress(200);
        }
    }

    /**
     * Same confirmation as the back button, for the on-screen exit control.
     */
    public void onClickPractice(View view) {
        new AlertDialog.Builder(this)
                .setTitle("QUIT EXAM")
                .setMessage("Do you want to exit from this exam?")
                .setNegativeButton("No", null)
                .setPositiveButton("Exit", (dialog, which) -> finish())
                .show();
    }

    /**
     * Clears the drawn sheet and the result adapter's answers before offering a new image source.
     * omrDataModel keeps the previous scan until a new one succeeds.
     */
    public void onClickRescan(View view) {
        omrLayout.removeAllViews();
        omrResultAdapter.setAnswers(null, 0);
        new ImageSourceDialog(this, this).show();
    }

    public void onClickScan(View view) {
        new ImageSourceDialog(this, this).show();
    }

    public void onClickSubmit(View view) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PhysicalOMRPractice.this);
        alertDialogBuilder.setTitle("Submit Exam");
        String physical_exam_submit_warning = getResources().getString(R.string.physical_exam_submit_warning);
        alertDialogBuilder.setMessage(physical_exam_submit_warning).setNegativeButton("Cancel", null)
                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        // Submission goes ahead only when the student id read from the sheet
                        // matches the id saved in preferences. It also requires that a scan has
                        // already produced omrDataModel.
                        if (omrDataModel != null && omrDataModel.getStudentId().equals(studentId)) {

                            // Online: results go to PracticeSummary through the intent. Offline:
                            // an Exam is stored and synced later.
                            if (NetworkUtils.isNetworkAvailable(PhysicalOMRPractice.this)) {
                                // Guards against a second tap on Submit starting the summary
                                // twice.
                                if (!isSubmitted) {
                                    isSubmitted = true;
                                    // E.g. 4500 s duration with 1,200,000 ms left gives 4500 -
                                    // 1200 = 3300 s spent.
                                    timeSpentSeconds = getExamDurationSeconds() - TimeUnit.MILLISECONDS.toSeconds(remainingMillis);
                                    // E.g. 50 questions with 40 bubbles read gives 10 missed; with
                                    // 32 correct, 40 - 32 = 8 wrong.
                                    missedCount = totalQuestions - omrDataModel.getAttendCount();
                                    wrongCount = omrDataModel.getAttendCount() - omrDataModel.getCorrectCount();
                                    Intent resultIntent = new Intent(PhysicalOMRPractice.this, PracticeSummary.class);
                                    resultIntent.putExtra("seconds", elapsedSeconds);
                                    // The sheet can report more marks than loaded questions, so
                                    // counts are capped at the total and negative missed/wrong
                                    // values are raised to 0. E.g. 50 questions and 55 attended
                                    // send attend 50 and missed 0.
                                    resultIntent.putExtra("attend", Math.min(omrDataModel.getAttendCount(), totalQuestions));
                                    resultIntent.putExtra("correct_ans", Math.min(omrDataModel.getCorrectCount(), totalQuestions));
                                    resultIntent.putExtra("missed", Math.max(missedCount, 0));
                                    resultIntent.putExtra("wrong", Math.max(wrongCount, 0));

                                    // Splits time spent evenly over attended questions, e.g. 3300
                                    // s over 40 gives 82 s each. The zero check avoids dividing by
                                    // zero when nothing was marked.
                                    if (omrDataModel.getAttendCount() > 0) {
                                        resultIntent.putExtra("result", omrDataModel.getExamDataWithSplitTime((int) (timeSpentSeconds / omrDataModel.getAttendCount())));
                                    } else {
                                        resultIntent.putExtra("result", omrDataModel.getExamData());
                                    }

                                    resultIntent.putExtra("exam_id", examId);
                                    resultIntent.putExtra("exam_name", examName);
                                    // Book sends 17, previous questions 3 and LDC the intent's
                                    // type; any other exam sends no "type" extra.
                                    if (isBook) {
                                        resultIntent.putExtra("type", 17);
                                    } else if (isPq) {
                                        resultIntent.putExtra("type", 3);
                                    } else if (isLdc) {
                                        resultIntent.putExtra("type", examType);
                                    }

                                    resultIntent.putExtra("isPhysical", true);
                                    // Finishing first runs onDestroy, which stops TimerService
                                    // before the summary opens.
                                    finish();
                                    startActivity(resultIntent);

                                }
                            } else {
                                // Offline: keep the exam locally until the network is back
                                isSubmitted = true;
                                timeSpentSeconds = getExamDurationSeconds() - TimeUnit.MILLISECONDS.toSeconds(remainingMillis);
                                missedCount = totalQuestions - omrDataModel.getAttendCount();
                                wrongCount = omrDataModel.getAttendCount() - omrDataModel.getCorrectCount();
                                String finalResult;

                                if (omrDataModel.getAttendCount() > 0) {
                                    // The offline record stores the answer data as a JSON string,
                                    // since Exam takes it as text.
                                    finalResult = new GsonBuilder().create().toJson(omrDataModel.getExamDataWithSplitTime((int) (timeSpentSeconds / omrDataModel.getAttendCount())));
                                } else {
                                    finalResult = new GsonBuilder().create().toJson(omrDataModel.getExamData());
                                }

                                // The type code is 17 for book practice, as the online branch
                                // sends, 3 for previous-question practice, examType for LDC, and 4
                                // otherwise.
                                Exam exam = new Exam(userId, elapsedSeconds, omrDataModel.getAttendCount(),
                                        missedCount, omrDataModel.getCorrectCount(), wrongCount,
                                        finalResult,
                                        isBook ? 17 : isPq ? 3 : isLdc ? examType : 4,
                                        examId, "", "", startTime.toString(),
                                        new Date().toString(), elapsedSeconds, districtId, instituteId, true, studentId);
                                // Builds and stores the exam off the main thread; the scheduler
                                // class is given this activity as context.
                                AsyncTask.execute(new ExamJobScheduler(PhysicalOMRPractice.this, exam));
                                try {
                                    // Stopped here as well as in onDestroy; a failure is only
                                    // logged so the toast and finish still happen.
                                    stopService(new Intent(PhysicalOMRPractice.this, TimerService.class));
                                } catch (Exception e) {
                                    Log.e("exception", e.toString());
                                }
                                Toast.makeText(PhysicalOMRPractice.this, "No internet connection. Your exam will be saved once the network connection is back", Toast.LENGTH_LONG).show();
                                finish();
                            }
                        } else {
                            // Shown both when the sheet's id differs from the saved one and when
                            // no scan has succeeded yet.
                            Toast.makeText(PhysicalOMRPractice.this, "Invalid student id", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        alertDialogBuilder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_omr);

        // Both flags guard the timer and submit, so they start clear for this exam.
        isTimeOut = false;
        isSubmitted = false;
        // Cleared here so onResume registers the timer receiver instead of showing the time-over
        // state.
        SyneFenPage.pendingSubmit = false;

        // The bitmaps are static and outlive earlier instances, so a previous exam's scan is
        // dropped.
        scannedBitmap = null;
        originalBitmap = null;

        progressBar = findViewById(R.id.circularProgressBar);
        TextView title = findViewById(R.id.title);
        progressBar.setVisibility(View.VISIBLE);

        totalQuestions = getIntent().getIntExtra("total_ques", 0);
        totalMarks = getIntent().getIntExtra("total_mark", 0);
        examType = getIntent().getIntExtra("exam_type", 0);
        getIntent().getIntExtra("duration", 0);
        String end = getIntent().getStringExtra("end_time");
        districtId = getIntent().getIntExtra("district_id", 0);
        isLdc = getIntent().getBooleanExtra("isLDC", false);
        isPq = getIntent().getBooleanExtra("is_pq", false);
        isBook = getIntent().getBooleanExtra("isBook", false);
        pscType = getIntent().getStringExtra("pscType");

        // Overwrites the value read from "exam_type"; the "type" extra, defaulting to 10, is the
        // one later used.
        examType = getIntent().getIntExtra("type", 10);
        subId = getIntent().getIntExtra("subId", 10);

        exam = getIntent().getStringExtra("exam");
        year = getIntent().getStringExtra("year");
        district = getIntent().getStringExtra("district");
        // Level defaults to 5 and is only used by the general loader below.
        level = getIntent().getIntExtra("level", 5);

        totalQuesText = findViewById(R.id.total_ques);
        totalMarkText = findViewById(R.id.total_mark);

        // Intent totals are shown until onResult replaces both with the loaded question count.
        totalQuesText.setText(String.valueOf(totalQuestions));
        totalMarkText.setText(String.valueOf(totalMarks));

        resultLayout = findViewById(R.id.resultLyt);
        omrLayout = findViewById(R.id.omrLyt);
        allTickView = findViewById(R.id.allTick);
        validTickView = findViewById(R.id.validTick);
        invalidTickView = findViewById(R.id.invalidTick);
        skippedTickView = findViewById(R.id.skippedTick);
        timeEndText = findViewById(R.id.timeEndTV);
        errorText = findViewById(R.id.errorTV);
        contrastSeekBar = findViewById(R.id.contrastSeekbar);
        contrastLabel = findViewById(R.id.contrastLabel);
        footerLayout = findViewById(R.id.footer);

        practicePresenter = new PracticeExamApi();

        // These ids go into the adapter, the stored Exam and the sheet id check at submit.
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        userId = preferences.getInt("user_id", 0);
        instituteId = preferences.getInt("institute_id", 0);
        studentId = preferences.getString("student_id", "");

        jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        practiceAdapter = new PhysicalExamAdapter(new ArrayList<>(), userId, isLdc, pscType);

        // FLAG_SECURE blocks screenshots and screen recording of the exam; the screen stays on
        // during the countdown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        elapsedSeconds = 0;
        timerTopText = findViewById(R.id.timerTopTV);
        TextView countText = findViewById(R.id.countTV);
        studentIdTopText = findViewById(R.id.studentIdTop);
        studentIdTopText.setText(studentId);

        practiceRecyclerView = findViewById(R.id.practiceRV);
        practiceRecyclerView.setLayoutManager(new LinearLayoutManager(practiceRecyclerView.getContext(), RecyclerView.VERTICAL, false));
        practiceRecyclerView.setAdapter(practiceAdapter);

        // Starts with no answers; OMRProcessTask and onClickRescan change what it shows.
        omrResultAdapter = new OmrResultAdapter(this, null, 0);
        RecyclerView omrResultRV = resultLayout.findViewById(R.id.omrResultRV);
        omrResultRV.setAdapter(omrResultAdapter);


        // Checked in this order, so book wins over previous questions and both win over LDC;
        // otherwise the level-based exam loads. The answer arrives in onResult or onError.
        if (isBook) {
            practicePresenter.loadPracticeExamById(this, subId);
        } else if (isPq) {
            practicePresenter.loadPracticeExamByCode(this, exam, year, district);
        } else if (isLdc) {
            practicePresenter.loadLdcPracticeExam(this, pscType, userId);
        } else {
            practicePresenter.loadPracticeExam(this, level);
        }

        contrastSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Without a base scan the slider does nothing, so early changes such as the reset
                // below are ignored.
                if (originalBitmap != null) {
                    // Passes progress / 100 as the brightness factor, e.g. 150 gives 1.5, with 1.0
                    // for the other argument, always starting from the unmodified first scan.
                    Bitmap adjustedBitmap = ConnectionChecker.adjustBrightness(originalBitmap, progress / 100.0f, 1.0f);
                    contrastLabel.setText("Brightness: " + progress + "%");
                    errorText.setVisibility(View.GONE);
                    processScannedBitmap(adjustedBitmap);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The maximum is set before the progress, because the default maximum of 100 would leave
        // no room above the 100% start position.
        contrastSeekBar.setMax(200);
        contrastSeekBar.setProgress(100);
    }

    /**
     * Ends the countdown whenever the activity goes away, including after submit or exit.
     */
    @Override
    public void onDestroy() {
        stopService(new Intent(this, TimerService.class));
        super.onDestroy();
    }

    /**
     * Unregistering twice (here and in onStop) or before onResume ran throws, so the exception is
     * swallowed.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            unregisterReceiver(timerReceiver);
        } catch (Exception ignore) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 20 is the storage request and 21 the camera request; a granted camera permission still
        // has to pass the storage check before scanning.
        switch (requestCode) {
            case 20: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchScanner();
                } else {
                    // Snackbar duration 0 is LENGTH_LONG; the action opens this app's details page
                    // in system settings so the permission can be granted by hand.
                    Snackbar.make(findViewById(android.R.id.content), R.string.allow_storage_permission,
                            0).setAction(R.string.settings, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", "com.alsavia.myinstitutor", null);
                            intent.setData(uri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }).setActionTextColor(getResources().getColor(android.R.color.holo_red_light)).show();
                }
                break;
            }
            case 21: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkStoragePermission();
                } else {
                    Snackbar.make(findViewById(android.R.id.content), R.string.allow_camera_permission,
                            0).setAction(R.string.settings, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", "com.alsavia.myinstitutor", null);
                            intent.setData(uri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }).setActionTextColor(getResources().getColor(android.R.color.holo_red_light)).show();
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When pendingSubmit is set, the receiver is not registered, so no ticks arrive and the
        // time-over state is shown instead.
        if (SyneFenPage.pendingSubmit) {
            practiceRecyclerView.setVisibility(View.GONE);
            timeEndText.setVisibility(View.VISIBLE);
        } else {
            // Receives the countdown broadcasts from TimerService under this action string.
            registerReceiver(timerReceiver, new IntentFilter("com.alsavia.myinstituter.countdown_br"));
        }
    }

    @Override
    public void onStop() {
        // Swallowed for the same double-unregister reason as onPause.
        try {
            unregisterReceiver(timerReceiver);
        } catch (Exception ignore) {

        }
        super.onStop();
    }

    /**
     * After the summary loads, the timer is started again and the submitted dialog is shown.
     */
    @Override
    public void showSummary(List<PracticeResult_Parentwise> results, List<PracticeSummery_Parent> summaries, PracticeSummeryResult summary, PracticeSummeryResponse responses) {
        progressBar.setVisibility(View.GONE);
        startTimerService();
        new ExamSubmittedDialog(this).show();
    }

    @Override
    public void showError(String message, boolean isMaintenance) {
        progressBar.setVisibility(View.GONE);
        // Built from the practice adapter's counters and serialized answer records rather than
        // omrDataModel. The type code here is 3 for previous questions, examType for LDC and 4
        // otherwise.
        Exam exam = new Exam(userId, elapsedSeconds, practiceAdapter.totalAns,
                missedCount, practiceAdapter.correctAns, wrongCount,
                new GsonBuilder().create().toJson(practiceAdapter.resultData),
                isPq ? 3 : isLdc ? examType : 4,
                examId, "", examName, startTime.toString(),
                new Date().toString(), elapsedSeconds, districtId, instituteId, true, studentId);
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Save the exam locally and schedule a sync for when a network is available
                DatabaseManager.getInstance(PhysicalOMRPractice.this).database.examDao().insert(exam);
                // Job id 1 is fixed, so scheduling again replaces any pending sync job with that
                // id. It runs once any network is available.
                JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(getPackageName(), JobSchedulerService.class.getName()));
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                JobScheduler scheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
                if (scheduler != null) {
                    scheduler.schedule(builder.build());
                }
            }
        });
        // The toast and finish run on the main thread while the insert runs in the background.
        Toast.makeText(this, "No internet connection. Your exam will be saved once the network connection is back", Toast.LENGTH_LONG).show();
        finish();
    }
}
