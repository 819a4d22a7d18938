package com.bumptech.glide;

/**
 * The app's own static state and helpers (the name is where the code reaches them; not Glide's).
 */
public final class d_2 {
    /** Restricted "demo" mode: true until the consent outcome allows the full app. */
    public static boolean a_3;

    private d_2() {
    }
}
