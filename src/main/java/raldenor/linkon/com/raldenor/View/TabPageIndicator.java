/*
 * Builds one equal-weight TextView per pager page inside a horizontal LinearLayout and keeps
 * selectedIndex in step with the pager in both directions. Page changes restyle the tabs through a
 * page-change listener, and tab clicks move the pager. selectTab recolours the texts, scrolls the
 * chosen tab toward the centre and invalidates so that dispatchDraw paints the underline under it.
 * Tabs are built once from the adapter the pager has when setViewPager is called.
 */
package raldenor.linkon.com.raldenor.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标签页指示器：每页一个标签（文字取 PagerAdapter.getPageTitle），当前页标签变蓝并带下划线；
 * 点标签翻到那一页，翻页时标签跟着切换。
 */
public class TabPageIndicator extends HorizontalScrollView implements PageIndicator {
    private static final int SELECTED_COLOR = Color.parseColor("#4B66EA");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");

    private final LinearLayout tabLayout;
    private final Paint underlinePaint = new Paint();
    private ViewPager viewPager;
    private int selectedIndex;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the tab row to at least the view's width, so tabs with zero width
        // and weight 1 share the visible width.
        setFillViewport(true);
        underlinePaint.setColor(SELECTED_COLOR);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        buildTabs();
        selectTab(pager.getCurrentItem());
    }

    private void buildTabs() {
        tabLayout.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gets no tabs; later selectTab calls then find no child and
        // only update selectedIndex.
        int count = adapter == null ? 0 : adapter.getCount();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                    // Also called directly, so the tab is restyled even when the pager sends no
                    // onPageSelected, for example when the tapped page is already current.
                    selectTab(index);
                }
            });
            tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    private void selectTab(int index) {
        selectedIndex = index;
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabLayout.getChildAt(i);
            tab.setTextColor(i == index ? SELECTED_COLOR : NORMAL_COLOR);
        }
        View selected = tabLayout.getChildAt(index);
        if (selected != null) {
            // Scrolls so the tab sits in the middle: a tab at left 300 that is 100 wide, in a 400
            // wide view, gives 300 - (400 - 100) / 2 = 150.
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so the 2dp underline lies over the tabs along the bottom edge,
        // spanning exactly the selected tab's left and right.
        View selected = tabLayout.getChildAt(selectedIndex);
        if (selected != null) {
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(selected.getLeft(), getHeight() - height, selected.getRight(), getHeight(), underlinePaint);
        }
    }
}
