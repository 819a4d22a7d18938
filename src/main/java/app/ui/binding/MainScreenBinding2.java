/*
 * Abstract base holding ten final view fields, built from nine views given to the constructor, and
 * four mutable values: expanded, model, caption and title. Subclasses implement the three setters
 * and turn the values into view state. It passes 1 to r_2's constructor, where the other bases in
 * this package pass 0. expanded has no setter here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;
import com.welrator.skinland.utils.ui.FrameBannerLayout;

import d0.f_2;
import d0.j_2;
import d0.r_2;

public abstract class MainScreenBinding2 extends r_2
{
    public Boolean expanded;
    public j_2 model;
    public String caption;
    public String title;
    public final AppBarLayout appBar;
    public final FrameBannerLayout banner;
    public final AppCompatButton button;
    /** The name the pack screen uses for the create-pack button. */
    public final AppCompatButton actionButton;
    public final LinearLayout contentLayout;
    public final BmSurfaceView skinView;
    public final ProgressBar progress;
    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;
    
    public MainScreenBinding2(final f_2 dataBindingComponent, final View view, final AppBarLayout appBar, final FrameBannerLayout banner, final BmSurfaceView skinView, final LinearLayout contentLayout, final AppCompatButton button, final ProgressBar progress, final RecyclerView list, final SwipeRefreshLayout refreshLayout, final Toolbar toolbar) {
        super(dataBindingComponent, view, 1);
        this.appBar = appBar;
        this.banner = banner;
        this.skinView = skinView;
        this.contentLayout = contentLayout;
        this.button = button;
        // actionButton and button hold the same object, so changes through either name affect one
        // view.
        this.actionButton = button;
        this.progress = progress;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
    
    public abstract void setTitle(final String p0);

    public abstract void setCaption(final String p0);

    /** The pack-creation flag: while it is true the progress shows and the button is off. */
    public abstract void setModel(final j_2 p0);
}
