/*
 * Runs a timed quiz over four fixed questions shown in a pager. A 15-second CountDownTimer ticking
 * once a second updates the countdown text and progress bar. Its onFinish moves to the next page
 * and restarts the same timer; after the last page it opens ChallengeResult and finishes. The
 * activity changes pages only in onFinish, so the question index advances only when a round's time
 * runs out. Back asks before quitting, and onDestroy cancels the timer.
 */
package com.alsavia.myinstitutor.Challenge;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObservable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.adapter.ChallengeQuestion;
import app.adapter.ChallengeQuestionPagerAdapter;
import com.alsavia.myinstitutor.Home.SideMenu.ExamHistory.NonSwipeableViewPager;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

public class ChallengeQuestions extends AppCompatActivity {
    public TextView countdownView;
    public ProgressBar progressBar;
    public CountDownTimer countDownTimer;
    /**
     * Shared by onTick and onFinish: onTick decrements it for the bar, and onFinish resets it to
     * 15 for each new question.
     */
    public int secondsLeft = 15;

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.applogo_36)
                .setTitle("Quit Game")
                .setMessage("Do you want to Quit game ?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stops the timer first so a pending onFinish cannot open the result
                        // screen after the user has chosen to quit.
                        countDownTimer.cancel();
                        progressBar.invalidate();
                        finish();
                        // Starts a new Challenge_1 instance rather than returning to an existing
                        // one.
                        startActivity(new Intent(ChallengeQuestions.this, Challenge_1.class));
                    }
                })
                .setNegativeButton("No", null);
        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_questions);
        countdownView = (TextView) findViewById(R.id.countdown);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        ArrayList<ChallengeQuestion> questionsList = new ArrayList<>();
        DataSetObservable dataSetObservable;
        dataSetObservable = new DataSetObservable();

        LayoutInflater inflater;
        inflater = (LayoutInflater) getSystemService(this.LAYOUT_INFLATER_SERVICE);

        NonSwipeableViewPager vpQuestions = (NonSwipeableViewPager) findViewById(R.id.questionsPager);

//        dummy list
        ArrayList<ChallengeQuestion> challengeQuestionArrayList = new ArrayList<>();
        // Each entry is built from five strings. The size of this list decides how many timed
        // rounds run before the result screen.
        challengeQuestionArrayList.add(new ChallengeQuestion(
                "\u0d39\u0d3f\u0d2e\u0d3e\u0d32\u0d2f\u0d24\u0d4d\u0d24\u0d3f\u0d7b\u0d4d\u0d31\u0d46 \u0d28\u0d1f\u0d4d\u0d1f\u0d46\u0d32\u0d4d\u0d32\u0d4d  \u0d0e\u0d28\u0d4d\u0d28\u0d41 \u0d35\u0d3f\u0d36\u0d47\u0d37\u0d3f\u0d2a\u0d4d\u0d2a\u0d3f\u0d15\u0d4d\u0d15\u0d3e\u0d35\u0d41\u0d28\u0d4d\u0d28 \u0d0f\u0d31\u0d4d\u0d31\u0d35\u0d41\u0d02 \u0d09\u0d2f\u0d30\u0d2e\u0d47 \u0d31\u0d3f\u0d2f \u0d2a\u0d30\u0d4d\u0d35\u0d24 \u0d28\u0d3f\u0d30",
                "\u0d39\u0d3f\u0d2e\u0d3e(\u0d26\u0d3f", "\u0d38\u0d3f\u0d35\u0d3e\u0d32\u0d3f\u0d15\u0d4d", "(\u0d1f\u0d3e\u0d28\u0d4d\u200d\u0d38\u0d4d \u0d39\u0d3f\u0d2e\u0d3e\u0d32\u0d2f\u0d28\u0d4d\u200d", "\u0d39\u0d3f\u0d2e\u0d3e\u0d1a\u0d32\u0d4d\u200d"));
        challengeQuestionArrayList.add(new ChallengeQuestion(
                "\u0d38\u0d3e(\u0d2e\u0d3e\u0d1c\u0d4d\u0d2f\u0d24\u0d4d\u0d35 \u0d24\u0d4d\u0d24\u0d3f\u0d28\u0d4d\u200d  \u0d0f\u0d31\u0d4d\u0d31\u0d35\u0d41\u0d02 (\u0d2a\u0d15\u0d1f\u0d2e\u0d3e\u0d2f \u0d2a\u0d4d\u0d30\u0d24\u0d4d\u0d2f\u0d47\u0d15\u0d24",
                "\u0d35\u0d30\u0d4d\u200d\u0d23\u0d4d\u0d23\u0d35\u0d3f\u0d35\u0d47\u0d1a\u0d28\u0d02", "\u0d1a\u0d42\u0d37\u0d23\u0d02", "\u0d26\u0d47\u0d36\u0d40\u0d2f\u0d24", "\u0d35\u0d3f\u0d15\u0d38\u0d28\u0d02"));
        challengeQuestionArrayList.add(new ChallengeQuestion("\u0d2e\u0d28\u0d41\u0d37\u0d43\u0d28\u0d4d\u200d \u0d38\u0d38\u0d4d\u0d28\u0d28\u0d3f\u0d15\u0d33\u0d3f\u0d32\u0d46 \u0d09\u0d2f\u0d30\u0d4d\u200d\u0d28\u0d4d\u0d28 \u0d35\u0d30\u0d4d\u200d\u0d17\u0d2e\u0d3e\u0d2f ...........\u0d0e\u0d28\u0d4d\u0d28 \u0d17\u0d23\u0d24\u0d4d\u0d24\u0d3f\u0d32\u0d4d\u200d \u0d2a\u0d46\u0d1f\u0d4d\u0d1f\u0d35\u0d2f\u0d3e\u0d23\u0d4d",
                "\u0d06\u0d33\u0d4d\u200d\u0d15\u0d41\u0d30", "\u0d2e\u0d38\u0d40\u0d28\u0d3f", "\u0d1a\u0d3f\u0d2c\u0d3e\u0d28\u0d4d\u200d\u0d38\u0d3f", "\u0d46\u0d46(\u0d2a\u0d2e\u0d47\u0d31\u0d4d\u0d31\u0d41\u0d15\u0d33\u0d4d\u200d"));
        challengeQuestionArrayList.add(new ChallengeQuestion("\u0d15\u0d47\u0d30\u0d33\u0d24\u0d4d\u0d24\u0d3f \u0d28\u0d4d\u200d\u0d31 \u0d0f\u0d31\u0d4d\u0d31\u0d35\u0d41\u0d02 \u0d24\u0d46\u0d15\u0d4d\u0d15\u0d47\u0d2f\u0d31\u0d4d\u0d31\u0d24\u0d4d\u0d24\u0d41\u0d33\u0d4d\u0d33 \u0d28\u0d26\u0d3f",
                "\u0d28\u0d46\u0d2f\u0d4d\u0d2f\u0d3e\u0d30\u0d4d\u200d", "\u0d15\u0d30\u0d2e\u0d28\u0d2f\u0d3e\u0d30\u0d4d\u200d", "\u0d2a\u0d46\u0d30\u0d3f\u0d2f\u0d3e\u0d30\u0d4d\u200d", "\u0d1a\u0d3e\u0d32\u0d3f\u0d2f\u0d3e\u0d30\u0d4d\u200d"));

        // The adapter and onFinish share this same list, so the page count and the last-page check
        // stay in step.
        ChallengeQuestionPagerAdapter questionPagerAdapter = new ChallengeQuestionPagerAdapter(challengeQuestionArrayList,this);
        vpQuestions.setAdapter(questionPagerAdapter);

//        count down timer setup for 15 seconds

        progressBar.setProgress(secondsLeft);

        // 15000 ms in total with a tick every 1000 ms; the same instance is restarted for every
        // question.
        countDownTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long miliUnitl) {
                // Integer division truncates, so a tick arriving at 14999 ms shows 14.
                countdownView.setText("" + miliUnitl / 1000);
                secondsLeft--;
                // Scales the remaining seconds to a share of 15: after the first tick secondsLeft
                // is 14, and 14*100/15 = 93 with integer division.
                progressBar.setProgress(secondsLeft * 100 / (15));
                Log.e("TAG", "onTick: ticking: " + (miliUnitl / 1000));
            }

            public void onFinish() {
                // The question is the last one when index + 1 equals the list size. With four
                // questions, index 2 gives 3 and moves on, while index 3 gives 4 and ends the
                // game.
                if ((vpQuestions.getCurrentItem() + 1) != challengeQuestionArrayList.size()) {
                    vpQuestions.setCurrentItem(vpQuestions.getCurrentItem() + 1);
                    secondsLeft = 15;
                    // start() on the same timer begins again from the full 15000 ms.
                    countDownTimer.start();
                } else {
//                    reached when the time for the last question runs out
                    countDownTimer.cancel();
                    progressBar.invalidate();
                    secondsLeft = 15;
                    Log.e("TAG", "onFinish: last ok: ");
                    Intent intent = new Intent(ChallengeQuestions.this, ChallengeResult.class);
                    // Finishing first keeps this screen off the back stack, so back from the
                    // result cannot resume a finished quiz.
                    finish();
                    startActivity(intent);
                }
            }
        };

//        starting timer:
        countDownTimer.start();

//        secure window and status_bar color settings:
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.pragathi_blue));
        View decorView = getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();
    }

    @Override
    protected void onDestroy() {
        // Without this cancel, the timer could still tick and call onFinish after the activity is
        // gone.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
