/*
 * Shows one update entry handed over by the launching screen. Its title and date go into text
 * views and its feature list fills a vertical RecyclerView through NewFeaturesAdapter; nothing is
 * fetched here.
 */
package com.alsavia.myinstitutor.Home.SideMenu.UpdateHistory;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.whatsnew.NewFeaturesAdapter;

import com.alsavia.myinstitutor.Model.WhatsNewModel;
import com.alsavia.myinstitutor.R;

public class UpdateDetails extends AppCompatActivity {

    public WhatsNewModel whatsNew;

    /**
     * Closes this screen and returns to whichever activity lies beneath it on the back stack.
     */
    public void onClickHome(View view){
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_details);

        // The intent must carry a WhatsNewModel under the key details; without it this is null and
        // the next setText call throws.
        whatsNew = (WhatsNewModel) getIntent().getSerializableExtra("details");

        TextView titleTV = findViewById(R.id.title);
        titleTV.setText(whatsNew.getTitle());

        TextView dateTV = findViewById(R.id.dateTV);
        dateTV.setText(whatsNew.getDate());

        RecyclerView featuresRV = findViewById(R.id.featuresRV);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        featuresRV.setLayoutManager(layoutManager);

        NewFeaturesAdapter adapter = new NewFeaturesAdapter(whatsNew.getFeatures());
        featuresRV.setAdapter(adapter);
    }
}
