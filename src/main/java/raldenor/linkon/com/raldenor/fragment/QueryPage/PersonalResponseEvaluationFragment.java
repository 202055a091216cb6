/*
 * Shows one patient's evaluation history as a score line chart, indicator lists and a row of
 * bottom pages. When the activity is created, requestData sends two requests at once. The chart
 * request fills a six-month line chart. The efficacy-list request takes its first entry and then
 * asks for contract detail, which fills three RecyclerViews, an expandable list and the ViewPager
 * pages. Each callback sets shared Boolean flags, and updateVisibility reads them to decide when
 * the loading dialog closes and which layouts are visible. Two BundleIndexCallbacks open detail
 * fragments over this one and put each transaction on the back stack.
 */
package raldenor.linkon.com.raldenor.fragment.QueryPage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import java.lang.ref.SoftReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
import lecho.lib.hellocharts.model.ColorBand;
import lecho.lib.hellocharts.view.LineChartView;

import raldenor.linkon.com.raldenor.Model.ChartListModel;
import raldenor.linkon.com.raldenor.Model.ContractDetailEfficaLeavResMode;
import raldenor.linkon.com.raldenor.Model.ContractDetailResMode;
import raldenor.linkon.com.raldenor.Model.ContractDetailValueResMode;
import raldenor.linkon.com.raldenor.Model.EfficacyevalQueryResModel;
import raldenor.linkon.com.raldenor.Model.NormchartReqModel;
import raldenor.linkon.com.raldenor.View.NiceSpinner;
import raldenor.linkon.com.raldenor.View.TabPageIndicator;
import raldenor.linkon.com.raldenor.adapter.PriceQueryPagerAdapter;
import raldenor.linkon.com.raldenor.api2.ResultCallback;
import raldenor.linkon.com.raldenor.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.callback.BundleIndexCallback;
import raldenor.linkon.com.raldenor.ui.home.adapter.PersonalResponseAdapter;
import raldenor.linkon.com.raldenor.ui.home.bean.EvaluationBottomBean;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.CodeTextUtils;
import raldenor.linkon.com.raldenor.utils.DateUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * Lifecycle order matters here: onCreate reads the intent extras, onCreateView binds the views,
 * and onActivityCreated fires the requests that fill those views.
 */
public class PersonalResponseEvaluationFragment extends BaseFragment {
    /**
     * Read from the intent's "type" extra, defaulting to 0. Value 1002 takes the card number from
     * patientKh and 1001 takes it from the stored "login_kh" preference. Any other value leaves
     * the card number unset in the chart request and empty in the efficacy request.
     */
    private int type;
    private String patientKh;
    private LineChartView chartView;
    private NiceSpinner dateSpinner;
    private NiceSpinner evaluationSpinner;
    private TextView titleText;
    private LinearLayout contentLayout;
    private ExpandableListView detailListView;
    /**
     * One title per bottom page, split from the contract detail's efficalevaList. It stays null
     * until a contract-detail request succeeds.
     */
    private String itemNames[] = null;
    private TextView emptyText;
    private RecyclerView targetRecycler;
    private RecyclerView coreRecycler;
    private RecyclerView abnormalRecycler;
    private LineChartData lineChartData;
    private TabPageIndicator indicator;
    private ViewPager viewPager;
    /**
     * Pages for the bottom ViewPager, rebuilt on every call to setupBottomPages.
     */
    private List<Fragment> bottomFragments;
    /**
     * Created on the first callback and reused afterwards; each call only replaces its arguments.
     */
    private Fragment examiningFragment;
    private Fragment inspectFragment;
    private RelativeLayout bottomLayout;
    /**
     * The chart entry whose normName matched in the chart callback. bindChartData reads its first
     * and last normtList entries as the start and end of the plotted range.
     */
    private ChartListModel chartModel;
    private LinearLayout timeLayout; //选择日期布局
    private TextView dateText; //选择日期文字
    private ImageView arrowImage; //箭头

    /**
     * Set by setViewport from the first and last month labels; each one points to the first day of
     * its month.
     */
    private Date startDate;
    private Date endDate;

    private LinearLayout emptyLayout;
    /**
     * Last contract detail received; setupBottomPages reads its efficalevaList by index.
     */
    private ContractDetailResMode contractDetail;
    private DetailAdapter detailAdapter;

    /**
     * Opens the examining detail fragment in R.id.content and hides this fragment. It is added on
     * its first use and shown again on later uses. Each transaction goes on the back stack, so
     * Back brings this fragment back.
     */
    private BundleIndexCallback examiningCallback = new BundleIndexCallback() {
        @Override
        public void onResult(Bundle data, int idx) {
            if (examiningFragment == null) {
                examiningFragment = new QueryExaminingDetailsFragment();
            }
            examiningFragment.setArguments(data);
            if (!examiningFragment.isAdded()) {
                // First use: the detail fragment is added and this fragment is hidden in a single
                // transaction.
                getFragmentManager().beginTransaction()
                        .add(R.id.content, examiningFragment)
                        .hide(PersonalResponseEvaluationFragment.this)
                        .addToBackStack(getClass().getSimpleName())
                        .commit();
            } else {
                // Already added: the same instance is shown again with the new arguments, so no
                // duplicate fragment is stacked.
                getFragmentManager().beginTransaction()
                        .hide(PersonalResponseEvaluationFragment.this)
                        .show(examiningFragment)
                        .addToBackStack(getClass().getSimpleName())
                        .commit();
            }
        }
    };

    /**
     * Does the same as examiningCallback, but for the inspect detail fragment.
     */
    private BundleIndexCallback inspectCallback = new BundleIndexCallback() {
        @Override
        public void onResult(Bundle data, int idx) {
            if (inspectFragment == null) {
                inspectFragment = new QueryInspectDetailsFragment();
            }
            inspectFragment.setArguments(data);
            if (!inspectFragment.isAdded()) {
                getFragmentManager().beginTransaction()
                        .add(R.id.content, inspectFragment)
                        .hide(PersonalResponseEvaluationFragment.this)
                        .addToBackStack(getClass().getSimpleName())
                        .commit();
            } else {
                getFragmentManager().beginTransaction()
                        .hide(PersonalResponseEvaluationFragment.this)
                        .show(inspectFragment)
                        .addToBackStack(getClass().getSimpleName())
                        .commit();
            }
        }
    };

    private String[] gradeLabels = {"差", "中", "良", "优"};

    /**
     * 图表的每个点的显示圆形还是方形
     */
    private ValueShape pointShape = ValueShape.CIRCLE;
    /**
     * x values in the chart are epoch milliseconds and y values are scores, so points and axis
     * labels share one coordinate space.
     */
    private List<PointValue> pointValues = new ArrayList<PointValue>();
    /**
     * Cleared and refilled on every x-axis build, with one entry per month label.
     */
    private List<AxisValue> xAxisValues = new ArrayList<AxisValue>();
    /**
     * fillYAxisValues appends to this list without clearing it.
     */
    private List<AxisValue> yAxisValues = new ArrayList<AxisValue>();

    /**
     * Always six "year-month" strings. The month is not zero-padded, for example year Y and month
     * 3 gives "Y-3". The lenient "yyyy-MM" parse still reads these strings.
     */
    String[] monthLabels = new String[6]; //x轴日期label
    /**
     * Trimmed dates of the efficacy list, in the same order as efficacyList.
     */
    String[] dateLabels = null;
    List<String> dateList = null;
    int selectedIndex = 0;

    /**
     * chartDone is set by the chart callbacks and by the failure callbacks of the other two
     * requests. detailDone is set only when contract detail succeeds.
     */
    private Boolean chartDone = false;
    private Boolean detailDone = false;
    /**
     * When true, the chart is hidden and emptyText is shown in its place.
     */
    private Boolean chartUnavailable = false;
    /**
     * When true, the bottom page area is hidden. It is set only by the failure callbacks.
     */
    private Boolean efficacyDone = false;

    /**
     * Formatted start date of the most recent request window.
     */
    String startDateText = "";

    /**
     * Recomputes visibility from the four flags. Any callback can call it, in any order. The
     * loading dialog closes only after both the chart and the detail step have reported.
     */
    private void updateVisibility() {
        if (chartDone && detailDone) {
            LoadingDialogUtils.dismissLoading();
        }

        if (chartUnavailable) {
            emptyText.setVisibility(View.VISIBLE);
            chartView.setVisibility(View.GONE);

        } else {
            emptyText.setVisibility(View.GONE);
            chartView.setVisibility(View.VISIBLE);
        }

        if (efficacyDone) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }

        // The whole content area is swapped for the empty layout only when the chart and the
        // efficacy data have both failed or are missing.
        if (efficacyDone && chartUnavailable) {
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }


    }


    private List<Long> timeStamps = new ArrayList<>();
    /**
     * Builds the chart from chartModel in a fixed order: month labels, then x and y axes, then
     * points, then viewport. The axes read monthLabels, and the viewport reads both monthLabels
     * and the chart data already set.
     */
    private void bindChartData() {

        emptyText.setVisibility(View.GONE);
        chartView.setVisibility(View.VISIBLE);

        // lxpgsj is split on the first space and then on "-". The text must therefore start with
        // at least "year-month", or the indexing throws.
        String startYearMonth = chartModel.normtList.get(0).lxpgsj.split(" ")[0];
        String startY = startYearMonth.split("-")[0];
        String startM = startYearMonth.split("-")[1];
        String endYearMonth = chartModel.normtList.get(chartModel.normtList.size() - 1).lxpgsj.split(" ")[0];
        String endY = endYearMonth.split("-")[0];
        String endM = endYearMonth.split("-")[1];

        int monthS = Integer.parseInt(startM);
        int monthE = Integer.parseInt(endM);
        int yearS = Integer.parseInt(startY);
        int yearE = Integer.parseInt(endY);
        // Same year: if the span is under six months, the labels count forward from the start
        // month; otherwise they count back from the end month.
        if (yearS == yearE) {
            // Example: start 9 and end 11 give labels 9, 10, 11 and 12, then months 1 and 2 of
            // year + 1, because 13 and 14 wrap.
            if (monthE - monthS < 6) {
                for (int i = 0; i < monthLabels.length; i++) {
                    if (monthS + i > 12) {
                        monthLabels[i] = (yearS + 1) + "-" + (monthS + i - 12);
                    } else {
                        monthLabels[i] = yearS + "-" + (monthS + i);
                    }
                }
            } else {
                // This branch needs monthE - monthS >= 6, so monthE is at least 7 and the earliest
                // label is month 2 or later. No wrap into the previous year is needed.
                for (int i = monthLabels.length - 1; i >= 0; i--) {
                    monthLabels[i] = yearE + "-" + (monthE - (monthLabels.length - 1 - i));
                }
            }
        } else {
            // With different years, the span is counted as 12 - monthS + monthE, as if the end
            // year were the next year. Example: start 10 and end 2 give 4, so labels run forward
            // from month 10 into the next year.
            if ((12 - monthS + monthE) < 6) {
                for (int i = 0; i < monthLabels.length; i++) {
                    if (monthS + i > 12) {
                        monthLabels[i] = (yearS + 1) + "-" + (monthS + i - 12);
                    } else {
                        monthLabels[i] = yearS + "-" + (monthS + i);
                    }
                }
            } else {
                // The labels are filled from the last slot backward. Any month at 0 or below wraps
                // to the previous year. Example: end month 3 gives 3, 2, 1, then 12, 11, 10 of
                // yearE - 1.
                for (int i = 0; i < monthLabels.length; i++) {
                    if (monthE - i > 0) {
                        monthLabels[monthLabels.length - 1 - i] = yearE + "-" + (monthE - i);
                    } else {
                        monthLabels[monthLabels.length - 1 - i] = (yearE - 1) + "-" + (12 + monthE - i);
                    }
                }
            }
        }

        // The axis values must be built before showChart, which attaches them to the axes.
        fillXAxisValues();

        fillYAxisValues();


        // Parallel arrays, one entry per normtList element. The date keeps only the part before
        // the first space. The score pgjg goes through Float.parseFloat, which throws
        // NumberFormatException on non-numeric text.
        String lastDate[] = new String[chartModel.normtList.size()];
        float lastDateNum[] = new float[chartModel.normtList.size()];

        for (int i = 0; i < chartModel.normtList.size(); i++) {
            lastDate[i] = chartModel.normtList.get(i).lxpgsj.split(" ")[0];
            lastDateNum[i] = Float.parseFloat(chartModel.normtList.get(i).pgjg);

        }

        showChart(lastDate, lastDateNum);

        // This stops the library from recomputing the viewport from the data, so the window set
        // just after it in setViewport is kept.
        chartView.setViewportCalculationEnabled(false);


        setViewport();
    }


    //x轴
    private void fillXAxisValues() {
        xAxisValues.clear();
        Date date = null;
        for (int i = 0; i < monthLabels.length; i++) {
            // Each month label becomes the millisecond time of its month's first day. That is the
            // axis value, and the axis text comes from DateUtils.
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM");
            try {
                date = format2.parse(monthLabels[i]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            xAxisValues.add(new AxisValue(date.getTime()).setLabel(DateUtils.format(date, "yyyy年MM月")));
        }
        // Only logs the formatting of time 0; it does not change the axis.
        AppLog.log("" + DateUtils.format(0L, "yyyy-MM-dd HH:mm:ss"), new Object[0]);
    }


    //y轴
    private void fillYAxisValues() {
        // Adds eleven values, 0 to 100 in steps of 10, each labelled with its own number.
        for (int i = 0; i <= 100; i += 10) {
            AxisValue axisValue = new AxisValue(i);
            axisValue.setLabel(String.valueOf(i));
            yAxisValues.add(axisValue);
        }
    }

    /**
     * The scrollable range runs from the first label month up to one month past the last, with a
     * height of 0 to 105. The visible window covers only the first three months. Example: labels
     * from month 4 to month 9 show months 4 to 7 and allow scrolling to the start of month 10. The
     * top of 105 leaves room above a score of 100.
     */
    private void setViewport() {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");

        String startDateStr = monthLabels[0];
        String endDateStr = monthLabels[monthLabels.length - 1];
        long startMs = 0;
        long endMs = 0;
        try {
            startDate = format.parse(startDateStr);
            endDate = format.parse(endDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        startMs = startDate.getTime();
        endMs = endDate.getTime();

        Calendar c_date = Calendar.getInstance();
        c_date.setTime(new Date(startMs));
        c_date.add(Calendar.MONTH, +3);// 3个月

        Date endView = c_date.getTime();
        long endMsView = endView.getTime();

        // This copies the current maximum viewport, then overwrites all four sides below.
        Viewport maxViewport = new Viewport(chartView.getMaximumViewport());
        // The constructor takes left, top, right, bottom, so 105 is the top and 0 is the bottom.
        Viewport currentViewport = new Viewport(startMs, 105, endMsView, 0);


        maxViewport.left = startMs;
        c_date.setTime(endDate);
        c_date.add(Calendar.MONTH, +1);
        maxViewport.right = c_date.getTimeInMillis();
        maxViewport.bottom = 0;
        maxViewport.top = 105;

        chartView.setMaximumViewport(maxViewport);
        chartView.setCurrentViewport(currentViewport);
    }

    /**
     * Each entry becomes one point: x is the millisecond time of its yyyy-MM-dd date and y is its
     * score. All points go on one smooth, filled line with point markers.
     */
    private void showChart(String date[], float dateNum[]) {

        List<Line> lines = new ArrayList<Line>();

        List<PointValue> pointVa = new ArrayList<>();
        for (int i = 0; i < date.length; ++i) {

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // Parses into the parsedDate field, which holds the last parsed date between
                // iterations.
                parsedDate = format.parse(date[i]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long dateTime = parsedDate.getTime();
            PointValue value = new PointValue(dateTime, dateNum[i]);
            pointVa.add(value);
        }

        //折线的颜色
        Line line = new Line(pointVa);
        line.setColor(getResources().getColor(R.color.tendency_chart_line));
        line.setShape(pointShape);

        line.setSmooth(true);
        line.setHasLines(true);
        line.setHasPoints(true);

        line.setStrokeWidth(1);
        line.setPointRadius(3);

        line.setFilled(true);

        lines.add(line);
        lineChartData = new LineChartData(lines);

        Axis axisX = new Axis();
        Axis axisY = new Axis().setHasLines(true);

        axisX.setMaxLabelChars(2);
        axisX.setValues(xAxisValues);

        axisX.setHasLines(true);
        axisY.setHasLines(true);

        axisX.setLineColor(Color.parseColor("#2e275DF7"));
        axisY.setLineColor(Color.parseColor("#2e275DF7"));

        axisY.setValues(yAxisValues);
        axisY.setHasSeparationLine(true);

        // Three score bands on the y axis: 80 to 100 and 60 to 80, each with its own color, and 0
        // to 60 for the rest. They are added in the order excellent, low, good.
        List<ColorBand> colorRangeList = new ArrayList<ColorBand>();
        ColorBand excellent = new ColorBand();
        excellent.setColor(getResources().getColor(R.color.excellent));
        excellent.setUpper(100f);
        excellent.setLower(80f);

        ColorBand good = new ColorBand();
        good.setColor(getResources().getColor(R.color.good));
        good.setUpper(80f);
        good.setLower(60f);

        ColorBand low = new ColorBand();
        low.setColor(getResources().getColor(R.color.low));
        low.setUpper(60f);
        low.setLower(0f);

        colorRangeList.add(excellent);
        colorRangeList.add(low);
        colorRangeList.add(good);

        axisY.setColorBands(colorRangeList);

        axisY.setHasLines(true);

        lineChartData.setAxisXBottom(axisX);
        lineChartData.setAxisYLeft(axisY);

        lineChartData.setBaseValue(Float.NEGATIVE_INFINITY);

        // Interaction is enabled with zoom turned off, so the user can scroll but not zoom. The
        // zoom type set below has effect only if zooming is enabled.
        chartView.setInteractive(true);    //设置图表是可以交互的（拖拽，缩放等效果的前提）
        chartView.setZoomEnabled(false);    //设置是否支持缩放
        chartView.setScrollEnabled(true);
        chartView.setLineChartData(lineChartData);

        chartView.setInteractive(true);
        chartView.setValueSelectionEnabled(true);
        chartView.setValueTouchEnabled(true);
        chartView.setZoomType(ZoomType.HORIZONTAL);
        // Lets the chart work with a parent that also scrolls horizontally.
        chartView.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);

    }

    /**
     * Builds one EvaluationBottomFragment per itemNames entry, each given only its "position"
     * argument. The per-page values go into one EvaluationBottomBean, tagged by index, which is
     * posted on the default EventBus. This needs itemNames and contractDetail set first, and
     * efficalevaList must have at least as many entries as itemNames.
     */
    private void setupBottomPages() {
        bottomFragments = new ArrayList<>();
        EvaluationBottomBean evaluationBottomBean = new EvaluationBottomBean();
        List<EvaluationBottomBean.Data> list = new ArrayList<>();
        for (int i = 0; i < itemNames.length; i++) {
            Fragment fragment = new EvaluationBottomFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);


            ContractDetailEfficaLeavResMode efficaLeavResMode = contractDetail.getEfficalevaList().get(i);
            EvaluationBottomBean.Data data = new EvaluationBottomBean.Data(efficaLeavResMode.getDangerlevel(), efficaLeavResMode.getDiseaselevel(), contractDetail.getResultgrading(), i);
            fragment.setArguments(bundle);
            bottomFragments.add(fragment);
            list.add(data);
        }
        evaluationBottomBean.setList(list);

        // The child fragment manager is used because the pages are nested inside this fragment.
        // itemNames supplies the tab titles for the indicator.
        PriceQueryPagerAdapter pagerAdapter = new PriceQueryPagerAdapter(getChildFragmentManager(), bottomFragments, itemNames);
        viewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewPager);
        viewPager.setVisibility(View.VISIBLE);
        indicator.setVisibility(View.VISIBLE);

        // A plain, non-sticky post reaches only subscribers registered at that moment.
        org.greenrobot.eventbus.EventBus.getDefault().post(evaluationBottomBean);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.query_respinse_evaluation_fragment, container, false);
        viewPager = root.findViewById(R.id.pager);
        dateSpinner = (NiceSpinner) root.findViewById(R.id.spinner_date);
        titleText = (TextView) getActivity().findViewById(R.id.title);
        indicator = root.findViewById(R.id.indicator);
        contentLayout = root.findViewById(R.id.content);
        chartView = root.findViewById(R.id.chart);
        evaluationSpinner = root.findViewById(R.id.spinner_evaluation);
        detailListView = root.findViewById(R.id.detail_listview);
        emptyLayout = root.findViewById(R.id.nothing_ll);
        emptyText = root.findViewById(R.id.nothing_text);
        bottomLayout = root.findViewById(R.id.bottom_ll);

        targetRecycler = root.findViewById(R.id.recy_gtglmb);
        coreRecycler = root.findViewById(R.id.recy_wxfj);
        abnormalRecycler = root.findViewById(R.id.recy_zdzb);

        timeLayout = root.findViewById(R.id.lin_choose_time);
        dateText = root.findViewById(R.id.tv_time);
        arrowImage = root.findViewById(R.id.img_jiantou);
        timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(500);
                rotateAnimation.setRepeatCount(0);
                rotateAnimation.setFillAfter(true);
                arrowImage.startAnimation(rotateAnimation);
            }
        });

        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            patientKh = intent.getStringExtra("patient_kh");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getArguments() != null) {
            titleText.setText(getArguments().getString("title"));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestData(1, 0);
    }

    @Override
    public void onResume() {
        if (getArguments() != null) {
            titleText.setText(getArguments().getString("title"));
        }
        super.onResume();
    }


    /**
     * Builds the chart request and the date window, then sends the efficacy-list request followed
     * by the chart request. dateIndex 0 goes back 3 months, 1 goes back 6 months, 2 goes back 1
     * year, and any other value goes back 3 years. The window always ends now.
     */
    private void requestData(int dateIndex, int orderIndex) {
        final NormchartReqModel normchartReqModel = new NormchartReqModel();

        if (type == 1002) {
            normchartReqModel.setPatientCardNo(patientKh);
        } else if (type == 1001) {
            normchartReqModel.setPatientCardNo(SPUtils.getString(getContext(), "login_kh"));
        }

        // Fixed request flags: only evaluation data is asked for.
        normchartReqModel.setNormType("0");

        normchartReqModel.setIsNorm("0");
        normchartReqModel.setIsCompliance("0");
        normchartReqModel.setIsEvalute("1");
        LoadingDialogUtils.showLoading(getActivity(), "正在查询数据");
        Calendar date = Calendar.getInstance();
        switch (dateIndex) { //默认半年
            case 0:
                date.add(Calendar.MONTH, -3);
                break;
            case 1:
                date.add(Calendar.MONTH, -6);
                break;
            case 2:
                date.add(Calendar.YEAR, -1);
                break;
            default:
                date.add(Calendar.YEAR, -3);
        }

        normchartReqModel.setStartDate(DateUtils.format(date.getTime(), DateUtils.dateFormat));
        startDateText = DateUtils.format(date.getTime(), DateUtils.dateFormat);
        normchartReqModel.setEndDate(DateUtils.formatNow(DateUtils.dateFormat));

        // The chart callback is stored in a SoftReference field, and get() is read right after it
        // is created.
        chartCallbackRef = new SoftReference<ResultCallback<List<ChartListModel>>>(new ResultCallback<List<ChartListModel>>() {
            @Override
            public void onFailure(String msg) {
                chartDone = true;
                chartUnavailable = true;
                CodeTextUtils.showToast(getActivity(), msg, 1);
                updateVisibility();
                contentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(List<ChartListModel> validModels) {
                chartDone = true;
                if (validModels != null && validModels.size() > 0) {

                    for (ChartListModel model : validModels) {
                        if (model.normName.equals("疗效评估")) {
                            chartModel = model;
                            bindChartData();
                            break;
                        }
                    }
                } else {
                    chartUnavailable = true;
                    emptyText.setVisibility(View.VISIBLE);
                    chartView.setVisibility(View.GONE);
                    LoadingDialogUtils.dismissLoading();
                    emptyText.setVisibility(View.VISIBLE);

                }
                updateVisibility();
            }
        });

        String patientKh = "";
        if (type == 1002) {
            patientKh = this.patientKh;
        } else if (type == 1001) {
            patientKh = SPUtils.getString(getContext(), "login_kh");
        }

        // On success, fills the date lists and asks for contract detail using the first entry's
        // kh, jzlsh and yljgdm. This relies on a non-empty list, because index 0 is read.
        patientDataApi.getEfficacyEvalList(patientKh, new ResultCallback<List<EfficacyevalQueryResModel>>() {
            @Override
            public void onFailure(String msg) {
                CodeTextUtils.showToast(getActivity(), msg, 1);
                chartDone = true;
                efficacyDone = true;
                updateVisibility();
                contentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(List<EfficacyevalQueryResModel> models) {
                // Every timestamp is kept, and those longer than 10 characters keep their first 10
                // (the yyyy-MM-dd part), so dateLabels and dateList line up with models.
                dateList = new ArrayList<>();
                efficacyList = models;
                dateLabels = new String[models.size()];
                for (int i = 0; i < models.size(); i++) {
                    String time = models.get(i).getLxpgsj();
                    if (time.length() > 10) {
                        time = time.substring(0, 10);
                    }
                    dateList.add(time);
                    dateLabels[i] = time;
                }

                dateText.setText(dateLabels[0]);
                requestContractDetail(models.get(0).getKh(), models.get(0).getJzlsh(), models.get(0).getYljgdm());
            }
        });

        // Sent after the efficacy request, so the two callbacks can arrive in either order.
        patientDataApi.getNormChart(normchartReqModel, chartCallbackRef.get());


        // Runs right after both requests are sent, not when they finish. updateVisibility
        // dismisses the dialog again once chartDone and detailDone are both true.
        LoadingDialogUtils.dismissLoading();
    }

    /**
     * Last efficacy list received; dateList and dateLabels follow its order.
     */
    private List<EfficacyevalQueryResModel> efficacyList;


    private SoftReference<ResultCallback<List<ChartListModel>>> chartCallbackRef;

    /**
     * Position at which the merged systolic_pressure_v2/diastolic_pressure_v2 row is inserted. It
     * is reset to -1 only when the core list is built, and the target step can only lower it. The
     * adapter highlights this position in group 0.
     */
    private int coreIndex;

    /**
     * Sums the measured height of every group view and every child, expanded or not, using
     * unspecified measure specs. It then sets the list's height to that total, so the list takes
     * its full content height instead of scrolling. The adapter must be set first.
     */
    private void setListViewHeight(ExpandableListView listView) {
        // 获取listview的adapter
        ExpandableListAdapter adapter = listView.getExpandableListAdapter();
        int totalHeight = 0;
        int groupCount = adapter.getGroupCount();

        for (int i = 0; i < groupCount; i++) {
            View groupItem = adapter.getGroupView(i, true, null, listView);
            groupItem.measure(0, 0);
            totalHeight += groupItem.getMeasuredHeight();
            for (int j = 0; j < adapter.getChildrenCount(i); j++) {
                View listItem = adapter.getChildView(i, j, false, null, listView);
                listItem.measure(0, 0);// 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight();// 统计所有子项的总高度
            }
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;
        listView.setLayoutParams(params);
        listView.requestLayout();

    }

    /**
     * Fills the core, abnormal and target RecyclerViews and the expandable list from one
     * contract-detail response. It then builds the bottom page titles and marks the detail step as
     * done.
     */
    private void requestContractDetail(String patientKh, String visitSerial, String orgCode) {
        patientDataApi.getContractDetail(patientKh, visitSerial, orgCode, new ResultCallback<ContractDetailResMode>() {
            @Override
            public void onFailure(String msg) {
                CodeTextUtils.showToast(getActivity(), msg, 1);
                chartDone = true;
                efficacyDone = true;
                updateVisibility();
            }

            @Override
            public void onSuccess(final ContractDetailResMode resMode) {
                contractDetail = resMode;
                List<DetailGroup> groupList = new ArrayList<>();

                // Rows that are not blood pressure keep their order. Systolic and diastolic rows
                // are merged into one row at the first pressure index. Example: [A, systolic 120
                // mmHg, diastolic 80 mmHg, B] gives coreIndex 1 and value "120mmHg/80mmHg",
                // producing [A, merged, B].
                if (resMode.getCoreIndicatorsList().size() > 0) {
                    DetailGroup group = new DetailGroup();
                    group.setTitle("重点指标");
                    List<ContractDetailValueResMode> coreIndicatorsList = new ArrayList<>();
                    ContractDetailValueResMode coreResMode = new ContractDetailValueResMode();
                    coreIndex = -1;
                    for (int i = 0; i < resMode.getCoreIndicatorsList().size(); i++) {
                        ContractDetailValueResMode valueResMode = resMode.getCoreIndicatorsList().get(i);
                        if (valueResMode.getNormenname().equals("systolic_pressure_v2") || valueResMode.getNormenname().equals("diastolic_pressure_v2")) {
                            if (coreIndex == -1 || coreIndex > i) {
                                coreIndex = i;
                            }

                            // The first pressure row fills the merged row. Each later one appends
                            // its name, English name, value and target after a "/".
                            if (TextUtils.isEmpty(coreResMode.getNormname())) {
                                coreResMode.setNormname(valueResMode.getNormname());
                                coreResMode.setNormvalue(valueResMode.getNormvalue() + valueResMode.getNormunit());
                                coreResMode.setNormenname(valueResMode.getNormenname());
                                // The unit is cleared because it is already joined into the value
                                // text.
                                coreResMode.setNormunit("");
                                coreResMode.setTargetvalue(valueResMode.getTargetvalue());

                            } else {
                                coreResMode.setNormenname(coreResMode.getNormenname() + "/" + valueResMode.getNormenname());
                                coreResMode.setNormvalue(coreResMode.getNormvalue() + "/" + valueResMode.getNormvalue() + valueResMode.getNormunit());
                                coreResMode.setNormunit("");
                                coreResMode.setTargetvalue(coreResMode.getTargetvalue() + "/" + valueResMode.getTargetvalue());
                                coreResMode.setNormname(coreResMode.getNormname() + "/" + valueResMode.getNormname());
                            }
                        } else {
                            coreIndicatorsList.add(valueResMode);
                        }
                    }
                    // Inserting at coreIndex stays in range: every row before the first pressure
                    // row was a non-pressure row and was already added.
                    if (!TextUtils.isEmpty(coreResMode.getNormvalue()) && coreIndex != -1) {
                        coreIndicatorsList.add(coreIndex, coreResMode);
                    }

                    group.setItems(coreIndicatorsList);

                    // Only this group goes into groupList, so the expandable list shows just the
                    // core indicators. The abnormal and target lists appear only in their
                    // RecyclerViews.
                    groupList.add(group);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    coreRecycler.setLayoutManager(linearLayoutManager);
                    PersonalResponseAdapter responseAdapter = new PersonalResponseAdapter(R.layout.contract_detail_item, coreIndicatorsList);
                    coreRecycler.setAdapter(responseAdapter);

                }

                if (resMode.getPatientnormList().size() > 0) {
                    List<DetailGroup> otherGroupList = new ArrayList<>();
                    DetailGroup otherGroup = new DetailGroup();
                    otherGroup.setTitle("异常指标列表");
                    // The server's list is shown as it is, with no merging.
                    otherGroup.setItems(resMode.getPatientnormList());
                    otherGroupList.add(otherGroup);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    abnormalRecycler.setLayoutManager(linearLayoutManager);
                    PersonalResponseAdapter responseAdapter = new PersonalResponseAdapter(R.layout.contract_detail_item, resMode.getPatientnormList());
                    abnormalRecycler.setAdapter(responseAdapter);


                }

                // Each non-pressure row's value is overwritten with its target value, which
                // changes the objects inside resMode's list. Each pressure row overwrites
                // targetResMode, so the last pressure row is the one inserted.
                if (resMode.getTargetindexList().size() > 0) {
                    List<DetailGroup> normGroupList = new ArrayList<>();
                    final DetailGroup normGroup = new DetailGroup();
                    normGroup.setTitle("目标指标列表");
                    List<ContractDetailValueResMode> targetindexList = new ArrayList<>();
                    ContractDetailValueResMode targetResMode = new ContractDetailValueResMode();

                    for (int i = 0; i < resMode.getTargetindexList().size(); i++) {
                        ContractDetailValueResMode valueResMode = resMode.getTargetindexList().get(i);

                        if (valueResMode.getNormenname().equals("systolic_pressure_v2") || valueResMode.getNormenname().equals("diastolic_pressure_v2")) {
                            if (coreIndex == -1 || coreIndex > i) {
                                coreIndex = i;
                            }

                            targetResMode.setNormname(valueResMode.getNormname());
                            targetResMode.setNormvalue(valueResMode.getTargetvalue() + valueResMode.getNormunit());
                            targetResMode.setNormenname(valueResMode.getNormenname());
                            targetResMode.setNormunit("");
                            targetResMode.setTargetvalue(valueResMode.getTargetvalue());
                        } else {
                            valueResMode.setNormvalue(valueResMode.getTargetvalue());
                            targetindexList.add(valueResMode);
                        }
                    }
                    if (!TextUtils.isEmpty(targetResMode.getTargetvalue()) && coreIndex != -1) {
                        targetindexList.add(coreIndex, targetResMode);
                    }
                    normGroup.setItems(targetindexList);
                    normGroupList.add(normGroup);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    targetRecycler.setLayoutManager(linearLayoutManager);
                    PersonalResponseAdapter responseAdapter = new PersonalResponseAdapter(R.layout.contract_detail_item, targetindexList);
                    targetRecycler.setAdapter(responseAdapter);


                }
                // The height is set after the adapter, and all groups are expanded. The
                // group-click listener returns true, which consumes the click so groups cannot be
                // collapsed.
                detailAdapter = new DetailAdapter(groupList);
                detailListView.setAdapter(detailAdapter);
                setListViewHeight(detailListView);
                for (int i = 0; i < groupList.size(); i++) {
                    detailListView.expandGroup(i);
                }
                detailListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        return true;
                    }
                });
                // Each mbmc loses one trailing comma, for example "a,b," becomes "a,b". The names
                // are then joined with "___" and split back into one title per page.
                StringBuffer names = null;
                for (ContractDetailEfficaLeavResMode bean : resMode.getEfficalevaList()) {
                    if (bean.getMbmc().endsWith(",")) {
                        bean.setMbmc(bean.getMbmc().substring(0, bean.getMbmc().length() - 1));
                    }

                    if (names == null) {
                        names = new StringBuffer();
                        names.append(bean.getMbmc());
                    } else {
                        names.append("___" + bean.getMbmc());
                    }
                }
                itemNames = names.toString().split("___");
                setupBottomPages();
                // detailDone is set only after the bottom pages exist, so the loading dialog
                // closes after the detail views are filled.
                detailDone = true;
                updateVisibility();

            }
        });
    }

    /**
     * Adapter over DetailGroup entries. A null list is replaced by an empty one, so the counts are
     * 0 instead of failing. Child and group ids are all 0, and hasStableIds is false.
     */
    private class DetailAdapter extends BaseExpandableListAdapter {

        private List<DetailGroup> groups;

        public DetailAdapter(List<DetailGroup> group) {
            this.groups = group;
            if (this.groups == null) {
                this.groups = new ArrayList<>();
            }
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getChildItem(groupPosition, childPosition);

        }

        public ContractDetailValueResMode getChildItem(int groupPosition, int childPosition) {
            return groups.get(groupPosition).getItems().get(childPosition);
        }

        public DetailGroup getGroupItem(int groupPosition) {
            return groups.get(groupPosition);
        }

        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        /**
         * Reuses the recycled view through the ChildViewHolder kept in its tag, then writes the
         * name and the value text for this row.
         */
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.contract_detail_item, null);
                holder = new ChildViewHolder();
                holder.nameText = convertView.findViewById(R.id.item_name);
                holder.subText = convertView.findViewById(R.id.item_sub);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }
            ContractDetailValueResMode item = getChildItem(groupPosition, childPosition);
            holder.nameText.setText(item.getNormname());
            // For the coreIndex row of group 0, when both the unit and value hold a pair split by
            // "/", each value gets its own unit: "120/80" with "mmHg/mmHg" becomes
            // "120mmHg/80mmHg". Merged rows have an empty unit, so they show their value as it is.
            if (coreIndex == childPosition && groupPosition == 0 && !TextUtils.isEmpty(item.getNormunit()) && !TextUtils.isEmpty(item.getNormvalue())) {
                String normunits[] = item.getNormunit().split("/");
                String normvalues[] = item.getNormvalue().split("/");
                if (normunits.length == 2 && normvalues.length == 2) {
                    holder.subText.setText(normvalues[0] + normunits[0] + "/" + normvalues[1] + normunits[1]);
                } else {
                    holder.subText.setText(item.getNormvalue() + item.getNormunit());
                }
            } else {
                if (item.getNormvalue() != null) {
                    // Joining a null unit gives the text "null", and replace removes it. If the
                    // value is null, the old text on a recycled view stays.
                    holder.subText.setText((item.getNormvalue() + item.getNormunit()).replace("null", ""));
                }
            }
            // The divider is hidden under the last child of each group.
            if (childPosition == getGroupItem(groupPosition).getItems().size() - 1) {
                convertView.findViewById(R.id.split).setVisibility(View.GONE);
            } else {
                convertView.findViewById(R.id.split).setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        public int getChildrenCount(int groupPosition) {
            return groups.get(groupPosition).getItems().size();
        }

        public Object getGroup(int groupPosition) {
            return getGroupItem(groupPosition);
        }

        public int getGroupCount() {
            return groups.size();
        }

        public long getGroupId(int groupPosition) {
            return 0;
        }

        /**
         * Inflates the group view only when no recycled view is given, then writes the group's
         * title.
         */
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.contract_detail_group_item, null);
            }
            TextView textView = convertView.findViewById(R.id.text);
            textView.setText(getGroupItem(groupPosition).getTitle());
            return convertView;
        }

        /**
         * Children cannot be selected, so taps on rows do nothing.
         */
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        public boolean hasStableIds() {
            return false;
        }

    }

    /**
     * Caches the name and value TextViews of a child row through the view tag.
     */
    private class ChildViewHolder {
        TextView nameText;
        TextView subText;
    }

    private Date parsedDate;

    /**
     * A titled list of indicator rows used as one group of the expandable list. setItems keeps the
     * list it is given.
     */
    public class DetailGroup {
        private String title;
        private List<ContractDetailValueResMode> items;

        public List<ContractDetailValueResMode> getItems() {
            return items;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setItems(List<ContractDetailValueResMode> items) {
            this.items = items;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public String toString() {
            return "ListMode{" +
                    "itemList=" + items +
                    ", name='" + title + '\'' +
                    '}';
        }
    }

}
