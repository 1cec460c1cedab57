/*
 * Serves as the landing screen for a book's subject id. It requests the book's content counts for
 * the current user and offers routes to mock tests, question-and-answer subjects and video classes
 * for that subject. The counts request goes out once from onCreate. It carries a QrIntroCallback
 * holding a new QrIntroContracts presenter and this activity.
 */
package com.alsavia.myinstitutor.Home.QR;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.Home.Practice.Practice_2;
import com.alsavia.myinstitutor.Home.Subjects.Subjects;
import com.alsavia.myinstitutor.Home.VideoClass.VideoClass;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.qr.QrIntroCallback;
import app.qr.QrIntroContracts;

public class QRIntro extends BaseActivity implements QrIntroContracts.QrIntroListener {

    public int subId;

    public LinearLayout contentLayout;
    public TextView qaCountView, videoCountView, titleView;
    public CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_intro);

        progressBar = findViewById(R.id.progress);
        titleView = findViewById(R.id.titleTV);
        qaCountView = findViewById(R.id.qaCount);
        videoCountView = findViewById(R.id.videoCount);
        contentLayout = findViewById(R.id.contentLyt);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // With no subId extra this is 0. That 0 is sent in the counts request and to each screen
        // opened from here.
        subId = getIntent().getIntExtra("subId", 0);

        SharedPreferences pref = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int userId = pref.getInt("user_id", 0);

        QrIntroContracts presenter = new QrIntroContracts();
        // The constant 13 here is the same code QRSerialNumber sends when registering a
        // non-physical book.
        ApiClient.getClient().create(ApiService.class).getBookCounts("YOUR_API_KEY", subId, 13, userId)
                .enqueue(new QrIntroCallback(presenter, this));
    }

    public void onClickHome(View view) {
        finish();
    }

    public void onClickMockTest(View view) {
        startActivity(new Intent(this, Practice_2.class).putExtra("subId", subId).putExtra("isBook", true));
    }

    public void onClickQA(View view) {
        startActivity(new Intent(this, Subjects.class).putExtra("subId", subId).putExtra("isBook", true));
    }

    public void onClickVideo(View view) {
        // VideoClass gets the subject under the key sub_id, unlike the subId key the other two
        // targets get, along with status 1 and type 21.
        startActivity(new Intent(this, VideoClass.class).putExtra("status", 1).putExtra("sub_id", subId).putExtra("type", 21));
    }

}
