/*
 * Shows a screen with a struck-through price label and a horizontal list of books. The list
 * adapter starts with an empty list, and nothing in this class adds to it. On Android M and later
 * the status bar is tinted white with dark icons so it stays readable.
 */
package com.alsavia.myinstitutor.Home.MainGrid;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import com.alsavia.myinstitutor.R;

import app.home.catalog.BookSubjectAdapter;

import java.util.ArrayList;

public class BooksView extends AppCompatActivity {

    public RecyclerView booksList;
    public BookSubjectAdapter booksAdapter;
    public TextView originalPrice;

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books_view);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        originalPrice = (TextView)findViewById(R.id.actualPrice);
        // OR-ing the strike-through flag into the existing paint flags keeps any flags already
        // set, such as anti-aliasing, instead of replacing them.
        originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        booksList = (RecyclerView)findViewById(R.id.recyclerView);
        booksList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL,false));
        booksAdapter = new BookSubjectAdapter(new ArrayList<>(),this);
        booksList.setAdapter(booksAdapter);
    }

}
