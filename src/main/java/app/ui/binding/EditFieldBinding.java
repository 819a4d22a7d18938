/*
 * Holds an action button, an icon button and a text input, storing each one after passing the
 * component, the root and 0 to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;

import d0.r_2;

public abstract class EditFieldBinding extends r_2
{
    /**
     * The constructor leaves this null. TitleFieldBinding's executeBindings unboxes it to choose
     * the button label and hint strings.
     */
    public Boolean passwordVisible;

    public final AppCompatButton actionButton;
    public final ImageButton iconButton;
    public final EditText inputField;

    public EditFieldBinding(d0.f_2 bindingComponent, View root,
        AppCompatButton actionButton,
        ImageButton iconButton,
        EditText inputField
    ) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.iconButton = iconButton;
        this.inputField = inputField;
    }
}
