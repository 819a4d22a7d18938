/*
 * Concrete form of CheckBoxBinding with no bound variables: it tracks one dirty flag, and its
 * overrides only set, test or clear that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatButton;

import com.welrator.skinland.R;

public final class CheckBoxBindingImpl extends CheckBoxBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.contentLayout, 1);
        sparseIntArray.put(R.id.check, 2);
    }

    public CheckBoxBindingImpl(d0.f_2 dataBindingComponent, View view, AppCompatButton appCompatButton, CheckBox checkBox) {
        super(dataBindingComponent, view, appCompatButton, checkBox);
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        o();
    }

    @Override
    public final boolean m(int i, int i2, Object obj) {
        return false;
    }
}
