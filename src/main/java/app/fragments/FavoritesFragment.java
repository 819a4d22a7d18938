/*
 * Lists skin items in a grid that reads from the skinItems table, with optional 3D previews drawn
 * on one GL surface through BitmapRenderer. onCreate builds the grid layout manager first, and
 * onCreateView then wires the surface, SkinAdapter, swipe refresh, view model and LiveData
 * observers onto the inflated binding. onResume and onPause start and stop rendering and attach or
 * detach the global layout listener. The list's bottom padding is rebuilt from bannerHeight,
 * itemSpacing and insetBottom whenever the banner or the insets change. In onDestroy the ids held
 * by the view model's favIdsToDelete are written back as non-favourites.
 */
package app.fragments;

import util.ViewBinder;
import com.google.android.gms.internal.measurement.I1_2;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Y_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.image.SpacingItemDecoration;
import app.scrolling.StartSmoothScroller;
import app.navigation.ListEventListener;
import app.skins.SkinQueryFunction;
import app.ui.binding.GlRecyclerBinding;
import app.ui.navigation.GlobalLayoutHandler;
import app.viewmodel.PageViewModelFactory;

import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.adapters.CustomStGridLayoutManager;
import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;
import com.welrator.skinland.view_models.SkinListViewModel;

import gallery.SkinAdapter;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import runtime.Preconditions;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import skin.render.bitmap.BitmapRenderer;

import util.CursorUtil;

public class FavoritesFragment extends Fragment implements ListEventListener {

    public SkinListViewModel viewModel;
    public BmSurfaceView glSurface;
    public BitmapRenderer renderer;
    public SkinAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public Toast toast;
    public int itemSpacing;
    public GlRecyclerBinding binding;
    /**
     * Main-looper handler. updatePadding posts a DeferredTask on it after changing the padding, so
     * that follow-up runs after the current frame's work.
     */
    public final Handler mainHandler = I1_2.g(Looper.getMainLooper());
    /**
     * Capacity of the recycled-view pool. updateRecycledPoolSizes gives it to the active view type
     * only and sets every other type to 0.
     */
    public int poolSize = 10;
    public boolean pendingLoad;
    /**
     * Bottom inset reported through setListPadding, one of the three terms updatePadding adds
     * together.
     */
    public int insetBottom;
    /**
     * Banner height, read from the "bannerHeight" argument or set via setBannerHeight, also added
     * into the bottom padding.
     */
    public int bannerHeight;
    /**
     * Attached to the RecyclerView's view tree in onCreateView and onResume, and detached in
     * onPause.
     */
    public final GlobalLayoutHandler layoutListener;
    public final ActivityResultLauncher activityLauncher;
    public final SkinsCallbacks skinsListener;
    /**
     * Built in onCreate and reused across view recreations, so onCreateView must detach it from
     * any earlier RecyclerView before attaching it again.
     */
    public CustomStGridLayoutManager layoutManager;
    /**
     * Smooth scroller that scrollToTop retargets to position 0 before handing it to the layout
     * manager.
     */
    public StartSmoothScroller adHelper;

    public FavoritesFragment() {
        this.pendingLoad = false;
        this.insetBottom = 0;
        this.bannerHeight = 0;
        this.layoutListener = new GlobalLayoutHandler(3, this);
        // registerForActivityResult has to be called before the fragment reaches CREATED, which is
        // why the launcher is created in the constructor.
        this.activityLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SkinsCallbacks(this));
        this.skinsListener = new SkinsCallbacks(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated before the activity check, so a finishing activity still gets a
        // root view back. In that case adapter stays null, and onResume tests for that.
        this.binding = (GlRecyclerBinding) ViewBinder.inflate(2131492941, inflater, null);
        if (this.getActivity() == null || this.getActivity().isFinishing()) {
            View root = this.binding.root;
            return root;
        }
        Bundle bundle = this.getArguments();
        // Without arguments bannerHeight keeps 0. Bundle.getInt also returns 0 when the key is
        // missing.
        if (bundle != null) {
            this.bannerHeight = bundle.getInt("bannerHeight");
        }

        Resources resources = this.getResources();
        float density = resources.getDisplayMetrics().density;
        this.renderer = new BitmapRenderer(this.getActivity(), density);
        this.glSurface = this.binding.surfaceView;
        // Requests an OpenGL ES 2 context with 8-bit RGBA, a 16-bit depth buffer and no stencil.
        // The surface is drawn above the window.
        this.glSurface.setEGLContextClientVersion(2);
        this.glSurface.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        this.glSurface.getHolder().setFormat(1);
        this.glSurface.setZOrderOnTop(true);
        this.glSurface.setRenderer(this.renderer);
        // Render mode 0 is RENDERMODE_WHEN_DIRTY: frames are drawn only when a render is
        // requested, not continuously.
        this.glSurface.setRenderMode(0);

        adapter = new SkinAdapter(
                this.getActivity(),
                false,
                true,
                this.glSurface,
                this.skinsListener
        );
        // view type: 3D rendering adds two, the alternate grid adds one
        int mode = App.show3d ? (App.showStats ? 3 : 2) : (App.showStats ? 1 : 0);
        // For example, show3d on and showStats off gives type 2. updateRecycledPoolSizes keeps
        // recycled views only for this same type number.
        adapter.setViewMode(mode);
        adapter.setHasStableIds(false);
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        // A LayoutManager can belong to only one RecyclerView. The instance from onCreate may
        // still be attached to the previous view's list, so it is released here first.
        if (this.recyclerView != null) {
            this.recyclerView.setLayoutManager(null);
        }
        this.recyclerView = this.binding.recyclerView;
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(adapter);
        // With a cache size of 0, views scrolled off screen go straight to the recycled pool,
        // which updateRecycledPoolSizes limits per type.
        this.recyclerView.setItemViewCacheSize(0);
        // This listener is also removed and re-added on every resume.
        this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        this.itemSpacing = resources.getDimensionPixelSize(R.dimen.item_spacing_small);
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(this.itemSpacing));
        this.swipeRefresh = this.binding.refreshLayout;
        this.swipeRefresh.setColorSchemeResources(R.color.green_800, R.color.indigo_500, R.color.amber_500, R.color.green_accent);
        this.swipeRefresh.setOnRefreshListener(new SkinsCallbacks(this));

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed, even
        // though the fragment itself may live on.
        App.show3dVisible.observe(this.getViewLifecycleOwner(), new LiveDataObserver(this, 0));
        PageViewModelFactory viewModelFactory = new PageViewModelFactory(
                this.getActivity().getApplication(),
                "https://api.skinhub.example/api_v4?web_ids"
        );
        final ViewModelStore store = this.getViewModelStore();
        CreationExtras extras = this.getDefaultViewModelCreationExtras();
        // The factory passes the application and an endpoint string to SkinListViewModel when the
        // store has no instance yet.
        final ViewModelProvider viewModelProvider = new ViewModelProvider(store, viewModelFactory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(SkinListViewModel.class);
        final String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        // This key copies ViewModelProvider's default key format, so the same store entry is
        // returned as a plain get by class would return. The null check above mirrors the
        // library's rule for anonymous classes.
        viewModel = viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, SkinListViewModel.class);

        viewModel.getLoading().observe(this.getViewLifecycleOwner(), new LiveDataObserver(this, 1));
        // The adapter receives whatever getFavIdsToDelete returns. onDestroy reads the same getter
        // when it saves the unfavourited ids.
        adapter.favIdsToDelete = viewModel.getFavIdsToDelete();
        this.pendingLoad = false;
        Y_2.a(com.bumptech.glide.d_2.g(App.roomDb.skinItemDao().database, false, new String[]{"skinItems"}, new SkinQueryFunction(10)))
                .observe(this.getViewLifecycleOwner(), new LiveDataObserver(this, 2));
        // Created per view, and it needs the activity, so it cannot live in the constructor.
        this.adHelper = new StartSmoothScroller(1, this.getActivity());
        return this.binding.root;
    }

    @Override
    public final void onPause() {
        // recyclerView and glSurface are null if onCreateView returned early, hence the checks.
        if (this.recyclerView != null) {
            this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        }
        super.onPause();
        // Pausing the GL surface stops rendering while the fragment is not in the foreground.
        // onResume decides whether to restart it.
        if (this.glSurface != null) {
            this.glSurface.onPause();
        }
    }

    @Override
    public final void scrollToTop() {
        // Does nothing when the fragment is detached or the list is empty.
        if (this.isAdded() && this.adapter.items.size() > 0) {
            float density = this.getResources().getDisplayMetrics().density;
            // The pixel offset is converted to dp. For example, 30000 px at density 2.0 is 15000
            // dp, which is not below 15000, so the list jumps instead of animating.
            int offset = (int) (this.recyclerView.computeVerticalScrollOffset() / density);
            if (offset < 15000) {
                this.adHelper.setTargetPosition(0);
                this.layoutManager.startSmoothScroll(this.adHelper);
            } else {
                this.recyclerView.stopScroll();
                this.layoutManager.scrollToPosition(0);
            }
            // The new-skins count in the view model is reset after either kind of scroll.
            viewModel.resetNewSkinsCount();
        }
    }

    @Override
    public final void onDataReset() {
    }

    /**
     * For example, a banner of 150, spacing of 8 and inset of 48 give a padding of 206 px.
     * recyclerView must exist, so onCreateView has to have run.
     */
    public final void updatePadding() {
        int newPad = bannerHeight + itemSpacing + insetBottom;
        // Padding is only reapplied when the total changes, so repeated calls with the same values
        // cause no extra layout or handler post.
        if (newPad != recyclerView.getPaddingBottom()) {
            // Left, right and top are zeroed here because the side insets go onto frameLayout in
            // setListPadding.
            recyclerView.setPadding(0, 0, 0, newPad);
            mainHandler.post(new DeferredTask(this, 0));
        }
    }

    // only the pool of the active view type keeps recycled views
    public final void updateRecycledPoolSizes() {
        // The branch chooses the same type number the adapter uses: 3D with stats is type 3, 3D
        // alone is 2, stats alone is 1, and neither is 0.
        if (App.show3d) {
            if (App.showStats) {
                recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(3, poolSize);
            } else {
                recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(2, poolSize);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 0);
            }
        } else {
            if (App.showStats) {
                recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(1, poolSize);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 0);
            } else {
                recyclerView.getRecycledViewPool().setMaxRecycledViews(0, poolSize);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 0);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The span count comes from a resource, so it can differ by screen configuration. The
        // layout manager is built here so that it exists before onCreateView attaches it.
        final int spanCount = this.getResources().getInteger(R.integer.grid_span_count);
        this.layoutManager = new CustomStGridLayoutManager(spanCount);
    }

    @Override
    public final void setListPadding(int leftPx, int rightPx, int bottomPx) {
        this.insetBottom = bottomPx;
        // Left and right insets pad frameLayout and keep its top and bottom padding. The bottom
        // inset goes to the RecyclerView through updatePadding instead.
        View frameLayout = this.binding.frameLayout;
        frameLayout.setPadding(
                leftPx,
                frameLayout.getPaddingTop(),
                rightPx,
                frameLayout.getPaddingBottom());
        this.updatePadding();
    }

    @Override
    public final void setBannerHeight(int bannerHeight) {
        this.bannerHeight = bannerHeight;
        this.updatePadding();
    }

    @Override
    public final void onResume() {
        super.onResume();
        CursorUtil.log("FragmentFavorite", "MainActivity");
        // Refreshes the options menu only while the activity is alive.
        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            this.getActivity().invalidateOptionsMenu();
        }
        // A null adapter means onCreateView bailed out early, so nothing below has views to work
        // on.
        if (this.adapter == null) {
            return;
        }
        // Removing before adding keeps repeated resumes from registering the listener twice.
        this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        // Rendering follows App.show3d on every resume; when it is off, the surface stays
        // paused.
        if (App.show3d) {
            this.adapter.resumeRendering();
            this.glSurface.onResume();
        } else {
            this.glSurface.onPause();
        }
    }

    @Override
    public final void onDestroy() {
        // Skipped during configuration changes, because the view model survives those. Also
        // skipped when no view model was ever created.
        if (this.getActivity() != null && !this.getActivity().isChangingConfigurations() && this.viewModel != null) {
            Collection ids = this.viewModel.getFavIdsToDelete();

            // Builds a new set sized to the source. requireNonNull throws on a null id, so no null
            // reaches the update.
            Set favzz = new HashSet(ids.size());
            for (Object objecto : ids) {
                Object object = Objects.requireNonNull(objecto);
                favzz.add(object);
            }

            // The unmodifiable snapshot is the one the background task reads, separate from the
            // collection it came from.
            final Set finalFavzz = Collections.unmodifiableSet(favzz);
            Preconditions.checkNotNullParameter(finalFavzz, "skinIds");
            // Runs on App.executor, not tied to the fragment: the rows leave the favourites.
            App.executor.execute(() -> App.roomDb.getSkinItemDao().updateFavorites(finalFavzz, false, 0L));
        }
        super.onDestroy();
    }
}
