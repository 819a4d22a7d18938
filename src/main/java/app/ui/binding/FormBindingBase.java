/*
 * Holds the final view references of a settings form, which has toggles, buttons, a text input and
 * a hint. It also has a settable SettingsViewModel field. The constructor stores every view once,
 * so after that mViewModel is the only field that can change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatButton;

import com.welrator.skinland.view_models.SettingsViewModel;

public abstract class FormBindingBase extends d0.r_2 {
    public final ToggleButton leftToggle;
    public final ToggleButton rightToggle;
    public final AppCompatButton actionButton;
    public final ImageButton closeButton;
    public final EditText inputField;
    public final ImageView imageView;
    public final LinearLayout container;
    public SettingsViewModel mViewModel;
    public final TextView hintView;

    public FormBindingBase(d0.f_2 bindingComponent, View root
            , ToggleButton leftToggle, ToggleButton rightToggle, AppCompatButton actionButton
            , ImageButton closeButton, EditText inputField, ImageView imageView, LinearLayout container
            , TextView hintView) {
        // Passes 3 as the third argument to the d0.r_2 constructor, where every other binding in
        // this package passes 0.
        super(bindingComponent, root, 3);
        this.leftToggle = leftToggle;
        this.rightToggle = rightToggle;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.inputField = inputField;
        this.imageView = imageView;
        this.container = container;
        this.hintView = hintView;
    }
}
