/*
 * Shows a confirmation after an exam is submitted. Its only exit is the goHome link, which closes
 * the host activity, opens Home with request code 65 and dismisses the dialog.
 */
package app.exam.list;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alsavia.myinstitutor.Home.Home;
import com.alsavia.myinstitutor.R;

public class ExamSubmittedDialog extends Dialog {
    public Activity activity;

    public ExamSubmittedDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.psc_exam_submitted_dialog);
        // Both cancel flags are off, so neither the back button nor a touch outside can close the
        // dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView goHome = findViewById(R.id.goHome);
        goHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
                int instituteID = activity.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).getInt("institute_id", 0);
                activity.startActivityForResult(new Intent(activity, Home.class), 65);
                dismiss();
            }
        });
    }
}
