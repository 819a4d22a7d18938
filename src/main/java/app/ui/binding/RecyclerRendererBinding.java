/*
 * Shows one of two views of a list screen according to the inherited loading flag. While loading,
 * refreshLayout is hidden and generatingLayout shown; otherwise the reverse. invalidateAll sets a
 * dirty bit and requests a rebind, and executeBindings then reads loading and applies both
 * visibilities in one pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrator.skinland.R;
import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;

import d0.f_2;
import d0.r_2;

public final class RecyclerRendererBinding extends SkinListBaseBinding {
    /**
     * Bits 1 and 2 (mask 3) gate the visibility update; invalidateAll writes 2.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tr_render_view, 3);
        viewsWithIds.put(R.id.rv_layout, 4);
        viewsWithIds.put(R.id.iv_back, 5);
    }

    public RecyclerRendererBinding(f_2 dataBindingComponent,
            View view,
            BmSurfaceView bmSurfaceView,
            FrameLayout frameLayout,
            LinearLayout linearLayout,
            RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout) {
        super(dataBindingComponent,
                view,
                bmSurfaceView,
                frameLayout,
                linearLayout,
                recyclerView,
                swipeRefreshLayout);
    }

    @Override
    public final void executeBindings() {
        int refreshVisibility = 0;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after invalidateAll, dirty is 2, so 2 & 3 = 2 and loading is read. With loading
        // true, refreshVisibility becomes 8 (View.GONE) and layoutVisibility stays 0
        // (View.VISIBLE).
        long loadingDirty = 3 & dirty;
        int layoutVisibility = 0;
        int idleVisibility = 0;
        if (loadingDirty != 0) {
            boolean isLoading = r_2.safeUnbox(this.loading);
            if (loadingDirty != 0) {
                dirty = isLoading ? dirty | 40 : dirty | 20;
            }
            int loadingVisibility = isLoading ? 8 : 0;
            if (!isLoading) {
                idleVisibility = 8;
            }
            refreshVisibility = loadingVisibility;
            layoutVisibility = idleVisibility;
        }
        // Both views are set in this one branch from opposite values, so they end up in opposite
        // states after every pass that reaches it.
        if ((3 & dirty) != 0) {
            this.generatingLayout.setVisibility(layoutVisibility);
            this.refreshLayout.setVisibility(refreshVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // No observed field is handled here, so no change event passed to m marks anything dirty.
        return false;
    }
}
