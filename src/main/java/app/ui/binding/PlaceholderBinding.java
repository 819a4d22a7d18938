/*
 * A binding with no bound values. invalidateAll sets the single bit 0x1, executeBindings clears it
 * without touching any view, and hasPendingBindings reports whether that bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class PlaceholderBinding extends EmptyBaseBinding
{
    /**
     * One key mapped to slot 1, filled once when the class loads; FallbackPlaceholderBinding holds
     * the same pair.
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

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Passes the count through EmptyBaseBinding unchanged.
     */
    public PlaceholderBinding(
        d0.f_2 bindingComponent,
        View root,
        int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
