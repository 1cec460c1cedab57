/*
 * Opens the end-date picker for CurrentAffairs, starting at today and capped at the current time
 * so no future date can be chosen. The chosen date goes to a DateSetListener, which reaches back
 * through this listener for the activity and the institute id.
 */
package com.alsavia.myinstitutor.Home.CurrentAffairs;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public class DatePickerClickListener implements View.OnClickListener {

    public final CurrentAffairs affairs;
    public final int instituteId;

    public DatePickerClickListener(CurrentAffairs affairs, int instituteId) {
        this.affairs = affairs;
        this.instituteId = instituteId;
    }

    @Override
    public void onClick(View v) {

        Calendar calendar = Calendar.getInstance();

        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        // The dialog is stored in the activity's datePicker field, replacing any earlier one.
        affairs.datePicker = new DatePickerDialog(affairs, new DateSetListener(this), year, month, day);
        affairs.datePicker.getDatePicker().setMaxDate(new Date().getTime());
        affairs.datePicker.show();

    }
}
