/*
 * Drives a settings row from a SettingsViewModel: two toggles whose backgrounds follow isRTL and
 * whose checked states follow isAlex(), and a panel shown according to showPreview. m() maps
 * notices for field ids 0, 1 and 2 to dirty bits 1, 2 and 4, and j() sets bit 16. f() takes and
 * clears the bits under the lock, then recomputes a group only when its mask (25, 26 or 28)
 * matches, so a change to one source leaves the other views alone.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.LiveData;

import com.welrator.skinland.R;
import com.welrator.skinland.view_models.SettingsViewModel;

public final class SettingsToggleBindingImpl extends ToggleRowBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.back_button, 4);
        sparseIntArray.put(R.id.thumb_view, 5);
        sparseIntArray.put(R.id.input_field, 6);
        sparseIntArray.put(R.id.panel, 7);
    }

    public SettingsToggleBindingImpl(d0.f_2 dataBindingComponent, View view, ToggleButton toggleButton, ToggleButton toggleButton2, AppCompatButton appCompatButton, ImageButton imageButton, EditText editText, ImageView imageView, LinearLayout linearLayout) {
        super(dataBindingComponent, view, toggleButton, toggleButton2, appCompatButton, imageButton, editText, imageView, linearLayout);
    }

    @Override
    public final void f() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SettingsViewModel settingsViewModel = this.viewModel;
        boolean z = false;
        Drawable drawable = null;
        Drawable drawable2;
        int i;
        boolean q;
        // Each mask is bits 16 and 8 plus one source bit: 25 for isRTL (1), 26 for showPreview (2)
        // and 28 for isAlex (4), so j()'s bit 16 refreshes all three groups.
        if ((31 & j) != 0) {
            if ((j & 25) != 0) {
                d0.j_2 isRtl = settingsViewModel != null ? settingsViewModel.isRTL : null;
                u(isRtl, 0);
                // A null view model or isRTL gives false, so the left-to-right pairing of
                // backgrounds is used.
                boolean rtl = isRtl != null ? isRtl.b : false;
                if ((j & 25) != 0) {
                    j |= rtl ? 20480L : 10240L;
                }
                // The two toggles swap their backgrounds in right-to-left layouts
                Context context = this.secondToggle.getContext();
                if (rtl) {
                    drawable2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, 2131230932);
                } else {
                    drawable2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, 2131230931);
                }
                if (rtl) {
                    drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.firstToggle.getContext(), 2131230931);
                } else {
                    drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.firstToggle.getContext(), 2131230932);
                }
            } else {
                drawable = null;
                drawable2 = null;
            }
            if ((j & 26) != 0) {
                d0.k showPreview = settingsViewModel != null ? settingsViewModel.showPreview : null;
                u(showPreview, 1);
                boolean preview = d0.r_2.q(showPreview != null ? (Boolean) showPreview.b : null);
                if ((j & 26) != 0) {
                    j |= preview ? 1024L : 512L;
                }
                // Example: q returning true gives the panel 0 (VISIBLE); false gives 8 (GONE).
                i = preview ? 0 : 8;
            } else {
                i = 0;
            }
            if ((j & 28) != 0) {
                // isAlex() is called on each pass that hits mask 28, and t(2, ...) uses the same
                // id 2 that m() maps to bit 4.
                LiveData alex = settingsViewModel != null ? settingsViewModel.isAlex() : null;
                t(2, alex);
                q = d0.r_2.q(alex != null ? (Boolean) alex.getValue() : null);
                if ((j & 28) != 0) {
                    j |= q ? 320L : 160L;
                }
                // Both toggles take opposite checked states from one value: q true checks
                // secondToggle and unchecks firstToggle, q false the reverse.
                z = !q;
            } else {
                q = false;
            }
        } else {
            q = false;
            i = 0;
            drawable2 = null;
        }
        // Checked states are written only under mask 28, so the false defaults of z and q above
        // never reach the toggles.
        if ((j & 28) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstToggle, z);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondToggle, q);
        }
        if ((j & 25) != 0) {
            this.firstToggle.setBackground(drawable);
            this.secondToggle.setBackground(drawable2);
        }
        if ((j & 26) != 0) {
            this.panel.setVisibility(i);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // 16 lies in all three masks, so the next f() pass sets backgrounds, panel visibility
            // and checked states.
            this.dirtyFlags = 16;
        }
        o();
    }

    /**
     * Sets bit 1 and returns true only for a zero second argument; other values are ignored.
     */
    public final boolean onChangeIsRtl(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule as onChangeIsRtl, for bit 2.
     */
    public final boolean onChangeShowPreview(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Field id 0 is isRTL, 1 showPreview and 2 the isAlex() LiveData; any other id, or a nonzero
     * second argument, returns false without touching the flags.
     */
    @Override
    public final boolean m(int i, int i2, Object obj) {
        if (i == 0) {
            d0.j_2 isRtl = (d0.j_2) obj;
            return onChangeIsRtl(i2);
        }
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            LiveData alex = (LiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        d0.k showPreview = (d0.k) obj;
        return onChangeShowPreview(i2);
    }
}
