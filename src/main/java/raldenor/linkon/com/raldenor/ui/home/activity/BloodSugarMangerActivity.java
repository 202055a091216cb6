/*
 * Drives the blood glucose management screen by chaining requests. loadData fetches today's
 * statistics and builds one tab per measuring period, then loadBloodPressureReport fetches the
 * trend report. Next, loadTodaySummary fills the count labels, and loadGlucoseStatistics fills the
 * record list and hides the loading indicator. The chart tabs are built from the first non-empty
 * report only; after that chartPending stays false and later reports are posted on EventBus. Each
 * step starts the next only in its onSuccess, so any failure stops the chain there.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Line;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.home.adapter.BloodSugarAdapter;
import raldenor.linkon.com.raldenor.ui.home.bean.BloodPressureBean;
import raldenor.linkon.com.raldenor.ui.home.bean.BloodSugarFormBean;
import raldenor.linkon.com.raldenor.ui.home.bean.TodayRecordBean;
import raldenor.linkon.com.raldenor.ui.home.fragment.BloodSugarChartFragment;
import raldenor.linkon.com.raldenor.ui.home.fragment.BloodSugarTopFragment;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.utils.DateUtils;

/**
 * Implements OnClickListener so the toolbar's right view can use this activity as its listener.
 */
public class BloodSugarMangerActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.low_count)
    TextView mLowCount;
    @BindView(R.id.normal_count)
    TextView mNormalCount;
    @BindView(R.id.higher_count)
    TextView mHigherCount;
    @BindView(R.id.serious_count)
    TextView mSeriousCount;
    @BindView(R.id.total_record_count)
    TextView mTotalRecordCount;
    @BindView(R.id.rv_week)
    RecyclerView mRvWeek;
    @BindView(R.id.act_pre_che_vp)
    ViewPager viewPager;
    @BindView(R.id.act_pre_che_stl)
    SlidingTabLayout actPreCheStl;
    @BindView(R.id.act_pre_che_stl_chart)
    SlidingTabLayout mStlChart;
    @BindView(R.id.act_pre_che_vp_chart)
    ViewPager viewPagerChart;
    private List<Line> chartLinesMain;
    private List<PointValue> lineSeriesFirst;
    private List<PointValue> lineSeriesSecond;
    // 图表是否待初始化
    private boolean chartPending = true;
    //显示血糖测量黄金时间表项集合
    public List<BloodSugarFormBean.ListBeanX> formItems;
    //血糖干预记录表
    private BloodSugarAdapter adapter;

    /**
     * Allocates the lists before any lifecycle callback, so the clear calls in onActivityResult
     * always find them non-null.
     */
    public BloodSugarMangerActivity() {
        chartLinesMain = new ArrayList<>();
        lineSeriesFirst = new ArrayList<>();
        lineSeriesSecond = new ArrayList<>();
    }

    @Override
    @OnClick({R.id.btn_record_blood_glucose, R.id.toolbar_right_title})
    public void onClick(View view) {

        // Both ids arrive here: the record button through the @OnClick binding and the right title
        // through that binding as well as the listener set in initViews.
        switch (view.getId()) {
            // Request code 301 pairs with the check in onActivityResult, where only a reply of 302
            // triggers a reload.
            case R.id.btn_record_blood_glucose:
                // 跳转到血糖记录页面
                openActivityForResult(RecordBloodGlucoseActivity.class, 301);
                break;
            case R.id.toolbar_right_title:
                // 跳转到历史记录页面
                Intent bpIntent = new Intent(this, BloodPressureHistoryActivity.class);
                bpIntent.putExtra("chronic_disease_type", 101);
                startActivity(bpIntent);
                break;
            default:
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_sugar_manger;
    }

    @Override
    public void initViews() {
        setTitle(getString(R.string.blood_sugar_manger));
        setBackTitle(getString(R.string.health_manger));
        setRightTitleRes(R.string.title_history);
        // Every period tab stays alive, so the one a new reading belongs to receives its refresh event.
        viewPager.setOffscreenPageLimit(getResources().getStringArray(R.array.measure_time).length);
        // Starts the request chain; the loading indicator it shows is closed by whichever later
        // step ends the chain.
        loadData();

        // Routes the right title's taps to onClick, where the toolbar_right_title case opens the
        // history screen.
        getRightView().setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must match, so a cancel or any other reply leaves the screen unchanged.
        if (requestCode == 301 && resultCode == 302) {
            chartLinesMain.clear();
            lineSeriesFirst.clear();
            lineSeriesSecond.clear();
            // The reload starts at the report, so the chart, summary and record list refresh,
            // while the period tabs built in loadData are not rebuilt.
            loadBloodPressureReport();
        }

    }

    //今日血糖记录汇总
    private void loadTodaySummary() {

        Map<String, String> params = new HashMap<>();
        // The login_kh preference identifies the user in every request in this class.
        params.put("kh", SPUtils.getString(this, "login_kh"));
        params.put("type", "2");//测量信息，2.血糖
        // Sends the date only, with no time part; a run at 14:30 sends just the current day as
        // yyyy-MM-dd.
        params.put("clkssj", DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));

        ApiRequest.getInstance().postBody("myindexinfo/getMyindexinfoSummary",
                params, TodayRecordBean.class, new ResultCallback<TodayRecordBean>() {
                    @Override
                    public void onNetworkUnavailable() {
                        // A failure ends the chain here, so loadGlucoseStatistics does not run and
                        // the record list keeps its previous contents.
                        hideLoading();
                    }

                    @Override
                    public void onFailure(String error) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(TodayRecordBean result) {
                        showTodaySummary(result);
                        // The record list is requested only after the summary succeeds, which
                        // keeps the four requests strictly sequential.
                        loadGlucoseStatistics();

                    }
                });
    }

    /**
     * 血糖干预情况
     */
    private void loadGlucoseStatistics() {
        Map<String, String> params = new HashMap<>();
        params.put("kh", SPUtils.getString(this, "login_kh"));
        // The window runs from yesterday 00:00:00 to today 00:00:00, covering the previous full
        // day, while loadData's window covers today.
        params.put("cljssj", DateUtils.getToday("yyyy-MM-dd") + " 00:00:00");
        params.put("clkssj", DateUtils.getYesterdayDate("yyyy-MM-dd") + " 00:00:00");//测量开始时间
        ApiRequest.getInstance().postBody("myindexinfo/getMyGlucoseStatistics",
                params, BloodSugarFormBean.class, new ResultCallback<BloodSugarFormBean>() {
                    @Override
                    public void onNetworkUnavailable() {
                        hideLoading();
                    }

                    @Override
                    public void onFailure(String error) {
                        showToast(error);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(BloodSugarFormBean result) {
                        // Replaces the statistics loaded by loadData with this previous-day result
                        // before the adapter receives them.
                        formItems = result.getList();
                        setupRecyclerView(result);
                        // This is the last step of the chain, so the indicator shown in loadData
                        // is hidden here on success.
                        hideLoading();
                    }
                });
    }

    /**
     * 初始化血糖测量周期表
     */
    private void setupMeasureTabs() {
        // With data, only the first group's entries are matched to tabs; with null or empty data,
        // the else branch builds the same tabs carrying only a type.
        if (null != formItems && !formItems.isEmpty()) {
            BloodSugarFormBean.ListBeanX listBeanX = formItems.get(0);
            List<BloodSugarFormBean.ListBeanX.ListBean> listBeans = listBeanX.getList();

            String[] tabNames = getResources().getStringArray(R.array.measure_time);
            ArrayList<Fragment> fragmentList = new ArrayList<>();
            // A non-numeric period throws before setViewPager, so after the catch the tab strip
            // has no pages.
            try {
                for (int i = 0; i < tabNames.length; i++) {
                    BloodSugarTopFragment fragment = new BloodSugarTopFragment();
                    Bundle bundle = new Bundle();
                    // Tabs are numbered from 1, in the same numbering that the period comparison
                    // below uses.
                    bundle.putInt("type", i + 1);
                    for (int j = 0; j < listBeans.size(); j++) {
                        // A period string maps to tab index period minus 1; for example,
                        // indexperiod "3" gives 2 and lands in the third tab, whose type is 3.
                        // When two entries share a period, the later one replaces the earlier in
                        // the bundle.
                        if (Integer.valueOf(listBeans.get(j).getIndexperiod()) - 1 == i) {
                            bundle.putSerializable("data", listBeans.get(j));
                        }
                    }
                    fragment.setArguments(bundle);
                    fragmentList.add(fragment);
                }
                actPreCheStl.setViewPager(viewPager, tabNames, this, fragmentList);
            } catch (NumberFormatException e) {

            }

        } else {
            String[] tabNames = getResources().getStringArray(R.array.measure_time);
            ArrayList<Fragment> fragmentList = new ArrayList<>();
            for (int i = 0; i < tabNames.length; i++) {
                BloodSugarTopFragment fragment = new BloodSugarTopFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("type", i + 1);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
            actPreCheStl.setViewPager(viewPager, tabNames, this, fragmentList);
        }

    }

    /**
     * 初始化趋势指标
     */
    private void setupChartPager(BloodPressureBean report) {
        // Creates one chart fragment per name in blood_sugar_type, each given the same report plus
        // its zero-based index as type.
        String[] tabNames = getResources().getStringArray(R.array.blood_sugar_type);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < tabNames.length; i++) {
            BloodSugarChartFragment fragment = new BloodSugarChartFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", report);
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        mStlChart.setViewPager(viewPagerChart, tabNames, this, fragmentList);

        // Marks the pager as built, so later reports skip this method and go out on EventBus.
        chartPending = false;
    }

    private void setupRecyclerView(BloodSugarFormBean result) {
        if (null == adapter) {
            // Built once; later results only swap the data through setNewData, keeping the layout
            // manager and the scroll setup.
            adapter = new BloodSugarAdapter(R.layout.include_blood_buttom, result.getList(), 100);
            LinearLayoutManager mRecylerLayoutManager = new LinearLayoutManager(this);
            // Reverse layout draws the server list back to front.
            mRecylerLayoutManager.setReverseLayout(true);
            mRecylerLayoutManager.setStackFromEnd(true);
            // With nested scrolling off, the enclosing scroll container drives the scrolling
            // instead of this list.
            mRvWeek.setNestedScrollingEnabled(false);
            mRvWeek.setLayoutManager(mRecylerLayoutManager);
            mRvWeek.setHasFixedSize(true);
            mRvWeek.setAdapter(adapter);
        } else {
            adapter.setNewData(result.getList());
        }

    }

    private void showTodaySummary(TodayRecordBean result) {
        // Only the total is wrapped in text; the four category counts are shown exactly as the
        // server returns them.
        mTotalRecordCount.setText("今日共记录" + result.getClzcs() + "次");
        mLowCount.setText(result.getPdcs());
        mNormalCount.setText(result.getZccs());
        mHigherCount.setText(result.getPgcs());
        mSeriousCount.setText(result.getYzcs());
    }



    /**
     * 加载血糖测量黄金时间表信息，请求成功后请求趋势指标报表。
     */
    private void loadData() {
        // Shown once here and closed only by the hide or reset calls of later steps.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("kh", SPUtils.getString(this, "login_kh"));
        params.put("clkssj", DateUtils.getToday("yyyy-MM-dd") + " 00:00:00");
        // 86400000 ms is one day, so the end bound is tomorrow 00:00:00 and the window covers
        // today only.
        params.put("cljssj", DateUtils.formatTime(System.currentTimeMillis() + 86400000L, "yyyy-MM-dd") + " 00:00:00");
        ApiRequest.getInstance().postBody("myindexinfo/getMyGlucoseStatistics",
                params, BloodSugarFormBean.class, new ResultCallback<BloodSugarFormBean>() {
                    @Override
                    public void onNetworkUnavailable() {
                        hideLoading();
                    }

                    @Override
                    public void onFailure(String error) {
                        showToast(error);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(BloodSugarFormBean result) {

                        formItems = result.getList();
                        setupMeasureTabs();
                        // The report is requested only after the period tabs are set up.
                        loadBloodPressureReport();

                    }
                });
    }

    /**
     * 加载血糖趋势指标图表
     */
    private void loadBloodPressureReport() {
        Map<String, String> params = new HashMap<>();
        params.put("kh", SPUtils.getString(this, "login_kh"));
        params.put("type", "2"); //测量指标类型 2.血糖
        // Date-only bounds from yesterday to tomorrow, so the report spans yesterday and today.
        params.put("clkssj", DateUtils.getYesterdayDate("yyyy-MM-dd"));
        params.put("cljssj", DateUtils.formatTime(System.currentTimeMillis() + 86400000L, "yyyy-MM-dd"));

        ApiRequest.getInstance().postBody("myindexinfo/getMyindexinfoReport",
                params, BloodPressureBean.class, new ResultCallback<BloodPressureBean>() {
                    @Override
                    public void onNetworkUnavailable() {
                        // Failures here call resetLoading and stop the chain before the summary
                        // request.
                        resetLoading();
                    }

                    @Override
                    public void onFailure(String error) {
                        showToast(error);
                        resetLoading();
                    }

                    @Override
                    public void onSuccess(BloodPressureBean result) {
                        // Builds the chart pager only for the first non-empty report; an empty
                        // report or any later one goes to EventBus, so the existing chart
                        // fragments receive it only if they are subscribed.
                        if (null != result.getReportList() && !result.getReportList().isEmpty() && chartPending) {
                            setupChartPager(result);
                        } else {
                            org.greenrobot.eventbus.EventBus.getDefault().post(result);
                        }

                        // Runs after either branch and continues the chain.
                        loadTodaySummary();
                    }
                });
    }


    @Override
    public boolean hasToolbar() {
        return true;
    }


}
