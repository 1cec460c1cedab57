/*
 * Handles the Retrofit result of the notifications request and drives the Notifications screen
 * directly. A true status hides the progress bar, then either swaps in the adapter's list and
 * refreshes it, or closes the screen and opens PageNotFound when the list is absent. A missing
 * body or false status reports "Something wrong" with true. A network failure reports "Connection
 * Fail" with false.
 */
package app.home.notifications;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.Notifications.Notifications;
import com.alsavia.myinstitutor.Model.NotificationResponse;
import com.alsavia.myinstitutor.PageNotFound;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsResponseCallback implements Callback<NotificationResponse> {
    /**
     * Every branch casts this to Notifications, so it must be that screen or a ClassCastException
     * follows.
     */
    public final NotificationsContract.NotificationsView target;

    public NotificationsResponseCallback(NotificationsContract notificationsContract, NotificationsContract.NotificationsView notificationsView) {
        this.target = notificationsView;
    }

    @Override
    public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
        NotificationResponse body = response.body();
        if (body != null) {
            if (body.getStatus()) {
                Notifications notifications = (Notifications) target;
                // Retrofit on Android delivers callbacks on the main thread, which lets the views
                // be touched here; the bar is hidden before the list check so it goes away in both
                // outcomes.
                notifications.progressBar.setVisibility(View.GONE);
                if (body.getNotificationModels() != null) {
                    // Assigning the list and then calling notifyDataSetChanged redraws every row
                    // from the new data.
                    notifications.notificationsAdapter.notifications = body.getNotificationModels();
                    notifications.notificationsAdapter.notifyDataSetChanged();
                } else {
                    // With no list in a successful reply, the screen is closed and PageNotFound is
                    // started in its place.
                    notifications.finish();
                    notifications.startActivity(new Intent(notifications, PageNotFound.class));

                }
            } else ((Notifications) target).onError("Something wrong", true);
        } else ((Notifications) target).onError("Something wrong", true);
    }

    @Override
    public void onFailure(Call<NotificationResponse> call, Throwable t) {
        ((Notifications) target).onError("Connection Fail",false);
    }
}
