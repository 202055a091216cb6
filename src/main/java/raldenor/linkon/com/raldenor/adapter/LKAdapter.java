/*
 * Fills one medicine row per MedicineBean.DrugtaskdetailBean and puts a fixed label before each
 * detail. Missing values go through orEmpty so no row shows the literal text "null" that Java
 * string concatenation would produce.
 */
package raldenor.linkon.com.raldenor.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.bean.MedicineBean;

/**
 * 药格里的药品列表（LKDialog 中显示）：药名、规格、用法、频次和每次用量。
 */
public class LKAdapter extends BaseQuickAdapter<MedicineBean.DrugtaskdetailBean> {

    public LKAdapter(int layoutResId, List<MedicineBean.DrugtaskdetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicineBean.DrugtaskdetailBean item) {
        // Only the name skips orEmpty. Usage joins getYpyf and getYypd with two spaces, so when
        // both are missing it reads "用法：" followed by two spaces.
        helper.setText(R.id.item_medicine_name, item.getMxxmmc())
                .setText(R.id.item_medicine_spec, "规格：" + orEmpty(item.getYpgg()))
                .setText(R.id.item_medicine_usage, "用法：" + orEmpty(item.getYpyf()) + "  " + orEmpty(item.getYypd()))
                .setText(R.id.item_medicine_dose, "每次：" + orEmpty(item.getYyjl()) + orEmpty(item.getYydw()));
    }

    /**
     * Example: getYyjl "2" and getYydw null give "每次：2".
     */
    private static String orEmpty(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }
}
