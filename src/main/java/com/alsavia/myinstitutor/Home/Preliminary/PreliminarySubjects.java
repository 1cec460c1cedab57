/*
 * Shows a subject-selection screen for one exam type, taken from the "type" intent extra, and
 * sends taps to a learning screen or a timed test screen. onCreate reads the type and picks one of
 * three layouts. The click handlers are wired from those layouts and pass the same type, plus an
 * isPreliminary flag, to the next activity. The screen-test path checks two things in order: first
 * the stored payment status, then a per-type status from Home.practiceExamStatus. Unpaid users get
 * a trial dialog, and paid users whose status is not 0 get a limit dialog.
 */
package com.alsavia.myinstitutor.Home.Preliminary;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alsavia.myinstitutor.Home.Home;
import com.alsavia.myinstitutor.Home.Practice.Practice_2;
import com.alsavia.myinstitutor.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.myinstitutor.R;

import ui.payment.TrialDialog;
import app.preliminary.PreliminarySubjectsDismissListener;

public class PreliminarySubjects extends AppCompatActivity {

    /**
     * Set once in onCreate and read by both card handlers, so it already holds the chosen type
     * when any click arrives.
     */
    public int examType;


    public void onClickBack(View view) {
        finish ();
    }


    //    function for clicking on Learning mode card
    public void onClickLearningMode(View view) {
        Intent intent = new Intent ( this, QuestionAnswer_2.class );
        intent.putExtra ( "type", examType );
        intent.putExtra ( "isPreliminary", true );
        startActivity ( intent );
    }

    //    function for clicking on Screen Test card
    public void onClickScreenTest(View view) {
        SharedPreferences preferences = getSharedPreferences ( "user_and_institute_id", Context.MODE_PRIVATE );
        // A stored value of 1 counts as paid. A missing key reads as 0, so it falls to the trial
        // dialog.
        if (preferences.getInt ( "payment_status", 0 ) == 1){
            // The test opens only when the status for the current type is 0. For example, examType
            // 12 with getPlusTwo() returning 1 shows the limit dialog. A type other than 10, 12 or
            // 13 matches no clause, so it also shows the dialog.
            if((examType == 10 && Home.practiceExamStatus.getSslc () == 0) || (examType == 12 && Home.practiceExamStatus.getPlusTwo () == 0) ||
                    (examType == 13 && Home.practiceExamStatus.getDegree () == 0)) {
                Intent intent = new Intent ( this, Practice_2.class );
                intent.putExtra ( "type", examType );
                intent.putExtra ( "isPreliminary", true );
                startActivity ( intent );
            }
            else {
                View view1 = LayoutInflater.from(this).inflate(R.layout.preli_exam_limit_exceeded, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                final AlertDialog alertDialog = builder.create();
                alertDialog.setView(view1);

                // The listener gets the dialog itself so that the OK button can close it.
                view1.findViewById(R.id.preliLimitOkBtn).setOnClickListener(new PreliminarySubjectsDismissListener(this, alertDialog));

                alertDialog.show();
            }
        } else {
            // This is null when the key was never stored, and it goes to TrialDialog unchanged.
            String pNo = preferences.getString ( "insti_number",null );
            TrialDialog  trialDialog = new TrialDialog ( this,pNo );
            trialDialog.show ();
        }}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        // check type
        examType = getIntent ().getIntExtra ( "type", 10 );
        switch (examType) {
            case 10: // SSLC
            default:
                setContentView ( R.layout.activity_preliminary_subjects );
                break;
            case 12: // Plus Two
                setContentView ( R.layout.activity_plustwo_preliminary_subjects );
                break;
            case 13: // Degree
                setContentView ( R.layout.activity_degree_preliminary_subjects );
                break;
        }

        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow ().setFlags ( WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE );

    }
}
