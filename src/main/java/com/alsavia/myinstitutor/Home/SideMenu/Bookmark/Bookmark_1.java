/*
 * Entry screen of the bookmark section: it lists bookmark types fetched from the server and can
 * open the notes screen for category 3. onCreate reads payment, ad, user and institute values from
 * shared preferences. When payment_status is not 1 and ad_status is 1, it loads an interstitial ad
 * and shows it once loaded. It then binds an empty BookmarkAdapter and enqueues getBmTypes, whose
 * BookmarkListCallback gets a new BookmarkHost and this activity as listener. The activity is also
 * the adapter's click listener.
 */
package com.alsavia.myinstitutor.Home.SideMenu.Bookmark;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.bookmark.ui.BookmarkAdapter;
import app.bookmark.ui.BookmarkHost;
import app.bookmark.ui.BookmarkListCallback;
import app.NetworkUtils;

import java.util.ArrayList;

public class Bookmark_1 extends BaseActivity implements BookmarkAdapter.OnBookmarkClickListener, BookmarkHost.BookmarkHostListener {

    public BookmarkAdapter bookmarkAdapter;
    /**
     * Set only by the ad load callback: the loaded ad on success, null on failure. It stays null
     * when no ad was requested.
     */
    public InterstitialAd interstitialAd;

    /**
     * Opens BookmarkNotes with type 3 only while the device is online; offline, the tap does
     * nothing.
     */
    public void onClickCapsule(View v) {
        if(NetworkUtils.isConnected(Bookmark_1.this)) {
            Intent classesIntent = new Intent(Bookmark_1.this, BookmarkNotes.class);
            classesIntent.putExtra("type",3);
            startActivity(classesIntent);
        }
    }
    public void onClickHome(View v) {
        finish();
    }
    public CircularProgressBar progressBar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);

        progressBar = findViewById(R.id.circularProgressBar);

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", 0);
        int paymentStatus = sharedPreferences.getInt("payment_status",0);
        int adStatus = sharedPreferences.getInt("ad_status",0);
        int uid = sharedPreferences.getInt("user_id", 0);
        int instId = sharedPreferences.getInt("institute_id",0);

        // Example: payment_status 1 skips the ad whatever ad_status is, while payment_status 0
        // with ad_status 1 loads it. Missing keys read as 0, so no ad is requested.
        if(paymentStatus != 1 && adStatus == 1) {
            // Load an interstitial ad and show it as soon as it is ready.
            AdRequest adRequest1 = new AdRequest.Builder().build();
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest1,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Set the ad to null so we know the load has failed.
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd1) {
                            // The ad is shown on arrival, with this activity as its host.
                            interstitialAd = interstitialAd1;
                            if(interstitialAd != null)
                                interstitialAd.show(Bookmark_1.this);
                        }
                    });
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Starts empty; the getBmTypes callback fills it.
        bookmarkAdapter = new BookmarkAdapter(this, new ArrayList<>(), this);
        recyclerView.setAdapter(bookmarkAdapter);

        BookmarkHost bookmarkHost = new BookmarkHost();
        ApiClient.getClient().create(ApiService.class).getBmTypes("YOUR_API_KEY", uid, instId)
                .enqueue(new BookmarkListCallback(bookmarkHost, this));
    }
}
