package app.dialog2;

import android.view.View;

import c.b.c.l_2;

import com.alsavia.myinstitutor.Home.LDC.LDCSyllabus;

/**
 * Closes the given dialog on any click; the syllabus argument is accepted but not kept.
 */
public class DismissClickListener implements View.OnClickListener {

    public final l_2 dialog;

    public DismissClickListener(LDCSyllabus ldcSyllabus, l_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
