package selector;

import android.graphics.drawable.Drawable;

/**
 * What one cell of a selector grid shows: its background colour, and the check mark with its
 * visibility (a View visibility constant).
 */
public final class ItemSelectorState {
    public final int bgColor;
    public final int selectorVisible;
    public final Drawable checkDrawable;

    public ItemSelectorState(int bgColor, int selectorVisible, Drawable checkDrawable) {
        this.bgColor = bgColor;
        this.selectorVisible = selectorVisible;
        this.checkDrawable = checkDrawable;
    }
}
