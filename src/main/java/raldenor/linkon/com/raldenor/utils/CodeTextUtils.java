/*
 * Static helpers that turn server codes into display text, react to an expired login, look up
 * mipmap ids, detect Chinese characters and show toasts. The code-to-text methods share one rule:
 * a known code maps to its label, an unknown code is returned unchanged, and null becomes an empty
 * string. handleTokenError is the only method that changes app state, tearing down every activity
 * tracked by ActivityStackManager.
 */
package raldenor.linkon.com.raldenor.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import raldenor.linkon.com.raldenor.ui.common.activity.LoginActivity;

/**
 * 代码转文字，以及 api2 接口的通用错误处理
 */
public class CodeTextUtils {

    /**
     * 服务器在 token 失效（0-00007 / 0-00008）时返回的 errMsg
     */
    private static final String TOKEN_EXPIRED_MSG = "账号登陆过期,请重新登陆";

    /**
     * api2 接口失败时调用：若 errMsg 表示登录已过期，则提示、结束所有页面并打开登录页
     */
    public static void handleTokenError(Context context, String result) {
        if (result == null) {
            return;
        }
        // Matches either the server's full expired-login message or the raw codes 0-00007 and
        // 0-00008; any other message, like a null one above, does nothing.
        if (TOKEN_EXPIRED_MSG.equals(result) || "0-00007".equals(result) || "0-00008".equals(result)) {
            // The application context is used because the caller's activity is about to be
            // finished; starting an activity from a non-activity context needs
            // FLAG_ACTIVITY_NEW_TASK.
            Context app = context.getApplicationContext();
            ToastUtils.showLongToast(TOKEN_EXPIRED_MSG);
            // All tracked activities are finished before the login screen starts, so the new login
            // activity is not among those finished.
            ActivityStackManager.getInstance().finishAllActivities();
            Intent intent = new Intent(app, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        }
    }

    /**
     * 性别：1 男，2 女，0 未知
     */
    public static String getGenderText(String code) {
        if ("1".equals(code)) {
            return "男";
        } else if ("2".equals(code)) {
            return "女";
        } else if ("0".equals(code)) {
            return "未知";
        }
        // Unknown codes are shown as they are, for example "9" stays "9"; null becomes an empty
        // string.
        return code == null ? "" : code;
    }

    /**
     * 慢病类型：1 高血压，2 糖尿病，3 高血压、糖尿病
     */
    public static String getDiseaseText(String code) {
        if ("1".equals(code)) {
            return "高血压";
        } else if ("2".equals(code)) {
            return "糖尿病";
        } else if ("3".equals(code)) {
            return "高血压、糖尿病";
        }
        return code == null ? "" : code;
    }

    /**
     * 就诊记录类型：1 门诊，2 住院，3 急诊
     */
    public static String getDepartmentText(String code) {
        // Same mapping as getVisitTypeText, to which it delegates.
        return getVisitTypeText(code);
    }

    /**
     * 就诊类型：1 门诊，2 住院，3 急诊
     */
    public static String getVisitTypeText(String code) {
        if ("1".equals(code)) {
            return "门诊";
        } else if ("2".equals(code)) {
            return "住院";
        } else if ("3".equals(code)) {
            return "急诊";
        }
        return code == null ? "" : code;
    }

    /**
     * mipmap 资源名 -> 资源id（找不到时为 0）
     */
    public static int getMipmapId(Context context, String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    /**
     * 是否含有汉字
     */
    public static boolean containsChinese(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only the basic CJK Unified Ideographs range U+4E00 to U+9FA5 counts; Chinese
            // punctuation such as "，" does not, so "abc中" gives true and "，" gives false.
            if (c >= '\u4e00' && c <= '\u9fa5') {
                return true;
            }
        }
        return false;
    }

    public static void showToast(Context context, String msg, int duration) {
        // A null context or message does nothing; the application context keeps the toast from
        // holding on to an activity.
        if (context == null || msg == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }
}
