/*
 * Binding for a two-button layout with no bound values. It keeps one dirty bit, which
 * invalidateAll sets and executeBindings clears without touching either button.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import d0.f_2;

public final class NorvaTraButtonsBinding extends DualButtonBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(2131296425, 1);
        viewIdMap.put(2131296421, 2);
    }

    public NorvaTraButtonsBinding(f_2 parent, View root, AppCompatButton firstButton, AppCompatButton secondButton) {
        super(parent, root, firstButton, secondButton);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. It marks a pending pass for executeBindings to consume.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    /**
     * Only clears the bits, so hasPendingBindings returns false after a pass; no view is changed.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
