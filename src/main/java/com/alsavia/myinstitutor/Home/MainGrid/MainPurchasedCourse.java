/*
 * Shows a vertical list of purchased courses under a green status bar. The adapter is created with
 * an empty list, and nothing in this class adds to it.
 */
package com.alsavia.myinstitutor.Home.MainGrid;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import com.alsavia.myinstitutor.R;

import app.home.catalog.PurchasedCourseAdapter;

import java.util.ArrayList;

public class MainPurchasedCourse extends AppCompatActivity {

    public RecyclerView purchasedList;
    public PurchasedCourseAdapter purchasedAdapter;

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_purchased_course);
        // The status bar takes the green theme colour, and unlike the sibling screens no
        // light-status-bar flag is set, so its icons keep their default colour.
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.green_theme_gradient_3));

        purchasedList = (RecyclerView)findViewById(R.id.recyclerView);
        purchasedList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        purchasedAdapter = new PurchasedCourseAdapter(new ArrayList<>(),this);
        purchasedList.setAdapter(purchasedAdapter);
    }

}
