/*
 * RecyclerView adapter for an article list with one extra load-more footer after the articles.
 * getItemCount reports one more than the article count. getItemViewType marks the last position as
 * type 1 and every other position as type 0. onCreateViewHolder inflates the article or footer
 * layout to match. The inflater is created from the first parent's context and reused for later
 * calls.
 */
package raldenor.linkon.com.raldenor.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.List;

import raldenor.linkon.com.raldenor.ui.home.bean.ArtListBean;

/**
 * 文章列表，末尾为加载更多
 *
 */

public class RefreshFootAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list starts empty, so the count starts at 1 and the only row is the footer.
     */
    private List<ArtListBean> artList = new ArrayList<>();
    private LayoutInflater inflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The inflater is made once, on the first call, and kept for the rest.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Type 0 inflates an article row and type 1 inflates the footer.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.art_list_item, parent, false);
            holder = new ItemViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.recycler_load_more_layout, parent, false);
            holder = new FootViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer. With 10 articles there are 11 rows: positions 0 to 9 are
        // articles and position 10 is the footer.
        return artList.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position satisfies position + 1 == count. With 11 rows that is position
        // 10, which gives type 1.
        return (position + 1 == getItemCount()) ? 1 : 0;
    }

    /**
     * The holder looks up the title, description, time and image views once, when it is created.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;
        public TextView timeView;
        public ImageView imageView;

        public ItemViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            descView = view.findViewById(R.id.tv_desc);
            timeView = view.findViewById(R.id.tv_time);
            imageView = view.findViewById(R.id.img_head);
        }
    }

    /**
     * The footer holder keeps its text, container and progress bar, found once when it is created.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout loadMoreLayout;
        private ProgressBar progressBar;
        private TextView textView;

        public FootViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.foot_view_item_tv);
            loadMoreLayout = view.findViewById(R.id.lin_load_nore);
            progressBar = view.findViewById(R.id.progress);
        }
    }
}
