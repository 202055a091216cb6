/*
 * Binds a row that compares target and actual values for one ContractDetailValueResMode, with a
 * fixed "实际值" sub label. The constructor keeps the list it passes to the base adapter, so the last
 * row can be found by size and its divider hidden.
 */
package raldenor.linkon.com.raldenor.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.Model.ContractDetailValueResMode;
import raldenor.linkon.com.raldenor.utils.AppLog;

public class PersonalResponseCommonAdapter extends BaseQuickAdapter {
    private List<ContractDetailValueResMode> items;

    public PersonalResponseCommonAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        this.items = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        ContractDetailValueResMode mode = (ContractDetailValueResMode) o;
        bindCommonResponse(holder, mode);
    }

    protected void bindCommonResponse(BaseViewHolder holder, ContractDetailValueResMode mode) {
        AppLog.log("position", mode.toString());
        holder.setText(R.id.item_name, mode.getNormname());
        holder.setText(R.id.item_sub, "实际值");
        //目标值和实际值
        String tag_value = mode.getTargetvalue() + mode.getNormunit();
        String now_value = mode.getNormvalue() + mode.getNormunit();
        // Both values share one unit. A null piece concatenates to the text "null", which is
        // stripped here. For example, target "7" with a null unit shows "7", and a null target
        // with unit "mmol/L" shows "mmol/L".
        holder.setText(R.id.item_tag, tag_value.replace("null", ""));
        holder.setText(R.id.item_now, now_value.replace("null", ""));
        int layoutPosition = holder.getLayoutPosition();
        // The row at size - 1 hides its split divider. In a list of 3, that is position 2.
        if (layoutPosition == items.size() - 1) {
            holder.setVisible(R.id.split, false);
        }

    }
}
