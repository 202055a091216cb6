/*
 * Lays out every row of a BaseListAdapter as direct children of a vertical LinearLayout, with no
 * recycling. setAdapter and notifyDataSetChanged both throw away all rows and build them again
 * from position 0.
 */
package raldenor.linkon.com.raldenor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 放在 ScrollView 里的竖直列表：把适配器的全部条目直接排进自己（不回收），内容变了调用
 * notifyDataSetChanged 重新排。
 */
public class NestFullListView extends LinearLayout {
    private BaseListAdapter<?> adapter;

    public NestFullListView(Context context) {
        this(context, null);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(BaseListAdapter<?> adapter) {
        this.adapter = adapter;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds every row from the adapter, so positions captured by row listeners stay correct.
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        // A null adapter leaves the view empty.
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // No old row is offered for reuse, because every child was removed just above.
            View row = adapter.getView(i, null, this);
            addView(row);
        }
    }
}
