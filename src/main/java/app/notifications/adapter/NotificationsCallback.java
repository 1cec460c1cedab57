/*
 * Handles the Retrofit response for the notifications request and updates the
 * Myinsti_Notifications screen it was built for. A body with a true status and a non-null result
 * list replaces the adapter's list and redraws it. A null list, a false status or null body, and a
 * network failure each show a different toast.
 */
package app.notifications.adapter;

import android.util.Log;
import android.widget.Toast;

import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Notifications.Myinsti_Notifications;
import com.alsavia.myinstitutor.Model.Myinsti_Notif_Response;
import com.alsavia.myinstitutor.Model.Myinsti_Notif_Result;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsCallback implements Callback<Myinsti_Notif_Response> {

    /**
     * Declared as the Listener interface but cast to Myinsti_Notifications in every branch, so it
     * must be that activity.
     */
    public final NotificationsHost.Listener activity;

    public NotificationsCallback(NotificationsHost host, NotificationsHost.Listener listener) {
        this.activity = listener;
    }

    @Override
    public void onResponse(Call<Myinsti_Notif_Response> call, Response<Myinsti_Notif_Response> response) {

        Myinsti_Notif_Response response1 = response.body();
        if (response1 != null && response1.isStatus()) {

            List<Myinsti_Notif_Result> results = response1.getMyinsti_notif_results();

            Myinsti_Notifications activity = (Myinsti_Notifications) this.activity;
            if (results != null) {
                NotificationsAdapter adapter = activity.adapter;
                NotificationsAdapter current = adapter;
                // The List is cast to ArrayList, so the converter must deliver an ArrayList or
                // this throws ClassCastException.
                current.notifications = (ArrayList<Myinsti_Notif_Result>) results;
                current.notifyDataSetChanged();
            } else {
                Toast.makeText(activity, "Server not responding...", Toast.LENGTH_SHORT).show();
            }

            // Runs after either sub-branch and reads the activity's notifResult field.
            Log.e("TAG", "onCreate: title: " + activity.notifResult.getTitle());

        } else {
            Myinsti_Notifications activity = (Myinsti_Notifications) this.activity;
            Toast.makeText(activity, "Something wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<Myinsti_Notif_Response> call, Throwable t) {
        Myinsti_Notifications activity = (Myinsti_Notifications) this.activity;
        Toast.makeText(activity, "Connection Fail", Toast.LENGTH_SHORT).show();
    }
}
