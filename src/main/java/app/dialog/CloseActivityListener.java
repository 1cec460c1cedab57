/*
 * Dialog button handler that finishes the given activity whichever button or dialog triggered it;
 * the which argument is ignored.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

public final class CloseActivityListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public CloseActivityListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
