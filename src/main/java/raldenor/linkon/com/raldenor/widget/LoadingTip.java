/*
 * Builds a centred vertical column in code, with a 36 dp spinner above a loading label, and starts
 * out hidden.
 */
package raldenor.linkon.com.raldenor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 页面中间的 "加载中…" 提示（转圈 + 文字）。默认隐藏，需要时由页面设为可见。
 */
public class LoadingTip extends LinearLayout {

    public LoadingTip(Context context) {
        this(context, null);
    }

    public LoadingTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        addView(new ProgressBar(context), new LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setText("加载中…");
        text.setTextColor(0xFF999999);
        addView(text);
        // Starts GONE so it takes no space until a screen makes it visible.
        setVisibility(GONE);
    }
}
