// Stand-in for FastBle (com.clj.fastble), written for this app.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain stand-in for the Bluetooth side: there is no radio here. A scan finds, and a connect
 * reaches, only the stand-in devices a test or a try registered with
 * {@link #addStandInDevice(String, String, byte[])}; a notify on a connected stand-in device
 * delivers its reading once, whatever service/characteristic UUIDs are named. Everything else
 * finds nothing / fails to connect. Callbacks arrive on the main thread, as with the library.
 */
public class BleManager {
    private static final String TAG = "FastBle";
    private static final BleManager INSTANCE = new BleManager();
    private static final Map<String, StandInDevice> STAND_INS = new LinkedHashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new LinkedHashMap<>();
    private Context context;
    private boolean logEnabled;
    private int maxConnectCount = 7;
    /**
     * The timeout is stored but never applied in this stub. FastBle uses it to end a pending
     * operation with a timeout error.
     */
    private int operateTimeout = 5000;

    private static final class StandInDevice {
        final String name;
        final String mac;
        final byte[] reading;

        StandInDevice(String name, String mac, byte[] reading) {
            this.name = name;
            this.mac = mac;
            this.reading = reading;
        }
    }

    private static final class Connection {
        final BleDevice device;
        final BluetoothGatt gatt;
        final BleGattCallback callback;

        Connection(BleDevice device, BluetoothGatt gatt, BleGattCallback callback) {
            this.device = device;
            this.gatt = gatt;
            this.callback = callback;
        }
    }

    /**
     * Registers a stand-in device (a test's or a try's own call). mac must be a valid Bluetooth
     * address such as "00:11:22:33:AA:BB"; reading is what a notify on it delivers.
     */
    public static void addStandInDevice(String name, String mac, byte[] reading) {
        synchronized (STAND_INS) {
            STAND_INS.put(mac, new StandInDevice(name, mac, reading != null ? reading.clone() : new byte[0]));
        }
    }

    /** Forgets all stand-in devices. */
    public static void clearStandInDevices() {
        synchronized (STAND_INS) {
            STAND_INS.clear();
        }
    }

    private static StandInDevice standIn(String mac) {
        synchronized (STAND_INS) {
            return mac == null ? null : STAND_INS.get(mac);
        }
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        if (app != null) {
            context = app.getApplicationContext() != null ? app.getApplicationContext() : app;
        }
    }

    public BleManager enableLog(boolean enable) {
        this.logEnabled = enable;
        return this;
    }

    public BleManager setMaxConnectCount(int count) {
        this.maxConnectCount = count;
        return this;
    }

    public BleManager setOperateTimeout(int timeoutMillis) {
        this.operateTimeout = timeoutMillis;
        return this;
    }

    private void log(String msg) {
        if (logEnabled) {
            Log.d(TAG, msg);
        }
    }

    public void scan(final BleScanCallback callback) {
        if (callback == null) {
            return;
        }
        final List<BleDevice> found = new ArrayList<>();
        synchronized (STAND_INS) {
            for (StandInDevice s : STAND_INS.values()) {
                found.add(new BleDevice(s.name, s.mac, -60));
            }
        }
        log("scan: " + found.size() + " stand-in device(s)");
        // This always reports true, while FastBle reports false when Bluetooth is off.
        callback.onScanStarted(true);
        for (final BleDevice d : found) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onScanning(d);
                }
            });
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onScanFinished(found);
            }
        });
    }

    public void connect(final BleDevice device, final BleGattCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onStartConnect();
        final StandInDevice s = device != null ? standIn(device.getMac()) : null;
        // Once maxConnectCount connections are held, a further connect fails here. FastBle instead
        // connects and disconnects its oldest connection.
        final BluetoothGatt gatt = s != null && connections.size() < maxConnectCount ? openGatt(s.mac) : null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (gatt == null) {
                    log("connect failed: " + device);
                    callback.onConnectFail(new BleException(BleException.ERROR_CODE_GATT, "Gatt Exception Occurred!"));
                    return;
                }
                connections.put(s.mac, new Connection(device, gatt, callback));
                log("connected: " + device);
                callback.onConnectSuccess(device, gatt, BluetoothGatt.GATT_SUCCESS);
            }
        });
    }

    /** A BluetoothGatt object for the stand-in device's address (on the test host it is the host's own stand-in). */
    private BluetoothGatt openGatt(String mac) {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null || context == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
                return null;
            }
            return adapter.getRemoteDevice(mac).connectGatt(context, false, new BluetoothGattCallback() {
            });
        } catch (RuntimeException e) {
            log("no gatt for " + mac + ": " + e);
            return null;
        }
    }

    public boolean isConnected(BleDevice device) {
        return device != null && device.getMac() != null && connections.containsKey(device.getMac());
    }

    public BluetoothGatt getBluetoothGatt(BleDevice device) {
        Connection c = device != null && device.getMac() != null ? connections.get(device.getMac()) : null;
        return c != null ? c.gatt : null;
    }

    /** Delivers the connected stand-in device's reading once, after onNotifySuccess. */
    public void notify(BleDevice device, String uuidService, String uuidNotify, final BleNotifyCallback callback) {
        if (callback == null) {
            return;
        }
        final StandInDevice s = isConnected(device) ? standIn(device.getMac()) : null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (s == null) {
                    callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "this device not connect!"));
                    return;
                }
                callback.onNotifySuccess();
                callback.onCharacteristicChanged(s.reading.clone());
            }
        });
    }

    public void disconnectAllDevice() {
        final List<Connection> all = new ArrayList<>(connections.values());
        connections.clear();
        for (final Connection c : all) {
            try {
                c.gatt.disconnect();
                c.gatt.close();
            } catch (RuntimeException ignored) {
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    c.callback.onDisConnected(true, c.device, c.gatt, BluetoothGatt.GATT_SUCCESS);
                }
            });
        }
    }

    public void destroy() {
        disconnectAllDevice();
    }
}
