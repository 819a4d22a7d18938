/*
 * Holds two toggle buttons, an action button, an icon button, a text input, an image and a
 * LinearLayout, plus a SettingsViewModel field. It passes 3, not 0, as the superclass's third
 * argument, then stores the seven views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatButton;

import com.welrator.skinland.view_models.SettingsViewModel;

import d0.r_2;

public abstract class ToggleRowBinding extends r_2
{
    /**
     * Not final and not set by the constructor, so it stays null until something outside this
     * class assigns it.
     */
    public SettingsViewModel viewModel;

    public final ToggleButton firstToggle;
    public final ToggleButton secondToggle;
    public final AppCompatButton actionButton;
    public final ImageButton iconButton;
    public final EditText inputField;
    public final ImageView imageView;
    public final LinearLayout panel;

    public ToggleRowBinding(d0.f_2 bindingComponent, View root,
                            ToggleButton firstToggle,
                            ToggleButton secondToggle, AppCompatButton actionButton,
                            ImageButton iconButton, EditText inputField, ImageView imageView,
                            LinearLayout panel) {
        super(bindingComponent, root, 3);
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.actionButton = actionButton;
        this.iconButton = iconButton;
        this.inputField = inputField;
        this.imageView = imageView;
        this.panel = panel;
    }
}
