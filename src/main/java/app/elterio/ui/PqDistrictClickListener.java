/*
 * Handles a tap on a past-question district by recording its id on the adapter. It then sends the
 * user on according to the stored payment status and the adapter's mode. Only a payment_status of
 * exactly 1 opens content. In that case practice mode asks, through ExamSelectionDialog, whether
 * to take the paper online (Practice_2) or offline (PhysicalExamInstructions), and any other mode
 * opens PreviousQuestionsYearWise. Any other status shows TrialDialog instead.
 */
package app.elterio.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.exam.list.ExamSelectionDialog;
import ui.payment.TrialDialog;

import com.alsavia.myinstitutor.Home.Practice.Practice_2;
import com.alsavia.myinstitutor.Home.PreviousQuestions.PreviousQuestionsYearWise;
import com.alsavia.myinstitutor.Home.SyneFen.PhysicalExam.PhysicalExamInstructions;
import com.alsavia.myinstitutor.Model.Pq_Districts_Result;
import com.alsavia.myinstitutor.Model.SyneFenList;

public class PqDistrictClickListener implements View.OnClickListener {
    public final Pq_Districts_Result district;
    public final PqDistrictsAdapter adapter;

    public PqDistrictClickListener(PqDistrictsAdapter adapter, Pq_Districts_Result district) {
        this.adapter = adapter;
        this.district = district;
    }

    @Override
    public void onClick(View view) {
        // The id is stored as a String on the adapter because every later branch reads
        // adapter.selectedDistrict rather than the district object.
        adapter.selectedDistrict = String.valueOf(district.getPqdist_id());
        SharedPreferences sharedPreferences = adapter.context.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // A missing key reads as 0, so a user with no stored status is treated as unpaid and gets
        // the trial dialog.
        int payment_status = sharedPreferences.getInt("payment_status", 0);
        if (payment_status == 1) {
            if (adapter.isPracticeMode) {
                // The callbacks read the adapter's fields when a choice is made, not when the
                // dialog opens. A tap on another district before choosing therefore changes the
                // district that is sent.
                new ExamSelectionDialog(adapter.context, new ExamSelectionDialog.ExamSelectionListener() {
                    @Override
                    public void onOnlineSelected(SyneFenList list) {
                        // The SyneFenList argument is not used here, and both branches set is_pq
                        // to true.
                        adapter.context.startActivity(new Intent(adapter.context, Practice_2.class)
                                .putExtra("is_pq", true)
                                .putExtra("year", adapter.selectedYear)
                                .putExtra("exam", adapter.selectedExam)
                                .putExtra("district", adapter.selectedDistrict));
                    }

                    @Override
                    public void onOfflineSelected(SyneFenList list) {
                        Intent intent = new Intent(adapter.context, PhysicalExamInstructions.class);
                        // The offline path sends the same year, exam and district as the online
                        // one, plus isPractice set to true.
                        intent.putExtra("isPractice", true)
                                .putExtra("is_pq", true)
                                .putExtra("year", adapter.selectedYear)
                                .putExtra("exam", adapter.selectedExam)
                                .putExtra("district", adapter.selectedDistrict);
                        adapter.context.startActivity(intent);
                    }
                }, null).show();
            } else {
                Intent intent = new Intent(adapter.context, PreviousQuestionsYearWise.class);
                intent.putExtra("mode", 0);
                intent.putExtra("pqdist_id", adapter.selectedDistrict);
                intent.putExtra("pqyear_id", adapter.selectedYear);
                intent.putExtra("pqexam_id", adapter.selectedExam);
                intent.putExtra("mode", 1);
                adapter.context.startActivity(intent);
            }
        } else {
            // insti_number is null when the preference was never saved, and it is passed on to
            // TrialDialog as is.
            String insti_number = sharedPreferences.getString("insti_number", null);
            new TrialDialog(adapter.context, insti_number).show();
        }
    }
}
