package support.core.content;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Permission checks: 0 (granted) or -1 (denied), as ContextCompat answers.
 */
public class PermissionHelper {

    public static int checkPermission(Context context, String permission) {
        // The answer is for the given context's package at the time of the call; nothing is
        // cached.
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
