package bindings;

import android.graphics.drawable.Drawable;
import android.view.View;

import d0.f_2;

/** The row binding's state: the picture, and dirty bit 8 marking it for the next rebind. */
public abstract class ListenerDrawableBindingImpl extends ListenerDrawableBinding {
    public Drawable thumbnail;
    public long dirtyFlags = -1L;

    public ListenerDrawableBindingImpl(f_2 component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
