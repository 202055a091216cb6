/*
 * Shows a patient's blood glucose data for a chosen date range: a pager of chart pages, summary
 * counts and a statistics list. initViews sets a range that ends today, builds two date pickers
 * and calls loadChartData. loadChartData chains three requests, each started on the previous one's
 * success: report, then summary, then statistics. The loading dialog opened at the start closes
 * when the last request succeeds, or when any request fails or finds no network. A valid date
 * change, or a delete event with type 100, reruns the chain.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.ui.home.adapter.BloodSugarAdapter;
import raldenor.linkon.com.raldenor.ui.home.bean.BloodPressureBeanLast;
import raldenor.linkon.com.raldenor.ui.home.bean.BloodSugarFormBean;
import raldenor.linkon.com.raldenor.ui.home.bean.DeleteBean;
import raldenor.linkon.com.raldenor.ui.home.bean.TodayRecordBean;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 血糖折线图
 */
public class BloodGlucoseChartFragment extends BaseFragment {
    /**
     * Stays true until setupChartPages runs; loadChartData uses it to build the pages once and to
     * send every later report through the EventBus.
     */
    private boolean firstLoad = true;
    @BindView(R.id.date_unit)
    TextView mDateUnit;
    @BindView(R.id.tv_less_than_symbol)
    TextView mTvLessThanSymbol;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.serious_count)
    TextView mSeriousCount;
    @BindView(R.id.higher_count)
    TextView mHigherCount;
    @BindView(R.id.normal_count)
    TextView mNormalCount;
    @BindView(R.id.low_count)
    TextView mLowCount;
    @BindView(R.id.total_record_count)
    TextView mTotalRecordCount;
    @BindView(R.id.rv_week)
    RecyclerView mRvWeek;
    @BindView(R.id.act_pre_che_vp_chart)
    ViewPager viewPagerChart;
    @BindView(R.id.act_pre_che_stl_chart)
    SlidingTabLayout mStlChart;
    private TimePickerView startPicker;
    private TimePickerView endPicker;
    private String startDate;
    private String endDate;
    private BloodSugarAdapter adapter;
    /**
     * Rows for the statistics list; after a successful statistics response it is never null.
     */
    public List<BloodSugarFormBean.ListBeanX> listItems;

    /**
     * Creates one child page per entry of the blood_sugar_type array and gives each the same
     * report and its array index as "type". The child maps 0, 1 and 2 to its three report lists,
     * so the array order must match, and a fourth title would give a page that draws nothing.
     */
    private void setupChartPages(BloodPressureBeanLast report2) {
        //托管Fragment
        String[] titles = getResources().getStringArray(R.array.blood_sugar_type);
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            BloodGlucoseChartChildFragment fragment = new BloodGlucoseChartChildFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", report2);
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        //创建适配器
        ChartPagerAdapter2 adapter = new ChartPagerAdapter2(getChildFragmentManager(), fragments, titles);
        viewPagerChart.setAdapter(adapter);
        //关联ViewPager
        mStlChart.setViewPager(viewPagerChart);

        //设置标志位
        firstLoad = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blood_glucose_chart;
    }

    //显示汇总结果
    private void showSummary(TodayRecordBean bean) {
        // Runs only after a successful summary response; a failed summary leaves the previous
        // counts on screen.
        mTotalRecordCount.setText("共记录" + bean.getClzcs() + "次");
        mLowCount.setText(bean.getPdcs());
        mNormalCount.setText(bean.getZccs());
        mHigherCount.setText(bean.getPgcs());
        mSeriousCount.setText(bean.getYzcs());
    }

    //初始化起止时间
    private void initDates() {

        //结束时间
        endDate = DateUtils.getToday("yyyy-MM-dd");
        //起始时间
        startDate = DateUtils.getPastDate("yyyy-MM-dd");

        //显示起始时间
        mStartTime.setText(startDate);
        //显示结束时间
        mEndTime.setText(endDate);
    }

    //初始化起始时间选择器
    private void initStartPicker() {
        Calendar defaultSelectedDate = Calendar.getInstance();
        startPicker = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调
                String startDat = DateUtils.format(date, "yyyy-MM-dd");
                // Both dates are parsed from yyyy-MM-dd text and compared as longs, so a start on
                // or after endDate is refused with a toast and nothing reloads; picking the end
                // day itself gives equal values and is also refused.
                long long1 = DateUtils.parse(startDat, "yyyy-MM-dd");
                long long2 = DateUtils.parse(endDate, "yyyy-MM-dd");
                if (long1 >= long2) {//起始时间不早于结束时间
                    showLongToast("起始时间不能大于结束时间，请您重新选择");
                } else {
                    // On a valid choice, the new start is stored and shown, then the whole request
                    // chain reruns for the new range.
                    startDate = startDat;
                    mStartTime.setText(startDate);
                    //清除
                    chartPoints.clear();
                    yAxisValues.clear();
                    xAxisValues.clear();
                    //重新加载数据
                    loadChartData();
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel(getString(R.string.time_unit_year), getString(R.string.time_unit_month),
                        getString(R.string.time_unit_day), null, null, null)// 单位
                .setContentSize(20)
                .setDate(defaultSelectedDate)
                .build();
        // Opens the picker on the current startDate rather than today, overriding the builder's
        // setDate; startDate must already be set by initDates.
        Calendar defaultCalendar = Calendar.getInstance();// 日历对象
        defaultCalendar.setTime(DateUtils.parseDate(startDate, "yyyy-MM-dd"));
        startPicker.setDate(defaultCalendar);
    }

    //初始化结束时间选择器
    private void initEndPicker() {
        // Unlike the start picker, this one opens on today, which is also the initial endDate.
        Calendar defaultSelectedDate = Calendar.getInstance();
        endPicker = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调
                String endDat = DateUtils.format(date, "yyyy-MM-dd");
                long long1 = DateUtils.parse(endDat, "yyyy-MM-dd");
                long long2 = DateUtils.parse(startDate, "yyyy-MM-dd");
                // Same rule mirrored: the end must be strictly after startDate, so picking the
                // start day as the end is refused.
                if (long1 <= long2) {//结束时间小于等于起始时间
                    showLongToast("结束时间不能小于起始时间，请您重新选择");
                } else {
                    endDate = endDat;
                    mEndTime.setText(endDate);
                    //清除
                    chartPoints.clear();
                    yAxisValues.clear();
                    xAxisValues.clear();
                    //重新加载数据
                    loadChartData();
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel(getString(R.string.time_unit_year), getString(R.string.time_unit_month),
                        getString(R.string.time_unit_day), null, null, null)// 单位
                .setContentSize(20)
                .setDate(defaultSelectedDate)
                .build();
    }

    /**
     * Order matters: initDates sets startDate and endDate before initStartPicker parses startDate
     * and before loadChartData sends both dates.
     */
    @Override
    protected void initViews() {
        //设置单位为“日期”
        mDateUnit.setText("日期");
        //设置小于号码
        mTvLessThanSymbol.setText("<");
        //显示启止时间
        initDates();
        //初始化启止时间选择器
        initStartPicker();
        initEndPicker();
        //加载数据
        loadChartData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroy(). The subscription is what lets onDelete receive
        // events.
        super.onCreate(savedInstanceState);
        //注册eventbus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除注册
        EventBus.getDefault().unregister(this);
    }

    private List<PointValue> chartPoints = new ArrayList<>();
    private List<AxisValue> xAxisValues = new ArrayList<>();
    private List<AxisValue> yAxisValues = new ArrayList<>();
    private void loadChartData() {
        // Closed only at the end of the chain or on a failure or missing network in any step, so
        // the dialog stays up across all three requests.
        LoadingDialogUtils.showLoading(getContext());

        // 血糖
        Map<String, Object> params = new HashMap<>();
        // All three requests send the value stored under "login_kh" and the current range; the
        // report and summary requests also send type "2".
        params.put("kh", SPUtils.getString(getContext(), "login_kh"));
        params.put("type", "2");
        params.put("clkssj", startDate);
        params.put("cljssj", endDate);
        ApiRequest.getInstance().postBody("myindexinfo/getMyindexinfoReport", params,
                BloodPressureBeanLast.class, new ResultCallback<BloodPressureBeanLast>() {
                    @Override
                    public void onNetworkUnavailable() {
                        LoadingDialogUtils.dismissLoading();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        showLongToast(errorMsg);
                        LoadingDialogUtils.dismissLoading();
                    }

                    @Override
                    public void onSuccess(BloodPressureBeanLast data) {
                        //传给子Fragment的bean需要做进一步处理
                        data.setStartTime(startDate);
                        data.setEndTime(endDate);
                        // Pages are built once, and only when getReportList has entries. For
                        // example, if the first report's main list is empty, that report is posted
                        // instead, no page exists yet to receive it, and the next report with
                        // readings builds the pages.
                        if (data.getReportList() != null && !data.getReportList().isEmpty() && firstLoad) {
                            setupChartPages(data);
                        } else {
                            //通知子Fragment刷新
                            EventBus.getDefault().post(data);
                        }
                        //查询汇总信息
                        loadSummary();
                    }
                });
    }

    //查询汇总信息
    private void loadSummary() {
        // Uses the same range and type as the report. On success it shows the counts and starts
        // the statistics request, leaving the dialog open for that step. A failure only closes the
        // dialog, shows no toast and skips the statistics request.
        Map<String, Object> params = new HashMap<>();
        params.put("kh", SPUtils.getString(getContext(), "login_kh"));
        params.put("type", "2");
        params.put("clkssj", startDate);
        params.put("cljssj", endDate);
        ApiRequest.getInstance().postBody("myindexinfo/getMyindexinfoSummary", params,
                TodayRecordBean.class, new ResultCallback<TodayRecordBean>() {
                    @Override
                    public void onNetworkUnavailable() {
                        LoadingDialogUtils.dismissLoading();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        LoadingDialogUtils.dismissLoading();
                    }

                    @Override
                    public void onSuccess(TodayRecordBean data) {
                        showSummary(data);
                        //获取血糖统计列表
                        loadGlucoseStatistics();

                    }
                });
    }

    //获取血糖统计列表
    private void loadGlucoseStatistics() {
        // This request sends no type; its list feeds the RecyclerView through showList.
        Map<String, Object> params = new HashMap<>();
        params.put("kh", SPUtils.getString(getContext(), "login_kh"));
        params.put("clkssj", startDate);
        params.put("cljssj", endDate);
        ApiRequest.getInstance().postBody("myindexinfo/getMyGlucoseStatistics", params,
                BloodSugarFormBean.class, new ResultCallback<BloodSugarFormBean>() {
                    @Override
                    public void onNetworkUnavailable() {
                        LoadingDialogUtils.dismissLoading();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        showLongToast(errorMsg);
                        LoadingDialogUtils.dismissLoading();
                    }

                    @Override
                    public void onSuccess(BloodSugarFormBean data) {
                        listItems = data.getList();
                        // A null or empty list clears the previously shown rows.
                        if (listItems == null)
                            listItems = new ArrayList<>();
                        showList();
                        LoadingDialogUtils.dismissLoading();
                    }
                });
    }

    private void showList() {
        if (adapter == null) {//adapter未被初始化
            // Built on the first statistics response; later responses replace its rows with
            // setNewData.
            adapter = new BloodSugarAdapter(R.layout.include_blood_buttom, listItems, 200);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            // Reverse layout places item 0 at the end, so rows show in the reverse of the server
            // order.
            layoutManager.setReverseLayout(true);
            layoutManager.setStackFromEnd(true);
            // Nested scrolling is off so the list moves with its enclosing layout instead of
            // scrolling on its own.
            mRvWeek.setNestedScrollingEnabled(false);
            mRvWeek.setLayoutManager(layoutManager);
            mRvWeek.setHasFixedSize(true);
            mRvWeek.setAdapter(adapter);
        } else {
            adapter.setNewData(listItems);
        }
    }

    @OnClick({R.id.start_time, R.id.end_time})
    public void onClick(View view) {
        // The pickers are built in initViews, so these clicks depend on initViews having run.
        switch (view.getId()) {
            case R.id.start_time:
                //起始时间，时间选择器可见
                startPicker.show();
                break;
            case R.id.end_time:
                //结束时间
                endPicker.show();
                break;
            default:
                break;
        }
    }

    //EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)//直接在主线程执行
    public void onDelete(DeleteBean bean) {
        // Events with any other type are ignored. Once pages exist, the reload reaches them
        // through the EventBus post in loadChartData's success path.
        if (bean.getType() == 100) {
            chartPoints.clear();
            loadChartData();
        }
    }

    //自定义FragmentPagerAdapter
    class ChartPagerAdapter2 extends FragmentPagerAdapter {

        /**
         * getItem returns these instances rather than creating new ones, so each page keeps the
         * arguments set in setupChartPages.
         */
        private ArrayList<Fragment> fragments = new ArrayList<>();
        private String[] titles;

        public ChartPagerAdapter2(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        // 1、在我们调用NotifyDatachanged方法时，会先调用getItemPosition方法去验证Item是否改变，再刷新数据，验证是否为改变会根据getItemPosition的返回值判断
        // 2、在我们调用NotifyDatachanged方法时 getItemPosition方法的默认返回值为POSITION_UNCHANGED ----表示数据没有改变,就不会更新数据
        // 3、在我们调用NotifyDatachanged方法时，如果需要刷新数据，需要重写getItemPosition方法，然后返回 POSITION_NONE
        @Override
        public int getItemPosition(Object object) {
            // Every page counts as changed when the data set is reported as changed.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Not calling super keeps an added page fragment attached when it scrolls out of range,
         * instead of detaching it.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //空实现，页面不被销毁
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // titles is the same array whose length set the page count in setupChartPages, so
            // every position has a title.
            return titles[position];
        }
    }

}
