/*
 * Looks for a nearby Bluetooth device whose name matches the one selected by the "type" extra,
 * connects to it over an RFCOMM socket and saves it as Equipment. initView either turns the
 * adapter on, after which stateReceiver starts the scan on STATE_ON, or calls startScan directly.
 * startScan starts a one-second countdown on timeoutHandler that opens ConnetStatusActivity with
 * code 3 when it runs out. deviceFoundReceiver stops discovery on a name match, finishes the page
 * if the address is already saved, and otherwise runs ConnectThread, which reports code 0 or 1. A
 * "finish_activity" broadcast closes the page, and onDestroy unregisters all three receivers.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.linkonworks.greendaogenerate.Equipment;
import com.linkonworks.patientmanager.R;

import java.util.List;
import java.util.UUID;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.DbManager;
import raldenor.linkon.com.raldenor.utils.ToastUtils;

public class ConnectionIngUpdateActivity extends BaseActivity {
    /**
     * initView gives this view its own listener, which stops discovery and the countdown before
     * going back.
     */
    @BindView(R.id.toolbar_back)
    LinearLayout toolbar_back;
    //设备类型
    private int connectionType;
    //连接超时倒计时
    private int countdown = 15;
    /**
     * Chosen in initView from the type extra and compared, case-sensitively, with each found
     * device's name.
     */
    private String deviceName;
    // 默认通用的UUID
    private final String sppUuid = "00001101-0000-1000-8000-00805F9B34FB";
    private BluetoothAdapter bluetoothAdapter;
    private BroadcastReceiver finishReceiver;
    private IntentFilter finishFilter;
    /**
     * Uses only message code 0, and each message re-posts itself until countdown reaches 0.
     * Removing code 0 breaks the chain, which is how ConnectThread, the back handlers and
     * onDestroy cancel the timeout.
     */
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AppLog.log("jinjjjj");
            switch (msg.what) {
                case 0:
                    countdown--;
                    AppLog.log("position", "进入到handler" + countdown);
                    if (countdown > 0) {
                        // 继续倒计时
                        timeoutHandler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        // 超时仍未连接成功
                        Intent intent = new Intent();
                        intent.setClass(ConnectionIngUpdateActivity.this, ConnetStatusActivity.class);
                        intent.putExtra("code", 3);
                        // Request code 100 is the one onActivityResult checks before rescanning.
                        startActivityForResult(intent, 100);
                    }
                    break;
            }
        }
    };

    private void startScan() {
        if (bluetoothAdapter.startDiscovery()) {
            // 蓝牙系统开始扫描设备
            AppLog.log("position", "启动蓝牙扫描设备...");
            bluetoothAdapter.startDiscovery();
        }
        // The reset happens even when startDiscovery returns false, so the timeout still runs and
        // reports code 3 if no device is ever found.
        countdown = 15;
        timeoutHandler.sendEmptyMessage(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_connection_ing;
    }

    @Override
    public void initView() {
        setTitleText("设备管理");
        // Type 1 selects one device name; any other value, including the default 0 for a missing
        // extra, selects the other.
        connectionType = getIntent().getIntExtra("type", 0);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (connectionType == 1) {
            //血糖仪
            deviceName = "Sinocare";
        } else {
            //血压仪
            deviceName = "NLB-V3NB";
        }
        AppLog.log("连接中页面" + deviceName);
        if (bluetoothAdapter == null) {
            // 设备不支持蓝牙，关闭当前页面
            ToastUtils.showText("本机不支持蓝牙设备");
            // finish() does not return from initView, so the receivers below are still registered,
            // and the unregister calls in onDestroy find them.
            finish();
        } else if (!bluetoothAdapter.isEnabled()) {
            // 检查当前设备内蓝牙开关状态
            // 如蓝牙功能没有打开则先打开蓝牙功能，在连接设备
            bluetoothAdapter.enable();
        } else {
            // 蓝牙功能已打开,扫描设备
            startScan();
        }
        // 注册蓝牙状态改变的广播实时获取蓝牙开关状态
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(stateReceiver, filter);
        // 注册扫描到附近设备的广播
        IntentFilter filter1 = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        registerReceiver(deviceFoundReceiver, filter1);
        // Stops discovery and the countdown before leaving, so a timeout cannot open
        // ConnetStatusActivity after the user has gone back.
        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消蓝牙设备扫描
                if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
                    // 正在扫描周边设备则停止扫描
                    bluetoothAdapter.cancelDiscovery();
                }
                // 停止计时
                timeoutHandler.removeMessages(0);
                onBackPressed();
            }
        });
        finishFilter=new IntentFilter("finish_activity");
        finishReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        // Lets another page close this one by broadcasting "finish_activity".
        registerReceiver(finishReceiver,finishFilter);
    }

    // 监听蓝牙状态改变的广播，获取实时状态
    private BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                        // Intermediate states are ignored; the scan starts only when the adapter
                        // is fully on, including when it is switched on while this page is open.
                        case BluetoothAdapter.STATE_ON:
                            startScan();
                            break;
                    }
                    break;
            }
        }
    };
    // 蓝牙扫描到设备的广播
    private final BroadcastReceiver deviceFoundReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e("position", "进入到广播");
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // 获取蓝牙设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Log.e("position", "广播里边" + device.getName());
                //判断周围是否有选定的设备
                if (device.getName() != null && device.getName().equals(deviceName)) {
                    Log.e("position", "广播里边搜索到设备");
                    // 取消设备搜索
                    bluetoothAdapter.cancelDiscovery();
                    //连接设备
                    List<Equipment> equipments = DbManager.getInstance().getCurrentUser().getPersons();
                    //与已保存的设备进行比较
                    if (equipments != null && equipments.size() > 0) {
                        // The connection starts only at the last index, after every earlier entry
                        // has failed to match. Example with three saved MACs that all differ: i=0
                        // and i=1 fall through, and i=2 starts the thread. If entry 1 matches
                        // instead, the page finishes at i=1 and no thread starts.
                        for (int i = 0; i < equipments.size(); i++) {
                            if (device.getAddress().equals(equipments.get(i).getMac())) {
                                //mac地址存在
                                ToastUtils.showText("已经存在这个设备请直接使用");
                                finish();
                                return;
                            } else if (i == equipments.size() - 1) {
                                // ConnectThread is passed to new Thread as a Runnable, so only its
                                // run method executes on the new thread.
                                ConnectThread connectThread = new ConnectThread(device);
                                new Thread(connectThread).start();
                            }
                        }
                    } else {
                        ConnectThread connectThread = new ConnectThread(device);
                        new Thread(connectThread).start();
                    }
                }
            }
        }
    };

    /**
     * Runs off the main thread because socket.connect blocks. Success saves the device and reports
     * code 0; an unconnected socket or any exception reports code 1. The socket is closed in
     * finally on every path, so the connection only checks that the device can be reached.
     */
    private class ConnectThread extends Thread {
        private BluetoothDevice device;

        public ConnectThread(BluetoothDevice device) {
            this.device = device;
        }

        public void run() {
            // The countdown is stopped before the blocking connect so the timeout cannot report
            // code 3 while connect is still working.
            timeoutHandler.removeMessages(0);
            AppLog.log("position", "开始连接设备");
            BluetoothSocket socket = null;
            try {
                // 获取Socket连接对象
                socket = device.createRfcommSocketToServiceRecord(UUID.fromString(sppUuid));
                timeoutHandler.removeMessages(0);
                AppLog.log("POSITION", "连接服务端...");
                // 连接到远程设备
                socket.connect();
                AppLog.log("POSITION", "连接建立.");
                AppLog.log("POSITION", "连接建立.---" + socket.isConnected());
                if (socket.isConnected()) {
                    timeoutHandler.removeMessages(0);
                    AppLog.log("连接成功");
                    //设备连接成功
                    Equipment equipment = new Equipment();
                    equipment.setName(device.getName());
                    equipment.setType(2);
                    equipment.setMac(device.getAddress());
                    equipment.setHasPin(false);
                    //将连接的设备存储到数据库
                    DbManager.getInstance().addEquipment(equipment);
                    AppLog.log("准备给数据库的" + equipment.toString());
                    Intent intent = new Intent();
                    intent.setClass(ConnectionIngUpdateActivity.this, ConnetStatusActivity.class);
                    intent.putExtra("code", 0);
                    // After reporting code 0 this page finishes, so a retry through
                    // onActivityResult does not run after success.
                    startActivityForResult(intent, 100);
                    finish();
                } else {
                    timeoutHandler.removeMessages(0);
                    // 连接不到设备
                    Intent intent = new Intent();
                    intent.setClass(ConnectionIngUpdateActivity.this, ConnetStatusActivity.class);
                    intent.putExtra("code", 1);
                    startActivityForResult(intent, 100);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // 连接不到设备
                Intent intent = new Intent();
                intent.setClass(ConnectionIngUpdateActivity.this, ConnetStatusActivity.class);
                intent.putExtra("code", 1);
                startActivityForResult(intent, 100);
            } finally {
                // socket stays null if createRfcommSocketToServiceRecord threw, so there is
                // nothing to close then.
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reruns initView, and with it the scan, only when a request-100 result returns data; a
        // result without data leaves the page as it is.
        if (data != null) {
            if (requestCode == 100) {
                initView();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // 停止计时
        countdown = 0;
        // Breaks the countdown chain, so handleMessage cannot open ConnetStatusActivity after the
        // activity is destroyed.
        timeoutHandler.removeMessages(0);
        // 销毁广播
        unregisterReceiver(deviceFoundReceiver);
        unregisterReceiver(stateReceiver);
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Stops discovery and the countdown just like toolbar_back, then calls onBackPressed;
        // super.onKeyDown still runs afterwards with the same event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // 取消蓝牙设备扫描
            if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
                // 正在扫描周边设备则停止扫描
                bluetoothAdapter.cancelDiscovery();
            }
            // 停止计时
            timeoutHandler.removeMessages(0);
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}
