/*
 * Click handler that dismisses the AlertDialog it holds, so any view it is set on closes that
 * dialog when tapped.
 */
package app.dialog2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alsavia.myinstitutor.Home.LDC.LDCSyllabus;

public class DismissClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissClickListener(LDCSyllabus ldcSyllabus, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
