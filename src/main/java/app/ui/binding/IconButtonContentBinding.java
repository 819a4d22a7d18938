/*
 * A concrete IconButtonBinding that binds no values. invalidateAll sets bit 0x1 and calls
 * requestRebind, executeBindings only clears the flags, and hasPendingBindings reports whether any
 * bit is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;

public final class IconButtonContentBinding extends IconButtonBinding
{
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Three keys mapped to binding slots 1 to 3, filled once when the class loads.
        viewIdIndex.put(2131296582, 1);
        viewIdIndex.put(2131296420, 2);
        viewIdIndex.put(2131296429, 3);
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Declines every field change, so only invalidateAll marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public IconButtonContentBinding(d0.f_2 bindingComponent, View root, ImageButton iconButton, AppCompatButton actionButton) {
        super(bindingComponent, root, iconButton, actionButton);
    }
}
