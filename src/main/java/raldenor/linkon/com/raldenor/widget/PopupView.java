/*
 * Builds, in code, a row of five colored level segments with a message line below it. showLevel
 * highlights one segment by its 1-based level and writes a matching message. showAbnormal keeps a
 * segment highlighted but shows an input warning, and setStatus reuses showLevel. highlight does
 * the coloring: the chosen segment in full color and bold, the rest faded.
 */
package raldenor.linkon.com.raldenor.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 测量结果评级条：第 0 个子控件是一排五段（偏低、正常、正常高值、偏高、严重，对应等级 1-5），当前等级
 * 那一段高亮；第 1 个子控件是说明文字。血糖没有 "正常高值"，由页面把第 2 段隐藏。
 */
public class PopupView extends LinearLayout {
    /**
     * LEVEL_NAMES and LEVEL_COLORS share indexes, and level n uses index n - 1. highlight reads
     * LEVEL_COLORS for every child, so both arrays need as many entries as there are segments.
     */
    private static final String[] LEVEL_NAMES = {"偏低", "正常", "正常高值", "偏高", "严重"};
    private static final int[] LEVEL_COLORS = {
            Color.parseColor("#5B9BF2"), Color.parseColor("#35C48B"), Color.parseColor("#A6D55A"),
            Color.parseColor("#FFA033"), Color.parseColor("#F25D5D")};

    private final LinearLayout levelRow;
    private final TextView messageView;

    public PopupView(Context context) {
        this(context, null);
    }

    public PopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        levelRow = new LinearLayout(context);
        levelRow.setOrientation(HORIZONTAL);
        for (int i = 0; i < LEVEL_NAMES.length; i++) {
            TextView segment = new TextView(context);
            segment.setText(LEVEL_NAMES[i]);
            segment.setGravity(Gravity.CENTER);
            segment.setTextColor(Color.WHITE);
            segment.setTextSize(12);
            segment.setPadding(0, (int) (4 * density), 0, (int) (4 * density));
            // Zero width with weight 1 gives the segments equal widths, even when one is hidden,
            // because a GONE child takes no share.
            levelRow.addView(segment, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(levelRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(13);
        messageView.setPadding(0, (int) (6 * density), 0, 0);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Starting with -1 draws every segment faded, since no child index equals -2.
        highlight(-1);
    }

    /**
     * Blood pressure grade: 1-5 highlights that segment, -1 means no band fits, -2 that the bands
     * could not be loaded.
     */
    public void showLevel(int level) {
        highlight(level);
        // Anything outside 1 to 5 other than -2 gets the neutral out-of-range message, so 0 and 6
        // show the same as -1.
        if (level >= 1 && level <= LEVEL_NAMES.length) {
            messageView.setTextColor(LEVEL_COLORS[level - 1]);
            messageView.setText("当前评级：" + LEVEL_NAMES[level - 1]);
        } else if (level == -2) {
            messageView.setTextColor(Color.parseColor("#999999"));
            messageView.setText("未获取到评级范围");
        } else {
            messageView.setTextColor(Color.parseColor("#999999"));
            messageView.setText("数值不在评级范围内");
        }
    }

    /**
     * Diastolic at or above systolic: keeps the last grade highlighted and says the input is wrong.
     */
    public void showAbnormal(int level) {
        highlight(level);
        // Always uses the last color, whatever level is passed.
        messageView.setTextColor(LEVEL_COLORS[4]);
        messageView.setText("舒张压应低于收缩压，请检查输入");
    }

    /**
     * Blood glucose status, using the same codes as the levels (1 偏低, 2 正常, 4 偏高, 5 严重).
     */
    public void setStatus(int status) {
        showLevel(status);
    }

    private void highlight(int level) {
        for (int i = 0; i < levelRow.getChildCount(); i++) {
            TextView segment = (TextView) levelRow.getChildAt(i);
            // level - 1 converts the 1-based level to a child index; out-of-range levels select
            // nothing, so every segment is faded.
            boolean selected = i == level - 1;
            int color = LEVEL_COLORS[i];
            // Faded segments keep their own hue at alpha 90 out of 255, about a third opacity.
            segment.setBackgroundColor(selected ? color : Color.argb(90, Color.red(color), Color.green(color), Color.blue(color)));
            segment.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
