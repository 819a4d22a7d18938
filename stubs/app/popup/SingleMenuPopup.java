package app.popup;

import android.view.View;

import androidx.appcompat.widget.MenuPopupWindow;

/**
 * Stands in for appcompat's standard menu popup (package-private there): one popup window and its
 * anchor (app.ui.navigation.GlobalLayoutHandler, kind 9).
 */
public final class SingleMenuPopup {
    public final MenuPopupWindow popupWindow;
    public View anchorView;

    public SingleMenuPopup(MenuPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        if (isShowing()) popupWindow.dismiss();
    }
}
