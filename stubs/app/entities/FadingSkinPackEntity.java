package app.entities;

import android.view.View;

/**
 * Stands in for the owner of a fading end icon in Material's text field (package-private there):
 * app.ui.navigation.ScrimAlphaUpdateListener sets the alpha of its icon view.
 */
public class FadingSkinPackEntity {
    public View iconView;
}
