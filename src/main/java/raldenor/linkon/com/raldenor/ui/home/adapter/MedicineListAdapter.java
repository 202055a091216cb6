/*
 * Binds one medicine price card with name, specification, price and a "元/unit" text, then gives
 * the card a shadow and side margins. convert casts each item to MedicinePriceBean.FylbBean and
 * delegates to bindMedicine. Only the first card gets a top margin, so the cards are spaced by
 * their bottom margins alone.
 */
package raldenor.linkon.com.raldenor.ui.home.adapter;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.ui.home.bean.MedicinePriceBean;
import raldenor.linkon.com.raldenor.utils.DensityUtils;
import raldenor.linkon.com.raldenor.utils.LKUtils;

/**
 * 药品列表
 *
 */

public class MedicineListAdapter extends BaseQuickAdapter {
    public MedicineListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // Items must be MedicinePriceBean.FylbBean, or this cast fails.
        MedicinePriceBean.FylbBean bean = (MedicinePriceBean.FylbBean) o;
        bindMedicine(holder, bean);
    }

    protected void bindMedicine(BaseViewHolder holder, MedicinePriceBean.FylbBean bean) {
        holder.setText(R.id.tv_medicine_name, bean.getFymc());
        holder.setText(R.id.tv_medicine_specification, bean.getGg());
        holder.setText(R.id.tv_medicine_price, bean.getFydj());
        if (!TextUtils.isEmpty(bean.getFydw())) {
            // The unit view shows the unit when one exists. For an empty unit it is cleared.
            holder.setText(R.id.tv_medicine_unit, "元/" + bean.getFydw());
        } else {
            holder.setText(R.id.tv_medicine_unit, "");
        }
        // A shadow of 8 is applied on every bind.
        LKUtils.setShadow(holder.itemView, 8.0F);
        // A fresh params object on each bind means a recycled view takes the margins of its new
        // position, not those of its old one.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Position 0 gets 17dp on each side and 16dp above and below. Every later card has no top
        // margin, so adjacent cards sit 16dp apart.
        if (holder.getLayoutPosition() == 0) {
            //注意设置的Margin是指相对于View最近的父布局的距离。
            params.setMargins(DensityUtils.dpToPx(17.0F), DensityUtils.dpToPx(16.0F), DensityUtils.dpToPx(17.0F), DensityUtils.dpToPx(16.0F));
        } else {
            params.setMargins(DensityUtils.dpToPx(17.0F), 0, DensityUtils.dpToPx(17.0F), DensityUtils.dpToPx(16.0F));
        }
        holder.itemView.setLayoutParams(params);
    }
}
