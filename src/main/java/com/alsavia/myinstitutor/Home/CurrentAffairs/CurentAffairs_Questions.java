/*
 * Shows current affairs question entries in a vertical list for the institute saved in
 * preferences. onCreate builds an empty CurrentAffairsAnswerAdapter and a CurrentAffairsCallbacks
 * presenter. It then sends the date request through ApiService with enqueue, so the reply arrives
 * asynchronously at CurrentAffairsResponseCallback, which holds both the presenter and this
 * activity as its listener.
 */
package com.alsavia.myinstitutor.Home.CurrentAffairs;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import ui.currentaffairs.CurrentAffairsAnswerAdapter;
import ui.currentaffairs.CurrentAffairsCallbacks;
import ui.currentaffairs.CurrentAffairsResponseCallback;

import java.util.ArrayList;

public class CurentAffairs_Questions extends BaseActivity implements CurrentAffairsCallbacks.Listener {

    public CurrentAffairsAnswerAdapter adapter;
    public CurrentAffairsCallbacks presenter;
    public RecyclerView recyclerView;

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curent_affairs__questions);

        // The adapter starts with two empty lists.
        adapter = new CurrentAffairsAnswerAdapter(new ArrayList<>(),new ArrayList<>());
        presenter = new CurrentAffairsCallbacks();

        recyclerView = (RecyclerView) findViewById(R.id.current_qRV);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        recyclerView.setAdapter(adapter);

        SharedPreferences sharedPreferences = this.getSharedPreferences("user_and_institute_id",MODE_PRIVATE);
        // institute_id defaults to 0 when no value is saved.
        int institute_id = sharedPreferences.getInt("institute_id", 0 );

        // The key is a fixed literal; null dates ask for the server's default range, as
        // CurrentAffairs' first load does; the response goes to presenter through the callback.
        ApiClient.getClient().create(ApiService.class)
                .getCA_date("YOUR_API_KEY",null,null, institute_id)
                .enqueue(new CurrentAffairsResponseCallback(presenter, this));

    }

}
