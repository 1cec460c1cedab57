package com.alsavia.myinstitutor.OMR.OMRBooks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ApiClient;
import app.api.ApiService;
import app.omr.adapters.BookAdapter;
import app.omr.adapters.BookListCallback;
import app.omr.adapters.BooksContract;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.QR.QRSerialNumber;
import com.alsavia.myinstitutor.Model.BookModel;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

/**
 * Lists the user's registered books; the adapter starts empty and is filled by BookListCallback.
 */
public class OMRBooks extends BaseActivity implements BooksContract.BooksView {

    public CircularProgressBar progressBar;

    public BooksContract bookPresenter;
    public BookAdapter booksAdapter;

    // Logs out when a type 9 broadcast arrives and the stored token no longer matches this screen's token
    public final BroadcastReceiver sessionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("type")) {
                int type = intent.getIntExtra("type", 0);
                if (type == 9) {
                    // Missing token extra yields null, so any type 9 broadcast logs out.
                    String token = getIntent().getStringExtra("token");
                    SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", 0);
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
        progressBar.setVisibility(View.GONE);
        finish();
        startActivity(new Intent(OMRBooks.this, ConnectionFail.class)
                .putExtra("isMaintenance", isMaintenance));
    }

    /**
     * Opens serial entry in physical mode and closes this list, so coming back needs a fresh
     * launch that reloads the books.
     */
    public void onClickAddBook(View view){
        Intent intent = new Intent(OMRBooks.this, QRSerialNumber.class);
        intent.putExtra("isPhysical", true);
        startActivity(intent);
        finish();
    }

    public void onClickHome(View view){
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_omr_books);
        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        progressBar = findViewById(R.id.circularProgressBar);
        RecyclerView booksRV = findViewById(R.id.booksRV);
        booksRV.setLayoutManager(new LinearLayoutManager(this, booksRV.VERTICAL, false));
        ArrayList<BookModel> books = new ArrayList<>();
        booksAdapter = new BookAdapter(this, books, 0);
        booksRV.setAdapter(booksAdapter);
        bookPresenter = new BooksContract();

        // Shown before the request starts; hiding it again is left to the callback path or
        // openConnectionFail.
        progressBar.setVisibility(View.VISIBLE);

        int userId = getSharedPreferences("user_and_institute_id", 0).getInt("user_id", 0);

        ApiClient.getClient().create(ApiService.class).getRegisteredBooks("API_KEY_PLACEHOLDER", userId).enqueue(new BookListCallback(bookPresenter, this));
        // Resets the "notif" count to 0 each time this screen is created; apply writes it in the
        // background.
        SharedPreferences sharedPreferences = getSharedPreferences("notif", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("count", 0);
        editor.apply();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume so the receiver is never registered twice.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(sessionReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
