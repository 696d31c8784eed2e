package com.quavedex.utils;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker dialog that writes the chosen date as day-month-year into a
 * text view.
 */
@SuppressLint("ValidFragment")
public class CustomCalendarHyphen extends DialogFragment
        implements android.app.DatePickerDialog.OnDateSetListener {
    Context context;
    TextView dateTextView;

    // Variable for storing current date and time
    final Calendar calendar = Calendar.getInstance();
    int yy = calendar.get(Calendar.YEAR);
    int mm = calendar.get(Calendar.MONTH);
    /**
     * The fields are read once when the fragment is built, so the dialog opens on the date of
     * construction; no maximum date is set, so future dates can be picked.
     */
    int dd = calendar.get(Calendar.DAY_OF_MONTH);


    static final int DATE_PICKER_ID = 9999;

    public CustomCalendarHyphen() {
    }

    public CustomCalendarHyphen(Context context, TextView dateTextView) {
        this.context = context;
        this.dateTextView = dateTextView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, yy, mm, dd);

        datePickerDialog.setTitle("Set Date");
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Set", datePickerDialog);

        return datePickerDialog;
    }


    // the callback received when the user "sets" the date in dialog
    @Override
    public void onDateSet(DatePicker view, int selectedYear,
                          int selectedMonth, int selectedDay) {

        // DatePicker months run from zero; adding one gives the calendar month.
        // A picker restored after the screen was recreated has no text view to write to.
        if (dateTextView != null) {
            populateSetDate(selectedYear, selectedMonth + 1, selectedDay);
        }


    }

    /**
     * Writes day-month-year with no zero padding, for example 5-3-2024.
     */
    public void populateSetDate(int year, int month, int day) {

        dateTextView.setText(day + "-"
                + month + "-" + year);

    }
    /**
     * Counts whole years from first to last. For example, 10/6/2000 to 9/6/2024 gives 24 - 1 = 23,
     * because the anniversary day is not reached. The result is negative when last is before
     * first.
     */
    public static int getDiffYears(Date first, Date last) {
        Calendar a = getCalendar(first);
        Calendar b = getCalendar(last);
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        // one year less if the anniversary has not been reached yet in the last year
        if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) ||
                (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DATE) > b.get(Calendar.DATE))) {
            diff--;
        }
        return diff;
    }

    /**
     * Returns a calendar in the default time zone and locale set to the given instant.
     */
    public static Calendar getCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

}
