/*
 * A process-wide singleton holding a stack of Activities, so they can be finished by class or all
 * at once. An Activity is tracked only between its addActivity and removeActivity calls.
 */
package com.obbero.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public class AppManager {

    /**
     * A static field created in the private constructor, so it exists only after getInstance has
     * run once.
     */
    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
        activityStack = new Stack<>();
    }

    public static AppManager getInstance() {
        // Created lazily on the first call, with no locking.
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束指定类名的所有Activity
     */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy, because finishing an activity may lead to removeActivity changing
        // the stack during the loop.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 结束所有Activity. The process keeps running, so the caller can open the login screen next.
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        // Cleared at once instead of waiting for each activity to remove itself.
        activityStack.clear();
    }
}
