/*
 * Shows a week of blood pressure records from the hosting HealthWeeklyActivity as a two-line
 * chart, with a description and four optional advice texts. initViews reads the activity's
 * weeklyBean. When its count field parses to at least 2, it calls buildChart, which runs
 * buildDateAxis, buildPoints, buildReferenceLines and setupChart in that order. The first three
 * fill the list fields and axisMax, and setupChart turns them into chart data and a fixed
 * viewport. Otherwise the no-data view stays visible and nothing else is set.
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

public class BloodPressureTrendFragment extends BaseFragment {
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.line_chart_view)
    LineChartView mChart;
    @BindView(R.id.no_data)
    TextView mNoData;
    private int axisMax; // 设置Y轴更大的显示点的最大值

    @BindView(R.id.tv_diet)
    TextView tvDiet;
    @BindView(R.id.tv_life)
    TextView tvLife;
    @BindView(R.id.tv_medication)
    TextView tvMedication;
    @BindView(R.id.tv_motion)
    TextView tvMotion;
    /**
     * Taken from the hosting activity in initViews; the builders assume it is non-null.
     */
    private HealthWeeklyBean weeklyBean;
    /**
     * The builders only append to these lists and never clear them, so each buildChart call adds
     * to what is already there.
     */
    private List<PointValue> systolicPoints = new ArrayList<>(); // getSzy 的点集合
    private List<PointValue> diastolicPoints = new ArrayList<>(); // getSsy 的点集合
    /**
     * Label text per day, produced from the day before the start date; entry i pairs with
     * timestamps.get(i).
     */
    private List<String> dateLabels;
    private List<Long> timestamps; // 存时间戳！！
    private List<AxisValue> dateAxisValues = new ArrayList<>(); // X轴显示的实际元素集合，每一项为一条具体的时间数据
    private List<AxisValue> referenceLines = new ArrayList<>(); // Y轴显示的实际元素集合


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blood_pressure_trend;
    }


    @Override
    protected void initViews() {
        // The cast requires the host to be HealthWeeklyActivity; any other activity throws
        // ClassCastException.
        weeklyBean = ((HealthWeeklyActivity) getActivity()).weeklyBean;

        if (weeklyBean != null && weeklyBean.getXyclzcs() != null) {
            // The try also covers buildChart, so a non-numeric reading there ends the method with
            // the description and advice texts left unset.
            try {
                int tempCount = Integer.valueOf(weeklyBean.getXyclzcs());
                // A count below 2 leaves the no-data view visible and skips the chart and every
                // text.
                if (tempCount >= 2) {
                    mNoData.setVisibility(View.GONE);
                    buildChart();
                    tvDesc.setText(weeklyBean.getXyts());

                    // 饮食建议
                    if (!TextUtils.isEmpty(weeklyBean.getXyys())) {
                        // Each advice text is prefixed with its string resource; an empty value
                        // hides the view rather than showing a bare prefix.
                        tvDiet.setText(getString(R.string.eat) + weeklyBean.getXyys());
                    } else {
                        tvDiet.setVisibility(View.GONE);
                    }

                    // 生活建议
                    if (!TextUtils.isEmpty(weeklyBean.getXyxl())) {
                        tvLife.setText(getString(R.string.life) + weeklyBean.getXyxl());
                    } else {
                        tvLife.setVisibility(View.GONE);
                    }

                    // 药物治疗
                    if (!TextUtils.isEmpty(weeklyBean.getXyyy())) {
                        tvMedication.setText(getString(R.string.pharmacy) + weeklyBean.getXyyy());
                    } else {
                        tvMedication.setVisibility(View.GONE);
                    }

                    // 运动计划
                    if (!TextUtils.isEmpty(weeklyBean.getXyyd())) {
                        tvMotion.setText(getString(R.string.sport) + weeklyBean.getXyyd());
                    } else {
                        tvMotion.setVisibility(View.GONE);
                    }
                }
            } catch (NumberFormatException ex) {
            }
        }
    }

    /**
     * 构建图表数据并显示
     */
    private void buildChart() {
        // An empty or null record list skips the whole chart setup even when the count passed.
        if (weeklyBean.getXylist() != null && !weeklyBean.getXylist().isEmpty()) {
            // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day, so labels are generated from the day
            // before the start date.
            dateLabels = DateUtils.getDateLabels(DateUtils.parseTime(weeklyBean.getStart(), "yyyy-MM-dd")
                    - 24 * 60 * 60 * 1000l);
            timestamps = DateUtils.getTimestamps(weeklyBean.getStart());
            // setupChart depends on this order: it reads the axis values, the points, axisMax and
            // the reference values built by the three calls before it.
            buildDateAxis(); // 横坐标时间的标
            buildPoints();
            buildReferenceLines();
            setupChart();
        }
    }


    /**
     * 创建X轴数据的时间标签（设置后会依次显示在图表下）
     */
    private void buildDateAxis() {
        if (dateLabels != null) {
            // Each label is paired with the timestamp at the same index, so timestamps must hold
            // at least as many entries as dateLabels or get(i) throws.
            for (int i = 0; i < dateLabels.size(); i++) {
                if (i < dateLabels.size()) {
                    dateAxisValues.add(new AxisValue(timestamps.get(i))
                            .setLabel(dateLabels.get(i)));
                } else {
                    dateAxisValues.add(new AxisValue(timestamps.get(i)));
                }
            }
        }
    }


    /**
     * 创建两条折线的点集合：systolicPoints和diastolicPoints
     */
    private void buildPoints() {

        // Fills parallel lists so that index j names the same record in szys, ssys and cjsjs;
        // Integer.valueOf throws NumberFormatException on a non-numeric reading, which initViews
        // catches.
        List<HealthWeeklyBean.XylistBean> dataList = weeklyBean.getXylist();
        List<Integer> szys = new ArrayList<>();
        List<Integer> ssys = new ArrayList<>();
        List<String> cjsjs = new ArrayList<>();
        for (int j = 0; j < dataList.size(); j++) {
            szys.add(Integer.valueOf(dataList.get(j).getSzy()));
            ssys.add(Integer.valueOf(dataList.get(j).getSsy()));
            cjsjs.add(dataList.get(j).getCjsj());
        }

        // axisMax is at least 140. A peak of 110 gives 140, and a peak of 135 gives 155, 20 above
        // the peak.
        int max = Math.max(Collections.max(ssys), Collections.max(szys));
        if (max <= 120) {
            axisMax = 140;
        } else {
            max += 20;
            // 设置Y轴显示的最高点
            axisMax = max;
        }

        // 收缩压为最大值的记录对应的值合集
        List<Integer> zuidazhi = new ArrayList<>();
        // 收缩压为最小值的记录对应的值合集
        List<Integer> zuixiaozhi = new ArrayList<>();
        // Only records whose szy lies in 30..300 count. zuidazhi collects the szy of each such
        // record whose ssy equals the overall ssy maximum, and zuixiaozhi those at the ssy
        // minimum. Tied records add several entries, and when all ssy values are equal both lists
        // match.
        for (int j = 0; j < szys.size(); j++) {
            if (szys.get(j) >= 30 && szys.get(j) <= 300) {
                if (ssys.get(j).equals(Collections.max(ssys))) {
                    zuidazhi.add(szys.get(j));
                }
                if (ssys.get(j).equals(Collections.min(ssys))) {
                    zuixiaozhi.add(szys.get(j));
                }
            }
        }


        // The third PointValue argument is true only for one chosen record per extreme. That is
        // the single record at the ssy maximum, or among ties the one whose szy equals the largest
        // in zuidazhi; the minimum uses the smallest in zuixiaozhi. Example: ssys [90, 90, 70] and
        // szys [130, 140, 120] give zuidazhi [130, 140], so only the second record is true for the
        // maximum.
        for (int i = 0; i < szys.size(); i++) {
            // In this block, in-range records below the ssy maximum add nothing, while records
            // outside 30..300 add a pair with false.
            if (szys.get(i) >= 30 && szys.get(i) <= 300) {
                if (ssys.get(i).equals(Collections.max(ssys))) {
                    // 画图的数据显示到图表上
                    if (zuidazhi.size() == 1) {
                        systolicPoints.add(new PointValue(DateUtils.parseTime(cjsjs
                                .get(i), "yyyy-MM-dd"), szys.get(i), true, true));
                        diastolicPoints.add(new PointValue(DateUtils
                                .parseTime(cjsjs.get(i), "yyyy-MM-dd"), ssys.get(i),
                                true, true));
                    } else {
                        if (szys.get(i).equals(Collections.max(zuidazhi))) {
                            systolicPoints.add(new PointValue(DateUtils
                                    .parseTime(cjsjs.get(i), "yyyy-MM-dd"), szys.get(i),
                                    true, true));
                            diastolicPoints.add(new PointValue(DateUtils
                                    .parseTime(cjsjs.get(i), "yyyy-MM-dd"), ssys.get(i),
                                    true, true));
                        } else {
                            systolicPoints.add(new PointValue(DateUtils
                                    .parseTime(cjsjs.get(i), "yyyy-MM-dd"), szys.get(i),
                                    false, true));
                            diastolicPoints.add(new PointValue(DateUtils
                                    .parseTime(cjsjs.get(i), "yyyy-MM-dd"), ssys.get(i),
                                    false, true));
                        }
                    }
                }
            } else {
                systolicPoints.add(new PointValue(DateUtils.parseTime(cjsjs.get(i), "yyyy-MM-dd"), szys
                        .get(i), false, true));
                diastolicPoints
                        .add(new PointValue(DateUtils.parseTime(cjsjs.get(i), "yyyy-MM-dd"), ssys.get(i),
                                false, true));
            }
            // This block adds exactly one pair for every record, true only for the chosen record
            // at the ssy minimum. A record that also added a pair above therefore has two pairs at
            // the same date.
            if (!zuixiaozhi.isEmpty() && ssys.get(i).equals(Collections.min(ssys))) {
                // 画图的数据显示到图表上
                if (zuixiaozhi.size() == 1) {
                    systolicPoints.add(new PointValue(DateUtils.parseTime(cjsjs
                            .get(i), "yyyy-MM-dd"), szys.get(i), true, true));
                    diastolicPoints.add(new PointValue(DateUtils.parseTime(cjsjs.get(i),
                            "yyyy-MM-dd"), ssys.get(i), true, true));
                } else {
                    if (szys.get(i).equals(Collections.min(zuixiaozhi))) {
                        systolicPoints.add(new PointValue(DateUtils
                                .parseTime(cjsjs.get(i), "yyyy-MM-dd"), szys.get(i),
                                true, true));
                        diastolicPoints.add(new PointValue(DateUtils
                                .parseTime(cjsjs.get(i), "yyyy-MM-dd"), ssys.get(i),
                                true, true));
                    } else {
                        systolicPoints.add(new PointValue(DateUtils
                                .parseTime(cjsjs.get(i), "yyyy-MM-dd"), szys.get(i),
                                false, true));
                        diastolicPoints.add(new PointValue(DateUtils
                                .parseTime(cjsjs.get(i), "yyyy-MM-dd"), ssys.get(i),
                                false, true));
                    }
                }
            } else {
                systolicPoints.add(new PointValue(DateUtils.parseTime(cjsjs.get(i),
                        "yyyy-MM-dd"), szys.get(i), false, true));
                diastolicPoints.add(new PointValue(DateUtils.parseTime(cjsjs
                        .get(i), "yyyy-MM-dd"), ssys.get(i), false,
                        true));
            }
        }
    }


    /**
     * 在Y轴上创建80和120两个刻度
     */
    private void buildReferenceLines() {
        // Only these two values are given to the Y axis, so its labels appear at 80 and 120.
        referenceLines.add(new AxisValue(80f).setLabel("80"));
        referenceLines.add(new AxisValue(120f).setLabel("120"));
    }


    /**
     * 设置初始图表参数，并添加所有Line。
     */
    private void setupChart() {
        // Line for systolicPoints, drawn straight. The line for diastolicPoints below differs only
        // in colour and in being cubic.
        Line shousuoya = new Line(systolicPoints).setColor(getResources().getColor(R.color.deep_sky_blue));
        List<Line> allLines = new ArrayList<>();

        shousuoya.setShape(ValueShape.CIRCLE);
        shousuoya.setHasShadow(false);
        shousuoya.setSmooth(false);
        shousuoya.setHasLabels(true);
        shousuoya.setHasLines(true);
        shousuoya.setHasPoints(true);
        shousuoya.setPointRadius(2);
        shousuoya.setPointColor(Color.RED);
        shousuoya.setHasLabelsOnlyForSelected(true);
        shousuoya.setCubic(false);
        Line shuzhangya = new Line(diastolicPoints).setColor(getResources().getColor(R.color.yellow_sea));

        shuzhangya.setShape(ValueShape.CIRCLE);
        shuzhangya.setHasShadow(false);
        shuzhangya.setSmooth(false);
        shuzhangya.setHasLabels(true);
        shuzhangya.setHasLines(true);
        shuzhangya.setHasPoints(true);
        shuzhangya.setPointRadius(2);
        shuzhangya.setPointColor(Color.RED);
        shuzhangya.setHasLabelsOnlyForSelected(true);
        shuzhangya.setCubic(true);

        allLines.add(shousuoya);
        allLines.add(shuzhangya);
        // 创建一个LineChartData(图表的数据对象)，并添加所有Line
        LineChartData data = new LineChartData();
        data.setLines(allLines);
        // 创建X轴
        Axis axisX = new Axis();
        axisX.setHasTicks(false);
        axisX.setTextColor(Color.BLACK);
        axisX.setTextSize(10);
        axisX.setValues(dateAxisValues); // X轴显示的实际元素集合，每一项为一条具体的数据。
        data.setAxisXBottom(axisX);
        axisX.setHasLines(false);
        axisX.setHasTiltedLabels(true);
        // 创建Y轴
        Axis axisY = new Axis();
        axisY.setHasLines(true);
        axisY.setLineColor(Color.GREEN);
        data.setAxisYLeft(axisY);
        axisY.setTextSize(10);
        axisY.setTextColor(Color.BLACK);
        axisY.setHasTiltedLabels(false);
        axisY.setValues(referenceLines);

        mChart.setInteractive(true);
        mChart.setZoomType(ZoomType.HORIZONTAL);
        mChart.setZoomEnabled(false);// 禁止缩放
        mChart.setScrollEnabled(true);// 允许滚动
        mChart.setMaxZoom(2.0f);// 最大缩放
        mChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        mChart.setLineChartData(data);
        mChart.setValueSelectionEnabled(false); //如果设置为true，可显示点的valueLabel
        // With automatic viewport calculation off, the chart does not refit its bounds to the
        // data, so the viewport set below holds.
        mChart.setViewportCalculationEnabled(false);
        Viewport v = new Viewport(mChart.getMaximumViewport());
        // X spans the first to last timestamp, and Y runs from 30, the lowest szy accepted above,
        // to axisMax. Using it as both maximum and current viewport shows the whole range at once.
        v.left = timestamps.get(0);
        v.right = timestamps.get(timestamps.size() - 1);
        v.bottom = 30;
        v.top = axisMax;
        mChart.setMaximumViewport(v);
        mChart.setCurrentViewport(v);
    }
}
