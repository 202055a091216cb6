/*
 * Subscribes to notifications from a glucose meter and turns each one into a mmol/L string with
 * one decimal. enableNotify picks the characteristic with findNotifyCharacteristic, falling back
 * to the standard Glucose Service and Measurement UUIDs, and hands every payload to parseGlucose.
 * parseGlucose first reads the bytes as UTF-8 number text and only on failure decodes the standard
 * binary record through parseGlucoseMeasurement and sfloat. Payloads that cannot be parsed are
 * dropped without a callback. The class holds no state.
 */
package raldenor.linkon.com.raldenor.utils;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Locale;

/**
 * 血糖仪数据：打开通知并把收到的数据解析为血糖值(mmol/L)
 */
public class BleUtils {

    /**
     * 血糖值回调，value 为 mmol/L，一位小数，如 "5.6"
     */
    public interface DataCallback {
        void onResult(String value);
    }

    /** Bluetooth SIG Glucose Service / Glucose Measurement, used when no notify characteristic is listed */
    private static final String GLUCOSE_SERVICE = "00001808-0000-1000-8000-00805f9b34fb";
    private static final String GLUCOSE_MEASUREMENT = "00002a18-0000-1000-8000-00805f9b34fb";
    /** mg/dL -> mmol/L */
    private static final float MG_DL_PER_MMOL_L = 18.0F;

    /**
     * Keeps nothing; the Context parameter is accepted and ignored.
     */
    public BleUtils(Context context) {
    }

    /**
     * 在设备的通知特征上打开通知（找不到时用标准血糖测量特征），收到的每个读数回调 callback
     */
    public void enableNotify(BleDevice device, List<BluetoothGattService> services, final DataCallback callback) {
        String serviceUuid = GLUCOSE_SERVICE;
        String notifyUuid = GLUCOSE_MEASUREMENT;
        // A null result, including when services is null, keeps the standard Glucose Service and
        // Measurement UUIDs.
        BluetoothGattCharacteristic found = findNotifyCharacteristic(services);
        if (found != null) {
            // The service UUID comes from the characteristic's own parent service, so the pair
            // passed to notify always belongs together.
            serviceUuid = found.getService().getUuid().toString();
            notifyUuid = found.getUuid().toString();
        }
        BleManager.getInstance().notify(device, serviceUuid, notifyUuid, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                AppLog.log("血糖仪通知已打开");
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                AppLog.log("血糖仪通知打开失败 " + exception);
                // A failure only logs and shows a toast; the callback is not called and the notify
                // is not retried here.
                ToastUtils.showText("读取血糖仪数据失败，请重新连接设备");
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                String value = parseGlucose(data);
                // Payloads that parse to null are dropped silently, so callback only ever receives
                // formatted values.
                if (value != null) {
                    callback.onResult(value);
                }
            }
        });
    }

    private static BluetoothGattCharacteristic findNotifyCharacteristic(List<BluetoothGattService> services) {
        if (services == null) {
            return null;
        }
        BluetoothGattCharacteristic any = null;
        for (BluetoothGattService service : services) {
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                int props = c.getProperties();
                if ((props & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) == 0) {
                    continue;
                }
                // The standard Glucose Measurement wins at once; otherwise the first notifying or
                // indicating characteristic, in service and characteristic order, is kept as the
                // fallback.
                if (GLUCOSE_MEASUREMENT.equalsIgnoreCase(c.getUuid().toString())) {
                    return c;
                }
                if (any == null) {
                    any = c;
                }
            }
        }
        return any;
    }

    /**
     * 设备发来的数据：文本的数值（如 "5.6"），或标准血糖测量特征的二进制格式；无法解析时为 null
     */
    static String parseGlucose(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        // Text is tried first after trimming whitespace: the bytes of "5.6" parse to 5.6 and
        // format to "5.6". Any payload that is not a number as text goes to the binary decoder.
        String text = new String(data, Charset.forName("UTF-8")).trim();
        try {
            return format(Float.parseFloat(text));
        } catch (NumberFormatException e) {
            return parseGlucoseMeasurement(data);
        }
    }

    /**
     * Glucose Measurement (0x2A18): flags, sequence(2), base time(7), [time offset(2)],
     * [concentration SFLOAT(2), type-location(1)]. Flag bit 2 selects mol/L instead of kg/L.
     */
    private static String parseGlucoseMeasurement(byte[] data) {
        // Flag bit 0 adds a 2-byte time offset, so the concentration starts at byte 10 without it
        // and at byte 12 with it; bit 1 must be set and the payload must hold those 2 bytes, or
        // the result is null.
        int flags = data[0] & 0xFF;
        boolean hasTimeOffset = (flags & 0x01) != 0;
        boolean hasConcentration = (flags & 0x02) != 0;
        boolean molPerLitre = (flags & 0x04) != 0;
        int offset = 1 + 2 + 7 + (hasTimeOffset ? 2 : 0);
        if (!hasConcentration || data.length < offset + 2) {
            return null;
        }
        float value = sfloat(data[offset] & 0xFF, data[offset + 1] & 0xFF);
        // kg/L times 100000 gives mg/dL, and dividing by 18 gives mmol/L; mol/L times 1000 gives
        // mmol/L. Example: SFLOAT bytes 0x64, 0xB0 give 100 × 10^-5 = 0.001 kg/L, that is 100
        // mg/dL, so about 5.56 mmol/L, formatted "5.6".
        float mmolPerLitre = molPerLitre ? value * 1000F : value * 100000F / MG_DL_PER_MMOL_L;
        return format(mmolPerLitre);
    }

    private static float sfloat(int lsb, int msb) {
        // The low 12 bits are a two's-complement mantissa and the high 4 bits a two's-complement
        // base-10 exponent: msb 0xB0 gives exponent 11 - 16 = -5.
        int mantissa = ((msb & 0x0F) << 8) | lsb;
        int exponent = msb >> 4;
        if (mantissa >= 0x0800) {
            mantissa = mantissa - 0x1000;
        }
        if (exponent >= 0x08) {
            exponent = exponent - 0x10;
        }
        return (float) (mantissa * Math.pow(10, exponent));
    }

    private static String format(float value) {
        // Locale.US keeps the decimal separator a dot whatever the device locale.
        return String.format(Locale.US, "%.1f", value);
    }
}
