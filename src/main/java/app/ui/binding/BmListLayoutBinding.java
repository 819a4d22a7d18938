/*
 * Concrete binding for the list holder. The constructor takes the views at slots 0 to 4 of the
 * array that r_2.l returns, clears their tags and then calls j() to mark the binding dirty. m()
 * returns false for every call, so the only state is dirtyFlags: j() sets it to 2, and f() reads
 * and clears it. The one real pass hides the linear layout and shows the swipe-refresh layout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;

public final class BmListLayoutBinding extends BmListBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;
    public final LinearLayout linearLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // Maps three view ids to slots 3, 4 and 5 of the mapped-view array; the constructor casts
        // slot 3 to the surface view and slot 4 to the recycler view.
        sparseIntArray.put(2131296404, 3);
        sparseIntArray.put(2131296812, 4);
        sparseIntArray.put(2131296602, 5);
    }

    public BmListLayoutBinding(View view) {
        this(view, d0.r_2.l(view, 6, null, viewIdToIndex));
    }

    private BmListLayoutBinding(View view, Object[] mappedViews) {
        super(null, view, (BmSurfaceView) mappedViews[3], (FrameLayout) mappedViews[0], (RecyclerView) mappedViews[4], (SwipeRefreshLayout) mappedViews[1]);
        // -1 sets every bit, so i() reports pending work until j() narrows the value to 2 at the
        // end of this constructor.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        LinearLayout linearLayout = (LinearLayout) mappedViews[2];
        this.linearLayout = linearLayout;
        linearLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        s(view);
        j();
    }

    @Override
    public final void f() {
        int visibility;
        long flags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so any bit set while this pass runs
            // is kept for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // j() stores 2, and 2 & 3 is non-zero, so a pass after j() hides the linear layout with 8
        // (View.GONE) and forces the swipe-refresh layout to 0 (View.VISIBLE); with both low bits
        // clear, no view is touched.
        if ((flags & 3) != 0) {
            if ((flags & 3) != 0) {
                flags |= 20;
            }
            visibility = 8;
        } else {
            visibility = 0;
        }
        if ((flags & 3) != 0) {
            this.linearLayout.setVisibility(visibility);
            this.swipeRefresh.setVisibility(0);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        o();
    }

    @Override
    public final boolean m(int i, int i2, Object obj) {
        return false;
    }
}
