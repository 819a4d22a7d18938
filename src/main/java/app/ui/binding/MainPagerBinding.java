/*
 * Abstract view holder for a pager screen with an app bar, a coordinator layout, a ViewPager2 and
 * a toolbar, all fixed at construction. It also carries three public mutable values: a title
 * string, a subtitle and a loading flag. It declares setters that subclasses must implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import d0.f_2;
import d0.r_2;

public abstract class MainPagerBinding extends r_2 {
    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final ViewPager2 pager;
    public final Toolbar toolbar;

    /**
     * Plain public fields with no locking; nothing in this class writes them, so their values come
     * only from subclasses or callers.
     */
    public String title;
    public CharSequence subtitle;
    public Boolean showLoading;

    public MainPagerBinding(f_2 dataBindingComponent, View view, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, ViewPager2 viewPager2, Toolbar toolbar) {
        super(dataBindingComponent, view, 0);
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.pager = viewPager2;
        this.toolbar = toolbar;
    }

    /**
     * Abstract; each subclass decides how the value reaches the toolbar or the fields above.
     */
    public abstract void setTitle(CharSequence charSequence);

    public abstract void setShowLoading(Boolean bool);

    /** The skin name, shown as the header's main line (the plain title field). */
    public abstract void setName(String name);
}
