/*
 * Static helpers used by many screens: view elevation, a countdown for the resend button, a masked
 * login phone, a push alias, clipboard copy, two-size reading text, and the mapping from a
 * measurement state code to a colour and a label. None of them keep state between calls. The phone
 * mask reads from SPUtils and the alias result is only logged through AppLog.
 */
package raldenor.linkon.com.raldenor.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.v4.view.ViewCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.Toast;

import com.linkonworks.patientmanager.R;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

/**
 * 应用通用工具：阴影、验证码倒计时、手机号显示、推送别名、复制、测量状态文字与颜色
 */
public class LKUtils {

    /** 验证码重发等待时间 */
    private static final long CODE_COUNTDOWN_MILLIS = 60 * 1000L;
    /** 默认阴影高度(dp) */
    private static final float DEFAULT_SHADOW_DP = 4.0F;

    /**
     * 给控件加阴影（elevation，单位dp）
     */
    public static void setShadow(View view, float elevationDp) {
        if (view == null) {
            return;
        }
        // Elevation is given in dp and converted to pixels; for example, 4 dp on a density-3
        // screen becomes 12 px.
        float density = view.getResources().getDisplayMetrics().density;
        ViewCompat.setElevation(view, elevationDp * density);
    }

    /**
     * An int overload so that callers passing an int literal reach the float version.
     */
    public static void setShadow(View view, int elevationDp) {
        setShadow(view, (float) elevationDp);
    }

    public static void setShadow(View view) {
        setShadow(view, DEFAULT_SHADOW_DP);
    }

    /**
     * 圆形阴影
     */
    public static void setShadowOval(View view) {
        if (view == null) {
            return;
        }
        // Outline providers exist only from Lollipop. On older versions only the elevation call
        // runs, and it has no visible effect there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    // The outline is read from the view's current size each time it is queried, so
                    // the oval follows later resizes. It is inscribed in the view's bounds.
                    outline.setOval(0, 0, v.getWidth(), v.getHeight());
                }
            });
        }
        setShadow(view, DEFAULT_SHADOW_DP);
    }

    /**
     * 获取验证码按钮的60秒倒计时
     */
    public static void startTimer(final Button button, Context context) {
        // The label is kept so it can be put back when the countdown ends.
        final CharSequence originalText = button.getText();
        button.setEnabled(false);
        new CountDownTimer(CODE_COUNTDOWN_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction; for example, 59 999 ms left shows as 59.
                button.setText((millisUntilFinished / 1000) + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                // An empty original label is replaced by a default "get again" text.
                button.setText(TextUtils.isEmpty(originalText) ? "重新获取" : originalText);
            }
        }.start();
    }

    /**
     * 当前登录手机号，中间四位以*显示
     */
    public static String getFormatPhone(Context context) {
        // getString returns "" for a missing key, so length() is safe. An 11-character value keeps
        // its first 3 and last 4 characters, for example "13812345678" becomes "138****5678". Any
        // other length is returned as it is.
        String phone = SPUtils.getString(context, "login_phone");
        if (phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }

    /**
     * 设置极光推送别名
     */
    public static void setAlis(Context context, String alias) {
        JPushInterface.setAlias(context.getApplicationContext(), alias, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                // The result code is only logged; a failed alias is not retried.
                AppLog.log("jiguang", code + "." + alias);
            }
        });
    }

    /**
     * 复制到剪贴板
     */
    public static void copy(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The toast appears only when the clipboard service was available and the copy went
            // through.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 最近一次读数：整数部分大字，分隔符与后半部分小字（"6" "." "8"、"120" "/" "80"）
     */
    public static SpannableStringBuilder getLastRecord(Context context, String first, String separator, String second) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(first);
        int start = builder.length();
        builder.append(separator).append(second);
        // start is the length of the first part. For "120", "/", "80", start is 3, and the span
        // shrinks "/80" to 0.6 of the normal size.
        builder.setSpan(new RelativeSizeSpan(0.6F), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 测量状态颜色：1 偏低，2 正常，3 正常高值，4 偏高，5 严重
     */
    public static int getStatusColor(String state) {
        // Returns a colour resource id, not a colour value. State "2", null and any unknown code
        // all fall through to the normal colour.
        if ("1".equals(state)) {
            return R.color.state_low;
        } else if ("3".equals(state)) {
            return R.color.state_high;
        } else if ("4".equals(state)) {
            return R.color.state_higher;
        } else if ("5".equals(state)) {
            return R.color.state_serious;
        }
        return R.color.state_normal;
    }

    /**
     * 测量状态文字：1 偏低，2 正常，3 正常高值，4 偏高，5 严重
     */
    public static String getStatusText(String state) {
        if ("1".equals(state)) {
            return "偏低";
        } else if ("2".equals(state)) {
            return "正常";
        } else if ("3".equals(state)) {
            return "正常高值";
        } else if ("4".equals(state)) {
            return "偏高";
        } else if ("5".equals(state)) {
            return "严重";
        }
        // Unknown or null states give an empty label, whereas getStatusColor falls back to normal
        // for them.
        return "";
    }

    /**
     * 空、"" 或 "null"
     */
    public static boolean isEmpty(String text) {
        // The literal "null" counts as empty, which covers values that were turned into text from
        // a null.
        return TextUtils.isEmpty(text) || "null".equals(text);
    }

    /**
     * 句末的句号改为逗号，以便接着拼下一句
     */
    public static String period2comma(String text) {
        // Only one trailing mark is replaced: a full-width period becomes a full-width comma, and
        // an ASCII period becomes an ASCII comma.
        if (text == null) {
            return "";
        }
        if (text.endsWith("。")) {
            return text.substring(0, text.length() - 1) + "，";
        }
        if (text.endsWith(".")) {
            return text.substring(0, text.length() - 1) + ",";
        }
        return text;
    }
}
