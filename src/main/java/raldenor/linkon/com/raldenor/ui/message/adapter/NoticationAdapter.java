/*
 * Binds NoticationBean items into list rows: BaseQuickAdapter calls convert for each row, and
 * convert hands off to bindNoticationView. Each row gets a title, a description and time shown
 * only when time has text, a head image that Glide loads from the item's img_id, and a label image
 * whose visibility follows has_pic.
 */
package raldenor.linkon.com.raldenor.ui.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.ui.message.bean.NoticationBean;

public class NoticationAdapter extends BaseQuickAdapter<NoticationBean> {

    /**
     * The layout must contain tv_title, tv_desc, tv_time, img_head and img_label, since all of
     * them are looked up by id during binding.
     */
    public NoticationAdapter(int layoutResId, List<NoticationBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, NoticationBean item) {
        bindNoticationView(helper, item);
    }

    /**
     * Description and time are shown only when time has text; a null, empty or "null" time hides
     * tv_desc and clears tv_time.
     */
    protected void bindNoticationView(BaseViewHolder helper, NoticationBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        if (TextUtils.isEmpty(item.getTime()) || "null".equals(item.getTime()) || item.getTime() == null|| "".equals(item.getTime())) {
            helper.getView(R.id.tv_desc).setVisibility(View.GONE);
            // tv_time is cleared rather than hidden, so a recycled row does not keep the time of
            // an earlier item.
            helper.setText(R.id.tv_time, "");
        }else {
            helper.getView(R.id.tv_desc).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_desc, item.getDesc());
            helper.setText(R.id.tv_time, item.getTime());
        }
        // Glide.with is tied to the adapter's context, so the image load follows that context's
        // lifecycle.
        RequestManager pg=Glide.with(mContext);
        // img_id is boxed to an Integer, so Glide treats it as a resource id rather than a path or
        // URL. Each bind starts a new load into img_head, which replaces any earlier request on
        // that view.
        pg.load(Integer.valueOf(item.getImg_id())).into((ImageView)helper.getView(R.id.img_head));
        // Both branches set the visibility, so a recycled row never keeps the label from a
        // previous item.
        if (item.isHas_pic()){
            helper.getView(R.id.img_label).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.img_label).setVisibility(View.GONE);
        }
    }
}
