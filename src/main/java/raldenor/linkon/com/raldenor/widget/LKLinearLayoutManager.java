/*
 * A LinearLayoutManager whose vertical scrolling can be turned off with setFillSpace, so that an
 * enclosing scroll container receives the vertical drags.
 */
package raldenor.linkon.com.raldenor.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager，可设为 "撑满" 模式：列表按全部内容的高度显示，自身不再竖向滚动，
 * 交给外层 ScrollView 滚动。
 */
public class LKLinearLayoutManager extends LinearLayoutManager {
    private boolean fillSpace;

    public LKLinearLayoutManager(Context context) {
        super(context);
    }

    public void setFillSpace(boolean fillSpace) {
        this.fillSpace = fillSpace;
    }

    @Override
    public boolean canScrollVertically() {
        // With fillSpace off it defers to the parent class, which still refuses vertical scrolling
        // for a horizontal layout.
        return !fillSpace && super.canScrollVertically();
    }
}
