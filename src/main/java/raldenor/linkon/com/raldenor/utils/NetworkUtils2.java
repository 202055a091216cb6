package raldenor.linkon.com.raldenor.utils;

import android.content.Context;

/**
 * 网络状态（与 NetworkUtils 相同）
 */
public class NetworkUtils2 {

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
