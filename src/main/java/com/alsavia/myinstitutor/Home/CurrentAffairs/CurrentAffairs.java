/*
 * Shows current affairs entries in a ViewPager with arrow controls and lets the user narrow them
 * to a date range. onCreate wires two date pickers. The from picker records fromDate and clears
 * the to field. The to picker, handled by DatePickerClickListener and DateSetListener, records
 * toDate and reloads through CurrentAffairsLoader. The first load passes null for both dates, with
 * the institute id read from preferences. fromDate, toDate, toView, datePicker and presenter are
 * public fields that those two helper classes read and write.
 */
package com.alsavia.myinstitutor.Home.CurrentAffairs;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.Model.Current_Affairs_Response;
import com.alsavia.myinstitutor.Model.Current_Affairs_Result;
import com.alsavia.myinstitutor.R;
import com.sembozdemir.viewpagerarrowindicator.library.ViewPagerArrowIndicator;

import d.n.a.a.b_2;
import ui.currentaffairs.CurrentAffairsLoader;
import ui.currentaffairs.CurrentAffairsPagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class CurrentAffairs extends BaseActivity implements CurrentAffairsLoader.CurrentAffairsHost {

    public TextView toView, fromView;
    public RelativeLayout fromLayout, toLayout;
    /**
     * Both are stored as day-month-year with no zero padding and stay null until a date is picked.
     */
    public String fromDate, toDate;
    public DatePickerDialog datePicker;
    public CurrentAffairsPagerAdapter adapter;
    public CurrentAffairsLoader presenter;
    public ViewPager pager;
    public ViewPagerArrowIndicator arrowIndicator;

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_affairs);

        Current_Affairs_Result current_affairs_result = new Current_Affairs_Result();

        Current_Affairs_Response response = new Current_Affairs_Response();
        presenter = new CurrentAffairsLoader();

        adapter = new CurrentAffairsPagerAdapter(new ArrayList<Current_Affairs_Result>(), this);

        pager = findViewById(R.id.currentRV);

        fromView = findViewById(R.id.from);
        // TYPE_NULL suppresses the soft keyboard, so the field is filled only through the date
        // picker.
        fromView.setInputType(InputType.TYPE_NULL);

        fromLayout = findViewById(R.id.fromLayout);
        toLayout = findViewById(R.id.toLayout);

        SharedPreferences sharedPreferences = this.getSharedPreferences("user_and_institute_id",MODE_PRIVATE);

        int institute_id = sharedPreferences.getInt("institute_id", 0 );

        fromLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on today's date; unlike the to picker, it has no maximum date.
                Calendar calendar = Calendar.getInstance();

                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH);
                int year = calendar.get(Calendar.YEAR);

                datePicker = new DatePickerDialog(CurrentAffairs.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        fromView.setText(dayOfMonth + "  " + monthName(month) + "  " + year);
                        // The picker's month is zero-based, hence the +1. Day 5 and month 2 give
                        // "5-3-" followed by the year, shown as "5  Mar  " plus the year.
                        fromDate = dayOfMonth + "-" + (month + 1) + "-" + year;
                        // Clearing the to field makes the user pick the end date again. toDate
                        // keeps its old value, and no reload happens until a new to date is set.
                        toView.setText("");
                    }
                }, year, month, day);

                datePicker.show();
            }
        });


        // toView is assigned here in onCreate, before any click can run the from listener that
        // clears it.
        toView = findViewById(R.id.to);
        toView.setInputType(InputType.TYPE_NULL);

        // The to picker's listener is given this activity and the institute id so it can reload
        // once a date is chosen.
        toLayout.setOnClickListener(new DatePickerClickListener(this,institute_id));

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        pager.setAdapter(adapter);

        arrowIndicator = findViewById(R.id.viewPagerArrowIndicator);
        arrowIndicator.n.setImageResource(R.drawable.ic_arrow_left);
        arrowIndicator.m.setImageResource(R.drawable.ic_arrow_right);
        arrowIndicator.o = pager;
        arrowIndicator.n.setOnClickListener(new d.n.a.a.a(arrowIndicator));
        arrowIndicator.m.setOnClickListener(new b_2(arrowIndicator));
        arrowIndicator.o.addOnPageChangeListener(new d.n.a.a.c_2(arrowIndicator));
        arrowIndicator.setGravity(Gravity.CENTER_VERTICAL);
        // The indicator's first child is taken out and re-added between the two views given images
        // above. With weight 1 it fills the LinearLayout width left between them.
        View viewAtPosition = arrowIndicator.getChildAt(0);
        arrowIndicator.removeViewAt(0);
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) viewAtPosition.getLayoutParams();
        layoutParams.weight = 1;
        viewAtPosition.setLayoutParams(layoutParams);

        arrowIndicator.addView(arrowIndicator.n);
        arrowIndicator.addView(viewAtPosition);
        arrowIndicator.addView(arrowIndicator.m);
        arrowIndicator.a();

        // The first argument, true, reverses the drawing order of the pages.
        pager.setPageTransformer(true, new d.d.a.b_2());

        // Both dates are null because none has been picked yet.
        presenter.loadCurrentAffairs(this, null, null, institute_id);
    }

    /**
     * Maps a zero-based Calendar month from 0 to 11 to a three-letter name, so 2 gives "Mar"; any
     * other value leaves the name empty. It is static so DateSetListener can call it without an
     * activity instance.
     */
    public static String monthName(int month) {
        String name = "";
        switch (month){
            case 0 : name = "Jan";
                break;
            case 1 : name = "Feb";
                break;
            case 2 : name = "Mar";
                break;
            case 3 : name = "Apr";
                break;
            case 4 : name = "May";
                break;
            case 5 : name = "Jun";
                break;
            case 6 : name = "Jul";
                break;
            case 7 : name = "Aug";
                break;
            case 8 : name = "Sep";
                break;
            case 9 : name = "Oct";
                break;
            case 10: name = "Nov";
                break;
            case 11: name = "Dec";
                break;
        }
        return name;
    }

}
