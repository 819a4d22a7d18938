/*
 * Wraps one TextView in a binding that tracks a single pending bit and binds no model value. Every
 * override switches on mode. Mode 0 delegates to private helpers that do the same thing as the
 * default branch, so every mode gives the same results. j sets the bit to 1 and calls o, i tests
 * for a nonzero mask, m returns false, and f clears the mask without touching textView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public final class SingleTextBindingImpl extends d0.r_2 {

    public final TextView textView;
    public long dirtyFlags = 0;

    /**
     * Fixed at construction, it only chooses between the helper path and the inline path in each
     * override.
     */
    public final int mode;

    public SingleTextBindingImpl(d0.f_2 bindingComponent, View root, TextView textView, int mode) {
        super(bindingComponent, root, 0);
        this.mode = mode;
        this.textView = textView;
    }

    /**
     * The helpers below are used only when mode is 0, and each matches the inline code of the
     * default branch.
     */
    private void clearDirty() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    private boolean hasPendingUpdate() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    private void markDirty() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        o();
    }

    @Override
    public final boolean i() {
        switch (mode) {
            case 0: return hasPendingUpdate();
            default:
                synchronized (this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
        }
    }

    @Override
    public final void j() {
        switch (mode) {
            case 0: markDirty(); break;
            default:
                synchronized (this) {
                    dirtyFlags = 1L;
                }
                o();
                break;
        }
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        switch (mode) {
            case 0: return false;
            default:
                // Both the case for field 0 and the fall-through return false, so localFieldId has
                // no effect.
                switch (localFieldId) {
                    case 0:
                    {
                        return false;
                    }
                }
                return false;
        }
    }

    @Override
    public final void f() {
        switch (mode) {
            case 0:
                clearDirty();
                return;
            default:
                synchronized(this) {
                    this.dirtyFlags = 0;
                }
                break;
        }
    }
}
