/*
 * Binds one history row per record. A record whose first entry has the blood-glucose name shows
 * that single reading. Any other record is treated as blood pressure and is built from its
 * systolic and diastolic entries. The framework calls convert for each visible row, and convert
 * casts the item and hands it to bindHistoryItem. Both branches fill the same value, unit, time
 * and period views, and color the value with the status color from LKUtils.
 */
package raldenor.linkon.com.raldenor.ui.home.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.ui.home.bean.HistoryBean;
import raldenor.linkon.com.raldenor.utils.DateUtils;
import raldenor.linkon.com.raldenor.utils.LKUtils;

public class HistoryListAdapter extends BaseQuickAdapter {

    public HistoryListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // Items must be HistoryBean.ListBean, or this cast fails.
        HistoryBean.ListBean bean = (HistoryBean.ListBean) o;
        bindHistoryItem(holder, bean);
    }

    protected void bindHistoryItem(BaseViewHolder holder, HistoryBean.ListBean bean) {
        List<HistoryBean.ListBean.InfoListBean> infoLists = bean.getInfoList();
        // The first entry picks the branch, so the info list must hold at least one entry.
        if (infoLists.get(0).getIndexenglishname().equals(mContext.getString(R.string.blood_glucose_spell))) {
            holder.setText(R.id.fg_history_list_value, infoLists.get(0).getIndexvalue());
            holder.setText(R.id.fg_history_list_unit, infoLists.get(0).getIndexvalueunit());
            // Times arrive as "yyyy-MM-dd HH:mm:ss" and are shown in the same form without the
            // seconds field.
            holder.setText(R.id.fg_history_list_time, DateUtils.formatDate(DateUtils.parseDate(infoLists.get(0).getIndexdatetime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm"));
            holder.setTextColor(R.id.fg_history_list_value, mContext.getResources().getColor(LKUtils.getStatusColor(infoLists.get(0).getIndexstatus())));
            // Period code "2" gets the fasting label. Codes "3", "5" and "7" get the postprandial
            // label. Any other code gets the random label.
            if (infoLists.get(0).getIndexperiod().equals("2")) {
                holder.setText(R.id.fg_history_list_time_frame, R.string.fasting_blood_glucos);
            } else if (infoLists.get(0).getIndexperiod().equals("3") || infoLists.get(0).getIndexperiod().equals("5") || infoLists.get(0).getIndexperiod().equals("7")) {
                holder.setText(R.id.fg_history_list_time_frame, R.string.postprandial_blood_sugar);
            } else {
                holder.setText(R.id.fg_history_list_time_frame, R.string.random_blood_sugar);
            }
        } else {
            // Builds "systolic/diastolic": entries 120 and 80 give "120/80". The slash is always
            // added, so a record with no diastolic entry shows "120/".
            StringBuilder blood = new StringBuilder();
            String status = "";
            String time = "";
            String unit = "";
            String period = "";
            // Unit, status, time and period come only from the systolic entry. If several entries
            // match, the last one wins.
            for (int i = 0; i < infoLists.size(); i++) {
                if (infoLists.get(i).getIndexenglishname().equals(mContext.getString(R.string.systolic_pressure_spell))) {
                    blood.append(infoLists.get(i).getIndexvalue());
                    unit = infoLists.get(i).getIndexvalueunit();
                    status = infoLists.get(i).getIndexstatus();
                    time = infoLists.get(i).getIndexdatetime();
                    period = infoLists.get(i).getIndexperiod();

                }
            }
            blood.append("/");
            // A second pass adds the diastolic value after the slash, so the order of entries in
            // the list does not matter.
            for (int i = 0; i < infoLists.size(); i++) {
                if (infoLists.get(i).getIndexenglishname().equals(mContext.getString(R.string.diastolic_pressure_spell))) {
                    blood.append(infoLists.get(i).getIndexvalue());

                }
            }
            holder.setText(R.id.fg_history_list_value, blood.toString());
            holder.setText(R.id.fg_history_list_unit, unit);
            holder.setText(R.id.fg_history_list_time, DateUtils.formatDate(DateUtils.parseDate(time, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm"));
            holder.setTextColor(R.id.fg_history_list_value, mContext.getResources().getColor(LKUtils.getStatusColor(status)));
            // A non-empty period other than the random-time text gets the blood-pressure label
            // appended. An empty or random period is shown as it is.
            if (!TextUtils.isEmpty(period) && !period.equals(mContext.getString(R.string.random_time))) {
                holder.setText(R.id.fg_history_list_time_frame, period + mContext.getString(R.string.blood_pressure));
            } else {
                holder.setText(R.id.fg_history_list_time_frame, period);
            }
        }
    }
}
