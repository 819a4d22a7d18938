/*
 * Concrete form of SwitchSettingsBinding with nothing to bind: its overrides only set, test or
 * clear one dirty flag, and m() rejects every change notice.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.SwitchCompat;

import com.welrator.skinland.R;

public final class SwitchSettingsBindingImpl extends SwitchSettingsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.back_button, 1);
        sparseIntArray.put(R.id.switch_one, 2);
        sparseIntArray.put(R.id.switch_two, 3);
        sparseIntArray.put(R.id.switch_three, 4);
    }

    public SwitchSettingsBindingImpl(d0.f_2 dataBindingComponent, View view, ImageButton imageButton, SwitchCompat switchCompat, SwitchCompat switchCompat2, SwitchCompat switchCompat3) {
        super(dataBindingComponent, view, imageButton, switchCompat, switchCompat2, switchCompat3);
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
