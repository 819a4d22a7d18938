/*
 * Tracks one activity through its lifecycle callbacks. When a pause arrives after that activity
 * was destroyed but never started, it asks ActivityRecreator to queue the stop of the old
 * instance, at most once.
 */
package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being recreated: once it is destroyed without having started again, its
 * pause queues the stop of the old instance.
 */
public final class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * This is never assigned here; it is passed as the token to match and cleared once the stop is
     * queued.
     */
    public Object currentlyRecreatingToken;
    private Activity activity;
    private final int recreatingHashCode;
    private boolean started;
    private boolean destroyed;
    private boolean stopQueued;

    public LifecycleCheckCallbacks(Activity activity) {
        this.activity = activity;
        // The hash is kept separately because the activity reference is dropped on destroy.
        this.recreatingHashCode = activity.hashCode();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The paused activity may be any activity; the token and hash check inside
        // queueOnStopIfNecessary decides whether it is the old instance.
        if (destroyed && !stopQueued && !started
                && ActivityRecreator.queueOnStopIfNecessary(currentlyRecreatingToken, recreatingHashCode, activity)) {
            stopQueued = true;
            currentlyRecreatingToken = null;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            destroyed = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
