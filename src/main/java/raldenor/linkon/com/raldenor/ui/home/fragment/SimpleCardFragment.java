/*
 * Shows one page of articles for a content id in a reverse-ordered list, and opens a tapped
 * article in a web view. newInstance stores contentId both on the field and in the arguments.
 * onCreate restores it from the arguments when the field is null, which covers instances the
 * system recreates without newInstance. onCreateView builds the list and requests articles
 * immediately. An empty response shows the no-data and retry views, and clicking the retry view
 * hides both and requests again. onResume and onPause report page start and end to MobclickAgent
 * under the same name.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkonworks.patientmanager.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.activity.WebviewReleaseProtocolActivity;
import raldenor.linkon.com.raldenor.ui.home.adapter.ArtListAdapter;
import raldenor.linkon.com.raldenor.ui.home.bean.ArtListBean;
import raldenor.linkon.com.raldenor.widget.RecycleViewDivider;

@SuppressLint("ValidFragment")
public class SimpleCardFragment extends Fragment {
    List<ArtListBean> dataList;
    ArtListAdapter adapter;
    private RecyclerView recyclerView;
    private TextView noDataView;
    private TextView loadStartView;
    private int pageNum = 1;
    private int pageSize = 10;
    private String contentId;

    /**
     * contentId is set on the field and also kept in the fragment arguments.
     */
    public static SimpleCardFragment newInstance(String contentId) {
        SimpleCardFragment f = new SimpleCardFragment();
        f.contentId = contentId;
        Bundle args = new Bundle();
        args.putString("contentId", contentId);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fr_simple_card, null);
        recyclerView = (RecyclerView) v.findViewById(R.id.art_list_recycleview);
        noDataView = (TextView) v.findViewById(R.id.tv_no_date);
        loadStartView = (TextView) v.findViewById(R.id.load_start);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // reverseLayout places item 0 at the bottom end of the list, with later items above it.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);

        // Nested scrolling is turned off so the list does not pass its scroll deltas to an
        // enclosing nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // 添加自定义分割线
        recyclerView.addItemDecoration(new RecycleViewDivider(
                getActivity(), layoutManager.getOrientation()  ));

        // 请求文章列表数据
        loadArticles();

        loadStartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadStartView.setVisibility(View.GONE);
                noDataView.setVisibility(View.GONE);
                loadArticles();
            }
        });

        return v;
    }


    /**
     * Sends method querySubContentEx with contentId and the paging values to the LinkonCms/api
     * endpoint. The network and failure callbacks are empty, so on error the views keep their
     * current state and no retry view appears.
     */
    public void loadArticles() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "querySubContentEx");
        params.put("id", contentId);
        params.put("page", String.valueOf(pageNum));
        params.put("pagesize", String.valueOf(pageSize));

        ApiRequest.getInstance().postWithQuery("LinkonCms/api", params, ArtListBean.class, new ResultCallback<ArtListBean>() {
            @Override
            public void onNetworkUnavailable() {

            }

            @Override
            public void onFailure(String errMsg) {

            }

            @Override
            public void onSuccess(ArtListBean bean) {
                // A null or empty list shows the no-data and retry views, and any adapter from an
                // earlier success stays attached. A non-empty list builds a new adapter that
                // replaces the previous one.
                if (bean.getData() == null || bean.getData().isEmpty()) {
                    noDataView.setVisibility(View.VISIBLE);
                    loadStartView.setVisibility(View.VISIBLE);
                } else {
                    dataList = new ArrayList<ArtListBean>();
                    adapter = new ArtListAdapter(R.layout.art_list_item, bean.getData());
                    recyclerView.setAdapter(adapter);
                    noDataView.setVisibility(View.GONE);
                    loadStartView.setVisibility(View.GONE);
                }

                // If no response has ever returned data, there is no adapter to attach a click
                // listener to.
                if (adapter == null) {
                    return;
                }
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // Items are read through the fragment's adapter field. That field is the
                        // adapter this listener was set on until a later response replaces it.
                        Log.e("position", "点击事件里边" + ((ArtListBean.DataBean)SimpleCardFragment.this.adapter.getItem(position)).getId());

                        Intent intent = new Intent();
                        intent.setClass(getActivity(), WebviewReleaseProtocolActivity.class);
                        intent.putExtra("id", ((ArtListBean.DataBean) SimpleCardFragment.this.adapter.getItem(position)).getId());
                        intent.putExtra("tag", getString(R.string.back_title_home));
                        // The article id is sent both as the "id" extra and appended to the url
                        // extra; "tag" carries the home back-title string.
                        intent.putExtra("url", "http://cms.example:8067/LinkonCms/c?id="+ ((ArtListBean.DataBean) SimpleCardFragment.this.adapter.getItem(position)).getId());

                        startActivity(intent);
                    }
                });
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when newInstance did not set the field, for example after the
        // system recreates the fragment.
        if (contentId == null && getArguments() != null) {
            contentId = getArguments().getString("contentId");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause both pass the class name followed by contentId.
        MobclickAgent.onPageStart(getClass().getName().concat(contentId));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same name as onResume so that page start and page end pair up for each
        // contentId.
        MobclickAgent.onPageEnd(getClass().getName().concat(contentId));
    }
}
