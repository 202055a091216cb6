/*
 * Lists version entries in the update_version_item layout, setting one text view per row to the
 * item's toString() value. The text view is found through ViewHolderUtils, so the row's tag must
 * be left free for its SparseArray cache.
 */
package raldenor.linkon.com.raldenor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

public class VersionAdapter extends BaseListAdapter<String> {
    public VersionAdapter(Context ct) {
        super(ct);
    }

    @Override
    public View getItemView(int position, View convertView) {
        TextView tv=ViewHolderUtils.findView(convertView, R.id.tv_cotent);
        tv.setText(items.get(position).toString());
        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.update_version_item;
    }
}
