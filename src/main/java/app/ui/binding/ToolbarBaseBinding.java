/*
 * Abstract base keeping a toolbar screen's app bar, banner frame and toolbar as final fields, each
 * assigned once by the constructor straight from its arguments without checks.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.welrator.skinland.utils.ui.FrameBannerLayout;

import d0.f_2;
import d0.r_2;

public abstract class ToolbarBaseBinding extends r_2 {
    public final AppBarLayout appBarLayout;
    public final FrameBannerLayout bannerLayout;
    public final Toolbar toolbar;

    public ToolbarBaseBinding(f_2 dataBindingComponent, View view,
            AppBarLayout appBarLayout, FrameBannerLayout frameBannerLayout,
            Toolbar toolbar) {
        super(dataBindingComponent, view, 0);
        this.appBarLayout = appBarLayout;
        this.bannerLayout = frameBannerLayout;
        this.toolbar = toolbar;
    }
}
