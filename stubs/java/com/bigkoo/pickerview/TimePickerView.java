// Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this app.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date/time picker: wheels for year, month, day, hour, minute and second (setType chooses the
 * shown ones). 确定 hands the chosen time, kept within setRangDate, to the OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {
    private static final int YEAR = 0, MONTH = 1, DAY = 2;
    private final OnTimeSelectListener listener;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;
    private final Calendar end;

    private TimePickerView(Builder builder) {
        // The overlay colour, background, outside-click closing and decor view are fixed here,
        // whereas the library's TimePickerView builder has setters for them.
        super(builder.context, null, 0x60000000, Color.WHITE, true);
        listener = builder.listener;
        start = builder.start;
        end = builder.end;
        contentContainer.addView(createButtonBar(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
            }
        }));
        LinearLayout row = new LinearLayout(context);
        int[] counts = {end.get(Calendar.YEAR) - start.get(Calendar.YEAR) + 1, 12, 31, 24, 60, 60};
        int[] firsts = {start.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        for (int i = 0; i < 6; i++) {
            wheels[i] = new WheelView(context);
            wheels[i].setLabel(builder.labels[i]);
            wheels[i].setTextSizeSp(builder.contentSize);
            wheels[i].setItems(numbers(firsts[i], counts[i]));
            wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        NumberPicker.OnValueChangeListener refresh = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshDays();
            }
        };
        wheels[YEAR].setOnValueChangedListener(refresh);
        wheels[MONTH].setOnValueChangedListener(refresh);
        contentContainer.addView(row);
        setDate(builder.date != null ? builder.date : Calendar.getInstance());
    }

    private static List<Integer> numbers(int first, int count) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(first + i);
        }
        return list;
    }

    /** Day wheel gets as many days as the chosen month has. */
    private void refreshDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(start.get(Calendar.YEAR) + wheels[YEAR].getCurrentItem(), wheels[MONTH].getCurrentItem(), 1);
        int day = wheels[DAY].getCurrentItem();
        wheels[DAY].setItems(numbers(1, month.getActualMaximum(Calendar.DAY_OF_MONTH)));
        wheels[DAY].setCurrentItem(day);
    }

    public void setDate(Calendar date) {
        wheels[YEAR].setCurrentItem(date.get(Calendar.YEAR) - start.get(Calendar.YEAR));
        wheels[MONTH].setCurrentItem(date.get(Calendar.MONTH));
        refreshDays();
        wheels[DAY].setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(date.get(Calendar.MINUTE));
        wheels[5].setCurrentItem(date.get(Calendar.SECOND));
    }

    private void returnData(View v) {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(start.get(Calendar.YEAR) + wheels[YEAR].getCurrentItem(), wheels[MONTH].getCurrentItem(),
                wheels[DAY].getCurrentItem() + 1, wheels[3].getCurrentItem(), wheels[4].getCurrentItem(),
                wheels[5].getCurrentItem());
        // The wheels here always offer all twelve months and every day, even in the first and last
        // year, so a time outside setRangDate is snapped to its start or end; the library instead
        // limits the wheels themselves to the range.
        Date date = chosen.before(start) ? start.getTime() : chosen.after(end) ? end.getTime() : chosen.getTime();
        if (listener != null) {
            listener.onTimeSelect(date, v);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private final String[] labels = new String[6];
        private int contentSize = 18;
        private Calendar date;
        private Calendar start;
        private Calendar end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            String[] given = {year, month, day, hours, mins, seconds};
            System.arraycopy(given, 0, labels, 0, 6);
            return this;
        }

        /** NumberPicker draws its own dividers: not applied. */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            start = startDate;
            end = endDate;
            return this;
        }

        public TimePickerView build() {
            if (start == null) {
                start = Calendar.getInstance();
                start.clear();
                start.set(1900, Calendar.JANUARY, 1);
            }
            if (end == null) {
                end = Calendar.getInstance();
                end.clear();
                end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
            }
            return new TimePickerView(this);
        }
    }
}
