/*
 * Dialog click listener whose onClick does nothing; the task passed to the constructor is not
 * stored.
 */
package app.dialog3;

import android.content.DialogInterface;

public class NoOpDialogListener implements DialogInterface.OnClickListener {

    public NoOpDialogListener(OMRProcessTask omrProcessTask) {}

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {}
}
