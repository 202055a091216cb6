/*
 * Caches the child views of one list row. get either returns the holder stored in a recycled row's
 * tag or inflates the layout and attaches a new holder, and getView then looks each id up once and
 * remembers it. The holder and its row point to each other through the tag, so one holder always
 * serves one row view.
 */
package raldenor.linkon.com.raldenor.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 一行条目的视图缓存：按 id 找子控件并记住，避免重复 findViewById。
 */
public class CommonViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private CommonViewHolder(View convertView) {
        this.convertView = convertView;
        // Storing the holder in the tag is what lets get find it again when the adapter hands this
        // row back as convertView.
        convertView.setTag(this);
    }

    /**
     * Reuses the holder kept in a recycled row, or inflates a new row.
     */
    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // The instanceof check also rejects rows whose tag holds something else, and those rows
        // get a fresh inflation instead.
        if (convertView != null && convertView.getTag() instanceof CommonViewHolder) {
            return (CommonViewHolder) convertView.getTag();
        }
        return new CommonViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public View getConvertView() {
        return convertView;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // Only the first lookup for an id walks the view tree; later calls return the cached
            // view.
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public CommonViewHolder setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }
}
