/*
 * Binds each progress node to one row. It picks a single color from jdzt and uses it for both the
 * state text and the dot, so the two always agree.
 */
package raldenor.linkon.com.raldenor.ui.mine.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.ui.mine.bean.MyOrderStateBean;

/**
 * 订单时间线：每个进度节点一行（节点名称、时间、状态），状态 "0" 异常、"1" 完成、"2" 进行中。
 */
public class OrderTimeListAdapter extends BaseQuickAdapter<MyOrderStateBean.StatuslistBean> {

    public OrderTimeListAdapter(int layoutResId, List<MyOrderStateBean.StatuslistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderStateBean.StatuslistBean item) {
        int color;
        String state;
        if ("0".equals(item.getJdzt())) {
            color = mContext.getResources().getColor(R.color.own_red);
            state = "异常";
        } else if ("1".equals(item.getJdzt())) {
            color = mContext.getResources().getColor(R.color.own_green);
            state = "已完成";
        } else {
            color = mContext.getResources().getColor(R.color.own_blue);
            state = "进行中";
        }
        // A null or empty name or time becomes an empty string, so the row never shows the text
        // null.
        helper.setText(R.id.order_time_item_name, TextUtils.isEmpty(item.getJdmc()) ? "" : item.getJdmc())
                .setText(R.id.order_time_item_time, TextUtils.isEmpty(item.getJdsj()) ? "" : item.getJdsj())
                .setText(R.id.order_time_item_state, state)
                .setTextColor(R.id.order_time_item_state, color);
        helper.getView(R.id.order_time_item_dot).setBackgroundColor(color);
    }
}
