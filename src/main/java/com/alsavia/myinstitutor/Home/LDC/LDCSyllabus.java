/*
 * Shows the syllabus for an "ldc" or "lgs" exam type passed in the intent and offers two modes.
 * Learning mode always opens the question-answer screen. The screen test first requires payment
 * status 1, then a zero practice-exam status for the chosen type in Home before opening the
 * practice screen. Paid users who fail the status check get a limit dialog, and unpaid users get a
 * trial dialog with the stored institute number.
 */
package com.alsavia.myinstitutor.Home.LDC;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alsavia.myinstitutor.Home.Home;
import com.alsavia.myinstitutor.Home.Practice.Practice_2;
import com.alsavia.myinstitutor.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.myinstitutor.R;

import app.dialog2.DismissClickListener;
import ui.payment.TrialDialog;

public class LDCSyllabus extends AppCompatActivity {

    /**
     * From the "pscType" extra; any value other than "ldc" gets the LGS layout, and a missing
     * extra leaves null, so equals throws in onCreate.
     */
    public String pscType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pscType = getIntent().getStringExtra("pscType");
        if(pscType.equals("ldc"))
            setContentView(R.layout.activity_ldc_syllabus);
        else
            setContentView(R.layout.activity_lgs_syllabus);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    public void onClickBack(View view){
        finish();
    }

    public void onClickLearningMode(View view){
        Intent intent = new Intent(this, QuestionAnswer_2.class);
        // The target screen is told type 0, that this is the LDC flow, and which exam type to use.
        intent.putExtra("type", 0);
        intent.putExtra("isLDC", true);
        intent.putExtra("pscType", pscType);
        startActivity(intent);
    }

    public void onClickScreenTest(View view){
        SharedPreferences settings = getSharedPreferences("user_and_institute_id", 0);
        int paymentStatus = settings.getInt("payment_status", 0);
        if(paymentStatus==1){
            // For example, "ldc" with getLdc() 0 opens the practice screen and getLdc() 1 shows
            // the dialog; a type that is neither "ldc" nor "lgs" always reaches the dialog.
            if((pscType.equals("ldc")&&Home.practiceExamStatus.getLdc()==0)||(pscType.equals("lgs")&&Home.practiceExamStatus.getLgs()==0)) {
                Intent intent = new Intent(this, Practice_2.class);
                intent.putExtra("type", 0);
                intent.putExtra("isLDC", true);
                intent.putExtra("pscType", pscType);
                startActivity(intent);
            }
            else{
                View dialogPreliExamLimitLayout = LayoutInflater.from(LDCSyllabus.this)
                        .inflate(R.layout.preli_exam_limit_exceeded, null);

                AlertDialog notificationDialog = new AlertDialog.Builder(this).create();
                notificationDialog.setView(dialogPreliExamLimitLayout);

                // The OK button dismisses the dialog through a listener given this activity and
                // the dialog.
                dialogPreliExamLimitLayout.findViewById(R.id.preliLimitOkBtn).setOnClickListener(
                        new DismissClickListener(LDCSyllabus.this, notificationDialog));

                TextView alertTV = dialogPreliExamLimitLayout.findViewById(R.id.preliLimitExceeded);
                // Any type other than "ldc" gets the LGS limit text.
                alertTV.setText(getResources().getText(pscType.equals("ldc") ?
                        R.string.ldcExamLimitExceededText : R.string.lgsExamLimitExceededText));

                notificationDialog.show();
            }
        }
        else{
            // Defaults to null when no institute number was stored, and that null is passed
            // straight to the trial dialog.
            String instituteNumber = settings.getString("insti_number", null);
            new TrialDialog(this, instituteNumber).show();
        }

    }
}
