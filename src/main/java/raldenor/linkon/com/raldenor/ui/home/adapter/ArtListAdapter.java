/*
 * Shows article entries as rows of title, slug and creation time. A thumbnail is loaded with Glide
 * from a fixed server, with a loading placeholder and an error image.
 */
package raldenor.linkon.com.raldenor.ui.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.ui.home.bean.ArtListBean;

public class ArtListAdapter extends BaseQuickAdapter {

    public ArtListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * Puts a size suffix before the extension. For example, "a/b.jpg" becomes the server base plus
     * "a/b_192x145.jpg". Only the first two dot-separated parts are kept, so "x.y.png" gives
     * "x_192x145.y". A name with no dot throws ArrayIndexOutOfBoundsException.
     */
    public String buildThumbnailUrl(String originUrl) {
        String[] split = originUrl.split("\\.");
        return "http://news.hospital.example:8067/"+split[0] + "_192x145." + split[1];
    }

    protected void bindArtItem(BaseViewHolder helper, ArtListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_desc, item.getSlug());
        helper.setText(R.id.tv_time, item.getCreated());
        // A null value, an empty string or the literal text "null" skips the load, and the
        // ImageView keeps whatever it showed before.
        if (!"null".equals(item.getThumbnail()) && item.getThumbnail() != null && !"".equals(item.getThumbnail())) {
            Glide.with(mContext).load(buildThumbnailUrl(item.getThumbnail())).placeholder(R.drawable.img_loading)
                    .error(R.drawable.img_load_error).into((ImageView) helper.getView(R.id.img_head));
        }

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindArtItem(baseViewHolder, (ArtListBean.DataBean) o);
    }
}
