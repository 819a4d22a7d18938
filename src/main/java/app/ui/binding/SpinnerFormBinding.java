/*
 * Holds the views of a form: an action button, a text input, an icon button, an image, a progress
 * bar and a Spinner. The constructor passes the component, the root and 0 to the superclass, then
 * stores all six in parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;

import d0.r_2;

public abstract class SpinnerFormBinding extends r_2
{
    public final AppCompatButton actionButton;
    public final EditText inputField;
    public final ImageButton iconButton;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final Spinner spinner;

    public SpinnerFormBinding(d0.f_2 bindingComponent, View root,
        AppCompatButton actionButton,
        EditText inputField,
        ImageButton iconButton,
        ImageView imageView,
        ProgressBar progressBar,
        Spinner spinner
    ) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.iconButton = iconButton;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.spinner = spinner;
    }
}
