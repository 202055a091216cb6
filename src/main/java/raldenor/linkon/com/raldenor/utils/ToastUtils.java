/*
 * Shows toasts through the application context from any thread. A call from the main thread shows
 * the toast at once; any other thread posts it to a Handler bound to the main looper.
 */
package raldenor.linkon.com.raldenor.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import raldenor.linkon.com.raldenor.LKApplication;

/**
 * Toast 工具（使用 Application Context，可在任意线程调用）
 */
public class ToastUtils {

    /**
     * Bound to the main looper when the class loads, so posts from any thread run on the UI
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showText(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        show(LKApplication.context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToast(String text, int duration) {
        show(text, duration);
    }

    public static void showLongToast(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence text, final int duration) {
        // Null text, or a call before the application context is set, shows nothing.
        if (text == null || LKApplication.context == null) {
            return;
        }
        // Already on the main thread: the toast is shown directly, without waiting for a post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(LKApplication.context, text, duration).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(LKApplication.context, text, duration).show();
                }
            });
        }
    }
}
