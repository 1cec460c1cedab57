/*
 * Records the chosen end date on CurrentAffairs, in the same display and day-month-year formats as
 * the start date, and immediately reloads the entries for the range.
 */
package com.alsavia.myinstitutor.Home.CurrentAffairs;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final DatePickerClickListener clickListener;

    public DateSetListener(DatePickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        clickListener.affairs.toView.setText(dayOfMonth + "  " + CurrentAffairs.monthName(month) + "  " + year);
        clickListener.affairs.toDate = dayOfMonth + "-" + (month + 1) + "-" + year;
        CurrentAffairs affairs = clickListener.affairs;
        // fromDate is still null if no start date was picked, and is passed on as it is.
        affairs.presenter.loadCurrentAffairs(affairs, affairs.fromDate, affairs.toDate, clickListener.instituteId);
    }
}
