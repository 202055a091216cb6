/*
 * Covers the user's own medication plans through the health hub and the plan list, the save checks
 * on the add screen, and the weekly-report notification raised by the minute tick. The plan tests
 * each log in a different account, so plans(), which reads the server's list for the current
 * account, starts empty. Reminder rows are set with setTime, which taps a row's time field and
 * turns the picker wheels through MedicationTestKit.pick. Saving is triggered through getRightView
 * on the add screen. The tick test changes the default time zone so the device's wall clock reads
 * a chosen Monday time.
 */
package raldenor.linkon.com.raldenor.ui.home.activity.medicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static raldenor.linkon.com.raldenor.ui.home.activity.medicine.MedicationTestKit.pick;
import static raldenor.linkon.com.raldenor.ui.home.activity.medicine.MedicationTestKit.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.kyleduo.switchbutton.SwitchButton;
import com.linkonworks.patientmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;


import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.ui.home.activity.AddNewTakeMedicinePlanActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.HealthMangerActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.HealthWeeklyActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.TheMedicineManagementActivity;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/** Own medication plans: list, add with reminder times, edit, delete, and the save rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MedicationPlanTest {

    @Test
    public void addEditAndDeleteAPlanWithReminderTimes() throws Exception {
        // This account is used only here, so after the save plans() holds just this test's plan.
        AppHarness.loginAs("13990090001", "abc123");
        HealthMangerActivity hub = AppHarness.launch(HealthMangerActivity.class, null);
        AppHarness.settle(1000);
        tap(hub.findViewById(R.id.lin_medica));
        TheMedicineManagementActivity list = (TheMedicineManagementActivity) AppHarness.followNext();
        AppHarness.settle(800);

        tap(list.findViewById(R.id.activity_the_medicine_management_add_plan));
        AddNewTakeMedicinePlanActivity add = (AddNewTakeMedicinePlanActivity) AppHarness.followNext();
        ((EditText) add.findViewById(R.id.medicine_name)).setText("阿司匹林");
        tap(add.findViewById(R.id.ll_medicine_frequency));
        pick(add, 1);                                            // 每日2次 -> two reminder rows
        ViewGroup rows = add.findViewById(R.id.rv_time_list);
        assertEquals(2, rows.getChildCount());
        // Wheel indices are passed straight through as hour and minute, so the hour and minute
        // wheels are expected to start at 0.
        setTime(add, rows.getChildAt(0), 8, 0);
        setTime(add, rows.getChildAt(1), 20, 30);
        tap(add.findViewById(R.id.ll_add_take_medicine_time));   // the add-time row adds a third
        assertEquals(3, rows.getChildCount());
        setTime(add, rows.getChildAt(2), 12, 15);
        AppHarness.screenshot(add, "medication-plan-new");
        // getRightView is the title-bar save; the activity finishing after the wait shows that the
        // save went through.
        add.getRightView().performClick();
        AppHarness.settle(1500);
        assertTrue(add.isFinishing());

        JSONObject plan = plans().getJSONObject(0);
        assertEquals("阿司匹林", plan.getString("drugname"));
        // The stored frequency stays "2" although three times were added, so the chosen frequency
        // and the number of reminder rows are kept apart.
        assertEquals("2", plan.getString("medicationfrequency"));
        assertEquals("1", plan.getString("isremind"));                  // reminders on by default
        assertEquals(3, plan.getJSONArray("dmlist").size());
        // remindtime is a date-time string, so the check looks for the time part bounded by a
        // space and a colon.
        assertTrue(plan.getJSONArray("dmlist").getJSONObject(0).getString("remindtime").contains(" 08:00:"));

        // The add screen's result is not delivered by itself; result code 302 is fed back to the
        // list for its add request, after which the list shows the new plan.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, 302, null);
        AppHarness.settle(800);
        RecyclerView rv = list.findViewById(R.id.activity_the_medicine_management_rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        AppHarness.screenshot(list, "medication-plan-list");
        View row = rv.getChildAt(0);
        // The row text joins the drug name, a dose of 1 and the unit 片.
        assertEquals("阿司匹林 1 片", ((TextView) row.findViewById(R.id.medicine_name)).getText().toString());

        // Tapping the row opens the same add screen, filled with the saved plan for editing.
        tap(row);
        AddNewTakeMedicinePlanActivity edit = (AddNewTakeMedicinePlanActivity) AppHarness.followNext();
        assertEquals("阿司匹林", ((EditText) edit.findViewById(R.id.medicine_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.medicine_name)).setText("阿司匹林肠溶片");
        ((SwitchButton) edit.findViewById(R.id.switch_btn)).setChecked(false);   // reminders off
        // With the switch turned off, the edited plan is saved with isremind "0".
        edit.getRightView().performClick();
        AppHarness.settle(1500);
        plan = plans().getJSONObject(0);
        assertEquals("阿司匹林肠溶片", plan.getString("drugname"));
        assertEquals("0", plan.getString("isremind"));

        // Tapping the row again opens the plan, this time to delete it.
        tap(row);
        AddNewTakeMedicinePlanActivity del = (AddNewTakeMedicinePlanActivity) AppHarness.followNext();
        tap(del.findViewById(R.id.btn_delete_take_medicine));
        AppHarness.settle(1500);
        // Deleting sets result code 303, and the server then sends no lists array, so plans()
        // returns null.
        assertEquals(303, shadowOf(del).getResultCode());
        assertNull(plans());
    }

    @Test
    public void savingChecksNameFrequencyAndDistinctTimesBeforeSending() throws Exception {
        AppHarness.loginAs("13990090002", "abc123");
        AddNewTakeMedicinePlanActivity add = AppHarness.launch(AddNewTakeMedicinePlanActivity.class,
                new android.content.Intent().putExtra("type", 201));
        add.getRightView().performClick();
        assertEquals("请输入药品名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.medicine_name)).setText("二甲双胍");
        add.getRightView().performClick();
        assertEquals("请选择服药频次", ShadowToast.getTextOfLatestToast());
        tap(add.findViewById(R.id.ll_medicine_frequency));
        pick(add, 1);
        add.getRightView().performClick();                       // both rows start at the same time
        assertEquals("不能添加相同时间的服药提醒", ShadowToast.getTextOfLatestToast());
        // Removing one of the two rows leaves fewer times than frequency 2 asks for.
        tap(((ViewGroup) add.findViewById(R.id.rv_time_list)).getChildAt(0).findViewById(R.id.rl_delete_take_medicine_time));
        add.getRightView().performClick();
        assertEquals("您的服药提醒次数少于服药频次，请继续添加您的服药提醒", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100);                                      // a row added a second later, set to the same time
        tap(add.findViewById(R.id.ll_add_take_medicine_time));
        ViewGroup rows = add.findViewById(R.id.rv_time_list);
        // Both rows are set to 9:00, so the duplicate check must fire again even though the rows
        // were made at different moments.
        setTime(add, rows.getChildAt(0), 9, 0);
        setTime(add, rows.getChildAt(1), 9, 0);
        add.getRightView().performClick();
        assertEquals("不能添加相同时间的服药提醒", ShadowToast.getTextOfLatestToast());
        // After the wait the server still holds no plan, and the screen stays open.
        AppHarness.settle(300);
        assertNull(plans());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void theMinuteTickRaisesTheWeeklyReportReminderOnMondayAtTenOnly() throws Exception {
        AppHarness.loginAs("13800000001", "123456");
        HealthMangerActivity hub = AppHarness.launch(HealthMangerActivity.class, null);
        AppHarness.settle(800);
        // tickAt replaces the default time zone, so the original is saved here and restored in
        // finally for later tests.
        android.app.NotificationManager nm = (android.app.NotificationManager) hub.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        try {
            // At 10:01 on Monday nothing is raised: only minute 0 of hour 10 counts.
            tickAt(hub, 0, 10, 1);                                     // Monday 10:01: nothing
            assertEquals(0, shadowOf(nm).getAllNotifications().size());
            tickAt(hub, 0, 10, 0);                                     // Monday 10:00
            assertEquals(1, shadowOf(nm).getAllNotifications().size());
            android.app.Notification n = shadowOf(nm).getAllNotifications().get(0);
            assertEquals("健康周报", n.extras.getString(android.app.Notification.EXTRA_TITLE));
            // The notification's content intent opens HealthWeeklyActivity.
            assertEquals(HealthWeeklyActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
            boolean told = false;                                      // and the hub is told to mark the new report
            for (android.content.Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                told |= "get_date_change".equals(i.getAction());
            }
            assertTrue(told);
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** The device clock's zone set so that its wall time is this week's Monday at hour:minute, then the minute tick. */
    private static void tickAt(Activity a, int dayFromMonday, int hour, int minute) {
        // Worked example: if it is now Wednesday 14:00 UTC, the wall time is this week's Monday
        // 10:00:20 and the offset is minus 2 days, 3 h 59 m 40 s, which is −187,180,000 ms. Any
        // offset within one week fits in an int.
        java.time.ZonedDateTime nowUtc = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC);
        java.time.LocalDateTime wall = nowUtc.toLocalDate().with(java.time.DayOfWeek.MONDAY).plusDays(dayFromMonday)
                .atTime(hour, minute, 20);
        long offset = java.time.Duration.between(nowUtc.toLocalDateTime(), wall).toMillis();
        java.util.TimeZone.setDefault(new java.util.SimpleTimeZone((int) offset, "Monday"));
        // The tick is broadcast from the activity, and the main looper is idled so the receivers
        // run before the assertions.
        a.sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_TIME_TICK));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The plans the server holds for this account, or null when it has none. */
    private static JSONArray plans() throws Exception {
        // fastjson's getJSONArray returns null when the answer has no lists key, which the delete
        // and validation checks rely on.
        android.content.Context c = RuntimeEnvironment.getApplication();
        return AppHarness.call("/ihealth/v1/mymedicationplan/getmymedicationplanlist", SPUtils.getString(c, "token"),
                new JSONObject().fluentPut("kh", SPUtils.getString(c, "login_kh"))).getJSONArray("lists");
    }

    private static void setTime(Activity a, View row, int hour, int minute) {
        // Opens the picker for this one row; pick then sets the hour and minute wheels and
        // confirms.
        tap(row.findViewById(R.id.choose_take_medicine_time));
        pick(a, hour, minute);
    }
}
