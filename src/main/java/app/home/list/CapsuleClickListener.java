/*
 * Opens a capsule's detail screen when its row is tapped, but only for users whose stored payment
 * status is 1. Every other user gets a trial dialog built from the stored institute number.
 */
package app.home.list;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.alsavia.myinstitutor.Home.Capsule.Capsule_4;

import ui.payment.TrialDialog;

public class CapsuleClickListener implements View.OnClickListener {
    public final CapsuleAdapter adapter;
    public final int position;

    public CapsuleClickListener(CapsuleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences sp = adapter.context.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // A missing key reads as 0, so a user with no saved status is treated as unpaid.
        int status = sp.getInt("payment_status",0);
        if (status==1) {
            // The values are copied into the adapter's fields first and then put into the intent
            // extras from there.
            adapter.fileName = adapter.capsules.get(position).getFile_name();
            adapter.heading = adapter.capsules.get(position).getHeading();
            adapter.description = adapter.capsules.get(position).getDescription();
            adapter.heading = adapter.capsules.get(position).getHeading();
            Intent i = new Intent(adapter.context, Capsule_4.class);
            i.putExtra("file_name", adapter.fileName);
            i.putExtra("heading", adapter.heading);
            i.putExtra("description", adapter.description);
            adapter.context.startActivity(i);
        }
        else {

            // This is null when the key was never saved, and it goes to the dialog as it is.
            String instituteNumber = sp.getString("insti_number",null);
           new TrialDialog(adapter.context, instituteNumber).show();
        }

    }
}
