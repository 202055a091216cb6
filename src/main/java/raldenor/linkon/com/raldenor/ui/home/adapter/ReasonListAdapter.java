/*
 * Single-choice list of reasons, where each row shows a reason name and a checkbox. The selection
 * lives in the adapter. setSelectedPosition stores it and redraws every row, so the newly chosen
 * row is checked and all the others are unchecked.
 */
package raldenor.linkon.com.raldenor.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.bean.ReasonListBean;

public class ReasonListAdapter extends BaseQuickAdapter {

    /**
     * -1 means nothing is chosen. Other values are compared with layout positions.
     */
    private int selectedPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    public ReasonListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, Object o) {
        ReasonListBean.ConstantsBean bean = (ReasonListBean.ConstantsBean) o;
        bindReason(holder, bean);
    }

    protected void bindReason(com.chad.library.adapter.base.BaseViewHolder holder, ReasonListBean.ConstantsBean bean) {
        holder.setText(R.id.item_tx, bean.getCnname());
        // The checked state is set both ways on every bind, because a recycled holder keeps
        // whatever state it last showed.
        if (selectedPosition != -1 && selectedPosition == holder.getLayoutPosition()) {
            holder.setChecked(R.id.item_cb, true);
        } else {
            holder.setChecked(R.id.item_cb, false);
        }
    }
}
