/*
 * Handles a tap on one exam row. It reads the stored payment status, and for a paid user opens a
 * dialog whose online and offline choices each start an exam activity with the same extras built
 * from the tapped exam. Any other user gets a trial dialog instead.
 */
package app.institute.exams;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.exam.list.ExamSelectionDialog;
import ui.payment.TrialDialog;

import com.alsavia.myinstitutor.Home.SideMenu.OldExamPractice.OldExam;
import com.alsavia.myinstitutor.Home.SyneFen.PhysicalExam.PhysicalExamInstructions;
import com.alsavia.myinstitutor.Model.InstituteExam;
import com.alsavia.myinstitutor.Model.SyneFenList;

public class ExamClickListener implements View.OnClickListener {
    /**
     * Source of the Context used for the preferences, the dialogs and the activity launches.
     */
    public final ExamsAdapter adapter;
    public final InstituteExam exam;

    public ExamClickListener(ExamsAdapter adapter, InstituteExam exam) {
        this.adapter = adapter;
        this.exam = exam;
    }

    @Override
    public void onClick(View view) {

        SharedPreferences prefs = adapter.context.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // A missing key reads as 0, so a user with no saved status takes the trial branch.
        int payment_status = prefs.getInt("payment_status", 0);

        // Only the exact value 1 counts as paid; any other number shows the trial dialog.
        if (payment_status == 1) {

                new ExamSelectionDialog(adapter.context, new ExamSelectionDialog.ExamSelectionListener() {

                    @Override
                    public void onOnlineSelected(SyneFenList test) {

                        Intent intent = new Intent(adapter.context, OldExam.class);
                        intent.putExtra("exam_id", String.valueOf(exam.getId()));
                        // The count and total time strings are parsed only when a choice is made,
                        // so a non-numeric value throws NumberFormatException at that point rather
                        // than when the row is bound. total_mark also takes the question count.
                        intent.putExtra("total_ques", Integer.parseInt(exam.getCount()));
                        intent.putExtra("total_mark", Integer.parseInt(exam.getCount()));
                        intent.putExtra("duration", Integer.parseInt(exam.getTotalTime()));
                        intent.putExtra("exam_type", 10);
                        intent.putExtra("level", 5);
                        adapter.context.startActivity(intent);
                    }

                    @Override
                    public void onOfflineSelected(SyneFenList test) {

                        Intent intent = new Intent(adapter.context, PhysicalExamInstructions.class);
                        intent.putExtra("exam_id", String.valueOf(exam.getId()));
                        intent.putExtra("total_ques", Integer.parseInt(exam.getCount()));
                        intent.putExtra("total_mark", Integer.parseInt(exam.getCount()));
                        intent.putExtra("duration", Integer.parseInt(exam.getTotalTime()));
                        intent.putExtra("exam_type", 10);
                        intent.putExtra("level", 5);
                        // Only the offline path adds this flag; apart from it, both intents carry
                        // identical extras.
                        intent.putExtra("isOldExam", true);
                        adapter.context.startActivity(intent);
                    }
                }, null).show();

        } else {

                // This is null when the key was never saved, and it is passed to the dialog as is.
                String insti_number = prefs.getString("insti_number", null);
                new TrialDialog(adapter.context, insti_number).show();
        }
    }
}
