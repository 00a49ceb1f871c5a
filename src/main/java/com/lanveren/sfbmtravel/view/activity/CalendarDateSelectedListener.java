package com.lanveren.sfbmtravel.view.activity;

import android.support.annotation.NonNull;

import com.lanveren.sfbmtravel.params.DateSelection;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends the tapped day back to the search screen and closes the calendar.
 */
class CalendarDateSelectedListener implements OnDateSelectedListener {

    final ChooseDateActivity activity;

    CalendarDateSelectedListener(ChooseDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date,
                               boolean selected) {
        // A deselection carries no date to use.
        if (!selected) {
            return;
        }
        // The calendar is at midnight of the chosen day. The flag from the intent tells
        // QueryPlaneTicketActivity whether this is the departure or the return date.
        EventBus.getDefault().post(new DateSelection(activity.isDepartDate, date.getCalendar()));
        activity.finish();
    }
}
