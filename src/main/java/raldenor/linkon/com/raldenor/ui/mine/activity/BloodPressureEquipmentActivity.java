/*
 * Finds and binds a blood-pressure meter through classic Bluetooth discovery. initView registers
 * one receiver for adapter state changes and found devices. It then either searches at once or
 * turns the adapter on and waits for STATE_ON. startSearch runs discovery with a timeout posted on
 * the handler. The first device whose name has the prefix goes to onMeterFound, which cancels the
 * timeout, stores the meter unless its MAC is already saved, and starts the service. The found
 * flag is shared by the receiver, the timeout and the retry path, so only one outcome is handled
 * per search.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.linkonworks.greendaogenerate.Equipment;
import com.linkonworks.greendaogenerate.User;
import com.linkonworks.patientmanager.R;

import java.util.List;

import raldenor.linkon.com.raldenor.service.BlueToothService;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.utils.DbManager;

/**
 * 绑定血压计（康达八方，蓝牙名以 "NLB-V3" 开头）：打开蓝牙并搜索，找到后保存为我的设备（类型 1），
 * 交给 BlueToothService 连接；点 "完成" 发出 connection_success 广播（isXueya = true）并关闭。
 * 15 秒内没有找到则提示失败，可以重新搜索。
 */
public class BloodPressureEquipmentActivity extends BaseActivity {
    private static final String NAME_PREFIX = "NLB-V3";
    /** Equipment type of a blood-pressure meter; glucose meters are type 2. */
    private static final int TYPE_BLOOD_PRESSURE = 1;
    /**
     * The search window. startSearch reposts the timeout on every attempt, so a retry gets the
     * full 15 seconds again.
     */
    private static final long SEARCH_TIMEOUT_MS = 15000L;

    private BluetoothAdapter bluetoothAdapter;
    private TextView statusView;
    private TextView hintView;
    private View progressView;
    private Button actionButton;
    /**
     * Set only by onMeterFound and cleared by startSearch. While it is true, later ACTION_FOUND
     * broadcasts, a STATE_ON restart and the timeout all do nothing.
     */
    private boolean found;
    private final Handler handler = new Handler();
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (!found) {
                stopDiscovery();
                showFailure();
            }
        }
    };

    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                // A missing extra reads as 0, which is not STATE_ON, and intermediate states such
                // as turning on are ignored.
                if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0) == BluetoothAdapter.STATE_ON && !found) {
                    startSearch();
                }
            } else if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // getName can be null for devices that report no name, so the null check must come
                // before startsWith. Example: NLB-V3-xxxx matches, while nlb-v3 does not, because
                // the match is case-sensitive.
                if (!found && device != null && device.getName() != null && device.getName().startsWith(NAME_PREFIX)) {
                    onMeterFound(device.getName(), device.getAddress());
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_pressure_equipment;
    }

    @Override
    public void initView() {
        setTitleText("添加血压计");
        statusView = (TextView) findViewById(R.id.bp_equipment_status);
        hintView = (TextView) findViewById(R.id.bp_equipment_hint);
        progressView = findViewById(R.id.bp_equipment_progress);
        actionButton = (Button) findViewById(R.id.bp_equipment_action);

        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        // The receiver is registered before the adapter check, so the STATE_ON broadcast that
        // follows enable() is not missed. onDestroy unregisters it, which also covers the
        // no-adapter finish path.
        registerReceiver(bluetoothReceiver, filter);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            showToast("本机不支持蓝牙设备");
            finish();
        } else if (!bluetoothAdapter.isEnabled()) {
            // Searching starts when the adapter reports STATE_ON.
            statusView.setText("正在打开蓝牙…");
            bluetoothAdapter.enable();
        } else {
            startSearch();
        }
    }

    private void startSearch() {
        found = false;
        statusView.setText("正在搜索血压计…");
        hintView.setText("请打开血压计的蓝牙并放在手机附近");
        progressView.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.GONE);
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        bluetoothAdapter.startDiscovery();
        // Removing the old callback first keeps at most one pending timeout when a retry follows
        // an earlier search.
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, SEARCH_TIMEOUT_MS);
    }

    private void stopDiscovery() {
        handler.removeCallbacks(timeout);
        // The null check matters because onDestroy also calls this when the device has no
        // Bluetooth adapter.
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
    }

    /**
     * Saves the meter for the current user (unless it is already saved) and lets the service
     * connect to it.
     */
    private void onMeterFound(String name, String mac) {
        found = true;
        stopDiscovery();
        User user = DbManager.getInstance().getCurrentUser();
        List<Equipment> saved = user == null ? null : user.getPersons();
        if (saved != null) {
            for (Equipment equipment : saved) {
                // Duplicates are matched on MAC only, so a saved meter still counts as saved under
                // a different name. The screen then closes without starting the service.
                if (mac.equals(equipment.getMac())) {
                    showToast("已经存在这个设备请直接使用");
                    finish();
                    return;
                }
            }
        }
        Equipment equipment = new Equipment();
        equipment.setName(name);
        equipment.setType(TYPE_BLOOD_PRESSURE);
        equipment.setMac(mac);
        equipment.setHasPin(false);
        DbManager.getInstance().addEquipment(equipment);

        Intent service = new Intent(this, BlueToothService.class);
        service.putExtra("mac", mac);
        startService(service);

        progressView.setVisibility(View.GONE);
        statusView.setText("血压计绑定成功");
        hintView.setText(name);
        actionButton.setText("完成");
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The broadcast goes out only when the user taps 完成, not at binding time, so
                // leaving with back skips it.
                sendBroadcast(new Intent("connection_success").putExtra("isXueya", true));
                finish();
            }
        });
    }

    private void showFailure() {
        progressView.setVisibility(View.GONE);
        statusView.setText("没有找到血压计");
        hintView.setText("请确认血压计已打开并在手机附近，然后重新搜索");
        actionButton.setText("重新搜索");
        actionButton.setVisibility(View.VISIBLE);
        // Replaces any earlier listener on the shared button. A retry calls startSearch, which
        // hides the button and resets found.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSearch();
            }
        });
    }

    @Override
    protected void onDestroy() {
        stopDiscovery();
        unregisterReceiver(bluetoothReceiver);
        super.onDestroy();
    }
}
