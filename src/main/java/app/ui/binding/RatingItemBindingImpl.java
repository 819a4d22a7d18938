/*
 * A binding that tracks one pending bit and binds no model value. j sets the bit and calls o, i
 * reports it while nonzero, m always returns false, and f clears the mask without writing any
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public final class RatingItemBindingImpl extends RatingItemBindingBase  {

    public long dirtyFlags = 0;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Six keys map to indices 1 through 6. The views themselves come in as constructor
        // arguments, and this class never reads the map.
        sViewsWithIds.put(2131296336, 1);
        sViewsWithIds.put(2131296341, 2);
        sViewsWithIds.put(2131296343, 3);
        sViewsWithIds.put(2131296335, 4);
        sViewsWithIds.put(2131296337, 5);
        sViewsWithIds.put(2131296338, 6);
    }

    public RatingItemBindingImpl(d0.f_2 bindingComponent, View root
            , TextView titleView, ImageView iconView, TextView subtitleView, AppCompatButton actionButton
            , TextView captionView, RatingBar ratingBar) {
        // No call to j follows, so a new instance reports nothing pending until j is called from
        // outside.
        super(bindingComponent, root
            , titleView, iconView, subtitleView, actionButton, captionView, ratingBar);
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void f() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
