/*
 * Binds a name and value row for each ContractDetailValueResMode and hides the divider under the
 * last row. The constructor keeps the same list it passes to the base adapter, and the last-row
 * test compares the layout position against that list's size.
 */
package raldenor.linkon.com.raldenor.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.Model.ContractDetailValueResMode;
import raldenor.linkon.com.raldenor.utils.AppLog;

public class PersonalResponseAdapter extends BaseQuickAdapter {
    private List<ContractDetailValueResMode> items;

    public PersonalResponseAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        this.items = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        ContractDetailValueResMode mode = (ContractDetailValueResMode) o;
        bindResponse(holder, mode);
    }

    protected void bindResponse(BaseViewHolder holder, ContractDetailValueResMode mode) {
        AppLog.log("position", mode.toString());
        holder.setText(R.id.item_name, mode.getNormname());
        // For example, value "5" with a null unit concatenates to "5null" and is shown as "5".
        holder.setText(R.id.item_sub, (mode.getNormvalue() + mode.getNormunit()).replace("null", ""));//这里去掉拼接出的null
        int layoutPosition = holder.getLayoutPosition();
        AppLog.log("convert", layoutPosition + "-----" + items.size());
        // The row at size - 1 is the last one. In a list of 4, position 3 hides its split divider.
        if (layoutPosition == items.size() - 1) {
            holder.setVisible(R.id.split, false);
        }

    }
}
