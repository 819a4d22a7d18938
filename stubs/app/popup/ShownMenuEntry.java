package app.popup;

import androidx.appcompat.widget.MenuPopupWindow;

/**
 * Stands in for one shown level of appcompat's cascading menu popup (package-private there): the
 * popup window that shows it (app.ui.navigation.GlobalLayoutHandler, kind 8).
 */
public final class ShownMenuEntry {
    public final MenuPopupWindow window;

    public ShownMenuEntry(MenuPopupWindow window) {
        this.window = window;
    }
}
