/*
 * Shows a paged, swipe-refreshable list of history records filtered by the stored login_kh value
 * and a type derived from the host activity. initViews builds the query and requests page 1.
 * loadHistory sends each page request and routes the result to showHistory, or to onLoadFailed on
 * error. pageNum, totalRecords and the refreshing flag are shared by swipe refresh, load-more and
 * returns from the record editors. Together they decide whether a response replaces the list or is
 * appended, and whether a failure rolls back the page.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkonworks.patientmanager.R;

import java.util.HashMap;
import java.util.Map;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.ui.home.activity.BloodPressureHistoryActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.RecordBloodGlucoseActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.RecordBloodPressureActivity;
import raldenor.linkon.com.raldenor.ui.home.adapter.HistoryListAdapter;
import raldenor.linkon.com.raldenor.ui.home.bean.HistoryBean;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * 历史记录列表
 */

public class RecordListFragment extends BaseFragment {
    @BindView(R.id.fragment_record_list_rv)
    RecyclerView mRv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private HistoryListAdapter adapter;
    private BloodPressureHistoryActivity historyActivity;
    /**
     * pageNum starts at 1. It is reset to 1 for a refresh or a return from an editor, incremented
     * before a load-more request, and decremented after a failed load-more.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Updated on every successful response; setupLoadMore compares it with pageNum * pageSize to
     * detect the last page.
     */
    private int totalRecords;

    private Map<String, String> queryParams;
    /**
     * Marks a reload started from onActivityResult, where no swipe spinner is showing, so
     * showHistory and onLoadFailed still treat that response as a refresh.
     */
    private boolean refreshing;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_list;
    }

    @Override
    protected void initViews() {
        historyActivity = (BloodPressureHistoryActivity) getActivity();
        queryParams = new HashMap<>();
        queryParams.put("kh", SPUtils.getString(getContext(), "login_kh"));
        // chronicDiseaseType 101 sends type "2", and 102 sends type "1". Any other value shows a
        // toast and finishes the activity.
        if (historyActivity.chronicDiseaseType == 101) {
            queryParams.put("type", "2");
        } else if (historyActivity.chronicDiseaseType == 102) {
            queryParams.put("type", "1");
        } else {
            showLongToast("出错了");
            getActivity().finish();
        }
        loadHistory(queryParams);
        setupRefresh();
    }

    private void loadHistory(Map<String, String> params) {

        // Paging values go in a map separate from the filter params, and both are passed to
        // postQueryBody.
        Map<String, String> page = new HashMap<>();
        page.put("page", String.valueOf(pageNum));
        page.put("pageSize", String.valueOf(pageSize));

        ApiRequest.getInstance().postQueryBody("myindexinfo/queryMyindexinfo", page, params, HistoryBean.class, new ResultCallback<HistoryBean>() {
            @Override
            public void onNetworkUnavailable() {
                onLoadFailed();
            }

            @Override
            public void onFailure(String errMsg) {
                showLongToast(errMsg);
                onLoadFailed();
            }

            @Override
            public void onSuccess(HistoryBean bean) {
                totalRecords = bean.getTotalRecords();
                showHistory(bean);
            }
        });
    }

    private void onLoadFailed() {
        // A failed refresh only stops the spinner and clears the flag. A failed load-more steps
        // pageNum back so the next attempt requests the same page, and the adapter shows its
        // failure state. Before the adapter exists, neither branch runs, so a failed first load
        // leaves the list empty.
        if (mSwipeRefreshLayout.isRefreshing() || refreshing) {
            mSwipeRefreshLayout.setRefreshing(false);
            refreshing = false;
        } else if (adapter != null) {
            pageNum--;
            adapter.loadMoreFail();
        }
    }

    private void setupRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 while the spinner is active makes showHistory replace the
                // list rather than append to it.
                pageNum = 1;
                loadHistory(queryParams);
            }
        });
    }

    /**
     * The first successful response creates the adapter, layout manager and listeners once. Later
     * responses replace the data during a refresh; otherwise they are appended and the pending
     * load-more is completed.
     */
    public void showHistory(HistoryBean bean) {
        if (adapter == null) {
            adapter = new HistoryListAdapter(R.layout.item_history, bean.getList());
            adapter.setEnableLoadMore(true);
            LinearLayoutManager layoutM = new LinearLayoutManager(getContext());
            layoutM.setOrientation(OrientationHelper.VERTICAL);
            mRv.setLayoutManager(layoutM);
            mRv.setAdapter(adapter);
            setupItemClick();
            setupLoadMore();
            mSwipeRefreshLayout.setRefreshing(false);
            refreshing = false;
        } else {
            if (mSwipeRefreshLayout.isRefreshing() || refreshing) {
                adapter.setNewData(bean.getList());
                mSwipeRefreshLayout.setRefreshing(false);
                refreshing = false;
            } else {
                adapter.addData(bean.getList());
                adapter.loadMoreComplete();
            }
        }
    }


    private void setupItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item goes to the editor as the "bean" extra. Type 101 opens the
                // glucose editor and 102 the pressure editor; other types open nothing. Request
                // code 301 is matched in onActivityResult.
                HistoryBean.ListBean bean = (HistoryBean.ListBean) adapter.getItem(position);
                Intent intent;
                if (historyActivity.chronicDiseaseType == 101) {
                    intent = new Intent(getContext(), RecordBloodGlucoseActivity.class);
                    intent.putExtra("bean", bean);
                    startActivityForResult(intent, 301);
                } else if (historyActivity.chronicDiseaseType == 102) {
                    intent = new Intent(getContext(), RecordBloodPressureActivity.class);
                    intent.putExtra("bean", bean);
                    startActivityForResult(intent, 301);
                }
            }
        });
    }

    private void setupLoadMore() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: pageNum 2, pageSize 20 and totalRecords 35 give 40 >= 35, so
                        // loadMoreEnd is called. With totalRecords 50, pageNum becomes 3 and page
                        // 3 is requested.
                        if (pageNum * pageSize >= totalRecords) {
                            adapter.loadMoreEnd();
                        } else {
                            pageNum++;
                            loadHistory(queryParams);
                        }
                    }
                }, 100);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 302 from an editor opened with code 301 reloads from page 1. refreshing is set
        // because no swipe spinner is active, so the new data replaces the list.
        if (requestCode == 301 && resultCode == 302) {
            pageNum = 1;
            refreshing = true;
            loadHistory(queryParams);
        }
    }
}
