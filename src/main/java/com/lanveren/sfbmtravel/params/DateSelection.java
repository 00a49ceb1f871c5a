package com.lanveren.sfbmtravel.params;

import java.util.Calendar;

/**
 * A date picked in the calendar, for the departure or the return field.
 */
public class DateSelection {

    private final boolean isDepart;
    private final Calendar date;

    public DateSelection(boolean isDepart, Calendar date) {
        this.isDepart = isDepart;
        this.date = date;
    }

    /**
     * True when the departure date was picked, false for the return date.
     */
    public boolean isDepart() {
        return isDepart;
    }

    public Calendar getDate() {
        return date;
    }
}
