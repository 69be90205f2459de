package com.obbedor.zhulogicpro.util;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * The stack of open screens. Screens add themselves in onCreate and remove themselves in
 * onDestroy; the finish methods close the screens on the stack and take them off it.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public int ListSize() {
        return activityStack.size();
    }

    /**
     * True while a screen of this class is on the stack.
     */
    public boolean containActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every screen of this class on the stack.
     */
    public void finishActivity(Class<?> cls) {
        finish(cls, true);
    }

    /**
     * Finishes every screen on the stack.
     */
    public void finishAllActivity() {
        finish(null, false);
    }

    /**
     * Finishes every screen on the stack except those of the class kept, e.g. MainActivity to go
     * back to the home tabs.
     */
    public void finishAllActivity(Class<?> keep) {
        finish(keep, false);
    }

    /**
     * Finishes the screens whose class equals cls (match true) or differs from it (match false).
     */
    private void finish(Class<?> cls, boolean match) {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls) == match) {
                it.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
