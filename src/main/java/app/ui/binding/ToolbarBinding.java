/*
 * Abstract base that stores the app bar, banner and toolbar given to its constructor and passes 0
 * to r_2; it declares no bound values, and SimpleToolbarBinding extends it.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.welrator.skinland.utils.ui.FrameBannerLayout;

import d0.f_2;
import d0.r_2;

public abstract class ToolbarBinding extends r_2
{
    public final AppBarLayout appBar;
    public final FrameBannerLayout banner;
    public final Toolbar toolbar;
    
    public ToolbarBinding(final f_2 dataBindingComponent, final View view, final AppBarLayout appBar, final FrameBannerLayout banner, final Toolbar toolbar) {
        super(dataBindingComponent, view, 0);
        this.appBar = appBar;
        this.banner = banner;
        this.toolbar = toolbar;
    }
}
