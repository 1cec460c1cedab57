/*
 * Handles a tap on an exam history row by checking the stored payment status before anything
 * opens. A user whose payment_status preference is 1 gets an ExamSelectionDialog: the online
 * choice starts OldExam and the offline choice starts PhysicalExamInstructions, both with the same
 * exam id, counts, duration and fixed type and level extras. Any other status, including the
 * default 0 when the key is absent, shows a TrialDialog with the institute's contact number.
 */
package app.exam.oldexam;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.exam.list.ExamSelectionDialog;
import ui.payment.TrialDialog;

import com.alsavia.myinstitutor.Home.SideMenu.OldExamPractice.OldExam;
import com.alsavia.myinstitutor.Home.SyneFen.PhysicalExam.PhysicalExamInstructions;
import com.alsavia.myinstitutor.Model.ExamHistoryDetails_Model;
import com.alsavia.myinstitutor.Model.SyneFenList;

public class ExamHistoryClickListener implements View.OnClickListener {

    public final ExamHistoryDetails_Model exam;
    public final ExamHistoryAdapter adapter;

    public ExamHistoryClickListener(ExamHistoryAdapter adapter, ExamHistoryDetails_Model exam) {
        this.adapter = adapter;
        this.exam = exam;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences sp = adapter.context.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int payMentstatus = sp.getInt("payment_status", 0);

        if (payMentstatus == 1) {
            new ExamSelectionDialog(adapter.context, new ExamSelectionDialog.ExamSelectionListener() {
                @Override
                public void onOnlineSelected(SyneFenList newExamData) {

                        Intent intent = new Intent(adapter.context, OldExam.class);
                        intent.putExtra("exam_id", exam.getExamId());
                        // Integer.parseInt throws NumberFormatException if the stored count or
                        // time is not a plain decimal integer, and the activity is then not
                        // started.
                        intent.putExtra("total_ques", Integer.parseInt(exam.getTotalQuest()));
                        intent.putExtra("total_mark", Integer.parseInt(exam.getTotalQuest()));
                        intent.putExtra("duration", Integer.parseInt(exam.getTotalTime()));
                        intent.putExtra("exam_type", 10);
                        intent.putExtra("level", 5);
                        adapter.context.startActivity(intent);

                }

                @Override
                public void onOfflineSelected(SyneFenList newExamData) {

                    Intent intent = new Intent(adapter.context, PhysicalExamInstructions.class);

                    intent.putExtra("exam_id", exam.getExamId());
                    intent.putExtra("total_ques", Integer.parseInt(exam.getTotalQuest()));
                    intent.putExtra("total_mark", Integer.parseInt(exam.getTotalQuest()));
                    intent.putExtra("duration", Integer.parseInt(exam.getTotalTime()));
                    intent.putExtra("exam_type", 10);
                    intent.putExtra("level", 5);
                    // Only the offline path adds isOldExam, set to true.
                    intent.putExtra("isOldExam", true);
                    adapter.context.startActivity(intent);

                }
            }, null).show();
        }else {
            // This is null when the number was never saved, and that null is passed straight to
            // the TrialDialog.
            String numberOfContact = sp.getString("insti_number", null);

            new TrialDialog(adapter.context,numberOfContact).show();
        }

    }
}
