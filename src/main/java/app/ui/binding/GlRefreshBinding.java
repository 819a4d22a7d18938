/*
 * Holds final references to a bitmap surface view, a frame layout, a progress bar, a recycler list
 * and a swipe-refresh layout, each assigned once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;

public abstract class GlRefreshBinding extends d0.r_2 {
    public final BmSurfaceView surfaceView;
    public final FrameLayout frameLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Views bind by position, so callers must pass them in the order surface, frame, progress bar,
     * list, refresh layout; 0 goes to d0.r_2 unchanged.
     */
    public GlRefreshBinding(d0.f_2 dataBindingComponent, View view, BmSurfaceView bmSurfaceView, FrameLayout frameLayout, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(dataBindingComponent, view, 0);
        this.surfaceView = bmSurfaceView;
        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }
}
