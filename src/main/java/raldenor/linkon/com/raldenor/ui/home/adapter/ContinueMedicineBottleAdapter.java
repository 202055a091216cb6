/*
 * An expandable list with two row types: type-0 headers, one per medicine box, and type-1 body
 * rows, one per drug. convert casts each item to MultiItemEntity, and bindItem switches on the
 * row's view type. Tapping a header calls the base adapter's expand or collapse, which inserts or
 * removes that header's child rows in mData.
 */
package raldenor.linkon.com.raldenor.ui.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.ui.home.bean.ContinueMedicineBoxBean;
import raldenor.linkon.com.raldenor.ui.home.bean.DrugboxBean;

public class ContinueMedicineBottleAdapter extends BaseMultiItemQuickAdapter {
    public ContinueMedicineBottleAdapter(List data) {
        super(data);
        // Each item's MultiItemEntity type picks its layout: 0 for the box header and 1 for a drug
        // row.
        addItemType(0, R.layout.item_medicine_bottle_head);
        addItemType(1, R.layout.item_medicine_bottle);
    }

    protected void bindItem(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                ContinueMedicineBoxBean headBean = (ContinueMedicineBoxBean) item;
                helper.setImageResource(R.id.iv_arrow, headBean.isExpanded() ? R.drawable.arrow_up : R.drawable.arrow_down);
                // The title holds the name and price joined by "&". For example, "X&12.5" shows
                // "X" and "￥12.5". A title without "&" throws ArrayIndexOutOfBoundsException.
                String[] split = headBean.getTitle().split("&");
                helper.setText(R.id.tv_medicine_name, split[0]);
                helper.setText(R.id.tv_medicine_price, "￥".concat(split[1]));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, so it stays current
                        // after rows above have expanded or collapsed.
                        int pos = helper.getAdapterPosition();
                        if (headBean.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case 1:
                DrugboxBean bodyBean = (DrugboxBean) item;
                // Only the last row of the whole current list, including expanded children, gets
                // the rounded-bottom background. Every other body row gets the plain rectangle.
                if (helper.getLayoutPosition() == mData.size() - 1) {
                    helper.itemView.setBackgroundResource(R.drawable.shape_circular_bead_bottom);
                } else {
                    helper.itemView.setBackgroundResource(R.drawable.shape_rectangle);
                }
                // Each field gets a fixed label prefix. The dosage joins the amount and unit with
                // no space between them.
                helper.setText(R.id.tv_medicine_name_body, bodyBean.getSdrugcommonname())
                        .setText(R.id.tv_medicine_specification, "规格:"+bodyBean.getYpgg())
                        .setText(R.id.tv_medicine_usage, "用法:"+bodyBean.getYpyy())
                        .setText(R.id.tv_medicine_frequency, "频次:"+bodyBean.getYypd())
                        .setText(R.id.tv_medicine_dosage,"用量:"+bodyBean.getYyjl()+bodyBean.getQydw());
                break;
        }

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem(baseViewHolder, (MultiItemEntity) o);
    }
}
