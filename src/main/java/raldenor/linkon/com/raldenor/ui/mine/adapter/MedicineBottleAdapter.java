/*
 * Renders a flat list that mixes expandable group heads with their detail rows. The view types 0
 * and 1 registered in the constructor must match getItemType of MedicineBoxBean and CflbBean.
 * Tapping a head calls the library's expand or collapse, which inserts or removes that head's
 * children in the data list.
 */
package raldenor.linkon.com.raldenor.ui.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.ui.mine.bean.CflbBean;
import raldenor.linkon.com.raldenor.ui.mine.bean.MedicineBoxBean;

/**
 * 订单处方列表（可展开）：类型 0 是组头 MedicineBoxBean（"药名&金额"，点击展开 / 收起），
 * 类型 1 是该药的明细 CflbBean（规格、用法、频次、用量）。
 */
public class MedicineBottleAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity> {

    public MedicineBottleAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.medicine_bottle_adapter_head);
        addItemType(1, R.layout.medicine_bottle_adapter_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                final MedicineBoxBean head = (MedicineBoxBean) item;
                // A limit of 2 splits at the first & only. Example: X&12.50 gives the name X and
                // the price ￥12.50, while a title with no & gives an empty price.
                String[] parts = head.getTitle().split("&", 2);
                helper.setImageResource(R.id.medicine_head_arrow, head.isExpanded() ? R.drawable.own_arrow_up : R.drawable.own_arrow_down);
                helper.setText(R.id.medicine_head_name, parts[0]);
                helper.setText(R.id.medicine_head_price, parts.length > 1 ? "￥".concat(parts[1]) : "");
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not at bind time, because expanding
                        // or collapsing an earlier group shifts every later row.
                        int position = helper.getAdapterPosition();
                        if (head.isExpanded()) {
                            collapse(position);
                        } else {
                            expand(position);
                        }
                    }
                });
                break;
            case 1:
                CflbBean body = (CflbBean) item;
                // Each field passes through orEmpty, so a missing value shows only its label
                // instead of the text null. The dose joins yyjl and qydw with no space between
                // them.
                helper.setText(R.id.medicine_item_name, body.getMxfymc())
                        .setText(R.id.medicine_item_spec, "规格:" + orEmpty(body.getYpgg()))
                        .setText(R.id.medicine_item_usage, "用法:" + orEmpty(body.getYpyy()))
                        .setText(R.id.medicine_item_frequency, "频次:" + orEmpty(body.getYypd()))
                        .setText(R.id.medicine_item_dose, "用量:" + orEmpty(body.getYyjl()) + orEmpty(body.getQydw()));
                break;
            default:
                break;
        }
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
