/*
 * Holds final references to a bitmap surface view, a frame layout, a recycler list and its
 * swipe-refresh wrapper, each assigned once in the constructor, plus a mutable visibleFlag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;

public abstract class GlRecyclerBinding extends d0.r_2 {
    /**
     * GlRefreshBindingImpl.f() reads this to choose between the refresh layout and the empty
     * placeholder; no setter exists here.
     */
    public Boolean visibleFlag;
    public final BmSurfaceView surfaceView;
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public GlRecyclerBinding(d0.f_2 dataBindingComponent, View view, BmSurfaceView bmSurfaceView, FrameLayout frameLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(dataBindingComponent, view, 0);
        this.surfaceView = bmSurfaceView;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }
}
