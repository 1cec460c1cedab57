/*
 * Shows a cancellable dialog built in onCreate from the payment_alert layout, with the trial
 * message and two buttons. The OK button closes it. The call button opens the phone dialer with
 * the stored number, or shows a toast when the number is null, and closes the dialog in both
 * cases.
 */
package ui.payment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.alsavia.myinstitutor.R;

public class TrialDialog extends Dialog {
    public Context context;
    public String phoneNumber;

    public TrialDialog(Context con, String phone) {
        super(con);
        context = con;
        phoneNumber = phone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // custom dialog
        setContentView(R.layout.payment_alert);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // FLAG_SECURE keeps this dialog's window content out of screenshots and non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        TextView msgTV = (TextView) findViewById(R.id.msgTV);
        msgTV.setText(context.getResources().getString(R.string.trial_msg));

        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.callBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (phoneNumber != null) {
                    // ACTION_DIAL only fills the dialer with a tel: URI and needs no call
                    // permission; the user still places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
                    context.startActivity(intent);
                } else Toast.makeText(context, "Institute number not provided!", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
    }
}
