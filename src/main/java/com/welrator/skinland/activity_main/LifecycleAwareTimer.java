package com.welrator.skinland.activity_main;

import androidx.lifecycle.e_2;
import androidx.lifecycle.s_2;

/**
 * The a, c, start and stop callbacks are empty, so those lifecycle events cause no work here.
 */
public class LifecycleAwareTimer implements e_2 {
    @Override
    public final void a(s_2 owner) {
    }

    @Override
    public final void c(s_2 owner) {
    }

    @Override
    public final void d() {
        throw null;
    }

    @Override
    public final void onStart(s_2 owner) {
    }

    @Override
    public final void onStop(s_2 owner) {
    }

    @Override
    public final void onDestroy(s_2 owner) {
        throw null;
    }
}
