/*
 * Shows a paged list of expired exams for the stored user and institute, and logs out when a local
 * broadcast reveals a different session token. onCreate wires an ExpiredExamAdapter to the
 * RecyclerView and fetches page 0, and a scroll listener bumps the page and fetches again near the
 * end of the list. Each request is answered through ExpiredExamResponseCallback, which gets the
 * shared ExpiredExamContract and this activity as listener. The fields page, loading and lastPage
 * are read by the listener; a new request goes out only while loading and lastPage are both false.
 */
package com.alsavia.myinstitutor.Home.SideMenu.ExpiredExam;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.home.expiredexam.ExpiredExamAdapter;
import app.home.expiredexam.ExpiredExamContract;
import app.home.expiredexam.ExpiredExamResponseCallback;
import util.ViewHelper;

import java.util.ArrayList;

public class ExpiredExamList extends BaseActivity implements ExpiredExamContract.ExamListListener, ExpiredExamAdapter.ItemListener {

    /**
     * Both ids come from shared preferences in onCreate and default to 0; page starts at 0 and
     * grows by one for each scroll-triggered load.
     */
    public int instituteId, page = 0, userId;
    public boolean loading = false;
    public boolean lastPage = false;
    public CircularProgressBar progressBar;
    public ExpiredExamContract contract;
    public ExpiredExamAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Closes the list and opens the connection-failure screen with the maintenance flag; the
     * message itself is not passed on.
     */
    public void showError(String message, boolean maintenance) {
        finish();
        startActivity(
                new Intent(ExpiredExamList.this, ConnectionFail.class)
                        .putExtra("isMaintenance", maintenance)
        );
    }
    public void onClickHome(View v) {
        finish();
    }

    // Logs out when a type 9 broadcast arrives and the stored token differs from this screen's token
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.hasExtra("type")) {
                int type = intent.getIntExtra("type",0);
                if(type == 9) {
                    // The broadcast's token is compared to the stored one; a missing extra is null
                    // and never equals it.
                    final String mToken = intent.getStringExtra("token");
                    SharedPreferences sp = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
                    // Defaults to an empty string, so token is never null and equals can be called
                    // on it safely.
                    String token = sp.getString("token", "");
                    if(!(token.equals(mToken))) {
                        // A mismatch means another session holds the account now.
                        logout(true);
                    }
                }
            }
        }
    };

    @Override
    public void registerLocalReceiver() {
        // Registration goes through ViewHelper under the name "task" with this screen's local
        // broadcast manager.
        ViewHelper.registerReceiver("task", LocalBroadcastManager.getInstance(this), receiver);
    }

    @Override
    public void unregisterLocalReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the receiver each time the screen leaves the foreground, so token broadcasts
        // are not handled while it is paused.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expired_exam_list);
        progressBar = findViewById(R.id.circularProgressBar);
        SharedPreferences sp = getSharedPreferences("user_and_institute_id", 0);
        userId = sp.getInt("user_id",0);
        instituteId = sp.getInt("institute_id", 0);

        contract = new ExpiredExamContract();
        adapter = new ExpiredExamAdapter(new ArrayList(),this,this);
        recyclerView = findViewById(R.id.todayitemsRV);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Set before the first load so the scroll listener cannot start a second request while
        // page 0 is pending.
        loading = true;
        loadExams();
        // Loads the next page when the list is scrolled to its end
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!loading && !lastPage) {
                    int firstVisibleItemPosition = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // With 15 items, 5 children shown and first visible position 10, 5+10=15
                    // reaches the item count, so page goes to 1 and the next page is fetched.
                    if ((firstVisibleItemPosition+lastVisibleItemPosition) >= totalItemCount && lastVisibleItemPosition >= 0) {
                        // page is incremented before loadExams, which reads the field, so the
                        // request asks for the new page.
                        page++;
                        loadExams();
                        loading = true;
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    public final void loadExams() {
        // Nothing is requested while either id is 0, for example when preferences hold no user.
        if (userId != 0 && instituteId!=0 ) {
            ApiClient.getClient().create(ApiService.class).getSyneFenList("YOUR_API_KEY", userId, instituteId, page).enqueue(new ExpiredExamResponseCallback(contract, this));
        }
    }
}
