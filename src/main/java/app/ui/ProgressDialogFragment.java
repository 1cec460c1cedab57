/*
 * Shows an indeterminate progress dialog with a caller-given message that the user cannot dismiss
 * by cancelling, touching outside or pressing back, so it stays until code dismisses it.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

@SuppressLint("ValidFragment")
public class ProgressDialogFragment extends DialogFragment {

    public String message;

    public ProgressDialogFragment(String message){
        this.message=message;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            // Returning true consumes the back key on both press and release, while other keys
            // fall through to the dialog's default handling.
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode , KeyEvent event) {
                // Prevent dialog close on back press button
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        return dialog;
    }
}
