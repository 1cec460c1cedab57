/*
 * Runs a timed multiple-choice quiz screen that fetches questions in pages, shows them one at a
 * time and colours the chosen and correct answers. onCreate binds the views and builds a 30-second
 * countdown. loadQuestions then asks QuestionsFetcher for a page picked by the type extra, and the
 * fetcher replies through showQuestions or showError. Each page is appended to questions, and
 * showQuestion renders the entry at questionIndex, either as HTML text or in math views, and
 * starts the countdown. An option tap stops the countdown, colours the options and posts a delayed
 * LearningModeWithPaginationRunnable; timer expiry or the next button instead increments
 * questionIndex and calls refreshOptions. When questionIndex passes the loaded list, another page
 * is fetched unless the last page was short, in which case the screen closes.
 */
package com.alsavia.myinstitutor.Home.LearningMode;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Model.Options;
import com.alsavia.myinstitutor.Model.Pq_Questions_Response;
import com.alsavia.myinstitutor.Model.Pq_Questions_Result;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.ui.learning.LearningModeWithPaginationRunnable;
import app.practice.summary.HintDialog;
import app.ui.learning.QuestionsFetcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import katex.hourglass.in.mathlib.MathView;

/**
 * Implements the fetcher callback, so loaded pages arrive in showQuestions and failures arrive in
 * showError.
 */
public class LearningModeWithPagination extends BaseActivity implements QuestionsFetcher.QuestionsCallback {

    public CircularProgressBar loadingProgress;
    /**
     * questionIndex points into the combined list of every loaded page. retryCount is passed to
     * each fetch: it is raised before each follow-up fetch and lowered again when a fetch fails
     * after questions exist. timeLimit is the countdown length in seconds and also the divisor for
     * the progress percentage.
     */
    public int subId, cls, status, level, type, userId, questionIndex=0,retryCount=0, timeLimit=30;
    /**
     * Read from intent extras in onCreate and forwarded to whichever fetch matches type.
     */
    public String pq_dist_id, subject, pq_exam_id, pq_year_id, subjectType;
    public TextView questionText, option1Text, option2Text, option3Text, option4Text, timerText;
    /**
     * These replace the plain TextViews whenever the current question's formula status is 1.
     */
    public MathView mathQuestion, optionMath1, optionMath2, optionMath3, optionMath4;
    public ImageButton hint_icon;
    public RelativeLayout option1Layout, option2Layout, option3Layout, option4Layout;
    /**
     * Overlays on the math option layouts; a tap on one is handled like a tap on the layout under
     * it, and setOptionsEnabled leaves them enabled.
     */
    public View hideLayout1,hideLayout2,hideLayout3,hideLayout4;
    /**
     * Each page is appended and the list is never cleared, so the previous button can return to
     * questions from earlier pages.
     */
    public ArrayList<Pq_Questions_Result> questions;
    public Pq_Questions_Result currentQuestion;
    /**
     * Holds the delayed advance posted after an answer; stopTimer removes everything queued on it.
     */
    public Handler handler;
    public ProgressBar timeProgress;
    /**
     * One timer built in onCreate and started again by every showQuestion.
     */
    public CountDownTimer countDownTimer;
    /**
     * User id used when the preference has no stored value.
     */
    public static final int defaultValue = 0;
    /**
     * lastBatch becomes true once a page returns fewer than 20 questions, which makes showQuestion
     * finish instead of fetching again. answered is set true by next and previous and false by an
     * option tap.
     */
    public boolean lastBatch = false,answered=false;
    /**
     * Defaults to 10 when the extra is missing, and is only sent with type 6 fetches.
     */
    public int preli_type;


    /**
     * Compares the chosen option text with the answer string using equals. On a mismatch it paints
     * green the first option whose text equals the answer, on both its text and math views, and
     * leaves colouring the chosen option to the caller. Example: answer "B", options A, B, C, D;
     * choosing "C" returns false and greens option 2. If no option text equals the answer, nothing
     * is greened.
     */
    public static boolean isCorrectOption(LearningModeWithPagination layout, String selectedOption) {
        // The starting value is overwritten in both branches below.
        boolean isAnsweredCorrect = true;
        if (layout.currentQuestion.getAnswer().equals(selectedOption)
        ){
            isAnsweredCorrect = true;
        }else{
            isAnsweredCorrect = false;
            Options options = layout.currentQuestion.getPqOptions();
            // Both the TextView and the math views are painted because only one of the two sets is
            // visible for a given question.
            if (options.getOption1().equals(layout.currentQuestion.getAnswer()))
            {
                layout.option1Text.setBackgroundColor(layout.getResources().getColor(R.color.dalmerix_green));
                layout.option1Text.setTextColor(layout.getResources().getColor(R.color.white));
                layout.option1Layout.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                layout.optionMath1.setTextColor(layout.getResources().getColor(R.color.white));
            }else if (options.getOption2().equals(layout.currentQuestion.getAnswer()))
            {
                layout.option2Text.setBackgroundColor(layout.getResources().getColor(R.color.dalmerix_green));
                layout.option2Text.setTextColor(layout.getResources().getColor(R.color.white));
                layout.option2Layout.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                layout.optionMath2.setTextColor(layout.getResources().getColor(R.color.white));
            }else if (options.getOption3().equals(layout.currentQuestion.getAnswer()))
            {
                layout.option3Text.setBackgroundColor(layout.getResources().getColor(R.color.dalmerix_green));
                layout.option3Text.setTextColor(layout.getResources().getColor(R.color.white));
                layout.option3Layout.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                layout.optionMath3.setTextColor(layout.getResources().getColor(R.color.white));
            }else if (options.getOption4().equals(layout.currentQuestion.getAnswer()))
            {
                layout.option4Text.setBackgroundColor(layout.getResources().getColor(R.color.dalmerix_green));
                layout.option4Text.setTextColor(layout.getResources().getColor(R.color.white));
                layout.option4Layout.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                layout.optionMath4.setTextColor(layout.getResources().getColor(R.color.white));
            }
        }
        return isAnsweredCorrect;

    }

    /**
     * Posts a LearningModeWithPaginationRunnable to run 10000 ms later. Nothing is posted if
     * handler is null, and a later stopTimer removes a pending post.
     */
    public static void scheduleAdvance(LearningModeWithPagination activity) {
        if (activity.handler != null)
            activity.handler.postDelayed(new LearningModeWithPaginationRunnable(activity), 10000);
    }

    /**
     * Cancels the countdown and, through removeCallbacksAndMessages(null), every pending post on
     * handler, including a scheduled advance. It is called before each manual question change and
     * when the activity is destroyed.
     */
    public final void stopTimer() {
        countDownTimer.cancel();
        if (handler!=null)
            handler.removeCallbacksAndMessages(null);
    }

    /**
     * Shared by all twelve option views, and the view id decides which option text is checked. The
     * TextView cases colour the TextView, while the math and overlay cases colour the layout and
     * its MathView.
     */
    public View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A tap on an overlay view while the next page loads is ignored, as the other options
            // are disabled then.
            if (loadingProgress.getVisibility() == View.VISIBLE) return;
            // Blocks further answers until refreshOptions turns the options back on.
            setOptionsEnabled(false);
            // Stopping the countdown keeps its onFinish from moving on while the answer is shown;
            // the move on is left to the delayed post.
            stopTimer();
            answered=false;
            boolean isCorrect = false;
            switch (view.getId()) {
                case R.id.option1:
                    // On a miss, isCorrectOption has already greened the right option, so only the
                    // chosen one is coloured here: green when right, red when wrong.
                    isCorrect = isCorrectOption(
                            LearningModeWithPagination.this,
                            currentQuestion.getPqOptions().getOption1());

                    if (isCorrect) {
                        option1Text.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                        option1Text.setTextColor(getResources().getColor(R.color.white));
                    } else {

                        option1Text.setBackgroundResource(R.drawable.rounded_corner_red_bg);
                        option1Text.setTextColor(getResources().getColor(R.color.white));
                    }
                    scheduleAdvance(LearningModeWithPagination.this);
                    break;

                case R.id.option2:
                    isCorrect = isCorrectOption(LearningModeWithPagination.this,
                            currentQuestion.getPqOptions().getOption2());

                    if (isCorrect) {
                        option2Text.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                        option2Text.setTextColor(getResources().getColor(R.color.white));
                    } else {

                        option2Text.setBackgroundResource(R.drawable.rounded_corner_red_bg);
                        option2Text.setTextColor(getResources().getColor(R.color.white));
                    }
                    scheduleAdvance(LearningModeWithPagination.this);
                    break;

                case R.id.option3:
                    isCorrect = isCorrectOption(LearningModeWithPagination.this,
                            currentQuestion.getPqOptions().getOption3());
                    if (isCorrect) {
                        option3Text.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                        option3Text.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        option3Text.setBackgroundResource(R.drawable.rounded_corner_red_bg);
                        option3Text.setTextColor(getResources().getColor(R.color.white));
                    }
                    scheduleAdvance(LearningModeWithPagination.this);
                    break;

                case R.id.option4:
                    isCorrect = isCorrectOption(LearningModeWithPagination.this,
                            currentQuestion.getPqOptions().getOption4());
                    if (isCorrect) {
                        option4Text.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);

                        option4Text.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        option4Text.setBackgroundResource(R.drawable.rounded_corner_red_bg);
                        option4Text.setTextColor(getResources().getColor(R.color.white));
                    }
                    scheduleAdvance(LearningModeWithPagination.this);
                    break;

                // An overlay id shares this case with its layout, so a tap on either checks the
                // same option.
                case R.id.mathOption1Lyt:
                case R.id.mathHideLyt1:
                    isCorrect = isCorrectOption(LearningModeWithPagination.this,
                            currentQuestion.getPqOptions().getOption1());
                    if (isCorrect) {
                        option1Layout.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                        optionMath1.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        option1Layout.setBackgroundResource(R.drawable.rounded_corner_red_bg);
                        optionMath1.setTextColor(getResources().getColor(R.color.white));
                    }
                    scheduleAdvance(LearningModeWithPagination.this);
                    break;

                case R.id.mathOption2Lyt:
                case R.id.mathHideLyt2:
                    isCorrect = isCorrectOption(LearningModeWithPagination.this,
                            currentQuestion.getPqOptions().getOption2());
                    if (isCorrect) {
                        option2Layout.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                        optionMath2.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        option2Layout.setBackgroundResource(R.drawable.rounded_corner_red_bg);
                        optionMath2.setTextColor(getResources().getColor(R.color.white));
                    }
                    scheduleAdvance(LearningModeWithPagination.this);
                    break;

                case R.id.mathOption3Lyt:
                case R.id.mathHideLyt3:
                    isCorrect = isCorrectOption(LearningModeWithPagination.this,
                            currentQuestion.getPqOptions().getOption3());
                    if (isCorrect) {
                        option3Layout.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                        optionMath3.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        option3Layout.setBackgroundResource(R.drawable.rounded_corner_red_bg);
                        optionMath3.setTextColor(getResources().getColor(R.color.white));

                    }
                    scheduleAdvance(LearningModeWithPagination.this);
                    break;

                case R.id.mathOption4Lyt:
                case R.id.mathHideLyt4:
                    isCorrect = isCorrectOption(LearningModeWithPagination.this,
                            currentQuestion.getPqOptions().getOption4());
                    if (isCorrect) {
                        option4Layout.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                        optionMath4.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        option4Layout.setBackgroundResource(R.drawable.rounded_corner_red_bg);
                        optionMath4.setTextColor(getResources().getColor(R.color.white));
                    }
                    scheduleAdvance(LearningModeWithPagination.this);
                    break;

            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_mode);
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // Missing int extras default to 0, and a type of 0 matches none of the fetch branches in
        // loadQuestions.
        subId = getIntent().getIntExtra("sub_id", 0);
        cls = getIntent().getIntExtra("cls", 0);
        status = getIntent().getIntExtra("status", 0);
        level = getIntent().getIntExtra("level", 0);
        type = getIntent().getIntExtra("type", 0);
        pq_dist_id = getIntent().getStringExtra("pqdist_id");
        pq_exam_id = getIntent().getStringExtra("pqexam_id");
        pq_year_id = getIntent().getStringExtra("pqyear_id");
        subject = getIntent().getStringExtra("subject");
        preli_type = getIntent().getIntExtra("preli_type", 10);
        subjectType = getIntent().getStringExtra("subjectType");
        handler = new Handler();
        // The user id comes from the shared preference file, not from the intent.
        userId = getSharedPreferences("user_and_institute_id", 0).getInt("user_id", defaultValue);
        timerText = findViewById(R.id.timerTV);
        timeProgress = findViewById(R.id.timeProgress);
        loadingProgress = findViewById(R.id.progress);
        questionText = findViewById(R.id.question);
        mathQuestion = findViewById(R.id.mathQuestion);
        hint_icon = findViewById(R.id.hint_icon);
        option1Text = findViewById(R.id.option1);
        option2Text = findViewById(R.id.option2);
        option3Text = findViewById(R.id.option3);
        option4Text = findViewById(R.id.option4);
        option1Layout = findViewById(R.id.mathOption1Lyt);
        option2Layout = findViewById(R.id.mathOption2Lyt);
        option3Layout = findViewById(R.id.mathOption3Lyt);
        option4Layout = findViewById(R.id.mathOption4Lyt);
        optionMath1 = findViewById(R.id.mathOption1);
        optionMath2 = findViewById(R.id.mathOption2);
        optionMath3 = findViewById(R.id.mathOption3);
        optionMath4 = findViewById(R.id.mathOption4);
        hideLayout1 = findViewById(R.id.mathHideLyt1);
        hideLayout2 = findViewById(R.id.mathHideLyt2);
        hideLayout3 = findViewById(R.id.mathHideLyt3);
        hideLayout4 = findViewById(R.id.mathHideLyt4);
        optionMath1.setClickable(false);
        optionMath1.setFocusable(false);
        questions = new ArrayList<>();
        // All twelve views use one listener, but setOptionsEnabled only toggles the eight
        // TextViews and layouts.
        option1Text.setOnClickListener(optionClickListener);
        option2Text.setOnClickListener(optionClickListener);
        option3Text.setOnClickListener(optionClickListener);
        option4Text.setOnClickListener(optionClickListener);
        option1Layout.setOnClickListener(optionClickListener);
        option2Layout.setOnClickListener(optionClickListener);
        option3Layout.setOnClickListener(optionClickListener);
        option4Layout.setOnClickListener(optionClickListener);
        hideLayout1.setOnClickListener(optionClickListener);
        hideLayout2.setOnClickListener(optionClickListener);
        hideLayout3.setOnClickListener(optionClickListener);
        hideLayout4.setOnClickListener(optionClickListener);
        // A timeLimit-second countdown that ticks once a second. Only showQuestion starts it, so
        // nothing runs until the first page has arrived.
        countDownTimer = new CountDownTimer(TimeUnit.SECONDS.toMillis(timeLimit), 1000) {
            @Override
            public void onTick(long l) {
                timerText.setText(String.format(Locale.getDefault(), "%d",
                        TimeUnit.MILLISECONDS.toSeconds(l)));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Progress is the remaining whole seconds as a percentage of timeLimit, worked
                    // in integers: with 14999 ms left, 14 * 100 / 30 gives 46. The cast applies
                    // only to the seconds value, and from API N the bar change is animated.
                    timeProgress.setProgress((int) TimeUnit.MILLISECONDS.toSeconds(l) * 100 / timeLimit, true);
                } else {
                    timeProgress.setProgress((int) TimeUnit.MILLISECONDS.toSeconds(l) * 100 / timeLimit);
                }
            }

            @Override
            public void onFinish() {
                // Expiry counts as a skip: the index moves on, and refreshOptions shows the next
                // question or starts the next page fetch.
                timerText.setText("");
                questionIndex++;
                refreshOptions();
            }
        };
        // The first fetch, made while retryCount is still 0.
        loadQuestions();
    }


    /**
     * Shows the question at questionIndex. When the index is past the loaded list, it fetches
     * another page with a raised retryCount, or finishes if the last page was short. Example: with
     * 20 loaded and lastBatch false, index 20 fetches with retryCount 1. If that page holds 7
     * questions, the list reaches 27, and index 27 closes the screen.
     */
    public final void showQuestion() {
        if (questions.size() > questionIndex) {
            // Label and bar are reset to full before the timer starts, so the display does not
            // show the previous question's remaining time.
            timerText.setText(String.valueOf(timeLimit));
            timeProgress.setProgress(100);
            countDownTimer.start();
            currentQuestion = questions.get(questionIndex);
            // A formula status of 1 switches to the MathView set and hides the TextViews; any
            // other value uses HTML-rendered TextViews.
            if (currentQuestion.getFormula_status() == 1){
                mathQuestion.setVisibility(View.VISIBLE);
                option1Layout.setVisibility(View.VISIBLE);
                option2Layout.setVisibility(View.VISIBLE);
                option3Layout.setVisibility(View.VISIBLE);
                option4Layout.setVisibility(View.VISIBLE);
                questionText.setVisibility(View.GONE);
                option1Text.setVisibility(View.GONE);
                option2Text.setVisibility(View.GONE);
                option3Text.setVisibility(View.GONE);
                option4Text.setVisibility(View.GONE);
                mathQuestion.setDisplayText(currentQuestion.getQuestion());
                mathQuestion.setTextColor(getResources().getColor(R.color.white));
                optionMath1.setDisplayText(currentQuestion.getPqOptions().getOption1());
                optionMath2.setDisplayText(currentQuestion.getPqOptions().getOption2());
                optionMath3.setDisplayText(currentQuestion.getPqOptions().getOption3());
                optionMath4.setDisplayText(currentQuestion.getPqOptions().getOption4());

            }else{
                mathQuestion.setVisibility(View.GONE);
                option1Layout.setVisibility(View.GONE);
                option2Layout.setVisibility(View.GONE);
                option3Layout.setVisibility(View.GONE);
                option4Layout.setVisibility(View.GONE);
                questionText.setVisibility(View.VISIBLE);
                option1Text.setVisibility(View.VISIBLE);
                option2Text.setVisibility(View.VISIBLE);
                option3Text.setVisibility(View.VISIBLE);
                option4Text.setVisibility(View.VISIBLE);
                // Html.fromHtml with a flags argument needs API 24, so older devices use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    questionText.setText(Html.fromHtml(currentQuestion.getQuestion(), Html.FROM_HTML_MODE_LEGACY));
                    option1Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption1(), Html.FROM_HTML_MODE_LEGACY));
                    option2Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption2(), Html.FROM_HTML_MODE_LEGACY));
                    option3Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption3(), Html.FROM_HTML_MODE_LEGACY));
                    option4Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption4(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    questionText.setText(Html.fromHtml(currentQuestion.getQuestion()));
                    option1Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption1()));
                    option2Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption2()));
                    option3Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption3()));
                    option4Text.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption4()));
                }
            }
            // The hint icon is hidden when the description is null or empty.
            hint_icon.setVisibility(currentQuestion.getDescription() == null || currentQuestion.getDescription().length() <= 0 ? View.GONE : View.VISIBLE);
            // The listener reads currentQuestion at tap time, so it always shows the hint for the
            // question on screen.
            hint_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new HintDialog(LearningModeWithPagination.this, currentQuestion.getDescription(),
                            currentQuestion.getHintImage(), currentQuestion.getFormula_status() == 1).show();
                }
            });
        } else {
            if (!lastBatch){
                // The page comes back through showQuestions, which appends it and calls
                // showQuestion again with the same questionIndex.
                retryCount++;
                loadQuestions();
            }
            else
                finish();
        }
    }

    /**
     * Toggles only the four option TextViews and the four math layouts, not the overlays.
     */
    public final void setOptionsEnabled(boolean isEnable){
        option1Text.setEnabled(isEnable);
        option2Text.setEnabled(isEnable);
        option3Text.setEnabled(isEnable);
        option4Text.setEnabled(isEnable);
        option1Layout.setEnabled(isEnable);
        option2Layout.setEnabled(isEnable);
        option3Layout.setEnabled(isEnable);
        option4Layout.setEnabled(isEnable);
    }

    /**
     * Shows the spinner, disables the options, then starts the fetch for type: 3 by topic, 6 by
     * filter, 4 by category, 5 by level, 2 by paper, 28 plain. Any other type starts no fetch, so
     * the spinner stays shown. The click listener and onNextClick check the spinner's visibility
     * to ignore input while a fetch runs.
     */
    public final void loadQuestions(){
        loadingProgress.setVisibility(View.VISIBLE);
        setOptionsEnabled(false);
        if (type == 3)
            new QuestionsFetcher().fetchPqQuestionsByTopic(this, pq_exam_id,
                    pq_year_id, pq_dist_id,retryCount, userId);
        else if (type == 6)
            new QuestionsFetcher().fetchPqQuestionsByFilter(this, subId,
                    retryCount, userId, preli_type, status,subjectType);
        else if (type == 4)
            new QuestionsFetcher().fetchPqQuestionsByCategory(this, pq_exam_id,
                    pq_year_id, pq_dist_id, subject, retryCount, userId);
        else if (type == 5)
            new QuestionsFetcher().fetchPqQuestionsByLevel(this, subId,
                    level, retryCount,status);
        else if (type == 2)
            new QuestionsFetcher().fetchPqQuestionsByPaper(this, subId,
                    cls,retryCount,status);
        else if (type == 28)
            new QuestionsFetcher().fetchPqQuestions(this, subId, userId,
                    retryCount);
    }
    /**
     * Resets the answer colouring on both view sets to white backgrounds with black text, then
     * re-enables the options and shows the question at the current questionIndex.
     */
    public final void refreshOptions() {
        option1Text.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option2Text.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option3Text.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option4Text.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option1Text.setTextColor(getResources().getColor(R.color.black));
        option2Text.setTextColor(getResources().getColor(R.color.black));
        option3Text.setTextColor(getResources().getColor(R.color.black));
        option4Text.setTextColor(getResources().getColor(R.color.black));



        option1Layout.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option2Layout.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option3Layout.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option4Layout.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        optionMath1.setTextColor(getResources().getColor(R.color.black));
        optionMath2.setTextColor(getResources().getColor(R.color.black));
        optionMath3.setTextColor(getResources().getColor(R.color.black));
        optionMath4.setTextColor(getResources().getColor(R.color.black));

        // showQuestion may start a page fetch that disables the options again, and
        // setOptionsEnabled(true) runs before it, so the options stay disabled while a fetch is
        // in progress.
        setOptionsEnabled(true);
        showQuestion();
    }

    @Override
    public void showError(String error,boolean isMaintenance) {
        loadingProgress.setVisibility(View.GONE);
        stopTimer();
        if (questions.size() > 0) {
            if (retryCount > 0)
                retryCount--;
            Toast.makeText(this, "Couldn't load data", Toast.LENGTH_SHORT).show();
        }
        else {
            finish();
            startActivity(new Intent(this, ConnectionFail.class).putExtra("isMaintenance",isMaintenance));
        }
    }

    @Override
    public void showQuestions(List<Pq_Questions_Result> questionsResults, Pq_Questions_Response response) {
        loadingProgress.setVisibility(View.GONE);
        if (questionsResults != null){
            if (questionsResults.size()>0){
                // A full page is 20, so a page of 12 results marks this as the last page and no
                // further fetch will be made.
                if (questionsResults.size()<20)
                    lastBatch = true;
                // Turns back on the options that loadQuestions disabled before the fetch.
                setOptionsEnabled(true);
                questions.addAll(questionsResults);
                showQuestion();
            }else{
                stopTimer();
                finish();
            }

        }else{
            stopTimer();
            if (questions.size()>0)
                finish();
            else{
                finish();
                startActivity(new Intent(this, PageNotFound.class));
            }
        }
    }

    /**
     * Closes the screen; the timer is stopped in onDestroy.
     */
    public void onClickBack(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        stopTimer();
        super.onDestroy();
    }

    /**
     * Moves ahead unless nothing is loaded or a fetch is showing its spinner; the timer is stopped
     * in every case. Stepping past the last loaded question makes showQuestion fetch the next page
     * or finish.
     */
    public void onNextClick(View view) {
        stopTimer();
        if (questions.size() > 0 && loadingProgress.getVisibility() != View.VISIBLE){
            answered=true;
            questionIndex++;
            refreshOptions();
        }

    }

    /**
     * Steps back one question only when questionIndex is above 0. At 0 the timer is still stopped
     * and the same question stays on screen.
     */
    public void onPreviousClick(View view) {
        stopTimer();
        if (questions.size() > 0){
            answered=true;
            if (questionIndex>0){
                questionIndex--;
                refreshOptions();
            }
        }
    }
}
