// Stand-in for hellocharts-library (lecho.lib.hellocharts, changed copy), written for this app.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;

/** Draws the slices as a plain pie (a ring when a centre circle scale is set), with value labels if asked. */
public class PieChartView extends AbstractChartView {
    private PieChartData data = new PieChartData();
    private boolean chartRotationEnabled = true;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChartView(Context context) {
        this(context, null, 0);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        slicePaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPieChartData(PieChartData data) {
        // A null argument leaves an empty chart here, while hellocharts fills the view with its
        // generated dummy pie data instead.
        this.data = data != null ? data : new PieChartData();
        invalidate();
    }

    public void setChartRotationEnabled(boolean enabled) {
        // The flag is only stored and nothing here reads it, so touch never turns the pie, unlike
        // hellocharts, where an enabled chart rotates with drag gestures.
        this.chartRotationEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0f;
        for (SliceValue s : data.getValues()) {
            total += Math.abs(s.getValue());
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w, h) / 2f - dp(4);
        if (total <= 0f || radius <= 0f) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float scale = data.getCenterCircleScale();
        boolean ring = scale > 0f && scale < 1f;
        float labelRadius = ring ? radius * (1f + scale) / 2f : radius * 0.65f;
        textPaint.setTextSize(sp(12));

        float start = -90f;
        for (SliceValue s : data.getValues()) {
            float sweep = Math.abs(s.getValue()) / total * 360f;
            slicePaint.setColor(s.getColor());
            canvas.drawArc(oval, start, sweep, true, slicePaint);
            start += sweep;
        }
        if (ring) {
            slicePaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * scale, slicePaint);
        }
        if (data.hasLabels()) {
            start = -90f;
            for (SliceValue s : data.getValues()) {
                float sweep = Math.abs(s.getValue()) / total * 360f;
                if (sweep > 0f) {
                    double mid = Math.toRadians(start + sweep / 2f);
                    float tx = cx + (float) Math.cos(mid) * labelRadius;
                    float ty = cy + (float) Math.sin(mid) * labelRadius - (textPaint.ascent() + textPaint.descent()) / 2f;
                    canvas.drawText(formatValue(s.getValue()), tx, ty, textPaint);
                }
                start += sweep;
            }
        }
    }
}
