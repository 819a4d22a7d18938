/*
 * Shows saved skins in a RecyclerView grid, with an optional GL surface for 3D previews, in either
 * a normal list mode or a pick mode chosen by the arguments from newInstance. onCreateView builds
 * the renderer, adapter and list, obtains SavedSkinsViewModel and registers four SkinObserver
 * instances for show3d visibility, loading, the Room skin list and the app state. Those observers,
 * SkinItemListener and DeferredAction all reach back into this fragment's public fields, so the
 * fields are only usable once onCreateView has run past its early return. The list's bottom
 * padding is the sum of banner height, spacing and a host-supplied inset.
 */
package app.quariro;

import util.BindingUtil;
import com.google.android.gms.internal.measurement.I1_2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.Y_2;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrator.skinland.App;
import com.welrator.skinland.adapters.CustomStGridLayoutManager;
import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;
import com.welrator.skinland.view_models.SavedSkinsViewModel;

import adapters.MySkinsAdapter;

import app.ui.binding.RendererBaseBinding;

import app.image.SpacingItemDecoration;

import app.fragments.DialogColorizer;

import java.util.List;

import app.ui.navigation.GlobalLayoutHandler;

import app.state.AppState;

import app.skin.model.SkinItem;

import app.navigation.DialogClickListener;
import app.navigation.ListEventListener;

import app.skins.SkinQueryFunction;

import renderer.BitmapRenderer;

import scrolling.SpeedSmoothScroller;

import app.net.DispatchTask;

import util.AnalyticsUtil;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

///////////////////////////////////////////////////////////////////////////////////////
///////////////// SAVED SKINS / PICK SKIN FRAGMENT ////////////////////////////////////
/////////////////////////////////////////////////////////////////////////////////////
public class QuariRoFragment extends Fragment implements ListEventListener {
    /**
     * Registered in the constructor because activity-result launchers must be registered before
     * the fragment is created; results from the details screen go to a SkinItemListener.
     */
    public final ActivityResultLauncher<Intent> pickLauncher;
    public boolean loadingFlag;
    public int bannerSpacing;
    /**
     * extraBottomPadding comes from setListPadding and bannerHeight from the arguments or
     * setBannerHeight; both feed updateBottomPadding.
     */
    public int extraBottomPadding, bannerHeight;
    /**
     * Number of recycled views kept for the single view type that matches the current adapter
     * mode; every other type gets 0 in applyRecycledPoolSizes.
     */
    public int prefetchCount;
    /**
     * Built from the main Looper and used to post DeferredAction steps so they run as later
     * main-thread messages.
     */
    public final Handler uiHandler;
    public final SkinItemListener itemClickListener;

    public SpeedSmoothScroller smoothScroller;

    public RecyclerView recyclerView;
    /**
     * Added in onCreateView and onResume and removed in onPause, so it only listens while the
     * fragment is resumed.
     */
    public final GlobalLayoutHandler layoutListener;
    public SavedSkinsViewModel viewModel;
    public SwipeRefreshLayout refreshLayout;
    public CustomStGridLayoutManager layoutManager;
    public MySkinsAdapter adapter;
    /**
     * Starts false and is overwritten from the arguments in onCreateView.
     */
    public boolean pickMode;
    public BmSurfaceView glSurfaceView;
    public BitmapRenderer renderer;
    public RendererBaseBinding binding;

    /**
     * Both values go into the arguments Bundle so they survive fragment recreation and are read
     * back in onCreateView under the same keys.
     */
    public static QuariRoFragment newInstance(final int bth, final boolean pickMode) {
        final Bundle args = new Bundle();
        args.putBoolean("setPickMod", pickMode);
        args.putInt("bannerHeight", bth);
        final QuariRoFragment fragment = new QuariRoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public QuariRoFragment() {
        super();
        loadingFlag = false;
        extraBottomPadding = 0;
        bannerHeight = 0;
        uiHandler = I1_2.g(Looper.getMainLooper());
        prefetchCount = 10;
        itemClickListener = new SkinItemListener(this);
        pickMode = false;
        layoutListener = new GlobalLayoutHandler(5, this);
        // A separate SkinItemListener from itemClickListener; both forward to this fragment.
        pickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SkinItemListener(this));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The layout manager is created once per fragment instance, not per view, so the same
        // instance is reused when the view is recreated.
        final int spanCount = getResources().getInteger(2131361794);
        layoutManager = new CustomStGridLayoutManager(spanCount);
        // Runs DispatchTask with id 0 on the app executor, off the main thread.
        App.executor.execute(new DispatchTask(0));
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = (RendererBaseBinding) BindingUtil.inflate(2131492944,  inflater,null);
        // When the activity is missing or finishing, only the bare binding is returned and
        // adapter, recyclerView and the other view fields stay unset, which is why onPause and
        // onResume check recyclerView for null.
        if (this.getActivity() == null || this.getActivity().isFinishing()) return binding.getRoot();
        final Bundle bnd = this.getArguments();
        if (bnd != null) {
            // Defaults to true only when a Bundle exists but lacks the key; with no Bundle at all
            // pickMode keeps its false default.
            pickMode = bnd.getBoolean("setPickMod", true);
            bannerHeight = bnd.getInt("bannerHeight");
        }
        // Tints one layer of a layered drawable before placing the whole drawable in the image
        // view.
        final LayerDrawable layerDrawable = (LayerDrawable) getActivity().getApplicationContext().getDrawable(2131231013);
        if(layerDrawable != null){
            final VectorDrawable vector = (VectorDrawable) layerDrawable.findDrawableByLayerId(2131296594);
            vector.setTint(getActivity().getApplicationContext().getColor(2131099732));
        }
        binding.imageView.setImageDrawable(layerDrawable);
        final float f = getResources().getDisplayMetrics().density;
        renderer = new BitmapRenderer(getActivity(), f);
        glSurfaceView = binding.renderView;

        glSurfaceView.setEGLContextClientVersion(2);
        // Requests 8 bits per RGBA channel, a 16-bit depth buffer and no stencil buffer for the
        // OpenGL ES 2 context set just above.
        glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        glSurfaceView.getHolder().setFormat(1);
        glSurfaceView.setZOrderOnTop(true);
        glSurfaceView.setRenderer(renderer);
        glSurfaceView.setRenderMode(0);
        adapter = new MySkinsAdapter(getActivity(),pickMode,false, glSurfaceView, itemClickListener);
        // Mode packs two flags: stats adds 1 and 3D adds 2, so show3d true with showStats false
        // gives 2; SkinObserver and applyRecycledPoolSizes use the same 0 to 3 mapping.
        adapter.setMode(App.show3d ?
                App.showStats ? 3 : 2
                :
                App.showStats ? 1 : 0);
        adapter.setHasStableIds(false);
        // PREVENT_WHEN_EMPTY makes the RecyclerView hold back restoring its scroll state until the
        // adapter has items, which arrive asynchronously from the Room query.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        if (recyclerView != null) {
            // A LayoutManager may be attached to only one RecyclerView, so the reused manager is
            // detached from the previous view's list before being set on the new one.
            recyclerView.setLayoutManager(null);
        }
        recyclerView = binding.recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // With no item view cache, detached views go straight to the recycled pool whose per-type
        // limits applyRecycledPoolSizes sets.
        recyclerView.setItemViewCacheSize(0);
        // This listener is removed in onPause and added again in onResume.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The same spacing is applied between items and added into the bottom padding in
        // updateBottomPadding.
        bannerSpacing = getResources().getDimensionPixelSize(2131166257);
        recyclerView.addItemDecoration(new SpacingItemDecoration(bannerSpacing));

        refreshLayout = binding.refreshLayout;
        refreshLayout.setColorSchemeResources(2131100630, 2131099796, 2131099706, 2131100640);
        refreshLayout.setOnRefreshListener(new SkinItemListener(this));
        // Observer ids here must match the switch in SkinObserver: 0 for show3d visibility, 1 for
        // loading, 2 for the skin list and 3 for the app state.
        App.show3dVisible.observe(getViewLifecycleOwner(), new SkinObserver(this, 0));
        final ViewModelStore store =  getViewModelStore();
        final ViewModelProvider.Factory factory =  getDefaultViewModelProviderFactory();
        final CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        final ViewModelProvider provider = new ViewModelProvider(store, factory, creationExtras);
        // The ViewModel is keyed by the fixed prefix plus the class's qualified name, so each view
        // recreation gets the same instance from this fragment's store; a class without a
        // qualified name cannot be keyed and is rejected.
        final KClass dClazz = Reflection.getOrCreateKotlinClass(SavedSkinsViewModel.class);
        final String cn = dClazz.getQualifiedName();
        if (cn != null)
            viewModel = (SavedSkinsViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + cn, SavedSkinsViewModel.class);
        else
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        viewModel.getLoading().observe(getViewLifecycleOwner(), new SkinObserver(this, 1));
        loadingFlag = false;
        // Both branches watch the skinItems table and differ only in the SkinQueryFunction id, 9
        // in pick mode and 15 otherwise.
        final LiveData<List<SkinItem>> liveDataList = pickMode
                ?
                Y_2.a(com.bumptech.glide.d_2.g(App.roomDb.skinItemDao().database, false, new String[]{"skinItems"},new SkinQueryFunction(9)))
                :
                Y_2.a(com.bumptech.glide.d_2.g(App.roomDb.skinItemDao().database, false, new String[]{"skinItems"},new SkinQueryFunction(15)));
        liveDataList
        .observe(getViewLifecycleOwner(), new SkinObserver(this, 2));
        App.appState.observe(getViewLifecycleOwner(), new SkinObserver(this, 3));
        smoothScroller = new SpeedSmoothScroller(1, getActivity());
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onPause(){
        // The layout listener is removed before super.onPause and the GL surface paused after it,
        // so no layout callbacks or rendering continue while paused.
        if (recyclerView != null) recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onPause();
        if (glSurfaceView != null) glSurfaceView.onPause();
    }

    @Override
    public final void onResume(){
        super.onResume();
        if (pickMode) {
            // Screen names in analytics depend on the mode, pairing each with the activity that
            // hosts it.
            AnalyticsUtil.logScreenView("QuariRoScreen", "QuariRoActivity");
        }
        else {
            AnalyticsUtil.logScreenView("SavedSkinsScreen", "MainActivity");
        }
        if (getActivity() != null && !getActivity().isFinishing())
        getActivity().invalidateOptionsMenu();
        // No view was built if onCreateView returned early, so the rest is skipped.
        if (recyclerView == null) return;
        // Removing before adding keeps the listener from being registered twice when onResume runs
        // without a matching onPause.
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The GL surface only resumes when 3D is on; otherwise it is kept paused so it does not
        // render.
        if (App.show3d){
            adapter.startRendering();
            glSurfaceView.onResume();
        }else glSurfaceView.onPause();
    }

    @Override
    public final void onStop() {
            super.onStop();
    }

    @Override
    public final void scrollToTop(){
        // Does nothing when detached or when the list is empty.
        if (isAdded() && adapter.items.size() > 0) {
            final float f = getResources().getDisplayMetrics().density;
            // Scroll offset converted from pixels to dp: at density 2.0 an offset of 40000 px is
            // 20000 dp, past 15000, so the list jumps to position 0 instead of animating.
            final int height = (int) (recyclerView.computeVerticalScrollOffset() /  f);
            // Smooth scroll only when the list is not scrolled too far.
            if (height < 15000){
                smoothScroller.setTargetPosition(0);
                layoutManager.startSmoothScroll(smoothScroller);
            }else{
                recyclerView.stopScroll();
                layoutManager.scrollToPosition(0);
            }
        }
    }

    @Override
    public final void onDataReset(){
        // Shows a confirmation dialog whose positive button is handled by DialogClickListener with
        // id 2; the negative button just dismisses it.
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) return;
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity(), 2131952001);
        builder.setMessage(2131886144);
        final DialogClickListener dialogListener = new DialogClickListener(2, this);
        builder.setPositiveButton(getString(2131886167), dialogListener);
        builder.setNegativeButton(getString(2131886164), null);
        final AlertDialog dialog = builder.create();
        // DialogColorizer is attached as the show listener so it runs once the dialog's buttons
        // exist.
        dialog.setOnShowListener(new DialogColorizer(this, dialog, 1));
        dialog.show();
    }

    public final void updateBottomPadding(){
        // Example: bannerHeight 50, bannerSpacing 8 and extraBottomPadding 24 give 82; padding is
        // only reset, with left, top and right set to 0, when 82 differs from the current value.
        final int target = bannerHeight + bannerSpacing + extraBottomPadding;
        if (target != recyclerView.getPaddingBottom()) {
            recyclerView.setPadding(0, 0, 0, target);
            // Id 3 falls to DeferredAction's default branch, which requests a new layout after the
            // padding change.
            final DeferredAction action = new DeferredAction(this,3);
            uiHandler.post(action);
        }
    }

    /**
     * Exactly one of view types 0 to 3 keeps prefetchCount recycled views, the one equal to the
     * adapter mode; for example show3d true and showStats false keeps 10 views of type 2 and none
     * of the others.
     */
    public final void applyRecycledPoolSizes() {
        if (App.show3d) {
            if (App.showStats) {
                recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(3, prefetchCount);
            } else {
                recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(2, prefetchCount);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 0);
            }
        } else {
            if (App.showStats) {
                recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(1, prefetchCount);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 0);
            } else {
                recyclerView.getRecycledViewPool().setMaxRecycledViews(0, prefetchCount);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 0);
            }
        }
    }

    public final void updateTitle(){
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) return;
        // In delete state the title uses one string resource; every other state uses the regular
        // title.
        if (App.appState.getValue() == AppState.Delete){

            getActivity().setTitle(2131886502);
            return;
        }
        getActivity().setTitle(getString(2131886232));
    }

    @Override
    public final void setListPadding(final int left, final int right, final int bottom) {
        extraBottomPadding = bottom;
        final View frame = binding.frameContainer;
        frame.setPadding(left, frame.getPaddingTop(), right, frame.getPaddingBottom());
        updateBottomPadding();
    }

    @Override
    public final void setBannerHeight(final int b) {
        bannerHeight = b;
        updateBottomPadding();
    }
}
