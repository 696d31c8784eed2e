/*
 * Fragment that inflates the attendance layout and binds its CalendarView through ButterKnife.
 */
package com.quavedex.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavedex.coordinator.R;

/**
 * Shows a calendar; its view is bound by ButterKnife through AttendanceFragment_ViewBinding.
 */
public class AttendanceFragment extends Fragment {

    /**
     * ButterKnife cannot bind a private field, so this one stays package-visible. It is null until
     * bind runs.
     */
    @BindView(R.id.calendar)
    CalendarView calendar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_attendance, container, false);
        // Must run after inflation, because it looks up R.id.calendar in this view.
        ButterKnife.bind(this, view);
        return view;
    }
}
