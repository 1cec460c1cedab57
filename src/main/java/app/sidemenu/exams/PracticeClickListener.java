/*
 * Handles the practice tap on an exam row, gated on a payment flag stored in shared preferences. A
 * payment_status of 1 opens ExamSelectionDialog: the online choice starts OldExam, and the offline
 * choice starts PhysicalExamInstructions with the same exam extras plus isOldExam. Any other
 * value, including a missing key that reads as 0, shows TrialDialog with the stored institute
 * number instead.
 */
package app.sidemenu.exams;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.alsavia.myinstitutor.Home.SideMenu.OldExamPractice.OldExam;
import com.alsavia.myinstitutor.Home.SyneFen.PhysicalExam.PhysicalExamInstructions;
import com.alsavia.myinstitutor.Model.AllKeralaExamResult;
import com.alsavia.myinstitutor.Model.SyneFenList;

import app.exam.list.ExamSelectionDialog;
import ui.payment.TrialDialog;

public class PracticeClickListener implements View.OnClickListener {
    public final AllKeralaExamAdapter adapter;
    public final AllKeralaExamResult result;

    public PracticeClickListener(AllKeralaExamAdapter adapter, AllKeralaExamResult result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        // Preferences are read on every tap, so a change to payment_status takes effect on the
        // next click without rebinding the row.
        SharedPreferences preferences = adapter.context.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int paymentStatus = preferences.getInt("payment_status", 0);
        if (paymentStatus == 1) {
            new ExamSelectionDialog(adapter.context, new ExamSelectionDialog.ExamSelectionListener() {
                @Override
                public void onOnlineSelected(SyneFenList exam) {
                    Intent intent = new Intent(adapter.context, OldExam.class);

                    intent.putExtra("psc_exam_id",result.getId());
                    // The question count and time arrive as strings and are parsed only when a
                    // choice is made; a non-numeric value throws NumberFormatException at that
                    // point.
                    intent.putExtra("total_ques", Integer.parseInt(result.getTotalQuest()));
                    intent.putExtra("total_mark", Integer.parseInt(result.getTotalQuest()));
                    intent.putExtra("duration", Integer.parseInt(result.getTotalTime()));
                    intent.putExtra("exam_type", 10);
                    intent.putExtra("level", 5);
                    intent.putExtra("isPsc",true);
                    adapter.context.startActivity(intent);
                }

                @Override
                public void onOfflineSelected(SyneFenList exam) {
                    Intent intent = new Intent(adapter.context, PhysicalExamInstructions.class);

                    intent.putExtra("psc_exam_id",result.getId());
                    intent.putExtra("total_ques", Integer.parseInt(result.getTotalQuest()));
                    intent.putExtra("total_mark", Integer.parseInt(result.getTotalQuest()));
                    intent.putExtra("duration", Integer.parseInt(result.getTotalTime()));
                    intent.putExtra("exam_type", 10);
                    intent.putExtra("level", 5);
                    intent.putExtra("isPsc",true);
                    intent.putExtra("isOldExam", true);
                    adapter.context.startActivity(intent);
                }
            }, null).show();
        } else {
            // insti_number reads as null when absent, and that null is passed straight to
            // TrialDialog.
            String instituteNumber = preferences.getString("insti_number", null);
            new TrialDialog(adapter.context, instituteNumber).show();
        }
    }
}
