/*
 * Shows one row per day of blood sugar readings: a day label plus eight slots, one per measurement
 * period. Each reading's text is coloured by its status. convert casts the item to the day bean
 * and calls bindDay. bindDay sets the label according to the mode given at construction, clears
 * all eight slots, then sends each reading to its period's slot through bindValue.
 */
package raldenor.linkon.com.raldenor.ui.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.ui.home.bean.BloodSugarFormBean;
import raldenor.linkon.com.raldenor.utils.DateUtils;

public class BloodSugarAdapter extends BaseQuickAdapter {
    /**
     * Read only in bindDay. With any value other than 100 or 200, the week label is left
     * untouched.
     */
    private int mode;

    public BloodSugarAdapter(int layoutResId, List<BloodSugarFormBean.ListBeanX> data, int mode) {
        super(layoutResId, data);
        this.mode = mode;
    }

    //设置血糖
    private void bindValue(TextView value, BloodSugarFormBean.ListBeanX.ListBean data) {
        // The text is set before the status switch. A status outside "1" to "5" keeps whatever
        // colour the recycled view already had. A null status throws NullPointerException in the
        // string switch.
        value.setText(data.getIndexvalue());
        //血糖状态，1-低,2-正常,3-偏高,4-高,5-过高
        switch (data.getIndexstatus()) {
            case "1":
                value.setTextColor(mContext.getResources().getColor(R.color.state_low));
                break;
            case "2":
                value.setTextColor(mContext.getResources().getColor(R.color.state_normal));
                break;
            case "3":
                value.setTextColor(mContext.getResources().getColor(R.color.state_high));
                break;
            case "4":
                value.setTextColor(mContext.getResources().getColor(R.color.state_higher));
                break;
            case "5":
                value.setTextColor(mContext.getResources().getColor(R.color.state_serious));
                break;
        }
    }

    protected void bindDay(BaseViewHolder helper, BloodSugarFormBean.ListBeanX item) {
        // mode 100 shows the converted date, mode 200 the raw date
        if (mode == 100) {
            helper.setText(R.id.week, DateUtils.toWeekDay(item.getRq()));
        } else if (mode == 200) {
            helper.setText(R.id.week, item.getRq());
        }

        //一定要进行复用赋空操作，不然会造成数据的复用至其他位置
        helper.setText(R.id.wee_hours, null);
        helper.setText(R.id.before_breakfast, null);
        helper.setText(R.id.after_breakfast, null);
        helper.setText(R.id.before_lunch, null);
        helper.setText(R.id.after_lunch, null);
        helper.setText(R.id.before_dinner, null);
        helper.setText(R.id.after_dinner, null);
        helper.setText(R.id.before_sleep, null);


        // Readings whose period is outside "1" to "8" are ignored. If two readings share a period,
        // the later one in the list overwrites the earlier one's text and colour.
        for (int i = 0; i < item.getList().size(); i++) {
            //测量时间段，1-凌晨,2-早餐前,3-早餐后,4-午餐前,5-午餐后,6-晚餐前,7-晚餐后,8-睡前
            switch (item.getList().get(i).getIndexperiod()) {
                case "1":
                    bindValue(helper.getView(R.id.wee_hours), item.getList().get(i));
                    break;
                case "2":
                    bindValue(helper.getView(R.id.before_breakfast), item.getList().get(i));
                    break;
                case "3":
                    bindValue(helper.getView(R.id.after_breakfast), item.getList().get(i));
                    break;
                case "4":
                    bindValue(helper.getView(R.id.before_lunch), item.getList().get(i));
                    break;
                case "5":
                    bindValue(helper.getView(R.id.after_lunch), item.getList().get(i));
                    break;
                case "6":
                    bindValue(helper.getView(R.id.before_dinner), item.getList().get(i));
                    break;
                case "7":
                    bindValue(helper.getView(R.id.after_dinner), item.getList().get(i));
                    break;
                case "8":
                    bindValue(helper.getView(R.id.before_sleep), item.getList().get(i));
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindDay(baseViewHolder, (BloodSugarFormBean.ListBeanX) o);
    }
}
