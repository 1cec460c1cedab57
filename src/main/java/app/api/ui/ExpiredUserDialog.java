/*
 * Shows a blocking notice from the expired_user layout that back presses and outside taps cannot
 * dismiss. Its OK button is the only way out: it closes the dialog and then the activity that
 * opened it.
 */
package app.api.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alsavia.myinstitutor.R;

public class ExpiredUserDialog extends Dialog {

    public Activity activity;

    public ExpiredUserDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.expired_user);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        TextView okBtn = findViewById(R.id.okBtn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so it is no longer showing when its activity
                // finishes.
                dismiss();
                activity.finish();
            }
        });
    }
}
