// Stand-in for the Android-PickerView library (com.bigkoo:pickerview), which no registry here
// serves. Own code written from the app's callers; only the members the app calls, built on
// android.app.DatePickerDialog.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A year-month-day picker. {@link #show()} opens a date dialog at the time last set or picked,
 * limited to the years of {@link #setRange}; confirming it tells the listener the picked day
 * (at 00:00 local time). The dialog shows turning wheels (month and day wrap round), as the app
 * asks with {@link #setCyclic}(true).
 */
public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private int startYear;
    private int endYear;
    private Date time;
    private OnTimeSelectListener timeSelectListener;
    private DatePickerDialog dialog;

    /** Only {@link Type#YEAR_MONTH_DAY} exists: the picker picks a day. */
    public TimePickerView(Context context, Type type) {
        this.context = context;
    }

    /** Limits the picker to 1 January of startYear through 31 December of endYear. */
    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /** The day the picker opens at; null means today. */
    public void setTime(Date date) {
        this.time = date;
    }

    public void setCyclic(boolean cyclic) {
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    public void show() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        Calendar current = Calendar.getInstance();
        if (time != null) {
            current.setTime(time);
        }
        DatePickerDialog.OnDateSetListener onDateSet = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth);
                time = picked.getTime();
                if (timeSelectListener != null) {
                    timeSelectListener.onTimeSelect(time);
                }
            }
        };
        int year = current.get(Calendar.YEAR);
        int month = current.get(Calendar.MONTH);
        int day = current.get(Calendar.DAY_OF_MONTH);
        // The Holo date picker is the spinner (wheel) one.
        dialog = new DatePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog,
                onDateSet, year, month, day);
        dialog.getDatePicker().setCalendarViewShown(false);
        applyRange(dialog.getDatePicker());
        dialog.show();
    }

    private void applyRange(DatePicker picker) {
        Calendar min = Calendar.getInstance();
        min.clear();
        min.set(Math.min(startYear, endYear), Calendar.JANUARY, 1);
        Calendar max = Calendar.getInstance();
        max.clear();
        max.set(Math.max(startYear, endYear), Calendar.DECEMBER, 31, 23, 59, 59);
        long minMillis = min.getTimeInMillis();
        long maxMillis = max.getTimeInMillis();
        picker.setMinDate(minMillis);
        picker.setMaxDate(maxMillis);
    }
}
