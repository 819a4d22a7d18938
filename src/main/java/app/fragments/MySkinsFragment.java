/*
 * Shows the user's own skins in a RecyclerView grid, with an OpenGL surface that the adapter uses
 * for 3D previews, pull-to-refresh, and bottom list padding that follows the banner height and
 * window insets. onCreate builds the grid layout manager once from a column-count resource.
 * onCreateView then wires the binding, GL surface, adapter, refresh listener, LiveData observers
 * and fragment-result listeners, all tied to the view lifecycle. The App.show3d and App.showStats
 * flags choose both the adapter's view type and which recycled-view pool keeps views. onPause and
 * onResume detach and reattach the global-layout listener and pause or resume the GL surface.
 */
package app.fragments;

import com.google.android.gms.internal.measurement.I1_2;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.a;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.MySkinsAdapter;

import app.ui.binding.SkinListBaseBinding;
import app.image.SpacingItemDecoration;
import functions.FragmentCallback;
import app.ads.CallbackHandler;
import app.ui.navigation.GlobalLayoutHandler;
import app.navigation.DialogClickListener;
import app.navigation.ListEventListener;
import app.skins.SkinQueryFunction;
import renderer.BitmapRenderer;
import app.adapters.MultiHandler;
import scrolling.SpeedSmoothScroller;
import sheets.BottomSheetHandler;
import java.util.concurrent.CompletableFuture;
import util.AnalyticsUtil;
import app.viewmodel.PageViewModelFactory;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.adapters.CustomStGridLayoutManager;
import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;
import com.welrator.skinland.view_models.SkinListViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * The scrollToTop, onDataReset, setListPadding and setBannerHeight overrides come from
 * ListEventListener, since Fragment declares none of them.
 */
public class MySkinsFragment extends Fragment implements ListEventListener {
    public SkinListViewModel viewModel;
    public SkinListBaseBinding binding;
    public BmSurfaceView bmSurfaceView;
    public BitmapRenderer bmRenderer;
    public CustomStGridLayoutManager mLayoutManager;
    public MySkinsAdapter adapterMySkins;
    public SwipeRefreshLayout swipeLayout;
    public RecyclerView recyclerView;
    public Toast toast;
    /**
     * Cleared every time onCreateView builds a new view.
     */
    public boolean loaded;
    /**
     * bannerHeight, bottomInset and topPadding are the three parts that updatePadding adds up into
     * the list's bottom padding.
     */
    public int bannerHeight;
    public int bottomInset;
    public int topPadding;

    public SpeedSmoothScroller speedSmoothScroller;

    /**
     * Must not run when c_2.K() is true, and returns silently when the fragment is detached or its
     * activity is finishing or destroyed. It passes the application context, the 3D flag, bitmap,
     * quality, name and a trailing 0 to a.p. The resulting future's value goes to a
     * CallbackHandler wrapping FragmentCallback(5, fragment).
     */
    public static void shareImage(MySkinsFragment fragment, boolean show3d, String marketHashName, Bitmap bitmap, String quality) {
        if(c_2.K()) {
            throw new RuntimeException("This is main thread");
        }

        if (!fragment.isAdded() || fragment.getContext() == null || fragment.getActivity() == null || fragment.getActivity().isFinishing() || (fragment.getActivity() != null && fragment.getActivity().isDestroyed()))
            return;
        Context app = fragment.requireContext().getApplicationContext();    
        CompletableFuture coroutine = a.p(app, show3d, bitmap, quality, marketHashName, 0);
        // thenAccept without an executor runs the callback on the thread that completes the
        // future, or on this thread if the future is already done.
        coroutine.thenAccept(new CallbackHandler(18, new FragmentCallback(5, fragment)));
    }    
    
    /**
     * One shared instance, because onPause and onResume can only remove a listener by passing the
     * same object that was added.
     */
    public final GlobalLayoutHandler layoutListener = new GlobalLayoutHandler(4, this);
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int columnSizeRes = R.integer.column_size;
        int columnSize = getResources().getInteger(columnSizeRes);
        // Built once per fragment instance rather than per view, so the same manager is handed to
        // each new RecyclerView that onCreateView creates.
        mLayoutManager = new CustomStGridLayoutManager(columnSize);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        binding = SkinListBaseBinding.inflate(inflater, container, false);
        // When the activity is missing or finishing, only the inflated root is returned, and none
        // of the fields below are set.
        if(getActivity() == null || getActivity().isFinishing())
            return binding.getRoot();
        // Falls back to 0 when there are no arguments; getInt also yields 0 when the key is
        // absent.
        bannerHeight = getArguments() != null ? getArguments().getInt("bannerHeight") : 0;
        bmRenderer = new BitmapRenderer(getActivity(), getResources().getDisplayMetrics().density);
        bmSurfaceView = getBinding().bmSurface;
        // OpenGL ES 2 context with 8 bits per RGBA channel, a 16-bit depth buffer and no stencil.
        getBmSurfaceView().setEGLContextClientVersion(2);
        getBmSurfaceView().setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        SurfaceHolder holder = getBmSurfaceView().getHolder();
        if(holder != null) {
            // A translucent RGBA_8888 surface matches the alpha channel chosen above, and
            // setZOrderOnTop puts the surface above the window.
            holder.setFormat(PixelFormat.RGBA_8888);
        }
        getBmSurfaceView().setZOrderOnTop(true);
        getBmSurfaceView().setRenderer(bmRenderer);
        // Frames are drawn only when a render is requested, not continuously.
        getBmSurfaceView().setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        adapterMySkins = new MySkinsAdapter(getActivity(), false, false, getBmSurfaceView(), renderListener);
        // View type: 0 plain, 1 stats, 2 3D, 3 3D with stats
        getAdapterMySkins().setViewType(App.show3d ? (App.showStats ? 3 : 2) : (App.showStats ? 1 : 0));
        getAdapterMySkins().setHasStableIds(false);
        // Saved scroll state is not restored until the adapter holds items.
        getAdapterMySkins().setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        // A RecyclerView left from an earlier view still holds the shared layout manager, and a
        // manager cannot join a second RecyclerView while attached to another, so it is detached
        // first.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(null);
        }
        recyclerView = getBinding().recyclerView;
        getRecyclerView().setHasFixedSize(true);
        getRecyclerView().setLayoutManager(getLayoutManager());
        getRecyclerView().setAdapter(getAdapterMySkins());
        // With no item view cache, off-screen views go straight to the recycled pool, whose
        // per-type limits updateRecycledPools sets.
        getRecyclerView().setItemViewCacheSize(0);
        
        ViewTreeObserver viewTreeObserver = getRecyclerView().getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
        }
        topPadding = getResources().getDimensionPixelSize(R.dimen.top_padding);
        getRecyclerView().addItemDecoration(new SpacingItemDecoration(topPadding));
        this.swipeLayout = getBinding().swipeToRefresh;
        getSwipeLayout().setColorSchemeResources(R.color.blue_ocean, R.color.green_light, R.color.orange_dark, R.color.red_dark);
        // The integer argument selects which case of SkinItemListener runs, so the same class also
        // backs renderListener and the three launchers with 3, 0, 1 and 2. FavoritesObserver is
        // used the same way below with 0 to 3.
        getSwipeLayout().setOnRefreshListener(new SkinItemListener(this, 4));
        App.show3dVisible.observe(getViewLifecycleOwner(), new FavoritesObserver(this, 1));
        PageViewModelFactory factory = new PageViewModelFactory(getActivity().getApplication(), "https://api.service.example/api_v4?web_ids");
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), factory, getDefaultViewModelCreationExtras());
        // Scoped to this fragment's ViewModelStore, so the same model is returned when the view is
        // rebuilt.
        viewModel = provider.get(SkinListViewModel.class);
        viewModel.getLoading().observe(getViewLifecycleOwner(), new FavoritesObserver(this, 2));
        App.appState.observe(getViewLifecycleOwner(), new FavoritesObserver(this, 3));
        loaded = false;
        // Live query over the "skinItems" table
        FlowLiveDataConversions.asLiveData(d_2.g(App.roomDb.skinItemDao().database, false, new String[]{"skinItems"}, new SkinQueryFunction(8)))
                .observe(getViewLifecycleOwner(), new FavoritesObserver(this, 0));
        // Both result listeners live on the child fragment manager and are bound to the view
        // lifecycle, so they are dropped when the view is destroyed.
        getChildFragmentManager().setFragmentResultListener("SmallBottomSheet", MySkinsFragment.this.getViewLifecycleOwner(), bottomSheetListener);
        // Built once here and reused by every scrollToTop call.
        speedSmoothScroller = new SpeedSmoothScroller(1, getActivity());
        getChildFragmentManager().setFragmentResultListener("AddMySkinDialog", this.getViewLifecycleOwner(), addSkinDialogListener);
        return getBinding().getRoot();
    }

    @Override
    public void onPause() {
        // The listener is removed before super.onPause, and the GL surface is paused afterwards.
        ViewTreeObserver viewTreeObserver = getRecyclerView().getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
        }
        super.onPause();
        getBmSurfaceView().onPause();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        ViewTreeObserver resumedObserver = getRecyclerView().getViewTreeObserver();
        if (resumedObserver != null) {
            // Removing before adding keeps the listener registered only once, since onCreateView
            // already added it before the first onResume.
            resumedObserver.removeOnGlobalLayoutListener(layoutListener);
            resumedObserver.addOnGlobalLayoutListener(layoutListener);
        }
        AnalyticsUtil.logScreenView("FavoriteFragment", "MainActivity");
        if(getActivity() != null  && !getActivity().isFinishing()) {
            getActivity().invalidateOptionsMenu();
        }
        // With 3D off, the GL surface stays paused.
        if (App.show3d) {
            getAdapterMySkins().refresh();
            getBmSurfaceView().onResume();
        } else {
            getBmSurfaceView().onPause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void scrollToTop() {
        // Does nothing when the fragment is detached or the adapter has no items.
        if (!isAdded() || getAdapterMySkins().items.size() <= 0) return;
        float density = getResources().getDisplayMetrics().density;
        // Smooth scroll only when close to the top, otherwise jump directly
        if (getRecyclerView().computeVerticalScrollOffset() / density < 15000) {
            // The offset is converted from pixels to dp. At density 2.75, an offset of 33000 px is
            // 12000 dp, so the list scrolls smoothly; 45000 px is about 16364 dp, so it jumps
            // instead.
            speedSmoothScroller.setTargetPosition(0);
            getLayoutManager().startSmoothScroll(speedSmoothScroller);
        } else {
            // Stops any running fling first so it cannot carry the list away from position 0 after
            // the jump.
            getRecyclerView().stopScroll();
            getLayoutManager().scrollToPosition(0);
        }

    }

    @Override
    public void onDataReset()
    {
        // Asks for confirmation. Only the positive button has a handler, DialogClickListener(1,
        // this), while cancel just dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.DialogTheme);
        builder.setMessage(R.string.inventory_was_changed);
        builder.setPositiveButton(getString(R.string.ok), new DialogClickListener(1, MySkinsFragment.this));
        builder.setNegativeButton(getString(R.string.cancel), null);
        AlertDialog dialog = builder.create();
        // Set as a show listener because an AlertDialog's buttons only exist once the dialog is
        // shown.
        dialog.setOnShowListener(new DialogColorizer(dialog, MySkinsFragment.this));
        dialog.show();
    }

    /**
     * Each getter below follows the same pattern: it returns the field or throws Kotlin's
     * UninitializedPropertyAccessException naming it, so the trailing return null is never
     * reached.
     */
    public MySkinsAdapter getAdapterMySkins() {
        final MySkinsAdapter value = adapterMySkins;
        if (value != null) {
            return value;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterMySkins");
            return (MySkinsAdapter) null;
        }
    }

    public final SkinListBaseBinding getBinding() {
        final SkinListBaseBinding value = binding;
        if (value != null) {
            return value;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return (SkinListBaseBinding) null;
        }
    }

    public BmSurfaceView getBmSurfaceView() {
        final BmSurfaceView value = bmSurfaceView;
        if (value != null) {
            return value;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bmSurfaceView");
            return (BmSurfaceView) null;
        }
    }

    public CustomStGridLayoutManager getLayoutManager() {
        final CustomStGridLayoutManager value = mLayoutManager;
        if (value != null) {
            return value;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutManager");
            return (CustomStGridLayoutManager) null;
        }
    }

    public final RecyclerView getRecyclerView() {
        final RecyclerView value = recyclerView;
        if (value != null) {
            return value;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            return (RecyclerView) null;
        }
    }

    public SwipeRefreshLayout getSwipeLayout() {
        final SwipeRefreshLayout value = swipeLayout;
        if (value != null) {
            return value;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
            return (SwipeRefreshLayout) null;
        }
    }

    public final void updatePadding() {
        // Only the bottom is padded, and left, right and top are reset to 0. For example,
        // topPadding 16, bannerHeight 50 and bottomInset 24 give 90.
        int newPadding = topPadding + bannerHeight + bottomInset;
        if (newPadding != getRecyclerView().getPaddingBottom()) {
            getRecyclerView().setPadding(0, 0, 0, newPadding);
            // Runs only when the padding actually changed. The task is posted to the main handler,
            // so it runs after the current call returns rather than during it.
            handler.post(new FavoritesTask(this, 0));
        }
    }

    @Override
    public void setListPadding(int left, int right, int bottom) {
        // Left and right go to the outer layout while its top and bottom padding are kept; the
        // bottom value is folded into the list padding instead.
        bottomInset = bottom;
        View fragmentMainLayout = getBinding().fragmentMainLayout;
        fragmentMainLayout.setPadding(left, fragmentMainLayout.getPaddingTop(), right, fragmentMainLayout.getPaddingBottom());
        updatePadding();
    }

    /**
     * Pool limit given to whichever view type is currently active.
     */
    public int recycledPoolSize = 10;

    /**
     * Exactly one of the four view types keeps recycledPoolSize and the others get 0, matching the
     * type the adapter is given. For example, show3d false and showStats true give type 1 a limit
     * of 10.
     */
    public final void updateRecycledPools() {
        if (App.show3d) {
            if (App.showStats) {
                getRecyclerView().getRecycledViewPool().setMaxRecycledViews(0, 0);
                getRecyclerView().getRecycledViewPool().setMaxRecycledViews(1, 0);
                getRecyclerView().getRecycledViewPool().setMaxRecycledViews(2, 0);
                getRecyclerView().getRecycledViewPool().setMaxRecycledViews(3, recycledPoolSize);
            } else {
                getRecyclerView().getRecycledViewPool().setMaxRecycledViews(0, 0);
                getRecyclerView().getRecycledViewPool().setMaxRecycledViews(1, 0);
                getRecyclerView().getRecycledViewPool().setMaxRecycledViews(2, recycledPoolSize);
                getRecyclerView().getRecycledViewPool().setMaxRecycledViews(3, 0);
            }
        } else {
            if (App.showStats) {
                getRecyclerView().getRecycledViewPool().setMaxRecycledViews(0, 0);
                getRecyclerView().getRecycledViewPool().setMaxRecycledViews(1, recycledPoolSize);
                getRecyclerView().getRecycledViewPool().setMaxRecycledViews(2, 0);
                getRecyclerView().getRecycledViewPool().setMaxRecycledViews(3, 0);
            } else {
                getRecyclerView().getRecycledViewPool().setMaxRecycledViews(0, recycledPoolSize);
                getRecyclerView().getRecycledViewPool().setMaxRecycledViews(1, 0);
                getRecyclerView().getRecycledViewPool().setMaxRecycledViews(2, 0);
                getRecyclerView().getRecycledViewPool().setMaxRecycledViews(3, 0);
            }
        }
    }

    @Override
    public void setBannerHeight(int newValue) {
        // The list padding is recomputed at once with the new banner height.
        bannerHeight = newValue;
        updatePadding();
    }

    /**
     * Main-looper handler used by updatePadding to post its follow-up task.
     */
    public final Handler handler = I1_2.g(Looper.getMainLooper());

    public final SkinItemListener renderListener = new SkinItemListener(this, 3);

    /**
     * Registered as field initializers, so they exist before the fragment is created, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher galleryLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SkinItemListener(this, 0));

    public final ActivityResultLauncher cameraLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SkinItemListener(this, 1));

    public final ActivityResultLauncher pickImageLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SkinItemListener(this, 2));


    /**
     * Attached in onCreateView to the "AddMySkinDialog" result key; 20 selects MultiHandler's
     * case.
     */
    public final MultiHandler addSkinDialogListener = new MultiHandler(20, MySkinsFragment.this);

    /**
     * Attached in onCreateView to the "SmallBottomSheet" result key; 24 selects
     * BottomSheetHandler's case.
     */
    public final BottomSheetHandler bottomSheetListener = new BottomSheetHandler(24, MySkinsFragment.this);
}
