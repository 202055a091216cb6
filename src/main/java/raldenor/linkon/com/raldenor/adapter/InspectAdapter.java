/*
 * Binds each VisitHistoryInspectResListModel in the same way as ExaminingAdapter, reading getJymc
 * and getJysj for the name and time. The layout passed in must hold the query_item_* views.
 */
package raldenor.linkon.com.raldenor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.Model.VisitHistoryInspectResListModel;

/**
 * 检验报告列表：每行显示检验名称、医院和检验时间（与检查报告共用一个条目布局）。
 */
public class InspectAdapter extends BaseQuickAdapter<VisitHistoryInspectResListModel> {

    public InspectAdapter(int layoutResId, List<VisitHistoryInspectResListModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitHistoryInspectResListModel item) {
        // No fallback is applied, so an empty field leaves its view blank.
        helper.setText(R.id.query_item_name, item.getJymc())
                .setText(R.id.query_item_hospital, item.getYljgmc())
                .setText(R.id.query_item_time, item.getJysj());
    }
}
