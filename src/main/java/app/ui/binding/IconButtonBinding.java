/*
 * Holds an icon button and an action button, storing both after passing the component, the root
 * and 0 to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;

import d0.r_2;

public abstract class IconButtonBinding extends r_2
{
    public final ImageButton iconButton;
    public final AppCompatButton actionButton;

    public IconButtonBinding(d0.f_2 bindingComponent, View root,
        ImageButton iconButton,
        AppCompatButton actionButton
    ) {
        super(bindingComponent, root, 0);
        this.iconButton = iconButton;
        this.actionButton = actionButton;
    }
}
