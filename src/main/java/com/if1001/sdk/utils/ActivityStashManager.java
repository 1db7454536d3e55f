/*
 * Tracks open activities through application lifecycle callbacks, so one shared instance can
 * finish all of them or those of one class. register must run before any activity is tracked:
 * creation adds it and destruction removes it. Registering twice delivers each callback twice, so
 * an activity is added twice and only one copy is removed.
 */
package com.if1001.sdk.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities, registered on the application, so that they can be closed together.
 */
public class ActivityStashManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStashManager INSTANCE = new ActivityStashManager();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStashManager getInstance() {
        return INSTANCE;
    }

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void finishAllActivity() {
        // Loops over a copy so that the list can change during the loop without breaking it.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // The list is emptied at once; the destroy callbacks that follow later find nothing to
        // remove.
        activities.clear();
    }

    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Exact class match, so subclasses of cls stay open; entries leave the list only when
            // their activity is destroyed.
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
