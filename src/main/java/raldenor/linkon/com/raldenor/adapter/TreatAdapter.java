/*
 * Lists strings in the item_treat row layout and returns each row as given, without writing the
 * list value into it here.
 */
package raldenor.linkon.com.raldenor.adapter;

import android.content.Context;
import android.view.View;

import com.linkonworks.patientmanager.R;

import java.util.List;

public class TreatAdapter extends BaseListAdapter<String> {

    public TreatAdapter(Context mContext, List<String> list) {
        super(mContext, list);
    }

    @Override
    public View getItemView(int position, View convertView) {
        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_treat;
    }


}
