package util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import d0.r_2;

/** The data binding inflate call (DataBindingUtil.inflate, not attached) under the name the code uses. */
public final class ViewBinder {
    private ViewBinder() {
    }

    public static <T extends r_2> T inflate(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        return d0.g_2.a(layoutId, inflater, parent);
    }
}
