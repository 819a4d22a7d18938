/*
 * Adds no views or state of its own: the constructor passes the component, the root and a count
 * chosen by the caller straight to the superclass.
 */
package app.ui.binding;

import android.view.View;

import d0.r_2;

public abstract class EmptyBaseBinding extends r_2
{
    public EmptyBaseBinding(
        d0.f_2 bindingComponent,
        View root,
        int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
