/*
 * Wires a list screen's views from a slot array and switches between the swipe-refresh list and an
 * empty placeholder based on visibleFlag. The constructor casts slots to views, clears their tags,
 * calls s(view) and then j(), which sets dirty bit 2. f() takes and clears the bits under the lock
 * and updates visibility when bit 1 or 2 is set. m() returns false for every id.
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

public final class GlRefreshBindingImpl extends GlRecyclerBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout emptyLayout;

    static {
        // Values are slots in the array from l(): the constructor reads slot 3 as the surface
        // view, 4 as the list and 5 as an image view, so changing a number here means changing the
        // matching cast.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.gl, 3);
        sparseIntArray.put(R.id.skinList, 4);
        sparseIntArray.put(R.id.no_skins, 5);
    }

    public GlRefreshBindingImpl(View view) {
        this(view, d0.r_2.l(view, 6, null, sViewsWithIds));
    }

    private GlRefreshBindingImpl(View view, Object[] l) {
        super(null, view, (BmSurfaceView) l[3], (FrameLayout) l[0], (RecyclerView) l[4], (SwipeRefreshLayout) l[1]);
        ImageView imageView = (ImageView) l[5];
        this.mDirtyFlags = -1L;
        this.frameLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) l[2];
        this.emptyLayout = linearLayout;
        linearLayout.setTag(null);
        this.refreshLayout.setTag(null);
        s(view);
        j();
    }

    @Override
    public final void f() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean bool2 = this.visibleFlag;
        int i = 0;
        int i2;
        if ((j & 3) != 0) {
            // Example: if q returns true, the refresh layout gets 8 (GONE) and the empty layout 0
            // (VISIBLE); if false, the reverse.
            boolean q = d0.r_2.q(bool2);
            if ((j & 3) != 0) {
                j |= q ? 40 : 20;
            }
            // Either the list or the empty placeholder is shown
            i2 = q ? 8 : 0;
            if (!q) {
                i = 8;
            }
        } else {
            i2 = 0;
        }
        if ((j & 3) != 0) {
            this.emptyLayout.setVisibility(i);
            this.refreshLayout.setVisibility(i2);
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
            this.mDirtyFlags = 2L;
        }
        o();
    }

    @Override
    public final boolean m(int i, int i2, Object obj) {
        return false;
    }
}
