/*
 * Keeps a process-wide list of open activities so they can all be finished at once. The single
 * instance is created lazily under a class lock. Adding prunes entries that have finished, and
 * finishAllActivity finishes what is left and empties the list.
 */
package com.zennonia.bids.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Activity 栈管理
 */
public class AppManager {
    private static AppManager instance;
    /**
     * Holds strong references to activities until they are pruned, removed or cleared.
     */
    private final List<Activity> activityList = new ArrayList<>();

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * BaseActivity adds every activity but never removes it, so finished ones are dropped here.
     */
    public void addActivity(Activity activity) {
        Iterator<Activity> iterator = activityList.iterator();
        while (iterator.hasNext()) {
            Activity a = iterator.next();
            // Pruning on each add keeps the list from growing with closed screens; an activity
            // that is finishing but not yet destroyed is dropped too.
            if (a.isFinishing() || a.isDestroyed()) {
                iterator.remove();
            }
        }
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first equal entry; an activity not in the list leaves it unchanged.
        activityList.remove(activity);
    }

    /**
     * 结束所有 Activity（退出登录时用）
     */
    public void finishAllActivity() {
        for (Activity activity : activityList) {
            // Activities already on their way out are skipped; the list is cleared either way.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
