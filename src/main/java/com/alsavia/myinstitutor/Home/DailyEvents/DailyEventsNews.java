/*
 * Shows one daily-events news item: the time label and picture come from the launching intent, and
 * the question list for the news id is fetched through the API. The result goes to a
 * DailyQuestionCallback built with the shared presenter and this activity. While the activity is
 * resumed, it listens for local "task" broadcasts: type 2 reloads the questions and type 9 checks
 * the session token. An interstitial ad is loaded and shown at once only for users whose stored
 * payment and ad flags allow it. The window is marked secure for the whole screen.
 */
package com.alsavia.myinstitutor.Home.DailyEvents;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;

import app.ApiClient;
import app.api.ApiService;
import ui.dailyevents.DailyEventsCallbacks;
import ui.dailyevents.DailyEventsQuestionAdapter;
import ui.dailyevents.DailyQuestionCallback;

import java.util.ArrayList;

public class DailyEventsNews extends BaseActivity implements DailyEventsCallbacks.ClickListener {

    /**
     * Taken from the intent's "id" extra; a missing extra yields 0, which equals NONE, so loadNews
     * sends no request.
     */
    public int newsId;
    public DailyEventsCallbacks newsPresenter;
    public DailyEventsQuestionAdapter newsAdapter;
    public RecyclerView newsList;
    public TextView timeLabel;
    /**
     * Set by the load callback on success and cleared to null on failure; it stays null when no ad
     * is requested.
     */
    public InterstitialAd interstitialAd;
    /**
     * Sentinel compared against newsId to mean "no news item selected".
     */
    public static final int NONE = 0;

    // receiver used to refresh the questions or log out when a task broadcast arrives.
    public BroadcastReceiver taskReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without a "type" extra are ignored, and any type other than 2 or 9
            // matches no case and does nothing.
            if(intent.hasExtra("type")){
                int type = intent.getIntExtra("type", 0);
                switch (type){
                    case 2: {
                        // Re-sends the request for the current newsId, so a new result replaces
                        // the list through the callback.
                        loadNews();
                        break;
                    }

                    // Type 9 compares the broadcast's token against the stored one, and logs out
                    // when they differ or when the stored token is missing ("").
                    case 9: {
                        String token = intent.getStringExtra("token");
                        SharedPreferences settings = getSharedPreferences("user_and_institute_id", 0);
                        String localToken = settings.getString("token", "");
                        // String.equals returns false for null, so a broadcast without a "token"
                        // extra also triggers logout(true).
                        if(!localToken.equals(token))
                            logout(true);
                        break;
                    }
                }
            }
        }
    };

    @Override
    public void registerLocalReceiver() {
        // Matches broadcasts whose action is "task"; onResume calls this on every resume.
        LocalBroadcastManager.getInstance(this).registerReceiver(taskReceiver,
                new IntentFilter("task"));
    }

    @Override
    public void unregisterLocalReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(taskReceiver);
    }

    /**
     * Builds the ApiService from the shared client on each call and enqueues asynchronously, so
     * results arrive after onCreate has returned.
     */
    public final void loadNews(){
        // only fetch the questions when a news id was passed
        if(newsId!=NONE) {
            ApiClient.getClient().create(ApiService.class)
                    .getCA("YOUR_API_KEY", newsId)
                    .enqueue(new DailyQuestionCallback(newsPresenter, this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_events_news);

        newsId = getIntent().getIntExtra("id", 0);
        // Must exist before loadNews runs, because the enqueued callback is constructed with it.
        newsPresenter = new DailyEventsCallbacks();

        // get data from intent passed from the previous activity
        String newsHeading = getIntent().getStringExtra("heading");
        String newsDesc = getIntent().getStringExtra("description");
        String newsPic = getIntent().getStringExtra("image");
        // Starts empty and is attached before the fetch, so the list shows nothing until the
        // callback delivers questions.
        newsAdapter = new DailyEventsQuestionAdapter(new ArrayList<>());

        newsList = findViewById(R.id.ca_qnaRV);

        String time = getIntent().getStringExtra("time");
        timeLabel = findViewById(R.id.time);
        // A missing "time" extra would leave null; it is replaced with an empty string so the
        // label shows no text.
        if(time==null)
            time = "";
        timeLabel.setText(time);

        // setup required stuff for recycler
        newsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        newsList.setAdapter(newsAdapter);

        loadNews();

        ImageView newsPicIV = findViewById(R.id.imageNews);

        // block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // load news image
        Picasso.get()
                .load("https://app.example/my/uploads/current_affair/"+newsPic)
                .into(newsPicIV, null);

        // load ads as per payment status and ad status
        SharedPreferences settings = getSharedPreferences("user_and_institute_id", 0);
        int paymentStatus = settings.getInt("payment_status", 0);
        int adStatus = settings.getInt("ad_status", 0);
        // For example, payment 0 and ad 1 loads an ad, payment 1 never does, and the defaults 0
        // and 0 load nothing.
        if(paymentStatus!=1&&adStatus==1){
            AdRequest.Builder builder = new AdRequest.Builder();
            InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", builder.build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.i("TAG", loadAdError.getMessage());
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            interstitialAd = ad;
                            // The ad is shown as soon as it finishes loading rather than being
                            // kept for later.
                            if(interstitialAd != null) {
                                interstitialAd.show(DailyEventsNews.this);
                            }
                        }
                    });

        }

    }

    public void onClickHome(View view){
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with registration in onResume, so broadcasts are handled only while the screen is
        // in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(taskReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerLocalReceiver();
    }
}
