package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Stands in for appcompat's spinner with its internal dropdown popup (private there)
 * (app.ui.navigation.GlobalLayoutHandler, kind 10).
 */
public class DropdownSpinner extends AppCompatSpinner {
    public DropdownPopup popup;

    public DropdownSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        popup = new DropdownPopup(context, this);
    }

    public DropdownPopup getInternalPopup() {
        return popup;
    }
}
