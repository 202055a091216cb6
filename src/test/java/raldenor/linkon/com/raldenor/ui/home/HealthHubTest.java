/*
 * Robolectric tests of the health hub and the weekly report screens. Each test logs in through
 * AppHarness, launches an activity and lets it settle for its network calls, then reads views or
 * the next started intent. The weekly test first stores blood pressure and glucose readings
 * through the BloodPressureTest and BloodSugarTest helpers. It then asks the report endpoint
 * itself and compares the screen with that answer. The private helpers click an entry and return
 * the started class, find a fragment's view by type, count pie pixels per state colour, and read a
 * TextView.
 */
package raldenor.linkon.com.raldenor.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static raldenor.linkon.com.raldenor.ui.home.BloodPressureTest.text;
import static raldenor.linkon.com.raldenor.ui.home.BloodPressureTest.yValues;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.linkonworks.patientmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import lecho.lib.hellocharts.view.LineChartView;
import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.ui.home.activity.BloodPressureManagerActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.BloodSugarMangerActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.HealthMangerActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.HealthWeeklyActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.MedicinePlateMangerActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.TheMedicineManagementActivity;
import raldenor.linkon.com.raldenor.ui.home.fragment.BloodPressureTrendFragment;
import raldenor.linkon.com.raldenor.ui.home.fragment.BloodSugarTrendFragment;
import raldenor.linkon.com.raldenor.ui.home.fragment.GlucoseTargetRateFragment;
import raldenor.linkon.com.raldenor.ui.home.fragment.ReachMarkBloodPressureFragment;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.widget.VerticalViewPager;

/** The health hub and the weekly report the server computes from the stored readings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HealthHubTest {

    @Test
    public void hubShowsThePatientAndOpensEachPart() throws Exception {
        AppHarness.loginAs("13800000001", "123456");
        // A null intent launches the hub with no extras; the settle afterwards gives it time to
        // load the patient before the name and type are read.
        HealthMangerActivity hub = AppHarness.launch(HealthMangerActivity.class, null);
        AppHarness.settle(1500);
        // Name and type are joined with one space so a single assertion covers both; this first
        // login is a signed patient.
        assertEquals("老张 签约患者", text(hub, R.id.tv_name) + " " + text(hub, R.id.tv_type));
        // The hint is visible only until the weekly entry is clicked: after that click it is gone
        // and the "is_click_weekly" preference holds "1".
        assertEquals(View.VISIBLE, hub.findViewById(R.id.tv_desc).getVisibility());
        // open consumes one started intent per click, so each entry is matched to exactly the
        // activity its own click started.
        assertEquals(BloodPressureManagerActivity.class.getName(), open(hub, R.id.lin_pre));
        assertEquals(BloodSugarMangerActivity.class.getName(), open(hub, R.id.lin_blood));
        assertEquals(MedicinePlateMangerActivity.class.getName(), open(hub, R.id.lin_medica));
        assertEquals(HealthWeeklyActivity.class.getName(), open(hub, R.id.lin_health_weekly));
        assertEquals(View.GONE, hub.findViewById(R.id.tv_desc).getVisibility());
        assertEquals("1", SPUtils.getString(hub, "is_click_weekly"));

        // A patient without a contract gets the own-plan medication screen instead of the pill board.
        AppHarness.loginAs(BloodPressureTest.newPhone(), "123456");
        // A second login replaces the first session, so the relaunched hub describes the unsigned
        // patient.
        hub = AppHarness.launch(HealthMangerActivity.class, null);
        AppHarness.settle(1500);
        assertEquals("非签约患者", text(hub, R.id.tv_type));
        assertEquals(TheMedicineManagementActivity.class.getName(), open(hub, R.id.lin_medica));
    }

    @Test
    public void weeklyReportShowsWhatTheServerComputedFromTheReadings() throws Exception {
        // The login result carries the token and username that the store helpers and the report
        // call need.
        JSONObject me = AppHarness.loginAs(BloodPressureTest.newPhone(), "123456");
        Calendar t = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        // Four systolic/diastolic pairs; the assertions below expect them stored with statuses 3,
        // 4, 3, 3.
        int[][] bp = {{118, 76}, {150, 95}, {126, 82}, {135, 86}};
        for (int[] r : bp) {
            // Each reading is stamped one minute earlier than the one before, so all timestamps
            // differ and lie within minutes of now.
            t.add(Calendar.MINUTE, -1);
            BloodPressureTest.storeBp(me, f.format(t.getTime()), r[0], r[1]);
        }
        // Three strings per glucose reading, passed in order to storeGlucose; the two readings go
        // on to give the 50/50 split asserted further down.
        String[][] glu = {{"2", "5.4", "2"}, {"3", "9.0", "4"}};
        for (String[] g : glu) {
            t.add(Calendar.MINUTE, -1);
            BloodSugarTest.storeGlucose(me, f.format(t.getTime()), g[0], g[1], g[2]);
        }
        // The report is fetched after the screen has loaded, so both see the same stored readings.
        HealthWeeklyActivity weekly = AppHarness.launch(HealthWeeklyActivity.class, null);
        AppHarness.settle(1500);
        JSONObject report = AppHarness.call("/ihealth/v1/weeklyihealthreport/report", me.getString("token"),
                new JSONObject().fluentPut("kh", me.getString("username")));
        // The source line is built from the report's start and end, so no date has to be
        // hard-coded.
        assertEquals("数据来源：" + report.getString("start") + "~" + report.getString("end"), text(weekly, R.id.tv_time));
        AppHarness.screenshot(weekly, "weekly-0-cover");
        VerticalViewPager pages = weekly.findViewById(R.id.vertical_view_pager);
        // Flipping through pages 1 to 4 lets the pager create those fragments, which page() below
        // can find only once they exist.
        for (int i = 1; i < 5; i++) {
            pages.setCurrentItem(i);
            AppHarness.settle(300);
            AppHarness.screenshot(weekly, "weekly-" + i);
        }

        View bpRate = page(weekly, ReachMarkBloodPressureFragment.class);
        // Statuses as stored: 3, 4, 3, 3 -> 75% 正常高值, 25% 偏高.
        assertEquals("75.0% 25.0%", pageText(bpRate, R.id.percent_high) + " " + pageText(bpRate, R.id.percent_higher));
        // drawnShares lists low, normal, high, higher and serious with a trailing space each: 75
        // high and 25 higher match the 3, 4, 3, 3 statuses.
        assertEquals("0 0 75 25 0 ", drawnShares(bpRate.findViewById(R.id.pie_chart_view)));
        assertEquals(View.GONE, bpRate.findViewById(R.id.no_data).getVisibility());
        View bpTrend = page(weekly, BloodPressureTrendFragment.class);
        assertEquals(report.getString("xyts"), pageText(bpTrend, R.id.tv_desc));
        // Eight y values for four stored pressure readings, two numbers each.
        assertEquals(8, yValues((LineChartView) bpTrend.findViewById(R.id.line_chart_view)).size());
        View gluRate = page(weekly, GlucoseTargetRateFragment.class);
        assertEquals("50.0% 50.0%", pageText(gluRate, R.id.percent_normal) + " " + pageText(gluRate, R.id.percent_higher));
        View gluTrend = page(weekly, BloodSugarTrendFragment.class);
        // 9.0 was stored a minute before 5.4, so the chart lists the values in time order, oldest
        // first.
        assertEquals("[9.0, 5.4]", yValues((LineChartView) gluTrend.findViewById(R.id.line_chart_view)).toString());
    }

    @Test
    public void weeklyReportWithoutReadingsShowsItsNoDataPages() throws Exception {
        AppHarness.loginAs(BloodPressureTest.newPhone(), "123456");
        HealthWeeklyActivity weekly = AppHarness.launch(HealthWeeklyActivity.class, null);
        AppHarness.settle(1500);
        VerticalViewPager pages = weekly.findViewById(R.id.vertical_view_pager);
        // The report keeps all five pages even with no readings; page 1 is made current so its
        // fragment exists before it is looked up.
        assertEquals(5, pages.getAdapter().getCount());
        pages.setCurrentItem(1);
        AppHarness.settle(300);
        assertEquals(View.VISIBLE, page(weekly, ReachMarkBloodPressureFragment.class).findViewById(R.id.no_data).getVisibility());
        assertEquals(View.VISIBLE, page(weekly, BloodPressureTrendFragment.class).findViewById(R.id.no_data).getVisibility());
    }

    /**
     * Clicks the entry and returns the class name of the next started intent;
     * getNextStartedActivity removes that intent from the queue and returns null if none was
     * started, which fails here.
     */
    private static String open(HealthMangerActivity hub, int entry) {
        AppHarness.click(hub.findViewById(entry));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Returns the view of the first attached fragment of the given class; if the pager has not
     * created one yet, the lookup fails with an AssertionError naming the class.
     */
    private static View page(HealthWeeklyActivity weekly, Class<? extends Fragment> cls) {
        for (Fragment f : weekly.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    /** Percent of the pie's drawn pixels in each state colour: low, normal, high, higher, serious. */
    private static String drawnShares(View pie) {
        // The bitmap is sized to the pie's laid-out size, so the pie must already be measured; a
        // zero width or height makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(pie.getWidth(), pie.getHeight(), Bitmap.Config.ARGB_8888);
        pie.draw(new Canvas(b));
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        int[] colors = {R.color.state_low, R.color.state_normal, R.color.state_high, R.color.state_higher, R.color.state_serious};
        int[] counts = new int[colors.length];
        int total = 0;
        // Only exact colour matches are counted, so blended edge pixels fall out of both the
        // counts and the total; the shares are taken among pure-colour pixels.
        for (int i = 0; i < colors.length; i++) {
            int color = pie.getResources().getColor(colors[i]);
            for (int p : px) {
                if (p == color) {
                    counts[i]++;
                    total++;
                }
            }
        }
        StringBuilder shares = new StringBuilder();
        for (int c : counts) {
            // Each share is rounded to a whole percent; with no matching pixel total is 0, c *
            // 100f / 0 is NaN, and Math.round gives 0 for every colour.
            shares.append(Math.round(c * 100f / total)).append(' ');
        }
        return shares.toString();
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String pageText(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
