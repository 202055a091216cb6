/*
 * Static read and write access to the shared preferences file that SharedPrefsUtils also uses.
 * Writes use the typed put methods. Reads go through the whole stored map and convert what they
 * find, so a key saved under a different type gives a usable value instead of an exception.
 */
package raldenor.linkon.com.raldenor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存储（token、login_kh、user_id、login_type …）
 */
public class SPUtils {

    /**
     * 与 SharedPrefsUtils 共用同一个文件
     */
    public static final String FILE_NAME = "lk_patient";

    private static SharedPreferences prefs(Context context) {
        // The application context is used so that no Activity passed in is held by the
        // preferences.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Some keys are written with different types by different screens ("login_type" is put as an
     * int and as a String), so the getters read the stored value and convert it instead of
     * letting SharedPreferences throw ClassCastException.
     */
    private static Object read(Context context, String key) {
        // A missing key gives null, which each getter maps to its own default.
        return prefs(context).getAll().get(key);
    }

    public static String getString(Context context, String key) {
        Object value = read(context, key);
        // Any stored type becomes text; for example, an int 2 becomes "2". A missing key gives "".
        return value == null ? "" : String.valueOf(value);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        Object value = read(context, key);
        // Any numeric type is narrowed with intValue. Text is trimmed and parsed, so " 3 " gives
        // 3. Unparseable text and a missing key both give 0, so 0 cannot be told apart from
        // absent.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    /**
     * Package-private so that SharedPrefsUtils can pass its own default. The text "true" in any
     * case gives true, and other text gives false. Other types, or a missing key, give defValue.
     */
    static boolean getBoolean(Context context, String key, boolean defValue) {
        Object value = read(context, key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            return Boolean.parseBoolean((String) value);
        }
        return defValue;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
