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
 * Date picker dialog that writes the chosen date as day/month/year into a
 * text view. Dates after today cannot be picked.
 */
@SuppressLint("ValidFragment")
public class CustomCalendar extends DialogFragment implements
        android.app.DatePickerDialog.OnDateSetListener {
    Context context;
    TextView dateTextView;

    // Variable for storing current date and time
    final Calendar calendar = Calendar.getInstance();
    int yy = calendar.get(Calendar.YEAR);
    int mm = calendar.get(Calendar.MONTH);
    /**
     * The fields are read once when the fragment is built, so the dialog opens on the date of
     * construction, not of showing.
     */
    int dd = calendar.get(Calendar.DAY_OF_MONTH);


    static final int DATE_PICKER_ID = 9999;

    public CustomCalendar() {
    }

    public CustomCalendar(Context context, TextView dateTextView) {
        this.context = context;
        this.dateTextView = dateTextView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final DatePickerDialog datePickerDialog
                = new DatePickerDialog(getActivity(), this, yy, mm, dd);


        // Caps the picker at the current moment, so dates after today cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());


        datePickerDialog.setTitle("Set Date");
        datePickerDialog.setCanceledOnTouchOutside(true);
        // Passing the dialog as its own click listener lets the relabelled button still deliver
        // the date to onDateSet.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Set", datePickerDialog);

        return datePickerDialog;
    }


    // the callback received when the user "sets" the date in dialog
    @Override
    public void onDateSet(DatePicker view, int selectedYear,
                          int selectedMonth, int selectedDay) {

        // DatePicker months run from zero; adding one gives the calendar month, for example March
        // arrives as 2 and is shown as 3.
        // A picker restored after the screen was recreated has no text view to write to.
        if (dateTextView != null) {
            populateSetDate(selectedYear, selectedMonth + 1, selectedDay);
        }


    }

    /**
     * Writes day/month/year with no zero padding, for example 5/3/2024.
     */
    public void populateSetDate(int year, int month, int day) {

        dateTextView.setText(day + "/"
                + month + "/" + year);

    }
}
