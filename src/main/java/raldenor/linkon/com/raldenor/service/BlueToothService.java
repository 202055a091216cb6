/*
 * Connects to one blood pressure meter over BLE through FastBle and relays its readings on
 * EventBus. A start intent or requestData leads to connect. connect scans, connects the result
 * whose MAC matches and, on success, stores a new meter for the current user. readMeasurement then
 * enables notifications and parses each notified text. The fields device, connecting and
 * readPending carry the state between these asynchronous callbacks.
 */
package raldenor.linkon.com.raldenor.service;

import android.app.Service;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.linkonworks.greendaogenerate.Equipment;
import com.linkonworks.greendaogenerate.User;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.Charset;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import raldenor.linkon.com.raldenor.bean.ConnectBean;
import raldenor.linkon.com.raldenor.bean.ConnectState;
import raldenor.linkon.com.raldenor.ui.common.bean.BloodPressureBean;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.DbManager;

/**
 * 血压计（NLB-V3）蓝牙服务。
 * <p>
 * Started with the extra "mac": scans for that meter, connects, and reports the state on EventBus
 * as {@link ConnectBean} (CONNECTING / SUCCESS / ERROR with the mac); a meter that was new and
 * has just been added to the user's equipment is also announced with the broadcast
 * "connection_success" (extra "isXueya" true). Bound through {@link LocalBinder}: {@link #requestData()}
 * subscribes to the meter's measurement characteristic; every reading arrives as
 * {@link BloodPressureBean} events on EventBus (key "SYS", "DIA" or "PUL", state SUCCESS), or one
 * event with state ERROR when no meter is connected or the reading cannot be read.
 * The meter sends its reading as text such as "SYS120DIA080PUL072".
 */
public class BlueToothService extends Service {

    public static final String ACTION_CONNECTION_SUCCESS = "connection_success";
    public static final String EXTRA_MAC = "mac";

    /** 血压计测量数据的服务与通知特征 */
    private static final String BP_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    private static final String BP_NOTIFY = "0000fff1-0000-1000-8000-00805f9b34fb";
    /** 血压计名称前缀 */
    private static final String BP_NAME_PREFIX = "NLB-V3";
    /** 本地库中血压计的设备类型（2 为血糖仪） */
    private static final int TYPE_BLOOD_PRESSURE = 1;
    /**
     * Each match is a key, any non-digits, then digits: "SYS120DIA080PUL072" gives three matches,
     * and "SYS:120" also gives 120.
     */
    private static final Pattern READING = Pattern.compile("(SYS|DIA|PUL)\\D*(\\d+)");

    private final IBinder binder = new LocalBinder();
    private BleDevice device;
    /**
     * True from the start of a scan until connection success or failure; a second connect in that
     * window is dropped whatever MAC it asks for.
     */
    private boolean connecting;
    /**
     * Set when requestData had to connect first; consumed by onConnected, which starts the read,
     * or by onFailed, which posts one ERROR reading.
     */
    private boolean readPending;

    public class LocalBinder extends Binder {
        public BlueToothService getService() {
            return BlueToothService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BleManager.getInstance().init(getApplication());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String mac = intent != null ? intent.getStringExtra(EXTRA_MAC) : null;
        if (mac != null) {
            connect(mac);
        }
        // If the process is killed the service is not restarted; a null intent is still handled
        // above.
        return START_NOT_STICKY;
    }

    /**
     * 读取血压计数据（结果通过 EventBus 发出）；未连接时先连接用户的血压计
     */
    public void requestData() {
        // A live connection is read at once; otherwise the saved meter's MAC is used, so a bound
        // client can read without knowing it.
        if (device != null && BleManager.getInstance().isConnected(device)) {
            readMeasurement();
            return;
        }
        String mac = savedMeterMac();
        if (mac == null) {
            // No current user or no saved meter ends the request with one ERROR reading and no
            // connection attempt.
            postReading(ConnectState.ERROR, null, null);
            return;
        }
        readPending = true;
        connect(mac);
    }

    private void connect(final String mac) {
        // Already connected to this MAC: no scan, straight to onConnected, which posts SUCCESS and
        // serves a pending read.
        if (device != null && mac.equalsIgnoreCase(device.getMac()) && BleManager.getInstance().isConnected(device)) {
            onConnected(device);
            return;
        }
        if (connecting) {
            return;
        }
        connecting = true;
        EventBus.getDefault().post(new ConnectBean(ConnectState.CONNECTING, mac));
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // A scan that fails to start counts as a failure; connecting is then false, so a
                // later onScanFinished returns early.
                if (!success) {
                    onFailed(mac);
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                if (!connecting) {
                    return;
                }
                // The list is searched only after the whole scan ends; MACs compare
                // case-insensitively and the first match is connected.
                for (BleDevice found : scanResultList) {
                    if (mac.equalsIgnoreCase(found.getMac())) {
                        connectDevice(found, mac);
                        return;
                    }
                }
                AppLog.log("position", "未找到血压计 " + mac);
                onFailed(mac);
            }
        });
    }

    private void connectDevice(BleDevice found, final String mac) {
        BleManager.getInstance().connect(found, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                AppLog.log("position", "开始连接血压计 " + mac);
            }

            @Override
            public void onConnectFail(BleException exception) {
                AppLog.log("position", "血压计连接失败 " + exception);
                onFailed(mac);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Cleared before onConnected so a connect requested in reaction to the SUCCESS
                // event is not dropped.
                connecting = false;
                onConnected(bleDevice);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Clearing device makes the next requestData reconnect via the saved MAC instead
                // of reading from a lost link.
                device = null;
                EventBus.getDefault().post(new ConnectBean(ConnectState.ERROR, mac));
            }
        });
    }

    private void onConnected(BleDevice bleDevice) {
        device = bleDevice;
        // added is true only when a current user exists and has no equipment with this MAC.
        boolean added = saveMeter(bleDevice);
        EventBus.getDefault().post(new ConnectBean(ConnectState.SUCCESS, bleDevice.getMac()));
        // Only a newly saved meter is announced: the device list reloads on this broadcast and
        // starts this service again, so announcing every connect would loop.
        if (added) {
            Intent intent = new Intent(ACTION_CONNECTION_SUCCESS);
            intent.setPackage(getPackageName());
            // Always true here, because the broadcast is sent only for a newly added meter.
            intent.putExtra("isXueya", added);
            sendBroadcast(intent);
        }
        if (readPending) {
            readPending = false;
            readMeasurement();
        }
    }

    private void onFailed(String mac) {
        connecting = false;
        device = null;
        EventBus.getDefault().post(new ConnectBean(ConnectState.ERROR, mac));
        if (readPending) {
            readPending = false;
            postReading(ConnectState.ERROR, null, null);
        }
    }

    private void readMeasurement() {
        // Each call subscribes anew; every notification then yields one SUCCESS event per matched
        // field, in text order.
        BleManager.getInstance().notify(device, BP_SERVICE, BP_NOTIFY, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                AppLog.log("position", "血压计通知已打开");
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                AppLog.log("position", "血压计通知失败 " + exception);
                postReading(ConnectState.ERROR, null, null);
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // Bytes are decoded as UTF-8; null data becomes empty text, which matches nothing
                // and is reported as one ERROR reading.
                String text = data == null ? "" : new String(data, Charset.forName("UTF-8"));
                Matcher matcher = READING.matcher(text);
                boolean any = false;
                while (matcher.find()) {
                    any = true;
                    // Values are posted as matched text, so "080" keeps its leading zero.
                    postReading(ConnectState.SUCCESS, matcher.group(1), matcher.group(2));
                }
                if (!any) {
                    postReading(ConnectState.ERROR, null, null);
                }
            }
        });
    }

    private static void postReading(ConnectState state, String key, String value) {
        BloodPressureBean bean = new BloodPressureBean();
        bean.setState(state);
        bean.setKey(key);
        bean.setValue(value);
        if (key != null) {
            // PUL gets "次/分", SYS and DIA get "mmHg"; ERROR events carry no key and no unit.
            bean.setUnit("PUL".equals(key) ? "次/分" : "mmHg");
        }
        EventBus.getDefault().post(bean);
    }

    /**
     * 当前用户已保存的血压计的 MAC；没有时为 null
     */
    private static String savedMeterMac() {
        User user = DbManager.getInstance().getCurrentUser();
        if (user == null) {
            return null;
        }
        // The first equipment whose name starts with NLB-V3 wins; its type is not checked.
        for (Equipment equipment : user.getPersons()) {
            if (equipment.getName() != null && equipment.getName().startsWith(BP_NAME_PREFIX)) {
                return equipment.getMac();
            }
        }
        return null;
    }

    /**
     * 血压计还不在当前用户的设备中时加入；返回是否新加入
     */
    private static boolean saveMeter(BleDevice bleDevice) {
        User user = DbManager.getInstance().getCurrentUser();
        if (user == null) {
            return false;
        }
        for (Equipment equipment : user.getPersons()) {
            if (bleDevice.getMac() != null && bleDevice.getMac().equalsIgnoreCase(equipment.getMac())) {
                return false;
            }
        }
        Equipment equipment = new Equipment();
        equipment.setName(bleDevice.getName());
        equipment.setMac(bleDevice.getMac());
        // Stored as type 1 with no PIN and the name the meter advertises.
        equipment.setType(TYPE_BLOOD_PRESSURE);
        equipment.setHasPin(false);
        DbManager.getInstance().addEquipment(equipment);
        return true;
    }
}
