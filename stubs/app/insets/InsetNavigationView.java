package app.insets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.navigation.NavigationView;

/**
 * Stands in for the inset state of a newer Material NavigationView (private there, and the start and
 * end scrims are not in Material 1.11): the location buffer, the presenter's inset state and the
 * scrim switches that app.ui.navigation.GlobalLayoutHandler (kind 0) reads.
 */
public class InsetNavigationView extends NavigationView {
    public final int[] l = new int[2];
    public final WindowInsetsHelper i = new WindowInsetsHelper();
    /** Top, bottom, start and end inset scrims enabled. */
    public boolean o = true;
    public boolean p = true;
    public boolean q = true;
    public boolean r = true;

    public InsetNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
