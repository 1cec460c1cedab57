/*
 * Shows three exam-level cards. Tapping a card records a level number in selectedLevel and
 * inflates a full-screen start popup over rootLayout. The popup's start area launches SyneFenPage,
 * and its close button dismisses it. All three cards share the popup fields, so each tap replaces
 * the previous popup. onStop dismisses whichever popup is current.
 */
package com.alsavia.myinstitutor.Home.SyneFen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

/**
 * Lets the user pick an exam level; each level card opens the same start popup, and each passes
 * different extras to SyneFenPage.
 */
public class SyneFenLevels extends BaseActivity {


    /**
     * Holds only the most recently created popup; each card tap overwrites it, and the close
     * handlers and onStop act on whatever it points to at that moment.
     */
    public PopupWindow popupWindow;
    public ImageButton popupCloseButton;
    public LinearLayout popupLayout,popupStartLayout;
    public LinearLayout plusTwoLayout ,degreeLayout,tenthLayout;
    public LinearLayout rootLayout;
    /**
     * selectedLevel is set to 6, 5 or 8 by the card taps. examId comes from the launching intent,
     * defaulting to 0 when the "exam_id" extra is absent.
     */
    public int selectedLevel,examId;

    @SuppressLint({"ClickableViewAccessibility", "RestrictedApi"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_exam_levels);
        plusTwoLayout = findViewById(R.id.plustwo);
        degreeLayout = findViewById(R.id.degree);
        tenthLayout = findViewById(R.id.tenth);
        rootLayout = findViewById(R.id.linearlayout1);
        // FLAG_SECURE makes the system treat the window as secure, which blocks screenshots and
        // screen capture of this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        examId = getIntent().getIntExtra("exam_id",0);
        plusTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level 6; this card starts SyneFenPage with no extras, so neither the level nor
                // examId is passed.
                selectedLevel =6;
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                // Inflating with a null root ignores the layout params of the XML root, so the
                // PopupWindow constructor below decides the size.
                @SuppressLint("InflateParams") View popUpExamView = layoutInflater.inflate(R.layout.pop_up_exam,null);
                popupCloseButton = popUpExamView.findViewById(R.id.popup_close);
                popupLayout =popUpExamView.findViewById(R.id.layoutPopUpExam);
                popupLayout.setVisibility(View.VISIBLE);
                popupStartLayout = popUpExamView.findViewById(R.id.popup_start);
                // MATCH_PARENT in both directions makes the popup cover the whole screen.
                // rootLayout serves only as the anchor view whose window the popup attaches to.
                popupWindow = new PopupWindow(popUpExamView, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
                popupWindow.showAtLocation(rootLayout, Gravity.CENTER,0,0);
                popupCloseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the field when tapped, so it dismisses the latest popup stored
                        // there.
                        popupWindow.dismiss();
                    }
                });
                popupStartLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), SyneFenPage.class);
                        // Launching the page leaves this activity and its popup underneath; onStop
                        // then dismisses the popup once this screen is no longer visible.
                        startActivity(intent);
                    }
                });
            }
        });

        tenthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level 5; the start handler forwards examId from this activity's own intent, not
                // the level.
                selectedLevel =5;
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams") View popUpExamView = layoutInflater.inflate(R.layout.pop_up_exam,null);
                popupCloseButton = popUpExamView.findViewById(R.id.popup_close);
                popupLayout =popUpExamView.findViewById(R.id.layoutPopUpExam);
                popupLayout.setVisibility(View.VISIBLE);
                popupStartLayout = popUpExamView.findViewById(R.id.popup_start);
                popupWindow = new PopupWindow(popUpExamView, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
                popupWindow.showAtLocation(rootLayout, Gravity.CENTER,0,0);
                popupCloseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                popupStartLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), SyneFenPage.class);
                        // examId is 0 here if this activity was started without an "exam_id"
                        // extra.
                        intent.putExtra("exam_id",examId);
                        startActivity(intent);
                    }
                });
            }
        });
        degreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level 8; this is the only card whose start handler sends a level.
                selectedLevel =8;
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams") View popUpExamView = layoutInflater.inflate(R.layout.pop_up_exam,null);
                popupCloseButton = popUpExamView.findViewById(R.id.popup_close);
                popupLayout =popUpExamView.findViewById(R.id.layoutPopUpExam);
                popupLayout.setVisibility(View.VISIBLE);
                popupStartLayout = popUpExamView.findViewById(R.id.popup_start);
                popupWindow = new PopupWindow(popUpExamView, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
                popupWindow.showAtLocation(rootLayout, Gravity.CENTER,0,0);
                popupCloseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                popupStartLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SyneFenLevels.this, SyneFenPage.class);
                        // The field is read at tap time, so the extra carries selectedLevel's
                        // current value, which is 8 right after this card's tap.
                        intent.putExtra("level", selectedLevel);
                        startActivity(intent);
                    }
                });
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onStop() {
        super.onStop();
        // Dismissing while stopped keeps the popup window from outliving the screen's visibility.
        // On return no popup is shown, and a card must be tapped again.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    /**
     * Has the public void (View) signature that a layout android:onClick attribute requires.
     * Closing the activity returns to the previous screen.
     */
    public void onClickSyneFen(View view) {
        finish();
    }
}
