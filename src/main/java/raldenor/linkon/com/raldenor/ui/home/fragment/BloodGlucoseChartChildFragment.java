/*
 * Draws one line chart of glucose readings for a page of the parent's pager. initViews reads a
 * page type (0, 1 or 2) and a serialized report from the arguments. loadChart then picks the
 * report list for that type and, if it has entries, runs prepareChart. prepareChart builds a
 * two-label date axis, one y-axis label and the points, then renders them, all into list fields
 * that only grow, so onRefresh clears them before reloading from a report posted on the EventBus.
 * The visible window is fixed to the report's start and end dates across and to 0 to 22
 * vertically.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;

import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.List;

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

import raldenor.linkon.com.raldenor.ui.common.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.ui.home.bean.BloodPressureBeanLast;
import raldenor.linkon.com.raldenor.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 血糖图表子fragment
 */
public class BloodGlucoseChartChildFragment extends BaseFragment {

    @BindView(R.id.blood_glucose_chart)
    LineChartView mLineChartView;
    /**
     * Page type from the "type" argument: 0 selects getReportList, 1 getChxtReportList and 2
     * getKfxtReportList; any other value makes loadChart and fillPoints do nothing.
     */
    private int chartType;
    /**
     * Latest report, replaced by onRefresh; loadChart reads its start and end time strings for the
     * axis and viewport.
     */
    private BloodPressureBeanLast report;
    private String startTime;
    private String endTime;
    /**
     * dateLabels and dateTimestamps run in parallel: index 0 is the start date and index 1 the end
     * date, as text and as the same text parsed with yyyy-MM-dd.
     */
    private List<String> dateLabels;
    private List<Long> dateTimestamps;
    /**
     * These three lists are appended to on every prepareChart run and emptied only in onRefresh,
     * so loading twice without clearing would duplicate axis values and points.
     */
    private List<AxisValue> yAxisValues = new ArrayList<>();
    private List<AxisValue> xAxisValues = new ArrayList<>();
    private List<PointValue> chartPoints = new ArrayList<>();

    /**
     * Copies the list for chartType into parallel value and time lists, then adds a point for each
     * value from 0 to 22 inclusive, with x the reading's parsed date and y the value; e.g. 7.8 is
     * added, while 22.5 and -1 are skipped.
     */
    private void fillPoints(BloodPressureBeanLast report) {
        List<Float> values = new ArrayList<>();
        List<String> times = new ArrayList<>();
        List<BloodPressureBeanLast.ChxtReportListBean> chxtReportList;
        List<BloodPressureBeanLast.KfxtReportListBean> kfxtReportList;
        List<BloodPressureBeanLast.ReportListBean> reportList;

        // The three branches differ only in which list and element type they read; the filtering
        // and point building are the same.
        switch (chartType) {
            case 0:
                reportList = report.getReportList();
                for (int i = 0; i < reportList.size(); i++) {
                    values.add(Float.valueOf(reportList.get(i).getXtz()));
                    times.add(reportList.get(i).getCjsj());
                }
                for (int i = 0; i < reportList.size(); i++) {
                    //只绘制0~22范围内的值
                    if (values.get(i) >= 0.0f && values.get(i) <= 22.0f) {
                        float tz = values.get(i);
                        // i counts raw entries, not kept points, so the fourth PointValue argument
                        // is true only for the raw first and last readings; if the first reading
                        // is out of range, no kept point carries true at that end.
                        if (i == 0 || i == (values.size() - 1)) {
                            chartPoints.add(new PointValue(DateUtils.parse(times.get(i), "yyyy-MM-dd"), tz, false, true));
                        } else {
                            chartPoints.add(new PointValue(DateUtils.parse(times.get(i), "yyyy-MM-dd"), tz, false, false));
                        }
                    }
                }
                break;
            case 1:
                chxtReportList = report.getChxtReportList();
                for (int i = 0; i < chxtReportList.size(); i++) {
                    values.add(Float.valueOf(chxtReportList.get(i).getXtz()));
                    times.add(chxtReportList.get(i).getCjsj());
                }

                for (int i = 0; i < chxtReportList.size(); i++) {
                    if (values.get(i) >= 0.0f && values.get(i) <= 22.0f) {
                        float tz = values.get(i);
                        if (i == 0 || i == (values.size() - 1)) {
                            chartPoints.add(new PointValue(DateUtils.parse(times.get(i), "yyyy-MM-dd"), tz, false, true));
                        } else {
                            chartPoints.add(new PointValue(DateUtils.parse(times.get(i), "yyyy-MM-dd"), tz, false, false));
                        }
                    }
                }
                break;
            case 2:
                kfxtReportList = report.getKfxtReportList();
                for (int i = 0; i < kfxtReportList.size(); i++) {
                    values.add(Float.valueOf(kfxtReportList.get(i).getXtz()));
                    times.add(kfxtReportList.get(i).getCjsj());
                }

                for (int i = 0; i < kfxtReportList.size(); i++) {
                    if (values.get(i) >= 0.0f && values.get(i) <= 22.0f) {
                        float tz = values.get(i);
                        if (i == 0 || i == (values.size() - 1)) {
                            chartPoints.add(new PointValue(DateUtils.parse(times.get(i), "yyyy-MM-dd"), tz, false, true));
                        } else {
                            chartPoints.add(new PointValue(DateUtils.parse(times.get(i), "yyyy-MM-dd"), tz, false, false));
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blood_glucose_chart_child;
    }

    @Override
    protected void initViews() {
        // Without arguments, nothing is drawn until an EventBus refresh arrives, which then draws
        // with chartType at its default of 0.
        if (getArguments() != null) {
            //获取子Fragment的位置
            chartType = getArguments().getInt("type");

            //获取从父Fragment传过来的报告数据
            report = (BloodPressureBeanLast) getArguments().getSerializable("bean");

            //根据类型加载图表
            loadChart();
        }
    }

    private void loadChart() {
        // A null report, or a null or empty list for this page's type, leaves the lists and the
        // chart untouched.
        if (report != null) {
            startTime = report.getStartTime();
            endTime = report.getEndTime();

            List<BloodPressureBeanLast.ReportListBean> reportList;
            List<BloodPressureBeanLast.ChxtReportListBean> chxtReportList;
            List<BloodPressureBeanLast.KfxtReportListBean> kfxtReportList;
            switch (chartType) {
                case 0:
                    //血糖的chart
                    reportList = report.getReportList();
                    if (reportList != null && !reportList.isEmpty()) {
                        prepareChart();
                    }
                    break;
                case 1:
                    //餐后血糖的chart
                    chxtReportList = report.getChxtReportList();
                    if (chxtReportList != null && !chxtReportList.isEmpty()) {
                        prepareChart();
                    }

                    break;
                case 2:
                    //空腹血糖的chart
                    kfxtReportList = report.getKfxtReportList();
                    if (kfxtReportList != null && !kfxtReportList.isEmpty()) {
                        prepareChart();
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Needs startTime and endTime set first, which loadChart does. The axis lists and points must
     * all be filled before renderChart, which reads them.
     */
    private void prepareChart() {
        dateLabels = new ArrayList<>();
        dateLabels.add(startTime);
        dateLabels.add(endTime);

        dateTimestamps = new ArrayList<>();
        dateTimestamps.add(DateUtils.parse(startTime, "yyyy-MM-dd"));
        dateTimestamps.add(DateUtils.parse(endTime, "yyyy-MM-dd"));

        fillXAxis();
        fillYAxis();
        fillPoints(report);
        renderChart();

    }

    /**
     * Adds one x value per date label, placed at its parsed timestamp and labelled with the date
     * text, so the axis shows exactly two labels: start and end.
     */
    private void fillXAxis() {
        if (dateLabels != null) {
            for (int i = 0; i < dateLabels.size(); i++) {
                if (i < dateLabels.size()) {
                    xAxisValues.add(new AxisValue(dateTimestamps.get(i)).setLabel(dateLabels.get(i)));
                } else {
                    xAxisValues.add(new AxisValue(dateTimestamps.get(i)));
                }
            }
        }
    }

    /**
     * One labelled value, so the y axis shows only the tick "5".
     */
    private void fillYAxis() {
        yAxisValues.add(new AxisValue(5.00f).setLabel("5"));
    }

    private void renderChart() {
        Line line;
        // The line is built on chartPoints, so fillPoints must run before this.
        line = new Line(chartPoints).setColor(Color.parseColor("#FFCD41"));
        List<Line> lines = new ArrayList<>();
        line.setShape(ValueShape.CIRCLE);// 折线图上每个数据点的形状，这里是圆形
        line.setHasShadow(false);
        line.setSmooth(false);
        line.setHasLabels(true);
        line.setHasLines(true);
        line.setHasPoints(true);
        line.setPointRadius(2);
        line.setPointColor(Color.RED);
        lines.add(line);

        LineChartData data = new LineChartData();
        data.setLines(lines);

        Axis axisX = new Axis();// x轴坐标轴
        axisX.setHasTicks(false);
        axisX.setTextColor(Color.BLACK);
        axisX.setTextSize(10);

        axisX.setValues(xAxisValues);// 设置X轴上显示的值
        data.setAxisXBottom(axisX);

        axisX.setHasLines(false);
        axisX.setHasTiltedLabels(true);

        Axis axisY = new Axis();// y轴坐标轴
        axisY.setHasLines(true);
        axisY.setLineColor(Color.GREEN);
        data.setAxisYLeft(axisY);
        axisY.setTextSize(10);
        axisY.setTextColor(Color.BLACK);
        axisY.setHasTiltedLabels(false);

        axisY.setValues(yAxisValues); // 设置y轴需要显示的值

        mLineChartView.setInteractive(true);// 设置图表是可以交互的（拖拽，缩放等效果的前提）
        //缩放类型，水平
        mLineChartView.setZoomType(ZoomType.HORIZONTAL);
        // With zoom off, the user can scroll the chart horizontally but not zoom it.
        mLineChartView.setZoomEnabled(false);
        mLineChartView.setScrollEnabled(true);

        //最大放大比例
        mLineChartView.setMaxZoom(2);
        mLineChartView.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        mLineChartView.setLineChartData(data);
        mLineChartView.setValueSelectionEnabled(false);
        // Stops the chart from fitting its viewport to the data, so the fixed window set below is
        // what stays on screen.
        mLineChartView.setViewportCalculationEnabled(false);

        // x轴起点和终点的差由maximumviewport这个值决定的
        Viewport v = new Viewport(mLineChartView.getMaximumViewport());

        // All four edges are overwritten, so the bounds of the maximum viewport are not kept. Left
        // and right use the same yyyy-MM-dd parsing as the axis values and points, so they line
        // up.
        v.left = DateUtils.parse(startTime, "yyyy-MM-dd");
        v.right = DateUtils.parse(endTime, "yyyy-MM-dd");

        // 0 to 22 is the same range fillPoints keeps, so every drawn point fits vertically.
        v.bottom = 0.0f;
        v.top = 22.00f;
        mLineChartView.setMaximumViewport(v);
        mLineChartView.setCurrentViewport(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroy(). Every child page subscribes, so one posted
        // report refreshes all pages, each reading its own list.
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

    //父Fragment重新查询后刷新图表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(BloodPressureBeanLast bean) {
        // chartType is kept, so each page redraws from its own list in the new report.
        this.report = bean;
        //清除
        chartPoints.clear();
        xAxisValues.clear();
        yAxisValues.clear();
        // loadChart then rebuilds the lists only if this page's list in the new report has
        // entries.
        mLineChartView.invalidate();
        //根据类型重新加载图表
        loadChart();
    }
}
