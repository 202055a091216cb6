// Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary), written for this app.
package com.appeaser.sublimepickerlibrary.helpers;

import android.os.Parcel;
import android.os.Parcelable;

/** What a SublimePicker shows; travels in a Bundle. */
public class SublimeOptions implements Parcelable {
    /**
     * Only DATE_PICKER here; the library's enum also has TIME_PICKER and REPEAT_OPTION_PICKER.
     */
    public enum Picker { DATE_PICKER }

    private Picker pickerToShow = Picker.DATE_PICKER;
    private int displayOptions = 1;

    public SublimeOptions() {
    }

    private SublimeOptions(Parcel in) {
        pickerToShow = Picker.valueOf(in.readString());
        displayOptions = in.readInt();
    }

    public SublimeOptions setPickerToShow(Picker picker) {
        pickerToShow = picker;
        return this;
    }

    /** Bit flags of the pickers offered; 1 = the date picker (the only one here). */
    public SublimeOptions setDisplayOptions(int displayOptions) {
        this.displayOptions = displayOptions;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pickerToShow.name());
        dest.writeInt(displayOptions);
    }

    public static final Creator<SublimeOptions> CREATOR = new Creator<SublimeOptions>() {
        @Override
        public SublimeOptions createFromParcel(Parcel in) {
            return new SublimeOptions(in);
        }

        @Override
        public SublimeOptions[] newArray(int size) {
            return new SublimeOptions[size];
        }
    };
}
