/*
 * Shows a calendar for choosing a departure or return date, with a minimum date so that no earlier
 * day can be picked. Date changes go to CalendarDateSelectedListener.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.lanveren.sfbmtravel.R;

import java.util.Calendar;

public class ChooseDateActivity extends BaseActivity {
    boolean isDepartDate = true;

    @Bind(R.id.calendarView)
    MaterialCalendarView mCalendarView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_date);
        ButterKnife.bind(this);
        setTitleWithBack("选择日期");
        Intent intent = getIntent();
        // Defaults to true, so without the extra the minimum date is today.
        isDepartDate = intent.getBooleanExtra("KEY_CHOOSE_DEPART_DATE", true);
        Calendar today = Calendar.getInstance();
        if (isDepartDate) {
            mCalendarView.state().edit().setMinimumDate(today).commit();
        } else {
            // For a return date the minimum is the departure calendar, so a return cannot be set
            // before departure; this extra must be supplied in that case.
            Calendar departDate = (Calendar) intent.getSerializableExtra("KEY_DEPART_CALENDAR");
            mCalendarView.state().edit().setMinimumDate(departDate).commit();
        }
        // KEY_CALENDAR decides both the month shown and the preselected day.
        Calendar calendar = (Calendar) intent.getSerializableExtra("KEY_CALENDAR");
        mCalendarView.setCurrentDate(calendar);
        mCalendarView.setSelectedDate(calendar);
        mCalendarView.setOnDateChangedListener(new CalendarDateSelectedListener(this));
    }
}
