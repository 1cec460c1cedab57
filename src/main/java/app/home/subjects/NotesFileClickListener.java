/*
 * Opens a note's file in Subjects_4 when the user has paid, and otherwise shows the trial dialog.
 */
package app.home.subjects;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.alsavia.myinstitutor.Home.Subjects.Subjects_4;

import ui.payment.TrialDialog;

public class NotesFileClickListener implements View.OnClickListener {
    public final NotesAdapter adapter;
    public final int position;

    public NotesFileClickListener(NotesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences preferences = adapter.context.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // A missing payment_status reads as 0, so only a stored 1 opens the file. The insti_number
        // passed to the dialog is null if unset.
        int isPayment = preferences.getInt("payment_status", 0);
        if(isPayment == 1) {
            // The file name and heading go into the adapter's query and filter fields before they
            // are sent as extras. Unlike the study material path, no is_study extra is added.
            adapter.query = adapter.notes.get(position).getFile_name();
            adapter.filter = adapter.notes.get(position).getHeading();
            Intent intent = new Intent(adapter.context, Subjects_4.class);
            intent.putExtra("file_name", adapter.query);
            intent.putExtra("heading", adapter.filter);
            adapter.context.startActivity(intent);
        } else {
            String insiNumber = preferences.getString("insti_number", null);
            TrialDialog trialDialog = new TrialDialog(adapter.context, insiNumber);
            trialDialog.show();
        }
    }
}
