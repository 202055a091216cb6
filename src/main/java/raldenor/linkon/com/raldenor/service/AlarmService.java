/*
 * Schedules one-shot medicine reminders keyed by a record id, shows them as notifications and can
 * cancel them all. addAlarm builds a broadcast PendingIntent for Receiver with the id's hashCode
 * as request code, and records the id in a private SharedPreferences set. cancelAll rebuilds the
 * same PendingIntent for every recorded id to cancel it. Receiver shows the notification and drops
 * the fired id from the set.
 */
package raldenor.linkon.com.raldenor.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.HashSet;
import java.util.Set;

import raldenor.linkon.com.raldenor.LKApplication;
import raldenor.linkon.com.raldenor.ui.home.activity.MedicinePlateMangerActivity;
import raldenor.linkon.com.raldenor.utils.NotificationUtils;

/**
 * 服药提醒：用 AlarmManager 在服药时间发出通知，点击通知打开药板页（extra "box_id" 为该次服药记录id）。
 * The alarm is delivered to {@link Receiver} (declared in the manifest).
 */
public class AlarmService {

    /**
     * Shared by addAlarm, cancelAll and Receiver: Receiver ignores other actions, and cancelAll
     * finds the scheduled PendingIntent only because it uses the same action and component.
     */
    private static final String ACTION_REMIND = "raldenor.linkon.com.raldenor.action.MEDICINE_REMIND";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_TICKER = "ticker";
    private static final String EXTRA_CONTENT = "content";
    private static final String EXTRA_ID = "id";
    private static final String PREFS = "alarm_service";
    private static final String KEY_IDS = "ids";

    /**
     * delayMillis 毫秒后提醒；id 为服药记录id（同一id重复设置时替换）
     */
    public static void addAlarm(int delayMillis, String title, String ticker, String content, String id) {
        Context context = LKApplication.context;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Without an id there is no request code and nothing to record, so the call does nothing.
        if (alarmManager == null || id == null) {
            return;
        }
        Intent intent = new Intent(context, Receiver.class);
        intent.setAction(ACTION_REMIND);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TICKER, ticker);
        intent.putExtra(EXTRA_CONTENT, content);
        intent.putExtra(EXTRA_ID, id);
        // Intent matching ignores extras, so one id always maps to one PendingIntent;
        // FLAG_UPDATE_CURRENT swaps in the new texts and AlarmManager replaces the earlier alarm
        // rather than adding a second.
        PendingIntent pending = PendingIntent.getBroadcast(context, id.hashCode(), intent, pendingFlags());
        // The delay is added to wall-clock time for the RTC trigger; 1800000 means thirty minutes
        // from now.
        long triggerAt = System.currentTimeMillis() + delayMillis;
        // From Android 12 exact alarms need the user's permission; without it the alarm is inexact
        // but may still wake the device in Doze.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pending);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pending);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pending);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pending);
        }

        SharedPreferences prefs = prefs(context);
        // The set returned by getStringSet must not be modified, so a copy is edited and written
        // back.
        Set<String> ids = new HashSet<>(prefs.getStringSet(KEY_IDS, new HashSet<String>()));
        ids.add(id);
        prefs.edit().putStringSet(KEY_IDS, ids).apply();
    }

    /**
     * 取消所有已设置的提醒
     */
    public static void cancelAll() {
        Context context = LKApplication.context;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        SharedPreferences prefs = prefs(context);
        Set<String> ids = prefs.getStringSet(KEY_IDS, new HashSet<String>());
        if (alarmManager != null) {
            for (String id : ids) {
                Intent intent = new Intent(context, Receiver.class);
                intent.setAction(ACTION_REMIND);
                // A bare intent with the same action and component matches the one built in
                // addAlarm, so this returns the scheduled PendingIntent even without extras.
                PendingIntent pending = PendingIntent.getBroadcast(context, id.hashCode(), intent, pendingFlags());
                alarmManager.cancel(pending);
                pending.cancel();
            }
        }
        prefs.edit().remove(KEY_IDS).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * FLAG_IMMUTABLE exists from API 23, hence the check; apps targeting Android 12 must state
     * mutability on every PendingIntent.
     */
    private static int pendingFlags() {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;
    }

    /**
     * 到时间时发出服药提醒通知
     */
    public static class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!ACTION_REMIND.equals(intent.getAction())) {
                return;
            }
            String id = intent.getStringExtra(EXTRA_ID);
            Intent open = new Intent(context, MedicinePlateMangerActivity.class);
            open.putExtra("box_id", id);
            // A receiver context needs NEW_TASK to start an activity; CLEAR_TOP closes anything
            // stacked above an existing instance.
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // A per-id request code keeps each notification's own box_id; one shared code would
            // let FLAG_UPDATE_CURRENT overwrite the extra of earlier notifications. A null id uses
            // 0.
            PendingIntent contentIntent = PendingIntent.getActivity(context, id == null ? 0 : id.hashCode(), open,
                    pendingFlags());
            NotificationUtils.showNotification(context, id == null ? 0 : id.hashCode(),
                    intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_TICKER),
                    intent.getStringExtra(EXTRA_CONTENT), contentIntent);

            SharedPreferences prefs = prefs(context);
            // Removing the fired id stops cancelAll from cancelling it again; removing a null id
            // changes nothing.
            Set<String> ids = new HashSet<>(prefs.getStringSet(KEY_IDS, new HashSet<String>()));
            ids.remove(id);
            prefs.edit().putStringSet(KEY_IDS, ids).apply();
        }
    }
}
