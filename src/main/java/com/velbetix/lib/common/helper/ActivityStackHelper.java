package com.velbetix.lib.common.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The app's open activities in start order (RxBaseActivity adds itself on create and removes itself
 * on destroy); the last one is on top.
 */
public final class ActivityStackHelper {
    private static final ActivityStackHelper INSTANCE = new ActivityStackHelper();
    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityStackHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    /**
     * A copy, so callers may finish activities while walking it.
     */
    public synchronized List<Activity> getActivities() {
        return new ArrayList<>(mActivities);
    }

    public synchronized Activity getTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    public synchronized boolean isTopActivity(Class<?> cls) {
        Activity top = getTopActivity();
        return top != null && top.getClass() == cls;
    }

    public synchronized boolean hasActivity(Class<?> cls) {
        for (Activity activity : mActivities) {
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    public synchronized void removeActivity(Activity activity, boolean finish) {
        mActivities.remove(activity);
        if (finish && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes and forgets every open activity of this class.
     */
    public synchronized void removeActivity(Class<?> cls) {
        for (Iterator<Activity> it = mActivities.iterator(); it.hasNext(); ) {
            Activity activity = it.next();
            if (activity.getClass() == cls) {
                it.remove();
                activity.finish();
            }
        }
    }

    public synchronized void removeALLActivity() {
        for (Activity activity : mActivities) {
            activity.finish();
        }
        mActivities.clear();
    }
}
