/*
 * Keeps rows in a protected list shared by subclasses and setData; count and item come straight
 * from that list, and the position doubles as the id.
 */
package raldenor.linkon.com.raldenor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单列表适配器：每行用 getLayoutId() 生成（只在没有可复用的行时生成），内容由子类的 getItemView
 * 填写。行的 tag 留给子类使用（ViewHolderUtils 用它缓存控件）。
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items;

    public BaseListAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        // A null list becomes an empty one, so getCount never sees null; a list that is given is
        // kept by reference, not copied.
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public abstract View getItemView(int position, View convertView);

    public abstract int getLayoutId();

    /**
     * Replaces the rows and refreshes the list.
     */
    public void setData(List<T> data) {
        this.items = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates against parent without attaching, so the layout's own layout params apply.
            // getItemView then receives either this new row or a recycled one and must set every
            // field.
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        }
        return getItemView(position, convertView);
    }
}
