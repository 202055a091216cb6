/*
 * Binds each ReferralListBean.JllbBean to a referral row. listType, fixed at construction, decides
 * whether the cancel button shows, and orDash turns missing values into "--" before the labels are
 * added.
 */
package raldenor.linkon.com.raldenor.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.ui.home.bean.ReferralListBean;

/**
 * 转诊记录列表：转入医院、科室、医生、转诊目的和就诊日期。listType 0（未就诊）的行有 "取消转诊" 按钮，
 * 点击按 item child click 通知；listType 1（已就诊）没有。
 */
public class ReferralAdapter extends BaseQuickAdapter<ReferralListBean.JllbBean> {
    private final int listType;

    public ReferralAdapter(int layoutResId, List<ReferralListBean.JllbBean> data, int listType) {
        super(layoutResId, data);
        this.listType = listType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReferralListBean.JllbBean item) {
        // getHyrq is used when it is non-empty. Otherwise getZzrq is used, and if that is also
        // empty, orDash shows "--".
        String date = !TextUtils.isEmpty(item.getHyrq()) ? item.getHyrq() : item.getZzrq();
        // The cancel child click is registered on every row, but the button is visible only when
        // listType is 0.
        helper.setText(R.id.referral_item_hospital, orDash(item.getZryljgmc()))
                .setText(R.id.referral_item_department, "科室：" + orDash(item.getZryyksmc()))
                .setText(R.id.referral_item_doctor, "医生：" + orDash(item.getZrysmc()))
                .setText(R.id.referral_item_purpose, "转诊目的：" + orDash(item.getZzmd()))
                .setText(R.id.referral_item_date, "就诊日期：" + orDash(date))
                .setVisible(R.id.referral_item_cancel, listType == 0)
                .addOnClickListener(R.id.referral_item_cancel);
    }

    /**
     * The literal text "null" also counts as missing, e.g. "null" gives "--".
     */
    private static String orDash(String text) {
        return TextUtils.isEmpty(text) || "null".equals(text) ? "--" : text;
    }
}
