/*
 * Robolectric tests cover the device screens. One test adds, connects and unbinds a glucose meter;
 * the other walks the blood-pressure meter's guide, its pairing, and a later connection through
 * BlueToothService. Setup logs in a fresh account, saves it as the greenDAO current user so that
 * saved equipment attaches to it, turns the shadow Bluetooth adapter on, and registers the glucose
 * meter with BleManager; teardown clears those registrations. found() reports a nearby device by
 * broadcast, and saved() reads the current user's equipment from the database to check what
 * pairing stored.
 */
package raldenor.linkon.com.raldenor.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.linkonworks.greendaogenerate.Equipment;
import com.linkonworks.greendaogenerate.User;
import com.linkonworks.patientmanager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import raldenor.linkon.com.raldenor.AppHarness;
import raldenor.linkon.com.raldenor.View.BloodPressureBannerDialog;
import raldenor.linkon.com.raldenor.service.BlueToothService;
import raldenor.linkon.com.raldenor.ui.message.MessageTabTest;
import raldenor.linkon.com.raldenor.ui.mine.activity.BloodPressureEquipmentActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.ChooseDeviceMoudle;
import raldenor.linkon.com.raldenor.ui.mine.activity.ConnectionIngUpdateActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.ConnetStatusActivity;
import raldenor.linkon.com.raldenor.ui.mine.activity.MyEquipmentActivity;
import raldenor.linkon.com.raldenor.utils.DbManager;

/** My devices — add a glucose meter, connect it, unbind it; the blood-pressure meter's guide and pairing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineDeviceTest {
    /**
     * The addresses passed to found() must equal the ones registered with BleManager so that
     * discovery and connection refer to the same meter.
     */
    private static final String METER = "00:11:22:33:AA:BB";
    private static final String BP_METER = "00:11:22:33:CC:DD";

    /** Logged in as LoginActivity leaves it: the account is the current greenDAO user; Bluetooth on. */
    @Before
    public void loggedInWithBluetoothOn() throws Exception {
        String phone = MessageTabTest.freshPhone();
        AppHarness.loginAs(phone, "abc12345");
        // The saved user's account and phone equal the login phone, so DbManager's current user is
        // this account and saved() reads its equipment.
        User user = new User();
        user.setAccount(phone);
        user.setPhone(phone);
        DbManager.getInstance().saveUser(user);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Only the glucose meter is registered here; the blood-pressure meter is registered later,
        // inside its own test, just before it is connected.
        BleManager.addStandInDevice("Sinocare", METER, "5.6".getBytes());
    }

    @After
    public void forgetStandIns() {
        BleManager.clearStandInDevices();
    }

    /** The system reports a nearby device with this name and address. */
    private static void found(String name, String mac) {
        // getRemoteDevice yields a device for the address, and the shadow gives it a name so the
        // app's receiver sees that name in the ACTION_FOUND extra.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        // The broadcast and whatever it triggers run only inside settle.
        AppHarness.settle(800);
    }

    private static List<Equipment> saved() {
        // Equipment is read through the current user, which setup made the logged-in account.
        return DbManager.getInstance().getCurrentUser().getPersons();
    }

    @Test
    public void aGlucoseMeterIsAddedConnectedAndUnbound() throws Exception {
        AppHarness.click(MineTabTest.mineTab().findViewById(R.id.tv_equicp));
        MyEquipmentActivity devices = (MyEquipmentActivity) AppHarness.followNext();
        // The empty-state view must be showing before any device is added.
        assertEquals(View.VISIBLE, devices.findViewById(R.id.lin_no_date).getVisibility());
        AppHarness.click(devices, R.id.rel_addnow);
        ChooseDeviceMoudle choose = (ChooseDeviceMoudle) AppHarness.followNext();
        AppHarness.click(choose, R.id.lin_click_xuetang);
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof BloodPressureBannerDialog);
        ImageView picture = guide.findViewById(R.id.img);
        assertEquals(View.VISIBLE, picture.getVisibility());
        // getCreatedFromResId tells which drawable resource the guide image was loaded from.
        assertEquals(R.drawable.glucose_meter_guide, shadowOf(picture.getDrawable()).getCreatedFromResId());
        AppHarness.screenshot(guide.getWindow().getDecorView(), "glucose-meter-guide");
        AppHarness.click(guide.findViewById(R.id.lin_to_details));
        Activity connecting = AppHarness.followNext();
        assertTrue(connecting instanceof ConnectionIngUpdateActivity);
        // The connecting screen must have started discovery, since found() only feeds a scan that
        // is running.
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());

        found("Sinocare", METER);
        Activity status = AppHarness.followNext();
        assertTrue(status instanceof ConnetStatusActivity);
        assertEquals("设备连接成功", ((TextView) status.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(METER, saved().get(0).getMac());
        AppHarness.click(status, R.id.lin_to_details);
        AppHarness.settle(1000);
        // Leaving the status screen is expected to close the chooser as well, so going back does
        // not return to it.
        assertTrue(choose.isFinishing());

        ListView rows = devices.findViewById(R.id.act_bind_lv);
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getChildAt(0);
        assertEquals("Sinocare", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("连接成功", ((TextView) row.findViewById(R.id.status)).getText().toString());
        AppHarness.screenshot(devices, "mine-devices");
        AppHarness.click(row.findViewById(R.id.lin));
        java.util.ArrayList<View> ok = new java.util.ArrayList<>();
        // The dialog's confirm button is located by its text and clicked.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        AppHarness.click(ok.get(0));
        // Confirming a connect on a meter that is already connected is expected to show this
        // toast.
        assertEquals("设备已经连接", AppHarness.toast());

        AppHarness.click(row.findViewById(R.id.unbind));
        AppHarness.settle(500);
        // Unbinding removes the equipment from the database, and the list falls back to its empty
        // state.
        assertTrue(saved().isEmpty());
        assertEquals(View.VISIBLE, devices.findViewById(R.id.lin_no_date).getVisibility());
    }

    @Test
    public void theBloodPressureGuideShowsItsFivePicturesAndPairsTheMeter() throws Exception {
        ChooseDeviceMoudle choose = AppHarness.launch(ChooseDeviceMoudle.class, null);
        AppHarness.click(choose, R.id.lin_click_xueya);
        Dialog guide = ShadowDialog.getLatestDialog();
        // The banner nests its ViewPager, so findPager searches the view tree for it.
        ViewPager pages = findPager(guide.findViewById(R.id.convenientBanner));
        assertEquals(5, pages.getAdapter().getCount());
        for (int i = 0; i < 5; i++) {
            pages.setCurrentItem(i, false);
            AppHarness.settle(100);
            // After each page change without animation, the last child of the pager is taken as
            // the page shown, and it must carry an image.
            assertNotNull(((ImageView) pages.getChildAt(pages.getChildCount() - 1)).getDrawable());
        }
        AppHarness.click(guide.findViewById(R.id.lin_to_details));
        BloodPressureEquipmentActivity pairing = (BloodPressureEquipmentActivity) AppHarness.followNext();
        found("NLB-V3NB", BP_METER);
        assertEquals("血压计绑定成功", ((TextView) pairing.findViewById(R.id.bp_equipment_status)).getText().toString());
        // The paired blood-pressure meter is stored with type 1.
        assertEquals(1, saved().get(0).getType());
        // Pairing is expected to start BlueToothService.
        assertEquals(BlueToothService.class.getName(), shadowOf(pairing).getNextStartedService().getComponent().getClassName());
        AppHarness.screenshot(pairing, "mine-bp-meter");
        AppHarness.click(pairing, R.id.bp_equipment_action);
        assertTrue(pairing.isFinishing());
        // The action button closes both the pairing screen and the chooser.
        assertTrue(choose.isFinishing());

        // My devices connects the saved meter through BlueToothService, whose state reaches the row over EventBus.
        BleManager.addStandInDevice("NLB-V3NB", BP_METER, "SYS120DIA080PUL072".getBytes());
        MyEquipmentActivity devices = AppHarness.launch(MyEquipmentActivity.class, null);
        Intent start = shadowOf(devices).getNextStartedService();
        assertEquals(BP_METER, start.getStringExtra("mac"));
        // Robolectric does not run started services, so the test builds BlueToothService from the
        // same intent and calls startCommand with flags 0 and start id 1.
        Robolectric.buildService(BlueToothService.class, start).create().startCommand(0, 1);
        AppHarness.settle(800);
        View row = ((ListView) devices.findViewById(R.id.act_bind_lv)).getChildAt(0);
        // The status text reaching the row shows the service's connection state arriving at the
        // list.
        assertEquals("设备已连接", ((TextView) row.findViewById(R.id.status)).getText().toString());
    }

    /**
     * Depth-first search that returns v itself if it is a ViewPager, otherwise the first one among
     * its descendants in child order, or null if there is none; the loop condition ends at once
     * for views that are not ViewGroups.
     */
    private static ViewPager findPager(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            ViewPager p = findPager(((android.view.ViewGroup) v).getChildAt(i));
            if (p != null) {
                return p;
            }
        }
        return null;
    }
}
