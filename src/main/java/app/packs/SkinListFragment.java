/*
 * Shows the skin packs in a RecyclerView driven by a CustomStGridLayoutManager. onCreate builds
 * the layout manager; onCreateView sets up a GL surface with a BitmapRenderer, the
 * NorvaTraAdapter, spacing, pull-to-refresh and three FragmentObserver registrations. Those cover
 * the App.show3dVisible toggle, the PackDeleteViewModel loading flag and a Room flow over the
 * skinPacks table. onResume and onPause start and stop 3D rendering and the global layout
 * listener. The bottom padding is the banner height plus divider size plus inset, applied by
 * updatePadding.
 */
package app.packs;

import com.google.android.gms.internal.measurement.I1_2;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import d0.g_2;
import app.gallery.NorvaTraAdapter;
import app.image.SpacingItemDecoration;
import app.listing.BaseRenderAdapter;
import app.navigation.ListEventListener;
import app.scrolling.StartSmoothScroller;
import app.skins.SkinQueryFunction;
import app.ui.binding.BmListBinding;
import app.ui.navigation.GlobalLayoutHandler;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.room.coroutines.FlowUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrator.skinland.App;
import com.welrator.skinland.adapters.CustomStGridLayoutManager;
import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;
import com.welrator.skinland.view_models.PackDeleteViewModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import skin.render.bitmap.BitmapRenderer;

public class SkinListFragment extends Fragment implements ListEventListener {
    public NorvaTraAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Spacing in pixels, read from resources. The item decoration uses it, and it is also part of
     * the bottom padding.
     */
    public int dividerSize;
    /**
     * The inset from setListPadding; together with bannerHeight it feeds updatePadding.
     */
    public int bottomPadding = 0;

    public int bannerHeight = 0;
    public BitmapRenderer renderer;
    public PackDeleteViewModel viewModel;
    public BmListBinding binding;
    public Toast toast;
    public BmSurfaceView glSurface;
    public StartSmoothScroller gridHelper;
    /**
     * Built by I1_2.g from the main Looper. FragmentObserver and updatePadding post
     * LayoutRefreshTask instances here.
     */
    public final Handler uiHandler = I1_2.g(Looper.getMainLooper());
    /**
     * The recycled-view cap for the active view type; updateRecycledPools gives every other type
     * 0.
     */
    public int poolSize = 10;
    /**
     * Set by NorvaTraClickListener.markRefreshPending and cleared in onCreateView.
     */
    public boolean pendingRefresh = false;
    /**
     * Added in onCreateView and onResume, and removed in onPause and before each re-add, so at
     * most one registration stays on the tree observer.
     */
    public final GlobalLayoutHandler layoutListener = new GlobalLayoutHandler(6, this);
    /**
     * Created in onCreate, so it outlives view recreation; onCreateView detaches it from any
     * previous RecyclerView first, because a layout manager can belong to only one RecyclerView.
     */
    public CustomStGridLayoutManager layoutManager;
    /**
     * Created in a field initializer, so registration happens before any lifecycle callback.
     * Results go to NorvaTraClickListener.onResult.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new NorvaTraClickListener(this));
    /**
     * Passed to the adapter for pack taps; it is a separate instance from the ones used by the
     * launcher and the refresh listener.
     */
    public final NorvaTraClickListener packActionListener = new NorvaTraClickListener(this);

    /**
     * Returns a SkinPacksFragment typed as SkinListFragment. The banner height goes through the
     * arguments, so it survives fragment recreation.
     */
    public static SkinListFragment newInstance(int bannerHeight) {
        SkinListFragment fragment = new SkinPacksFragment();

        Bundle args = new Bundle();
        args.putInt("bannerHeight", bannerHeight);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int columnCount = this.getResources().getInteger(2131361795);
        this.layoutManager = new CustomStGridLayoutManager(columnCount);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (BmListBinding) g_2.a(2131492946, inflater, null);
        // Without a live activity only the inflated root is returned and recyclerView stays null;
        // onResume relies on this and returns early.
        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            if (getArguments() != null) {
                bannerHeight = getArguments().getInt("bannerHeight");
            }

            float density = this.getResources().getDisplayMetrics().density;
            this.renderer = new BitmapRenderer(this.getActivity(), density);
            this.glSurface = this.binding.surfaceView;
            // Sets up GLES 2 with 8-bit RGBA, a 16-bit depth buffer and no stencil. setFormat(1)
            // is PixelFormat.RGBA_8888, and render mode 0 draws frames only when requestRender is
            // called.
            this.glSurface.setEGLContextClientVersion(2);
            this.glSurface.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            SurfaceHolder holder = this.glSurface.getHolder();
            holder.setFormat(1);
            glSurface.setZOrderOnTop(true);
            this.glSurface.setRenderer(this.renderer);
            this.glSurface.setRenderMode(0);
            NorvaTraAdapter adapter = new NorvaTraAdapter(this.getActivity(), this, this.glSurface, this.packActionListener);
            this.adapter = adapter;
            // The same 0-3 encoding as FragmentObserver case 0, taken from the current App flags.
            int showStats;
            if(App.show3d == true){
                if (App.showStats == true) {
                    showStats = 3;
                } else {
                    showStats = 2;
                }
            }
            else{
                if(App.showStats == true){
                    showStats = 1;
                }
                else {
                    showStats = 0;
                }
            }

            adapter.show3d = App.show3d;
            adapter.viewMode = showStats;
            this.adapter.setHasStableIds(false);
            // PREVENT_WHEN_EMPTY holds back restoring the scroll state until the adapter has
            // items.
            this.adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);

            if (this.recyclerView != null) {
                this.recyclerView.setLayoutManager(null);
            }
            this.recyclerView = this.binding.recyclerView;
            this.recyclerView.setHasFixedSize(true);
            this.recyclerView.setLayoutManager(this.layoutManager);
            this.recyclerView.setAdapter(this.adapter);
            // With a cache size of 0, every holder that leaves the screen goes straight to the
            // recycled pool, whose per-type limits updateRecycledPools sets.
            this.recyclerView.setItemViewCacheSize(0);
            this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);

            this.dividerSize = this.getResources().getDimensionPixelSize(2131166257);
            SpacingItemDecoration itemDecoration = new SpacingItemDecoration(this.dividerSize);
            this.recyclerView.addItemDecoration(itemDecoration);

            this.swipeRefresh = this.binding.swipeRefresh;
            this.swipeRefresh.setColorSchemeResources(2131100630, 2131099796, 2131099706, 2131100640);
            // Pull-to-refresh is switched off at the end of this method.
            this.swipeRefresh.setOnRefreshListener(new NorvaTraClickListener(this));

            // Observers are tied to the view lifecycle, so they stop when the view is destroyed
            // and register again on the next onCreateView.
            App.show3dVisible.observe(this.getViewLifecycleOwner(), new FragmentObserver(this, 0));

            ViewModelStore store = this.getViewModelStore();
            ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
            CreationExtras extras = this.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullParameter(factory, "factory");

            // This matches the default ViewModelProvider.get(Class) lookup: the key is the
            // default-key prefix plus the qualified name. The same instance therefore comes back
            // across view recreation.
            ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
            KClass modelClass = Reflection.getOrCreateKotlinClass(PackDeleteViewModel.class);
            String className = modelClass.getQualifiedName();
            if (className == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }

            this.viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, PackDeleteViewModel.class);

            this.viewModel.getLoading().observe(this.getViewLifecycleOwner(), new FragmentObserver(this, 1));
            this.pendingRefresh = false;

            // Room emits the pack list again whenever the skinPacks table changes;
            // FragmentObserver case 2 passes each list on through SkinTaskRunner.
            FlowLiveDataConversions.asLiveData(FlowUtil.createFlow(App.roomDb, false, new String[]{"skinPacks"}, new SkinQueryFunction(17))).observe(this.getViewLifecycleOwner(), new FragmentObserver(this, 2));
            this.swipeRefresh.setEnabled(false);
            // scrollToTop reuses this scroller for its smooth scrolls.
            this.gridHelper = new StartSmoothScroller(1,this.getActivity());
            return this.binding.getRoot();
        } else {
            return this.binding.getRoot();
        }
    }

    @Override
    public final void onPause() {
        if (this.recyclerView != null) {
            // The layout listener stays off while the fragment is paused; onResume adds it back.
            this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        }
        super.onPause();
        if (glSurface != null) {
            glSurface.onPause();
        }
    }

    @Override
    public final void onResume() {

        super.onResume();
        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            this.getActivity().invalidateOptionsMenu();
        }
        if (this.recyclerView == null) {
            return;
        }
        // Removing before adding keeps a single registration even if onResume runs twice without a
        // pause in between.
        this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);

        // Mirrors FragmentObserver case 0 without its change check, since onPause always pauses
        // the surface.
        if (App.show3d == true) {
            adapter.resumeRendering();
            BaseRenderAdapter renderAdapter = adapter;
            ExecutorService executor = renderAdapter.renderExecutor;
            if (executor == null || executor.isShutdown()) {
                renderAdapter.renderExecutor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
            }
            glSurface.onResume();
        } else {
            glSurface.onPause();
        }

    }

    @Override
    public final void scrollToTop() {
        if (!this.isAdded()) {
            return;
        }
        // An empty list does nothing.
        if (this.adapter.items.size() > 0) {
            float scale = this.getResources().getDisplayMetrics().density;
            int scrolledY = recyclerView.computeVerticalScrollOffset();
            // The offset is converted to dp. With density 3, 45,000 px gives 15,000, which
            // triggers the jump.
            int currentPosition = (int) (scrolledY / scale);
            // Far down the list a jump is used instead of a smooth scroll
            if (currentPosition >= 15000) {
                this.recyclerView.stopScroll();
                this.layoutManager.scrollToPosition(0);
            } else {
                LinearSmoothScroller smoothScroller = this.gridHelper;
                smoothScroller.setTargetPosition(0);
                this.layoutManager.startSmoothScroll(smoothScroller);

            }
        }
    }

    @Override
    public final void onDataReset() {
    }

    public final void updatePadding() {
        // E.g. banner 150, divider 8 and inset 42 give 200. The padding change and the posted
        // relayout happen only when this differs from the current bottom padding.
        int desiredPadding = bannerHeight + dividerSize + bottomPadding;
        if (desiredPadding != recyclerView.getPaddingBottom()) {
            recyclerView.setPadding(0, 0, 0, desiredPadding);
            uiHandler.post(new LayoutRefreshTask(this, 0));
        }
    }

    @Override
    public final void setListPadding(int left, int right, int bottomInset) {
        this.bottomPadding = bottomInset;
        View container = this.binding.container;
        container.setPadding(
                left,
                container.getPaddingTop(),
                right,
                container.getPaddingBottom()
        );
        updatePadding();
    }

    @Override
    public final void setBannerHeight(int bannerHeight) {
        this.bannerHeight = bannerHeight;
        updatePadding();
    }


    // Only the view type of the current display mode keeps recycled views
    public final void updateRecycledPools() {

        // The view type that keeps poolSize follows the same flag encoding as viewMode: 3D with
        // stats keeps type 3 and 2D without stats keeps type 0.
        if (App.show3d == true) {
            if (App.showStats == true) {

                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(0,0);
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(1,0);
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(2,0);
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(3,this.poolSize);
            } else {
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(0,0);
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(1,0);
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(2,this.poolSize);
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(3,0);
            }
        } else if (App.showStats == true) {

            this.recyclerView.getRecycledViewPool().setMaxRecycledViews(0,0);
            this.recyclerView.getRecycledViewPool().setMaxRecycledViews(1,this.poolSize);
            this.recyclerView.getRecycledViewPool().setMaxRecycledViews(2,0);
            this.recyclerView.getRecycledViewPool().setMaxRecycledViews(3,0);
        } else {
            this.recyclerView.getRecycledViewPool().setMaxRecycledViews(0,this.poolSize);
            this.recyclerView.getRecycledViewPool().setMaxRecycledViews(1,0);
            this.recyclerView.getRecycledViewPool().setMaxRecycledViews(2,0);
            this.recyclerView.getRecycledViewPool().setMaxRecycledViews(3,0);

        }
    }
}
