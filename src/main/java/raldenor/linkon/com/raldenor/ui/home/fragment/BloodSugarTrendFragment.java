/*
 * Shows a weekly trend chart and advice texts taken from the HealthWeeklyBean held by the host
 * HealthWeeklyActivity. initViews() draws anything only when getXtclzcs() parses to an integer of
 * at least 2. In that case buildChart() fills the x-axis values, the points and one y-axis label
 * in order, and setupChart() applies them with a fixed viewport; the description and four optional
 * advice lines are filled afterwards, and each line is hidden when its text is empty. The chart
 * steps match BloodSugarChartFragment's, except for the date range and the right-edge padding.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import raldenor.linkon.com.raldenor.ui.home.activity.HealthWeeklyActivity;
import raldenor.linkon.com.raldenor.ui.home.bean.HealthWeeklyBean;
import raldenor.linkon.com.raldenor.utils.DateUtils;

public class BloodSugarTrendFragment extends BaseFragment {

    private HealthWeeklyBean weeklyBean;
    private List<Long> timestamps;
    private List<String> dateLabels;
    @BindView(R.id.tv_diet)
    TextView tvDiet;
    @BindView(R.id.tv_life)
    TextView tvLife;
    @BindView(R.id.tv_medication)
    TextView tvMedication;
    @BindView(R.id.tv_motion)
    TextView tvMotion;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.no_data)
    TextView mNoData;

    @BindView(R.id.line_chart_view)
    LineChartView mChart;
    private List<PointValue> points = new ArrayList<>();
    private List<AxisValue> xAxisValues = new ArrayList<>();
    private List<AxisValue> yAxisValues = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blood_sugar_trend;
    }

    @Override
    protected void initViews() {
        // The host must be a HealthWeeklyActivity, or the cast throws ClassCastException; a null
        // weeklyBean draws nothing.
        weeklyBean = ((HealthWeeklyActivity) getActivity()).weeklyBean;

        if (weeklyBean != null && weeklyBean.getXtclzcs() != null) {
            try {
                // Counts below 2, for example 1, leave mNoData as the layout sets it and fill
                // nothing. Because buildChart() runs inside this try, a NumberFormatException from
                // parsing a getXtz() value also ends here, after mNoData is hidden and before any
                // text is set.
                int xtclzcs = Integer.valueOf(weeklyBean.getXtclzcs());
                if (xtclzcs >= 2) {
                    mNoData.setVisibility(View.GONE);
                    buildChart();

                    tvDesc.setText(weeklyBean.getXtts());

                    // Each advice line is a string resource prefix followed by the bean's text; an
                    // empty or null text hides the view instead.
                    if (!TextUtils.isEmpty(weeklyBean.getXtys())) {
                        tvDiet.setText(getString(R.string.eat).concat(weeklyBean.getXtys()));
                    } else {
                        tvDiet.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(weeklyBean.getXtxl())) {
                        tvLife.setText(getString(R.string.life).concat(weeklyBean.getXtxl()));
                    } else {
                        tvLife.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(weeklyBean.getXtyy())) {
                        tvMedication.setText(getString(R.string.pharmacy).concat(weeklyBean.getXtyy()));
                    } else {
                        tvMedication.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(weeklyBean.getXtyd())) {
                        tvMotion.setText(getString(R.string.sport).concat(weeklyBean.getXtyd()));
                    } else {
                        tvMotion.setVisibility(View.GONE);
                    }
                }
            } catch (NumberFormatException e) {
                // 测量次数不是数字时不显示
            }

        }


    }


    private void buildChart() {

        // A null or empty getXtlist() skips the chart, while initViews() still fills the texts.
        if (weeklyBean.getXtlist() != null && !weeklyBean.getXtlist().isEmpty()) {
            // Labels start one day (86,400,000 ms) before the parsed start date, while
            // getTimestamps() is given the start string itself; buildXAxisValues() pairs the two
            // lists by index.
            dateLabels = DateUtils.getDateLabels(DateUtils.parseTimestamp(weeklyBean.getStart(), "yyyy-MM-dd") - 24 * 3600 * 1000);
            timestamps = DateUtils.getTimestamps(weeklyBean.getStart());
            buildXAxisValues();
            buildPoints();
            buildYAxisValues();
            setupChart();
        }
    }

    private void buildXAxisValues() {
        if (dateLabels != null) {
            // timestamps must have at least as many entries as dateLabels, or get(i) throws
            // IndexOutOfBoundsException.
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
     * Values from 0 to 22 inclusive become points at the date parsed from getCjsj() with
     * "yyyy-MM-dd". The third PointValue argument is true for values equal to the maximum or
     * minimum of the whole list, out-of-range values included: for 4.0, 9.5 and 30.0, 4.0 is
     * flagged, 9.5 is not, and 30.0 is dropped.
     */
    private void buildPoints() {
        List<HealthWeeklyBean.XtlistBean> list = weeklyBean.getXtlist();
        List<Float> xtz = new ArrayList<>();
        List<String> cjsj = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            xtz.add(Float.valueOf(list.get(i).getXtz()));
            cjsj.add(list.get(i).getCjsj());
        }
        for (int i = 0; i < list.size(); i++) {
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
    }

    private void buildYAxisValues() {
        yAxisValues.add(new AxisValue(5f).setLabel("5"));
    }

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


        mChart.setInteractive(true);//可交互
        mChart.setZoomType(ZoomType.HORIZONTAL);//横向缩放
        mChart.setZoomEnabled(false);//禁止缩放
        mChart.setScrollEnabled(true);//可滑动
        mChart.setMaxZoom(2f);//最大缩放倍数
        mChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);//容器横向滚动
        mChart.setLineChartData(lineChartData);
        mChart.setValueSelectionEnabled(false);//禁用值选中
        mChart.setViewportCalculationEnabled(false);//关闭自动计算视口
        // Maximum and current viewport are the same box: x runs from the first timestamp to the
        // last plus 28,800,000 ms (eight hours), and y runs from 0 to 22, the bounds buildPoints()
        // keeps. Automatic calculation is switched off above, so this box is used exactly as set.
        Viewport viewport = new Viewport(mChart.getMaximumViewport());//设置视口范围
        viewport.left = timestamps.get(0);//x最小
        viewport.right = timestamps.get(timestamps.size() - 1) + 8 * 3600 * 1000;//x最大
        viewport.bottom = 0;//y最小 最小0
        viewport.top = 22;//y最大 最大22
        mChart.setMaximumViewport(viewport);//设置最大视口范围
        mChart.setCurrentViewport(viewport);//设置当前视口范围
    }
}
