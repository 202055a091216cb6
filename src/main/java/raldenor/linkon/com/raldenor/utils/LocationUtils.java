/*
 * Wraps the system LocationManager, reached through LKApplication.context, for location checks,
 * updates and reverse geocoding. A single static system listener is held, so only one caller at a
 * time receives updates: startLocationUpdates first stops the previous registration, hands over
 * the freshest cached fix, then picks GPS or network and registers. Without a location permission
 * every method quietly does nothing or returns null.
 */
package raldenor.linkon.com.raldenor.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import raldenor.linkon.com.raldenor.LKApplication;

/**
 * 定位（系统 LocationManager）
 */
public class LocationUtils {

    /**
     * 位置回调
     */
    public interface LocationListener {
        void onLocationChanged(Location location);

        void onStatusChanged(String provider, int status, Bundle extras);

        /**
         * 开始监听时已知的最后位置
         */
        void onLastLocationKnown(Location location);
    }

    /**
     * The one live registration, shared by all callers. A second start call replaces the first
     * caller's listener.
     */
    private static android.location.LocationListener systemListener;

    private static LocationManager manager() {
        return (LocationManager) LKApplication.context.getSystemService(Context.LOCATION_SERVICE);
    }

    private static boolean hasPermission() {
        // Either permission is enough here. GPS additionally needs the fine permission, which is
        // checked separately when the provider is chosen.
        return ContextCompat.checkSelfPermission(LKApplication.context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(LKApplication.context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * GPS 是否打开
     */
    public static boolean isGpsEnabled() {
        LocationManager manager = manager();
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 是否已有可用的位置（已知的最后位置）
     */
    public static boolean isLocationAvailable() {
        return getLastKnownLocation() != null;
    }

    @SuppressWarnings("MissingPermission")
    private static Location getLastKnownLocation() {
        LocationManager manager = manager();
        if (manager == null || !hasPermission()) {
            return null;
        }
        Location best = null;
        // Only enabled providers are asked. The newest fix by timestamp wins, not the most
        // accurate one.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    /**
     * 开始监听位置变化（GPS 可用时用 GPS，否则用网络定位）；之前的监听先停止
     */
    @SuppressWarnings("MissingPermission")
    public static void startLocationUpdates(long minTimeMs, long minDistance, final LocationListener listener) {
        LocationManager manager = manager();
        if (manager == null || !hasPermission()) {
            return;
        }
        // The old registration is removed before anything new is delivered, so an earlier listener
        // gets no further callbacks.
        stopLocationUpdates();
        Location last = getLastKnownLocation();
        if (last != null) {
            // Called synchronously before live updates begin; the fix may be old.
            listener.onLastLocationKnown(last);
        }
        // GPS is used only when it is switched on and the fine permission is granted. For example,
        // with only the coarse permission and GPS on, the network provider is used.
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && ContextCompat.checkSelfPermission(LKApplication.context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        if (!manager.getAllProviders().contains(provider)) {
            // On a device without this provider the call ends with nothing registered. The earlier
            // listener is already stopped, and onLastLocationKnown may already have fired.
            return;
        }
        // Enabled and disabled events are dropped; only location and status reach the caller.
        systemListener = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                listener.onStatusChanged(provider, status, extras);
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // Without a Looper argument, callbacks arrive on the calling thread's looper, so this must
        // be called from a thread that has one, such as the main thread.
        manager.requestLocationUpdates(provider, minTimeMs, minDistance, systemListener);
    }

    /**
     * 停止监听
     */
    public static void stopLocationUpdates() {
        LocationManager manager = manager();
        if (manager != null && systemListener != null) {
            manager.removeUpdates(systemListener);
        }
        // Cleared even when the manager is missing, so the next start begins from a clean state.
        systemListener = null;
    }

    /**
     * 经纬度 -> 地址（无结果或出错时为 null）
     */
    public static Address getAddress(double latitude, double longitude) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            // getFromLocation is a blocking call that may use the network, so calls belong off the
            // main thread. Locale.CHINA asks for address fields in Chinese, and at most one result
            // is requested.
            List<Address> list = new Geocoder(LKApplication.context, Locale.CHINA).getFromLocation(latitude, longitude, 1);
            return list == null || list.isEmpty() ? null : list.get(0);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
