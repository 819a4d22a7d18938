/*
 * Holds final references to the main screen's views, among them an app bar, toolbar, bitmap and GL
 * surface views, buttons, toggles, a search field and two recycler lists, plus a mutable alexFlag
 * and AiGenerationViewModel that concrete subclasses must give setters for. The constructor
 * assigns each view once, and two of its parameters each land in two fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.welrator.skinland.skinrenderer.SkinGLSurfaceView;
import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;
import com.welrator.skinland.view_models.AiGenerationViewModel;

public abstract class MainScreenBinding extends d0.r_2 {
    public Boolean alexFlag;
    public final AppBarLayout appBar;
    public final RecyclerView listView;
    public final LinearLayout bottomLayout;
    public final AppCompatButton startButton;
    public final ImageButton backButton;
    public final EditText searchField;
    public final ImageButton menuButton;
    public final ImageButton settingsButton;
    public final ToggleButton muteToggle;
    public final SkinGLSurfaceView skinView;
    public final AppCompatButton saveButton;
    public final RecyclerView gridView;
    public final BmSurfaceView bmSurface;
    public AiGenerationViewModel viewModel;
    public final ToggleButton themeToggle;
    public final Toolbar toolbar;
    public final AppCompatButton loginButton;
    public final ConstraintLayout rootLayout;
    public final CoordinatorLayout coordinatorLayout;
    /** The preview bindings' names for the preview area (rootLayout) and the variants list. */
    public final ConstraintLayout root;
    /**
     * Same RecyclerView instance as gridView, both assigned from the constructor's recyclerView2.
     */
    public final RecyclerView radioGroup3;

    /**
     * Parameters bind by type order, not field order: the AppCompatButtons go to start, login and
     * save, the ImageButtons to menu, back and settings, the ToggleButtons to theme and mute, and
     * the RecyclerViews to listView then gridView.
     */
    public MainScreenBinding(d0.f_2 dataBindingComponent, View view, AppBarLayout appBarLayout, BmSurfaceView bmSurfaceView, AppCompatButton appCompatButton, ImageButton imageButton, AppCompatButton appCompatButton2, ToggleButton toggleButton, ImageButton imageButton2, ImageButton imageButton3, AppCompatButton appCompatButton3, ToggleButton toggleButton2, SkinGLSurfaceView skinGLSurfaceView, CoordinatorLayout coordinatorLayout, LinearLayout linearLayout, EditText editText, RecyclerView recyclerView, ConstraintLayout constraintLayout, RecyclerView recyclerView2, Toolbar toolbar) {
        super(dataBindingComponent, view, 4);
        this.appBar = appBarLayout;
        this.bmSurface = bmSurfaceView;
        this.startButton = appCompatButton;
        this.menuButton = imageButton;
        this.loginButton = appCompatButton2;
        this.themeToggle = toggleButton;
        this.backButton = imageButton2;
        this.settingsButton = imageButton3;
        this.saveButton = appCompatButton3;
        this.muteToggle = toggleButton2;
        this.skinView = skinGLSurfaceView;
        this.coordinatorLayout = coordinatorLayout;
        this.bottomLayout = linearLayout;
        this.searchField = editText;
        this.listView = recyclerView;
        this.rootLayout = constraintLayout;
        this.gridView = recyclerView2;
        this.toolbar = toolbar;
        // root and rootLayout hold one ConstraintLayout, so a change through either name affects
        // the same view.
        this.root = constraintLayout;
        this.radioGroup3 = recyclerView2;
    }

    /**
     * Concrete subclasses implement both setters; alexFlag and viewModel are also public fields,
     * so writing them directly does not run a setter.
     */
    public abstract void setAlexFlag(Boolean bool);

    public abstract void setViewModel(AiGenerationViewModel aiGenerationViewModel);
}
