/*
 * Keeps one process-wide list of live activities and finishes them by instance, by class or all at
 * once. Registration and removal are synchronized on the manager. The finishing methods loop over
 * a copy taken by snapshot, so finish() and list changes during the loop do not disturb the
 * iteration. The targeted methods remove each activity before finishing it; finishAllActivities
 * instead clears the whole list after its loop.
 */
package raldenor.linkon.com.raldenor.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理（BaseActivity 在 onCreate 时入栈，onDestroy 时出栈）
 */
public class ActivityStackManager {

    /**
     * Created lazily inside the class-level lock of getInstance, so concurrent first calls share
     * one instance.
     */
    private static ActivityStackManager instance;

    /**
     * Kept in the order added; addActivity skips an instance already present, so each activity
     * appears at most once.
     */
    private final List<Activity> activities = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static synchronized ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 结束栈中所有 Activity
     */
    public void finishAllActivities() {
        // Iterates a copy so that changes to the list during the loop cannot throw
        // ConcurrentModificationException, and the lock is not held while calling into activities.
        for (Activity activity : snapshot()) {
            // Activities already finishing are skipped, so finish() is not called on them twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        synchronized (this) {
            // Cleared after the loop rather than per item, so anything added while the loop ran is
            // dropped as well.
            activities.clear();
        }
    }

    /**
     * 同 finishAllActivities
     */
    public void finishAll() {
        finishAllActivities();
    }

    /**
     * 结束除指定类以外的所有 Activity
     */
    public void finishAllExcept(Class<?> cls) {
        for (Activity activity : snapshot()) {
            // Matches the exact runtime class; subclasses of cls count as different and are
            // finished.
            if (!activity.getClass().equals(cls)) {
                removeActivity(activity);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 结束指定类的所有实例
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass().equals(cls)) {
                removeActivity(activity);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 将 activity 出栈并结束它（已在结束中的不再结束）；exitApp 为 true 时同时结束其余全部 Activity
     */
    public void finishActivity(Activity activity, boolean exitApp) {
        // Removed first, so the list no longer holds it even when it was already finishing.
        removeActivity(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
        if (exitApp) {
            // The target is already out of the list, so this only reaches the remaining
            // activities.
            finishAllActivities();
        }
    }

    private synchronized List<Activity> snapshot() {
        return new ArrayList<>(activities);
    }
}
