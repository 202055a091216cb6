/*
 * Fills the weekly blood-glucose target-rate page from the HealthWeeklyBean that the host
 * HealthWeeklyActivity holds in its weeklyBean field. initViews copies that bean into
 * healthWeeklyBean. Only when the count from getXtclzcs parses to 2 or more does it hide the
 * no-data text, call setupPieChart and setPercentTexts, and then set the progress bar and the two
 * summary texts. Both helpers read healthWeeklyBean, so they work only after initViews has
 * assigned it. A NumberFormatException from any parse on that path, including the float parses in
 * setupPieChart, stops the filling where it happened and leaves the views as far as they had got.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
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
 * 血糖达标率
 */
public class GlucoseTargetRateFragment extends BaseFragment {

    @BindView(com.linkonworks.patientmanager.R.id.bar) HeartProgressBarView bar;
    @BindView(com.linkonworks.patientmanager.R.id.tv_count) TextView       tvCount;
    @BindView(com.linkonworks.patientmanager.R.id.fg_blood_pressure_trend_tv_desc) TextView tvDesc;
    @BindView(com.linkonworks.patientmanager.R.id.pie_chart_view) PieChartView mPieChartView;
    @BindView(com.linkonworks.patientmanager.R.id.percent_low) TextView mPercentLow;
    @BindView(com.linkonworks.patientmanager.R.id.percent_higher) TextView mPercentHigher;
    @BindView(com.linkonworks.patientmanager.R.id.percent_normal) TextView mPercentNormal;
    @BindView(com.linkonworks.patientmanager.R.id.percent_serious) TextView mPercentSerious;
    @BindView(com.linkonworks.patientmanager.R.id.percent_high) TextView mPercentHigh;
    @BindView(com.linkonworks.patientmanager.R.id.rl_state_higher) RelativeLayout mRlStateHigher;
    @BindView(com.linkonworks.patientmanager.R.id.no_data) TextView mNoData;

    /**
     * Assigned once in initViews from the host activity and read by both helpers below; null
     * before initViews runs.
     */
    private HealthWeeklyBean healthWeeklyBean;
    private HealthWeeklyActivity healthWeeklyActivity;

    @Override protected int getLayoutId() {
        return com.linkonworks.patientmanager.R.layout.fragment_glucose_target_rate;
    }

    /**
     * The higher-state row is hidden first, so it stays hidden in every case. With a null bean, a
     * null count or a count below 2, the chart, bar and texts keep whatever the layout gives them.
     */
    @Override protected void initViews() {
        mRlStateHigher.setVisibility(View.GONE);
        // The cast requires the host to be a HealthWeeklyActivity; any other host throws
        // ClassCastException here.
        healthWeeklyActivity = (HealthWeeklyActivity) getActivity();
        healthWeeklyBean = healthWeeklyActivity.weeklyBean;
        if (healthWeeklyBean != null) {
            String xtclzcStr = healthWeeklyBean.getXtclzcs();
            try {
                if (xtclzcStr != null) {
                    // Integer.valueOf rejects text such as "3.0" or "", and the catch below
                    // absorbs that, so such counts are treated like missing data. For example, "1"
                    // skips all filling, while "2" fills the page.
                    if(Integer.valueOf(healthWeeklyBean.getXtclzcs()) >= 2){
                        mNoData.setVisibility(View.GONE);
                        setupPieChart();
                        setPercentTexts();
                    /*
                     * 设置达标率
                     */
                        String light = healthWeeklyBean.getXtzccspercent();

                        // Progress takes the part before the first "%". For "85.7%" that part is
                        // "85.7", which contains a dot, so Float.parseFloat and the int cast
                        // truncate it to 85. For "90%" the part goes through Integer.parseInt and
                        // gives 90. The label keeps the whole string, "85.7%".
                        if (!TextUtils.isEmpty(light)) {

                            String[] lights = light.split("%");

                            if (lights[0].contains(".")) {
                                bar.setProgress((int) (Float.parseFloat(lights[0])));
                            } else {
                                bar.setProgress(Integer.parseInt(lights[0]));
                            }

                            bar.setText(light);
                        }

                        String start = healthWeeklyBean.getStart();
                        String end = healthWeeklyBean.getEnd();
                        String content;
                        // Both summaries format the range as start, the slash string and end
                        // joined together, followed by the measurement count and the glucose name.
                        // This first summary also passes the normal-rate percentage.
                        content = String.format(getResources().getString(
                                R.string.content_reach_the_standard),
                                start.concat(getString(R.string.slash)).concat(end),
                                healthWeeklyBean.getXtclzcs(),
                                healthWeeklyBean.getXtzccspercent(),
                                getContext().getResources().getString(com.linkonworks.patientmanager.R.string.blood_glucose_name));
                        tvCount.setText(content);

                        // Starts the state breakdown from the range, count and glucose name; the
                        // clauses for the individual states are appended below.
                        content = String.format(getResources().getString(
                                R.string.content_state_number),
                                start.concat(getString(R.string.slash)).concat(end),
                                healthWeeklyBean.getXtclzcs(),
                                getContext().getResources().getString(com.linkonworks.patientmanager.R.string.blood_glucose_name));


                        // Each of the four counts (low, normal, higher, serious, in that order)
                        // adds its clause only when it is non-empty and not exactly "0"; a value
                        // like "00" still adds one. Clauses after the low one first pass the text
                        // built so far through LKUtils.period2comma.
                        if (!TextUtils.isEmpty(healthWeeklyBean.getXtpdcs()) && !healthWeeklyBean.getXtpdcs().equals("0")) {
                            content = content.concat(String.format(
                                    getResources().getString(R.string.content_state_low),
                                    healthWeeklyBean.getXtpdcs()));
                        }

                        if (!TextUtils.isEmpty(healthWeeklyBean.getXtzccs()) && !healthWeeklyBean.getXtzccs().equals("0")) {
                            content = LKUtils.period2comma(content).concat(String.format(
                                    getResources().getString(R.string.content_state_normal),
                                    healthWeeklyBean.getXtzccs()));
                        }

                        if (!TextUtils.isEmpty(healthWeeklyBean.getXtpgcs()) && !healthWeeklyBean.getXtpgcs().equals("0")) {
                            content = LKUtils.period2comma(content).concat(String.format(
                                    getResources().getString(R.string.content_state_higher),
                                    healthWeeklyBean.getXtpgcs()));
                        }

                        if (!TextUtils.isEmpty(healthWeeklyBean.getXtyzcs()) && !healthWeeklyBean.getXtyzcs().equals("0")) {
                            content = LKUtils.period2comma(content).concat(String.format(
                                    getResources().getString(R.string.content_state_serious),
                                    healthWeeklyBean.getXtyzcs()));
                        }

                        tvDesc.setText(content);
                    }
                }
            }catch (NumberFormatException e){
                // 数据非数字时不显示
            }
        }
    }
    /**
     * Builds up to four ring slices in the order low, normal, higher, serious. Each slice is added
     * only when LKUtils.isEmpty reports its percentage string as non-empty, and it takes its
     * colour from the matching state colour.
     */
    private void setupPieChart() {
        List<SliceValue> values = new ArrayList<SliceValue>();
        if (!LKUtils.isEmpty(healthWeeklyBean.getXtpdcspercent())) {
            // The slice value is the text before the percent_unit string, parsed as a float. For
            // example, 12.5 followed by that unit gives a slice of 12.5f. A value that does not
            // parse throws NumberFormatException, which propagates to the catch in initViews.
            SliceValue sliceValue =
                    new SliceValue(Float.valueOf(
                            healthWeeklyBean.getXtpdcspercent().split(getString(R.string.percent_unit))[0]).floatValue(),
                            getResources().getColor(R.color.state_low));
            values.add(sliceValue);
        }

        if (!LKUtils.isEmpty(healthWeeklyBean.getXtzccspercent())) {
            SliceValue sliceValue =
                    new SliceValue(Float.valueOf(
                            healthWeeklyBean.getXtzccspercent().split(getString(R.string.percent_unit))[0]).floatValue(),
                            getResources().getColor(R.color.state_normal));
            values.add(sliceValue);
        }

        if (!LKUtils.isEmpty(healthWeeklyBean.getXtpgcspercent())) {
            SliceValue sliceValue =
                    new SliceValue(Float.valueOf(
                            healthWeeklyBean.getXtpgcspercent().split(getString(R.string.percent_unit))[0]).floatValue(),
                            getResources().getColor(R.color.state_higher));
            values.add(sliceValue);
        }

        if (!LKUtils.isEmpty(healthWeeklyBean.getXtyzcspercent())) {
            SliceValue sliceValue =
                    new SliceValue(Float.valueOf(
                            healthWeeklyBean.getXtyzcspercent().split(getString(R.string.percent_unit))[0]).floatValue(),
                            getResources().getColor(R.color.state_serious));
            values.add(sliceValue);
        }

        PieChartData sliceData = new PieChartData(values);
        // Labels are drawn on the slices, and a centre circle at half scale turns the pie into a
        // ring.
        sliceData.setHasLabels(true);
        sliceData.setCenterCircleScale(0.5f);

        mPieChartView.setPieChartData(sliceData);

        // Touch rotation is turned off, so the slices stay where they were drawn.
        mPieChartView.setChartRotationEnabled(false);
    }
    /**
     * Shows the four percentage strings as they come from the bean, unit included, in the labels
     * beside the ring.
     */
    private void setPercentTexts() {
        mPercentLow.setText(healthWeeklyBean.getXtpdcspercent());
        mPercentNormal.setText(healthWeeklyBean.getXtzccspercent());
        mPercentHigher.setText(healthWeeklyBean.getXtpgcspercent());
        mPercentSerious.setText(healthWeeklyBean.getXtyzcspercent());
    }

}
