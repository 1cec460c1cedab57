/*
 * Runs a timed multiple-choice practice session. Questions arrive in batches from
 * QuestionsFetcher, and each is shown with a 30-second countdown. A tap on an option scores it
 * through checkAnswer, appends a record to resultDataList and schedules the next question 10
 * seconds later on handler. A time-out or the Next button goes straight to advanceToNextQuestion,
 * which records a question left unanswered as skipped. When the loaded list runs out, showQuestion
 * either fetches another batch or, once a short batch has marked the last page, calls submitExam,
 * which sends the counts and records to PracticeSummary. The counters, questionIndex and
 * answerState are shared by all these steps, so stopTimer must run before any manual step to
 * cancel both the countdown and a pending delayed advance.
 */
package com.alsavia.myinstitutor.Home.PracticeMode;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;


import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.Practice.PracticeSummary;
import com.alsavia.myinstitutor.Model.Options;
import com.alsavia.myinstitutor.Model.Pq_Questions_Response;
import com.alsavia.myinstitutor.Model.Pq_Questions_Result;
import com.alsavia.myinstitutor.Model.ResultData_Model;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.NetworkUtils;
import app.ui.learning.QuestionsFetcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PracticeMode extends BaseActivity implements QuestionsFetcher.QuestionsCallback {
    /**
     * Sent with every fetch. It starts at 0, rises by one each time the loaded list runs out and
     * drops by one when that fetch fails, so a retry sends the same value again.
     */
    public int retryCount = 0;
    public int subjectId;
    public int levelId;
    public int statusCode;
    public int classId;
    public int userId;
    /**
     * selectedAnswer holds the raw text of the tapped option, or "" when nothing was tapped, and
     * is copied into each record.
     */
    public String yearId, distributionId, examIdentifier, subjectName, selectedAnswer;
    public TextView option1View, option2View, option3View, option4View, questionText, correctCountText, wrongCountText, skippedCountText, scoreText, timerText;
    public ProgressBar timeProgressBar;
    public CircularProgressBar circularProgress;
    public int correctCount = 0;
    public int wrongCount = 0;
    public int skippedCount = 0;
    public int questionIndex = 0;
    /**
     * Used once to build the countdown in onCreate and on every tick as the divisor for the
     * progress percentage.
     */
    public int timeLimitSeconds = 30;
    /**
     * Sum of secondsSpent for every question passed, plus the question on screen when the exam is
     * submitted.
     */
    public int totalSeconds = 0;
    /**
     * Batches are appended and the list is never cleared, so questionIndex keeps counting across
     * batches.
     */
    public ArrayList<Pq_Questions_Result> questionList;
    public Pq_Questions_Result currentQuestion;
    /**
     * Counts countdown ticks for the current question; it is reset whenever a new question is
     * shown.
     */
    public int secondsSpent = 0;
    /**
     * Runs the 10-second delayed advance after an answer; stopTimer clears anything still pending
     * on it.
     */
    public Handler handler;
    // 0 = wrong, 1 = correct, 2 = not answered
    public int answerState = 2;
    /**
     * isLastPage becomes true once a batch holds fewer than 20 questions.
     */
    public boolean isLastPage = false, answered = false;
    /**
     * Gets one record per question that is answered, timed out or skipped, and is sent whole to
     * the summary screen.
     */
    public ArrayList<ResultData_Model> resultDataList;
    public CountDownTimer countDownTimer;
    public int examType;
    public static final int ZERO_VALUE = 0;

    public void onClickBack(View view) {
        // The on-screen back control asks for confirmation, just like the system Back button.
        onClickFinish(null);
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown and the delayed advance, so neither touches the views of a
        // destroyed activity.
        stopTimer();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close the screen; it offers to submit the exam instead.
        onClickFinish(null);
    }

    public View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Options are disabled first so a second tap cannot score the same question twice. The
            // timer is stopped so a later time-out cannot also record the question as skipped.
            setOptionsEnabled(false);
            stopTimer();

            answered = false;
            switch (view.getId()) {
                case R.id.option1:
                    selectedAnswer = currentQuestion.getPqOptions().getOption1();
                    // checkAnswer changes the counters and answerState and paints the correct
                    // option, so it must run exactly once per tap. The tapped option then turns
                    // green if right and red if wrong.
                    option1View.setBackgroundResource(checkAnswer(currentQuestion.getPqOptions().getOption1()) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    option1View.setTextColor(getResources().getColor(R.color.white));
                    recordAnswer();
                    break;

                case R.id.option2:
                    selectedAnswer = currentQuestion.getPqOptions().getOption2();
                    option2View.setBackgroundResource(checkAnswer(currentQuestion.getPqOptions().getOption2()) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    option2View.setTextColor(getResources().getColor(R.color.white));
                    recordAnswer();
                    break;

                case R.id.option3:
                    selectedAnswer = currentQuestion.getPqOptions().getOption3();
                    option3View.setBackgroundResource(checkAnswer(currentQuestion.getPqOptions().getOption3()) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    option3View.setTextColor(getResources().getColor(R.color.white));
                    recordAnswer();
                    break;

                case R.id.option4:
                    selectedAnswer = currentQuestion.getPqOptions().getOption4();
                    option4View.setBackgroundResource(checkAnswer(currentQuestion.getPqOptions().getOption4()) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    option4View.setTextColor(getResources().getColor(R.color.white));
                    recordAnswer();

                    break;
            }

            // Shows the new counts and score straight after the tap.
            updateScoreboard();
        }
    };

    /**
     * Compares the tapped text with the stored answer by exact string match. On a mismatch it
     * counts a wrong answer and paints green the first option whose text equals the answer, so the
     * user sees both choices. If no option matches the answer, nothing is highlighted and the tap
     * still counts as wrong.
     */
    public boolean checkAnswer(String selectedOption) {
        boolean isCorrect = true;

        if (currentQuestion.getAnswer().equals(selectedOption)) {
            correctCount++;
            answerState = 1;
        } else {
            wrongCount++;
            isCorrect = false;
            answerState = 0;

            Options options = currentQuestion.getPqOptions();

            if (options.getOption1().equals(currentQuestion.getAnswer())) {
                option1View.setBackgroundColor(getResources().getColor(R.color.dalmerix_green));
                option1View.setTextColor(getResources().getColor(R.color.white));
            } else if (options.getOption2().equals(currentQuestion.getAnswer())) {
                option2View.setBackgroundColor(getResources().getColor(R.color.dalmerix_green));
                option2View.setTextColor(getResources().getColor(R.color.white));
            } else if (options.getOption3().equals(currentQuestion.getAnswer())) {
                option3View.setBackgroundColor(getResources().getColor(R.color.dalmerix_green));
                option3View.setTextColor(getResources().getColor(R.color.white));
            } else if (options.getOption4().equals(currentQuestion.getAnswer())) {
                option4View.setBackgroundColor(getResources().getColor(R.color.dalmerix_green));
                option4View.setTextColor(getResources().getColor(R.color.white));
            }
        }

        return isCorrect;
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_mode);

        // FLAG_SECURE keeps questions out of screenshots and the recent-apps thumbnail.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        subjectId = getIntent().getIntExtra("sub_id", 0);
        classId = getIntent().getIntExtra("cls", 0);
        statusCode = getIntent().getIntExtra("status", 0);
        levelId = getIntent().getIntExtra("level", 0);
        examType = getIntent().getIntExtra("type", 0);

        distributionId = getIntent().getStringExtra("pqdist_id");
        examIdentifier = getIntent().getStringExtra("pqexam_id");
        yearId = getIntent().getStringExtra("pqyear_id");
        subjectName = getIntent().getStringExtra("subject");

        // A no-argument Handler binds to the thread that creates it, here the main thread, so the
        // delayed advance runs on the UI thread.
        handler = new Handler();
        resultDataList = new ArrayList<>();
        selectedAnswer = "";

        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", 0);
        userId = preferences.getInt("user_id", 0);

        correctCountText = findViewById(R.id.correctTV);
        wrongCountText = findViewById(R.id.wrongTV);
        skippedCountText = findViewById(R.id.skippedTV);
        scoreText = findViewById(R.id.scoreTV);

        //Timer
        timerText = findViewById(R.id.timerTV);

        timeProgressBar = findViewById(R.id.timeProgress);
        circularProgress = findViewById(R.id.progress);

        questionText = findViewById(R.id.question);
        option1View = findViewById(R.id.option1);
        option2View = findViewById(R.id.option2);
        option3View = findViewById(R.id.option3);
        option4View = findViewById(R.id.option4);

        questionList = new ArrayList<>();

        option1View.setOnClickListener(optionClickListener);
        option2View.setOnClickListener(optionClickListener);
        option3View.setOnClickListener(optionClickListener);
        option4View.setOnClickListener(optionClickListener);

        // The countdown is built once and restarted for each question by showQuestion, ticking
        // every second.
        countDownTimer = new CountDownTimer(TimeUnit.SECONDS.toMillis(timeLimitSeconds), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerText.setText(String.format(Locale.getDefault(), "%d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));

                secondsSpent += 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // This shows the share of time left. For example, 15 seconds left of 30 gives
                    // 15*100/30 = 50. On API 24 and later the change is animated.
                    timeProgressBar.setProgress((int) (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) * 100 / timeLimitSeconds), true);
                } else {
                    timeProgressBar.setProgress((int) (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) * 100 / timeLimitSeconds));
                }
            }

            @Override
            public void onFinish() {
                timerText.setText("");
                // answerState is still 2 on a time-out, so advanceToNextQuestion records the
                // question as skipped.
                advanceToNextQuestion();
            }
        };

        // Options stay disabled until the first batch arrives in showQuestions.
        fetchQuestions();
    }

    public final void stopTimer() {
        // Also removes the pending 10-second advance, so a Next tap or a submit cannot cause a
        // second advance later.
        countDownTimer.cancel();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * If a question exists at questionIndex, resets the per-question state, starts the countdown
     * and displays it. Otherwise it fetches another batch or submits once the last page has been
     * used up.
     */
    public final void showQuestion() {
        if (questionList.size() > questionIndex) {
            timerText.setText(String.valueOf(timeLimitSeconds));
            answerState = 2;
            secondsSpent = 0;
            timeProgressBar.setProgress(100);
            countDownTimer.start();
            currentQuestion = questionList.get(questionIndex);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Question and option texts are HTML. API 24 and later need the explicit mode
                // flag; older versions use the one-argument call.
                questionText.setText(Html.fromHtml(currentQuestion.getQuestion(), Html.FROM_HTML_MODE_COMPACT));
                option1View.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption1(), Html.FROM_HTML_MODE_COMPACT));
                option2View.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption2(), Html.FROM_HTML_MODE_COMPACT));
                option3View.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption3(), Html.FROM_HTML_MODE_COMPACT));
                option4View.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption4(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                questionText.setText(Html.fromHtml(currentQuestion.getQuestion()));
                option1View.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption1()));
                option2View.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption2()));
                option3View.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption3()));
                option4View.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption4()));
            }
        } else {
            if (!isLastPage) {
                // The counter is raised before the request so the fetch sends a new value.
                retryCount++;
                fetchQuestions();
            } else {
                submitExam();
            }
        }
    }

    /**
     * Runs after checkAnswer, so answerState is already 0 or 1. That stops advanceToNextQuestion
     * from also counting this question as skipped.
     */
    public void recordAnswer() {
        resultDataList.add(new ResultData_Model(
                currentQuestion.getId(),
                subjectId,
                currentQuestion.getTop_parent(),
                secondsSpent,
                answerState,
                selectedAnswer,
                null,
                examType,
                currentQuestion.getQuestion_type(),
                userId,
                null,
                currentQuestion.getQuestion(),
                currentQuestion.getDescription(),
                currentQuestion.getPqOptions().getOption1(),
                currentQuestion.getPqOptions().getOption2(),
                currentQuestion.getPqOptions().getOption3(),
                currentQuestion.getPqOptions().getOption4(),
                currentQuestion.getAnswer()));

        if (handler != null) {
            // After an answer the next question follows after 10 s (fetching the next page if
            // needed), or the exam is submitted if this was the last question of the last page.
            handler.postDelayed(() -> {
                if (questionList.size() > questionIndex + 1 || !isLastPage) {
                    advanceToNextQuestion();
                } else {
                    submitExam();
                }
            }, 10000L);
        }
    }

    /**
     * Turns all four options on or off together; used to block taps while scoring or loading.
     */
    public final void setOptionsEnabled(boolean set) {
        option1View.setEnabled(set);
        option2View.setEnabled(set);
        option3View.setEnabled(set);
        option4View.setEnabled(set);
    }

    /**
     * Submits only when a network is available. Otherwise a dialog appears: Ok just dismisses it,
     * and "Exit without submission" stops the timers and closes the screen with no summary.
     */
    public final void submitExam() {
        if (NetworkUtils.isNetworkAvailable(PracticeMode.this)) {
            stopTimer();

            // The index check matters because, once the list has run out, questionIndex equals the
            // list size and currentQuestion is the previous question, which is already recorded.
            if (answerState == 2 && questionIndex < questionList.size()) { // a question left at time-out is already counted
                skippedCount++;
                resultDataList.add(new ResultData_Model(
                        currentQuestion.getId(),
                        subjectId,
                        currentQuestion.getTop_parent(),
                        secondsSpent,
                        answerState,
                        selectedAnswer,
                        null,
                        examType,
                        currentQuestion.getQuestion_type(),
                        userId,
                        null,
                        currentQuestion.getQuestion(),
                        currentQuestion.getDescription(),
                        currentQuestion.getPqOptions().getOption1(),
                        currentQuestion.getPqOptions().getOption2(),
                        currentQuestion.getPqOptions().getOption3(),
                        currentQuestion.getPqOptions().getOption4(),
                        currentQuestion.getAnswer()));
            }

            // Adds the time spent on the question on screen at submission.
            totalSeconds += secondsSpent;
            Intent summaryIntent = new Intent(PracticeMode.this, PracticeSummary.class);
            summaryIntent.putExtra("seconds", totalSeconds);
            // Counts attended questions as answered ones only, right or wrong; skipped questions
            // are sent separately.
            summaryIntent.putExtra("attend", wrongCount + correctCount);
            summaryIntent.putExtra("correct_ans", correctCount);
            summaryIntent.putExtra("missed", skippedCount);
            summaryIntent.putExtra("wrong", wrongCount);
            summaryIntent.putExtra("result", resultDataList);
            // Type 4 is sent to the summary as 3; every other type passes through unchanged.
            summaryIntent.putExtra("type", examType == 4 ? 3 : examType);

            startActivity(summaryIntent);
            // Finishing here means Back from the summary does not return to a finished session.
            finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Submission failed");
            builder.setMessage("Check your internet connection and resubmit exam");
            builder.setPositiveButton("Ok", null);
            builder.setNegativeButton("Exit without submission", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    stopTimer();
                    finish();
                }
            });

            builder.show();
        }
    }

    /**
     * Shows the spinner and blocks options until a response arrives. Types 3, 4, 5 and 2 each call
     * their own fetcher method. For any other type no request is made, so the spinner stays up and
     * the options stay disabled.
     */
    public final void fetchQuestions() {
        circularProgress.setVisibility(View.VISIBLE);

        setOptionsEnabled(false);

        if (examType == 3) {
            new QuestionsFetcher().fetchPqQuestionsByTopic(this, examIdentifier, yearId, distributionId, retryCount, userId);
        } else if (examType == 4) {
            new QuestionsFetcher().fetchPqQuestionsByCategory(this, examIdentifier, yearId, distributionId, subjectName, retryCount, userId);
        } else if (examType == 5) {
            new QuestionsFetcher().fetchPqQuestionsByLevel(this, subjectId, levelId, retryCount, statusCode);
        } else if (examType == 2) {
            new QuestionsFetcher().fetchPqQuestionsByPaper(this, subjectId, classId, retryCount, statusCode);
        }
    }

    public void onClickFinish(View v) {
        // Asks before submitting. "No" only closes the dialog; any running countdown keeps going.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("SUBMIT EXAM");
        builder.setMessage("Do you want to submit this exam?");
        builder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                submitExam();
            }
        });
        builder.setNegativeButton("No", null);

        builder.show();
    }

    public final void updateScoreboard() {
        correctCountText.setText(String.valueOf(correctCount));
        wrongCountText.setText(String.valueOf(wrongCount));
        skippedCountText.setText(String.valueOf(skippedCount));
        // wrongCount / 3f is float division, so each wrong answer costs a third of a point. For
        // example, 5 correct and 2 wrong gives 5 - 0.67 = 4.33, formatted in the default locale.
        scoreText.setText(String.format("%.2f", (correctCount - wrongCount / 3f)));
    }

    public final void advanceToNextQuestion() {
        // answerState 2 means the question was neither tapped nor recorded, so it is stored as
        // skipped before moving on.
        if (answerState == 2) {
            skippedCount++;
            resultDataList.add(new ResultData_Model(
                    currentQuestion.getId(),
                    subjectId,
                    currentQuestion.getTop_parent(),
                    secondsSpent,
                    answerState,
                    selectedAnswer,
                    null,
                    examType,
                    currentQuestion.getQuestion_type(),
                    userId,
                    null,
                    currentQuestion.getQuestion(),
                    currentQuestion.getDescription(),
                    currentQuestion.getPqOptions().getOption1(),
                    currentQuestion.getPqOptions().getOption2(),
                    currentQuestion.getPqOptions().getOption3(),
                    currentQuestion.getPqOptions().getOption4(),
                    currentQuestion.getAnswer()));

            updateScoreboard();
        }

        totalSeconds += secondsSpent;

        secondsSpent = 0;
        selectedAnswer = "";
        // After the last loaded question the index goes past the end of the list, and showQuestion
        // then fetches or submits.
        questionIndex++;

        //Reset colours
        option1View.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option2View.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option3View.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option4View.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option1View.setTextColor(getResources().getColor(R.color.black));
        option2View.setTextColor(getResources().getColor(R.color.black));
        option3View.setTextColor(getResources().getColor(R.color.black));
        option4View.setTextColor(getResources().getColor(R.color.black));

        showQuestion();
        // Options are re-enabled only when showQuestion displayed a question, not when it started
        // a fetch or a submit.
        setOptionsEnabled(questionList.size() > questionIndex);
    }

    public void onNextClick(View view) {
        // Stopping first cancels a pending delayed advance, so Next skips the 10-second wait
        // instead of causing a second advance.
        stopTimer();

        if (questionList.size() > questionIndex) {
            answered = true;
            advanceToNextQuestion();
        } else if (questionList.size() > 0 && circularProgress.getVisibility() != View.VISIBLE) {
            showQuestion();
        }
    }

    @Override
    public void showError(String error, boolean isMaintenance) {
        // Hides the spinner and stops timing whether or not the session can go on.
        circularProgress.setVisibility(View.GONE);
        stopTimer();
        if (questionList.size() > 0) {
            // Undoes the increment made before the failed fetch, so the next try sends the same
            // value.
            if (retryCount > 0)
                retryCount--;
            Toast.makeText(this, "Couldn't load data", Toast.LENGTH_SHORT).show();
        } else {
            // With no questions loaded at all there is nothing to continue, so the screen closes
            // and ConnectionFail opens.
            finish();
            startActivity(new Intent(this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
        }
    }

    @Override
    public void showQuestions(List<Pq_Questions_Result> questions, Pq_Questions_Response response) {
        circularProgress.setVisibility(View.GONE);

        if (questions != null) {
            if (questions.size() > 0) {
                // Batches are taken as 20 long. For example, 12 questions mark the last page;
                // exactly 20 allow one more fetch, and an empty or null reply to that fetch then
                // submits.
                if (questions.size() < 20) {
                    isLastPage = true;
                }
                setOptionsEnabled(true);
                questionList.addAll(questions);
                showQuestion();
            } else {
                // An empty batch means nothing more is available, so the answers given so far are
                // submitted.
                submitExam();
            }
        } else {
            stopTimer();
            // A null batch submits the session if anything was loaded; otherwise the screen closes
            // and PageNotFound opens.
            if (questionList.size() > 0) {
                submitExam();
            } else {
                finish();
                startActivity(new Intent(this, PageNotFound.class));
            }
        }
    }
}
