/*
 * Lists the notifications of the institute whose id is saved under institute_id in the
 * user_and_institute_id preferences, defaulting to 0. onCreate creates the NotificationsHost and
 * an empty NotificationsAdapter in a vertical RecyclerView. It then enqueues one asynchronous
 * getInstiNotif request, whose NotificationsCallback receives that host and this activity as its
 * Listener; onCreate adds no rows itself.
 */
package com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Notifications;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.Model.Myinsti_Notif_Response;
import com.alsavia.myinstitutor.Model.Myinsti_Notif_Result;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.notifications.adapter.NotificationsAdapter;
import app.notifications.adapter.NotificationsCallback;
import app.notifications.adapter.NotificationsHost;

import java.util.ArrayList;

public class Myinsti_Notifications extends BaseActivity implements NotificationsHost.Listener {

    public Myinsti_Notif_Result notifResult;
    public NotificationsAdapter adapter;
    public NotificationsHost presenter;

    public void onClickMyinstitute(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__notifications);

        presenter = new NotificationsHost();


        Myinsti_Notif_Response response = new Myinsti_Notif_Response();
        notifResult = new Myinsti_Notif_Result();

        // Starts empty so the RecyclerView has an adapter before the reply arrives; the adapter
        // also receives this activity.
        adapter = new NotificationsAdapter(new ArrayList<>(), this);

        RecyclerView recyclerView = findViewById(R.id.notifRV);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        recyclerView.setAdapter(adapter);

        //Fetch Data
        ApiClient.getClient().create(ApiService.class).getInstiNotif("YOUR_API_KEY", getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("institute_id", 0)).enqueue(new NotificationsCallback(presenter, this));
    }

}
