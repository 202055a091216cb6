// Stand-in for FlycoDialog (com.flyco.dialog), written for this app.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

/**
 * Alert dialog built in code: title, content and a row of 1 to 3 buttons. Button i calls the
 * i-th listener given to setOnBtnClickL; a button without a listener just closes the dialog.
 */
public class NormalDialog extends Dialog {
    private final TextView titleView;
    private final TextView contentView;
    private final LinearLayout buttonRow;
    private final TextView[] buttons = new TextView[3];
    private OnBtnClickL[] listeners = new OnBtnClickL[0];
    private int btnNum = 2;

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(5 * dp);
        root.setBackground(bg);

        titleView = text(context, "温馨提示", 18, 0xFF333333);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding((int) (16 * dp), (int) (16 * dp), (int) (16 * dp), (int) (8 * dp));
        root.addView(titleView);
        contentView = text(context, "", 15, 0xFF666666);
        contentView.setPadding((int) (16 * dp), (int) (8 * dp), (int) (16 * dp), (int) (16 * dp));
        root.addView(contentView);

        buttonRow = new LinearLayout(context);
        root.addView(buttonRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (45 * dp)));
        String[] defaults = {"取消", "确定", "继续"};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            buttons[i] = text(context, defaults[i], 15, 0xFF2D8CF0);
            buttons[i].setGravity(Gravity.CENTER);
            buttons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < listeners.length && listeners[index] != null) {
                        listeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            buttonRow.addView(buttons[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        btnNum(2);
        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static TextView text(Context context, String text, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    public NormalDialog title(String title) {
        titleView.setText(title);
        return this;
    }

    public NormalDialog content(String content) {
        contentView.setText(content);
        return this;
    }

    /**
     * Any count is taken here: 0 hides all buttons and above 3 shows all three. FlycoDialog throws
     * IllegalStateException outside 1 to 3.
     */
    public NormalDialog btnNum(int num) {
        btnNum = num;
        for (int i = 0; i < 3; i++) {
            buttons[i].setVisibility(i < num ? View.VISIBLE : View.GONE);
        }
        buttons[0].setText(num == 1 ? "确定" : "取消");
        return this;
    }

    public NormalDialog btnText(String... btnTexts) {
        for (int i = 0; i < btnTexts.length && i < btnNum; i++) {
            buttons[i].setText(btnTexts[i]);
        }
        return this;
    }

    /**
     * Listeners go to the buttons left to right, with no length check. FlycoDialog throws when
     * given fewer than 1 or more than 3 listeners, and with three it gives the second to the right
     * button and the third to the middle.
     */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        listeners = onBtnClickLs;
    }

    @Override
    public void show() {
        super.show();
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
