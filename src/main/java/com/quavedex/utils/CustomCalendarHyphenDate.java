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
 * Date picker dialog that shows only the chosen day in a text view and keeps
 * the chosen year and month for the billing date.
 */
@SuppressLint("ValidFragment")
public class CustomCalendarHyphenDate extends DialogFragment
        implements android.app.DatePickerDialog.OnDateSetListener {
    Context context;
    TextView dateTextView;

    // Variable for storing current date and time
    final Calendar calendar = Calendar.getInstance();
    int yy = calendar.get(Calendar.YEAR);
    int mm = calendar.get(Calendar.MONTH);
    /**
     * The fields are read once when the fragment is built, so the dialog opens on the date of
     * construction.
     */
    int dd = calendar.get(Calendar.DAY_OF_MONTH);


    static final int DATE_PICKER_ID = 9999;
    /**
     * These fields are static, so the last date set in any instance overwrites them. They stay
     * null until a date has been set.
     */
    public static String selectedYearForBillingDate, selectedMonthForBillingDate;


    public CustomCalendarHyphenDate() {
    }

    public CustomCalendarHyphenDate(Context context, TextView dateTextView) {
        this.context = context;
        this.dateTextView = dateTextView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, yy, mm, dd);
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
     * Year and month are stored as unpadded strings, for example "3" for March. Only the day is
     * shown in the text view.
     */
    public void populateSetDate(int year, int month, int day) {

        selectedYearForBillingDate = "" + year;
        selectedMonthForBillingDate = "" + month;

        dateTextView.setText("" + day);

    }

    public static Calendar getCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

}
