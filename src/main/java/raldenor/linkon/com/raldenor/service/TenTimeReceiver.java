/*
 * Raises the weekly health report reminder. On each per-minute system tick it checks whether local
 * time is Monday 10:00. Only then does it broadcast ACTION_DATE_CHANGE within the app and post a
 * notification that opens HealthWeeklyActivity.
 */
package raldenor.linkon.com.raldenor.service;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

import raldenor.linkon.com.raldenor.ui.home.activity.HealthWeeklyActivity;
import raldenor.linkon.com.raldenor.utils.NotificationUtils;

/**
 * 健康周报提醒：注册在 TIME_TICK（每分钟）上，每周一 10:00 发出通知，并广播 "get_date_change"
 * 让健康管理页显示新周报标记。
 */
public class TenTimeReceiver extends BroadcastReceiver {

    public static final String ACTION_DATE_CHANGE = "get_date_change";
    private static final int NOTIFY_ID = 10;
    private static final int REMIND_DAY = Calendar.MONDAY;
    private static final int REMIND_HOUR = 10;

    @Override
    public void onReceive(Context context, Intent intent) {
        // TIME_TICK reaches only receivers registered at runtime, so this works only while
        // registered that way; other actions are ignored.
        if (!Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            return;
        }
        Calendar now = Calendar.getInstance();
        // All three fields must match, so only the Monday 10:00 tick passes; Monday 10:01 or
        // Tuesday 10:00 return here. Time is in the default time zone.
        if (now.get(Calendar.DAY_OF_WEEK) != REMIND_DAY
                || now.get(Calendar.HOUR_OF_DAY) != REMIND_HOUR
                || now.get(Calendar.MINUTE) != 0) {
            return;
        }
        Intent changed = new Intent(ACTION_DATE_CHANGE);
        changed.setPackage(context.getPackageName());
        context.sendBroadcast(changed);

        Intent open = new Intent(context, HealthWeeklyActivity.class);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The fixed request code makes every week reuse and update the same PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, NOTIFY_ID, open, flags);
        NotificationUtils.showNotification(context, NOTIFY_ID, "健康周报", "健康周报已生成",
                "您本周的健康周报已生成，请查看", contentIntent);
    }
}
