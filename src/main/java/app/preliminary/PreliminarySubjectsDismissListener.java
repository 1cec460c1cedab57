/*
 * Closes the AlertDialog it was built with when the attached view is tapped.
 */
package app.preliminary;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alsavia.myinstitutor.Home.Preliminary.PreliminarySubjects;

public class PreliminarySubjectsDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public PreliminarySubjectsDismissListener(PreliminarySubjects subjects, AlertDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // dismiss closes the dialog passed to the constructor, whichever view carries this
        // listener.
        dialog.dismiss();
    }
}
