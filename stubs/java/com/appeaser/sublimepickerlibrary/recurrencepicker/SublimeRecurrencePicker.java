// Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary), written for this app.
package com.appeaser.sublimepickerlibrary.recurrencepicker;

/** Only the repeat choice handed back with a picked date; no repeat picker is shown here. */
public class SublimeRecurrencePicker {
    /**
     * Only DOES_NOT_REPEAT exists here, whereas the library's enum also has repeating options such
     * as DAILY and WEEKLY.
     */
    public enum RecurrenceOption { DOES_NOT_REPEAT }
}
