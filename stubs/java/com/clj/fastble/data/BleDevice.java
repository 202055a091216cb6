// Stand-in for FastBle (com.clj.fastble), written for this app.
package com.clj.fastble.data;

/**
 * A found Bluetooth device. A plain object (name, mac, rssi) so it survives the app's Gson
 * round trip through SharedPreferences.
 */
public class BleDevice {
    private String name;
    private String mac;
    private int rssi;

    public BleDevice() {
    }

    public BleDevice(String name, String mac, int rssi) {
        this.name = name;
        this.mac = mac;
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    @Override
    public String toString() {
        return "BleDevice{name=" + name + ", mac=" + mac + ", rssi=" + rssi + "}";
    }
}
