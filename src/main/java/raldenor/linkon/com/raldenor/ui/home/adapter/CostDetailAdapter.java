/*
 * A sectioned list of cost records. Header rows show a header string, and item rows show the
 * institution, visit date, department and total cost in yuan. The base adapter calls convertHead
 * for headers and convert for items, and both cast to CostDisposeBean.
 */
package raldenor.linkon.com.raldenor.ui.home.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.ui.home.bean.CostDisposeBean;
import raldenor.linkon.com.raldenor.utils.DensityUtils;
import raldenor.linkon.com.raldenor.utils.LKUtils;

public class CostDetailAdapter extends BaseSectionQuickAdapter {

    public CostDetailAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    protected void bindHeader(BaseViewHolder helper, CostDisposeBean item) {
        RelativeLayout rlConvertView = helper.getView(R.id.rl_convert_view);
        // Headers get a fixed height of 44dp, and these params replace the layout's own.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(44));
        //设置向上偏移
        if (helper.getLayoutPosition() == 0) {
            params.setMargins(0, DensityUtils.dpToPx(4), 0, 0);
        } else {
            params.setMargins(0, -DensityUtils.dpToPx(4), 0, 0);
        }
        rlConvertView.setLayoutParams(params);
        helper.setText(R.id.tv_cost_detail_year, item.header);
    }

    protected void bindCostItem(BaseViewHolder helper, CostDisposeBean item) {
        LKUtils.setShadow(helper.itemView, 8);
        // The visit time is cut to its first ten characters, such as the date part of a
        // "yyyy-MM-dd HH:mm:ss" string. A shorter string throws StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_cost_item_hospital, item.t.getYljgmc())
                .setText(R.id.tv_cost_item_time, item.t.getJzksrq().substring(0, 10))
                .setText(R.id.tv_cost_item_department, item.t.getJzksmc())
                .setText(R.id.tv_cost_item_money, item.t.getZfy() + "元");
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindCostItem(baseViewHolder, (CostDisposeBean) o);
    }

    @Override
    protected void convertHead(BaseViewHolder baseViewHolder, SectionEntity sectionEntity) {
        bindHeader(baseViewHolder, (CostDisposeBean) sectionEntity);
    }
}
