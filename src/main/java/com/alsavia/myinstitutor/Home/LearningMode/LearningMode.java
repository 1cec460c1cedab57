/*
 * Runs a timed multiple-choice quiz screen. onCreate reads intent extras and the stored user id,
 * sends all option views to one click listener, builds a 30-second countdown, then picks a
 * question source by `type` and waits for showQuestions or showError. Loaded results are appended
 * to `questions`, and showCurrentQuestion draws the entry at currentIndex and restarts the
 * countdown. A tap colours the answer and posts a delayed LearningModeRunnable; a timeout or the
 * next/previous buttons move currentIndex, and nextQuestion resets the colours before drawing
 * again. currentIndex, currentQuestion, handler and countDownTimer are shared across these paths.
 */
package com.alsavia.myinstitutor.Home.LearningMode;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import app.ApiClient;
import app.api.ApiService;
import app.ui.learning.LearningModeRunnable;
import app.ui.learning.QuestionsResponseCallback;
import app.ui.learning.QuestionsFetcher;
import app.practice.summary.HintDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import katex.hourglass.in.mathlib.MathView;

/**
 * Implements the fetcher callback, so network results arrive through showQuestions and showError;
 * the fields are public so the static helpers below, which take the instance as a parameter, can
 * reach its views and current question.
 */
public class LearningMode extends BaseActivity implements QuestionsFetcher.QuestionsCallback{
    /**
     * Used as the default value when the qrCode and examType extras are missing.
     */
    public static final int ZERO_INDEX = 0;
    public TextView option1,option2,option3,option4;
    public ImageButton hintIcon;
    /**
     * Each option exists twice, as a plain TextView and as a MathView inside its own layout; only
     * one set is visible per question, chosen by formula_status.
     */
    public MathView mathOption1,mathOption2,mathOption3,mathOption4;
    public RelativeLayout mathOption1Layout,mathOption2Layout,mathOption3Layout,mathOption4Layout;
    /**
     * These views get the same click cases as the matching math layouts, so a tap on either
     * colours mathOptionNLayout.
     */
    public View mathHideLayout1,mathHideLayout2,mathHideLayout3,mathHideLayout4;
    /**
     * Set by showCurrentQuestion; read later by the option listener, isCorrectOption and the hint
     * button, so it always refers to the question last drawn.
     */
    public Pq_Questions_Result currentQuestion;
    /**
     * Filled from intent extras in onCreate and passed to the fetch calls; `page` is also stepped
     * back by showError when a later load fails.
     */
    public int subId,userId,classId,status,level,preliType,page,qrCode,type,examType;
    public TextView timerText,questionText;
    public MathView mathQuestion;
    /**
     * Created in onCreate; holds the pending auto-advance, and stopTimer clears everything posted
     * to it.
     */
    public Handler handler;
    public ProgressBar timeProgress;
    public CountDownTimer countDownTimer;
    public ArrayList<Pq_Questions_Result> questions;
    /**
     * The countdown length is taken from this value only when the timer is built in onCreate, but
     * onTick still divides by it to get the progress percentage.
     */
    public int timeLimitSeconds = 30;
    public String subject,pqExamId, pqYearId, pqDistId,pscType,subjectType;
    /**
     * Index into `questions`: raised on timeout and Next, lowered on Previous; once it reaches
     * questions.size(), showCurrentQuestion finishes the activity.
     */
    public int currentIndex = 0;
    /**
     * Cleared when an option is tapped and set when the user moves with Next or Previous.
     */
    public boolean navigated = false;
    public CircularProgressBar progressBar;

    /**
     * Draws questions[currentIndex] and restarts the countdown, or closes the screen when the
     * index is past the end; for example, with 5 questions loaded and currentIndex 5, it calls
     * finish().
     */
    public final void showCurrentQuestion() {
        if (questions.size() > currentIndex) {
            // Resets the display to the full limit and a full bar before the first tick arrives a
            // second later.
            timerText.setText(String.valueOf(timeLimitSeconds));
            timeProgress.setProgress(100);
            countDownTimer.start();
            currentQuestion = questions.get(currentIndex);
            // formula_status 1 sends the question and options to the MathView set; any other value
            // uses HTML text in the TextViews, and the other set is hidden.
            if (currentQuestion.getFormula_status()==1){
                mathQuestion.setVisibility(View.VISIBLE);
                mathOption1Layout.setVisibility(View.VISIBLE);
                mathOption2Layout.setVisibility(View.VISIBLE);
                mathOption3Layout.setVisibility(View.VISIBLE);
                mathOption4Layout.setVisibility(View.VISIBLE);
                questionText.setVisibility(View.GONE);
                option1.setVisibility(View.GONE);
                option2.setVisibility(View.GONE);
                option3.setVisibility(View.GONE);
                option4.setVisibility(View.GONE);
                mathQuestion.setDisplayText( currentQuestion.getQuestion());
                mathQuestion.setTextColor(getResources().getColor(R.color.white));

                mathOption1.setDisplayText( currentQuestion.getPqOptions().getOption1());
                mathOption2.setDisplayText( currentQuestion.getPqOptions().getOption2());
                mathOption3.setDisplayText( currentQuestion.getPqOptions().getOption3());
                mathOption4.setDisplayText( currentQuestion.getPqOptions().getOption4());
            }else {
                mathQuestion.setVisibility(View.GONE);
                mathOption1Layout.setVisibility(View.GONE);
                mathOption2Layout.setVisibility(View.GONE);
                mathOption3Layout.setVisibility(View.GONE);
                mathOption4Layout.setVisibility(View.GONE);
                questionText.setVisibility(View.VISIBLE);
                option1.setVisibility(View.VISIBLE);
                option2.setVisibility(View.VISIBLE);
                option3.setVisibility(View.VISIBLE);
                option4.setVisibility(View.VISIBLE);
                // The flag-taking Html.fromHtml overload exists from API 24; older devices use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= 24){
                    questionText.setText(Html.fromHtml(currentQuestion.getQuestion(),Html.FROM_HTML_MODE_COMPACT));
                    option1.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption1(),Html.FROM_HTML_MODE_COMPACT));
                    option2.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption2(),Html.FROM_HTML_MODE_COMPACT));
                    option3.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption3(),Html.FROM_HTML_MODE_COMPACT));
                    option4.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption4(),Html.FROM_HTML_MODE_COMPACT));
                }else {
                    questionText.setText(Html.fromHtml(currentQuestion.getQuestion()));
                    option1.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption1()));
                    option2.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption2()));
                    option3.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption3()));
                    option4.setText(Html.fromHtml(currentQuestion.getPqOptions().getOption4()));
                }

            }
            // The hint button shows only when the description is non-null and non-empty.
            hintIcon.setVisibility(currentQuestion.getDescription() != null && currentQuestion.getDescription().length() > 0 ? View.VISIBLE : View.GONE);
            // The listener is replaced for each question and reads currentQuestion at click time;
            // the last argument tells the dialog whether the question uses formula mode.
            hintIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HintDialog dialog = new HintDialog(LearningMode.this, currentQuestion.getDescription(), currentQuestion.getHintImage(),currentQuestion.getFormula_status() ==1);
                    dialog.show();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Options are disabled and the timer and any pending advance are cancelled first, so a second
     * tap or a timeout cannot act on an answered question; the case is then chosen by the id of
     * the tapped view.
     */
    public View.OnClickListener optionClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            setOptionsEnabled(false);
            stopTimer();
            navigated = false;
            switch (view.getId()) {
                case R.id.option1:
                    // isCorrectOption runs before this view's background is set, so on a wrong
                    // pick the right option is painted green first and the chosen one then turns
                    // red.
                    option1.setBackgroundResource(isCorrectOption(LearningMode.this, currentQuestion.getPqOptions().getOption1()) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    option1.setTextColor(getResources().getColor(R.color.white));
                    scheduleAutoAdvance(LearningMode.this);
                    break;
                // A tap on the math layout or on its hide view both colour the math layout, never
                // the hide view itself.
                case R.id.mathOption1Lyt:
                case R.id.mathHideLyt1:
                    mathOption1Layout.setBackgroundResource(isCorrectOption(LearningMode.this, currentQuestion.getPqOptions().getOption1()) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    mathOption1.setTextColor(getResources().getColor(R.color.white));
                    scheduleAutoAdvance(LearningMode.this);
                    break;
                case R.id.option2:
                    option2.setBackgroundResource(isCorrectOption(LearningMode.this, currentQuestion.getPqOptions().getOption2()) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    option2.setTextColor(getResources().getColor(R.color.white));
                    scheduleAutoAdvance(LearningMode.this);
                    break;
                case R.id.mathOption2Lyt:
                case R.id.mathHideLyt2:
                    mathOption2Layout.setBackgroundResource(isCorrectOption(LearningMode.this, currentQuestion.getPqOptions().getOption2()) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    mathOption2.setTextColor(getResources().getColor(R.color.white));
                    scheduleAutoAdvance(LearningMode.this);
                    break;
                case R.id.option3:
                    option3.setBackgroundResource(isCorrectOption(LearningMode.this, currentQuestion.getPqOptions().getOption3()) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    option3.setTextColor(getResources().getColor(R.color.white));
                    scheduleAutoAdvance(LearningMode.this);
                    break;
                case R.id.mathOption3Lyt:
                case R.id.mathHideLyt3:
                    mathOption3Layout.setBackgroundResource(isCorrectOption(LearningMode.this, currentQuestion.getPqOptions().getOption3()) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    mathOption3.setTextColor(getResources().getColor(R.color.white));
                    scheduleAutoAdvance(LearningMode.this);
                    break;
                case R.id.option4:
                    option4.setBackgroundResource(isCorrectOption(LearningMode.this, currentQuestion.getPqOptions().getOption4()) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    option4.setTextColor(getResources().getColor(R.color.white));
                    scheduleAutoAdvance(LearningMode.this);
                    break;
                case R.id.mathOption4Lyt:
                case R.id.mathHideLyt4:
                    mathOption4Layout.setBackgroundResource(isCorrectOption(LearningMode.this, currentQuestion.getPqOptions().getOption4()) ? R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);
                    mathOption4.setTextColor(getResources().getColor(R.color.white));
                    scheduleAutoAdvance(LearningMode.this);
                    break;
            }
        }
    };

    // Returns whether the chosen option is right; on a wrong choice the right option is highlighted
    public static boolean isCorrectOption(LearningMode mode, String option) {
        // Example: if the answer equals option3 and the user taps option1, this returns false,
        // paints option3 and its math layout green, and the caller then paints option1 red.
        boolean correct;
        if (mode.currentQuestion.getAnswer().equals(option)) {
            correct = true;
        } else {
            correct = false;
            Options options = mode.currentQuestion.getPqOptions();
            // Options are checked in order 1 to 4 and only the first one matching the answer is
            // highlighted; if none match, nothing is highlighted.
            if (options.getOption1().equals(mode.currentQuestion.getAnswer())) {
                // Both the text view and the math layout of the right option are coloured, so the
                // highlight shows whichever set is visible; the text view gets a flat colour while
                // the layout gets the rounded drawable.
                mode.option1.setBackgroundColor(mode.getResources().getColor(R.color.dalmerix_green));
                mode.option1.setTextColor(mode.getResources().getColor(R.color.white));
                mode.mathOption1Layout.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                mode.mathOption1.setTextColor(mode.getResources().getColor(R.color.white));
            } else if (options.getOption2().equals(mode.currentQuestion.getAnswer())) {
                mode.option2.setBackgroundColor(mode.getResources().getColor(R.color.dalmerix_green));
                mode.option2.setTextColor(mode.getResources().getColor(R.color.white));
                mode.mathOption2Layout.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                mode.mathOption2.setTextColor(mode.getResources().getColor(R.color.white));
            } else if (options.getOption3().equals(mode.currentQuestion.getAnswer())) {
                mode.option3.setBackgroundColor(mode.getResources().getColor(R.color.dalmerix_green));
                mode.option3.setTextColor(mode.getResources().getColor(R.color.white));
                mode.mathOption3Layout.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                mode.mathOption3.setTextColor(mode.getResources().getColor(R.color.white));
            } else if (options.getOption4().equals(mode.currentQuestion.getAnswer())) {
                mode.option4.setBackgroundColor(mode.getResources().getColor(R.color.dalmerix_green));
                mode.option4.setTextColor(mode.getResources().getColor(R.color.white));
                mode.mathOption4Layout.setBackgroundResource(R.drawable.rounded_big_corner_green_bg);
                mode.mathOption4.setTextColor(mode.getResources().getColor(R.color.white));
            }
        }
        return correct;
    }

    /**
     * Posts a LearningModeRunnable to run after 10000 ms (10 seconds); with no handler nothing is
     * scheduled. Because every answer, Next and Previous calls stopTimer first, at most one
     * advance is pending.
     */
    public static void scheduleAutoAdvance(LearningMode mode) {
        Handler handler = mode.handler;
        if (handler != null)
            handler.postDelayed(new LearningModeRunnable(mode), 10000);    }

    /**
     * Cancels the countdown and removes every callback and message on the handler, including a
     * pending auto-advance; it is called before finishing and in onDestroy so nothing fires on a
     * closed screen.
     */
    public final void stopTimer() {
        countDownTimer.cancel();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    /**
     * Toggles the four text options and four math layouts together; the screen keeps them off
     * while loading and after an answer.
     */
    public final void setOptionsEnabled(boolean enabled) {
        option1.setEnabled(enabled);
        option2.setEnabled(enabled);
        option3.setEnabled(enabled);
        option4.setEnabled(enabled);
        mathOption1Layout.setEnabled(enabled);
        mathOption2Layout.setEnabled(enabled);
        mathOption3Layout.setEnabled(enabled);
        mathOption4Layout.setEnabled(enabled);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_mode);
        // FLAG_SECURE blocks screenshots and shows the window only on secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Missing int extras default to 0, except preli_type, which defaults to 10; missing string
        // extras are null.
        subId = getIntent().getIntExtra("sub_id",0);
        classId = getIntent().getIntExtra("cls",0);
        status = getIntent().getIntExtra("status",0);
        level = getIntent().getIntExtra("level",0);
        type = getIntent().getIntExtra("type",0);
        pqDistId = getIntent().getStringExtra("pqdist_id");
        pqExamId = getIntent().getStringExtra("pqexam_id");
        pqYearId = getIntent().getStringExtra("pqyear_id");
        subject = getIntent().getStringExtra("subject");
        preliType = getIntent().getIntExtra("preli_type",10);
        page = getIntent().getIntExtra("page",0);
        pscType = getIntent().getStringExtra("pscType");
        qrCode = getIntent().getIntExtra("qrCode", ZERO_INDEX);
        subjectType = getIntent().getStringExtra("subjectType");
        examType = getIntent().getIntExtra("examType", ZERO_INDEX);
        handler= new Handler();
        // The user id comes from private shared preferences and is 0 when none is stored.
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        userId = preferences.getInt("user_id", 0);
        timerText = findViewById(R.id.timerTV);
        timeProgress = findViewById(R.id.timeProgress);
        progressBar=findViewById(R.id.progress);
        questionText = findViewById(R.id.question);
        mathQuestion=findViewById(R.id.mathQuestion);
        hintIcon = findViewById(R.id.hint_icon);
        option1 = findViewById(R.id.option1);
        option2 = findViewById(R.id.option2);
        option3 = findViewById(R.id.option3);
        option4 = findViewById(R.id.option4);
        mathOption1Layout =findViewById(R.id.mathOption1Lyt);
        mathOption2Layout =findViewById(R.id.mathOption2Lyt);
        mathOption3Layout =findViewById(R.id.mathOption3Lyt);
        mathOption4Layout =findViewById(R.id.mathOption4Lyt);
        mathOption1=findViewById(R.id.mathOption1);
        mathOption2=findViewById(R.id.mathOption2);
        mathOption3=findViewById(R.id.mathOption3);
        mathOption4=findViewById(R.id.mathOption4);
        mathHideLayout1=findViewById(R.id.mathHideLyt1);
        mathHideLayout2=findViewById(R.id.mathHideLyt2);
        mathHideLayout3=findViewById(R.id.mathHideLyt3);
        mathHideLayout4=findViewById(R.id.mathHideLyt4);

        mathOption1.setClickable(false);
        mathOption1.setFocusable(false);

        // Starts empty; showQuestions appends each loaded batch, so the list grows across pages.
        questions = new ArrayList<>();



        // All twelve option views share one listener, which dispatches on the view id.
        option1.setOnClickListener(optionClickListener);
        option2.setOnClickListener(optionClickListener);
        option3.setOnClickListener(optionClickListener);
        option4.setOnClickListener(optionClickListener);

        mathOption1Layout.setOnClickListener(optionClickListener);
        mathOption2Layout.setOnClickListener(optionClickListener);
        mathOption3Layout.setOnClickListener(optionClickListener);
        mathOption4Layout.setOnClickListener(optionClickListener);

        mathHideLayout1.setOnClickListener(optionClickListener);
        mathHideLayout2.setOnClickListener(optionClickListener);
        mathHideLayout3.setOnClickListener(optionClickListener);
        mathHideLayout4.setOnClickListener(optionClickListener);



        // Counts down 30 seconds (30000 ms) with a tick every 1000 ms; onTick maps the remaining
        // time to a 0 to 100 bar, for example 15000 ms left gives 15 seconds and 15 * 100 / 30 =
        // 50.
        countDownTimer = new CountDownTimer(TimeUnit.SECONDS.toMillis(timeLimitSeconds), 1000) {
            @Override
            public void onTick(long l) {
                timerText.setText(String.format(Locale.getDefault(), "%d", TimeUnit.MILLISECONDS.toSeconds(l)));
                // The animated setProgress overload needs API 24; older versions set the value
                // directly.
                if (Build.VERSION.SDK_INT >= 24)
                    timeProgress.setProgress((int) TimeUnit.MILLISECONDS.toSeconds(l) * 100 / timeLimitSeconds, true);
                else
                    timeProgress.setProgress((int) TimeUnit.MILLISECONDS.toSeconds(l) * 100 / timeLimitSeconds);

            }

            @Override
            public void onFinish() {
                // A timeout counts as a skip: the index moves on and nextQuestion either draws the
                // next question or finishes at the end of the list.
                timerText.setText("");
                currentIndex++;
                nextQuestion();
            }
        };
        // The spinner stays visible and the options stay disabled until showQuestions or showError
        // runs; a type not handled below starts no request, so the screen stays in this state.
        progressBar.setVisibility(View.VISIBLE);
        setOptionsEnabled(false);
        // Types 8 and 7 call ApiService directly and wrap a fetcher plus this activity in a
        // QuestionsResponseCallback; the other types go through QuestionsFetcher methods with the
        // filters each one needs.
        if (type == 8){
            //QR Code Questions
            QuestionsFetcher fetcher = new QuestionsFetcher();
            ApiClient.getClient().create(ApiService.class).getBookQuestionList("YOUR_API_KEY", subId, page, qrCode)
                    .enqueue(new QuestionsResponseCallback(fetcher, this));
        }else if (type == 6){// MIX QUESTIONS
            new QuestionsFetcher().fetchPqQuestionsByFilter(this,subId,page,userId,preliType,status,subjectType);
        } else if (type == 3) { //Previous Year
            new QuestionsFetcher().fetchPqQuestionsByTopic(this, pqExamId, pqYearId, pqDistId, page, userId);

        } else if (type == 4) { //Repetitive Question
            new QuestionsFetcher().fetchPqQuestionsByCategory(this, pqExamId, pqYearId, pqDistId, subject, page, userId);

        } else if (type == 5) { // level
            new QuestionsFetcher().fetchPqQuestionsByLevel(this, subId, level, page, status);

        } else if (type == 2) { // class
            new QuestionsFetcher().fetchPqQuestionsByPaper(this, subId, classId, page, status);

        }else if (type == 7) { // CHAP TEST
            // examType 1 selects getPreQuestionsByID and any other value selects
            // getLdcQuestionList, both with the same arguments.
            QuestionsFetcher fetcher = new QuestionsFetcher();
            ApiService service = ApiClient.getClient().create(ApiService.class);
            (examType == 1
                    ? service.getPreQuestionsByID("YOUR_API_KEY", subId, page, userId, pscType, status)
                    : service.getLdcQuestionList("YOUR_API_KEY", subId, page, userId, pscType, status))
                    .enqueue(new QuestionsResponseCallback(fetcher, this));

        } else if (type == 28) {//BPQ
            new QuestionsFetcher().fetchPqQuestions(this, subId, userId, page);
        }

    }

    @Override
    public void showQuestions(List<Pq_Questions_Result> questionsResults, Pq_Questions_Response response) {
        progressBar.setVisibility(View.GONE);
        if (questionsResults != null) {
            if (questionsResults.size() > 0) {
                setOptionsEnabled(true);
                questions.addAll(questionsResults);
                showCurrentQuestion();
            }else {
                stopTimer();
                finish();
            }
        }else {
            stopTimer();
            if (questions.size()>0) {
                finish();
            }else {
                finish();

                startActivity(new Intent(this, PageNotFound.class));
            }
        }
    }

    @Override
    public void showError(String errorMessage, boolean isMaintenance) {
        progressBar.setVisibility(View.GONE);
        stopTimer();
        if (questions.size() > 0) {
            if (page > 0)
                page--;

            Toast.makeText(this, "Couldn't load data", Toast.LENGTH_SHORT).show();
        } else {
            finish();
            startActivity(new Intent(this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));

        }
    }

    /**
     * Resets both option sets to a white background and black text, undoing the colours set by the
     * listener and isCorrectOption, then draws the question at the current index and re-enables
     * the options.
     */
    public final void nextQuestion() {
        //reset the options back to initial state
        option1.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option2.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option3.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option4.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        option1.setTextColor(getResources().getColor(R.color.black));
        option2.setTextColor(getResources().getColor(R.color.black));
        option3.setTextColor(getResources().getColor(R.color.black));
        option4.setTextColor(getResources().getColor(R.color.black));

        mathOption1Layout.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        mathOption2Layout.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        mathOption3Layout.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        mathOption4Layout.setBackgroundResource(R.drawable.rounded_corner_white_bg);
        mathOption1.setTextColor(getResources().getColor(R.color.black));
        mathOption2.setTextColor(getResources().getColor(R.color.black));
        mathOption3.setTextColor(getResources().getColor(R.color.black));
        mathOption4.setTextColor(getResources().getColor(R.color.black));

        // If the index is past the end, this finishes the activity; the enable call below then
        // runs on a finishing screen.
        showCurrentQuestion();
        setOptionsEnabled(true);

    }

    /**
     * Closes the screen; the single View parameter fits the layout onClick handler form.
     */
    public void onClickBack(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and the pending advance so neither runs after the activity is
        // destroyed.
        stopTimer();
        super.onDestroy();
    }

    /**
     * Does nothing beyond stopping the timer when no questions are loaded; on the last question
     * the increment makes showCurrentQuestion finish the activity.
     */
    public void onNextClick(View view) {
        stopTimer();
        if (questions.size() > 0) {
            navigated = true;
            currentIndex++;
            nextQuestion();

        }
    }

    /**
     * At index 0 the timer is cancelled but nothing is drawn again, so the countdown stays stopped
     * until another action restarts it.
     */
    public void onPreviousClick(View view) {
        stopTimer();
        if (questions.size() > 0) {
            navigated = true;
            if (currentIndex > 0) {
                currentIndex--;
                nextQuestion();
            }

        }
    }
}
