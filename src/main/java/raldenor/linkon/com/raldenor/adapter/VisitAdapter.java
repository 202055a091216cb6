/*
 * Binds each PlanBean.HzlbBean.FzlbBean to a follow-up row. Text fields pass through orDash,
 * getFzzt goes through stateText, and the listType chosen at construction controls the change
 * button.
 */
package raldenor.linkon.com.raldenor.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.bean.PlanBean;

/**
 * 复诊记录列表：医院、科室、医生、复诊任务、复诊日期和状态。listType 0（未就诊）的行有 "变更" 按钮，
 * 点击按 item child click 通知；listType 1（已就诊）没有。
 */
public class VisitAdapter extends BaseQuickAdapter<PlanBean.HzlbBean.FzlbBean> {
    private final int listType;

    public VisitAdapter(int layoutResId, List<PlanBean.HzlbBean.FzlbBean> data, int listType) {
        super(layoutResId, data);
        this.listType = listType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanBean.HzlbBean.FzlbBean item) {
        // As in ReferralAdapter, the change click is registered on every row, but the button is
        // shown only for listType 0.
        helper.setText(R.id.visit_item_hospital, orDash(item.getFzjgmc()))
                .setText(R.id.visit_item_department, "科室：" + orDash(item.getJzksmc()))
                .setText(R.id.visit_item_doctor, "医生：" + orDash(item.getJzysmc()))
                .setText(R.id.visit_item_task, "复诊任务：" + orDash(item.getBcfzrw()))
                .setText(R.id.visit_item_date, "复诊日期：" + orDash(item.getFzrq()))
                .setText(R.id.visit_item_state, stateText(item.getFzzt()))
                .setVisible(R.id.visit_item_change, listType == 0)
                .addOnClickListener(R.id.visit_item_change);
    }

    /**
     * fzzt: "0" 待复诊, "1" 已完成, "2" 变更审核中, "3" 变更已同意, "4" 变更被拒绝.
     */
    private static String stateText(String fzzt) {
        // Codes are compared as text. Anything else, including null, "0" or an unknown code such
        // as "5", falls through to "待复诊".
        if ("1".equals(fzzt)) {
            return "已完成";
        } else if ("2".equals(fzzt)) {
            return "变更审核中";
        } else if ("3".equals(fzzt)) {
            return "变更已同意";
        } else if ("4".equals(fzzt)) {
            return "变更被拒绝";
        }
        return "待复诊";
    }

    /**
     * Returns "--" for null, "" or "null"; any other text passes through unchanged.
     */
    private static String orDash(String text) {
        return TextUtils.isEmpty(text) || "null".equals(text) ? "--" : text;
    }
}
