/*
 * Binds a renderer layout from its root view. The public constructor gets a bindings array from
 * r_2.l, passing 6 and the id table, and the private one casts each slot to its widget type and
 * hands the views to RendererBaseBinding. visibleFlag then decides which of infoLayout and
 * refreshLayout is shown, applied by executeBindings. The constructor ends with invalidateAll, so
 * the first bind has dirty bit 2 set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrator.skinland.R;
import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;

import d0.r_2;

public final class SwipeRendererBinding extends RendererBaseBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final LinearLayout infoLayout;

    static {
        // Slots 3, 4 and 5 given here are the ones the private constructor casts to BmSurfaceView,
        // RecyclerView and ImageView. A new or moved id must keep this table and those casts in
        // step.
        viewsWithIds.put(R.id.tr_render_view, 3);
        viewsWithIds.put(R.id.rv_layout, 4);
        viewsWithIds.put(R.id.iv_back, 5);
    }

    public SwipeRendererBinding(View view) {
        this(view, r_2.l(view, 6, null, viewsWithIds));
    }

    private SwipeRendererBinding(View view, Object[] bindings) {
        super(null, view, (BmSurfaceView) bindings[3], (FrameLayout) bindings[0], (ImageView) bindings[5],
                (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[1]);
        this.dirtyFlags = -1;
        this.frameContainer.setTag(null);
        this.infoLayout = (LinearLayout) bindings[2];
        this.infoLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        int unsetVisibility = 0;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: visibleFlag true gives setVisibility 8 and leaves unsetVisibility 0, so
        // refreshLayout is hidden (View.GONE) and infoLayout shown; false gives the reverse.
        long flagDirty = 3 & dirty;
        int infoVisibility = 0;
        int refreshVisibility = 0;
        if (flagDirty != 0) {
            boolean flag = r_2.safeUnbox(this.visibleFlag);
            if (flagDirty != 0) {
                dirty = flag ? dirty | 40 : dirty | 20;
            }
            int setVisibility = flag ? 8 : 0;
            if (!flag) {
                unsetVisibility = 8;
            }
            infoVisibility = unsetVisibility;
            refreshVisibility = setVisibility;
        }
        if ((3 & dirty) != 0) {
            this.infoLayout.setVisibility(infoVisibility);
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
        return false;
    }
}
