/*
 * Binds MessageBean items into list rows through BaseQuickAdapter, which calls convert once for
 * each row it shows and passes a view holder for the layout given to the constructor. convert
 * hands off to bindMessageView, which a subclass can override to change the binding. Title and
 * time are always written, while the after-time and address rows appear only when they carry text.
 */
package raldenor.linkon.com.raldenor.ui.message.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.ui.message.bean.MessageBean;

public class MessageAdapter extends BaseQuickAdapter<MessageBean> {

    /**
     * The layout resource must contain tv_title, tv_after_time, tv_address and tv_date, because
     * bindMessageView looks up each of them by id.
     */
    public MessageAdapter(int layoutResId, List<MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        bindMessageView(helper, item);
    }

    protected void bindMessageView(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // A null, empty or literal "null" value hides the row with GONE so it takes no space. The
        // else branch sets VISIBLE again because a recycled row may still be hidden from an
        // earlier item.
        if (TextUtils.isEmpty(item.getAfter_time()) || "null".equals(item.getAfter_time()) || item.getAfter_time() == null|| "".equals(item.getAfter_time())) {
            helper.getView(R.id.tv_after_time).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_after_time).setVisibility(View.VISIBLE);
            // The value is wrapped in a label and 【】 brackets. For example, a value of 10:30 shows
            // as the label followed by 【10:30】.
            helper.setText(R.id.tv_after_time, "修改后日期：【" + item.getAfter_time() + "】");
        }
        if (TextUtils.isEmpty(item.getAddress()) || "null".equals(item.getAddress()) || item.getAddress() == null|| "".equals(item.getAddress())) {
            helper.getView(R.id.tv_address).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_address).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_address, "地点：【" + item.getAddress() + "】");
        }
        // Time is written as it is, without the empty checks used for the rows above.
        helper.setText(R.id.tv_date, item.getTime());

    }



}
