package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.welrator.skinland.utils.ui.FrameBannerLayout;
import com.welrator.skinland.utils.ui.view.MoveUpFab;
import com.welrator.skinland.utils.ui.view.UploadFab;

import d0.f_2;
import d0.r_2;

/**
 * Holds the main screen's views: drawer, app bar, toolbar, spinner, fabs and the included content
 * card binding.
 */
public abstract class MainBaseBinding extends r_2 {
    public final UploadFab addFab;
    public final FrameBannerLayout headerLayout;
    public final PromptCardBindingBase mainView;
    public final DrawerLayout mainViewContainer;
    public final AppBarLayout navigationHeader;
    public final CoordinatorLayout navigationView;
    public final MoveUpFab navigationMenuView;
    public final NavigationView spinner;
    public final Spinner toolbar;
    public final Toolbar toolbarSpinner;
    public final UploadFab uploadBtn;
    /** The names the main screen, its drawer callbacks and lists use for the same views. */
    public final CoordinatorLayout coordinatorLayout;
    public final AppBarLayout appBarLayout;
    public final MoveUpFab moveUpFab;
    public final UploadFab uploadFab;
    public final UploadFab uploadFabSecondary;
    public final FrameBannerLayout bannerLayout;
    public final PromptCardBindingBase contentMainBinding;
    public final Spinner sortSpinner;
    public final DrawerLayout drawerLayout;

    public MainBaseBinding(f_2 dataBindingComponent, View view,
            UploadFab addUploadFab, FrameBannerLayout frameBannerLayout,
            PromptCardBindingBase contentMainBinding,
            DrawerLayout drawerLayout, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout,
            MoveUpFab moveUpFab, NavigationView navigationView,
            Spinner spinner, Toolbar toolbar, UploadFab uploadFab) {
        // The 1 here matches ActivityMainBinding.m, which handles only localFieldId 0, the
        // included card.
        super(dataBindingComponent, view, 1);
        this.addFab = addUploadFab;
        this.headerLayout = frameBannerLayout;
        this.mainView = contentMainBinding;
        this.mainViewContainer = drawerLayout;
        this.navigationHeader = appBarLayout;
        this.navigationView = coordinatorLayout;
        this.navigationMenuView = moveUpFab;
        // Fields are assigned by type, not by name: spinner holds the NavigationView, toolbar the
        // Spinner, toolbarSpinner the Toolbar.
        this.spinner = navigationView;
        this.toolbar = spinner;
        this.toolbarSpinner = toolbar;
        this.uploadBtn = uploadFab;
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.moveUpFab = moveUpFab;
        this.uploadFab = uploadFab;
        this.uploadFabSecondary = addUploadFab;
        this.bannerLayout = frameBannerLayout;
        this.contentMainBinding = contentMainBinding;
        this.sortSpinner = spinner;
        this.drawerLayout = drawerLayout;
    }
}
