/*
 * Touch handling for a ruler whose position is an integer count of tenths, kept between min and
 * max. Each MOVE event turns the finger's movement into ticks through the subclass's ticksForDrag,
 * carries the fractional part over to the next event, and moves by whole ticks only. The listener
 * hears the value divided by 10 whenever the tick changes. stableScale records where the current
 * drag started, so resetScroll can jump back there without notifying anyone.
 */
package raldenor.linkon.com.raldenor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 刻度尺的基础：当前刻度 curScale（整数，一格为 0.1）在 min..max 之间，手指拖动改变刻度并通知
 * OnScrollListener（回调的是真实数值 = 刻度 / 10）。子类负责画刻度。
 */
public abstract class BaseScaleView extends View {

    public interface OnScrollListener {
        void onScroll(float value);
    }

    protected int min = 0;
    /**
     * Both limits are in tenths; 333 means a value of 33.3.
     */
    protected int max = 333;
    protected int curScale;
    /** Pixels between two neighbouring ticks. */
    protected float scaleSpacing;
    /**
     * The position at the start of the current drag, or the last value that was set; resetScroll
     * returns here.
     */
    private int stableScale;
    private float lastX;
    /**
     * The fraction of a tick not yet applied. Keeping it lets many small movements add up to whole
     * ticks.
     */
    private float dragRemainder;
    private OnScrollListener onScrollListener;

    public BaseScaleView(Context context) {
        this(context, null);
    }

    public BaseScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp between ticks; for example, 16 px on a density-2 screen.
        scaleSpacing = 8 * getResources().getDisplayMetrics().density;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    /**
     * Moves the ruler to the given scale (tenths) and reports the value.
     */
    public void setCurScale(int scale) {
        // The listener hears the new value only if it differs from the current tick.
        stableScale = clamp(scale);
        moveTo(stableScale);
    }

    /**
     * The scale the ruler starts from and returns to on resetScroll.
     */
    public void setDefaultValue(int scale) {
        stableScale = clamp(scale);
        // Moves without calling the listener.
        curScale = stableScale;
        invalidate();
    }

    /**
     * Puts the ruler back where it was before the current drag, without reporting.
     */
    public void resetScroll() {
        curScale = stableScale;
        // Clearing the carried fraction keeps it from adding to the next drag.
        dragRemainder = 0;
        invalidate();
    }

    private int clamp(int scale) {
        return Math.max(min, Math.min(max, scale));
    }

    private void moveTo(int scale) {
        int newScale = clamp(scale);
        boolean changed = newScale != curScale;
        curScale = newScale;
        invalidate();
        if (changed && onScrollListener != null) {
            // Tenths are turned back into the real value; for example, 65 is reported as 6.5.
            onScrollListener.onScroll(curScale / 10f);
        }
    }

    /**
     * How many ticks a finger movement of dx pixels moves the ruler (dragging left increases).
     */
    protected abstract float ticksForDrag(float dx);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stableScale = curScale;
                lastX = event.getX();
                dragRemainder = 0;
                // Stops a scrolling parent from taking over the drag once it has begun here.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float ticks = ticksForDrag(event.getX() - lastX) + dragRemainder;
                lastX = event.getX();
                // The cast truncates toward zero. For example, 1.6 ticks plus a carried 0.5 gives
                // 2.1, which moves 2 ticks and carries about 0.1. A total of -1.6 moves -1 tick
                // and carries -0.6.
                int whole = (int) ticks;
                dragRemainder = ticks - whole;
                if (whole != 0) {
                    // At min or max, moveTo clamps the target, so no change is reported.
                    moveTo(curScale + whole);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final tick becomes the new position to return to.
                stableScale = curScale;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
