/*
 * Token storage and a few pass-through preference helpers over the same file as SPUtils. saveToken
 * writes the "token" key that SPUtils.getString reads, so IsneedLoginOut agrees with what the
 * instance methods see. The static helpers delegate to SPUtils or open the file themselves.
 */
package raldenor.linkon.com.raldenor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import raldenor.linkon.com.raldenor.Model.PatMedManaResModel;

/**
 * SharedPreferences 工具（token 与若干开关）。与 SPUtils 共用同一文件，token 也是同一个键。
 */
public class SharedPrefsUtils {

    private static final String KEY_TOKEN = "token";
    private static final String KEY_PAT_MED_MANA = "pat_med_mana";

    /**
     * Opened once by the constructor and used only by the instance methods.
     */
    private final SharedPreferences prefs;

    public SharedPrefsUtils(Context context) {
        prefs = open(context);
    }

    private static SharedPreferences open(Context context) {
        return context.getApplicationContext().getSharedPreferences(SPUtils.FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 访问token，未登录时为 ""
     */
    public String getToken() {
        // Reads the raw map value, like SPUtils.getString, so a token stored under another type
        // still comes back as text.
        Object value = prefs.getAll().get(KEY_TOKEN);
        return value == null ? "" : String.valueOf(value);
    }

    public void saveToken(String token) {
        // A null token is stored as "", which IsneedLoginOut treats as logged out.
        prefs.edit().putString(KEY_TOKEN, token == null ? "" : token).apply();
    }

    /**
     * 没有token（未登录或已退出）时需要重新登录
     */
    public static boolean IsneedLoginOut(Context context) {
        // A missing or empty token means login is needed.
        return TextUtils.isEmpty(SPUtils.getString(context, KEY_TOKEN));
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return SPUtils.getBoolean(context, key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SPUtils.putBoolean(context, key, value);
    }

    public static void putString(Context context, String key, String value) {
        SPUtils.putString(context, key, value);
    }

    /**
     * 保存个人药瓶查询结果（JSON）
     */
    public static void savePatMedManaInfo(Context context, PatMedManaResModel model) {
        // The model is stored as fastjson text under its own key.
        open(context).edit().putString(KEY_PAT_MED_MANA, JSON.toJSONString(model)).apply();
    }
}
