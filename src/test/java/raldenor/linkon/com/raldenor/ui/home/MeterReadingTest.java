/*
 * Robolectric tests showing that a bound blood pressure or glucose meter feeds its reading into
 * the record screen, which grades and saves it. Before each test a new patient logs in and the
 * Bluetooth adapter is turned on. Each test registers a device with BleManager that answers with
 * fixed bytes and stores an Equipment row through DbManager. It then launches the record activity,
 * taps the equipment button and saves, and reads the saved record back from the index query
 * endpoint. After each test the registered devices are cleared, so one test's meter cannot answer
 * in another.
 */
package raldenor.linkon.com.raldenor.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static raldenor.linkon.com.raldenor.ui.home.BloodPressureTest.pick;
import static raldenor.linkon.com.raldenor.ui.home.BloodPressureTest.text;

import android.bluetooth.BluetoothAdapter;

import com.alibaba.fastjson.JSONObject;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.google.gson.Gson;
import com.linkonworks.greendaogenerate.Equipment;
import com.linkonworks.patientmanager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.service.BlueToothService;
import raldenor.linkon.com.raldenor.ui.home.activity.RecordBloodGlucoseActivity;
import raldenor.linkon.com.raldenor.ui.home.activity.RecordBloodPressureActivity;
import raldenor.linkon.com.raldenor.utils.DbManager;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/** Readings sent by a bound meter (the Bluetooth stand-in device) arrive in the record screens and are saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeterReadingTest {
    /**
     * Login result holding the token and username that the mac suffix and the stored() query use.
     */
    private JSONObject me;

    @Before
    public void patientWithBluetoothOn() throws Exception {
        me = AppHarness.loginAs(BloodPressureTest.newPhone(), "123456");
        // Turns the shadow adapter on so the record screens find Bluetooth enabled.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void forgetMeters() {
        BleManager.clearStandInDevices();
    }

    @Test
    public void bloodPressureMeterReadingIsShownGradedAndSaved() throws Exception {
        // The mac ends with the username's characters from index 9 on, so each new patient gets
        // its own address.
        String mac = "00:11:22:33:AA:" + me.getString("username").substring(9);
        // The device answers with these bytes; the screen shows 138 systolic and 88 diastolic from
        // them.
        BleManager.addStandInDevice("NLB-V3-01", mac, "SYS138DIA088PUL072".getBytes(StandardCharsets.UTF_8));
        // Type 1 binds a pressure meter, matching the "1" that stored() queries for pressure; the
        // glucose meter below uses 2.
        bind("NLB-V3-01", mac, 1);
        // Lets binding to BlueToothService succeed, so the record screen can reach the meter
        // through the service.
        AppHarness.serveBinds(BlueToothService.class);
        RecordBloodPressureActivity record = AppHarness.launch(RecordBloodPressureActivity.class, null);
        AppHarness.settle(1500);

        AppHarness.click(record.findViewById(R.id.btn_recode_by_equmient));
        AppHarness.settle(1500);
        assertEquals("138/88", text(record, R.id.tv_systolic_pressure_value) + "/" + text(record, R.id.tv_diastolic_pressure_value));
        // Opens the time picker and confirms its preselected time.
        AppHarness.click(record.findViewById(R.id.btn_measure_time));
        AppHarness.clickText(record, "确定");
        // The before-sleep period is what is saved as 睡前.
        AppHarness.click(record.findViewById(R.id.before_sleep));
        AppHarness.click(record.findViewById(R.id.toolbar_right_title));
        AppHarness.settle(1500);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // 138/88 lies in both 正常高值 bands: status 3.
        JSONObject first = stored("1").getJSONObject(0);
        // The first stored entry's value is 88, the diastolic figure, with status 3 and the sleep
        // period.
        assertEquals("88 3 睡前", first.getString("indexvalue") + " " + first.getString("indexstatus") + " " + first.getString("indexperiod"));
    }

    @Test
    public void glucoseMeterReadingIsShownGradedAndSaved() throws Exception {
        String mac = "00:11:22:33:BB:" + me.getString("username").substring(9);
        BleManager.addStandInDevice("Glucose-01", mac, "6.8".getBytes(StandardCharsets.UTF_8));
        bind("Glucose-01", mac, 2);
        // What the device screen keeps of the meter it connected to.
        SPUtils.putString(RuntimeEnvironment.getApplication(), "java_bean", new Gson().toJson(new BleDevice("Glucose-01", mac, -60)));
        RecordBloodGlucoseActivity record = AppHarness.launch(RecordBloodGlucoseActivity.class, null);
        AppHarness.settle(1500);
        AppHarness.click(record.findViewById(R.id.rl_time_frame));
        // Picks item 1 in the period picker; it is saved as period "2", the fasting band checked
        // below.
        pick(record, 1);
        AppHarness.clickText(record, "确定");

        AppHarness.click(record.findViewById(R.id.btn_recode_by_equmient));
        AppHarness.settle(1500);
        assertEquals("6.8", text(record, R.id.tv_blood_glucose_value));
        AppHarness.click(record.findViewById(R.id.rl_measure_time));
        AppHarness.clickText(record, "确定");
        AppHarness.click(record.findViewById(R.id.toolbar_right_title));
        AppHarness.settle(1500);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Fasting 6.8 lies in the fasting 偏高 band (6.2-6.9): status 4.
        JSONObject e = stored("2").getJSONObject(0);
        // The fields are read as value, period, status here, not in the pressure test's order.
        assertEquals("6.8 2 4", e.getString("indexvalue") + " " + e.getString("indexperiod") + " " + e.getString("indexstatus"));
    }

    /** The meter as the device screen (mine area) leaves it bound to the logged-in user. */
    private static void bind(String name, String mac, int type) {
        Equipment meter = new Equipment();
        meter.setName(name);
        meter.setMac(mac);
        meter.setType(type);
        meter.setHasPin(false);
        DbManager.getInstance().addEquipment(meter);
    }

    /**
     * Queries the user's saved indices of the given type and returns the infoList of the first
     * list group.
     */
    private com.alibaba.fastjson.JSONArray stored(String type) throws Exception {
        return AppHarness.call("/ihealth/v1/myindexinfo/queryMyindexinfo", me.getString("token"),
                new JSONObject().fluentPut("kh", me.getString("username")).fluentPut("type", type))
                .getJSONArray("list").getJSONObject(0).getJSONArray("infoList");
    }
}
