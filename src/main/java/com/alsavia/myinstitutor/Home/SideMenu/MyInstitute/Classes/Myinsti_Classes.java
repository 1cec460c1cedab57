/*
 * Shows a fixed vertical list of four class entries. onCreate builds the ClassItem list in code,
 * with no network or saved data, and hands it to ClassesAdapter, which draws it into the
 * RecyclerView.
 */
package com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Classes;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.capsule.classes.ClassItem;
import app.capsule.classes.ClassesAdapter;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

public class Myinsti_Classes extends BaseActivity {

    /**
     * Closes this screen and returns to the previous one; the View argument is not used.
     */
    public void onClickMyinstitute(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__classes);

        RecyclerView myinsti_classesRV = findViewById(R.id.myinsti_classesRV);
        myinsti_classesRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each entry pairs a number from 1 to 4 with the drawable of the same index and a label,
        // and list order is display order.
        ArrayList<ClassItem> originalItemList = new ArrayList<>();
        originalItemList.add(new ClassItem(1, R.drawable.sub_img1, "gdvgdjdshbxh"));
        originalItemList.add(new ClassItem(2, R.drawable.sub_img2, "nkjsvsgvsv"));
        originalItemList.add(new ClassItem(3, R.drawable.sub_img3, "tyiuwhwre"));
        originalItemList.add(new ClassItem(4, R.drawable.sub_img4, "nnvxbbccsssd"));

        // Adapt Data
        ClassesAdapter mAdapter = new ClassesAdapter(originalItemList, this);
        myinsti_classesRV.setAdapter(mAdapter);
    }
}
