/*
 * Base adapter for lists that use a single row layout. getView asks CommonViewHolder for a holder
 * built from layoutId, passing the recycled convertView, then hands the row position, its item and
 * the holder to the subclass's convert. The data list is held by reference and counted on each
 * call.
 */
package raldenor.linkon.com.raldenor.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 单一条目布局的适配器：每行用 layoutId 生成，子类在 convert 里通过 CommonViewHolder 填内容。
 * 可以给 ListView 用，也可以给 NestFullListView 用。
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected final int layoutId;
    /**
     * Held by reference; after changing it, call notifyDataSetChanged so the list redraws.
     */
    protected List<T> datas;
    protected Context context;

    public BaseListAdapter(int layoutId, List<T> datas, Context context) {
        this.layoutId = layoutId;
        this.datas = datas;
        this.context = context;
    }

    /**
     * Runs for every row on every getView. A row may be a recycled one, so it should set every
     * view it uses.
     */
    public abstract void convert(int position, T item, CommonViewHolder holder);

    @Override
    public int getCount() {
        // A null list shows zero rows. getItem has no guard, but the list only asks for positions
        // below this count.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = CommonViewHolder.get(context, convertView, parent, layoutId);
        convert(position, getItem(position), holder);
        return holder.getConvertView();
    }
}
