/*
 * Draws a 270-degree dial as a light track with a blue arc and knob over it, and lets the user
 * drag the knob around it. updateFromTouch turns touches into an angle of 0 to 270, setCurDegree
 * clamps, stores and redraws it, and the angle then goes to the listener. The static helpers
 * convert between that angle and a 0 to 300 value for callers.
 */
package raldenor.linkon.com.raldenor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 血压圆盘：270° 的圆弧代表 0 - 300 mmHg，转过的角度用蓝色弧和圆点表示。手指沿圆盘拖动改变角度并通知
 * OnDiscChangedListener（数值用 getValueByDegree 换算）。
 */
public class DiscView extends View {
    /** The highest value on the dial, in mmHg. */
    private static final float MAX_VALUE = 300f;
    /** The dial spans this many degrees. */
    private static final float SWEEP = 270f;
    /** The dial starts at the lower left (canvas angle 135°). */
    private static final float START_ANGLE = 135f;

    public interface OnDiscChangedListener {
        void onChanged(float degree);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * Sweep angle from the dial start, kept within 0 to 270 by setCurDegree.
     */
    private float curDegree;
    private OnDiscChangedListener listener;

    public DiscView(Context context) {
        this(context, null);
    }

    public DiscView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(10 * density);
        trackPaint.setColor(Color.parseColor("#E8ECFD"));
        // Copies the stroke style, width and round cap from the track so the progress arc lies
        // exactly over it; only the color differs.
        progressPaint.set(trackPaint);
        progressPaint.setColor(Color.parseColor("#4B66EA"));
        knobPaint.setColor(Color.parseColor("#4B66EA"));
    }

    public static float getDegreeByValue(Float value) {
        // A null value counts as 0 and values are clamped first, so 150 gives 150 / 300 * 270 =
        // 135 degrees and 400 gives 270.
        float v = value == null ? 0f : Math.max(0f, Math.min(MAX_VALUE, value));
        return v / MAX_VALUE * SWEEP;
    }

    public static int getValueByDegree(float degree) {
        // The inverse of getDegreeByValue, with rounding: 135 degrees gives 150, and 100 degrees
        // gives 111.1, rounded to 111.
        return Math.round(Math.max(0f, Math.min(SWEEP, degree)) / SWEEP * MAX_VALUE);
    }

    public void setCurDegree(float degree) {
        this.curDegree = Math.max(0f, Math.min(SWEEP, degree));
        invalidate();
    }

    public void setDiscViewOnChangedListener(OnDiscChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = trackPaint.getStrokeWidth();
        // Subtracting two stroke widths leaves room for the round caps and for the knob, whose
        // radius equals the stroke width, so neither is cut off at the edge.
        float size = Math.min(getWidth(), getHeight()) - stroke * 2;
        // A view smaller than two strokes draws nothing.
        if (size <= 0) {
            return;
        }
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        arcRect.set(left, top, left + size, top + size);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP, false, trackPaint);
        canvas.drawArc(arcRect, START_ANGLE, curDegree, false, progressPaint);
        // The knob sits at the end of the progress arc; canvas angles grow clockwise because y
        // points down, matching drawArc.
        double rad = Math.toRadians(START_ANGLE + curDegree);
        float cx = arcRect.centerX() + (float) (size / 2f * Math.cos(rad));
        float cy = arcRect.centerY() + (float) (size / 2f * Math.sin(rad));
        canvas.drawCircle(cx, cy, stroke, knobPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parents such as a scroll view from taking over the drag once it starts;
                // this is released again on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                updateFromTouch(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                updateFromTouch(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Turns the touch point into a dial angle. Points in the open gap at the bottom snap to the
     * nearer end.
     */
    private void updateFromTouch(float x, float y) {
        // atan2 gives -180 to 180 degrees measured clockwise from the right; adding 360 to
        // negative values maps them into 0 to 360.
        double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        if (angle < 0) {
            angle += 360;
        }
        // Shifts the angle so the dial start is 0: a touch straight above the centre gives 270 -
        // 135 = 135, the middle of the dial.
        double degree = angle - START_ANGLE;
        if (degree < 0) {
            degree += 360;
        }
        if (degree > SWEEP) {
            // Angles in the 90-degree gap snap to whichever end is nearer: 280 is 10 past the end,
            // under 45, so it becomes 270; 350 is 80 past, so it becomes 0.
            degree = degree - SWEEP < (360 - SWEEP) / 2 ? SWEEP : 0;
        }
        float newDegree = (float) degree;
        // The listener hears only about real changes, and it receives the clamped stored angle,
        // not a value in mmHg.
        if (newDegree != curDegree) {
            setCurDegree(newDegree);
            if (listener != null) {
                listener.onChanged(curDegree);
            }
        }
    }
}
