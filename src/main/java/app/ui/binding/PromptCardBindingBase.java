/*
 * Holds a CardView and a DefaultLayoutPromptView as final fields set once in the constructor. It
 * declares no model fields or setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.github.stkent.amplify.prompt.DefaultLayoutPromptView;

public abstract class PromptCardBindingBase extends d0.r_2 {
    public final CardView cardView;
    public final DefaultLayoutPromptView promptView;

    public PromptCardBindingBase(d0.f_2 bindingComponent, View root
            , CardView cardView, DefaultLayoutPromptView promptView) {
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.promptView = promptView;
    }
}
