/*
 * Binds one medication-reminder row with a day label, dose time, a drug line and the reminder
 * on/off state. convert casts each item to ListsBean and delegates to bindTakeMedicine. The unit
 * is not stored on the row itself. It is looked up in the drug's dmlist entries by matching their
 * remind time against the row's time.
 */
package raldenor.linkon.com.raldenor.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.ui.home.bean.PatientsWithoutSigningTakeMedicineBean;

public class PatientWithoutSigningTakeMedicineAdapter extends BaseQuickAdapter {
    public PatientWithoutSigningTakeMedicineAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        PatientsWithoutSigningTakeMedicineBean.ListsBean bean = (PatientsWithoutSigningTakeMedicineBean.ListsBean) o;
        bindTakeMedicine(holder, bean);
    }

    protected void bindTakeMedicine(BaseViewHolder holder, PatientsWithoutSigningTakeMedicineBean.ListsBean bean) {
        if (bean.getDay() != null) {
            // Day "0" shows today and any other non-null day shows tomorrow. A null day leaves the
            // view as it was last bound.
            holder.setText(R.id.take_medicine_date, bean.getDay().equals("0") ? mContext.getString(R.string.today) : mContext.getString(R.string.tomorrow));
        }
        holder.setText(R.id.take_medicine_time, bean.getFysj());
        // The unit stays empty when no entry matches. A match is a substring test of fysj within
        // remindtime, and when several entries match, the last one wins.
        String unit = "";
        for (int i = 0; i < bean.getDmlist().size(); i++) {
            if (bean.getDmlist().get(i).getRemindtime().contains(bean.getFysj())) {
                unit = bean.getDmlist().get(i).getUnit();
            }
        }
        // Name, dose and unit are joined with the spacing string, so an unmatched unit leaves a
        // trailing space.
        holder.setText(R.id.medicine_name, bean.getDrugname() + mContext.getString(R.string.spacing) + bean.getDose() + mContext.getString(R.string.spacing) + unit);

        // Isremind "1" shows the open text in blue with a blue clock. Any other non-null value
        // shows close in gray with a gray clock. A null value leaves all three views untouched.
        if (bean.getIsremind() != null) {
            holder.setText(R.id.state_tv, bean.getIsremind().equals("1") ? mContext.getString(R.string.open) : mContext.getString(R.string.close));
            holder.setTextColor(R.id.state_tv, bean.getIsremind().equals("1") ? mContext.getResources().getColor(R.color.normal_blue) : mContext.getResources().getColor(R.color.light_gray));
            holder.setImageResource(R.id.state_iv, bean.getIsremind().equals("1") ? R.drawable.clock_blue : R.drawable.clock_gray);
        }
    }
}
