/*
 * Builds the single text line sent with login and registration, from the maker, model and OS
 * release of the phone.
 */
package raldenor.linkon.com.raldenor.utils;

import android.os.Build;

/**
 * 设备信息（登录、注册时上报）
 */
public class DeviceInfo {

    /**
     * 例如 "Xiaomi MI 6, Android 8.0.0"
     */
    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE;
    }
}
