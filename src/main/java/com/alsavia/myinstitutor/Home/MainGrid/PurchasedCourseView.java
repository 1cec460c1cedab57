/*
 * Shows a purchased course's lessons in a four-column vertical grid under a white status bar. The
 * adapter starts with an empty list, and no method here adds lessons to it.
 */
package com.alsavia.myinstitutor.Home.MainGrid;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import com.alsavia.myinstitutor.R;

import app.home.catalog.LessonGridAdapter;

import java.util.ArrayList;

public class PurchasedCourseView extends AppCompatActivity {

    public LessonGridAdapter courseAdapter;
    public RecyclerView courseGrid;

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased_course_view);

        // The light-status-bar flag, which switches status icons to dark so they show on white, is
        // available from Android M onward, hence the version check around both calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        courseGrid = (RecyclerView)findViewById(R.id.recyclerView);
        GridLayoutManager grid = new GridLayoutManager(this,4,RecyclerView.VERTICAL,false);
        courseGrid.setLayoutManager(grid);
        courseAdapter = new LessonGridAdapter(new ArrayList<>(),this);
        courseGrid.setAdapter(courseAdapter);
    }

}
