/*
 * Keeps one shared stack of open activities, created on the first getAppManager call; finishing an
 * activity removes it from the stack and calls finish unless it is already finishing.
 */
package com.ixrilor.shopkeeper.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 管理打开的 Activity：BaseActivity 创建时加入，销毁时移除。
 */
public class ActivityManager {

    private static ActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static ActivityManager getAppManager() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 结束最后加入的 Activity
     */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束该类的所有 Activity
     */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity(Activity) removes from the stack inside the
        // loop, which on the stack itself would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Matches the exact class only, so an instance of a subclass is left open.
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }
}
