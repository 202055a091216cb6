/*
 * Binding contract implemented by TabPageIndicator and UnderlinePageIndicator so that either can
 * follow a ViewPager.
 */
package raldenor.linkon.com.raldenor.View;

import android.support.v4.view.ViewPager;

/**
 * 跟随 ViewPager 显示当前页的指示器。
 */
public interface PageIndicator {
    void setViewPager(ViewPager viewPager);
}
