package app.navigation;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.welrator.skinland.App;
import com.welrator.skinland.activity_main.MainActivity;

import app.ads.AppConfig;

import binding.BindingUtil;
import binding.ListenerReference;
import binding.ObservableHandle;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * {@link Observer} used by {@link MainActivity} for the skins-loaded signal
 * ({@code kind == 0}) and by {@link BindingUtil} for observed fields
 * ({@code kind == 1}).
 */
public final class LifecycleObserverBinding implements Observer, ObservableHandle {

    /**
     * Set by the constructor: 0 for the MainActivity signal, 1 for a BindingUtil field. The
     * meaning of ownerRef and payload follows from it.
     */
    public final int    kind;
    /** The {@link MainActivity} when {@code kind == 0}; a
     *  {@code WeakReference} to the current lifecycle owner (or null)
     *  when {@code kind == 1}. */
    public Object ownerRef;
    /** Either {@link Bundle} (kind == 0) or {@link ListenerReference} (kind == 1).
     *  Both are reference types, so a single field handles both. */
    public final Object payload;

    /**
     * ownerRef holds the activity directly, not a WeakReference. The owner and listener methods
     * cast it to WeakReference, so they fit kind 1 only.
     */
    public LifecycleObserverBinding(MainActivity activity, Bundle initialState) {
        this.kind = 0;
        this.ownerRef = activity;
        this.payload = initialState;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner newOwner) {
        // The previous owner is read before ownerRef is replaced, so the old observation is
        // removed only while that owner is still alive.
        LifecycleOwner prev = ownerRef != null ? (LifecycleOwner) ((WeakReference<?>) ownerRef).get() : null;

        LiveData source = (LiveData) ((ListenerReference) payload).target;
        if (source != null) {
            if (prev != null) {
                source.removeObserver(this);
            }
            if (newOwner != null) source.observe(newOwner, this);
        }
        if (newOwner != null) {
            ownerRef = new WeakReference<>(newOwner);
        }
    }

    @Override
    public void removeListener(Object source) {
        ((LiveData) source).removeObserver(this);
    }

    @Override
    public void addListener(Object source) {
        LiveData liveData = (LiveData) source;
        // With no owner yet, or one already collected, nothing observes. setLifecycleOwner
        // registers the observer later.
        LifecycleOwner lifecycleOwner = ownerRef == null ? null : (LifecycleOwner)
                ((WeakReference<?>) ownerRef).get();
        if (lifecycleOwner != null) {
            liveData.observe(lifecycleOwner, this);
        }
    }

    /**
     * kind 0: once the skins have loaded, stops observing, fetches the
     * pending config and starts the ad flow; kind 1: forwards the change
     * to the owning binding.
     */
    @Override
    public final void onChanged(Object obj) {
        // For kind 0 a null value is ignored. Any non-null value, false included, runs the
        // one-shot path, and removing the observer first keeps it from running twice.
        switch (kind) {
            case 0:
                Boolean isLoaded = (Boolean) obj;
                MainActivity context = (MainActivity) ownerRef;
                if (isLoaded != null) {
                    context.skinsViewModel.getSkinsLoaded().removeObserver(this);

                    if (AppConfig.fetchPending) {
                        AppConfig.fetchConfig(context.getApplicationContext());
                    }

                    // modeCount 1 skips the ad flow. A fresh start (null payload) shows an ad,
                    // while a restored one loads a banner only when modeCount is 4.
                    if (App.modeCount != 1) {
                        if ((Bundle) payload == null) {
                            Boolean enabled = Boolean.TRUE;
                            App.analytics.setAnalyticsCollectionEnabled(enabled);
                            context.maybeShowAd();
                        } else {
                            if (App.modeCount == 4) context.loadBannerAd();
                        }
                    }
                }
                break;
            case 1:
                ListenerReference self = (ListenerReference) payload;
                BindingUtil obs = (BindingUtil) self.get();
                // A cleared referent means the binding is gone, so the reference unregisters
                // itself and the change is dropped.
                if (obs == null) {
                    self.unregister();
                }
                if (obs != null) {
                    int field = self.localFieldId;
                    Object data = self.target;
                    // Changes arriving while the binding is still registering observers are not
                    // forwarded. A rebind is requested only when onFieldChange reports true.
                    if (!obs.registeringObserver) {
                        if (obs.onFieldChange(field, 0, data)) {
                            obs.requestRebind();
                        }
                    }
                }
        }
    }

    public LifecycleObserverBinding(BindingUtil owner, int localFieldId, ReferenceQueue queue) {
        this.kind = 1;
        this.ownerRef = null;
        // ownerRef stays null until setLifecycleOwner supplies an owner.
        this.payload = new ListenerReference(owner, localFieldId, this, queue);
    }
}
