/*
 * Callback pair reporting, with a Uri, that an operation finished or was cancelled.
 */
package app.ui;

import android.net.Uri;

public interface ResultListener {
    void onResult(Uri uri);

    public void onCancel(Uri uri);
}
