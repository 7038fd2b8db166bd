/*
 * Keeps an ordered list of live activities, last entry on top, and synchronizes every list access.
 * currentActivity walks from the top down past finishing or destroyed pages, and startActivity
 * uses it to launch from a real Activity when one is available.
 */
package com.quanenia.renmai.common.manager;

import android.app.Activity;
import android.content.Intent;

import com.quanenia.renmai.common.constant.RuntimeData;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈：BaseApplication 通过生命周期回调登记，栈顶是最近创建或回到前台的页面。
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private final List<Activity> activityStack = new ArrayList<>();

    public static AppManager getInstance() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        // Removing first moves an existing entry to the top instead of listing it twice.
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 栈顶未结束的页面，没有时为 null
     */
    public synchronized Activity currentActivity() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            // Entries that are still listed may already be finishing; they are skipped rather than
            // returned.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 从当前页面启动；没有页面时用应用 Context 加 NEW_TASK 启动
     */
    public void startActivity(Intent intent) {
        Activity activity = currentActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            // A non-Activity context needs NEW_TASK to start an activity; this path relies on
            // RuntimeData.setContext having been called.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            RuntimeData.getInstance().getContext().startActivity(intent);
        }
    }
}
