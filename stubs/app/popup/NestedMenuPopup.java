package app.popup;

import android.view.View;

import java.util.ArrayList;

/**
 * Stands in for appcompat's cascading menu popup (package-private there): the shown menu levels and
 * their anchor (app.ui.navigation.GlobalLayoutHandler, kind 8).
 */
public final class NestedMenuPopup {
    public final ArrayList<ShownMenuEntry> showingMenus = new ArrayList<>();
    public View anchorView;

    public boolean isShowing() {
        return showingMenus.size() > 0 && showingMenus.get(0).window.isShowing();
    }

    public void dismiss() {
        for (int i = showingMenus.size() - 1; i >= 0; i--) {
            ShownMenuEntry entry = showingMenus.get(i);
            if (entry.window.isShowing()) entry.window.dismiss();
        }
    }
}
