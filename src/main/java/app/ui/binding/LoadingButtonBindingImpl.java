/*
 * Keeps a form's action button, progress bar and title in step with two flags on a
 * SkinUploadViewModel, loading and blockedSkin. m() turns a notice for field id 0 into dirty bit 1
 * and for id 1 into bit 2; j() sets bit 8. f() takes and clears the bits under the lock, writes
 * visibility only under mask 13 and the enabled state only under mask 15. The button is enabled
 * only when neither flag is true.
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
import com.welrator.skinland.view_models.SkinUploadViewModel;

public final class LoadingButtonBindingImpl extends LoadingButtonBinding {
    /**
     * Values are array slots: back button 4, avatar 5, separator 6, thumbnail 7, input field 8;
     * the constructor also reads unlisted slots 0 to 3 as the scroll view, title, progress bar and
     * action button.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ProgressBar mboundView2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.back_button, 4);
        sparseIntArray.put(R.id.avatar_view, 5);
        sparseIntArray.put(R.id.separator, 6);
        sparseIntArray.put(R.id.thumb_view, 7);
        sparseIntArray.put(R.id.input_field, 8);
    }

    public LoadingButtonBindingImpl(View view) {
        this(view, d0.r_2.l(view, 9, null, sViewsWithIds));
    }

    private LoadingButtonBindingImpl(View view, Object[] l) {
        super(null, view, (AppCompatButton) l[3], (ImageButton) l[4], (EditText) l[8], (ImageView) l[5], (ImageView) l[7], (TextView) l[1]);
        LinearLayout linearLayout = (LinearLayout) l[6];
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        ((ScrollView) l[0]).setTag(null);
        ProgressBar progressBar = (ProgressBar) l[2];
        this.mboundView2 = progressBar;
        progressBar.setTag(null);
        this.titleView.setTag(null);
        s(view);
        // j() sets bit 8, which lies in both masks 13 and 15, so the next f() pass writes
        // visibility and the enabled state.
        j();
    }

    @Override
    public final void f() {
        boolean z;
        boolean z2;
        int i2;
        int i3;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SkinUploadViewModel skinUploadViewModel = this.viewModel;
        d0.j_2 observableBoolean = null;
        if ((15 & j) != 0) {
            d0.j_2 loading;
            if ((j & 13) != 0) {
                loading = skinUploadViewModel != null ? skinUploadViewModel.loading : null;
                u(loading, 0);
                z2 = loading != null ? loading.b : false;
                if ((j & 13) != 0) {
                    if (z2) {
                        j |= 2080;
                    } else {
                        j |= 1040;
                    }
                }
                // Example: loading true gives the title 8 (GONE) and the progress bar 0 (VISIBLE);
                // loading false reverses them.
                i3 = z2 ? 8 : 0;
                i2 = z2 ? 0 : 8;
            } else {
                z2 = false;
                i2 = 0;
                i3 = 0;
                loading = null;
            }
            if (skinUploadViewModel != null) {
                observableBoolean = skinUploadViewModel.blockedSkin;
            }
            // blockedSkin is read whenever any of bits 1, 2, 4 or 8 is set, because the enabled
            // state depends on it as well as on loading.
            u(observableBoolean, 1);
            z = observableBoolean != null ? observableBoolean.b : false;
            if ((j & 15) != 0) {
                if (z) {
                    j |= 512;
                } else {
                    j |= 256;
                }
            }
            observableBoolean = loading;
        } else {
            z = false;
            z2 = false;
            i2 = 0;
            i3 = 0;
        }
        // When the skin is not blocked, the loading state decides whether the button is enabled
        if ((j & 256) != 0) {
            // This re-read matters when only bit 2 is set: the loading branch above was skipped
            // and left z2 false, so without it blockedSkin turning false would enable the button
            // while loading.
            if (skinUploadViewModel != null) {
                observableBoolean = skinUploadViewModel.loading;
            }
            u(observableBoolean, 0);
            if (observableBoolean != null) {
                z2 = observableBoolean.b;
            }
            if ((j & 13) != 0) {
                if (z2) {
                    j |= 2080;
                } else {
                    j |= 1040;
                }
            }
        }
        if ((15 & j) != 0) {
            // Example: blocked true and loading false make z2 true and disable the button; both
            // false leave z2 false and enable it.
            if (z) {
                z2 = true;
            }
            if ((j & 15) != 0) {
                if (z2) {
                    j |= 128;
                } else {
                    j |= 64;
                }
            }
            z = z2 ^ true;
        }
        if ((15 & j) != 0) {
            this.actionButton.setEnabled(z);
        }
        // Visibility stays untouched when only bit 2 is set, since blockedSkin does not affect it.
        if ((j & 13) != 0) {
            this.mboundView2.setVisibility(i2);
            this.titleView.setVisibility(i3);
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
            this.mDirtyFlags = 8L;
        }
        o();
    }

    @Override
    public final boolean m(int i, int i2, Object obj) {
        // Notices with a nonzero second argument return false; a true return means a dirty bit was
        // set.
        if (i == 0) {
            d0.j_2 loading = (d0.j_2) obj;
            return onChangeLoading(i2);
        }
        if (i == 1) {
            d0.j_2 blockedSkin = (d0.j_2) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeLoading(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
