/*
 * Shows a blood-pressure trend line chart for a chosen date range, with counts per category below
 * it. When the views are set up, default dates are set, two date pickers are built, and a report
 * request is sent. A successful report fills the diastolic and systolic point lists, builds the
 * axis values and draws the chart, then sends a summary request whose result fills the count
 * views. Picking a valid start or end date clears the point and axis lists and repeats the
 * request. A DeleteBean event of type 200, delivered on the main thread, clears only the point
 * lists before repeating it.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.ui.home.bean.BloodPressureBean;
import raldenor.linkon.com.raldenor.ui.home.bean.DeleteBean;
import raldenor.linkon.com.raldenor.ui.home.bean.TodayRecordBean;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：趋势图界面
 */

public class TendencyChartFragment extends BaseFragment {
    /**
     * Built in initViews and shown from onClick, so a click is handled only after initViews has
     * run.
     */
    private TimePickerView startPicker;
    @BindView(R.id.tv_less_than_symbol)
    TextView mTvLessThanSymbol;
    @BindView(R.id.chart)
    LineChartView mChart;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.total_record_count)
    TextView mRecordTitle;
    @BindView(R.id.low_count)
    TextView mLowCount;
    @BindView(R.id.normal_count)
    TextView mNormalCount;
    @BindView(R.id.high_count)
    TextView mHighCount;
    @BindView(R.id.higher_count)
    TextView mHigherCount;
    @BindView(R.id.serious_count)
    TextView mSeriousCount;

    // 折线图的数据点
    private List<PointValue> diastolicPoints = new ArrayList<>();
    private List<PointValue> systolicPoints = new ArrayList<>();
    /**
     * 图表X轴的坐标值，时间
     */
    private List<AxisValue> xAxisValues = new ArrayList<>();
    /**
     * 图表Y轴的坐标值，血压数据
     */
    private List<AxisValue> yAxisValues = new ArrayList<>();

    /**
     * 请求网络的开始时间
     */
    private String startDate;

    /**
     * 请求网络的结束时间
     */
    private String endDate;
    /**
     * Two entries built by prepareChartData: index 0 is startDate and index 1 is endDate, both as
     * yyyy-MM-dd labels.
     */
    private List<String> dateRange; // 时间极差
    /**
     * Parallel to dateRange: each entry is the date's milliseconds divided by 86400000L, a whole
     * day number that serves as the chart's x coordinate.
     */
    private List<Long> dayValues; // x轴数据
    private TimePickerView endPicker;
    /**
     * Top of the y viewport in drawChart. fillBloodPressureData sets it, so an empty report leaves
     * the previous value in place.
     */
    private int maxPressure = 140; // 血压的上限

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tendency_chart;
    }

    @Override
    protected void initViews() {
        mTvLessThanSymbol.setText("<");
        mRecordTitle.setText(getString(R.string.total_record));
        initDates();
        // initStartPicker parses startDate to preset its picker, so initDates must run before it.
        initStartPicker();
        initEndPicker();
        // Runs last: initDates has set startDate and endDate, which the pickers and the
        // request read.
        requestBloodPressureReport();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy; onDelete receives events only while the fragment is
        // registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.start_time, R.id.end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_time:
                startPicker.show();
                break;
            case R.id.end_time:
                endPicker.show();
                break;
        }
    }

    /**
     * 接收删除事件
     *
     * @param bean DeleteBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelete(DeleteBean bean) {
        // Other event types are ignored. The axis lists are not cleared here, so the next
        // prepareChartData appends to whatever they already hold.
        if (bean.getType() == 200) {
            diastolicPoints.clear(); // 清空数组
            systolicPoints.clear();
            requestBloodPressureReport();
        }
    }

    /**
     * 血压曲线数据填充
     */
    private void fillBloodPressureData(BloodPressureBean bloodPressureBean) {
        // Callers must pass a non-null, non-empty report list: Collections.max throws on an empty
        // list, and Integer.valueOf throws on a non-numeric reading.
        List<BloodPressureBean.ReportListBean> reportList = bloodPressureBean.getReportList();
        List<Integer> diaData = new ArrayList<>();
        List<Integer> sysData = new ArrayList<>();
        List<String> recordTimeData = new ArrayList<>();
        for (int i = 0; i < reportList.size(); i++) {
            diaData.add(Integer.valueOf(reportList.get(i).getSzy()));
            sysData.add(Integer.valueOf(reportList.get(i).getSsy()));
            recordTimeData.add(reportList.get(i).getCjsj());
        }
        int maxSsy = Collections.max(sysData); // 最大的收缩压
        int maxSzy = Collections.max(diaData); // 最大的舒张压
        int maxValue = Math.max(maxSsy, maxSzy); // 获取最大值
        // Sets the y-range top with headroom, e.g. a highest reading of 118 gives 140, and 160
        // gives 180.
        if (maxValue <= 120) {
            maxPressure = 140;
        } else {
            maxPressure = maxValue + 20;
        }

        // Each series is filtered on its own to the 30..300 range, so the two lines can end up
        // with different numbers of points.
        for (int i = 0; i < diaData.size(); i++) {
            if (diaData.get(i) >= 30 && diaData.get(i) <= 300) {
                // Only index 0 and the last index get true as the final constructor argument. The
                // check uses the raw index, so if the first reading is filtered out, the flag does
                // not pass to the next kept point.
                if (i != 0 && i != diaData.size() - 1) {
                    // x is the record day's milliseconds divided by 86400000L, e.g. 259200000 ms
                    // gives day 3, matching the day numbers used for the axis and viewport.
                    diastolicPoints.add(new PointValue(DateUtils.toTimeMillis(recordTimeData.get(i), "yyyy-MM-dd") / 86400000L, (float) diaData.get(i), false, false));
                } else {
                    diastolicPoints.add(new PointValue(DateUtils.toTimeMillis(recordTimeData.get(i), "yyyy-MM-dd") / 86400000L, (float) diaData.get(i), false, true));
                }
            }
            if (sysData.get(i) >= 30 && sysData.get(i) <= 300) {
                if (i != 0 && i != sysData.size() - 1) {
                    systolicPoints.add(new PointValue(DateUtils.toTimeMillis(recordTimeData.get(i), "yyyy-MM-dd") / 86400000L, (float) sysData.get(i), false, false));
                } else {
                    systolicPoints.add(new PointValue(DateUtils.toTimeMillis(recordTimeData.get(i), "yyyy-MM-dd") / 86400000L, (float) sysData.get(i), false, true));
                }
            }
        }
    }

    /**
     * 显示统计数据
     *
     * @param recordBean TodayRecordBean
     */
    private void showSummary(TodayRecordBean recordBean) {
        mRecordTitle.setText("共记录" + recordBean.getClzcs() + "次");
        mLowCount.setText(recordBean.getPdcs());
        mNormalCount.setText(recordBean.getZccs());
        mHighCount.setText(recordBean.getGzcs());
        mHigherCount.setText(recordBean.getPgcs());
        mSeriousCount.setText(recordBean.getYzcs());
    }

    /**
     * 初始化默认的起止时间并显示
     */
    private void initDates() {
        // Both dates use the yyyy-MM-dd pattern that every parse and comparison in this class
        // relies on.
        endDate = DateUtils.getToday("yyyy-MM-dd");
        startDate = DateUtils.getPastDate("yyyy-MM-dd");
        mStartTime.setText(startDate);
        mEndTime.setText(endDate);
    }

    /**
     * 开始时间选择器
     */
    private void initStartPicker() {
        Calendar calendar = Calendar.getInstance();

        // 时间选择器
        startPicker = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String selectedTime = DateUtils.formatDate(date, "yyyy-MM-dd");
                // 结束时间最起码大于开始时间一天
                if (DateUtils.toTimeMillis(selectedTime, "yyyy-MM-dd") >= DateUtils.toTimeMillis(endDate, "yyyy-MM-dd")) {
                    showLongToast( "起始时间不能大于或等于结束时间，请您重新选择");
                } else {
                    startDate = selectedTime;
                    mStartTime.setText(startDate);
                    // All four lists are cleared because the fill and build steps only append to
                    // them.
                    diastolicPoints.clear(); // 清空数组
                    systolicPoints.clear();
                    yAxisValues.clear();
                    xAxisValues.clear();
                    mChart.invalidate();
                    requestBloodPressureReport(); // 重新加载血压数据
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel(getString(R.string.time_unit_year), getString(R.string.time_unit_month),
                        getString(R.string.time_unit_day), null, null, null)
                .setContentSize(20)
                .setDate(calendar).build();
        //设置默认时间
        Calendar startCalendar = Calendar.getInstance();
        // Presets the picker to the current startDate. The end picker has no such step and opens
        // at the calendar instance it was built with.
        startCalendar.setTime(DateUtils.parseDate(startDate, "yyyy-MM-dd"));
        startPicker.setDate(startCalendar);
    }

    /**
     * 结束时间选择器
     */
    private void initEndPicker() {
        Calendar calendar = Calendar.getInstance();

        // 时间选择器
        endPicker = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String selectedTime = DateUtils.formatDate(date, "yyyy-MM-dd");
                // Mirror of the start rule: the end date must fall on a later day than startDate.
                if (DateUtils.toTimeMillis(selectedTime, "yyyy-MM-dd") <= DateUtils.toTimeMillis(startDate, "yyyy-MM-dd")) {
                    showLongToast( "结束时间不能小于或等于起始时间，请您重新选择");
                } else {
                    endDate = selectedTime;
                    mEndTime.setText(endDate);
                    diastolicPoints.clear(); // 清空数组
                    systolicPoints.clear();
                    yAxisValues.clear();
                    xAxisValues.clear();
                    mChart.invalidate();
                    requestBloodPressureReport(); // 重新加载血压数据
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel(getString(R.string.time_unit_year), getString(R.string.time_unit_month),
                        getString(R.string.time_unit_day), null, null, null)
                .setContentSize(20)
                .setDate(calendar).build();
    }

    /**
     * 发送血压报告请求
     */
    private void requestBloodPressureReport() {
        // Each callback of this request dismisses the dialog. The chained summary request only
        // dismisses it on its own failure paths.
        LoadingDialogUtils.showLoading(getContext());
        Map<String, String> parameters = new HashMap<>();
        // Both requests send the same four parameters, so the report and the summary cover the
        // same range.
        parameters.put("kh", SPUtils.getString(getContext(), "login_kh"));
        parameters.put("type", "1");
        parameters.put("clkssj", startDate); // 查询的开始时间
        parameters.put("cljssj", endDate); // 查询的结束时间
        ApiRequest.getInstance().postBody("myindexinfo/getMyindexinfoReport", parameters, BloodPressureBean.class, new ResultCallback<BloodPressureBean>() {

            @Override
            public void onNetworkUnavailable() {
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onFailure(String errMsg) {
                showLongToast(errMsg);
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onSuccess(BloodPressureBean bloodPressureBean) {
                LoadingDialogUtils.dismissLoading();
                // A null or empty list skips filling, but the chart is still drawn, with whatever
                // the point lists hold and the last maxPressure.
                if (bloodPressureBean.getReportList() != null && !bloodPressureBean.getReportList().isEmpty()) {
                    fillBloodPressureData(bloodPressureBean); // 填充数据
                }
                prepareChartData(); // 准备和绘制血压曲线
                // Chained only on success, so a failed report leaves the previous counts on
                // screen.
                requestSummary(); // 发送统计信息请求
            }
        });
    }

    /**
     * 发送统计信息请求
     */
    private void requestSummary() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("kh", SPUtils.getString(getContext(), "login_kh"));
        parameters.put("type", "1");
        parameters.put("clkssj", startDate); // 查询的开始时间
        parameters.put("cljssj", endDate); // 查询的结束时间
        ApiRequest.getInstance().postBody("myindexinfo/getMyindexinfoSummary", parameters, TodayRecordBean.class, new ResultCallback<TodayRecordBean>() {

            @Override
            public void onNetworkUnavailable() {
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onFailure(String errMsg) {
                // Unlike the report request, a summary failure shows no toast.
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onSuccess(TodayRecordBean todayRecordBean) {
                showSummary(todayRecordBean); // 展示统计数据
            }
        });
    }


    /**
     * 准备折线图的数据
     */
    private void prepareChartData() {
        // Rebuilt on every draw from the current startDate and endDate.
        dateRange = new ArrayList<>(); // 时间极差
        dateRange.add(startDate);
        dateRange.add(endDate);
        dayValues = new ArrayList<>(); // x轴数据
        dayValues.add(DateUtils.toTimeMillis(startDate, "yyyy-MM-dd") / 86400000L);
        dayValues.add(DateUtils.toTimeMillis(endDate, "yyyy-MM-dd") / 86400000L);
        buildXAxisValues();
        buildReferenceLines();
        drawChart();
    }

    /**
     * X轴的时间单位
     */
    private void buildXAxisValues() {
        if (dateRange != null) {
            for (int i = 0; i < dateRange.size(); i++) {
                if (i < dateRange.size()) {
                    // Puts a label only at the start and end day numbers, so the x axis shows just
                    // those two dates.
                    xAxisValues.add(new AxisValue(dayValues.get(i)).setLabel(dateRange.get(i)));
                } else {
                    xAxisValues.add(new AxisValue(dayValues.get(i) / 86400000L));
                }
            }
        }
    }


    /**
     * 构建Y轴指定的血压数值提示线
     */
    private void buildReferenceLines() {
        // drawChart turns on axis lines for the y axis, so these two values appear as green
        // horizontal reference lines at 80 and 120.
        yAxisValues.add(new AxisValue(80).setLabel("80"));
        yAxisValues.add(new AxisValue(120).setLabel("120"));
    }

    /**
     * 绘制血压曲线
     */
    private void drawChart() {
        Line diastolicLine = new Line(diastolicPoints).setColor(getResources().getColor(R.color.deep_sky_blue));
        List<Line> lines = new ArrayList<>();
        diastolicLine.setShape(ValueShape.CIRCLE);
        diastolicLine.setHasShadow(false);
        diastolicLine.setSmooth(false);
        diastolicLine.setHasLabels(false);
        diastolicLine.setHasLines(true);
        diastolicLine.setHasPoints(true);
        diastolicLine.setPointRadius(2);
        diastolicLine.setPointColor(Color.RED);

        Line systolicLine = new Line(systolicPoints).setColor(getResources().getColor(R.color.yellow_sea));
        systolicLine.setShape(ValueShape.CIRCLE);
        systolicLine.setHasShadow(false);
        systolicLine.setSmooth(false);
        // Only the systolic line shows value labels; the diastolic line keeps them off.
        systolicLine.setHasLabels(true);
        systolicLine.setHasLines(true);
        systolicLine.setHasPoints(true);
        systolicLine.setPointRadius(2);
        systolicLine.setPointColor(Color.RED);

        lines.add(diastolicLine);
        lines.add(systolicLine);
        LineChartData lineChartData = new LineChartData();
        lineChartData.setLines(lines);

        //坐标轴
        Axis axisX = new Axis(); //X轴
        axisX.setHasTicks(false);
        axisX.setTextColor(Color.BLACK);
        axisX.setTextSize(10);

        axisX.setValues(xAxisValues);  //填充X轴的坐标名称
        lineChartData.setAxisXBottom(axisX);
        axisX.setHasLines(false);
        axisX.setHasTiltedLabels(true);

        Axis axisY = new Axis(); //Y轴
        axisY.setHasLines(true);
        axisY.setLineColor(Color.GREEN);
        lineChartData.setAxisYLeft(axisY);
        axisY.setTextSize(10);
        axisY.setTextColor(Color.BLACK);
        axisY.setHasTiltedLabels(false);
        axisY.setValues(yAxisValues);  //填充Y轴的坐标名称

        mChart.setInteractive(true);
        mChart.setZoomType(ZoomType.HORIZONTAL); //X轴可以缩放，Y轴不可以缩放
        mChart.setZoomEnabled(false);
        mChart.setScrollEnabled(true);
        mChart.setMaxZoom((float) 2);//X轴可以缩放到2倍
        mChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);// X轴滑动
        mChart.setLineChartData(lineChartData);
        mChart.setValueSelectionEnabled(false); // 关闭数据点的选中
        // Without this, setting the data would let the chart recompute its viewport and override
        // the range set below.
        mChart.setViewportCalculationEnabled(false); // 自定义Viewport,使mChart不自动计算调整

        // Viewport example: if the highest reading is 160, y runs from 30, the lower filter bound,
        // to 180. x runs from the start day number to the end day number.
        Viewport viewport = new Viewport(mChart.getMaximumViewport());
        viewport.left = DateUtils.toTimeMillis(startDate, "yyyy-MM-dd") / 86400000L;
        viewport.right = DateUtils.toTimeMillis(endDate, "yyyy-MM-dd") / 86400000L;
        viewport.bottom = 30;
        viewport.top = maxPressure;

        // Setting the maximum and current viewports to the same box shows the whole range and
        // gives no room to scroll past it.
        mChart.setMaximumViewport(viewport);
        mChart.setCurrentViewport(viewport);

    }

}
