package app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * Stands in for the dropdown popup of appcompat's spinner (private there): a list popup under its
 * anchor (app.ui.navigation.GlobalLayoutHandler, kind 10 and the default kind).
 */
public class DropdownPopup extends ListPopupWindow {
    public View anchorView;
    public final Rect visibleRect = new Rect();

    public DropdownPopup(Context context, View anchorView) {
        super(context);
        this.anchorView = anchorView;
        setAnchorView(anchorView);
    }

    /** Lines the popup up with the anchor again. */
    public void updateLayout() {
        setAnchorView(anchorView);
        setContentWidth(anchorView.getWidth());
    }

    /** Shows the popup with the list's text direction and alignment taken from the spinner. */
    public void show(int textDirection, int textAlignment) {
        show();
        if (getListView() != null) {
            getListView().setTextDirection(textDirection);
            getListView().setTextAlignment(textAlignment);
        }
    }
}
