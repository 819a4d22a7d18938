/*
 * Keeps a form's submit button, progress bar and status text in step with the loading flag of a
 * SkinUploadViewModel2. m() turns a notice for field id 0 into dirty bit 1, and j() sets bit 4.
 * f() takes and clears the bits under the lock and, when any of the low three bits is set, rereads
 * loading and updates all three views together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.welrator.skinland.R;
import com.welrator.skinland.view_models.SkinUploadViewModel2;

public final class ProfileBindingImpl extends ProfileBinding {
    /**
     * Values are array slots that the constructor's casts read: slot 11 (clear_button) becomes
     * closeButton, 10 shareButton, 4 (back_button) clearButton, 6 (set_bg_button) cancelButton, 7
     * (separator) contentLayout and 9 (title) hintView.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ProgressBar mboundView2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.back_button, 4);
        sparseIntArray.put(R.id.avatar_view, 5);
        sparseIntArray.put(R.id.set_bg_button, 6);
        sparseIntArray.put(R.id.separator, 7);
        sparseIntArray.put(R.id.thumb_view, 8);
        sparseIntArray.put(R.id.title, 9);
        sparseIntArray.put(R.id.share_button, 10);
        sparseIntArray.put(R.id.clear_button, 11);
        sparseIntArray.put(R.id.input_field, 12);
    }

    public ProfileBindingImpl(View view) {
        this(view, d0.r_2.l(view, 13, null, sViewsWithIds));
    }

    private ProfileBindingImpl(View view, Object[] l) {
        super(null, view, (ImageButton) l[11], (ImageButton) l[10], (AppCompatButton) l[3], (ImageButton) l[4], (EditText) l[12], (ImageView) l[5], (ImageView) l[8], (LinearLayout) l[7], (AppCompatButton) l[6], (TextView) l[9], (TextView) l[1]);
        this.mDirtyFlags = -1L;
        this.submitButton.setTag(null);
        ((ScrollView) l[0]).setTag(null);
        ProgressBar progressBar = (ProgressBar) l[2];
        this.mboundView2 = progressBar;
        progressBar.setTag(null);
        this.statusView.setTag(null);
        s(view);
        // j() sets bit 4, inside mask 7, so the next f() pass writes all three views from the
        // current loading value.
        j();
    }

    @Override
    public final void f() {
        long j;
        int i3;
        boolean z;
        boolean enabled;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SkinUploadViewModel2 skinUploadViewModel2 = this.viewModel;
        int i2 = 0;
        if ((j & 7) != 0) {
            d0.j_2 loading;
            // With no view model, loading reads as false, so the status text shows, the progress
            // bar hides and the button is enabled.
            if (skinUploadViewModel2 != null) {
                loading = skinUploadViewModel2.loading;
            } else {
                loading = null;
            }
            u(loading, 0);
            if (loading != null) {
                z = loading.b;
            } else {
                z = false;
            }
            if ((j & 7) != 0) {
                if (z) {
                    j |= 336;
                } else {
                    j |= 168;
                }
            }
            // Example: loading true gives the status text 8 (GONE) and the progress bar 0
            // (VISIBLE) and disables submit; false gives the reverse and enables it.
            i3 = z ? 8 : 0;
            if (!z) {
                i2 = 8;
            }
            enabled = !z;
        } else {
            i3 = 0;
            enabled = false;
        }
        if ((j & 7) != 0) {
            this.submitButton.setEnabled(enabled);
            this.mboundView2.setVisibility(i2);
            this.statusView.setVisibility(i3);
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
            this.mDirtyFlags = 4L;
        }
        o();
    }

    @Override
    public final boolean m(int i, int i2, Object obj) {
        if (i == 0) {
            d0.j_2 loading = (d0.j_2) obj;
            // Only field id 0 with a zero second argument sets bit 1; every other notice returns
            // false and leaves the flags alone.
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }
}
