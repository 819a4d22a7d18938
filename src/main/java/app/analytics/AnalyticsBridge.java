/*
 * Implements MeasurementApi by wrapping each call in a task object and handing it, with the
 * wrapped k0_2 store, to store.a. Setters such as setUserId, logEvent, setConditionalUserProperty
 * and setDefaultEventParameters return as soon as the task is handed over. Getters first create a
 * G_2 receiver and pass it into the task. They then read a Bundle back with receiver.L, using 50,
 * 500, 5000 or 10000 depending on the getter, and pass that Bundle with the expected class to
 * G_2.Y. Several getters fall back when the read yields null: a locally made event id, an empty
 * list or map, or 25.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.G_2;
import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.internal.measurement.Y_2;
import com.google.android.gms.internal.measurement.Z_2;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.e0;
import com.google.android.gms.internal.measurement.k0_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import measurement.MeasurementApi;

public final class AnalyticsBridge implements MeasurementApi {

    /**
     * Every task built below receives this same store as its first argument, as well as being
     * passed to store.a.
     */
    public final k0_2 store;

    public AnalyticsBridge(k0_2 store) {
        this.store = store;
    }

    @Override
    public final String getAppInstanceId() {
        G_2 receiver = new G_2();
        k0_2 store = this.store;
        // The int given to e0 is the only thing that differs between the getters' e0 tasks: 1
        // here, 2 for the event id, 4 for the app id, 0 for the screen name and 3 for the screen
        // class.
        store.a(new e0(store, receiver, 1));
        // Reads with 50 instead of the 500 the other string getters use, and applies no fallback,
        // so the caller may receive null.
        return (String) G_2.Y(receiver.L(50L), String.class);
    }

    @Override
    public final long generateEventId() {
        G_2 receiver = new G_2();
        k0_2 store = this.store;
        store.a(new e0(store, receiver, 2));
        Long l = (Long) G_2.Y(receiver.L(500L), Long.class);
        // With no id returned, one is made locally from a Random seeded with nanoTime XOR
        // currentTimeMillis. store.c is incremented before it is added, so two fallbacks in a row
        // add offsets that differ by one even if their seeds match.
        if (l == null) {
            long nanoTime = System.nanoTime() ^ System.currentTimeMillis();
            store.c++;
            return new Random(nanoTime).nextLong() + store.c;
        }
        return l.longValue();
    }

    @Override
    public final String getGmpAppId() {
        G_2 receiver = new G_2();
        k0_2 store = this.store;
        store.a(new e0(store, receiver, 4));
        return (String) G_2.Y(receiver.L(500L), String.class);
    }

    @Override
    public final String getCurrentScreenName() {
        G_2 receiver = new G_2();
        k0_2 store = this.store;
        store.a(new e0(store, receiver, 0));
        return (String) G_2.Y(receiver.L(500L), String.class);
    }

    @Override
    public final void setUserId(String str) {
        k0_2 store = this.store;
        store.a(new c0_2(store, str, 1));
    }

    @Override
    public final void logEvent(String str, Bundle bundle, String str2) {
        k0_2 store = this.store;
        store.a(new Z_2(store, str, str2, bundle, 0));
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        G_2 receiver = new G_2();
        k0_2 store = this.store;
        store.a(new Z_2(store, str, str2, receiver, 1));
        // The largest read limits, 5000 here and in getUserProperties and 10000 in
        // getMaxUserProperties, belong to the list, map and count getters.
        List list = (List) G_2.Y(receiver.L(5000L), List.class);
        // A null read becomes the immutable empty list, so callers never see null.
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public final void setConditionalUserProperty(String str, Bundle bundle, String str2) {
        k0_2 store = this.store;
        // Passes true as its last argument. getUserProperties builds its X_2 through a different
        // constructor that takes the boolean flag and a receiver.
        store.a(new X_2(store, str, str2, bundle, true));
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        G_2 receiver = new G_2();
        k0_2 store = this.store;
        store.a(new X_2(store, str, str2, z, receiver));
        Bundle bundle = receiver.L(5000L);
        // A null bundle and an empty bundle both give the immutable empty map.
        if (bundle != null && bundle.size() != 0) {
            HashMap map = new HashMap<>(bundle.size());
            // only numeric and text values are kept
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Values of any other type, for example Integer, Boolean or a nested Bundle, are
                // dropped silently.
                if (value instanceof Double || value instanceof Long || value instanceof String) {
                    map.put(key, value);
                }
            }
            return map;
        }
        return Collections.emptyMap();
    }

    @Override
    public final int getMaxUserProperties(String str) {
        G_2 receiver = new G_2();
        k0_2 store = this.store;
        store.a(new b0_2(store, str, receiver, 1));
        Integer num = (Integer) G_2.Y(receiver.L(10000L), Integer.class);
        if (num == null) {
            // With nothing returned, 25 is reported instead of failing.
            return 25;
        }
        return num.intValue();
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        k0_2 store = this.store;
        store.a(new Y_2(store, bundle, 0));
    }

    @Override
    public final void resetUserId(String str) {
        k0_2 store = this.store;
        // Builds the same c0_2 task as setUserId, with 0 rather than 1 as its last argument.
        store.a(new c0_2(store, str, 0));
    }

    @Override
    public final String getCurrentScreenClass() {
        G_2 receiver = new G_2();
        k0_2 store = this.store;
        store.a(new e0(store, receiver, 3));
        return (String) G_2.Y(receiver.L(500L), String.class);
    }
}
