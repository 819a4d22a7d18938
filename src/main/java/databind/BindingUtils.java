package databind;

import android.app.Activity;

import d0.r_2;

/** The data binding setContentView call (DataBindingUtil.setContentView) under the name the code uses. */
public final class BindingUtils {
    private BindingUtils() {
    }

    public static <T extends r_2> T setContentView(Activity activity, int layoutId) {
        return d0.g_2.b(activity, layoutId);
    }
}
