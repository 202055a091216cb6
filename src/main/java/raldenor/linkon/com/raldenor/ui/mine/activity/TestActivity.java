/*
 * Test screen that scans for classic Bluetooth devices and connects to the one with a specific
 * name. The button starts discovery. The ACTION_FOUND receiver matches the name, stops discovery,
 * stores the device and its address, and starts a thread that opens an RFCOMM socket on
 * serviceUuid. If the socket connects, a GATT connection is requested with gattCallback and the
 * activity finishes. gattCallback closes the stored gatt on connect; on disconnect it calls
 * connectDevice to retry with the saved address until retryCount runs out.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.linkonworks.patientmanager.R;

import java.util.UUID;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.utils.AppLog;

public class TestActivity extends BaseActivity {
    @BindView(R.id.btn)
    Button btn;
    /**
     * Null until startScan runs; the receiver and connectDevice use it only after that.
     */
    private BluetoothAdapter bluetoothAdapter;
    BluetoothDevice device;
    private final String serviceUuid = "00001101-0000-1000-8000-00805F9B34FB";
    /**
     * Set when the matching device is found and reused by connectDevice on reconnect; empty before
     * that.
     */
    private String deviceAddress = "";
    /**
     * 剩余的重连次数
     */
    private int retryCount = 20;

    /**
     * Decrements before checking, so the initial 20 allows 19 attempts: the 20th call brings it to
     * 0 and returns false without connecting. Returns true only when a GATT connection was
     * requested, and the new handle replaces gatt.
     */
    public boolean connectDevice(String address) {
        boolean isSuccess = false;
        retryCount--;
        if (retryCount > 0) {
            if (bluetoothAdapter == null) {
                AppLog.log("POSITION", "BluetoothAdapter not initialized.");
            } else {
                if (address == null) {
                    AppLog.log("POSITION", "Unspecified address.");
                }
                // autoConnect is true, so the system may wait for the device to become available
                // instead of failing at once.
                gatt = bluetoothAdapter.getRemoteDevice(address).connectGatt(this, true, gattCallback);
                AppLog.log("POSITION", "Trying to create a new connection.");
                isSuccess = true;
            }
        }
        return isSuccess;
    }


    @Override
    public int getLayoutId() {
        return R.layout.tttt;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so found-device broadcasts reach the
        // receiver for the activity's whole lifetime.
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        registerReceiver(foundReceiver, filter);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan();
            }
        });
    }


    BluetoothGatt gatt;
    private final BroadcastReceiver foundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e("position", "进入到广播");
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // 从intent中获取设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Log.e("position", "广播里边" + device.getName());
                // Devices without a name are skipped; only an exact name match stops discovery and
                // starts the socket thread.
                if (device.getName() != null) {
                    if (device.getName().equals("Sinocare")) {
                        Log.e("position", "广播里边搜索到设备");
                        // 找到符合要求的设备，记录或处理它
                        bluetoothAdapter.cancelDiscovery();
                        TestActivity.this.device =device;
                        deviceAddress = device.getAddress();
                        new Thread(new ConnectSocketThread(device)).start();
                    }
                }
            }
        }
    };


    private class ConnectSocketThread extends Thread {

        private BluetoothDevice device;

        public ConnectSocketThread(BluetoothDevice device) {
            this.device = device;
        }

        /**
         * connect() blocks, so it runs off the main thread. The socket is always closed in
         * finally, connected or not. Only a connected socket triggers the GATT request and
         * finishes the activity; any exception is logged and nothing else happens.
         */
        @Override
        public void run() {
            AppLog.log("position", "开始连接设备");
            BluetoothSocket tmp = null;
            try {
                tmp = device.createRfcommSocketToServiceRecord(UUID.fromString(serviceUuid));
                AppLog.log("POSITION", "连接服务端...");
                tmp.connect();
                AppLog.log("POSITION", "连接建立.");
                AppLog.log("POSITION", "连接建立.---" + tmp.isConnected());
                if (tmp.isConnected()) {
                    AppLog.log("连接成功");
                    bluetoothAdapter.getRemoteDevice(device.getAddress()).connectGatt(TestActivity.this, true, gattCallback);
                    finish();
                } else {
                    AppLog.log("连接失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.log("出异常了" + e.getMessage());

            } finally {
                if (tmp != null) {
                    try {
                        tmp.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }


    final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // On connect, the callback logs whether service discovery started, then closes the
            // stored gatt and finishes the activity.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                //建立连接
                AppLog.log("POSITION", "Connected to GATT server.");
                AppLog.log("POSITION", "Attempting to start service discovery:" + gatt.discoverServices());
                closeGatt();
                finish();

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                //连接断开
                closeGatt();
                // On disconnect, both the stored handle and the one passed in are released before
                // connectDevice retries with deviceAddress, which uses up one retry.
                gatt.disconnect();
                gatt.close();
                connectDevice(deviceAddress);
                AppLog.log("POSITION", "Disconnected from GATT server.");
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Only logs the discovered services; any other status is logged with its code.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                AppLog.log("POSITION", "bluetoothGatt = " + gatt);
                //获取支持的服务
                AppLog.log("POSITION", "onServicesDiscovered************************" +
                        "gattService=" + gatt.getServices().toString());
            } else {
                AppLog.log("POSITION", "onServicesDiscovered received: " + status);
            }
        }

        // Characteristic reads and change notifications are received but ignored.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                         int status) {
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
        }
    };

    public void startScan() {
        // The adapter is fetched on the first scan and reused; each click calls startDiscovery
        // again.
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        bluetoothAdapter.startDiscovery(); // 开启搜索
    }


    @Override
    protected void onDestroy() {
        unregisterReceiver(foundReceiver);
        super.onDestroy();
    }

    /**
     * Closes and nulls the stored handle; a repeat call does nothing because gatt is then null.
     */
    public void closeGatt() {
        if (gatt != null) {
            AppLog.log("POSITION", "bluetoothGatt closed");
            gatt.close();
            gatt = null;
        }
    }
}
