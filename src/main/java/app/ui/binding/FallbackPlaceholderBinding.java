/*
 * Binds no views or values. dirtyFlags starts at 0 and invalidateAll sets one bit; executeBindings
 * only clears that bit. hasPendingBindings is therefore true only between those two calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class FallbackPlaceholderBinding extends EmptyBaseBinding
{
    /**
     * A SparseIntArray from a key to a binding slot; its single entry maps to slot 1.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdIndex.put(2131296951, 1);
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
     * Accepts no field change, so only invalidateAll ever makes this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public FallbackPlaceholderBinding(d0.f_2 bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
