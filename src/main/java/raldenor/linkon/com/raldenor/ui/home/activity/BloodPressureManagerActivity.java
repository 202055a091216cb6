/*
 * Shows the blood pressure page: the latest reading, today's counts by category and a two-line
 * chart of report readings, and lets the user start recording a new reading. Loading is a chain of
 * three posts, each started from the previous one's success callback, all keyed by the login_kh
 * value kept in SPUtils. showReport fills the chart's field lists in a fixed order and then
 * drawChart renders them with hellocharts. Those lists only grow, so a reload after recording
 * clears them first. Recording needs a stored age, which is obtained by asking for a birthday,
 * saving it, and then re-reading the account info.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import raldenor.linkon.com.raldenor.activity.ChooseSexActivity;
import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.home.bean.BloodPressureBean;
import raldenor.linkon.com.raldenor.ui.home.bean.LastChronicDiseaseValueBean;
import raldenor.linkon.com.raldenor.ui.home.bean.TodayRecordBean;
import raldenor.linkon.com.raldenor.ui.mine.bean.UpdateUserSuccessBean;
import raldenor.linkon.com.raldenor.ui.mine.bean.UserInfoBean;
import raldenor.linkon.com.raldenor.utils.DateUtils;
import raldenor.linkon.com.raldenor.utils.LKUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * 血压管理
 */
public class BloodPressureManagerActivity extends BaseActivity {

    /**====================今日血压========================*/
    //低血压次数
    @BindView(R.id.low_count)
    TextView mLowCount;
    //正常血压次数
    @BindView(R.id.normal_count)
    TextView mNormalCount;
    //高血压次数
    @BindView(R.id.high_count)
    TextView mHighCount;
    //高高血压次数
    @BindView(R.id.higher_count)
    TextView mHigherCount;
    //严重高血压次数
    @BindView(R.id.serious_count)
    TextView mSeriousCount;
    //总记录次数
    @BindView(R.id.total_record_count)
    TextView mTotalRecordCount;
    //最后一次记录
    @BindView(R.id.ll_last_record)
    TextView mLastRecord;
    /**
     * Shows the latest reading's status text, coloured by LKUtils from the same index status.
     */
    @BindView(R.id.last_record_state)
    TextView mLastRecordState;
    /**
     * Placeholder that showLastRecord hides once a latest record exists; it stays visible when the
     * latest-detail list is null or empty.
     */
    @BindView(R.id.no_date)
    TextView mLastNoDate;

    //============================图表显示和初始化=================================\\
    @BindView(R.id.blood_pressure_chart)
    LineChartView mChart;

    //X轴时间标签
    private List<String> timeLabels;
    //X轴时间戳值
    private List<Long> timestamps;
    //第一条符合条件的收缩压点
    private List<PointValue> systolicPoints = new ArrayList<>();
    //第二条符合条件的舒张压点
    private List<PointValue> diastolicPoints = new ArrayList<>();
    //图表X轴上标记的点
    private List<AxisValue> labeledPoints = new ArrayList<>();
    //图表上的参考线
    private List<AxisValue> referenceLines = new ArrayList<>();
    //图表Y轴上最大值
    private int maxValue;

    /**
     * mDialog and mDialogBg together form the birthday prompt; cancel, background tap, confirm and
     * the back key each hide both views together.
     */
    @BindView(R.id.lk_dialog)
    LinearLayout mDialog;
    @BindView(R.id.lk_dialog_bg)
    RelativeLayout mDialogBg;

    /**
     * Holds the chosen birthday as yyyy-MM-dd text; confirm reads it back and rejects an empty
     * value.
     */
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    /**
     * Built only by showBirthdayPicker, so it stays null until the record button has opened the
     * prompt at least once; the tv_birthday click checks for null.
     */
    private TimePickerView birthdayPicker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_pressure_management;
    }

    /**
     * Starts the three-step load chain before attaching the click handler to the right title.
     */
    @Override
    public void initView() {
        //设置标题
        setTitleText(getString(R.string.blood_pressure_management));
        setLeftTitle(getString(R.string.health_manger));

        setRightTitle(getString(R.string.the_historical_record));

        //加载【最新一条慢病值】接口
        loadLastDetail();
        //查看历史记录点击事件
        setupHistoryClick();

    }

    @Override
    public boolean showRightTitle() {
        return true;
    }

    /**
     * Request code 301 is the one passed to startForResult when recording; together with result
     * code 302 it triggers a full reload of the page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 301 && resultCode == 302) {
            // fillLabeledPoints, buildChartPoints and addReferenceLines append to these four
            // lists, so they are emptied here; without this a reload would draw every point and
            // the 80/120 marks twice.
            systolicPoints.clear();
            diastolicPoints.clear();
            labeledPoints.clear();
            referenceLines.clear();
            loadLastDetail();
        }
    }


    /**
     * The back key first closes the birthday prompt if either of its views is showing, and leaves
     * the screen only when both are hidden.
     */
    @Override
    public void onBackPressed() {
        if (mDialog.getVisibility() == View.VISIBLE || mDialogBg.getVisibility() == View.VISIBLE) {
            mDialog.setVisibility(View.GONE);
            mDialogBg.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 【最新一条详情】接口
     */
    private void loadLastDetail() {
        //显示加载动画
        showLoading();

        // First step of the chain, and the only one that shows the loading indicator; later steps
        // hide it. Type "1" is also sent by the summary and report requests.
        Map map = new HashMap();
        map.put("kh", SPUtils.getString(BloodPressureManagerActivity.this, "login_kh"));
        map.put("type", "1");
        //请求接口
        ApiRequest.getInstance().postBody("myindexinfo/getMyindexinfoDayLastDetail", map, LastChronicDiseaseValueBean.class, new ResultCallback<LastChronicDiseaseValueBean>() {
            // With no network the chain stops here without a message, so today's counts and the
            // chart are never requested.
            @Override
            public void onNetworkUnavailable() {
                //关闭加载界面
                hideLoading();
            }

            @Override
            public void onFailure(String msg) {
                //弹出错误信息
                showToast(msg);
                // 关闭加载界面
                hideLoading();
            }

            // The summary is requested even when there is no latest record, so an empty history
            // still gets today's counts; the loader stays up until a later step hides it.
            @Override
            public void onSuccess(LastChronicDiseaseValueBean lastDetailInfo) {
                //显示最后一条记录
                if (lastDetailInfo.getList() != null && !lastDetailInfo.getList().isEmpty()) {
                    showLastRecord(lastDetailInfo);
                }
                //加载【血压今日信息】接口
                loadTodaySummary();
            }
        });
    }

    /**
     * 加载【血压今日信息】接口
     */
    private void loadTodaySummary() {
        // Second step, called only from the latest-detail success; the date sent is today's date
        // as yyyy-MM-dd from the current clock.
        Map map = new HashMap();
        map.put("kh", SPUtils.getString(BloodPressureManagerActivity.this, "login_kh"));
        map.put("type", "1");
        map.put("clkssj", DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
        //请求接口
        ApiRequest.getInstance().postBody("myindexinfo/getMyindexinfoSummary", map, TodayRecordBean.class, new ResultCallback<TodayRecordBean>() {
            @Override
            public void onNetworkUnavailable() {
                //关闭加载动画
                hideLoading();
            }

            // Unlike the other steps, a failure here hides the loader without a toast, and the
            // chart request is skipped.
            @Override
            public void onFailure(String msg) {
                //关闭加载动画
                hideLoading();
            }

            // The counts are shown before the report is requested, so a failing report still
            // leaves them on screen.
            @Override
            public void onSuccess(TodayRecordBean result) {
                //显示血压统计化结果
                showTodayCounts(result);

                //加载【血压详细报告】接口
                loadBloodPressureReport();
            }
        });
    }

    /**
     * 加载【血压详细报告】接口
     */
    private void loadBloodPressureReport() {
        //组装请求参数
        Map map = new HashMap();
        // Last step; on the normal path its success callback is the one that hides the loader.
        map.put("kh", SPUtils.getString(BloodPressureManagerActivity.this, "login_kh"));
        map.put("type", "1");
        map.put("clkssj", DateUtils.getDateString("yyyy-MM-dd"));
        //请求接口
        ApiRequest.getInstance().postBody("myindexinfo/getMyindexinfoReport", map, BloodPressureBean.class, new ResultCallback<BloodPressureBean>() {
            @Override
            public void onNetworkUnavailable() {
                //关闭加载界面
                hideLoading();
            }

            @Override
            public void onFailure(String msg) {
                //弹出错误信息
                showToast(msg);
                //关闭加载动画
                hideLoading();
            }

            // The chart is drawn only for a non-empty report list, which also ensures that the
            // Collections.max and min calls in buildChartPoints have elements to work on.
            @Override
            public void onSuccess(BloodPressureBean bloodPressureBean) {
                //关闭加载动画
                hideLoading();
                //有报告数据时绘制图表
                if (bloodPressureBean.getReportList() != null && !bloodPressureBean.getReportList().isEmpty()) {
                    showReport(bloodPressureBean);
                }
            }
        });
    }

    /**
     * 查看历史记录的点击事件
     */
    private void setupHistoryClick() {
        // Opens the history screen with chronic_disease_type 102.
        getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BloodPressureManagerActivity.this, BloodPressureHistoryActivity.class);
                intent.putExtra("chronic_disease_type", 102);
                startActivity(intent);
            }
        });
    }
    /**
     * 将X轴的时间标签和时间戳点绑定到一起
     */
    private void fillLabeledPoints() {
        // Binds each label to the timestamp at the same index, so timestamps must be at least as
        // long as timeLabels or get(i) throws IndexOutOfBoundsException.
        if (timeLabels == null) {
            return;
        }
        for (int i = 0; i < timeLabels.size(); i++) {
            if (i < timeLabels.size()) {
                // The AxisValue's value is the timestamp, which places the label at that x
                // position; points only line up with these labels when their x values use the same
                // scale.
                labeledPoints.add(new AxisValue(timestamps.get(i)).setLabel(timeLabels.get(i)));
            } else {
                labeledPoints.add(new AxisValue(timestamps.get(i)));
            }
        }

    }

    /**
     * 添加健康参考线
     */
    private void addReferenceLines() {
        //绘制低标线
        AxisValue low = new AxisValue(80).setLabel("80");
        // These values become the Y axis values in drawChart, so 80 and 120 are the only Y labels,
        // each drawn with the axis' horizontal line.
        referenceLines.add(low);
        //绘制高标线
        AxisValue high = new AxisValue(120).setLabel("120");
        referenceLines.add(high);

    }

    /**
     * 绘制图表
     */
    private void drawChart() {
        //实例化收缩压的一条折线
        Line line1 = new Line(systolicPoints).setColor(getResources().getColor(R.color.deep_sky_blue));
        //用于存放所有折线的集合
        List<Line> lines = new ArrayList<>();

        // The point and label settings below are shared by both lines; labels appear only for a
        // selected point, and drawChart later turns value selection off.
        line1.setShape(ValueShape.CIRCLE);
        line1.setHasShadow(false);
        line1.setSmooth(false);
        line1.setHasLabels(true);
        line1.setHasLines(true);
        line1.setHasPoints(true);
        line1.setPointRadius(2);
        line1.setPointColor(0xFFFF0000);
        line1.setHasLabelsOnlyForSelected(true);
        line1.setCubic(false);
        // line2 is set up like line1 except for the final setCubic(...) call, which is true here and
        // false on line1.
        Line line2 = new Line(diastolicPoints).setColor(getResources().getColor(R.color.yellow_sea));
        line2.setShape(ValueShape.CIRCLE);
        line2.setHasShadow(false);
        line2.setSmooth(false);
        line2.setHasLabels(true);
        line2.setHasLines(true);
        line2.setHasPoints(true);
        line2.setPointRadius(2);
        line2.setPointColor(0xFFFF0000);
        line2.setHasLabelsOnlyForSelected(true);
        line2.setCubic(true);
        lines.add(line1);
        lines.add(line2);
        //实例化图表数据
        LineChartData data = new LineChartData();
        //将所有线放入图表
        data.setLines(lines);
        //实例化X轴线
        Axis axisX = new Axis();
        // Only labeledPoints become X labels; ticks and axis lines are off, and labels are tilted
        // to fit the dates.
        axisX.setHasTicks(false);
        axisX.setTextColor(Color.BLACK);
        axisX.setTextSize(10);
        //将所有X轴上的点放入X轴上
        axisX.setValues(labeledPoints);
        //将X轴放入图表
        data.setAxisXBottom(axisX);
        axisX.setHasLines(false);
        axisX.setHasTiltedLabels(true);
        Axis axisY = new Axis();
        axisY.setHasLines(true);
        axisY.setLineColor(getResources().getColor(R.color.mark_line));
        //将Y轴放入图表中
        data.setAxisYLeft(axisY);
        axisY.setTextSize(10);
        axisY.setTextColor(Color.BLACK);
        axisY.setHasTiltedLabels(false);
        axisY.setValues(referenceLines);
        //图表实现水平缩放
        mChart.setInteractive(true);
        // The zoom type is horizontal but zooming is turned off, so the user can only scroll
        // sideways.
        mChart.setZoomType(ZoomType.HORIZONTAL);
        //关闭默认的Zoom属性
        mChart.setZoomEnabled(false);
        mChart.setScrollEnabled(true);
        mChart.setMaxZoom(2f);
        //设置图标内容可以滚动
        mChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        //将所设置的属性应用到折线
        mChart.setLineChartData(data);
        //设置图表上是否显示选中效果
        mChart.setValueSelectionEnabled(false);
        // Automatic viewport calculation is turned off so the hand-built viewport below is kept,
        // instead of being recomputed from the points.
        mChart.setViewportCalculationEnabled(false);
        //实例化一个可见范围对象
        Viewport v = new Viewport(mChart.getMaximumViewport());
        //设置可见范围的左边
        v.left = timestamps.get(0);
        //设置可见显示X轴范围的右边
        v.right = timestamps.get(timestamps.size() - 1);
        // Y runs from 30 to maxValue; 30 is also the lower bound below which systolic values are
        // left out of the max/min search. Example: a highest reading of 150 gives maxValue 170, so
        // the range is 30 to 170.
        v.bottom = 30;
        //设置Y轴坐标可见范围的最大值
        v.top = maxValue;
        // The same range is used as both the maximum and the current viewport, so the chart opens
        // on the full span from the first to the last axis timestamp; timestamps must be non-empty
        // for get(0) to succeed.
        mChart.setMaximumViewport(v);
        //设置当前可见范围
        mChart.setCurrentViewport(v);
    }

    /**
     * 绘制聚合统计的图表
     *
     * @param bloodPressureBean 血压详情对象
     */
    private void showReport(BloodPressureBean bloodPressureBean) {
        //添加X轴显示时间标签
        this.timeLabels = DateUtils.getAxisLabels(System.currentTimeMillis());
        //添加时间戳
        this.timestamps = DateUtils.getAxisTimestamps();
        //将获取到的时间标签和时间戳绑定到一起
        fillLabeledPoints();
        //绘制图表中的点
        buildChartPoints(bloodPressureBean);
        //添加参考线
        addReferenceLines();
        //绘制图表
        drawChart();

    }


    /**
     * 显示【今日血压】各统计数目
     */
    private void showTodayCounts(TodayRecordBean result) {
        // The server's count strings go straight to the TextViews; only the total is wrapped in a
        // sentence.
        mTotalRecordCount.setText("今日共记录" + result.getClzcs() + "次");
        mLowCount.setText(result.getPdcs());
        mNormalCount.setText(result.getZccs());
        mHighCount.setText(result.getGzcs());
        mHigherCount.setText(result.getPgcs());
        mSeriousCount.setText(result.getYzcs());
    }

    /**
     * 构建图表的数据要显示的点
     *
     * @param bloodPressureBean 血压详细对象
     */
    private void buildChartPoints(BloodPressureBean bloodPressureBean) {
        //从bloodPressureBean中获取出ReportList
        List<BloodPressureBean.ReportListBean> reportList = bloodPressureBean.getReportList();
        //定义一个收缩压集合
        List<Integer> systolics = new ArrayList<>();
        //定义一个舒张压集合
        List<Integer> diastolics = new ArrayList<>();
        //定义一个日期的集合
        List<String> dates = new ArrayList<>();
        //遍历数据集合取出收缩压,舒张压和日期
        for (int i = 0; i < reportList.size(); i++) {
            // getSzy fills the systolic list and getSsy the diastolic one; each must be a numeric
            // string, since Integer.valueOf throws NumberFormatException otherwise.
            systolics.add(Integer.valueOf(reportList.get(i).getSzy()));
            diastolics.add(Integer.valueOf(reportList.get(i).getSsy()));
            // dates keeps the raw getCjsj strings, which are parsed later with yyyy-MM-dd to give
            // each point's x value.
            dates.add(reportList.get(i).getCjsj());
        }
        //取得舒张压和收缩压中的最大值(为了纵坐标标签自适应)
        //计算舒张压的最大值
        int maxDiastolic = Collections.max(diastolics);
        //计算收缩压的最大值
        int maxSystolic = Collections.max(systolics);
        // The Y top is the larger of the two maxima plus 20, with a floor of 140. Example:
        // readings peaking at 120 give 140, and a peak of 150 gives 170.
        int temp = Math.max(maxDiastolic, maxSystolic);
        if (temp <= 120) {
            maxValue = 140;
        } else {
            maxValue = temp + 20;
        }
        //用来存放符合条件的收缩压最大值
        List<Integer> mSystolics = new ArrayList<>();
        //用来存放符合条件的收缩压最小值
        List<Integer> mSystolics2 = new ArrayList<>();

        // The first pass looks only at rows whose systolic value lies in 30 to 300. From those it
        // collects the systolic values of rows with the highest diastolic value (mSystolics) and
        // of rows with the lowest (mSystolics2), which later decide which tied row is flagged.
        for (int i = 0; i < systolics.size(); i++) {
            // Rows outside 30 to 300 are left out of both lists, so they can never be the flagged
            // max or min row.
            if (systolics.get(i) < 30 || systolics.get(i) > 300) {
                continue;
            }
            // A row can land in both lists when all diastolic values are equal, because max and
            // min are then the same value.
            if (diastolics.get(i).equals(Collections.max(diastolics))) {
                mSystolics.add(systolics.get(i));
            }
            if (diastolics.get(i).equals(Collections.min(diastolics))) {
                mSystolics2.add(systolics.get(i));
            }
        }

        //遍历数据集合
        for (int i = 0; i < systolics.size(); i++) {
            // The second pass adds one point per row to each line, so both lines always have as
            // many points as the report has rows. Rows with an out-of-range systolic value are
            // still plotted, but with false as the third PointValue argument.
            if (systolics.get(i) < 30 || systolics.get(i) > 300) {
                //构建数据点
                PointValue point0 = new PointValue(DateUtils.parseTime(dates.get(i), "yyyy-MM-dd"), systolics.get(i), false, true);
                //将数据点添加到收缩压点集合中
                systolicPoints.add(point0);
                //构建数据点
                PointValue point1 = new PointValue(DateUtils.parseTime(dates.get(i), "yyyy-MM-dd"), diastolics.get(i), false, true);
                //将数据点添加到舒张压点集合中
                diastolicPoints.add(point1);
                continue;
            } else {
                //判断第二条折线的舒张压最大值
                if (diastolics.get(i).equals(Collections.max(diastolics))) {
                    //如果需要显示的最大值有且只有一个记录,就显示最大值
                    if (mSystolics.size() == 1) {
                        //构建数据点
                        PointValue point0 = new PointValue(DateUtils.parseTime(dates.get(i), "yyyy-MM-dd"), systolics.get(i), true, true);
                        //将数据点添加到符合条件的点集合中
                        systolicPoints.add(point0);
                        //构建数据点
                        PointValue point1 = new PointValue(DateUtils.parseTime(dates.get(i), "yyyy-MM-dd"), diastolics.get(i), true, true);
                        //将数据点添加到舒张压符合条件的点集合中
                        diastolicPoints.add(point1);
                    } else {
                        // When several in-range rows share the highest diastolic value, only those
                        // whose systolic value equals the largest among them get true. Example:
                        // rows (130,85), (140,85) and (120,70) give mSystolics [130,140] and
                        // mSystolics2 [120], so the 140 row and the single min row 120 are
                        // flagged.
                        if (systolics.get(i).equals(Collections.max(mSystolics))) {
                            //构建数据点
                            PointValue point0 = new PointValue(DateUtils.parseTime(dates.get(i), "yyyy-MM-dd"), systolics.get(i), true, true);
                            //将数据点添加到符合条件的点集合中
                            systolicPoints.add(point0);
                            //构建数据点
                            PointValue point1 = new PointValue(DateUtils.parseTime(dates.get(i), "yyyy-MM-dd"), diastolics.get(i), true, true);
                            //将数据点添加到舒张压符合条件的点集合中
                            diastolicPoints.add(point1);
                        } else {
                            //构建不符合条件的数据点
                            PointValue point2 = new PointValue(DateUtils.parseTime(dates.get(i), "yyyy-MM-dd"), systolics.get(i), false, true);
                            //将不符合条件的节点添加到集合中
                            systolicPoints.add(point2);
                            //构建不符合条件的数据点
                            PointValue point3 = new PointValue(DateUtils.parseTime(dates.get(i), "yyyy-MM-dd"), diastolics.get(i), false, true);
                            //将不符合条件的点添加到集合中
                            diastolicPoints.add(point3);
                        }
                    }
                    // continue keeps a max-diastolic row out of the min check below; when all
                    // diastolic values are equal, every in-range row stops here and the min branch
                    // is never reached.
                    continue;
                }
            }
            //判断第二条折线的舒张压的最小值
            if (diastolics.get(i).equals(Collections.min(diastolics))) {
                //如果需要显示的舒张压的最小值有且只有一条
                if (mSystolics2.size() == 1) {
                    //构建数据点
                    PointValue point0 = new PointValue(DateUtils.parseTime(dates.get(i), "yyyy-MM-dd"), systolics.get(i), true, true);
                    //将数据点添加到符合条件的点集合中
                    systolicPoints.add(point0);
                    //构建数据点
                    PointValue point1 = new PointValue(DateUtils.parseTime(dates.get(i), "yyyy-MM-dd"), diastolics.get(i), true, true);
                    //将数据点添加到舒张压符合条件的点集合中
                    diastolicPoints.add(point1);

                } else {
                    //否则,如果需要显示的舒张压的最小值对应的收缩压，就显示，否则不显示
                    if (systolics.get(i).equals(Collections.min(mSystolics2))) {
                        //构建数据点
                        PointValue point0 = new PointValue(DateUtils.parseTime(dates.get(i), "yyyy-MM-dd"), systolics.get(i), true, true);
                        //将数据点添加到符合条件的点集合中
                        systolicPoints.add(point0);
                        //构建数据点
                        PointValue point1 = new PointValue(DateUtils.parseTime(dates.get(i), "yyyy-MM-dd"), diastolics.get(i), true, true);
                        //将数据点添加到舒张压符合条件的点集合中
                        diastolicPoints.add(point1);
                    } else {
                        //构建不符合条件的数据点
                        PointValue point2 = new PointValue(DateUtils.parseTime(dates.get(i), "yyyy-MM-dd"), systolics.get(i), false, true);
                        //将不符合条件的节点添加到集合中
                        systolicPoints.add(point2);
                        //构建不符合条件的数据点
                        PointValue point3 = new PointValue(DateUtils.parseTime(dates.get(i), "yyyy-MM-dd"), diastolics.get(i), false, true);
                        //将不符合条件的点添加到集合中
                        diastolicPoints.add(point3);
                    }
                }
            } else {
                //构建不符合条件的数据点
                PointValue point2 = new PointValue(DateUtils.parseTime(dates.get(i), "yyyy-MM-dd"), systolics.get(i), false, true);
                //将不符合条件的节点添加到集合中
                systolicPoints.add(point2);
                //构建不符合条件的数据点
                PointValue point3 = new PointValue(DateUtils.parseTime(dates.get(i), "yyyy-MM-dd"), diastolics.get(i), false, true);
                //将不符合条件的点添加到集合中
                diastolicPoints.add(point3);
            }

        }

    }

    /**
     * A single handler covers the birthday prompt's buttons and background as well as the record
     * button.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_enter, R.id.tv_birthday, R.id.lk_dialog_bg, R.id.btn_record_blood_pressure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel://取消
                mDialogBg.setVisibility(View.GONE);
                mDialog.setVisibility(View.GONE);
                break;
            case R.id.tv_enter://确定
                // Confirm requires a picked birthday; the prompt closes before the update request
                // runs, and the recording screen opens only after loadUserInfo has stored the age.
                String s1 = mTvBirthday.getText().toString().trim();
                if (TextUtils.isEmpty(s1)) {
                    showToast("请选择你的出生年月");
                    return;
                }
                mDialogBg.setVisibility(View.GONE);
                mDialog.setVisibility(View.GONE);
                updateBirthday(s1);
                break;
            case R.id.tv_birthday://出生年月弹窗
                // The picker exists only after the record button has built it; the isShowing check
                // avoids showing it twice.
                if (birthdayPicker != null && !birthdayPicker.isShowing()) {
                    birthdayPicker.show();
                }
                break;
            case R.id.lk_dialog_bg://阴影区域点击处理
                mDialogBg.setVisibility(View.GONE);
                mDialog.setVisibility(View.GONE);
                break;
            case R.id.btn_record_blood_pressure://记录自己血压
                // A stored age gates recording: without it the birthday prompt opens and the
                // picker is built; with it the recording screen starts with request code 301,
                // which onActivityResult matches.
                if (TextUtils.isEmpty(SPUtils.getString(BloodPressureManagerActivity.this, "age"))) {
                    //弹出时间选择弹窗
                    showBirthdayPicker();
                    mDialog.setVisibility(View.VISIBLE);
                    mDialogBg.setVisibility(View.VISIBLE);
                } else {
                    startForResult(RecordBloodPressureActivity.class, 301);
                }
                break;
        }
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        // Reads the account info, caches the first entry's age under the key the record button
        // checks, then opens the recording screen.
        HashMap map = new HashMap();
        map.put("username", SPUtils.getString(this, "login_kh"));
        ApiRequest.getInstance().postBody("accountinfo/getmyaccountinfo", map, UserInfoBean.class, new ResultCallback<UserInfoBean>() {
            @Override
            public void onNetworkUnavailable() {
                hideLoading();
                showErrorMessage(getString(R.string.net_error));
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                // This exact server message sends the user to ChooseSexActivity and closes this
                // screen; any other message is only shown.
                if ("没有查询到数据".equals(msg)) {
                    Intent entryIntent = new Intent();
                    entryIntent.setClass(BloodPressureManagerActivity.this, ChooseSexActivity.class);
                    startActivity(entryIntent);
                    finish();
                } else {
                    showErrorMessage(msg);
                }
            }

            @Override
            public void onSuccess(UserInfoBean infoList) {
                hideLoading();
                // With a null or empty list nothing is stored and recording does not start, though
                // the loader is still hidden.
                if (infoList != null && infoList.getLists() != null && !infoList.getLists().isEmpty()) {
                    SPUtils.putString(BloodPressureManagerActivity.this, "age", infoList.getLists().get(0).getAge());
                    startForResult(RecordBloodPressureActivity.class, 301);
                }
            }
        });
    }

    /**
     * Dialog的时间选择器
     */
    private void showBirthdayPicker() {
        // 控制时间范围,作用:控制滚轮滚动的范围
        Calendar selectedDate = Calendar.getInstance();
        // The picker's initial selection comes from DateUtils.getDate with the yyyy-MM-dd
        // pattern.
        selectedDate.setTime(DateUtils.getDate("yyyy-MM-dd"));
        // Calendar months are zero-based, so set(1900, 1, 1) gives 1 February 1900 as the earliest
        // date; endDate is the current time, which keeps future dates out of range.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();

        //时间选择器
        birthdayPicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            // The chosen date is only written to tv_birthday; nothing is sent until confirm is
            // pressed.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = DateUtils.formatDate(date, "yyyy-MM-dd");
                mTvBirthday.setText(time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel(getString(R.string.pickerview_year), getString(R.string.pickerview_month), getString(R.string.pickerview_day), null, null, null)
                .setDividerColor(0xFF444444)
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate) // 起始终止年月日设定
                .build();
    }

    /**
     * 显示最后一条血压记录
     */
    public void showLastRecord(LastChronicDiseaseValueBean lastDetailInfo) {
        // Callers must pass a non-empty list; the first entry's first info item supplies both the
        // status text and its colour.
        mLastNoDate.setVisibility(View.GONE);
        //设置血压值状态文字和颜色
        mLastRecordState.setText(LKUtils.getStatusText(lastDetailInfo.getList().get(0).getInfoList().get(0).getIndexstatus()));
        mLastRecordState.setTextColor(getResources().getColor(LKUtils.getStatusColor(lastDetailInfo.getList().get(0).getInfoList().get(0).getIndexstatus())));
        //拼装最后一次血压读数
        StringBuilder sb = new StringBuilder();
        // Two separate passes put the systolic value before the slash and the diastolic value
        // after it, whatever order the items come in; matching uses the English index names from
        // string resources.
        for (LastChronicDiseaseValueBean.ListBean.InfoListBean infoListBean : lastDetailInfo.getList().get(0).getInfoList()) {
            if (infoListBean.getIndexenglishname().equals(getString(R.string.systolic_pressure_spell))) {
                sb.append(infoListBean.getIndexvalue()).append("/");
            }
        }
        // The later split on "/" needs a systolic part before the diastolic one; if no systolic
        // item matches, the split has no index 1 and ArrayIndexOutOfBoundsException is thrown.
        for (LastChronicDiseaseValueBean.ListBean.InfoListBean infoListBean : lastDetailInfo.getList().get(0).getInfoList()) {
            if (infoListBean.getIndexenglishname().equals(getString(R.string.diastolic_pressure_spell))) {
                sb.append(infoListBean.getIndexvalue());
            }
        }
        //显示最后一次血压读数
        mLastRecord.setText(LKUtils.getLastRecord(BloodPressureManagerActivity.this, sb.toString().split("/")[0], "/", sb.toString().split("/")[1]));

    }

    /**
     * 修改用户信息
     */
    public void updateBirthday(String trim) {
        // Sends the picked yyyy-MM-dd text unchanged as the birthday, with login_kh as the
        // username.
        Map map = new HashMap();
        map.put("username", SPUtils.getString(BloodPressureManagerActivity.this, "login_kh"));
        map.put("birthday", trim);
        showLoading();
        ApiRequest.getInstance().postBody("accountinfo/addupdatemyaccountinfo", map, UpdateUserSuccessBean.class, new ResultCallback<UpdateUserSuccessBean>() {
            @Override
            public void onNetworkUnavailable() {
                hideLoading();
                showErrorMessage(getString(R.string.net_error));
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                showErrorMessage(msg);
            }

            // On success the loader shown above stays up; loadUserInfo's callbacks hide it after
            // re-reading the account info to get the age.
            @Override
            public void onSuccess(UpdateUserSuccessBean infoList) {
                loadUserInfo();

            }
        });
    }
}
