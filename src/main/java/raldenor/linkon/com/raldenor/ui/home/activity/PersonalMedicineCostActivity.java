/*
 * Shows cost records as a paged list with pull-to-refresh, grouped under year headers. initView
 * starts the first load as a refresh. loadCosts posts the stored card number with the page number,
 * handleCostDetail turns each page into header and record rows, and showList builds the adapter,
 * replaces its data on refresh or appends on load-more. pageNum, totalPages and the
 * SwipeRefreshLayout's refreshing flag are shared state, and that flag tells each callback whether
 * a response belongs to a refresh or to a load-more. Tapping a record row opens
 * CostDetailsActivity.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.HashMap;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.home.adapter.CostDetailAdapter;
import raldenor.linkon.com.raldenor.ui.home.bean.CostDetailBean;
import raldenor.linkon.com.raldenor.ui.home.bean.CostDisposeBean;
import raldenor.linkon.com.raldenor.utils.DateUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * 费用查询
 */

public class PersonalMedicineCostActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_cost_list)
    RecyclerView mRvCostList;
    @BindView(R.id.srf_rv_cost_list)
    SwipeRefreshLayout mSrf;
    /**
     * The 1-based page requested next. A refresh resets it to 1, load-more raises it, and a failed
     * load-more lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private HashMap<String, String> baseParams;
    private HashMap<String, String> pageParams;
    private CostDetailAdapter costAdapter;
    /**
     * Page count from the last successful response; load-more stops once pageNum reaches it.
     */
    private int totalPages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_medicine_cost;
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.cost_detail_inquiry));
        mSrf.setOnRefreshListener(this);
        // Turning refreshing on before the first load makes handleCostDetail search only the new
        // list for existing headers.
        mSrf.setRefreshing(true);
        loadCosts();
    }

    private void showList(ArrayList<CostDisposeBean> list) {
        // The first response arrives with no adapter yet: the spinner is stopped and the list
        // becomes the adapter's initial data.
        if (costAdapter == null) {
            mSrf.setRefreshing(false);
            costAdapter = new CostDetailAdapter(R.layout.item_cost_detail, R.layout.item_cost_detail_head,
                    list);
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
            linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
            mRvCostList.setLayoutManager(linearLayoutManager1);
            mRvCostList.setAdapter(costAdapter);
            costAdapter.setEnableLoadMore(true);
            costAdapter.setOnLoadMoreListener(this, mRvCostList);
            costAdapter.setOnItemClickListener(this);
        } else {
            // While refreshing, the response comes from a pull-to-refresh and replaces every row.
            // Otherwise it is a load-more page, appended after the existing rows, and the footer
            // is marked complete.
            if (mSrf.isRefreshing()) {
                costAdapter.setNewData(list);
                mSrf.setRefreshing(false);
            } else {
                costAdapter.addData(list);
                costAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Groups the records by year, inserting a year header before the first record of each year.
     */
    private void handleCostDetail(CostDetailBean data) {
        ArrayList<CostDisposeBean> list = new ArrayList<>();
        Boolean isExist;
        for (CostDetailBean.HisListBean bean : data.getHisList()) {
            isExist = false;
            // Records whose jzksrq is null or four characters or fewer are dropped. The first four
            // characters become the header, e.g. "2019-03-05" gives "2019".
            if (bean.getJzksrq() != null && bean.getJzksrq().length() > 4) {
                // On the first load or a refresh the old rows are being replaced, so only this
                // page's headers count. On load-more, headers already in the adapter count too, so
                // a year that spans two pages gets just one header.
                if (costAdapter == null || mSrf.isRefreshing()) {
                    for (CostDisposeBean costData : list) {
                        // Once a matching header is seen, isExist stays true for the rest of the
                        // scan. Example: records dated 2019-03-05, 2019-01-10 and 2018-12-01 give
                        // [2019 header, record, record, 2018 header, record].
                        isExist = costData.isHeader && costData.header.equals(bean.getJzksrq().substring(0, 4)) ? true : isExist;
                    }
                } else {
                    for (CostDisposeBean costData : (java.util.List<CostDisposeBean>) costAdapter.getData()) {
                        isExist = costData.isHeader && costData.header.equals(bean.getJzksrq().substring(0, 4)) ? true : isExist;
                    }
                    for (CostDisposeBean costData : list) {
                        isExist = costData.isHeader && costData.header.equals(bean.getJzksrq().substring(0, 4)) ? true : isExist;
                    }
                }
                if (isExist) {
                    list.add(new CostDisposeBean(bean));
                } else {
                    CostDisposeBean itemCost = new CostDisposeBean(true, bean.getJzksrq().substring(0, 4));
                    CostDisposeBean itemCosts = new CostDisposeBean(bean);
                    list.add(itemCost);
                    list.add(itemCosts);
                }
            }
        }
        showList(list);
    }

    @Override
    public void onRefresh() {
        // Only the page number is reset here; the refreshing state set by the swipe gesture is
        // what makes showList replace the data.
        pageNum = 1;
        loadCosts();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Header rows do nothing on tap; a record row is passed on as the "bean" extra.
        CostDisposeBean item = (CostDisposeBean) adapter.getData().get(position);
        if (!item.isHeader) {
            Intent intent = new Intent(this, CostDetailsActivity.class);
            intent.putExtra("bean", item);
            startActivity(intent);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, with totalPages 3, after page 3 has loaded pageNum is 3, so the footer
        // shows its end state instead of requesting page 4.
        if (pageNum >= totalPages) {
            costAdapter.loadMoreEnd();
        } else {
            pageNum++;
            loadCosts();
        }
    }

    /**
     * 查询费用记录
     */
    public void loadCosts() {
        // Built once, with the card number from the stored login_kh and kssj formatted from time 0
        // as yyyy-MM-dd. The same maps are reused for every page.
        if (baseParams == null) {
            baseParams = new HashMap<>();
            baseParams.put("kh", SPUtils.getString(this, "login_kh"));
            baseParams.put("kssj", DateUtils.formatDate(0L, "yyyy-MM-dd"));
        }
        if (pageParams == null) {
            pageParams = new HashMap<>();
        }
        // Overwritten on every call, so each request carries the current pageNum and the fixed
        // page size of 10.
        pageParams.put("page", String.valueOf(pageNum));
        pageParams.put("pageSize", String.valueOf(pageSize));
        ApiRequest.getInstance().postQueryBody("casesRead/visitHistoryNotNull", pageParams, baseParams, CostDetailBean.class, new ResultCallback<CostDetailBean>() {
            @Override
            public void onNetworkUnavailable() {
                onLoadFailed();
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
                onLoadFailed();
            }

            @Override
            public void onSuccess(CostDetailBean data) {
                // A null list leaves the adapter untouched; only the refresh spinner is stopped
                // and a toast is shown.
                if (data.getHisList() != null) {
                    totalPages = data.getTotalPages();
                    handleCostDetail(data);
                } else {
                    mSrf.setRefreshing(false);
                    showToast("没有费用记录");
                }
            }
        });
    }

    /**
     * A failed load-more gives its page back and lets the footer ask again; a refresh only stops.
     */
    private void onLoadFailed() {
        if (costAdapter != null && !mSrf.isRefreshing()) {
            pageNum--;
            costAdapter.loadMoreFail();
        }
        mSrf.setRefreshing(false);
    }

}
