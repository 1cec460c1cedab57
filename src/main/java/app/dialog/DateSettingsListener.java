/*
 * Dialog button handler that can open the system date and time settings, and then always finishes
 * the host activity.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public final class DateSettingsListener implements DialogInterface.OnClickListener {

    public final boolean showDateSettings;
    public final Activity activity;

    public DateSettingsListener(boolean showDateSettings, Activity activity) {
        this.showDateSettings = showDateSettings;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (showDateSettings) {
            // The settings screen is launched before finish, so it opens on top as this activity
            // closes.
            activity.startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
        }

        activity.finish();
    }
}
