/*
 * Shows a weekly blood-pressure summary built from the HealthWeeklyBean held by the host
 * HealthWeeklyActivity. initViews reads that bean once. Only when getXyclzcs parses to an integer
 * of 2 or more does it continue: it hides the no-data label, builds the pie chart, fills the five
 * percentage labels, sets the progress bar and composes the two summary texts. setupPieChart and
 * fillPercentLabels read the weeklyBean field directly, so they depend on initViews having
 * assigned it first.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import raldenor.linkon.com.raldenor.View.HeartProgressBarView;
import raldenor.linkon.com.raldenor.ui.common.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.ui.home.activity.HealthWeeklyActivity;
import raldenor.linkon.com.raldenor.ui.home.bean.HealthWeeklyBean;
import raldenor.linkon.com.raldenor.utils.LKUtils;

/**
 * 本周血压标准达标率
 */

public class ReachMarkBloodPressureFragment extends BaseFragment {
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.fg_blood_pressure_trend_tv_desc)
    TextView tvDesc;
    @BindView(R.id.bar)
    HeartProgressBarView bar;
    @BindView(R.id.pie_chart_view)
    PieChartView mPieChartView;
    @BindView(R.id.percent_low)
    TextView mPercentLow;
    @BindView(R.id.percent_higher)
    TextView mPercentHigher;
    @BindView(R.id.percent_normal)
    TextView mPercentNormal;
    @BindView(R.id.percent_serious)
    TextView mPercentSerious;
    @BindView(R.id.percent_high)
    TextView mPercentHigh;
    @BindView(R.id.no_data)
    TextView noData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reach_mark_blood_pressure;
    }

    /**
     * Assigned in initViews from the host activity. setupPieChart and fillPercentLabels use it
     * without a null check; this works because they are only called inside the branch where it is
     * non-null.
     */
    private HealthWeeklyBean weeklyBean;


    @Override
    protected void initViews() {
        // The cast requires the host to be a HealthWeeklyActivity; any other host throws
        // ClassCastException here.
        weeklyBean = ((HealthWeeklyActivity) getActivity()).weeklyBean;

        if (weeklyBean != null) {
            String xyclzcs = weeklyBean.getXyclzcs();
            // A NumberFormatException from the count or from any percentage parse below is caught.
            // The screen is then left with whatever views were already set before the failing
            // step.
            try {
                if (xyclzcs != null) {
                    int i = Integer.valueOf(weeklyBean.getXyclzcs());
                    // Counts below two return early, so the no-data label stays visible and the
                    // chart and texts stay empty. For example, "1" returns here, while "2"
                    // continues.
                    if (i < 2) {
                        return;
                    } else {
                        noData.setVisibility(View.GONE);
                        setupPieChart();
                        fillPercentLabels();

                        if (TextUtils.isEmpty(weeklyBean.getXyzccspercent())) ;
                        else {
                            // Example: "72.5%" splits on "%" to "72.5", which contains a dot, so
                            // it is parsed as a float and truncated to progress 72. "80%" gives
                            // "80", which Integer.parseInt turns into 80.
                            String[] split = weeklyBean.getXyzccspercent().split("%");
                            if (split[0].contains(".")) {
                                bar.setProgress((int) Float.parseFloat(split[0]));
                            } else {
                                bar.setProgress(Integer.parseInt(split[0]));
                            }

                            // The bar text keeps the full original string, percent sign included,
                            // while the progress uses only the number.
                            bar.setText(weeklyBean.getXyzccspercent());
                        }

                        String start = weeklyBean.getStart();
                        String end = weeklyBean.getEnd();
                        // start and end are joined with the slash resource between them, and the
                        // result is the first format argument of both summary texts.
                        String ends=start.concat(getString(R.string.slash)).concat(end);
                        String content = String.format(getResources().getString(R.string.content_reach_the_standard), ends, weeklyBean.getXyclzcs(), weeklyBean.getXyzccspercent(), getContext().getResources().getString(R.string.blood_pressure));
                        tvCount.setText(content);
                        String desc = "";
                        // desc starts with the state-number sentence. Each block below appends one
                        // clause, in the order low, normal, high, higher, serious, and only when
                        // its count string is non-empty and not exactly "0".
                        desc = String.format(getResources().getString(R.string.content_state_number), ends, weeklyBean.getXyclzcs(), getContext().getResources().getString(R.string.blood_pressure));
                        if (!TextUtils.isEmpty(weeklyBean.getXypdcs()) && !weeklyBean.getXypdcs().equals("0")) {
                            desc = desc.concat(String.format(getResources().getString(R.string.content_state_low), weeklyBean.getXypdcs()));
                        }
                        if (!TextUtils.isEmpty(weeklyBean.getXyzccs()) && !weeklyBean.getXyzccs().equals("0")) {
                            // LKUtils.period2comma is applied to the text built so far before each
                            // clause after the low one is appended; the low clause is appended
                            // directly.
                            desc = LKUtils.period2comma(desc).concat(String.format(getResources()
                                    .getString(R.string.content_state_normal), weeklyBean.getXyzccs()));
                        }
                        if (!TextUtils.isEmpty(weeklyBean.getXygzcs()) && !weeklyBean.getXygzcs().equals("0")) {
                            desc = LKUtils.period2comma(desc).concat(String.format(getResources().getString(R.string.content_state_high), weeklyBean.getXygzcs()));
                        }
                        if (!TextUtils.isEmpty(weeklyBean.getXypgcs()) && !weeklyBean.getXypgcs().equals("0")) {
                            desc = LKUtils.period2comma(desc).concat(String.format(getResources().getString(R.string.content_state_higher), weeklyBean.getXypgcs()));
                        }
                        if (!TextUtils.isEmpty(weeklyBean.getXyyzcs()) && !weeklyBean.getXyyzcs().equals("0")) {
                            desc = LKUtils.period2comma(desc).concat(String.format(getResources().getString(R.string.content_state_serious), weeklyBean.getXyyzcs()));
                        }
                        tvDesc.setText(desc);
                    }
                }
            } catch (NumberFormatException e) {
                // 数据格式不正确时保持无数据状态
            }
        }
    }


    /**
     * Adds one slice per non-empty percentage, in the fixed order low, normal, high, higher,
     * serious, each with its matching state colour. A slice value is the text before the first
     * percent_unit string, parsed as a float. Empty values are skipped, so the chart can have
     * fewer than five slices.
     */
    private void setupPieChart() {
        List<SliceValue> values = new ArrayList<>();
        if (!LKUtils.isEmpty(weeklyBean.getXypdcspercent()))
            values.add(new SliceValue(Float.valueOf(weeklyBean.getXypdcspercent().split(getString(R.string.percent_unit))[0]), getResources().getColor(R.color.state_low)));
        if (!LKUtils.isEmpty(weeklyBean.getXyzccspercent()))
            values.add(new SliceValue(Float.valueOf(weeklyBean.getXyzccspercent().split(getString(R.string.percent_unit))[0]), getResources().getColor(R.color.state_normal)));
        if (!LKUtils.isEmpty(weeklyBean.getXygzcspercent()))
            values.add(new SliceValue(Float.valueOf(weeklyBean.getXygzcspercent().split(getString(R.string.percent_unit))[0]), getResources().getColor(R.color.state_high)));
        if (!LKUtils.isEmpty(weeklyBean.getXypgcspercent()))
            values.add(new SliceValue(Float.valueOf(weeklyBean.getXypgcspercent().split(getString(R.string.percent_unit))[0]), getResources().getColor(R.color.state_higher)));
        if (!LKUtils.isEmpty(weeklyBean.getXyyzcspercent()))
            values.add(new SliceValue(Float.valueOf(weeklyBean.getXyyzcspercent().split(getString(R.string.percent_unit))[0]), getResources().getColor(R.color.state_serious)));
        PieChartData data = new PieChartData(values);
        data.setHasLabels(true);
        data.setCenterCircleScale((float) 0.5);
        mPieChartView.setPieChartData(data);
        // Rotation is turned off so touch gestures do not spin the chart.
        mPieChartView.setChartRotationEnabled(false);
    }

    /**
     * Shows the raw percentage strings, unit suffix included. Unlike setupPieChart, it does not
     * skip empty values.
     */
    private void fillPercentLabels() {

        mPercentLow.setText(weeklyBean.getXypdcspercent());
        mPercentNormal.setText(weeklyBean.getXyzccspercent());
        mPercentHigh.setText(weeklyBean.getXygzcspercent());
        mPercentHigher.setText(weeklyBean.getXypgcspercent());
        mPercentSerious.setText(weeklyBean.getXyyzcspercent());
    }

}
