/*
 * Holds saved-state bookkeeping for a SavedStateRegistryOwner and hooks it to that owner's
 * lifecycle. attachToLifecycle may run only once, and only while the lifecycle is still
 * INITIALIZED. It invokes the onRestore callback and then registers a StartStopObserver that keeps
 * started current.
 */
package app.state;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.savedstate.SavedStateRegistryOwner;
import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;

public final class StateRestorer {
    public final SavedStateRegistryOwner owner;
    public final Function0 onRestore;
    public Bundle savedState;
    public boolean restored;
    public final SafeIterableMap components;
    public boolean attached;
    public final LinkedHashMap providers;
    public boolean started;

    public StateRestorer(SavedStateRegistryOwner owner, Function0 onRestore) {
        this.owner = owner;
        this.onRestore = onRestore;
        this.components = new SafeIterableMap();
        this.providers = new LinkedHashMap();
        // Starts true, so started reads true until the first ON_STOP reaches the observer.
        this.started = true;
    }

    public final void attachToLifecycle() {
        LifecycleOwner lifecycleOwner = this.owner;
        if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        // The callback runs before the observer is added and before attached is set. If it throws,
        // attached stays false and a later call is not rejected as a repeat.
        this.onRestore.invoke();
        lifecycleOwner.getLifecycle().addObserver(new StartStopObserver(this));
        this.attached = true;
    }
}
