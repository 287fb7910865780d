package com.mrj.framworklib.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities, so one screen can close another that lies below it.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    /**
     * An activity stays referenced here until removeActivity is called for it.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity of the given class; each leaves the list in its onDestroy.
     */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy, so the list may change during the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            // Exact class match: subclasses of cls are left open.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
