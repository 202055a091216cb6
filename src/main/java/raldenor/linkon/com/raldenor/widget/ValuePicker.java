/*
 * Shows a dialog with a NumberPicker for height in cm (kind 1) or weight in kg (any other kind),
 * starting at the number at the front of the current text. Confirm passes the picked int to the
 * listener as an Object, and cancel passes back the original text unchanged.
 */
package raldenor.linkon.com.raldenor.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

/**
 * 身高 / 体重选择框：kind 1 身高 (50-250 cm)，kind 2 体重 (20-200 kg)。当前值（如 "170cm"）里的数字作为
 * 初始位置；确定回调 onValueSelected(选中的整数)，取消回调 onValueCancelled(原来的文字)。
 */
public class ValuePicker {

    public interface ValuePickerListener {
        void onValueSelected(Object value);

        void onValueCancelled(Object value);
    }

    private final Context context;

    public ValuePicker(Context context) {
        this.context = context;
    }

    public void show(int kind, final String current, final ValuePickerListener listener) {
        // Every kind other than 1 is treated as weight, not only 2.
        final boolean height = kind == 1;
        int min = height ? 50 : 20;
        int max = height ? 250 : 200;
        // Text without leading digits falls back to 170 or 60. A number out of range is clamped
        // below, so "300cm" starts at 250.
        int start = parseNumber(current, height ? 170 : 60);
        final NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, start)));
        // Without wrapping, scrolling past 250 does not jump back to 50.
        picker.setWrapSelectorWheel(false);
        // Keeps the picker's own text field from taking focus, so the keyboard does not open and
        // values can only be scrolled.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        new AlertDialog.Builder(context)
                .setTitle(height ? "选择身高 (cm)" : "选择体重 (kg)")
                .setView(picker)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // listener is used without a null check, so callers must pass one.
                        listener.onValueSelected(picker.getValue());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onValueCancelled(current);
                    }
                })
                .show();
    }

    /**
     * The leading digits of text such as "170cm", or the fallback when there are none.
     */
    private static int parseNumber(String text, int fallback) {
        if (text == null) {
            return fallback;
        }
        StringBuilder digits = new StringBuilder();
        // Stops at the first non-digit, so "170cm" gives "170" and "cm170" gives nothing.
        for (int i = 0; i < text.length() && Character.isDigit(text.charAt(i)); i++) {
            digits.append(text.charAt(i));
        }
        // More than four digits fall back instead of being parsed, which also keeps
        // Integer.parseInt from overflowing.
        if (digits.length() == 0 || digits.length() > 4) {
            return fallback;
        }
        return Integer.parseInt(digits.toString());
    }
}
