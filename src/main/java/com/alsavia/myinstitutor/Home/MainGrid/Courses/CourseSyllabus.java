/*
 * Shows one course's name and HTML syllabus and sends the user on to learning mode or to a test.
 * The course arrives as a serialized extra and is kept in the course field, which every later
 * handler reads to fill the extras it passes on. The test button checks the stored payment status
 * first. Paid users pick online or offline through a dialog whose callbacks land back in this
 * class; others see a trial dialog built with the stored institute number.
 */
package com.alsavia.myinstitutor.Home.MainGrid.Courses;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alsavia.myinstitutor.Home.Practice.Practice_2;
import com.alsavia.myinstitutor.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.myinstitutor.Home.SyneFen.PhysicalExam.PhysicalExamInstructions;
import com.alsavia.myinstitutor.Model.MainCourseModel;
import com.alsavia.myinstitutor.Model.SyneFenList;
import com.alsavia.myinstitutor.R;

import app.exam.list.ExamSelectionDialog;
import ui.payment.TrialDialog;

public class CourseSyllabus extends AppCompatActivity  implements ExamSelectionDialog.ExamSelectionListener{

    public MainCourseModel course;

    public void onClickBack(View view) {
        finish();
    }

    public void onClickScreenTest(View view) {
        SharedPreferences preferences = getSharedPreferences(
                "user_and_institute_id", Context.MODE_PRIVATE);
        // A missing key reads as 0, so a user with no stored status is treated as unpaid and gets
        // the trial dialog; only the exact value 1 opens exam selection.
        int payment = preferences.getInt("payment_status", 0);
        if (payment == 1){
            new ExamSelectionDialog(this, this, null).show();
        }else {
            String instNumber = preferences.getString("insti_number", null );
            TrialDialog dialog = new TrialDialog(this, instNumber );
            dialog.show();
        }
    }

    public void onClickLearningMode(View view) {
        Intent i = new Intent(CourseSyllabus.this, QuestionAnswer_2.class);
        i.putExtra("type", course.getSummaryType());
        i.putExtra("isLDC", true);
        i.putExtra("pscType", course.getPscType());
        i.putExtra("examType", course.getExamType());
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching screen must supply this extra, because the title, the syllabus and every
        // handler below dereference course.
        course = (MainCourseModel) getIntent().getSerializableExtra("course");
        setContentView(R.layout.activity_course_syllabus);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        TextView title = (TextView)findViewById(R.id.titleTV);
        title.setText(course.getName());

        WebView content = (WebView)findViewById(R.id.contentTV);
        // With a null base URL and an explicit UTF-8 MIME type, the WebView renders the syllabus
        // string itself as inline HTML.
        content.loadDataWithBaseURL(null, course.getSyllabus(), "text/html; charset=utf-8", "utf8", null);
    }

    @Override
    public void onOfflineSelected(SyneFenList selectedExam) {
        Intent intent = new Intent(CourseSyllabus.this, PhysicalExamInstructions.class);
        intent.putExtra("isPractice",true);
        intent.putExtra("type", course.getSummaryType());
        intent.putExtra("isLDC", true);
        intent.putExtra("pscType", course.getPscType());
        startActivity(intent);
    }

    @Override
    public void onOnlineSelected(SyneFenList selectedExam) {
        Intent intent = new Intent(CourseSyllabus.this, Practice_2.class);
        intent.putExtra("type", course.getSummaryType());
        intent.putExtra("isLDC", true);
        intent.putExtra("pscType", course.getPscType());
        startActivity(intent);
    }
}
