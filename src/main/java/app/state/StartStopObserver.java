/*
 * Listens to an owner's lifecycle and sets the StateRestorer's public started flag on ON_START and
 * ON_STOP, ignoring every other event. StateRestorer.attachToLifecycle registers one of these.
 */
package app.state;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

// Keeps the restorer's started flag in step with the owner's start and stop events.
public final class StartStopObserver implements LifecycleEventObserver {
    public final StateRestorer restorer;

    public StartStopObserver(StateRestorer restorer) {
        this.restorer = restorer;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        Lifecycle.Event onStart = Lifecycle.Event.ON_START;
        StateRestorer restorer = this.restorer;
        if (event == onStart) {
            // The StateRestorer constructor already sets the flag to true, so it reads true before
            // the first ON_START arrives.
            restorer.started = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            restorer.started = false;
        }
    }
}
