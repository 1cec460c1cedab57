/*
 * Opens a study material file when the user has paid, and otherwise shows the trial dialog.
 */
package app.home.studymaterial;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.alsavia.myinstitutor.Home.Subjects.Subjects_4;

import ui.payment.TrialDialog;

public class StudyMaterialClickListener implements View.OnClickListener {
    public final StudyMaterialAdapter adapter;
    public final int position;

    public StudyMaterialClickListener(StudyMaterialAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // payment_status defaults to 0 when absent, so only a stored 1 opens the file. Any other
        // value, including a missing key, shows TrialDialog with insti_number, which is null if
        // unset.
        SharedPreferences preferences = adapter.context.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int isPayment = preferences.getInt("payment_status", 0);
        if(isPayment == 1){
            // Stores the clicked row's file and title in the shared adapter fields, then sends the
            // same values as extras with is_study set to true.
            adapter.fileName = adapter.materials.get(position).getFile();
            adapter.heading = adapter.materials.get(position).getTitle();
            Intent intent = new Intent(adapter.context, Subjects_4.class);
            intent.putExtra("file_name", adapter.fileName);
            intent.putExtra("heading", adapter.heading);
            intent.putExtra("is_study", true);
            adapter.context.startActivity(intent);
        } else {
            String insiNumber = preferences.getString("insti_number",null);
            TrialDialog trialDialog = new TrialDialog(adapter.context, insiNumber);
            trialDialog.show();
        }
    }
}
