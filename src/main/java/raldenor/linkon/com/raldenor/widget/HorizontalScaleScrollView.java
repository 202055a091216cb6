/*
 * Draws a horizontal ruler whose ticks are integer steps spaced scaleSpacing pixels apart, with
 * the current step under a fixed centre line, and tells the base view how a horizontal drag maps
 * to steps. Every tenth step is a long tick labelled with step / 10, every fifth is a medium tick,
 * and the rest are short.
 */
package raldenor.linkon.com.raldenor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 横向刻度尺（血糖值 0.0 - 33.3）：中间的蓝线指当前值，每 1.0 一根长刻度并标数字，左右拖动改变数值。
 */
public class HorizontalScaleScrollView extends BaseScaleView {
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalScaleScrollView(Context context) {
        this(context, null);
    }

    public HorizontalScaleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        tickPaint.setColor(Color.parseColor("#CCCCCC"));
        tickPaint.setStrokeWidth(density);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        indicatorPaint.setColor(Color.parseColor("#4B66EA"));
        indicatorPaint.setStrokeWidth(3 * density);
    }

    @Override
    protected float ticksForDrag(float dx) {
        // Dragging right (positive dx) moves to lower steps because the ruler slides with the
        // finger: with 10 px spacing, a 30 px drag to the right gives -3 steps.
        return -dx / scaleSpacing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float height = getHeight();
        // Half the width in steps plus one, so ticks just past both edges are also drawn: a 300 px
        // view with 10 px spacing draws 16 steps on each side of the current one.
        int visibleTicks = (int) (getWidth() / scaleSpacing / 2) + 1;
        for (int scale = curScale - visibleTicks; scale <= curScale + visibleTicks; scale++) {
            // Steps outside min to max are skipped, which leaves blank space at the ends of the
            // ruler.
            if (scale < min || scale > max) {
                continue;
            }
            float x = centerX + (scale - curScale) * scaleSpacing;
            float tickLength;
            if (scale % 10 == 0) {
                tickLength = height * 0.45f;
                // Integer division makes the label the whole number, so step 50 reads 5; the label
                // sits just below the long tick.
                canvas.drawText(String.valueOf(scale / 10), x, height * 0.45f + textPaint.getTextSize() + 4, textPaint);
            } else if (scale % 5 == 0) {
                tickLength = height * 0.3f;
            } else {
                tickLength = height * 0.2f;
            }
            canvas.drawLine(x, 0, x, tickLength, tickPaint);
        }
        // The indicator is drawn last so it stays on top of the ticks, and it is longer than any
        // tick.
        canvas.drawLine(centerX, 0, centerX, height * 0.55f, indicatorPaint);
    }
}
