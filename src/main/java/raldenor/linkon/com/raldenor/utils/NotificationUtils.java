/*
 * Checks whether the app may show notifications and posts reminder notifications on one
 * high-importance channel. On Android O and later the channel is created before every post,
 * because a notification without a channel is not shown there.
 */
package raldenor.linkon.com.raldenor.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 通知：权限检查与发送提醒通知
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "lk_remind";
    private static final String CHANNEL_NAME = "提醒";

    /**
     * 应用通知是否已开启
     */
    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 发送一条提醒通知，点击时打开 contentIntent
     */
    public static void showNotification(Context context, int id, String title, String ticker, String content,
                                        PendingIntent contentIntent) {
        Context app = context.getApplicationContext();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists leaves the user's settings for it unchanged,
            // so repeating this on every call is harmless.
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH));
        }
        // A zero icon means the app declares none; the system info icon is used instead, because a
        // small icon is required.
        int icon = app.getApplicationInfo().icon != 0 ? app.getApplicationInfo().icon : android.R.drawable.ic_dialog_info;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, CHANNEL_ID)
                .setSmallIcon(icon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis());
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        // Posting with an id already showing replaces that notification instead of adding another.
        manager.notify(id, builder.build());
    }
}
