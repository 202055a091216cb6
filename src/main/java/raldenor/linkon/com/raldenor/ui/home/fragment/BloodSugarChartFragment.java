/*
 * Draws one line chart of readings from a BloodPressureBean, first from the "bean" argument and
 * later from beans posted over EventBus. The integer "type" argument picks which of the bean's
 * three report lists is plotted, and a chart is built only when that list is non-null and
 * non-empty. initChartData() then fills three shared lists in a fixed order: x-axis values from
 * DateUtils labels and timestamps, points from the chosen list, and a single y-axis label.
 * setupChart() hands them to the LineChartView with a fixed viewport, and onRefresh() clears the
 * lists and repeats the same path for a newly posted bean.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;

import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.Collections;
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
import raldenor.linkon.com.raldenor.ui.home.bean.BloodPressureBean;
import raldenor.linkon.com.raldenor.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 血糖图表 Fragment
 */
public class BloodSugarChartFragment extends BaseFragment {

    /**
     * Selects the plotted list: 0, 1 and 2 map to getReportList(), getChxtReportList() and
     * getKfxtReportList(), and any other value draws nothing. It is read once in initViews(), and
     * onRefresh() keeps it.
     */
    private int type;
    private BloodPressureBean bloodPressureBean;
    /**
     * Index-aligned with dateLabels; setupChart() also takes the left and right viewport edges
     * from its first and last entries.
     */
    private List<Long> timestamps;
    private List<BloodPressureBean.ReportListBean> reportList;
    private List<BloodPressureBean.ChxtReportListBean> chxtReportList;
    private List<BloodPressureBean.KfxtReportListBean> kfxtReportList;

    @BindView(R.id.blood_glucose_chart)
    LineChartView mBloodGlucoseChart;
    /**
     * The build methods only append to these three lists, so they must be cleared before a
     * rebuild, as onRefresh() does, or they would hold every entry twice.
     */
    private List<PointValue> points = new ArrayList<>();
    private List<AxisValue> xAxisValues = new ArrayList<>();
    private List<AxisValue> yAxisValues = new ArrayList<>();
    private List<String> dateLabels;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blood_sugar_chart;
    }

    @Override
    protected void initViews() {
        // Without arguments nothing is read and no chart is drawn. Bundle.getInt() yields 0 for a
        // missing "type", which selects getReportList().
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            bloodPressureBean = (BloodPressureBean) getArguments().getSerializable("bean");
            loadChart();
        }
    }

    private void loadChart() {

        // A null bean, a type outside 0 to 2, or a null or empty list for the chosen type skips
        // initChartData(), so no new chart data is set.
        if (bloodPressureBean!=null){
            switch (type) {
                case 0:
                    reportList = bloodPressureBean.getReportList();
                    if (reportList!=null&&!reportList.isEmpty()){
                        initChartData();
                    }
                    break;
                case 1:
                    chxtReportList = bloodPressureBean.getChxtReportList();
                    if (chxtReportList!=null&&!chxtReportList.isEmpty()){
                        initChartData();
                    }
                    break;
                case 2:
                    kfxtReportList = bloodPressureBean.getKfxtReportList();
                    if (kfxtReportList!=null&&!kfxtReportList.isEmpty()){
                        initChartData();
                    }
                    break;
            }
        }


    }

    // 初始化图表数据，获取时间戳并更新图表
    private void initChartData() {
        // 获取动态日期数据
        dateLabels = DateUtils.getAxisLabels(System.currentTimeMillis());
        //获取时间戳
        timestamps = DateUtils.getTimestamps();

        // 构建图表数据
        buildXAxisValues();
        // setupChart() must come last because it reads all three lists and the timestamps fetched
        // above.
        buildPoints();
        buildYAxisValues();
        setupChart();
    }

    private void buildXAxisValues() {
        // Pairs label i with timestamp i, so timestamps must hold at least as many entries as
        // dateLabels or get(i) throws IndexOutOfBoundsException; null dateLabels leaves the x axis
        // without values.
        if (dateLabels != null) {
            for (int i = 0; i < dateLabels.size(); i++) {
                if (i < dateLabels.size()) {
                    xAxisValues.add(new AxisValue(timestamps.get(i)).setLabel(dateLabels.get(i)));
                } else {
                    xAxisValues.add(new AxisValue(timestamps.get(i)));
                }
            }
        }
    }


    /**
     * Each getXtz() string goes through Float.valueOf(), which throws NumberFormatException on
     * non-numeric text, and the matching getCjsj() date is kept at the same index. Only values
     * from 0 to 22 inclusive become points, at x = the date parsed with "yyyy-MM-dd" and y = the
     * value.
     */
    private void buildPoints() {
        List<Float> xtz = new ArrayList<>();
        List<String> cjsj = new ArrayList<>();
        switch (type) {
            case 0:
                for (int i = 0; i < reportList.size(); i++) {
                    xtz.add(Float.valueOf(reportList.get(i).getXtz()));
                    cjsj.add(reportList.get(i).getCjsj());
                }
                for (int i = 0; i < reportList.size(); i++) {
                    if (xtz.get(i) >= 0 && xtz.get(i) <= 22) {
                        float y = xtz.get(i);
                        // The third argument is true for any value equal to the maximum or minimum
                        // of the whole list, out-of-range values included, and all ties are
                        // flagged. For 5.0, 7.2 and 25.0: 25.0 fails the range test, 7.2 is not
                        // flagged because the maximum is 25.0, and 5.0 is flagged as the minimum.
                        if (xtz.get(i).equals(Collections.max(xtz)) || xtz.get(i).equals(Collections.min(xtz))) {
                            PointValue pointValue = new PointValue(DateUtils.parseTimestamp(cjsj.get(i), "yyyy-MM-dd"), y, true, true);
                            points.add(pointValue);
                        } else {
                            PointValue pointValue = new PointValue(DateUtils.parseTimestamp(cjsj.get(i), "yyyy-MM-dd"), y, false, true);
                            points.add(pointValue);
                        }
                    }
                }
                break;
            // Types 1 and 2 repeat the same two passes on their own list.
            case 1:
                for (int i = 0; i < chxtReportList.size(); i++) {
                    xtz.add(Float.valueOf(chxtReportList.get(i).getXtz()));
                    cjsj.add(chxtReportList.get(i).getCjsj());
                }
                for (int i = 0; i < chxtReportList.size(); i++) {
                    if (xtz.get(i) >= 0 && xtz.get(i) <= 22) {
                        float y = xtz.get(i);
                        if (xtz.get(i).equals(Collections.max(xtz)) || xtz.get(i).equals(Collections.min(xtz))) {
                            PointValue pointValue = new PointValue(DateUtils.parseTimestamp(cjsj.get(i), "yyyy-MM-dd"), y, true, true);
                            points.add(pointValue);
                        } else {
                            PointValue pointValue = new PointValue(DateUtils.parseTimestamp(cjsj.get(i), "yyyy-MM-dd"), y, false, true);
                            points.add(pointValue);
                        }
                    }
                }
                break;
            case 2:
                for (int i = 0; i < kfxtReportList.size(); i++) {
                    xtz.add(Float.valueOf(kfxtReportList.get(i).getXtz()));
                    cjsj.add(kfxtReportList.get(i).getCjsj());
                }
                for (int i = 0; i < kfxtReportList.size(); i++) {
                    if (xtz.get(i) >= 0 && xtz.get(i) <= 22) {
                        float y = xtz.get(i);
                        if (xtz.get(i).equals(Collections.max(xtz)) || xtz.get(i).equals(Collections.min(xtz))) {
                            PointValue pointValue = new PointValue(DateUtils.parseTimestamp(cjsj.get(i), "yyyy-MM-dd"), y, true, true);
                            points.add(pointValue);
                        } else {
                            PointValue pointValue = new PointValue(DateUtils.parseTimestamp(cjsj.get(i), "yyyy-MM-dd"), y, false, true);
                            points.add(pointValue);
                        }
                    }
                }
                break;
        }
    }


    /**
     * 构建Y轴的标签值
     */
    private void buildYAxisValues() {
        yAxisValues.add(new AxisValue(5f).setLabel("5"));
    }

    /**
     * 设置并配置图表视图
     */
    private void setupChart() {

        Line line = new Line(points).setColor(Color.parseColor("#FFCD41"));//line颜色
        List<Line> lines = new ArrayList<>();

        line.setShape(ValueShape.CIRCLE);//圆点样式
        line.setHasShadow(false);
        line.setSmooth(false);
        line.setHasLabels(true);
        line.setSquare(true);
        line.setHasLines(true);
        line.setHasPoints(true);
        line.setPointRadius(2);
        line.setPointColor(Color.RED);

        lines.add(line);

        LineChartData lineChartData = new LineChartData();
        lineChartData.setLines(lines);

        // 设置x轴
        Axis axisX = new Axis();
        axisX.setHasTicks(false);
        axisX.setTextColor(Color.BLACK);
        axisX.setTextSize(10);
        axisX.setValues(xAxisValues);//x轴数据
        lineChartData.setAxisXBottom(axisX);

        axisX.setHasLines(false);
        axisX.setHasTiltedLabels(true);

        // 设置y轴
        Axis axisY = new Axis();
        axisY.setHasLines(true);
        axisY.setLineColor(Color.GREEN);
        lineChartData.setAxisYLeft(axisY);

        axisY.setTextSize(10);
        axisY.setTextColor(Color.BLACK);
        axisY.setHasTiltedLabels(false);
        axisY.setValues(yAxisValues);


        mBloodGlucoseChart.setInteractive(true);//可交互
        mBloodGlucoseChart.setZoomType(ZoomType.HORIZONTAL);//横向缩放
        mBloodGlucoseChart.setZoomEnabled(false);//禁止缩放
        mBloodGlucoseChart.setScrollEnabled(true);//可滑动
        mBloodGlucoseChart.setMaxZoom(2f);//最大缩放倍数
        mBloodGlucoseChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);//容器横向滚动
        mBloodGlucoseChart.setLineChartData(lineChartData);
        mBloodGlucoseChart.setValueSelectionEnabled(false);//禁用值选中
        mBloodGlucoseChart.setViewportCalculationEnabled(false);//关闭自动计算视口
        // Maximum and current viewport are set to the same box, so the visible window equals the
        // whole range. x runs from the first timestamp to the last plus 3,600,000 ms (one hour),
        // and y runs from 0 to 22, the bounds buildPoints() filters on, so every plotted value
        // fits vertically.
        Viewport viewport = new Viewport(mBloodGlucoseChart.getMaximumViewport());//设置视口范围
        viewport.left = timestamps.get(0);//x最小
        viewport.right = timestamps.get(timestamps.size() - 1) + 3600000;//x最大
        viewport.bottom = 0;//y最小 最小0
        viewport.top = 22;//y最大 最大22
        mBloodGlucoseChart.setMaximumViewport(viewport);//设置最大视口范围
        mBloodGlucoseChart.setCurrentViewport(viewport);//设置当前视口范围
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered here and unregistered in onDestroy(). Keep these paired, because EventBus throws if
        // the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called on the main thread for each BloodPressureBean posted to the default EventBus between
     * onCreate() and onDestroy(). The new bean replaces the old one, but type stays as read from
     * the arguments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(BloodPressureBean bloodPressureBean){
        this.bloodPressureBean=bloodPressureBean;
        // Cleared first because the build methods only append; timestamps and dateLabels are
        // replaced by the next initChartData().
        points.clear();
        xAxisValues.clear();
        yAxisValues.clear();
        mBloodGlucoseChart.invalidate();
        loadChart();
    }

}
