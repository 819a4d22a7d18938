/*
 * Abstract view holder for a list built from a bitmap surface view, a frame container, a
 * RecyclerView and a swipe-to-refresh layout. Each of the four references is set once from the
 * constructor arguments. The data-binding component and the root view go to the superclass, with a
 * fixed 0 as its third argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;

import d0.f_2;
import d0.r_2;

public abstract class BmListBinding extends r_2 {
    public final FrameLayout container;
    public final RecyclerView recyclerView;
    public final BmSurfaceView surfaceView;
    public final SwipeRefreshLayout swipeRefresh;

    public BmListBinding(f_2 dataBindingComponent, View view, BmSurfaceView bmSurfaceView, FrameLayout frameLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(dataBindingComponent, view, 0);
        this.surfaceView = bmSurfaceView;
        this.container = frameLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
    }
}
