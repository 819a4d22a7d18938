/*
 * Binds one property, a Boolean enabled flag, to the share button's drawable. setEnabled sets bit
 * 0x1 and invalidateAll sets bit 0x2. executeBindings reads and clears both under the object's
 * lock. When either bit is set, it picks one of two drawable resources from the unboxed flag and
 * loads it with AppCompatResources, using the share button's context. The flags start at 0 and the
 * constructor does not invalidate, so nothing is pending until one of those two methods runs.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welrator.skinland.skinrenderer.SkinGLSurfaceView;

import d0.r_2;
import d0.f_2;

public final class ToggleIconAltBinding extends SkinPanelBinding {

    // View ids mapped to their slot in the mapped bindings array.
    public static final SparseIntArray VIEW_ID_INDEX;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        VIEW_ID_INDEX = sparseintarray;
        // Eight view ids map to slots 2 through 9.
        sparseintarray.put(2131296570, 2);
        VIEW_ID_INDEX.put(2131296991, 3);
        VIEW_ID_INDEX.put(2131296546, 4);
        VIEW_ID_INDEX.put(2131296544, 5);
        VIEW_ID_INDEX.put(2131296890, 6);
        VIEW_ID_INDEX.put(2131296450, 7);
        VIEW_ID_INDEX.put(2131296451, 8);
        VIEW_ID_INDEX.put(2131296799, 9);
    }

    public ToggleIconAltBinding(f_2 databindingcomponent, View view, LinearLayout linearlayout, TextView textview, FloatingActionButton floatingactionbutton, FloatingActionButton floatingactionbutton1, FloatingActionButton floatingactionbutton2, SkinGLSurfaceView skinglsurfaceview, ProgressBar progressbar, ConstraintLayout constraintlayout2) {
        super(databindingcomponent, view, linearlayout, textview, floatingactionbutton, floatingactionbutton1, floatingactionbutton2, skinglsurfaceview, progressbar, constraintlayout2);
    }

    @Override
    public final void executeBindings() {
        Drawable drawable = null;
        long l2 = 0L;
        long l;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean boolean2 = enabled;
        long l1 = l & 0x3L;
        // For example, after setEnabled(TRUE), l is 0x1, 0x1 & 0x3 is nonzero, flag is true and
        // the first resource id is chosen. After invalidateAll alone, l is 0x2 and the current
        // enabled value decides.
        if (l1 != 0L) {
            boolean flag = r_2.safeUnbox(boolean2);
            if (l1 != 0L) {
                if (flag) {
                    l2 = 8L;
                } else {
                    l2 = 4L;
                }
                l |= l2;
            }
            Context context;
            int i1;
            if (flag) {
                i1 = 2131231052;
            } else {
                i1 = 2131231046;
            }
            // The drawable is resolved against the share button's own context.
            context = shareButton.getContext();
            drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, i1);
        }
        if ((l & 0x3L) != 0L) {
            // Both this write and the drawable load above depend on the same 0x3 mask, so the
            // drawable is never null-by-default when written.
            shareButton.setImageDrawable(drawable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs. Bit 0x2 alone makes the next pass reload the
            // drawable from the current enabled value.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i1, int j1, Object obj) {
        // No observed fields are registered, so field changes never schedule a pass.
        return false;
    }

    @Override
    public final void setEnabled(Boolean boolean1) {
        // The value is stored before bit 0x1 is set, so the pass that consumes the bit sees it.
        enabled = boolean1;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(0x16);
        requestRebind();
    }
}
