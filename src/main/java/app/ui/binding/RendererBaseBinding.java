/*
 * Abstract holder for a renderer screen's views, each set once by the constructor, plus
 * visibleFlag, which SwipeRendererBinding reads when it rebinds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;

import d0.f_2;
import d0.r_2;

public abstract class RendererBaseBinding extends r_2 {
    public final BmSurfaceView renderView;
    public final FrameLayout frameContainer;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Nullable and not final. Assigning it directly changes nothing on screen until dirty bit 1 or
     * 2 is set in the subclass and executeBindings runs.
     */
    public Boolean visibleFlag;

    public RendererBaseBinding(f_2 dataBindingComponent, View view,
            BmSurfaceView bmSurfaceView, FrameLayout frameLayout,
            ImageView imageView,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(dataBindingComponent, view, 0);
        this.renderView = bmSurfaceView;
        this.frameContainer = frameLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }
}
