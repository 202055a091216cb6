/*
 * Shows a paged list of articles for one content id in a RecyclerView, with pull-to-refresh and
 * load-more. initViews reads the content id and tag from the fragment arguments and calls
 * loadArtList, which posts a querySubContentEx request for the current page; its callback feeds
 * showArtList on success or onLoadFailed otherwise. The page counter is the shared state: a
 * refresh resets it to 1, load-more raises it, and a failed load-more lowers it back. showArtList
 * builds the adapter on the first response, replaces the data after a refresh and appends
 * otherwise; tapping an item opens a web view activity for that article.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkonworks.patientmanager.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.activity.WebviewReleaseProtocolActivity;
import raldenor.linkon.com.raldenor.ui.common.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.ui.home.adapter.ArtListAdapter;
import raldenor.linkon.com.raldenor.ui.home.bean.ArtListBean;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;

public class ArtListFragement extends BaseFragment {


    @BindView(R.id.art_list_recycleview)
    RecyclerView artListRecycleview;

    ArtListAdapter adapter;
    private String  tag ="";
    @BindView(R.id.swipeRefresfLayout)
    SwipeRefreshLayout swipeRefresfLayout;

    private String contentId = "";
    private int page =1;
    private int pageSize = 10;
    private boolean hasMore = false;

    /**
     * Setting page back to 1 before loading matters because showArtList sees isRefreshing() still
     * true and calls setNewData, so the first page replaces the list instead of being appended.
     */
    private void setupRefreshListener(){
        swipeRefresfLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                loadArtList();
            }
        });
    }

    /**
     * Registered once, when the adapter is first created. When the last response was empty,
     * hasMore is false and loadMoreEnd stops further requests; otherwise page goes up by one, for
     * example from 2 to 3, before the next request.
     */
    private void setupLoadMoreListener() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Log.e("position","进入到加载更多的方法里边"+hasMore);
                if (hasMore){
                    page++;
                    loadArtList();
                }else{
                    adapter.loadMoreEnd();
                }
            }
        }, artListRecycleview);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.art_list_fragement;
    }

    /**
     * hasMore only records whether this response had any items, not whether it filled pageSize. A
     * last page of 3 items still sets it true, so one more request goes out, comes back empty,
     * sets it false, and the next load-more call ends loading.
     */
    public void showArtList(ArtListBean artListBean){
        if (artListBean.getData().isEmpty()){
            hasMore = false;
        }else{
            hasMore = true;
        }
        // The first response creates the adapter, layout manager and load-more listener; later
        // responses either replace the data while a refresh is running or append a page and mark
        // the load-more as complete.
        if (adapter==null) {
            adapter = new ArtListAdapter(R.layout.art_list_item, artListBean.getData());
            adapter.setEnableLoadMore(true);
            LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity());
            artListRecycleview.setLayoutManager(linearLayout);
            artListRecycleview.setAdapter(adapter);
            setupLoadMoreListener();
        }else if(swipeRefresfLayout.isRefreshing()){
            adapter.setNewData(artListBean.getData());
            swipeRefresfLayout.setRefreshing(false);
        }else{
            adapter.addData(artListBean.getData());
            adapter.loadMoreComplete();
        }
        // Set again on every response, each call replacing the earlier listener. It reads the
        // clicked item through the fragment's adapter field, because the callback's own parameter
        // shadows that name, and sends the item id and this fragment's tag with the URL.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), WebviewReleaseProtocolActivity.class);
                intent.putExtra("id",((ArtListBean.DataBean)ArtListFragement.this.adapter.getItem(i)).getId());
                intent.putExtra("tag",tag);
                intent.putExtra("url","http://news.cms.example:8067/LinkonCms/c?id="+((ArtListBean.DataBean)ArtListFragement.this.adapter.getItem(i)).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Requests the current page with the fixed pageSize of 10, so callers set page before calling.
     * Each of the three outcomes dismisses the loading dialog that initViews shows before the
     * first load.
     */
    public void loadArtList(){
        Map<String,String> params = new HashMap<String, String>();
        params.put("method","querySubContentEx");
        params.put("id",contentId);
        params.put("page",String.valueOf(page));
        params.put("pagesize",String.valueOf(pageSize));
        ApiRequest.getInstance().postWithQuery("LinkonCms/api", params, ArtListBean.class, new ResultCallback<ArtListBean>() {
            @Override
            public void onNetworkUnavailable() {
                onLoadFailed();
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onFailure(String exception) {
                showLongToast(exception);
                onLoadFailed();
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onSuccess(ArtListBean resultBean) {
                showArtList(resultBean);
                LoadingDialogUtils.dismissLoading();
            }
        });
    }

    /**
     * During a refresh only the spinner is stopped. Otherwise a failed load-more undoes the page
     * increment, so a retry asks for the same page again. If the first load fails, the adapter is
     * still null and nothing changes, leaving page at 1.
     */
    private void onLoadFailed() {
        if (swipeRefresfLayout.isRefreshing()) {
            swipeRefresfLayout.setRefreshing(false);
        } else if (adapter != null) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void initViews() {
        // Expects fragment arguments with "arg" and "tag" keys; contentId is also added to the
        // analytics page name in onResume and onPause.
        contentId = getArguments().getString("arg");
        tag =  getArguments().getString("tag");
        setupRefreshListener();
        LoadingDialogUtils.showLoading(getContext());
        loadArtList();
    }

    /**
     * onPageStart and onPageEnd use the same name, the class name followed by contentId, so each
     * content id is tracked as its own page.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName().concat(contentId));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName().concat(contentId));
    }
}
