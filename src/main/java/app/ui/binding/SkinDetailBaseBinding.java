/*
 * Declares the fields of the skin detail screen: final view references set by the constructor, a
 * view model, and two Boolean flags whose setters every concrete subclass must supply. Four of the
 * buttons are stored twice, under their first names and under primaryButton, shareButton, fab and
 * secondaryButton, so either name reaches the same widget. Nothing in this class renders or
 * observes data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welrator.skinland.skinrenderer.SkinGLSurfaceView;
import com.welrator.skinland.view_models.SkinItemViewModel;

import d0.f_2;
import d0.r_2;

public abstract class SkinDetailBaseBinding extends r_2 {
    public static final int DEFAULT_VALUE = 0;
    public final AppCompatButton actionButton;
    public final ImageButton backButton;
    public final TextView captionText;
    public final TextView captionValueText;
    public final CoordinatorLayout coordinatorLayout;
    public final FloatingActionButton downloadFab;
    public final FloatingActionButton editFab;
    public final View guidline;
    public final FrameLayout renderContainer;
    public final SkinGLSurfaceView renderTextureView;
    public final NestedScrollView scrollView;
    public final ProgressBar scrollView_progressBar;
    public final AppCompatButton secondActionButton;
    public final ImageButton shareBtn;
    public final ConstraintLayout skinItemParentLayout;
    public final TextView skinItemSubtitle;
    public final TextView skinItemTitle;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView textView;
    public final TextView textView16;
    public final TextView textView20;
    public final TextView textView23;
    public final TextView textView24;
    /**
     * viewModel, viewModelGetUserIsSubscribed and isSubscribed start as null, and this class never
     * assigns them.
     */
    public SkinItemViewModel viewModel;
    public Boolean viewModelGetUserIsSubscribed;
    /** The names the two detail bindings and the details page use for the buttons and the flag. */
    public final AppCompatButton primaryButton;
    public final ImageButton shareButton;
    public final FloatingActionButton fab;
    public final AppCompatButton secondaryButton;
    public Boolean isSubscribed;

    /**
     * The parameter order differs from the field order. imageButton goes to backButton and
     * imageButton2 to shareBtn, floatingActionButton to downloadFab and floatingActionButton2 to
     * editFab, and view2 to guidline. textView6 through textView9 go to captionText,
     * captionValueText, skinItemSubtitle and skinItemTitle. Callers must pass views in this
     * parameter order.
     */
    public SkinDetailBaseBinding(f_2 dataBindingComponent, View view,
            AppCompatButton appCompatButton, ImageButton imageButton, ImageButton imageButton2,
            CoordinatorLayout coordinatorLayout, FloatingActionButton floatingActionButton,
            FloatingActionButton floatingActionButton2, SkinGLSurfaceView skinGLSurfaceView,
            View view2,
            FrameLayout frameLayout, NestedScrollView nestedScrollView, ProgressBar progressBar,
            AppCompatButton appCompatButton2,
            ConstraintLayout constraintLayout, SwipeRefreshLayout swipeRefreshLayout, TextView textView,
            TextView textView2,
            TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7,
            TextView textView8, TextView textView9) {
        super(dataBindingComponent, view, 11);
        this.actionButton = appCompatButton;
        this.backButton = imageButton;
        this.shareBtn = imageButton2;
        this.coordinatorLayout = coordinatorLayout;
        this.downloadFab = floatingActionButton;
        this.editFab = floatingActionButton2;
        this.renderTextureView = skinGLSurfaceView;
        this.guidline = view2;
        this.renderContainer = frameLayout;
        this.scrollView = nestedScrollView;
        this.scrollView_progressBar = progressBar;
        this.secondActionButton = appCompatButton2;
        this.skinItemParentLayout = constraintLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textView = textView;
        this.textView16 = textView2;
        this.textView20 = textView3;
        this.textView23 = textView4;
        this.textView24 = textView5;
        this.captionText = textView6;
        this.captionValueText = textView7;
        this.skinItemSubtitle = textView8;
        this.skinItemTitle = textView9;
        // These aliases come from the same parameters as actionButton, shareBtn, downloadFab and
        // secondActionButton; editFab and backButton have no alias.
        this.primaryButton = appCompatButton;
        this.shareButton = imageButton2;
        this.fab = floatingActionButton;
        this.secondaryButton = appCompatButton2;
    }

    /**
     * These setters are abstract and this class stores nothing for them. Each implementation
     * decides whether the value goes into the matching field and how the views are refreshed.
     */
    public abstract void setViewModelGetUserIsSubscribed(Boolean viewModelGetUserIsSubscribed);

    public abstract void setViewModel(SkinItemViewModel skinItemViewModel);

    /** Run animation on or off: picks the run button's icon. */
    public abstract void setIsSubscribed(Boolean isSubscribed);
}
