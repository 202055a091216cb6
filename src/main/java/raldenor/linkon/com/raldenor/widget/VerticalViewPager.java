/*
 * Turns ViewPager's horizontal paging into vertical paging. Every touch event has its x and y
 * swapped before the pager handles it, and a page transformer cancels the horizontal slide and
 * moves pages up and down instead.
 */
package raldenor.linkon.com.raldenor.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 上下翻页的 ViewPager：页面按竖直方向排列，上下滑动翻页。
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Undo the horizontal slide and move the page vertically instead.
                page.setTranslationX(page.getWidth() * -position);
                // position is the page's offset in pages, so at -1 the page is shifted one full
                // height up, above the visible one.
                page.setTranslationY(position * page.getHeight());
            }
        });
    }

    /**
     * Swaps x and y (scaled to the view size) so the horizontal pager logic follows vertical drags.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // A view that is not laid out yet has zero size, so the event passes unchanged instead of
        // dividing by zero.
        if (width > 0 && height > 0) {
            // Scaling keeps positions proportional when the view is not square: in a 400x800 view,
            // a touch at (100, 600) becomes (300, 200).
            float newX = (ev.getY() / height) * width;
            float newY = (ev.getX() / width) * height;
            ev.setLocation(newX, newY);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swapping a second time restores the original coordinates, because the event is still
        // passed on to children when the pager does not intercept.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
