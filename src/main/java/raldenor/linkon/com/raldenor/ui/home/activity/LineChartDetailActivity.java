/*
 * Shows one health indicator's records as a line chart over time, with the X axis in epoch
 * milliseconds and the Y range, reference lines or color bands chosen by the indicator name.
 * initViews reads a ChartListBean from the intent and runs setupChart. setupChart builds the
 * labels, then calls buildLines, which also sets the shared viewportStart, viewportEnd and
 * singleRecord fields, then configures the axes and the viewport. A switch toggles between a
 * three-month window from the first record's month, with month labels, and the full record range,
 * with labels at both ends. Each toggle re-reads the bounds from the records and rebuilds the
 * shared xLabels list in place. Data comes from finalChartBean's series when that list is
 * non-empty, otherwise from normtList.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.model.ReferenceLine;
import lecho.lib.hellocharts.model.ColorBand;
import lecho.lib.hellocharts.view.LineChartView;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.home.bean.ChartBean;
import raldenor.linkon.com.raldenor.utils.DateUtils;

public class LineChartDetailActivity extends BaseActivity {

    @BindView(R.id.chart_name)
    TextView mTvChartName; //折线图名称
    @BindView(R.id.line_chart)
    LineChartView mLineChart; //折线图
    @BindView(R.id.switch_btn)
    SwitchButton mSwitchButton; //开关按钮
    @BindView(R.id.check_month)
    TextView mCheckMonth; //只看一个月
    @BindView(R.id.check_all)
    TextView mCheckAll; //看全部记录
    @BindView(R.id.blood_pressure)
    RelativeLayout mBloodPressure; //收缩压，舒张压
    @BindView(R.id.therapeutic_effect_evaluation)
    RelativeLayout mTherapeuticEffectEvaluation; //疗效评估
    /**
     * Set once in initViews from the intent extra; every builder reads it, so none of them may run
     * before initViews has assigned it.
     */
    private ChartBean.ChartListBean chartBean; //图表数据
    /**
     * Set to true by buildLines when the first and last record times are equal; read in
     * all-records mode to redo the one-month widening after the bounds are re-read.
     */
    private boolean singleRecord = false; //是否是只有一个记录
    /**
     * Left X bound in epoch milliseconds; written by buildLines and the switch listener, read by
     * setupChart and by setViewportRight for its padding.
     */
    private long viewportStart; //viewport开始
    private long viewportEnd; //viewport结束
    /**
     * Created fresh in buildLines, one Line per series, and handed to LineChartData in setupChart.
     */
    private ArrayList<Line> lines;

    /**
     * Shared X label list, created on first use by buildEdgeLabels or buildMonthLabels. Both only
     * append, so callers clear it before rebuilding. The same list object is given to the bottom
     * axis.
     */
    private List<AxisValue> xLabels;
    private List<AxisValue> yLabels;
    /**
     * One-value list used by the top X axis of the glucose and salt charts; it stays empty for
     * other indicator names.
     */
    private List<AxisValue> pointValues;
    /**
     * Parallel to thresholdUpper and thresholdLower by index: band 0 spans 80 to 100, band 1 spans
     * 60 to 80 and band 2 spans 0 to 60 on the 疗效评估 scale.
     */
    private int[] colors = new int[]{R.color.excellent, R.color.good, R.color.low}; //疗效颜色
    private float[] thresholdUpper = new float[]{100f, 80f, 60f}; //疗效线上限值
    private float[] thresholdLower = new float[]{80f, 60f, 0f}; //疗效线下限值

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_chart_detail;
    }

    @Override
    public void initViews() {
        // The starting intent must carry a ChartListBean under the key "bean"; any other type
        // makes the cast fail.
        chartBean = (ChartBean.ChartListBean) getIntent().getSerializableExtra("bean");
        mTvChartName.setText(chartBean.getNormName() + "趋势图");
        // Must run before the listener is attached, because the listener reads the chart data, its
        // bottom axis and xLabels, which setupChart creates.
        setupChart();
        mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This is the Axis object installed as the bottom axis in setupChart, so changing
                // its values here changes the chart in place; invalidate after the branches
                // redraws it.
                Axis axis = mLineChart.getLineChartData().getAxisXBottom();
                Viewport maximumViewport = mLineChart.getMaximumViewport();
                Viewport currentViewport = mLineChart.getCurrentViewport();
                // Checked selects the window view with month labels; unchecked returns to the
                // whole record range with labels at both ends.
                if (isChecked) {
                    if (chartBean.getFinalChartBean() != null && !chartBean.getFinalChartBean().isEmpty()) {
                        // As in buildLines, only the first series of finalChartBean decides the
                        // bounds.
                        String tmpStartTime = chartBean.getFinalChartBean().get(0).getNormtList().get(0).getLxpgsj();
                        viewportStart = DateUtils.parse(tmpStartTime, "yyyy-MM-dd HH:mm:ss");
                        // Formatting to year and month and parsing that text back drops the day
                        // and the time of day.
                        viewportStart = DateUtils.parse(DateUtils.format(viewportStart, "yyyy年MM月"), "yyyy年MM月");
                        String tmpEndTime = chartBean.getFinalChartBean().get(0).getNormtList().get(chartBean.getFinalChartBean().get(0).getNormtList().size()-1).getLxpgsj();
                        viewportEnd = DateUtils.parse(tmpEndTime, "yyyy-MM-dd HH:mm:ss");
                        viewportEnd = DateUtils.parse(DateUtils.format(viewportEnd, "yyyy年MM月"), "yyyy年MM月");
                    } else {
                        String tmp2StartTime = chartBean.getNormtList().get(0).getLxpgsj();
                        viewportStart = DateUtils.parse(tmp2StartTime, "yyyy-MM-dd HH:mm:ss");
                        viewportStart = DateUtils.parse(DateUtils.format(viewportStart, "yyyy年MM月"), "yyyy年MM月");
                        String tmp2EndTime = chartBean.getNormtList().get((chartBean.getNormtList().size() - 1)).getLxpgsj();
                        viewportEnd = DateUtils.parse(tmp2EndTime, "yyyy-MM-dd HH:mm:ss");
                        viewportEnd = DateUtils.parse(DateUtils.format(viewportEnd, "yyyy年MM月"), "yyyy年MM月");
                    }

                    // Both bounds here were just re-read from the records and floored to the
                    // first of the month, so a single record carries no widening to undo.

                    mCheckMonth.setTextColor(Color.WHITE);
                    // Shows the chosen option in white and dims the other with text_color_check;
                    // the unchecked branch does the reverse.
                    mCheckAll.setTextColor(getResources().getColor(R.color.text_color_check));
                    xLabels.clear();
                    // Adds four month-start labels: the start month and the three months after it.
                    buildMonthLabels();
                    axis.setValues(xLabels);
                    currentViewport.left = viewportStart;
                    // Top and bottom are copied from the maximum, so only the horizontal window
                    // changes.
                    currentViewport.top = maximumViewport.top;
                    currentViewport.bottom = maximumViewport.bottom;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date(viewportStart));
                    // Example: if the first record falls in month M, the window runs from the
                    // start of M to the start of M+3, and setViewportRight then adds padding for
                    // every indicator except the three glucose and salt ones.
                    calendar.add(Calendar.MONTH, 3);
                    Date lastDate = calendar.getTime();
                    // For padded charts, a window of about 90 days gains 90/20, or 4.5 days, past
                    // the start of M+3.
                    setViewportRight(currentViewport, lastDate.getTime());
                    // If the data ends less than three months after the start, the maximum grows
                    // to the window's end so the whole window fits. Otherwise the right value is set
                    // to the first of the month after viewportEnd, so the whole last month can be
                    // reached, without the padding setViewportRight adds for most charts.
                    if (lastDate.getTime() > viewportEnd) {
                        setViewportRight(maximumViewport, lastDate.getTime());
                    } else {
                        calendar.setTime(new Date(viewportEnd));
                        calendar.add(Calendar.MONTH, 1);
                        maximumViewport.right = calendar.getTime().getTime();
                    }
                    // The maximum is installed before the current window, so the window is set
                    // against the bounds just computed.
                    mLineChart.setMaximumViewport(maximumViewport);
                    mLineChart.setCurrentViewport(currentViewport);
                } else {
                    // Same choice of source as the checked branch, but the times are kept exact
                    // and not floored, matching what buildLines computes.
                    if (chartBean.getFinalChartBean() != null && !chartBean.getFinalChartBean().isEmpty()) {
                        String tmpStartTime = chartBean.getFinalChartBean().get(0).getNormtList().get(0).getLxpgsj();
                        viewportStart = DateUtils.parse(tmpStartTime, "yyyy-MM-dd HH:mm:ss");
                        String tmpEndTime = chartBean.getFinalChartBean().get(0).getNormtList().get(chartBean.getFinalChartBean().get(0).getNormtList().size()-1).getLxpgsj();
                        viewportEnd = DateUtils.parse(tmpEndTime, "yyyy-MM-dd HH:mm:ss");
                    } else {
                        String tmp2StartTime = chartBean.getNormtList().get(0).getLxpgsj();
                        viewportStart = DateUtils.parse(tmp2StartTime, "yyyy-MM-dd HH:mm:ss");
                        String tmp2EndTime = chartBean.getNormtList().get((chartBean.getNormtList().size() - 1)).getLxpgsj();
                        viewportEnd = DateUtils.parse(tmp2EndTime, "yyyy-MM-dd HH:mm:ss");
                    }

                    // The bounds were just re-read from the records, which drops the widening
                    // buildLines applied, so it is applied again. Example: a record on day D of
                    // month M gives a range from day D of M-1 to day D of M+1.
                    if (singleRecord) {//如果只有一个记录，则前后一个月的时间
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date(viewportStart));
                        calendar.add(Calendar.MONTH, -1);
                        Date lastDate = calendar.getTime();
                        viewportStart = lastDate.getTime();
                        calendar.setTime(new Date(viewportEnd));
                        calendar.add(Calendar.MONTH, 1);
                        Date lastDate2 = calendar.getTime();
                        viewportEnd = lastDate2.getTime();
                    }

                    mCheckAll.setTextColor(Color.WHITE);
                    mCheckMonth.setTextColor(getResources().getColor(R.color.text_color_check));
                    xLabels.clear();
                    // Adds labels at the exact first and last record times, each showing only year
                    // and month.
                    buildEdgeLabels();
                    axis.setValues(xLabels);
                    // The padding uses the viewportStart just set, so padded charts end at
                    // viewportEnd plus a twentieth of the span, the same as in setupChart.
                    setViewportRight(maximumViewport, viewportEnd);
                    // The current window equals the maximum, so the whole range is visible.
                    mLineChart.setCurrentViewport(maximumViewport);
                    mLineChart.setMaximumViewport(maximumViewport);
                }
                mLineChart.invalidate();
            }
        });
    }

    @OnClick(R.id.chart_detail_iv_back)
    public void onClick() {
        // The back arrow uses the normal back handling of the activity.
        onBackPressed();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    /**
     * 设置折线图
     */
    private void setupChart() {
        // 设置x,y坐标标签
        buildEdgeLabels();
        // Edge labels are built before buildLines runs, so they use the raw record times, not the
        // bounds widened for a single record.
        buildYLabels();
        buildPointValues();

        // 构造LineChartData
        buildLines();
        // buildLines must have run by now. It also sets viewportStart, viewportEnd and
        // singleRecord, which the viewport code further down relies on.
        LineChartData lineChartData = new LineChartData(lines);

        // 设置X轴
        Axis xAxis = new Axis();
        xAxis.setHasLines(true); //显示网格线
        lineChartData.setAxisXBottom(xAxis);
        xAxis.setLineColor(getResources().getColor(R.color.area_start_one)); //设置分割线颜色
        xAxis.setValues(xLabels);

        // 设置Y轴
        Axis yAxis = new Axis();
        yAxis.setHasLines(true); //显示水平方向网格线
        yAxis.setLineColor(getResources().getColor(R.color.area_start_one)); //设置分割线颜色
        yAxis.setValues(yLabels);
        yAxis.setAxisColor(getResources().getColor(R.color.mark_line));

        // Extra axis that holds the one value from buildPointValues; only the three glucose and
        // salt cases attach it, as the top X axis.
        Axis axisPointValue = new Axis();
        axisPointValue.setValues(pointValues);
        axisPointValue.setTextColor(getResources().getColor(R.color.tendency_chart_line));
        axisPointValue.setTextSize(14);

        List<ReferenceLine> referenceLines = new ArrayList<>(); //关注线，警戒线集合
        // The indicator name selects the decorations. A name that matches none of these five cases
        // gets no reference lines or color bands, and the visibility of both legend layouts is
        // left unchanged.
        switch (chartBean.getNormName()) {
            case "血压":
                //显示收缩压，舒张压
                mBloodPressure.setVisibility(View.VISIBLE);
                mTherapeuticEffectEvaluation.setVisibility(View.GONE);

                yAxis.setInside(true); //是否显示网格线，可以显示水平方向网格线和垂直网格线
                //设置关注线
                ReferenceLine line = new ReferenceLine();
                line.setColor(getResources().getColor(R.color.mark_line2));
                // Two reference lines, at 120 and 80, on the blood pressure scale whose labels run
                // from 0 to 200.
                line.setValue(120f);
                //设置警戒线
                ReferenceLine line2 = new ReferenceLine();
                line2.setColor(getResources().getColor(R.color.mark_line));
                line2.setValue(80f);

                referenceLines.add(line);
                referenceLines.add(line2);
                break;
            case "疗效评估":
                //显示疗效评估
                mBloodPressure.setVisibility(View.GONE);
                mTherapeuticEffectEvaluation.setVisibility(View.VISIBLE);
                yAxis.setHasSeparationLine(true);
                //设置疗效线
                List<ColorBand> colorRanges = new ArrayList<>();
                // Builds one ColorBand per index across the three parallel arrays, so the arrays
                // must keep the same length.
                for (int i = 0; i < colors.length; i++) {
                    ColorBand colorRange = new ColorBand();
                    colorRange.setColor(getResources().getColor(colors[i]));
                    colorRange.setUpper(Float.valueOf(thresholdUpper[i]));
                    colorRange.setLower(Float.valueOf(thresholdLower[i]));
                    colorRanges.add(colorRange);
                }
                yAxis.setColorBands(colorRanges);
                break;
            case "空腹血糖":
                //显示空腹血糖
                mBloodPressure.setVisibility(View.GONE);
                mTherapeuticEffectEvaluation.setVisibility(View.GONE);
                yAxis.setInside(true); //是否显示网格线，可以显示水平方向网格线和垂直网格线
                //设置关注线
                ReferenceLine line3 = new ReferenceLine();
                line3.setColor(getResources().getColor(R.color.mark_line));
                line3.setValue(6.1f);

                referenceLines.add(line3);
                // The top axis is attached only for the glucose and salt indicators.
                lineChartData.setAxisXTop(axisPointValue);
                break;
            case "餐后2h血糖":
                //显示餐后2h血糖
                mBloodPressure.setVisibility(View.GONE);
                mTherapeuticEffectEvaluation.setVisibility(View.GONE);
                yAxis.setInside(true); //是否显示网格线，可以显示水平方向网格线和垂直网格线
                //设置关注线
                ReferenceLine line4 = new ReferenceLine();
                line4.setColor(getResources().getColor(R.color.mark_line));
                line4.setValue(5.6f);

                referenceLines.add(line4);
                lineChartData.setAxisXTop(axisPointValue);
                break;
            case "高盐摄入量":
                //显示高盐摄入量
                mBloodPressure.setVisibility(View.GONE);
                mTherapeuticEffectEvaluation.setVisibility(View.GONE);
                yAxis.setInside(true); //是否显示网格线，可以显示水平方向网格线和垂直网格线
                //设置关注线
                ReferenceLine line5 = new ReferenceLine();
                line5.setColor(getResources().getColor(R.color.mark_line));
                line5.setValue(6f);

                referenceLines.add(line5);
                lineChartData.setAxisXTop(axisPointValue);
                break;
        }

        // The list stays empty for 疗效评估 and for names that match no case.
        yAxis.setReferenceLines(referenceLines);
        lineChartData.setAxisYLeft(yAxis);

        mLineChart.setInteractive(true); //设置图表是可以交互的 如果false,就相当于废掉了该图表的代码改动，图表将不会有反应
        // The chart stays interactive, so value touch and selection still work, while zoom is
        // turned off.
        mLineChart.setZoomEnabled(false); //设置是否支持缩放
        mLineChart.setLineChartData(lineChartData);

        // Reads the chart's maximum viewport after the data is set and overwrites its bounds.
        final Viewport maximumViewport = mLineChart.getMaximumViewport();
        maximumViewport.left = viewportStart;
        // Same rule as setViewportRight, applied to viewportEnd. The three glucose and salt charts
        // end exactly at the last record; the others get a twentieth of the span added. Example: a
        // 100-day span ends 105 days after the start.
        switch (chartBean.getNormName()) {
            case "餐后2h血糖":
            case "空腹血糖":
            case "高盐摄入量":
                maximumViewport.right = viewportEnd;
                break;
            default:
                maximumViewport.right = viewportEnd + (viewportEnd - viewportStart) / 20;
                break;
        }

        // Each top sits a little above the highest Y label from buildYLabels: 105 over 100, 210
        // over 200, and 24 over 21.
        if (chartBean.getNormName().equals("疗效评估")) {
            maximumViewport.top = 105;
        } else if (chartBean.getNormName().equals("血压")) {
            maximumViewport.top = 210;
        } else {
            maximumViewport.top = 24;
        }
        maximumViewport.bottom = 0;

        mLineChart.setValueSelectionEnabled(true); //设置是否有数据点选中
        mLineChart.setValueTouchEnabled(true);

        // The maximum is set first, then the current window is set equal to it, so the chart opens
        // on the full range.
        mLineChart.setMaximumViewport(maximumViewport);
        mLineChart.setCurrentViewport(maximumViewport);
    }

    /**
     * 构造每条Line的数据点
     */
    private void buildLines() {
        // Replaced on every call; setupChart calls this once.
        lines = new ArrayList<>();

        // In series mode, each entry of finalChartBean becomes its own Line; otherwise, normtList
        // becomes a single Line.
        if (chartBean.getFinalChartBean() != null && !chartBean.getFinalChartBean().isEmpty()) {
            // The bounds are the first and last entries of series 0, so the order of that list
            // decides them; points from other series can fall outside these bounds.
            viewportStart = DateUtils.parse(chartBean.getFinalChartBean().get(0).getNormtList().get(0).getLxpgsj(), "yyyy-MM-dd HH:mm:ss");
            viewportEnd = DateUtils.parse(chartBean.getFinalChartBean().get(0).getNormtList().get(chartBean.getFinalChartBean().get(0).getNormtList().size() - 1 ).getLxpgsj(), "yyyy-MM-dd HH:mm:ss");

            // Equal bounds also occur when several records share one timestamp. Example: a record
            // on day D of month M gives a range from day D of M-1 to day D of M+1.
            if (viewportStart == viewportEnd) {
                //如果只有一条，则设置前后一个月
                singleRecord = true;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(viewportStart));
                calendar.add(Calendar.MONTH, -1);
                Date lastDate = calendar.getTime();
                viewportStart = lastDate.getTime();
                calendar.setTime(new Date(viewportEnd));
                calendar.add(Calendar.MONTH, 1);
                Date lastDate2 = calendar.getTime();
                viewportEnd = lastDate2.getTime();
            }

            for (int j = 0; j < chartBean.getFinalChartBean().size(); j++) {
                List<PointValue> pointValues = new ArrayList<>(); //记录点
                    // Each point has X in epoch milliseconds and Y as the parsed value; text that
                    // is not empty but not numeric makes Float.valueOf throw
                    // NumberFormatException, which ends chart setup.
                    for (int k = 0; k < chartBean.getFinalChartBean().get(j).getNormtList().size(); k++) {
                        if (chartBean.getFinalChartBean().get(j).getNormtList() != null && !chartBean.getFinalChartBean().get(j).getNormtList().isEmpty()) {
                            ChartBean.ChartListBean.NormtListBean normtListBean = chartBean.getFinalChartBean().get(j).getNormtList().get(k);
                            // Records with an empty time or empty value are skipped rather than
                            // plotted. The value is parsed with Float.valueOf, so text like "6.5"
                            // is accepted.
                            if (!TextUtils.isEmpty(normtListBean.getLxpgsj()) && !TextUtils.isEmpty(normtListBean.getPgjg())) {
                                pointValues.add(new PointValue(DateUtils.parse(normtListBean.getLxpgsj(), "yyyy-MM-dd HH:mm:ss"), Float.valueOf(normtListBean.getPgjg())));
                            }
                        }
                    }

                Line line = new Line(pointValues);
                line.setColor(getResources().getColor(R.color.tendency_chart_line)); //线条颜色
                line.setSmooth(true); //线条是否是圆滑的曲线

                line.setHasLines(true); //线条是否被填充
                line.setStrokeWidth(1);
                line.setPointRadius(3);
                line.setHasPoints(true); //点是否就形状作为显示，如果为false则是方形
                line.setFilled(true); //点是否是圈形，如果为false则是方形

                // This later setColor replaces the tendency_chart_line color set above, so series
                // lines draw in area_start_one.
                line.setColor(getResources().getColor(R.color.area_start_one));
                // Series 0 gets the "one" gradient, and every later series gets the "two"
                // gradient.
                if (j == 0) {
                    line.setGradientColors(getResources().getColor(R.color.area_start_one), getResources().getColor(R.color.area_end_one)); //线面下面背景填充颜色
                } else {
                    line.setGradientColors(getResources().getColor(R.color.area_start_two), getResources().getColor(R.color.area_end_two)); //线面下面背景填充颜色
                }
                lines.add(line);
            }
        } else {
            // Same bound logic as series mode, applied to normtList; get(0) requires a non-empty
            // list.
            viewportStart = DateUtils.parse(chartBean.getNormtList().get(0).getLxpgsj(), "yyyy-MM-dd HH:mm:ss");
            viewportEnd = DateUtils.parse(chartBean.getNormtList().get(chartBean.getNormtList().size() - 1).getLxpgsj(), "yyyy-MM-dd HH:mm:ss");

            if (viewportStart == viewportEnd) {
                //如果只有一条，则设置前后一个月
                singleRecord = true;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(viewportStart));
                calendar.add(Calendar.MONTH, -1);
                Date lastDate = calendar.getTime();
                viewportStart = lastDate.getTime();
                calendar.setTime(new Date(viewportEnd));
                calendar.add(Calendar.MONTH, 1);
                Date lastDate2 = calendar.getTime();
                viewportEnd = lastDate2.getTime();
            }

            List<PointValue> pointValues = new ArrayList<>(); //记录点
            // A line is added only when the list has records; if every record is skipped for empty
            // fields, the line has no points.
            if (chartBean.getNormtList() != null && !chartBean.getNormtList().isEmpty()) {
                for (int i = 0; i < chartBean.getNormtList().size(); i++) {
                    if (!TextUtils.isEmpty(chartBean.getNormtList().get(i).getLxpgsj()) && !TextUtils.isEmpty(chartBean.getNormtList().get(i).getPgjg())) {
                        pointValues.add(new PointValue(DateUtils.parse(chartBean.getNormtList().get(i).getLxpgsj(), "yyyy-MM-dd HH:mm:ss"), Float.valueOf(chartBean.getNormtList().get(i).getPgjg())));
                    }
                }

                Line line = new Line(pointValues);
                line.setColor(getResources().getColor(R.color.tendency_chart_line)); //线条颜色
                line.setSmooth(true); //线条是否是圆滑的曲线

                line.setHasLines(true); //线条是否被填充
                line.setStrokeWidth(1);

                line.setHasPoints(true); //点是否就形状作为显示，如果为false则是方形
                line.setPointRadius(3);
                // The single line in this mode always uses the "one" gradient.
                line.setGradientColors(getResources().getColor(R.color.area_start_one), getResources().getColor(R.color.area_end_one)); //线面下面背景填充颜色
                line.setFilled(true); //点是否是圈形，如果为false则是方形
                lines.add(line);
            }
        }
    }

    /**
     * 将viewport的右边坐标位置更新为lastDate 还是lastDate + (lastDate - viewportStart) / 20
     *
     * @param viewport 要更新的viewport
     * @param lastDate 右边界的时间
     */
    private void setViewportRight(final Viewport viewport, long lastDate) {
        // The three glucose and salt charts get an exact right edge. The others get lastDate plus
        // (lastDate minus the current viewportStart) divided by 20, so viewportStart must already
        // be set. Example: with a start of 0 and a lastDate of 60 days, the right edge is 63 days.
        switch (chartBean.getNormName()) {
            case "餐后2h血糖":
            case "空腹血糖":
            case "高盐摄入量":
                viewport.right = lastDate;
                break;
            default:
                viewport.right = lastDate + (lastDate - viewportStart) / 20;
                break;
        }
    }

    public void buildYLabels() {
        // Y labels per indicator: blood pressure runs 0 to 200 in steps of 20 (11 labels), 疗效评估
        // runs 0 to 100 in steps of 10 (11 labels), and all others run 0 to 21 in steps of 3 (8
        // labels).
        yLabels = new ArrayList<>();
        switch (chartBean.getNormName()) {
            case "血压":
                for (int i = 0; i <= 200; i += 20) {
                    yLabels.add(new AxisValue(i).setLabel(String.valueOf(i))); //每条Line的坐标轴
                }
                break;
            case "疗效评估":
                for (int i = 0; i <= 100; i += 10) {
                    yLabels.add(new AxisValue(i).setLabel(String.valueOf(i))); //每条Line的坐标轴
                }
                break;
            default:
                for (int i = 0; i <= 21; i += 3) {
                    yLabels.add(new AxisValue(i).setLabel(String.valueOf(i))); //每条Line的坐标轴
                }
                break;
        }
    }

    public void buildPointValues() {
        // A new list on each call; names other than the three glucose and salt indicators leave it
        // empty.
        pointValues = new ArrayList<>();
        switch (chartBean.getNormName()) {
            case "空腹血糖":
                pointValues.add(new AxisValue(6.1f));
                break;
            case "餐后2h血糖":
                pointValues.add(new AxisValue(5.6f));
                break;
            case "高盐摄入量":
                pointValues.add(new AxisValue(6f));
                break;
        }
    }

    public void buildEdgeLabels() {
        // Only appends; setupChart calls this while xLabels is still null, and the listener clears
        // the list before calling it.
        if (xLabels == null) {
            xLabels = new ArrayList<>();
        }

        if (chartBean.getFinalChartBean() != null && !chartBean.getFinalChartBean().isEmpty()) {
            // Only series 0 is labeled.
            ChartBean.ChartListBean.FinalChartBean finalChartBean = chartBean.getFinalChartBean().get(0);
            // With two or more records, there are two labels, positioned at the exact first and
            // last record times, not at month starts.
            if (finalChartBean.getNormtList().size() > 1) {
                String firstTime = finalChartBean.getNormtList().get(0).getLxpgsj();
                String lastTime = finalChartBean.getNormtList().get(finalChartBean.getNormtList().size() - 1).getLxpgsj();
                String firstTime2 = DateUtils.format(DateUtils.parse(firstTime, "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月");
                String lastTime2 = DateUtils.format(DateUtils.parse(lastTime, "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月");
                // These locals shadow the viewportStart and viewportEnd fields, so labeling never
                // changes the viewport bounds.
                long viewportStart = DateUtils.parse(firstTime, "yyyy-MM-dd HH:mm:ss");
                xLabels.add(new AxisValue(viewportStart).setLabel(DateUtils.format(DateUtils.parse(firstTime2, "yyyy年MM月"), "yyyy-MM")));
                long viewportEnd = DateUtils.parse(lastTime, "yyyy-MM-dd HH:mm:ss");
                xLabels.add(new AxisValue(viewportEnd).setLabel(DateUtils.format(DateUtils.parse(lastTime2, "yyyy年MM月"), "yyyy-MM")));
            } else {
                // With a single record, there is one label at its time.
                long viewportStart = DateUtils.parse(finalChartBean.getNormtList().get(0).getLxpgsj(), "yyyy-MM-dd HH:mm:ss");
                xLabels.add(new AxisValue(viewportStart).setLabel(DateUtils.format(viewportStart, "yyyy-MM")));
            }
        } else {
            List<ChartBean.ChartListBean.NormtListBean> list = chartBean.getNormtList();
            // Same labeling as above, taken from normtList.
            if (list.size() > 1) {
                String firstTime = list.get(0).getLxpgsj();
                String lastTime = list.get(list.size() - 1).getLxpgsj();
                String firstTime2 = DateUtils.format(DateUtils.parse(firstTime, "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月");
                String lastTime2 = DateUtils.format(DateUtils.parse(lastTime, "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月");
                long viewportStart = DateUtils.parse(firstTime, "yyyy-MM-dd HH:mm:ss");
                xLabels.add(new AxisValue(viewportStart).setLabel(DateUtils.format(DateUtils.parse(firstTime2, "yyyy年MM月"), "yyyy-MM")));
                long viewportEnd = DateUtils.parse(lastTime, "yyyy-MM-dd HH:mm:ss");
                xLabels.add(new AxisValue(viewportEnd).setLabel(DateUtils.format(DateUtils.parse(lastTime2, "yyyy年MM月"), "yyyy-MM")));
            } else {
                long viewportStart = DateUtils.parse(list.get(0).getLxpgsj(), "yyyy-MM-dd HH:mm:ss");
                xLabels.add(new AxisValue(viewportStart).setLabel(DateUtils.format(viewportStart, "yyyy-MM")));
            }
        }
    }

    public void buildMonthLabels() {
        // Only appends; the listener clears the list before calling this.
        if (xLabels == null) {
            xLabels = new ArrayList<>();
        }

        if (chartBean.getFinalChartBean() != null && !chartBean.getFinalChartBean().isEmpty()) {
            // The start is floored to the first of the first record's month by formatting it to
            // year and month and parsing that text back.
            String firstTime = chartBean.getFinalChartBean().get(0).getNormtList().get(0).getLxpgsj();
            String firstTimeStr2 = DateUtils.format(DateUtils.parse(firstTime, "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月");
            long viewportStart = DateUtils.parse(firstTimeStr2, "yyyy年MM月");

            // Four labels, at the starts of months M, M+1, M+2 and M+3, matching the three-month
            // window the listener sets. Each label adds i months to the same base.
            for (int i = 0; i < 4; i++) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(viewportStart));
                calendar.add(Calendar.MONTH, i);
                Date lastDate = calendar.getTime();
                xLabels.add(new AxisValue(lastDate.getTime()).setLabel(DateUtils.format(lastDate.getTime(), "yyyy-MM")));
            }
        } else {
            // Same labeling as above, taken from normtList.
            String firstTime = chartBean.getNormtList().get(0).getLxpgsj();
            String firstTimeStr2 = DateUtils.format(DateUtils.parse(firstTime, "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月");
            long viewportStart = DateUtils.parse(firstTimeStr2, "yyyy年MM月");

            for (int i = 0; i < 4; i++) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(viewportStart));
                calendar.add(Calendar.MONTH, i);
                Date lastDate = calendar.getTime();
                xLabels.add(new AxisValue(lastDate.getTime()).setLabel(DateUtils.format(lastDate.getTime(), "yyyy-MM")));
            }
        }
    }

}
