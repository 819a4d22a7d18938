package app.state;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.common.ComponentStore;
import app.owner.StateOwner;
import app.skins.RestoreCallback;

import java.util.LinkedHashMap;

public final class StateRestorer {
    public final StateOwner owner;
    public final RestoreCallback onRestore;
    public Bundle savedState;
    public boolean restored;
    public final ComponentStore components;
    public boolean attached;
    public final LinkedHashMap providers;
    public boolean started;

    public StateRestorer(StateOwner owner, RestoreCallback onRestore) {
        this.owner = owner;
        this.onRestore = onRestore;
        this.components = new ComponentStore(22);
        this.providers = new LinkedHashMap();
        // Starts true, so the restorer counts as started before any lifecycle event arrives.
        this.started = true;
    }

    /**
     * Runs once, and only while the owner's lifecycle is still INITIALIZED. The callback runs
     * before the observer is registered.
     */
    public final void attachToLifecycle() {
        LifecycleOwner lifecycleOwner = this.owner;
        if (lifecycleOwner.getLifecycle().d != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        this.onRestore.invoke();
        lifecycleOwner.getLifecycle().addObserver(new StartStopObserver(this));
        // Set last, so if the callback or the registration throws, the restorer stays unattached.
        this.attached = true;
    }
}
