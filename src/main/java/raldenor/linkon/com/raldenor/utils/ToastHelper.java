/*
 * Forwards every call to ToastUtils, so toasts behave the same whichever class a screen uses.
 */
package raldenor.linkon.com.raldenor.utils;

/**
 * Toast 工具（与 ToastUtils 同一实现）
 */
public class ToastHelper {

    public static void showToast(String text) {
        ToastUtils.showText(text);
    }

    public static void showToast(String text, int duration) {
        ToastUtils.showToast(text, duration);
    }

    public static void showLongToast(String text) {
        ToastUtils.showLongToast(text);
    }
}
