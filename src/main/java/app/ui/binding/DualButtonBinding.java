/*
 * Base that holds the two AppCompatButton views of a two-button layout, for NorvaTraButtonsBinding
 * to extend; NONE is a constant zero.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import d0.r_2;
import d0.f_2;

public abstract class DualButtonBinding extends r_2 {
    public static final int NONE;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;

    static {
        NONE = 0;
    }

    public DualButtonBinding(f_2 parent, View root, AppCompatButton firstButton, AppCompatButton secondButton) {
        super(parent, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
