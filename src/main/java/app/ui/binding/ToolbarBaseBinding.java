package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.welrator.skinland.utils.ui.FrameBannerLayout;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

/**
 * Holds only the app bar, banner frame and toolbar, with no bound properties of its own.
 */
public abstract class ToolbarBaseBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final FrameBannerLayout bannerLayout;
    public final Toolbar toolbar;

    public ToolbarBaseBinding(DataBindingComponent dataBindingComponent, View view,
            AppBarLayout appBarLayout, FrameBannerLayout frameBannerLayout,
            Toolbar toolbar) {
        super(dataBindingComponent, view, 0);
        this.appBarLayout = appBarLayout;
        this.bannerLayout = frameBannerLayout;
        this.toolbar = toolbar;
    }
}
