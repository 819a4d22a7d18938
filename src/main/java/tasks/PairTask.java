package tasks;

import android.app.Application;

import recreate.LifecycleCheckCallbacks;

/**
 * A deferred step on two objects, chosen by kind: 7 hands the relaunched activity's token to the
 * lifecycle callbacks; 8 unregisters those callbacks from the application.
 */
public final class PairTask implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public PairTask(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((LifecycleCheckCallbacks) first).currentlyRecreatingToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((LifecycleCheckCallbacks) second);
        }
    }
}
