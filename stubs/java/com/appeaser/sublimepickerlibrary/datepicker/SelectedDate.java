// Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary), written for this app.
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

/** The date picked in a SublimePicker (one day). */
public class SelectedDate {
    /**
     * Holds a single day; the library's class also holds a range end.
     */
    private final Calendar startDate;

    public SelectedDate(Calendar date) {
        startDate = date;
    }

    public Calendar getStartDate() {
        return startDate;
    }
}
