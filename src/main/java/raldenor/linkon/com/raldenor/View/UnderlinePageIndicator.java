/*
 * A single custom View that divides its width into equal segments, one per label or, without
 * labels, one per pager page. currentPosition and positionOffset are the shared state: the pager's
 * callbacks, setTabsDisplay and touches write them, and onDraw reads them to colour the labels and
 * place the underline, which therefore slides during a swipe. A tap picks the segment under the
 * finger, then drives the pager and the listener.
 */
package raldenor.linkon.com.raldenor.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 顶部标签 + 下划线指示器。设置了标签时平分宽度画出标签文字，当前标签为蓝色；下划线位于当前那一段
 * 下方，绑定 ViewPager 后随翻页滑动。点击某个标签会切过去并通知 OnTopIndicatorListener。
 * 不设标签时只画下划线（段数取 ViewPager 的页数）。
 */
public class UnderlinePageIndicator extends View implements PageIndicator {
    private static final int SELECTED_COLOR = Color.parseColor("#4B66EA");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");

    public interface OnTopIndicatorListener {
        void onIndicatorTabSelected(int position);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private CharSequence[] labels;
    private int currentPosition;
    /**
     * Fraction from 0 to 1 of the swipe from currentPosition toward the next page; it is added to
     * currentPosition when placing the underline.
     */
    private float positionOffset;
    private ViewPager viewPager;
    private OnTopIndicatorListener onTopIndicatorListener;

    public UnderlinePageIndicator(Context context) {
        this(context, null);
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        linePaint.setColor(SELECTED_COLOR);
    }

    public void setLabels(CharSequence[] labels, Context context) {
        this.labels = labels;
        // requestLayout is needed because the measured height depends on whether labels exist.
        requestLayout();
        invalidate();
    }

    /**
     * Shows the given tab as the current one (no listener call).
     */
    public void setTabsDisplay(Context context, int position) {
        currentPosition = position;
        positionOffset = 0;
        invalidate();
    }

    public void setOnTopIndicatorListener(OnTopIndicatorListener listener) {
        this.onTopIndicatorListener = listener;
    }

    @Override
    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        // Takes the pager's current page before any callback arrives, so the first draw is already
        // on the right segment.
        currentPosition = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // During a swipe, position is the left of the two visible pages and offset is the
                // fraction scrolled, so the underline moves smoothly between segments.
                currentPosition = position;
                positionOffset = offset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                positionOffset = 0;
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        invalidate();
    }

    private int getCount() {
        // Labels take precedence over the pager's page count, so a labels array and a pager of
        // different sizes produce label-based segments.
        if (labels != null && labels.length > 0) {
            return labels.length;
        }
        if (viewPager != null && viewPager.getAdapter() != null) {
            return viewPager.getAdapter().getCount();
        }
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            float density = getResources().getDisplayMetrics().density;
            // Unless the height is exact, the view asks for 44dp with labels or 4dp for the line
            // alone. At density 3 that is 132 px, cut to 100 px under an AT_MOST limit of 100.
            int wanted = (int) ((labels != null && labels.length > 0 ? 44 : 4) * density);
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float segment = getWidth() / (float) count;
        if (labels != null) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Shifts the baseline by half of ascent plus descent so the glyphs are centred
            // vertically in the view.
            float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
            for (int i = 0; i < labels.length; i++) {
                textPaint.setColor(i == currentPosition ? SELECTED_COLOR : NORMAL_COLOR);
                canvas.drawText(labels[i].toString(), segment * i + segment / 2f, baseline, textPaint);
            }
        }
        float lineHeight = 2 * getResources().getDisplayMetrics().density;
        // With a width of 900 and 3 segments, each segment is 300. At position 0 with offset 0.5
        // the line starts at 150, and with labels the quarter inset of 75 on each side draws it
        // from 225 to 375.
        float left = segment * (currentPosition + positionOffset);
        float inset = labels != null ? segment / 4f : 0;
        canvas.drawRect(left + inset, getHeight() - lineHeight, left + segment - inset, getHeight(), linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getCount();
        if (count == 0) {
            // With nothing to select, touches fall back to normal View handling.
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Maps x to a segment; the min keeps a touch at the very right edge on the last index,
            // so x 900 in a 900 wide view with 3 segments gives 3, clamped to 2.
            int index = Math.min(count - 1, (int) (event.getX() / (getWidth() / (float) count)));
            setTabsDisplay(getContext(), index);
            if (viewPager != null) {
                viewPager.setCurrentItem(index);
            }
            if (onTopIndicatorListener != null) {
                onTopIndicatorListener.onIndicatorTabSelected(index);
            }
            // performClick lets click listeners and accessibility services see the tap.
            performClick();
        }
        // Consumes every event, including ACTION_DOWN, so the view keeps receiving the touch
        // stream up to ACTION_UP, where the selection happens.
        return true;
    }
}
