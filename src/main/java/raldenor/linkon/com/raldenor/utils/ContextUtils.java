/*
 * Returns the static context field of LKApplication, for code that has no Context of its own.
 */
package raldenor.linkon.com.raldenor.utils;

import android.content.Context;

import raldenor.linkon.com.raldenor.LKApplication;

/**
 * 全局 Context（DensityUtils 使用）
 */
public class ContextUtils {

    public static Context getContext() {
        return LKApplication.context;
    }
}
