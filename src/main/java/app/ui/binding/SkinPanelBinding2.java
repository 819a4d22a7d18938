/*
 * Abstract holder for a skin detail sheet. It keeps the sheet's buttons, divider, actions layout,
 * progress bar, spinner, title and shimmer container as final fields, and passes the component,
 * root and 10 to r_2. The shimmer container is stored under two names. setViewModel is the one
 * shown method that changes state, pairing the stored model with a call to invalidateAll.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welrator.skinland.view_models.SkinDetailViewModel;

import d0.r_2;
import d0.f_2;

public abstract class SkinPanelBinding2 extends r_2 {

    public static final int DEFAULT_FLAGS = 0;

    public final ImageButton menuButton;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatButton tertiaryButton;
    public final AppCompatButton closeButton;
    public final AppCompatButton shareButton;
    public final View divider;
    public final LinearLayout actionsLayout;
    public final ProgressBar progressBar;
    public final Spinner spinner;
    public final TextView titleView;
    public final ShimmerFrameLayout shimmerLayout;
    /** The name the save tasks use for the shimmer around the rewarded-ad button. */
    public final ShimmerFrameLayout videoAd;
    /**
     * This field is public and writable, but only setViewModel pairs an assignment with
     * invalidateAll; a direct write skips that call.
     */
    public SkinDetailViewModel viewModel;

    public SkinPanelBinding2(f_2 dataBindingComponent, View root, ImageButton menuButton, AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatButton tertiaryButton, AppCompatButton closeButton, AppCompatButton shareButton, View divider, LinearLayout actionsLayout, ProgressBar progressBar, Spinner spinner, TextView titleView, ShimmerFrameLayout shimmerLayout) {
        super(dataBindingComponent, root, 10);
        this.menuButton = menuButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.closeButton = closeButton;
        this.shareButton = shareButton;
        this.divider = divider;
        this.actionsLayout = actionsLayout;
        this.progressBar = progressBar;
        this.spinner = spinner;
        this.titleView = titleView;
        this.shimmerLayout = shimmerLayout;
        // This is the same instance as shimmerLayout; both names must keep pointing at one view.
        this.videoAd = shimmerLayout;
    }

    /** Binds the sheet to the dialog's view model; every bound view is written again. */
    public void setViewModel(SkinDetailViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }
}
