/*
 * Passes the exam details for a physical OMR test through a screen of instructions. onCreate
 * copies every extra the launching screen supplied into fields, and onClickSubmit forwards all of
 * them to the answer-sheet screen. The isPractice flag decides which of two screens is opened.
 * Back only closes the screen. Submit opens the next screen and then closes this one, so returning
 * from the test skips these instructions.
 */
package com.alsavia.myinstitutor.Home.SyneFen.PhysicalExam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.Home.Practice.PhysicalPractice.PhysicalOMRPractice;
import com.alsavia.myinstitutor.R;

public class PhysicalExamInstructions extends BaseActivity {
    public int totalQuestions, totalMarks, duration, examType, level, districtId, examId, subjectId, examTypeCode, pscExamId;
    public String endTime, examName, exam, year, district, pscType, oldExamId;
    public boolean isPsc, isLdc, isPq, isBook, isSeason, isPractice, isOldExam;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_omr_instructions);
        // FLAG_SECURE keeps the instructions out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        examId = getIntent().getIntExtra("exam_id", 0);
        totalQuestions = getIntent().getIntExtra("total_ques", 0);
        totalMarks = getIntent().getIntExtra("total_mark", 0);
        isPsc = getIntent().getBooleanExtra("isPsc", false);
        isLdc = getIntent().getBooleanExtra("isLDC", false);
        isPq = getIntent().getBooleanExtra("is_pq", false);
        isBook = getIntent().getBooleanExtra("isBook", false);
        isSeason = getIntent().getBooleanExtra("isSeason", false);
        pscType = getIntent().getStringExtra("pscType");
        // These three default to 10 instead of 0, so a caller that omits "type" still forwards
        // "type" = 10.
        examTypeCode = getIntent().getIntExtra("type",10);
        subjectId = getIntent().getIntExtra("subId", 10);
        pscExamId = getIntent().getIntExtra("psc_exam_id", 10);
        isPractice = getIntent().getBooleanExtra("isPractice", false);
        isOldExam = getIntent().getBooleanExtra("isOldExam", false);
        exam = getIntent().getStringExtra("exam");
        year = getIntent().getStringExtra("year");
        district = getIntent().getStringExtra("district");
        // Reads the same "exam_id" key as the int read above, but as a String. Bundle lookups
        // return the default when the stored type differs, so an int extra gives examId its value
        // and leaves oldExamId null. A String extra gives examId 0 and oldExamId the string.
        oldExamId = getIntent().getStringExtra("exam_id");

        examType = getIntent().getIntExtra("exam_type", 0);
        duration = getIntent().getIntExtra("duration", 0);
        endTime = getIntent().getStringExtra("end_time");
        level = getIntent().getIntExtra("level", 0);
        examName = getIntent().getStringExtra("exam_name");
        districtId = getIntent().getIntExtra("district_id", 0);
    }

    public void onClickBack(View view) {
        finish();
    }

    public void onClickSubmit(View view) {
        // Defaults to the graded PhysicalOMRPage and switches to PhysicalOMRPractice only when
        // isPractice is true. Both screens get the same set of extras.
        Intent intent = new Intent(PhysicalExamInstructions.this, PhysicalOMRPage.class);
        if (isPractice) {
            intent = new Intent(PhysicalExamInstructions.this, PhysicalOMRPractice.class);
        }
        intent.putExtra("total_ques", totalQuestions);
        intent.putExtra("total_mark", totalMarks);
        intent.putExtra("duration", duration);
        intent.putExtra("end_time", endTime);
        intent.putExtra("exam_id", examId);

        intent.putExtra("exam_type", examType);
        intent.putExtra("level", level);
        intent.putExtra("isPsc", isPsc);
        intent.putExtra("exam_name", examName);
        intent.putExtra("district_id", districtId);
        intent.putExtra("isSeason", isSeason);
        intent.putExtra("isBook", isBook);
        intent.putExtra("is_pq", isPq);
        intent.putExtra("isLDC",isLdc);

        intent.putExtra("exam", exam);
        intent.putExtra("year", year);

        intent.putExtra("district", district);
        intent.putExtra("subId", subjectId);
        intent.putExtra("type",examTypeCode);
        intent.putExtra("pscType", pscType);

        intent.putExtra("isOldExam",isOldExam);
        intent.putExtra("oldExamId",oldExamId);

        intent.putExtra("psc_exam_id",pscExamId);

        // Finishing after the start keeps the instructions screen out of the back stack once the
        // test begins.
        startActivity(intent);
        finish();
    }
}
