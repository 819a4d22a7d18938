package com.bumptech.glide;

/**
 * The app's static holder (not a Glide class). Only the member the pack screens read is here; the
 * lead merges this holder with the other branches' copies.
 */
public final class d_2 {
    /** Restricted mode: set by MainActivity from the consent/mode check and stored as "modePref". */
    public static boolean a_3;

    private d_2() {
    }
}
