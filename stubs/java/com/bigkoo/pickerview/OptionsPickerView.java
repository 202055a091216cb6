// Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this app.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three wheels of options. 确定 (or returnData()) hands the chosen indices to the
 * OnOptionsSelectListener. A custom layout (setLayoutRes) may hold up to three WheelViews, used in
 * order; without any, the wheels are added at the end of the layout's root.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView[] wheels = new WheelView[3];
    private final int[] selected = new int[3];
    private View clickView;

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.decorView, builder.outSideColor, builder.bgColor, builder.outSideCancelable);
        listener = builder.listener;
        List<WheelView> found = new ArrayList<>();
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
            // The library finds its wheels by fixed ids in the custom layout; here any WheelViews
            // are taken in depth-first tree order, and any beyond the third are ignored.
            collectWheels(custom, found);
            clickView = custom;
            if (found.isEmpty() && custom instanceof ViewGroup) {
                ((ViewGroup) custom).addView(wheelRow(found));
            }
        } else {
            contentContainer.addView(createButtonBar(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickView = v;
                    returnData();
                }
            }));
            contentContainer.addView(wheelRow(found));
        }
        for (int i = 0; i < 3; i++) {
            wheels[i] = i < found.size() ? found.get(i) : new WheelView(context);
            wheels[i].setLabel(builder.labels[i]);
            wheels[i].setTextSizeSp(builder.contentTextSize);
            wheels[i].setVisibility(View.GONE);
        }
        System.arraycopy(builder.selectOptions, 0, selected, 0, 3);
    }

    private LinearLayout wheelRow(List<WheelView> into) {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            WheelView wheel = new WheelView(context);
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            into.add(wheel);
        }
        return row;
    }

    private static void collectWheels(View view, List<WheelView> into) {
        if (view instanceof WheelView) {
            into.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    public void setPicker(List<T> optionsItems) {
        setNPicker(optionsItems, null, null);
    }

    /** Three independent wheels; a null list leaves its wheel out. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        List<?>[] lists = {options1Items, options2Items, options3Items};
        for (int i = 0; i < 3; i++) {
            wheels[i].setItems(lists[i]);
            wheels[i].setVisibility(lists[i] == null ? View.GONE : View.VISIBLE);
            wheels[i].setCurrentItem(selected[i]);
        }
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, selected[1], selected[2]);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        for (int i = 0; i < 3; i++) {
            wheels[i].setCurrentItem(selected[i]);
        }
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            wheel.setCyclic(cyclic);
        }
    }

    /** Reports the current wheel positions to the listener. */
    public void returnData() {
        if (listener != null) {
            listener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), clickView);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private ViewGroup decorView;
        private int outSideColor = 0x60000000;
        private int bgColor = Color.WHITE;
        private boolean outSideCancelable = true;
        private int contentTextSize = 18;
        private final int[] selectOptions = new int[3];
        private final String[] labels = new String[3];

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener listener) {
            layoutRes = res;
            customListener = listener;
            return this;
        }

        /** NumberPicker draws its own dividers: colour and type are not applied. */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setDividerType(WheelView.DividerType dividerType) {
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public Builder setOutSideColor(int outSideColor) {
            this.outSideColor = outSideColor;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        /** NumberPicker keeps its own row height: not applied. */
        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            selectOptions[0] = option1;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            selectOptions[0] = option1;
            selectOptions[1] = option2;
            return this;
        }

        /** Labels follow every item here, so centre-only labels are not told apart. */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public Builder setLabels(String label1, String label2, String label3) {
            labels[0] = label1;
            labels[1] = label2;
            labels[2] = label3;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
