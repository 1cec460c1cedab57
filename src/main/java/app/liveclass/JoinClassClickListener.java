/*
 * Handles a tap on a running class's join button. It reads a payment flag from shared preferences.
 * A paying user gets the class link opened through an ACTION_VIEW intent; anyone else sees a
 * TrialDialog built with the institute number stored there.
 */
package app.liveclass;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.alsavia.myinstitutor.Model.LiveClassResult;

import ui.payment.TrialDialog;

public class JoinClassClickListener implements View.OnClickListener {
    public final LiveClassAdapter adapter;
    public final LiveClassResult classResult;

    public JoinClassClickListener(LiveClassAdapter adapter, LiveClassResult classResult) {
        this.adapter = adapter;
        this.classResult = classResult;
    }
    @Override
    public void onClick(View view) {
        SharedPreferences pref = adapter.context.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);

        int paymentStatus = pref.getInt("payment_status", 0);
        // A missing flag reads as 0, so without a stored payment status the trial dialog is shown.
        if (paymentStatus == 1) {
            // prepend a scheme only when the link has none
            String https = "https://";
            if (classResult.getLink() != null && (classResult.getLink().startsWith("http://") || classResult.getLink().startsWith(https)))
                https = "";
            // For a paying user, a null link makes the tap do nothing.
            if (classResult.getLink() != null)
                adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(https + classResult.getLink())));
        } else {
            // Null when no number is stored; it is passed to the dialog as is.
            String number = pref.getString("insti_number", null);
            TrialDialog dialog = new TrialDialog(adapter.context, number);
            dialog.show();
        }
    }
}
