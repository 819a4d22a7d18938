package bindings;

import android.graphics.drawable.Drawable;
import android.view.View;

import d0.f_2;
import d0.r_2;

/** Binding of a ListenerAdapter row that shows a picture made from a Bitmap. */
public abstract class ListenerBitmapBinding extends r_2 {
    public ListenerBitmapBinding(f_2 component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setImage(Drawable image);
}
