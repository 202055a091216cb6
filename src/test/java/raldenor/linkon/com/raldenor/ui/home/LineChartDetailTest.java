/*
 * Tests of LineChartDetailActivity as reached from ResponseEvaluationActivity, which the setup
 * opens with type 1001. openDetail pages the evaluation screen's ViewPager to the mini chart with
 * a given title and taps its enlarge button. The detail chart's x values are epoch milliseconds,
 * so each viewport width divided by DAY gives the day span that the month/all switch selects. One
 * test skips the evaluation screen and launches the detail directly with a hand-built ChartBean
 * holding a single reading.
 */
package raldenor.linkon.com.raldenor.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static raldenor.linkon.com.raldenor.ui.home.BloodPressureTest.text;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.linkonworks.patientmanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;

import lecho.lib.hellocharts.model.ReferenceLine;
import lecho.lib.hellocharts.view.LineChartView;
import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.relation.act.ResponseEvaluationActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.LineChartDetailActivity;
import raldenor.linkon.com.raldenor.ui.home.bean.ChartBean;

/** One index's full trend, opened from a mini chart of the evaluation screen, with the month/all toggle. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LineChartDetailTest {
    /**
     * Milliseconds per day as a float, so viewport widths convert straight to days: for example
     * 7776000000 ms / 86400000 = 90 days.
     */
    private static final float DAY = 86400000f;
    private ResponseEvaluationActivity evaluation;

    @Before
    public void openEvaluation() throws Exception {
        AppHarness.loginAs("13800000001", "123456");
        // As the information query screen opens it for the patient himself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResponseEvaluationActivity.class).putExtra("type", 1001);
        // The intent's type extra of 1001 is the one the information query screen sends for the
        // patient himself.
        evaluation = AppHarness.launch(ResponseEvaluationActivity.class, intent);
        AppHarness.settle(2000);
    }

    @Test
    public void bloodPressureTrendTogglesBetweenAllAndThreeMonths() throws Exception {
        LineChartDetailActivity detail = openDetail("血压");
        AppHarness.screenshot(detail, "trend-detail-bp");
        assertEquals("血压趋势图", text(detail, R.id.chart_name));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.blood_pressure).getVisibility());
        LineChartView chart = detail.findViewById(R.id.line_chart);
        assertEquals(2, chart.getLineChartData().getLines().size());
        // Two lines on the chart, and the first holds twelve points.
        assertEquals(12, chart.getLineChartData().getLines().get(0).getValues().size());
        // Captured before toggling, so switching back can be checked against it.
        float allWidth = chart.getCurrentViewport().width();

        ((SwitchButton) detail.findViewById(R.id.switch_btn)).setChecked(true);
        // The chosen label turns white as soon as the switch is set, before any settle.
        assertEquals(Color.WHITE, ((TextView) detail.findViewById(R.id.check_month)).getCurrentTextColor());
        AppHarness.settle(500);
        AppHarness.screenshot(detail, "trend-detail-bp-month");
        // All: the 12 readings of the last two weeks (+1/20); month view: three months from the first one's month.
        assertTrue(allWidth / DAY < 16);
        float monthDays = chart.getCurrentViewport().width() / DAY;
        // Three calendar months span 89 to 92 days; the upper bound of 98 leaves room for padding.
        assertTrue(monthDays > 89 && monthDays < 98);

        ((SwitchButton) detail.findViewById(R.id.switch_btn)).setChecked(false);
        assertEquals(Color.WHITE, ((TextView) detail.findViewById(R.id.check_all)).getCurrentTextColor());
        // Switching back restores the all-readings width to within one millisecond.
        assertEquals(allWidth, chart.getCurrentViewport().width(), 1f);
        AppHarness.click(detail.findViewById(R.id.chart_detail_iv_back));
        // The back button finishes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void postMealGlucoseTrendHasOnlyItsOwnReferenceLine() throws Exception {
        LineChartDetailActivity detail = openDetail("餐后2h血糖");
        LineChartView chart = detail.findViewById(R.id.line_chart);
        StringBuilder refs = new StringBuilder();
        // Collects every reference line on the left y axis, each value followed by a space.
        for (ReferenceLine line : chart.getLineChartData().getAxisYLeft().getReferenceLines()) {
            refs.append(line.getValue()).append(' ');
        }
        assertEquals("5.6 ", refs.toString());
        assertEquals(View.GONE, detail.findViewById(R.id.blood_pressure).getVisibility());
    }

    @Test
    public void aSingleReadingStaysInTheThreeMonthView() throws Exception {
        // One fasting reading, built by hand and passed in the intent as the "bean" extra.
        ChartBean.ChartListBean.NormtListBean reading = new ChartBean.ChartListBean.NormtListBean();
        reading.setLxpgsj("2026-11-17 08:00:00");
        reading.setPgjg("6");
        ChartBean.ChartListBean bean = new ChartBean.ChartListBean();
        bean.setNormName("空腹血糖");
        bean.setNormtList(new ArrayList<>(Collections.singletonList(reading)));
        LineChartDetailActivity detail = AppHarness.launch(LineChartDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LineChartDetailActivity.class).putExtra("bean", bean));
        ((SwitchButton) detail.findViewById(R.id.switch_btn)).setChecked(true);
        LineChartView chart = detail.findViewById(R.id.line_chart);
        float x = chart.getLineChartData().getLines().get(0).getValues().get(0).getX();
        // After the switch to the month view, the only point's x must lie between the viewport's
        // left and right edges.
        assertTrue(chart.getCurrentViewport().left <= x && x <= chart.getCurrentViewport().right);
    }

    /** Pages through the mini charts to the one named NAME and taps its enlarge button. */
    private LineChartDetailActivity openDetail(String name) throws Exception {
        // After each setCurrentItem, every child the pager holds is checked, since neighbouring
        // pages are laid out too. The first page whose title matches wins, and an AssertionError
        // is thrown if none matches.
        ViewPager pager = evaluation.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i);
            AppHarness.settle(200);
            for (int c = 0; c < pager.getChildCount(); c++) {
                View page = pager.getChildAt(c);
                // Every pager child must have a chart_name TextView, or the lookup throws.
                if (name.equals(((TextView) page.findViewById(R.id.chart_name)).getText().toString())) {
                    AppHarness.click(page.findViewById(R.id.iv_cut_button));
                    LineChartDetailActivity detail = (LineChartDetailActivity) AppHarness.followNext();
                    AppHarness.settle(300);
                    return detail;
                }
            }
        }
        throw new AssertionError("no chart " + name);
    }
}
