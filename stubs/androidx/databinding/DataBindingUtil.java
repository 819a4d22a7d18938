// Stand-in for the data binding runtime's DataBindingUtil under its real name (runtime not served
// by the Maven registry); it hands over to d0.g_2.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import d0.g_2;
import d0.r_2;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    public static <T extends r_2> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return g_2.a(layoutId, inflater, parent, attachToParent);
    }

    /**
     * The binding of an inflated layout root: the one it already keeps, or a new one for the
     * layout its "layout/<name>_0" tag names.
     */
    public static <T extends r_2> T bind(View root) {
        Object tag = root.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        String name = ((String) tag).substring("layout/".length());
        int cut = name.lastIndexOf('_');
        if (cut > 0) name = name.substring(0, cut);
        int layoutId = root.getResources().getIdentifier(name, "layout", root.getContext().getPackageName());
        return g_2.bind(root, layoutId);
    }
}
