/*
 * Thin helpers over Gson and org.json that turn parse failures into fallback values instead of
 * exceptions.
 */
package raldenor.linkon.com.raldenor.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static <T> T fromJson(String json, Class<T> clazz) {
        T clazzT = null;
        com.google.gson.Gson gson = new com.google.gson.Gson();
        try {
            // Any Gson failure is caught and printed, so a null result can mean either malformed
            // input or a JSON null.
            clazzT = gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return clazzT;
    }

    /**
     * 根据关键字获取value
     */
    public static String getJsonString(String json, String key) {
        String info = null;

        if (TextUtils.isEmpty(json)) {
            return info;
        }

        // This is a plain substring test on the raw text, so a key that appears only inside a
        // value passes it; getString then throws and the method returns null.
        if (!json.contains(key)) {
            return "";
        }

        try {
            JSONObject object = new JSONObject(json);
            info = object.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Returns -1 for empty input, an absent key or a parse failure, so a stored value of -1 cannot
     * be told apart from those cases.
     */
    public static int getJsonInt(String json, String key) {
        int info = -1;

        if (TextUtils.isEmpty(json)) {
            return info;
        }

        if (!json.contains(key)) {
            return -1;
        }

        try {
            JSONObject object = new JSONObject(json);
            info = object.getInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

}
