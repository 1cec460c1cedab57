/*
 * Shows a short "success" toast, using the adapter's context, whenever a notification row is
 * tapped.
 */
package app.notifications.adapter;

import android.view.View;
import android.widget.Toast;

public class SuccessClickListener implements View.OnClickListener {

    public final NotificationsAdapter adapter;

    public SuccessClickListener(NotificationsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(adapter.context, "success", Toast.LENGTH_SHORT).show();
    }
}
