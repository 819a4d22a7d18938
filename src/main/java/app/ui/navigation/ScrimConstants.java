package app.ui.navigation;

import android.graphics.Color;

/**
 * Holds the alpha of the scrim color constant shared by the drawer animation listeners. It is
 * computed once, when the class loads.
 */
public abstract class ScrimConstants {
    /** Alpha component of the drawer scrim color. */
    public static final int scrimAlpha = Color.alpha(-1728053248);
}
