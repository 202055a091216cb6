// Stand-in for xUtils3 (org.xutils), written for this app.
package org.xutils.common.util;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "xUtils";

    private LogUtil() {
    }

    public static void d(String content) {
        // Logs every call under one fixed tag, whereas xUtils3 logs only in debug mode and derives
        // the tag from the calling class.
        Log.d(TAG, String.valueOf(content));
    }
}
