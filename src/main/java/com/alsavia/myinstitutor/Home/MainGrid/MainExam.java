/*
 * Hub for practice exams, with buttons that open performance, history, previous questions and an
 * online/offline exam selection dialog. Choosing offline goes straight to the physical-exam
 * instructions. Choosing online only reveals an in-page popup, whose start view then hides it and
 * opens the online practice screen. Back first closes that popup when it is visible and leaves the
 * screen only otherwise.
 */
package com.alsavia.myinstitutor.Home.MainGrid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alsavia.myinstitutor.Home.Practice.Practice_2;
import com.alsavia.myinstitutor.Home.PreviousQuestions.PQLevels;
import com.alsavia.myinstitutor.Home.SideMenu.ExamHistory.ExamHistory;
import com.alsavia.myinstitutor.Home.SideMenu.Performance.PerformanceFirst;
import com.alsavia.myinstitutor.Home.SyneFen.PhysicalExam.PhysicalExamInstructions;
import com.alsavia.myinstitutor.Model.SyneFenList;
import com.alsavia.myinstitutor.R;

import app.exam.list.ExamSelectionDialog;

public class MainExam extends AppCompatActivity implements ExamSelectionDialog.ExamSelectionListener {

    public LinearLayout startPopup;
    /**
     * Shared by onCreate, the online callback, the start click and back handling, which all read
     * or change its visibility.
     */
    public LinearLayout examPopup=null;

    public void openPerformance(View v) {
        startActivityForResult(new Intent(this, PerformanceFirst.class), 443);
    }

    public void openHistory(View v) {
        startActivityForResult(new Intent(this, ExamHistory.class).putExtra("type", "practice"), 443);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_exam);

        startPopup = (LinearLayout)findViewById(R.id.popup_start);
        examPopup = (LinearLayout)findViewById(R.id.layoutPopUpExam);

        startPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is hidden before leaving, so it is already closed when the user
                // returns to this screen.
                examPopup.setVisibility(View.GONE);
                Intent i = new Intent(MainExam.this, Practice_2.class);
                startActivity(i);
            }
        });
    }

    public void onClickPq(View view) {
        Intent i = new Intent(MainExam.this, PQLevels.class);
        i.putExtra("type", 6);
        i.putExtra("isPractice", true);
        startActivity(i);
    }

    public void onClickOmr(View view) {
        new ExamSelectionDialog(this, this, null).show();
    }

    public void onClickHome(View view) {
        finish();
    }



    @Override
    public void onOfflineSelected(SyneFenList selectedExam) {
        Intent intent = new Intent(MainExam.this, PhysicalExamInstructions.class);
        intent.putExtra("level", 5);
        intent.putExtra("isPractice", true);
        startActivity(intent);
    }

    @Override
    public void onOnlineSelected(SyneFenList selectedExam) {
        examPopup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (examPopup.getVisibility() == View.VISIBLE){
            examPopup.setVisibility(View.GONE);
        }else{
            // Delegating to the dispatcher runs the normal back behaviour, which finishes the
            // activity unless another callback is registered.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
