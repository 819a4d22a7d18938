package app.insets;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for the status-bar state of Material's navigation menu presenter (private there): the
 * header container, the top inset height and the view that takes it as padding
 * (app.ui.navigation.GlobalLayoutHandler, kind 0).
 */
public final class WindowInsetsHelper {
    public boolean atTopOfScreen = true;
    public ViewGroup headerContainer;
    public int topInsetHeight;
    public View hostView;
}
