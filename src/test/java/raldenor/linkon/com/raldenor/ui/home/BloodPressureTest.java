/*
 * Exercises the blood pressure screens against the harness's fake server, with a new random
 * patient for each test. Readings reach the server in two ways. One is the record screen, driven
 * by simulated touches on its dials and picker wheels. The other is storeBp, which sends a reading
 * directly. history then reads back what the server stored. Screens started for a result are
 * launched by hand from the captured intent, and their result code is passed back to the caller
 * with receiveResult. The static helpers are shared with the blood sugar tests.
 */
package raldenor.linkon.com.raldenor.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.lib.WheelView;
import com.linkonworks.patientmanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;
import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.service.BlueToothService;
import raldenor.linkon.com.raldenor.ui.home.activity.BloodPressureHistoryActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.BloodPressureManagerActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.RecordBloodPressureActivity;
import raldenor.linkon.com.raldenor.widget.DiscView;

/** Blood pressure: the manager, recording by hand, and the history (chart for a range, paged list, detail, delete). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BloodPressureTest {
    /**
     * Login result for this test's patient. Its username is sent as patientid and kh, and its
     * token goes with every server call.
     */
    private JSONObject me;

    @Before
    public void freshPatient() throws Exception {
        me = AppHarness.loginAs(newPhone(), "123456");
        // Registers BlueToothService with the harness so the screens' binds to it are answered.
        AppHarness.serveBinds(BlueToothService.class);
    }

    /**
     * Builds 137 followed by eight zero-padded digits; for example, a random value of 0.00123
     * gives 123000 and so 13700123000. Each test therefore gets a new account and an empty
     * history.
     */
    static String newPhone() {
        return String.format(Locale.ROOT, "137%08d", (long) (Math.random() * 1e8));
    }

    @Test
    public void readingRecordedByHandShowsInManager() throws Exception {
        BloodPressureManagerActivity manager = AppHarness.launch(BloodPressureManagerActivity.class, null);
        AppHarness.settle(1500);
        // A fresh patient has no readings, so the manager shows its empty placeholder.
        assertEquals(View.VISIBLE, manager.findViewById(R.id.no_date).getVisibility());

        // No age known yet: the record button asks for the birthday first, then opens the record screen.
        AppHarness.click(manager.findViewById(R.id.btn_record_blood_pressure));
        // With no known age, the record button opens this birthday prompt instead of the record
        // screen.
        assertEquals(View.VISIBLE, manager.findViewById(R.id.lk_dialog).getVisibility());
        AppHarness.click(manager.findViewById(R.id.tv_birthday));
        // These are wheel positions, not values: 1960 - 1900 = 60 on the year wheel, month index 4
        // and day index 17, which the check below reads back as 1960-05-18.
        pick(manager, 1960 - 1900, 4, 17);
        AppHarness.clickText(manager, "确定");
        assertEquals("1960-05-18", text(manager, R.id.tv_birthday));
        AppHarness.click(manager.findViewById(R.id.tv_enter));
        AppHarness.settle(1500);
        // Robolectric records the start instead of running it. The intent is therefore taken from
        // the manager and launched here by hand, keeping the extras the manager put in it.
        Intent recordIntent = shadowOf(manager).getNextStartedActivityForResult().intent;
        RecordBloodPressureActivity record = AppHarness.launch(RecordBloodPressureActivity.class, recordIntent);
        AppHarness.settle(1500);

        // The left dial sets systolic to 150 and the right dial sets diastolic to 95. Only the
        // systolic label is read back here, but both values are checked on the server below.
        turnDial(record.findViewById(R.id.disc_view_left), 150);
        turnDial(record.findViewById(R.id.disc_view_right), 95);
        assertEquals("150", text(record, R.id.tv_systolic_pressure_value));
        // Confirming the heart rate and measure time pickers without moving them keeps their
        // defaults. The stored heart rate of 60 checked below comes from that default.
        AppHarness.click(record.findViewById(R.id.btn_heart_rate));
        AppHarness.clickText(record, "确定");
        AppHarness.click(record.findViewById(R.id.btn_measure_time));
        AppHarness.clickText(record, "确定");
        AppHarness.click(record.findViewById(R.id.since_morning));
        AppHarness.click(((ViewGroup) ((ViewGroup) record.findViewById(R.id.symptom)).getChildAt(0)).getChildAt(0));
        ((EditText) record.findViewById(R.id.add_blood_pressure_remark)).setText("早饭前");
        // The toolbar's right title saves the reading. The two-second settle lets the request
        // finish before the toast and the finishing are checked.
        AppHarness.click(record.findViewById(R.id.toolbar_right_title));
        AppHarness.settle(2000);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(record.isFinishing());

        // The server's newest type 1 record holds one entry per measure, and value finds each
        // entry by its code.
        JSONObject stored = history("1").getJSONArray("list").getJSONObject(0);
        assertEquals("150|95|60", value(stored, "ssy") + "|" + value(stored, "szy") + "|" + value(stored, "xl"));
        JSONObject first = stored.getJSONArray("infoList").getJSONObject(0);
        // A status of 4 for a systolic of 150 agrees with the rule storeBp uses, where 140 or more
        // gives 4.
        assertEquals("4 晨起 早饭前", first.getString("indexstatus") + " " + first.getString("indexperiod") + " " + first.getString("memo"));
        assertEquals("头晕", stored.getJSONArray("symptomList").getJSONObject(0).getString("symptom"));

        // Delivers the record screen's result code to the manager as the system would. The checks
        // below read the manager after it has handled that result.
        shadowOf(manager).receiveResult(recordIntent, shadowOf(record).getResultCode(), null);
        AppHarness.settle(1500);
        AppHarness.screenshot(manager, "bp-manager");
        assertEquals("150/95", text(manager, R.id.ll_last_record));
        assertEquals("今日共记录1次", text(manager, R.id.total_record_count));
        assertEquals("1", text(manager, R.id.higher_count));
        // Diastolic (szy) is the first, blue line, as in the history chart.
        assertEquals("[95.0, 150.0]", yValues(manager.findViewById(R.id.blood_pressure_chart)).toString());
        // One reading: one point on each line, not one per extreme it is.
        for (Line line : ((LineChartView) manager.findViewById(R.id.blood_pressure_chart)).getLineChartData().getLines()) {
            assertEquals(1, line.getValues().size());
        }
    }

    @Test
    public void emptyOrImpossibleReadingIsRefusedAndNotSent() throws Exception {
        // Launched with no intent as a blank record, so each save attempt stops at the next
        // missing field.
        RecordBloodPressureActivity record = AppHarness.launch(RecordBloodPressureActivity.class, null);
        AppHarness.settle(1500);
        AppHarness.screenshot(record, "bp-record");
        // The fields are checked in a fixed order: measure time, then the time frame, then the
        // reading. Each save shows only the first problem.
        AppHarness.click(record.findViewById(R.id.toolbar_right_title));
        assertEquals(record.getString(R.string.please_choose_your_measure_time), ShadowToast.getTextOfLatestToast());
        AppHarness.click(record.findViewById(R.id.btn_measure_time));
        AppHarness.clickText(record, "确定");
        AppHarness.click(record.findViewById(R.id.toolbar_right_title));
        assertEquals(record.getString(R.string.please_choose_your_record_time_frame), ShadowToast.getTextOfLatestToast());
        AppHarness.click(record.findViewById(R.id.random_time));
        // Only diastolic is set, to 130, while systolic stays unset; the screen refuses this
        // reading.
        turnDial(record.findViewById(R.id.disc_view_right), 130);
        AppHarness.click(record.findViewById(R.id.toolbar_right_title));
        AppHarness.settle(500);
        assertEquals(record.getString(R.string.please_record_correct_blood_pressure), ShadowToast.getTextOfLatestToast());
        // The count of zero shows that none of the refused saves reached the server.
        assertEquals(0, history("1").getIntValue("totalRecords"));
    }

    @Test
    public void historyChartsARangeListsPagedOpensAndDeletes() throws Exception {
        // Stores readings 1 to 23 days back at 08:00, with systolic 120 + day. The newest (day 1)
        // is 121/80 and the next is 122/80. Days 20 to 23 reach 140 and are stored with status 4.
        for (int day = 1; day <= 23; day++) {
            storeBp(me, daysAgo(day, "08:00"), 120 + day, 80);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BloodPressureHistoryActivity.class);
        // A value of 102 makes the shared history screen show blood pressure; the blood sugar
        // tests pass 101 to the same screen.
        intent.putExtra("chronic_disease_type", 102);
        BloodPressureHistoryActivity history = AppHarness.launch(BloodPressureHistoryActivity.class, intent);
        AppHarness.settle(1500);
        AppHarness.screenshot(history, "bp-history-chart");
        assertEquals("共记录23次", text(history, R.id.total_record_count));
        // 23 readings on two lines give 46 distinct y points.
        assertEquals(46, yValues(history.findViewById(R.id.chart)).size());

        AppHarness.click(history.findViewById(R.id.start_time));
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -5);
        // The picker takes positions: the year minus 1900, the 0-based month as Calendar returns
        // it, and the day of month minus 1.
        pick(history, from.get(Calendar.YEAR) - 1900, from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH) - 1);
        AppHarness.clickText(history, "确定");
        AppHarness.settle(1500);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(from.getTime()), text(history, R.id.start_time));
        // From five days ago onwards only days 1 to 5 are in range, giving 5 records and 10 chart
        // points; the list below is not limited by this range.
        assertEquals("共记录5次", text(history, R.id.total_record_count));
        assertEquals(10, yValues(history.findViewById(R.id.chart)).size());

        ((ViewPager) history.findViewById(R.id.activity_blood_history_view_pager)).setCurrentItem(1);
        AppHarness.settle(1500);
        RecyclerView list = history.findViewById(R.id.fragment_record_list_rv);
        assertEquals(20, list.getAdapter().getItemCount());
        // Scrolling to the last loaded item makes the list fetch the next page, bringing in the
        // remaining 3 of the 23 records.
        list.scrollToPosition(19);
        AppHarness.settle(1500);
        assertEquals(23, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        AppHarness.settle(300);
        // Item 0 is the newest reading, day 1 at 121/80, and clicking it opens that reading in the
        // record screen.
        AppHarness.click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent detailIntent = shadowOf(history).getNextStartedActivityForResult().intent;
        RecordBloodPressureActivity detail = AppHarness.launch(RecordBloodPressureActivity.class, detailIntent);
        AppHarness.settle(500);
        assertEquals("121/80", text(detail, R.id.tv_systolic_pressure_value) + "/" + text(detail, R.id.tv_diastolic_pressure_value));
        // The delete leaves 22 records on the server. The result passed back below makes the
        // history screen reload its list.
        AppHarness.click(detail.findViewById(R.id.btn_delete_take_medicine));
        AppHarness.settle(1500);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(22, history("1").getIntValue("totalRecords"));
        shadowOf(history).receiveResult(detailIntent, shadowOf(detail).getResultCode(), null);
        AppHarness.settle(1500);
        // The list starts again at page 1, without the deleted reading.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("122/80", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fg_history_list_value)).getText().toString());
    }

    /** "yyyy-MM-dd HH:mm:00" of DAYS days ago at HHMM. */
    static String daysAgo(int days, String hhmm) {
        // Calendar.add rolls over months and years, so a count of days that reaches past the first
        // of the month still gives a valid date.
        Calendar t = Calendar.getInstance();
        t.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd ", Locale.ROOT).format(t.getTime()) + hhmm + ":00";
    }

    /** Stores one reading of patient ME taken at TIME, as the record screen sends it. */
    static void storeBp(JSONObject me, String time, int sys, int dia) throws Exception {
        JSONArray info = new JSONArray();
        // The status depends on systolic only: 139 gives 3 and 140 gives 4.
        String status = sys >= 140 ? "4" : "3";
        // Diastolic is added before systolic, and both entries share the same time and status.
        info.add(entry(me, "舒张压", "szy", dia, time, status));
        info.add(entry(me, "收缩压", "ssy", sys, time, status));
        JSONObject r = AppHarness.call("/ihealth/v1/myindexinfo/addMyindexinfo", me.getString("token"),
                new JSONObject().fluentPut("infoList", info).fluentPut("symptomList", new JSONArray()));
        // Any status code other than 1 fails the test here, at the point of storing, rather than
        // later at a count.
        assertEquals("1", r.getString("statusCode"));
    }

    private static JSONObject entry(JSONObject me, String name, String code, int v, String time, String status) {
        // Every entry is sent with the morning period, unit mmHg and the same type, source and
        // medication flags; only the name, code, value, time and status differ.
        return new JSONObject().fluentPut("patientid", me.getString("username")).fluentPut("indexname", name)
                .fluentPut("indexenglishname", code).fluentPut("indexperiod", "晨起").fluentPut("indexdatetime", time)
                .fluentPut("indexvalue", String.valueOf(v)).fluentPut("indexvalueunit", "mmHg")
                .fluentPut("indexstatus", status).fluentPut("indextype", "1").fluentPut("indexsource", "1").fluentPut("istakemedicine", "0");
    }

    private JSONObject history(String type) throws Exception {
        // Asks the server for this patient's records of one type: 1 here for blood pressure, 2 in
        // the blood sugar tests.
        return AppHarness.call("/ihealth/v1/myindexinfo/queryMyindexinfo", me.getString("token"),
                new JSONObject().fluentPut("kh", me.getString("username")).fluentPut("type", type));
    }

    private static String value(JSONObject record, String code) {
        // Returns the value of the first entry with that code, or null if the record has no such
        // entry.
        for (Object e : record.getJSONArray("infoList")) {
            if (code.equals(((JSONObject) e).getString("indexenglishname"))) {
                return ((JSONObject) e).getString("indexvalue");
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not in the activity's layout.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The distinct y values of every line of the chart, first line first (duplicates at one point counted once). */
    static List<Float> yValues(LineChartView chart) {
        List<Float> ys = new ArrayList<>();
        for (Line line : chart.getLineChartData().getLines()) {
            // Points are compared as "x,y" strings within each line. Two points with the same x
            // and y on one line count once, while equal values on different lines are both kept.
            List<String> seen = new ArrayList<>();
            for (PointValue p : line.getValues()) {
                if (!seen.contains(p.getX() + "," + p.getY())) {
                    seen.add(p.getX() + "," + p.getY());
                    ys.add(p.getY());
                }
            }
        }
        return ys;
    }

    /** Turns the shown picker's wheels (year, month, day, ...) to the given positions. */
    static void pick(Activity a, int... positions) {
        // Gathers the wheels in layout order and skips hidden ones, so position i goes to the i-th
        // shown wheel. More positions than shown wheels throws IndexOutOfBoundsException.
        List<WheelView> wheels = new ArrayList<>();
        collectWheels(a.getWindow().getDecorView(), wheels);
        for (int i = 0; i < positions.length; i++) {
            wheels.get(i).setCurrentItem(positions[i]);
        }
    }

    private static void collectWheels(View v, List<WheelView> out) {
        // A shown wheel is taken without searching inside it; any other view group is searched
        // depth first.
        if (v instanceof WheelView && v.isShown()) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectWheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Touches the dial where VALUE (mmHg) lies on its 270° arc, as a finger would. */
    static void turnDial(DiscView dial, int value) {
        // Maps 0 to 300 mmHg onto 270 degrees starting at 135 degrees. For 150 the angle is 135 +
        // 135 = 270 degrees, where cosine is 0 and sine is -1. Because screen y grows downwards,
        // the touch lands straight above the centre.
        double angle = Math.toRadians(135 + value * 270.0 / 300);
        // At a third of the smaller side, the touch point stays inside the dial's bounds whatever
        // its size.
        float r = Math.min(dial.getWidth(), dial.getHeight()) / 3f;
        float x = dial.getWidth() / 2f + (float) (r * Math.cos(angle));
        float y = dial.getHeight() / 2f + (float) (r * Math.sin(angle));
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make one tap, with no move in between.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
            dial.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
