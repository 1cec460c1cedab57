/*
 * Lets the user pick one of three levels. Each choice sets a level code and opens a full-screen
 * popup whose start button opens Practice_2 with that code. The level extra seeds the field, but a
 * level tap always overwrites it before the popup appears.
 */
package com.alsavia.myinstitutor.Home.Practice;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

public class Practice extends BaseActivity {

    public int level;
    public PopupWindow popupWindow;
    public ImageButton closeButton;
    public LinearLayout container, startButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Reads 0 when the extra is absent. The value is passed on only from a popup, and by then
        // a level button has already set it.
        level = getIntent().getIntExtra("level", 0);
        LinearLayout mTenth = findViewById(R.id.tenth);
        LinearLayout mPlustwo = findViewById(R.id.plustwo);
        LinearLayout mDegree = findViewById(R.id.degree);
        container = findViewById(R.id.practice);
    }

    public void onClickDegree(View view) {
        // Level codes: degree is 8, plus-two is 6 and tenth is 5, and they are sent to Practice_2
        // unchanged.
        level = 8;
        showLevelPopup();
    }

    public void onClickHome(View view) {
        finish();
    }

    public void onClickPlustwo(View view) {
        level = 6;
        showLevelPopup();
    }

    public void onClickTenth(View view) {
        level = 5;
        showLevelPopup();
    }

    /**
     * The layout is inflated with a null parent, so the PopupWindow's match-parent size decides
     * how big it is. It is anchored to the practice container, which supplies the window it shows
     * over, and centred there.
     */
    public void showLevelPopup() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.pop_up_exam, null);

        closeButton = customView.findViewById(R.id.popup_close);
        startButton = customView.findViewById(R.id.popup_start);
        popupWindow = new PopupWindow(customView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss the popup window
                popupWindow.dismiss();
            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The level is read when start is tapped, not when the popup opened, so the value
                // sent is the one set by the latest level button.
                Intent intent = new Intent(getApplicationContext(), Practice_2.class);
                intent.putExtra("level", level);
                startActivity(intent);
            }
        });
    }

}
