/*
 * Hosts a SublimePicker inside a dialog, configures it from the optional "SUBLIME_OPTIONS"
 * argument, and relays the user's pick or cancel to a DateTimeCallback. pickerListener reads
 * callback only when the user acts, so setCallback() has to be called before then for the outcome
 * to reach anyone. The dialog dismisses itself after either outcome.
 */
package raldenor.linkon.com.raldenor.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.linkonworks.patientmanager.R;

import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class SublimePickerFragment extends DialogFragment {

    /**
     * Both paths notify callback only when one has been set, then call dismiss() on the dialog
     * regardless.
     */
    com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter pickerListener
            = new com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter() {
        @Override
        public void onCancelled() {
            if (callback != null) {
                callback.onCancel();
            }

            SublimePickerFragment.this.dismiss();
        }

        @Override
        public void onDateTimeRecurrenceSet(SublimePicker sublimePicker,
                                  SelectedDate selectedDate, int hourOfDay, int minute,
                                  SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                  String recurrenceRule) {
            if (callback != null) {
                callback.onDateTimeRecurrenceSet(selectedDate,
                        hourOfDay, minute,
                        recurrenceOption,
                        recurrenceRule);
            }


            SublimePickerFragment.this.dismiss();
        }
    };

    SublimePicker picker;
    DateTimeCallback callback;
    /**
     * The date uses medium style and the time uses short style, both in the default locale. The
     * constructor pins timeFormat to GMT+0, while dateFormat keeps the default time zone.
     */
    DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
    DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());

    public SublimePickerFragment() {
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // For a dialog the container is usually null. inflate then returns the inflated
        // SublimePicker root itself, which is what the cast expects.
        picker = (SublimePicker) getActivity().getLayoutInflater().inflate(R.layout.sublime_picker,
                container);

        Bundle arguments = getArguments();
        // Stays null when there are no arguments or no "SUBLIME_OPTIONS" entry, and is passed to
        // picker.initializePicker as is.
        SublimeOptions options = null;

        if (arguments != null) {
            options = arguments.getParcelable("SUBLIME_OPTIONS");
        }

        picker.initializePicker(options, pickerListener);

        return picker;
    }

    public void setCallback(DateTimeCallback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by whoever calls setCallback(). hourOfDay, minute and the recurrence values are
     * passed through exactly as the picker reports them.
     */
    public interface DateTimeCallback {
        void onCancel();

        void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                     int hourOfDay, int minute,
                                     SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                     String recurrenceRule);
    }
}
