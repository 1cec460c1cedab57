/*
 * Each of the three level rows (plus two, tenth, degree) runs a copy of the same handler. The
 * handler inflates a fresh pop_up_exam view, wraps it in a full-screen PopupWindow centred on the
 * window, and wires its close and start controls. All three copies write into the same popupClose,
 * popupStart and popupWindow fields, so after any click these fields describe the popup opened
 * most recently.
 */
package com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.SyneFen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

/**
 * Exam picker: each of the three level buttons opens the same full-screen popup, and its start
 * button leads to Myinsti_SyneFen_4.
 */
public class Myinsti_SyneFen_2 extends BaseActivity {

    /**
     * The three level rows, found in onCreate; each gets its own listener below.
     */
    public LinearLayout plusTwoButton;
    public LinearLayout tenthLayout;
    public LinearLayout degreeLayout;
    /**
     * Null until the first row click and replaced on every later click.
     */
    public ImageButton popupClose;
    public LinearLayout popupStart;
    public PopupWindow popupWindow;
    /**
     * Used only as the parent view for showAtLocation, which takes its window token; the popup's
     * position comes from Gravity.CENTER, not from where this view sits.
     */
    public LinearLayout anchorLayout;

    public void onClickMyinsti_SyneFen(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__today_exam_2);



        // Each id must resolve to a LinearLayout in activity_myinsti__today_exam_2 or the cast
        // throws ClassCastException, and an absent id leaves null for the setOnClickListener calls
        // below.
        plusTwoButton = (LinearLayout) findViewById(R.id.plustwo);
        degreeLayout = (LinearLayout) findViewById(R.id.degree);
        tenthLayout = (LinearLayout) findViewById(R.id.tenth);
        anchorLayout = (LinearLayout) findViewById(R.id.linearLayout1);

        plusTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflate the popup layout
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A null root drops the size attributes of the popup layout's root; the size comes
                // from the PopupWindow constructor instead, at full width and height.
                View popupView = inflater.inflate(R.layout.pop_up_exam, null);

                // Find references to buttons in the popup layout
                popupClose = (ImageButton) popupView.findViewById(R.id.popup_close);
                popupStart = (LinearLayout)popupView.findViewById(R.id.popup_start);

                // Create the PopupWindow
                popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

                // Position the popup window
                popupWindow.showAtLocation(anchorLayout, Gravity.CENTER, 0, 0);

                // Set click listeners for the popup buttons
                popupClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses whichever popup the field holds at click time, which is the
                        // latest one opened.
                        popupWindow.dismiss(); // Close the popup window
                    }
                });

                popupStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The application context only names the target class; the activity's own
                        // startActivity launches it, so no new-task flag is needed. The popup is
                        // not dismissed before the exam screen opens.
                        Intent intent = new Intent(getApplicationContext(),Myinsti_SyneFen_4.class);
                        startActivity(intent);
                    }
                });
            }
        });

        // Same steps as the plus-two handler, attached to the tenth row.
        tenthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflate the popup layout
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = inflater.inflate(R.layout.pop_up_exam, null);

                // Find references to buttons in the popup layout
                popupClose = (ImageButton) popupView.findViewById(R.id.popup_close);
                popupStart = (LinearLayout)popupView.findViewById(R.id.popup_start);

                // Create the PopupWindow
                popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

                // Position the popup window
                popupWindow.showAtLocation(anchorLayout, Gravity.CENTER, 0, 0);

                // Set click listeners for the popup buttons
                popupClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss(); // Close the popup window
                    }
                });

                popupStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(),Myinsti_SyneFen_4.class);
                        startActivity(intent);
                    }
                });
            }
        });

        // Third copy, for the degree row; any change to the popup flow has to be repeated here and
        // in both handlers above.
        degreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflate the popup layout
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = inflater.inflate(R.layout.pop_up_exam, null);

                // Find references to buttons in the popup layout
                popupClose = (ImageButton) popupView.findViewById(R.id.popup_close);
                popupStart = (LinearLayout)popupView.findViewById(R.id.popup_start);

                // Create the PopupWindow
                popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

                // Position the popup window
                popupWindow.showAtLocation(anchorLayout, Gravity.CENTER, 0, 0);

                // Set click listeners for the popup buttons
                popupClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss(); // Close the popup window
                    }
                });

                popupStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(),Myinsti_SyneFen_4.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }
}
