/*
 * Lists the user's notifications. They are fetched from the API with the stored user and institute
 * ids, and the response goes to a callback built with the contract object and this view. Opening
 * the screen clears the stored unread count. While the screen is in the foreground it listens for
 * local "task" broadcasts: type 4 reloads the list, and type 9 compares tokens and may log out. A
 * failed load replaces the screen with the connection-failure page.
 */
package com.alsavia.myinstitutor.Home.Notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.home.notifications.NotificationAdapter;
import app.home.notifications.NotificationsContract;
import app.home.notifications.NotificationsResponseCallback;

import java.util.ArrayList;

public class Notifications extends BaseActivity implements NotificationsContract.NotificationsView {

    /**
     * Fallback for getIntExtra; it matches neither handled type, so it leads to no action.
     */
    public static final int DEFAULT_TYPE = 0;
    public NotificationAdapter notificationsAdapter;
    public NotificationsContract notificationsPresenter;
    public CircularProgressBar progressBar;

    /**
     * Reloads the list on a news broadcast and logs out when the stored token differs
     */

    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("type")) {
                int type = intent.getIntExtra("type", Notifications.DEFAULT_TYPE);
                // Broadcasts without a type extra, or with any type other than 4 or 9, are
                // ignored.
                if (type == 4) {
                    loadNotifications();
                } else if (type == 9) {
                    // The compared token is the one the broadcast carries.
                    String str_token = intent.getStringExtra("token");
                    SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
                    String currentToken = sharedPreferences.getString("token", "");
                    // A stored token that is missing reads as empty, which differs from any
                    // non-empty token in the broadcast and so logs out.
                    if (!currentToken.equals(str_token))
                        logout(true);
                }

            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        progressBar = findViewById(R.id.circularProgressBar);

        RecyclerView rv = findViewById(R.id.notifRV);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        notificationsAdapter = new NotificationAdapter(this, new ArrayList<>());
        rv.setAdapter(notificationsAdapter);

        // Created before the first load, because the response callback is built with it.
        notificationsPresenter = new NotificationsContract();
        loadNotifications();

        //Remove the notification count
        SharedPreferences sharedPreferences = getSharedPreferences("notif", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The count is reset after the load is only queued, so it is zero whether or not the fetch
        // succeeds. NotificationDetails later decrements from this value, never below zero.
        editor.putInt("count", 0);
        editor.apply();
    }

    /**
     * Shows the spinner and queues an asynchronous request whose result reaches this view through
     * NotificationsResponseCallback. It is called from onCreate and on each type 4 broadcast, so
     * repeated broadcasts queue repeated requests.
     */
    public final void loadNotifications() {
        progressBar.setVisibility(View.VISIBLE);
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // A missing id reads as 0 and is sent as is.
        int userId = sharedPreferences.getInt("user_id", 0);
        int instituteId = sharedPreferences.getInt("institute_id", 0);
        ApiClient.getClient().create(ApiService.class).getNotifications("API_KEY_PLACEHOLDER", userId, instituteId)
                .enqueue(new NotificationsResponseCallback(notificationsPresenter, this));
    }

    public void onClickHome(View view) {
        finish();
    }

    public void onError(String message, boolean isMaintenance) {
        progressBar.setVisibility(View.GONE);
        // Finishing before starting the failure page keeps this screen off the back stack, and the
        // maintenance flag goes with it.
        finish();
        startActivity(new Intent(Notifications.this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }

    /**
     * Receiver register and unregister under lifecycle methods
     */

    @Override
    public void registerLocalReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("task"));
    }

    @Override
    public void unregisterLocalReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Because this pairs with registration in onResume, broadcasts sent while the screen is
        // paused are not received, so a type 4 broadcast in that time does not reload the list.
        unregisterLocalReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerLocalReceiver();
    }
}
