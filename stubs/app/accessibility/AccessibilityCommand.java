package app.accessibility;

import android.view.View;

/**
 * Stands in for AndroidX core's accessibility view command in the shape ViewPager2's page-forward
 * action uses it (app.adapters.MultiHandler).
 */
public interface AccessibilityCommand {
    boolean perform(View view);
}
