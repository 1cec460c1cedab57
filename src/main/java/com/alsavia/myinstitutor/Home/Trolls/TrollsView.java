/*
 * Lists trolls for the stored user. onCreate builds the list with an adapter that is given the
 * user id, then enqueues the getTrolls request. Its TrollsCallback passes the result through the
 * TrollsCallbacks presenter back to this activity, which acts as the load and like listener.
 * Failures show a generic toast, and a successful like shows a short confirmation.
 */
package com.alsavia.myinstitutor.Home.Trolls;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ApiClient;
import app.api.ApiService;
import app.trolls.TrollsCallback;
import app.trolls.TrollsCallbacks;
import app.trolls.TrollsViewAdapter;

import com.alsavia.myinstitutor.Model.TrollsLikeResponse;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

public class TrollsView extends AppCompatActivity implements TrollsCallbacks.TrollsLoadListener, TrollsCallbacks.TrollsLikeListener {

    public LinearLayout fetchDataLayout;
    public TrollsViewAdapter trollsAdapter;
    public TrollsCallbacks presenter;

    public int userId;

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trolls_view);

        fetchDataLayout = findViewById(R.id.fetchDataLyt);

        // Missing ids read as 0, and that value is then what the adapter and the request receive.
        SharedPreferences storedID = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        userId = storedID.getInt("user_id", 0);
        int instituteId = storedID.getInt("institute_id", 0);
        trollsAdapter = new TrollsViewAdapter(new ArrayList<>(), this, userId);

        RecyclerView trollsRV = findViewById(R.id.trollsRV);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        trollsRV.setLayoutManager(layoutManager);
        trollsRV.setAdapter(trollsAdapter);

        presenter = new TrollsCallbacks();
        // enqueue runs the request asynchronously, and the adapter starts with an empty list, so
        // nothing shows until the callback's result reaches the presenter.
        ApiClient.getClient().create(ApiService.class).getTrolls("YOUR_API_KEY", userId).enqueue(new TrollsCallback(presenter, this));
    }

    @Override
    public void showError(String s, boolean isMaintenance) {
        // The message and the maintenance flag are ignored, so every error shows the same text.
        Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLikeSuccess(TrollsLikeResponse response) {
        Toast.makeText(this, "Done", Toast.LENGTH_SHORT).show();
    }
}
