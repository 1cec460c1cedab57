package com.alsavia.myinstitutor.OMR.OMRBooks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ApiClient;
import app.api.ApiService;
import app.omr.adapters.PageAdapter;
import app.omr.adapters.PagesContract;
import app.omr.adapters.PagesListCallback;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Model.BookModel;
import com.alsavia.myinstitutor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows the page list of one book, with the book, its number and the available count taken from
 * the launching Intent.
 */
public class OMRBookPages extends BaseActivity implements PagesContract.PagesView {

    public PageAdapter adapter;
    public BookModel book;
    public int availableCount,bookNumber;
    public RecyclerView pagesRecyclerView;
    public CircularProgressBar progressBar;

    // Logs out when a type 9 broadcast arrives and the stored token no longer matches this screen's token
    public final BroadcastReceiver sessionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("type")) {
                int type = intent.getIntExtra("type", 0);
                if (type == 9) {
                    // Compares with the token this screen was started with; if the Intent had
                    // none, token is null, equals returns false and any type 9 broadcast logs out.
                    String token = getIntent().getStringExtra("token");
                    SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", 0);
                    // Default "" keeps currentToken non-null so equals cannot throw.
                    String currentToken = sharedPreferences.getString("token", "");
                    if (!currentToken.equals(token))
                        logout(true);
                }
            }


        }
    };

    @Override
    public void registerLocalReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(sessionReceiver, new IntentFilter("task"));
    }

    @Override
    public void unregisterLocalReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(sessionReceiver);
    }

    @Override
    public void openConnectionFail(String error, boolean isMaintenance) {
        // Hides the spinner before finishing so it does not stay on screen during the switch.
        progressBar.setVisibility(View.GONE);
        finish();
        startActivity(new Intent(OMRBookPages.this, ConnectionFail.class)
                .putExtra("isMaintenance", isMaintenance));
    }

    public void onClickHome(View view){
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_omr_pages);
        progressBar = findViewById(R.id.circularProgressBar);

        availableCount = getIntent().getIntExtra("available",0);
        bookNumber = getIntent().getIntExtra("bookNum",0);
        // No null check: a launch without "book" fails at the PageAdapter or book.getImage calls
        // below.
        book = (BookModel) getIntent().getSerializableExtra("book");

        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        pagesRecyclerView = findViewById(R.id.pagesRV);
        pagesRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts empty; the page list is filled once the enqueued request returns through
        // PagesListCallback.
        adapter = new PageAdapter(book, availableCount, new ArrayList<>(), this);
        pagesRecyclerView.setAdapter(adapter);

        TextView availableTV = findViewById(R.id.availableTV);
        TextView nameTV = findViewById(R.id.nameTV);

        // With available=3 this shows "Available: 3".
        availableTV.setText(new StringBuilder("Available: ").append(availableCount).toString());
        nameTV.setText("Book " + bookNumber);

        ImageView bookImage = findViewById(R.id.bookImage);

        Picasso.get().load("https://publisher.example/my/uploads/publications/crop/" + book.getImage()).into(bookImage, null);

        // Falls back to user 0 when no id is stored, and the request is still sent.
        int userId = getSharedPreferences("user_and_institute_id", 0).getInt("user_id", 0);

        PagesContract presenter = new PagesContract();
        ApiClient.getClient().create(ApiService.class).getBookPages("API_KEY_PLACEHOLDER", userId, bookNumber).enqueue(new PagesListCallback(presenter,OMRBookPages.this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistered while paused, so logout broadcasts are only handled in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(sessionReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
