/*
 * Shows a list of address beans as rows with the institution name and detail address. Row 0 is
 * marked as the default address, and every other row offers a set-default action. A check icon
 * appears only on the row whose position equals selectedPosition. The host moves that selection
 * through setSelectedPosition, which redraws the list. Taps on the set-default text go through the
 * base adapter's child-click mechanism.
 */
package raldenor.linkon.com.raldenor.ui.home.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.ui.home.bean.ContinueMedicineBean;
import raldenor.linkon.com.raldenor.utils.DensityUtils;
import raldenor.linkon.com.raldenor.utils.LKUtils;

public class AddressListAdapter extends BaseQuickAdapter {
    //控制地址前面的按钮是否选中
    private int selectedPosition = -1;

    public AddressListAdapter(int layoutResId, List<ContinueMedicineBean.AllAddressBean> data, int selectedPosition) {
        super(layoutResId, data);
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, not just the new one, so the icon on the previously selected row is
        // hidden as well.
        notifyDataSetChanged();
    }

    protected void bindAddress(BaseViewHolder helper, ContinueMedicineBean.AllAddressBean item) {
        LKUtils.setShadow(helper.itemView, 8);
        helper.setText(R.id.tv_hospital_name, item.getYljgmc())
                .setText(R.id.tv_detail_address, item.getXxdz())
                .setText(R.id.tv_hospital_name, item.getYljgmc());

        // The default badge depends only on position: the first row always shows it, and all other
        // rows show the set-default action instead.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.tv_normal_address, true);
            helper.setVisible(R.id.tv_set_normal_address, false);
        } else {
            helper.setVisible(R.id.tv_normal_address, false);
            helper.setVisible(R.id.tv_set_normal_address, true);
        }

        // The icon is toggled only when a selection exists. With 2 selected, row 2 shows the icon
        // and every other row hides it.
        if (selectedPosition > -1) {
            if (selectedPosition == helper.getLayoutPosition()) {
                helper.setVisible(R.id.iv_set_address, true);
            } else {
                helper.setVisible(R.id.iv_set_address, false);
            }
        }

        helper.addOnClickListener(R.id.tv_set_normal_address);
        // Only the last row gets a 20dp bottom margin. With three addresses, that is the row at
        // position 2. Other rows keep their layout's own params.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, DensityUtils.dpToPx(20));
            helper.itemView.setLayoutParams(params);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindAddress(baseViewHolder, (ContinueMedicineBean.AllAddressBean) o);
    }
}
