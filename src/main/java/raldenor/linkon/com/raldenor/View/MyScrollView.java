/*
 * Adds no behaviour to ScrollView; the three constructors only pass their arguments through, so
 * the view can be created from code or inflated from layout XML.
 */
package raldenor.linkon.com.raldenor.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 详情页外层的 ScrollView；内部列表按全高显示，由它统一滚动。
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
