package app.ui.binding;

import android.view.View;

import databinding.BindingUtil;

/**
 * Base class for layouts with no bound values. It only passes its arguments on to BindingUtil.
 */
public abstract class EmptyBaseBinding extends BindingUtil
{
    public EmptyBaseBinding(
        Object bindingComponent,
        View root,
        int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
