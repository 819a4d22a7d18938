/*
 * Holds final references to a check box and an OK button taken from an inflated view, passing the
 * component, root view and 0 to d0.r_2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatButton;

public abstract class CheckBoxBinding extends d0.r_2 {
    public final CheckBox checkBox;
    public final AppCompatButton okButton;

    public CheckBoxBinding(d0.f_2 dataBindingComponent, View view, AppCompatButton appCompatButton, CheckBox checkBox) {
        super(dataBindingComponent, view, 0);
        this.okButton = appCompatButton;
        this.checkBox = checkBox;
    }
}
