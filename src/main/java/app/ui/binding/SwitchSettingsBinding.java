/*
 * Holds final references to an image button and three SwitchCompat switches, assigned once in the
 * constructor in the order button, switchOne, switchTwo, switchThree, with no bound variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.SwitchCompat;

public abstract class SwitchSettingsBinding extends d0.r_2 {
    public final ImageButton button;
    public final SwitchCompat switchOne;
    public final SwitchCompat switchThree;
    public final SwitchCompat switchTwo;

    public SwitchSettingsBinding(d0.f_2 dataBindingComponent, View view, ImageButton imageButton, SwitchCompat switchCompat, SwitchCompat switchCompat2, SwitchCompat switchCompat3) {
        super(dataBindingComponent, view, 0);
        this.button = imageButton;
        this.switchOne = switchCompat;
        this.switchTwo = switchCompat2;
        this.switchThree = switchCompat3;
    }
}
