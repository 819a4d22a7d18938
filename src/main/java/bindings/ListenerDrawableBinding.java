package bindings;

import android.view.View;

import d0.f_2;
import d0.r_2;

/** Binding of a ListenerAdapter row that shows a Drawable picture. */
public abstract class ListenerDrawableBinding extends r_2 {
    public ListenerDrawableBinding(f_2 component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
