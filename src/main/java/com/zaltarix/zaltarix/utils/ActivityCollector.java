/*
 * Tracks which activities exist through the application's lifecycle callbacks, adding each one
 * when it is created and removing it when it is destroyed. The singleton registers itself with the
 * application the first time getInstance runs. Activities created before that call are therefore
 * absent from the list. backNormal checks the list for the main screen, and finishActivity closes
 * each matching entry.
 */
package com.zaltarix.zaltarix.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zaltarix.zaltarix.ApplicationZaltarix_;
import com.zaltarix.zaltarix.activity.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities, from the moment getInstance is first called (the application
 * should call it in onCreate).
 */
public class ActivityCollector implements Application.ActivityLifecycleCallbacks {
    private static ActivityCollector instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityCollector getInstance() {
        if (instance == null) {
            instance = new ActivityCollector();
            // Registration happens only together with creation, so repeated getInstance calls do
            // not add duplicate callbacks.
            ApplicationZaltarix_.getInstance().registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /** Back leaves normally when the main screen is still below; otherwise it should be reopened. */
    public static boolean backNormal() {
        // Going through getInstance means the check works even if nothing has created the
        // collector yet, though it then sees an empty list.
        for (Activity activity : getInstance().activities) {
            if (activity instanceof MainActivity) return true;
        }
        return false;
    }

    public void finishActivity(Class<? extends Activity> cls) {
        // The loop runs over a copy, so removals from the live list during it cannot break
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            // isInstance matches subclasses too. Activities that are already finishing are skipped
            // so finish is not called on them again.
            if (cls.isInstance(activity) && !activity.isFinishing()) activity.finish();
        }
    }

    public void finishMain() {
        finishActivity(MainActivity.class);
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
