/*
 * Drives the pill-board screens under Robolectric against the server reached through AppHarness,
 * and checks what each screen shows against what that server reports for the same patient. board()
 * and cells() fetch the server's board record and its cell list. cell() maps a cell's
 * drugboxcolnum and drugboxrownum onto the four row layouts in ROWS. background() reads which
 * drawable resource a view's background came from, so colour checks compare resource ids rather
 * than pixels. board() reads the token and login_kh from SPUtils, so every test logs in before
 * calling it. scan() and qr() push a generated QR bitmap through the capture activity and hand its
 * result back to the board.
 */
package raldenor.linkon.com.raldenor.ui.home.activity.medicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.kyleduo.switchbutton.SwitchButton;
import com.linkonworks.patientmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalTime;
import java.util.List;

import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.ui.home.activity.HealthMangerActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.MedicineDetailsActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.MedicinePlateMangerActivity;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.zxing.activity.CaptureActivity;

/** The smart pill board: cells by take status, drug details, reminders, scanning a board, marking a slot taken. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PillBoardTest {

    /**
     * Indexed by a cell's drugboxcolnum: 0 is the morning row, 1 after, 2 evening and 3 sleep. A
     * column number outside 0..3 makes cell() throw ArrayIndexOutOfBoundsException.
     */
    private static final int[] ROWS = {R.id.lin_morning, R.id.lin_after, R.id.lin_evening, R.id.lin_sleep};

    @Test
    public void boardShowsEachSlotsTakeStatusAndOpensADrugsDetails() throws Exception {
        AppHarness.loginAs("13800000001", "123456");
        // The board is reached the way a user does, by tapping lin_medica on the hub; followNext
        // returns the activity that tap started.
        HealthMangerActivity hub = AppHarness.launch(HealthMangerActivity.class, null);
        AppHarness.settle(800);
        MedicationTestKit.tap(hub.findViewById(R.id.lin_medica));
        MedicinePlateMangerActivity board = (MedicinePlateMangerActivity) AppHarness.followNext();
        // Gives the board's server replies time to arrive and be drawn before the screenshot and
        // the colour checks.
        AppHarness.settle(1500);
        AppHarness.screenshot(board, "pill-board");

        // Keeps the first taken cell, so the drug dialog below opens for a slot known to hold
        // taken drugs.
        TextView taken = null;
        int green = 0, red = 0;
        for (JSONObject c : cells(board())) {
            TextView cell = cell(board, c);
            // istaked is tested first, so a taken cell must be green whatever its takedstatus.
            // Only untaken cells with takedstatus "2" must be red, and all other cells are left
            // unchecked.
            if ("1".equals(c.getString("istaked"))) {
                assertEquals(R.drawable.mindicine_textview_style_green, background(cell));
                taken = taken == null ? cell : taken;
                green++;
            } else if ("2".equals(c.getString("takedstatus"))) {
                assertEquals(R.drawable.mindicine_textview_style_red, background(cell));
                red++;
            }
        }
        // The account's data must contain at least one green and one red cell, or the loop above
        // would have checked nothing.
        assertTrue(green > 0 && red > 0);

        MedicationTestKit.tap(taken);
        Dialog drugs = ShadowDialog.getLatestDialog();
        RecyclerView list = drugs.findViewById(R.id.lk_dialog_list);
        // The dialog's RecyclerView creates no child views until its window is measured and laid
        // out, so getChildAt(0) would return null without this call.
        layout(drugs);
        String name = ((TextView) list.getChildAt(0).findViewById(R.id.item_medicine_name)).getText().toString();
        list.getChildAt(0).performClick();
        MedicineDetailsActivity details = (MedicineDetailsActivity) AppHarness.followNext();
        AppHarness.settle(800);
        // The details screen must show the same name as the row that was tapped, which ties the
        // list row to the activity it opens.
        assertEquals(name, ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
        AppHarness.screenshot(details, "pill-board-drug-details");
    }

    @Test
    public void aSmartBoxUsersPlateCellsAreColouredByTheBoxService() throws Exception {
        JSONObject me = AppHarness.loginAs("13800000004", "123456");
        MedicinePlateMangerActivity board = AppHarness.launch(MedicinePlateMangerActivity.class, null);
        AppHarness.settle(1500);
        AppHarness.screenshot(board, "pill-box-plate");
        // For this account the share icon and the no-data hint are both hidden.
        assertEquals(View.GONE, board.findViewById(R.id.toolbar_share_icon).getVisibility());
        assertEquals(View.GONE, board.findViewById(R.id.tv_no_date).getVisibility());
        // Asks the box service directly for board HZ0002, so the expected status of every cell
        // comes from the same source the screen uses.
        JSONArray infos = AppHarness.call("/phcs/ws/imBoxQueryService/queryPlateDetail", me.getString("token"),
                new JSONObject().fluentPut("boardCode", "HZ0002")).getJSONArray("infos");
        // 24 cells fill four rows of six, because the column index (no - 1) / 4 reaches 5 for cell
        // 24.
        assertEquals(24, infos.size());
        // Cell numbers run down the four rows before moving to the next column. No % 4 picks the
        // row, with remainder 0 going to sleep. For example, cellNo 6 gives 6 % 4 = 2, which is
        // lin_after, and column (6 - 1) / 4 = 1.
        int[] byRemainder = {R.id.lin_sleep, R.id.lin_morning, R.id.lin_after, R.id.lin_evening};
        // Indexed by cellStatus, so status 1 must be green, 2 red and so on. Status 0 expects
        // resource id 0, and a status above 7 would throw.
        int[] colours = {0, R.drawable.mindicine_textview_style_green, R.drawable.mindicine_textview_style_red,
                R.drawable.mindicine_textview_style_yellow, R.drawable.mindicine_textview_style_green,
                R.drawable.mindicine_textview_style_chense, R.drawable.mindicine_textview_style_green,
                R.drawable.mindicine_textview_style_chense};
        for (int i = 0; i < infos.size(); i++) {
            int no = infos.getJSONObject(i).getIntValue("cellNo");
            LinearLayout row = board.findViewById(byRemainder[no % 4]);
            View cell = ((ViewGroup) row.getChildAt(0)).getChildAt((no - 1) / 4);
            // The message carries the cell number, so a failing assertion names the cell that was
            // wrongly coloured.
            assertEquals("cell " + no, colours[infos.getJSONObject(i).getIntValue("cellStatus")], background(cell));
        }
    }

    @Test
    public void reminderSwitchSchedulesOrCancelsTheSlotAlarmsOnTheServersWord() throws Exception {
        AppHarness.loginAs("13800000001", "123456");
        MedicinePlateMangerActivity board = AppHarness.launch(MedicinePlateMangerActivity.class, null);
        AppHarness.settle(1500);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) board.getSystemService(Context.ALARM_SERVICE));
        int due = 0;
        // A slot is due when it is not taken (istaked "0"), its takedstatus is not "2", and its
        // plantime, parsed by fastjson's castToDate, is still in the future. Exactly one alarm is
        // expected per due slot; for example, five such slots must give five scheduled alarms.
        for (JSONObject c : cells(board())) {
            due += "0".equals(c.getString("istaked")) && !"2".equals(c.getString("takedstatus"))
                    && com.alibaba.fastjson.util.TypeUtils.castToDate(c.getString("plantime")).getTime() > System.currentTimeMillis() ? 1 : 0;
        }
        assertTrue(due > 0);
        assertEquals(due, alarms.getScheduledAlarms().size());

        SwitchButton remind = board.findViewById(R.id.switch_btn);
        // Turning reminders off must set the server's iskqfyjh to "0", cancel every scheduled
        // alarm and change the label to 关闭.
        remind.setChecked(false);
        AppHarness.settle(800);
        assertEquals("0", board().getString("iskqfyjh"));
        assertEquals(0, alarms.getScheduledAlarms().size());
        assertEquals("关闭", ((TextView) board.findViewById(R.id.tv_is_take_medicine)).getText().toString());

        // Turning reminders back on must schedule the same number of alarms again, so alarms are
        // rebuilt from the due slots rather than kept aside.
        remind.setChecked(true);
        AppHarness.settle(800);
        assertEquals("1", board().getString("iskqfyjh"));
        assertEquals(due, alarms.getScheduledAlarms().size());
    }

    @Test
    public void anAlarmRaisesANotificationThatOpensTheBoardToMarkTheSlotTaken() throws Exception {
        JSONObject me = AppHarness.loginAs("13990090021", "abc123");
        // The first slot of the new board is planned five minutes ahead, so once the board is
        // bound the next scheduled alarm belongs to that slot.
        String code = MedicationTestKit.issueBoard(LocalTime.now().plusMinutes(5));
        bind(me, code);
        MedicinePlateMangerActivity board = AppHarness.launch(MedicinePlateMangerActivity.class, null);
        AppHarness.settle(1500);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) board.getSystemService(Context.ALARM_SERVICE));
        // The next alarm is taken before it fires, because firing removes it from the shadow's
        // list.
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        String slot = cells(board()).get(0).getString("drugbofyjlid");

        alarms.fireAlarm(next);
        // Firing delivers the alarm's PendingIntent. Idling the main looper runs whatever handles
        // it, so the notification is posted before it is read.
        ShadowLooper.idleMainLooper();
        NotificationManager nm = (NotificationManager) board.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("服药提醒", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent returns the intent wrapped by the notification's PendingIntent. Its
        // box_id extra must name the first slot's drugbofyjlid.
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(slot, open.getStringExtra("box_id"));

        // Launching the board with that intent stands in for the user tapping the notification.
        MedicinePlateMangerActivity fromNotice = AppHarness.launch(MedicinePlateMangerActivity.class, open);
        AppHarness.settle(1000);
        Dialog ask = null;
        // Keeps the last NormalDialog that is still showing. If none is found, ask stays null and
        // the next line throws NullPointerException.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            ask = d instanceof com.flyco.dialog.widget.NormalDialog && d.isShowing() ? d : ask;
        }
        assertNotNull(MedicationTestKit.withText(ask.getWindow().getDecorView(), "确认是否扣药？"));
        // Confirming the deduction must mark the first slot taken on the server and paint its cell
        // green on the board opened from the notification.
        MedicationTestKit.tapText(ask.getWindow().getDecorView(), "确定");
        AppHarness.settle(1500);
        assertEquals("1", cells(board()).get(0).getString("istaked"));
        assertEquals(R.drawable.mindicine_textview_style_green, background(cell(fromNotice, cells(board()).get(0))));
        AppHarness.screenshot(fromNotice, "pill-board-taken-from-reminder");
    }

    @Test
    public void tappingTheDueSlotAndConfirmingMarksItTaken() throws Exception {
        JSONObject me = AppHarness.loginAs("13990090022", "abc123");
        // The board is issued with its first slot planned for now, so that slot is due and is
        // drawn with the ligine background.
        bind(me, MedicationTestKit.issueBoard(LocalTime.now()));
        MedicinePlateMangerActivity board = AppHarness.launch(MedicinePlateMangerActivity.class, null);
        AppHarness.settle(1500);
        JSONObject first = cells(board()).get(0);
        TextView cell = cell(board, first);
        assertEquals(R.drawable.mindicine_textview_style_ligine, background(cell));

        cell.performClick();
        AppHarness.settle(600);                                   // the server's clock is asked first
        Dialog drugs = ShadowDialog.getLatestDialog();
        // Tapping a due cell opens the current-slot details dialog, and confirming it marks the
        // slot taken as the alarm path does.
        assertEquals("当前药格详情", ((TextView) drugs.findViewById(R.id.lk_dialog_content)).getText().toString());
        drugs.findViewById(R.id.lk_dialog_confirm).performClick();
        AppHarness.settle(1500);
        assertEquals("1", cells(board()).get(0).getString("istaked"));
        assertEquals(R.drawable.mindicine_textview_style_green, background(cell(board, first)));
    }

    @Test
    public void scanningBindsAFreeBoardThenReplacesItAfterConfirming() throws Exception {
        AppHarness.loginAs("13990090023", "abc123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MedicinePlateMangerActivity board = AppHarness.launch(MedicinePlateMangerActivity.class, null);
        AppHarness.settle(1200);
        // lin_backgroud_view is the screen shown while the patient has no board. Scanning must
        // hide it and show lin_all_view.
        assertEquals(View.VISIBLE, board.findViewById(R.id.lin_backgroud_view).getVisibility());   // no board yet

        scan(board, "YB0003");
        AppHarness.settle(1500);
        assertEquals("YB0003", cells(board()).get(0).getString("drugboxid"));
        assertEquals(View.VISIBLE, board.findViewById(R.id.lin_all_view).getVisibility());
        assertEquals(View.GONE, board.findViewById(R.id.lin_backgroud_view).getVisibility());
        // tv_zao must show the morning time of the newly bound board.
        assertEquals("07:30", ((TextView) board.findViewById(R.id.tv_zao)).getText().toString());

        // Scanning while a board is in use opens a replace dialog instead of binding at once. Only
        // its confirm button swaps the board, after which tv_wan shows the new board's time.
        scan(board, "YB0005");
        Dialog replace = ShadowDialog.getLatestDialog();
        assertEquals("您目前有使用中的药板\n确认要替换它吗？", ((TextView) replace.findViewById(R.id.lk_dialog_content)).getText().toString());
        replace.findViewById(R.id.lk_dialog_confirm).performClick();
        AppHarness.settle(1500);
        assertEquals("YB0005", cells(board()).get(0).getString("drugboxid"));
        assertEquals("08:00", ((TextView) board.findViewById(R.id.tv_wan)).getText().toString());
        AppHarness.screenshot(board, "pill-board-after-scan");
    }

    @Test
    public void theCameraNeedsPermissionAndABoardInUseByAnotherPatientIsNotBound() throws Exception {
        AppHarness.loginAs("13990090024", "abc123");
        MedicinePlateMangerActivity board = AppHarness.launch(MedicinePlateMangerActivity.class, null);
        AppHarness.settle(1200);
        board.getToolbarRightIcon().performClick();                       // the camera is not allowed yet
        // With no camera permission, the scan icon requests CAMERA instead of opening the camera.
        assertEquals(Manifest.permission.CAMERA, shadowOf(board).getLastRequestedPermission().requestedPermissions[0]);
        // Request code 1 with result -1, which is PERMISSION_DENIED, must only produce the toast.
        board.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertEquals("你已禁止调用摄像头权限，如果需要，请到设置中开启。", AppHarness.toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        board.getToolbarRightIcon().performClick();
        Activity camera = AppHarness.followNext();
        // A blank frame cannot be decoded, so deliverFrame returns false and the camera stays
        // open. A QR frame returns true.
        assertFalse(CaptureActivity.deliverFrame(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        assertFalse(camera.isFinishing());
        assertTrue(CaptureActivity.deliverFrame(qr("YB0001")));
        shadowOf(board).receiveResult(shadowOf(board).getNextStartedActivityForResult().intent,
                shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        AppHarness.settle(1500);
        // YB0001 is in use by another patient, so the server's bs stays "1" and the no-board
        // screen remains visible.
        assertEquals("1", board().getString("bs"));                  // still no board of its own
        assertEquals(View.VISIBLE, board.findViewById(R.id.lin_backgroud_view).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    /** What the server holds for the logged-in patient's board (medicinePlanInfoByPlateNo/query). */
    private static JSONObject board() throws Exception {
        // The same query that bind() uses, but with an empty drugboxid, so it only reads the
        // board.
        Context c = RuntimeEnvironment.getApplication();
        return AppHarness.call("/ihealth/v1/medicinePlanInfoByPlateNo/query", SPUtils.getString(c, "token"),
                new JSONObject().fluentPut("kh", SPUtils.getString(c, "login_kh")).fluentPut("drugboxid", ""));
    }

    private static List<JSONObject> cells(JSONObject board) {
        return board.getJSONArray("drugboxfyjlVo").toJavaList(JSONObject.class);
    }

    private static TextView cell(Activity a, JSONObject c) {
        // Each row's first child is a ViewGroup whose children are the cells, and drugboxrownum
        // picks the position within it.
        LinearLayout row = a.findViewById(ROWS[c.getIntValue("drugboxcolnum")]);
        return (TextView) ((ViewGroup) row.getChildAt(0)).getChildAt(c.getIntValue("drugboxrownum"));
    }

    private static int background(View v) {
        // getCreatedFromResId gives the drawable resource id the background was loaded from, which
        // the tests compare with R.drawable ids.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** Binds the board to the patient as a scan with no board in use does. */
    private static void bind(JSONObject me, String code) throws Exception {
        AppHarness.call("/ihealth/v1/medicinePlanInfoByPlateNo/query", me.getString("token"),
                new JSONObject().fluentPut("kh", SPUtils.getString(RuntimeEnvironment.getApplication(), "login_kh")).fluentPut("drugboxid", code));
    }

    /** The scan icon, the camera stand-in shown the board's QR code, and its answer handed back. */
    private static void scan(MedicinePlateMangerActivity board, String code) throws Exception {
        // Assumes camera permission has already been granted, otherwise the tap requests
        // permission and no camera starts.
        board.getToolbarRightIcon().performClick();
        Activity camera = AppHarness.followNext();
        assertTrue(CaptureActivity.deliverFrame(qr(code)));
        // Robolectric does not return activity results by itself, so the camera's result code and
        // intent are replayed onto the board's pending request.
        shadowOf(board).receiveResult(shadowOf(board).getNextStartedActivityForResult().intent,
                shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    private static Bitmap qr(String text) throws Exception {
        // Encodes the text at 240 by 240 and copies it pixel by pixel, black where the matrix is
        // set and white elsewhere, so the capture activity sees a clean code.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap b = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return b;
    }

    private static void layout(Dialog d) {
        View root = d.getWindow().getDecorView();
        // The width is fixed at 660 px and the height may be at most 1200. Laying out at the
        // measured height lets the RecyclerView create its rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(660, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 660, root.getMeasuredHeight());
    }
}
