/*
 * Exercises the blood sugar screens with a new random patient for each test, using the helpers
 * shared by BloodPressureTest. Readings reach the fake server through storeGlucose or through the
 * record screen. That screen's period picker and ruler are driven with wheel positions and a
 * simulated touch drag. Server queries then confirm what was stored. The manager is built with its
 * own controller so it can be paused, stopped and restarted around the record screen, and the
 * record screen's result is delivered to it by hand.
 */
package raldenor.linkon.com.raldenor.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static raldenor.linkon.com.raldenor.ui.home.BloodPressureTest.daysAgo;
import static raldenor.linkon.com.raldenor.ui.home.BloodPressureTest.pick;
import static raldenor.linkon.com.raldenor.ui.home.BloodPressureTest.text;
import static raldenor.linkon.com.raldenor.ui.home.BloodPressureTest.yValues;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.linkonworks.patientmanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.ui.home.activity.BloodPressureHistoryActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.BloodSugarMangerActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.RecordBloodGlucoseActivity;
import raldenor.linkon.com.raldenor.ui.home.fragment.BloodSugarTopFragment;
import raldenor.linkon.com.raldenor.widget.HorizontalScaleScrollView;

/** Blood sugar: the manager (period tabs, trend tabs, day table), recording by hand with grading, and the history. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BloodSugarTest {
    private JSONObject me;

    @Before
    public void freshPatient() throws Exception {
        me = AppHarness.loginAs(BloodPressureTest.newPhone(), "123456");
    }

    @Test
    public void readingRecordedByHandShowsInItsPeriodTabAndCounts() throws Exception {
        // One reading from yesterday morning, with period 2 and status 4, gives the week table a
        // row before anything is recorded by hand.
        storeGlucose(me, daysAgo(1, "07:10"), "2", "6.6", "4");
        ActivityController<BloodSugarMangerActivity> controller = Robolectric.buildActivity(BloodSugarMangerActivity.class).setup();
        BloodSugarMangerActivity manager = controller.get();
        AppHarness.settle(1500);
        RecyclerView table = manager.findViewById(R.id.rv_week);
        // Row 0 of the week table holds yesterday, with 6.6 in the before-breakfast cell.
        assertEquals("6.6", rowCell(table, R.id.before_breakfast));

        AppHarness.click(manager.findViewById(R.id.btn_record_blood_glucose));
        Intent recordIntent = shadowOf(manager).getNextStartedActivityForResult().intent;
        // The manager is paused and stopped before the record screen starts, as when it goes to
        // the background, so the restart and resume below follow the normal order.
        controller.pause().stop();
        RecordBloodGlucoseActivity record = AppHarness.launch(RecordBloodGlucoseActivity.class, recordIntent);
        AppHarness.settle(1500);
        AppHarness.click(record.findViewById(R.id.rl_time_frame));
        // Picker position 2 is stored as period 3, as the server check below shows.
        pick(record, 2);
        AppHarness.clickText(record, "确定");
        assertEquals("早餐后", text(record, R.id.blood_glucose_time_frame));
        AppHarness.click(record.findViewById(R.id.rl_measure_time));
        AppHarness.clickText(record, "确定");
        // Starting from 5.6, 40 tenths gives 9.6.
        drag(record.findViewById(R.id.horizontal_scale_scroll_view), 40);
        assertEquals("9.6", text(record, R.id.tv_blood_glucose_value));
        AppHarness.click(record.findViewById(R.id.toolbar_right_title));
        AppHarness.settle(2000);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(record.isFinishing());
        // The first entry of the newest glucose record is the reading just saved, read straight
        // from the server.
        JSONObject stored = AppHarness.call("/ihealth/v1/myindexinfo/queryMyindexinfo", me.getString("token"),
                new JSONObject().fluentPut("kh", me.getString("username")).fluentPut("type", "2"))
                .getJSONArray("list").getJSONObject(0).getJSONArray("infoList").getJSONObject(0);
        // 9.6 after breakfast lies in the post-meal 偏高 band (7.9-11.0): status 4.
        assertEquals("9.6 3 4", stored.getString("indexvalue") + " " + stored.getString("indexperiod") + " " + stored.getString("indexstatus"));

        // restart, then receiveResult, then resume is the order in which an activity returning
        // with a result is brought back, so the manager handles the result before it resumes.
        controller.restart();
        shadowOf(manager).receiveResult(recordIntent, shadowOf(record).getResultCode(), null);
        controller.resume();
        AppHarness.settle(1500);
        ((ViewPager) manager.findViewById(R.id.act_pre_che_vp)).setCurrentItem(2);
        AppHarness.settle(500);
        AppHarness.screenshot(manager, "glucose-manager");
        // Finds the after-breakfast tab by its period argument 3 rather than by its pager
        // position.
        View afterBreakfast = periodTab(manager, 3).getView();
        assertEquals("9.6", ((TextView) afterBreakfast.findViewById(R.id.ll_last_record)).getText().toString());
        assertEquals("偏高", ((TextView) afterBreakfast.findViewById(R.id.last_record_state)).getText().toString());
        // Only the hand-recorded reading is from today, so the count is 1, while yesterday's 6.6
        // is still drawn on the chart.
        assertEquals("今日共记录1次", text(manager, R.id.total_record_count));
        assertEquals("1", text(manager, R.id.higher_count));
        assertEquals("[6.6, 9.6]", yValues(manager.findViewById(R.id.blood_glucose_chart)).toString());
    }

    @Test
    public void periodComesFirstAndDecidesTheGrade() throws Exception {
        // A blank record, so each save reports the first missing field: measure time first, then
        // the period.
        RecordBloodGlucoseActivity record = AppHarness.launch(RecordBloodGlucoseActivity.class, null);
        AppHarness.settle(1500);
        AppHarness.click(record.findViewById(R.id.toolbar_right_title));
        assertEquals(record.getString(R.string.please_choose_your_measure_time), ShadowToast.getTextOfLatestToast());
        AppHarness.click(record.findViewById(R.id.rl_measure_time));
        AppHarness.clickText(record, "确定");
        AppHarness.click(record.findViewById(R.id.toolbar_right_title));
        assertEquals("请选择您的测量时段", ShadowToast.getTextOfLatestToast());
        AppHarness.clickText(record, "取消");
        // Dragging before a period is chosen shows a toast and leaves the value at its 5.6 start.
        drag(record.findViewById(R.id.horizontal_scale_scroll_view), 9);
        assertEquals("请先选择您的测量时段！", ShadowToast.getTextOfLatestToast());
        assertEquals("5.6", text(record, R.id.tv_blood_glucose_value));
        AppHarness.clickText(record, "取消");

        // 6.5 is 偏高 fasting (6.2-6.9) but 正常 after a meal (3.9-7.8).
        AppHarness.click(record.findViewById(R.id.rl_time_frame));
        // With period position 1 chosen, 9 tenths from 5.6 gives 6.5, which is drawn in the
        // state_higher colour.
        pick(record, 1);
        AppHarness.clickText(record, "确定");
        drag(record.findViewById(R.id.horizontal_scale_scroll_view), 9);
        assertEquals(record.getResources().getColor(R.color.state_higher), ((TextView) record.findViewById(R.id.tv_blood_glucose_value)).getCurrentTextColor());
        AppHarness.click(record.findViewById(R.id.rl_time_frame));
        // Changing only the period grades the shown value again: the same 6.5 turns to the
        // state_normal colour under position 2.
        pick(record, 2);
        AppHarness.clickText(record, "确定");
        assertEquals(record.getResources().getColor(R.color.state_normal), ((TextView) record.findViewById(R.id.tv_blood_glucose_value)).getCurrentTextColor());
        // Nothing is saved in this test, so the server holds no glucose records.
        assertEquals(0, AppHarness.call("/ihealth/v1/myindexinfo/queryMyindexinfo", me.getString("token"),
                new JSONObject().fluentPut("kh", me.getString("username")).fluentPut("type", "2")).getIntValue("totalRecords"));
    }

    @Test
    public void historyShowsChartsCountsTableAndRecords() throws Exception {
        // Three readings on two different days, each with a different status, which the counts of
        // 1 1 1 and the two-row week table below reflect.
        storeGlucose(me, daysAgo(3, "07:00"), "2", "5.2", "2");
        storeGlucose(me, daysAgo(3, "09:30"), "3", "8.4", "4");
        storeGlucose(me, daysAgo(2, "21:30"), "8", "12.5", "5");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BloodPressureHistoryActivity.class);
        // A value of 101 makes the shared history screen show blood sugar instead of blood
        // pressure.
        intent.putExtra("chronic_disease_type", 101);
        BloodPressureHistoryActivity history = AppHarness.launch(BloodPressureHistoryActivity.class, intent);
        AppHarness.settle(2000);
        AppHarness.screenshot(history, "glucose-history-chart");
        assertEquals("共记录3次", text(history, R.id.total_record_count));
        assertEquals("1 1 1", text(history, R.id.normal_count) + " " + text(history, R.id.higher_count) + " " + text(history, R.id.serious_count));
        assertEquals("[5.2, 8.4, 12.5]", yValues(history.findViewById(R.id.blood_glucose_chart)).toString());
        RecyclerView table = history.findViewById(R.id.rv_week);
        assertEquals(2, table.getAdapter().getItemCount());

        ((ViewPager) history.findViewById(R.id.activity_blood_history_view_pager)).setCurrentItem(1);
        AppHarness.settle(1500);
        RecyclerView list = history.findViewById(R.id.fragment_record_list_rv);
        assertEquals(3, list.getAdapter().getItemCount());
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        // The newest reading, from two days ago at 21:30, comes first in the list.
        assertEquals("12.5", ((TextView) newest.findViewById(R.id.fg_history_list_value)).getText().toString());
        AppHarness.click(newest);
        RecordBloodGlucoseActivity detail = AppHarness.launch(RecordBloodGlucoseActivity.class, shadowOf(history).getNextStartedActivityForResult().intent);
        AppHarness.settle(500);
        // The detail screen shows period 8 as the period text checked here.
        assertEquals("12.5 睡前", text(detail, R.id.tv_blood_glucose_value) + " " + text(detail, R.id.blood_glucose_time_frame));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_delete_take_medicine).getVisibility());
    }

    /** Stores one glucose reading of patient ME taken at TIME, as the record screen sends it. */
    static void storeGlucose(JSONObject me, String time, String period, String value, String status) throws Exception {
        // Uses the same fields as storeBp's entries, but with type 2, unit mmol/L, and a period
        // and status chosen by the caller; each record holds one entry.
        JSONObject e = new JSONObject().fluentPut("patientid", me.getString("username")).fluentPut("indexname", "血糖")
                .fluentPut("indexenglishname", "xt").fluentPut("indexperiod", period).fluentPut("indexvalue", value)
                .fluentPut("indexdatetime", time).fluentPut("indexvalueunit", "mmol/L").fluentPut("indexstatus", status)
                .fluentPut("indextype", "2").fluentPut("indexsource", "1").fluentPut("istakemedicine", "0");
        JSONArray info = new JSONArray();
        info.add(e);
        // Any status code other than 1 fails the test where the reading is stored.
        assertEquals("1", AppHarness.call("/ihealth/v1/myindexinfo/addMyindexinfo", me.getString("token"),
                new JSONObject().fluentPut("infoList", info).fluentPut("symptomList", new JSONArray())).getString("statusCode"));
    }

    private static String rowCell(RecyclerView table, int cell) {
        // Reads a cell of row 0 only. The row must already be laid out, or
        // findViewHolderForAdapterPosition returns null and this line throws.
        return ((TextView) table.findViewHolderForAdapterPosition(0).itemView.findViewById(cell)).getText().toString();
    }

    private static BloodSugarTopFragment periodTab(BloodSugarMangerActivity manager, int period) {
        for (Fragment f : manager.getSupportFragmentManager().getFragments()) {
            // Matches on the type argument, so it finds a period's tab whatever its pager
            // position; a fragment with no arguments would throw here.
            if (f instanceof BloodSugarTopFragment && f.getArguments().getInt("type") == period) {
                return (BloodSugarTopFragment) f;
            }
        }
        throw new AssertionError("no tab for period " + period);
    }

    /** Drags the ruler left by TICKS tenths of mmol/L from where it stands (5.6 on a new record), as a finger would. */
    static void drag(HorizontalScaleScrollView ruler, int ticks) {
        // Ticks are 8 dp apart. At the xhdpi density of 2 that is 16 px, so 40 ticks move the
        // finger 40.5 × 16 = 648 px to the left.
        float spacing = 8 * ruler.getResources().getDisplayMetrics().density;
        float x = ruler.getWidth() / 2f;
        float y = ruler.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down at the centre, then a move and an up at the same point, half a tick past the
        // target, so there is no travel between the move and the up.
        float[] xs = {x, x - (ticks + 0.5f) * spacing, x - (ticks + 0.5f) * spacing};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            MotionEvent e = MotionEvent.obtain(now, now, actions[i], xs[i], y, 0);
            ruler.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
