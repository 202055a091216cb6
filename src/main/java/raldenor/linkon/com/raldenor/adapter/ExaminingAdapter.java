/*
 * Binds each VisitHistoryExaminResListModel to one row of the layout given to the constructor.
 * BaseQuickAdapter calls convert for each shown row and reuses views, so every row sets all three
 * texts.
 */
package raldenor.linkon.com.raldenor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.Model.VisitHistoryExaminResListModel;

/**
 * 检查报告列表：每行显示检查名称、医院和检查时间。
 */
public class ExaminingAdapter extends BaseQuickAdapter<VisitHistoryExaminResListModel> {

    public ExaminingAdapter(int layoutResId, List<VisitHistoryExaminResListModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitHistoryExaminResListModel item) {
        // Values go to setText as they are, with no empty or "--" fallback like the other list
        // adapters use.
        helper.setText(R.id.query_item_name, item.getJcmc())
                .setText(R.id.query_item_hospital, item.getYljgmc())
                .setText(R.id.query_item_time, item.getJcsj());
    }
}
