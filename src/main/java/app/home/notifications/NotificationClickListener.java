/*
 * Opens NotificationDetails for a clicked notification. It passes the whole NotificationModel as
 * the "notification" extra and the folder chosen by NotificationAdapter as "url". Both values are
 * captured when the row is bound, and putExtra accepting the model means NotificationModel is
 * Parcelable or Serializable.
 */
package app.home.notifications;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.Notifications.NotificationDetails;
import com.alsavia.myinstitutor.Model.NotificationModel;

public class NotificationClickListener implements View.OnClickListener {
    public final NotificationAdapter adapter;
    public final NotificationModel notification;
    public final String url;

    public NotificationClickListener(NotificationAdapter notificationAdapter, NotificationModel notification, String url) {
        this.adapter = notificationAdapter;
        this.notification = notification;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, NotificationDetails.class);
        i.putExtra("notification", notification);
        i.putExtra("url", url);
        adapter.context.startActivity(i);
    }
}
