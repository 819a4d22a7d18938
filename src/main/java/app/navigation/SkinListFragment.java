/*
 * Base class for screens that load pages of skins from pageUrl into a RecyclerView, with a GL
 * surface whose renderer is handed to the gallery adapter. onCreate reads the arguments and builds
 * the grid layout manager and scroll listener, which must exist before onCreateView wires the
 * adapters, refresh layout and surface. onCreateView joins a MainViewModel shared with the
 * activity and a per-fragment SkinListViewModel built for pageUrl. It then registers
 * SwitchObserver instances whose type number picks the reaction. Loads go through reloadFirstPage
 * and loadPage into the view model. handleResult maps a result to a message id that showMessage
 * posts as a ScrollRunnable.
 */
package app.navigation;

import com.google.android.gms.internal.measurement.I1_2;
import android.graphics.PixelFormat;
import android.graphics.drawable.LayerDrawable;
import android.opengl.GLSurfaceView;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.measurement.z1;
import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.activity_main.MainActivity;
import com.welrator.skinland.adapters.CustomStGridLayoutManager;
import com.welrator.skinland.models.SkinColor;
import com.welrator.skinland.onesignal.NotificationServiceExtension;
import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;
import com.welrator.skinland.utils.ui.view.MoveUpFab;
import com.welrator.skinland.view_models.MainViewModel;
import com.welrator.skinland.view_models.SkinListViewModel;

import app.fragments.HomeFragment;
import app.fragments.PremiumFragment;
import app.fragments.TopOfDayFragment;
import app.fragments.TopOfMonthFragment;
import app.fragments.TopOfWeekFragment;
import app.gallery.ActionAdapter;
import app.gallery.GalleryAdapter;
import app.image.SpacingItemDecoration;
import skin.render.bitmap.BitmapRenderer;
import app.ui.binding.GlRefreshBinding;
import app.scroll.PositionSmoothScroller;
import app.ui.navigation.GlobalLayoutHandler;
import app.viewmodel.PageViewModelFactory;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import result.SkinListResult;

/**
 * Содержит логику загрузки элементов согласно параметрам и отображения списка загруженных элементов.
 * Параметры для настройки списка должны быть заданы при создании экземпляра фрагмента.
 */
public abstract class SkinListFragment extends Fragment implements ListEventListener {
    /**
     * Defaults used only when the fragment has no arguments bundle.
     */
    public int itemViewType = 0;
    public String pageUrl = "https://api.catalog.example/api_v4?home";

    // Идентификаторы сообщений, передаваемых в showMessage
    private static final int MSG_PROGRESS = 10;
    /**
     * Ids 11 to 14 are the outcomes handleResult chooses; 10 is sent by loadPage before any page
     * except the first.
     */
    private static final int MSG_BASE_ITEMS = 11;
    private static final int MSG_ERROR = 12;
    private static final int MSG_EMPTY_SEARCH = 13;
    private static final int MSG_BASE_ITEMS_EXISTS = 14;

    // Maximum size of the RecyclerView's ViewHolder pool
    public int poolSize = 10;
    /**
     * The four grid modes combine the two App flags, and updateRecycledPools keeps a pool only for
     * the view type equal to the current mode.
     */
    private static final int MODE_LIST = 0;
    private static final int MODE_STATS = 1;
    private static final int MODE_ISO = 2;
    private static final int MODE_STATS_ISO = 3;
    public ConcatAdapter concatAdapter;
    public GalleryAdapter skinsAdapter;
    public CustomStGridLayoutManager layoutManager;
    public ScrollListener scrollListener;
    public LinearSmoothScroller loadingAdapter;
    public PositionSmoothScroller scrollHelper;
    public ActionAdapter skinsDecoration;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public BmSurfaceView surfaceView;
    public BitmapRenderer backgroundRenderer;
    public SwipeRefreshLayout swipeRefresh;
    public Toast toast;
    public MainViewModel filterViewModel;
    public SkinListViewModel itemsViewModel;
    public GlRefreshBinding binding;
    /**
     * Handler on the main looper: reloadFirstPage posts delayedLoadRunnable to it and
     * updatePaddingBottom posts a ScrollRunnable.
     */
    public final Handler handler = I1_2.g(Looper.getMainLooper());
    public boolean loadingFlag = false;
    public int bannerHeight = 0;

    public static boolean useLandscape;
    /** Set while a colour filter was just chosen; cleared once the list is back at the top. */
    public static boolean sShowHint;

    /**
     * Example: show3d true and showStats false gives MODE_ISO (2), and both true give
     * MODE_STATS_ISO (3). The stats-only and plain modes are reached only when show3d is false.
     */
    public static int getGridMode() {
        if (App.show3d) {
            if (App.showStats) {
                return MODE_STATS_ISO;
            } else {
                return MODE_ISO;
            }
        }
        if (App.showStats) return MODE_STATS;
        return MODE_LIST;
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // When a bundle exists, missing keys still overwrite the defaults: getInt gives 0 and
        // getString gives null.
        if (getArguments() != null) {
            itemViewType = getArguments().getInt("itemViewType");
            pageUrl = getArguments().getString("pageUrl");
            bannerHeight = getArguments().getInt("bannerHeight");
        }
        // The span count comes from a resource so it can vary by configuration. The scroll
        // listener also receives the current orientation.
        final int spanCount = getResources().getInteger(R.integer.column_count);
        layoutManager = new CustomStGridLayoutManager(spanCount);
        int orientation = getResources().getConfiguration().orientation;
        scrollListener = new ScrollListener(this, layoutManager, spanCount, orientation);
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the activity is already gone, the bare root is returned and every other view field
        // stays null. onPause and onResume check recyclerView for that case.
        binding = (GlRefreshBinding) d0.g_2.a(2131492942, inflater, null);
        if (getActivity() == null || getActivity().isFinishing()) {
            return binding.f;
        }
        progressBar = binding.progressBar;
        float scaleFactor = getResources().getDisplayMetrics().density;
        backgroundRenderer = new BitmapRenderer(getActivity(), scaleFactor);
        surfaceView = binding.surfaceView;
        // Requests an OpenGL ES 2 context with 8-bit RGBA, a 16-bit depth buffer and no stencil, a
        // translucent surface placed above the window, and drawing only on request rather than
        // continuously.
        surfaceView.setEGLContextClientVersion(2);
        surfaceView.setEGLConfigChooser(8,8,8,8,16,0);
        surfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
        surfaceView.setZOrderOnTop(true);
        surfaceView.setRenderer(backgroundRenderer);
        surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // The adapter's mode and flags are copied from App once, at the moment the view is
        // created.
        skinsAdapter = new GalleryAdapter(getActivity(), itemViewType, surfaceView, itemClickListener);
        skinsAdapter.mode = getGridMode();
        skinsAdapter.showStats = App.showStats;
        skinsAdapter.show3d = App.show3d;
        skinsAdapter.setHasStableIds(false);
        skinsDecoration = new ActionAdapter(selectionListener);
        // View-type isolation is off, so the numbers each adapter returns are used unchanged.
        // Adapters that return the same type share holders and pool entries.
        concatAdapter = new ConcatAdapter(new ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(), new RecyclerView.Adapter[]{this.skinsAdapter, skinsDecoration});
        scrollListener.skinsAdapter = skinsAdapter;
        scrollListener.layoutManagerHelper = concatAdapter;
        // The layout manager is created in onCreate and outlives the view. It is detached from a
        // previous RecyclerView before reuse, because one instance cannot serve two RecyclerViews.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(null);
        }
        recyclerView = binding.recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(concatAdapter);
        // PREVENT_WHEN_EMPTY delays restoring the saved scroll position until the gallery adapter
        // has items.
        if (recyclerView.getAdapter() != null) {
            skinsAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        }
        // A cache size of 0 sends off-screen holders straight to the recycled pool, whose per-type
        // limits updateRecycledPools sets.
        recyclerView.setItemViewCacheSize(0);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        // Установка отступов между элементами
        int spacingDimension = getResources().getDimensionPixelSize(R.dimen.item_spacing);
        recyclerView.addItemDecoration(new SpacingItemDecoration(spacingDimension));
        swipeRefresh = binding.refreshLayout;
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.yellow, R.color.green, R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new ClickCallback(this));
        scrollHelper = new PositionSmoothScroller(1, getActivity());
        loadingAdapter = new LinearSmoothScroller(getActivity());
        // Each SwitchObserver is tied to one source by its type number. Types 7 and 8 follow the
        // App stats and 3D values, and 9 and 0 to 2 follow the shared filter view model. Types 3
        // and 4 follow the page view model, 5 follows notification updates and 6 follows
        // connection state.
        App.statsVisible.observe(getViewLifecycleOwner(), new SwitchObserver(this, 7));
        App.show3dVisible.observe(getViewLifecycleOwner(), new SwitchObserver(this, 8));
        // ViewModel, общая с активностью
        FragmentActivity hostActivity = getActivity();
        ViewModelStore activityStore = hostActivity.getViewModelStore();
        ViewModelProvider.Factory activityFactory = hostActivity.getDefaultViewModelProviderFactory();
        CreationExtras activityExtras = hostActivity.getDefaultViewModelCreationExtras();
        ViewModelProvider activityProvider = new ViewModelProvider(activityStore, activityFactory, activityExtras);
        // Builds the same default key that ViewModelProvider.get(Class) uses, so this fragment
        // gets the MainViewModel instance already held in the activity's store.
        KClass filterModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        String filterModelName = filterModelClass.getQualifiedName();
        if (filterModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        filterViewModel = activityProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(filterModelName), MainViewModel.class);
        filterViewModel.getStartSearch().observe(getViewLifecycleOwner(), new SwitchObserver(this, 9));
        filterViewModel.getSkinsFilter().observe(getViewLifecycleOwner(), new SwitchObserver(this, 0));
        filterViewModel.getFilterColor().observe(getViewLifecycleOwner(), new SwitchObserver(this, 1));
        filterViewModel.moderationChange().observe(getViewLifecycleOwner(), new SwitchObserver(this, 2));
        // ViewModel фрагмента, загружающая страницу pageUrl
        PageViewModelFactory pageFactory = new PageViewModelFactory(getActivity().getApplication(), pageUrl);
        ViewModelProvider pageProvider = new ViewModelProvider(getViewModelStore(), pageFactory, getDefaultViewModelCreationExtras());
        KClass itemsModelClass = Reflection.getOrCreateKotlinClass(SkinListViewModel.class);
        String itemsModelName = itemsModelClass.getQualifiedName();
        if (itemsModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        itemsViewModel = pageProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(itemsModelName), SkinListViewModel.class);
        itemsViewModel.getNewSkinsCount().observe(getViewLifecycleOwner(), new SwitchObserver(this, 3));
        // Reset here so a recreated view starts with the flag false before the items observer
        // below receives data.
        loadingFlag = false;
        itemsViewModel.getItemsData().observe(getViewLifecycleOwner(), new SwitchObserver(this, 4));
        // Обновления из уведомлений
        if (this instanceof HomeFragment) {
            NotificationServiceExtension.updateData.observe(getViewLifecycleOwner(), new SwitchObserver(this, 5));
        }
        // Загрузка данных
        if (savedInstanceState == null || itemsViewModel.getItemsDataSize() == 0) {
            reloadFirstPage();
        }
        App.prefsManager.connectionState.observe(getViewLifecycleOwner(), new SwitchObserver(this, 6));
        return binding.f;
    }

    /**
     * These initializers run while the fragment is constructed, before onCreate.
     * registerForActivityResult has to be called that early, before the fragment is created.
     */
    public final ClickCallback itemClickListener = new ClickCallback(this);
    public final ClickCallback selectionListener = new ClickCallback(this);
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ClickCallback(this));
    @Override public final void onDataReset() {
    }
    /**
     * While paused, the layout listener is removed and the GL surface pauses. onResume re-adds the
     * listener and resumes rendering only when 3D is on.
     */
    @Override public final void onPause() {
        if (recyclerView != null) {
            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        super.onPause();
        if (surfaceView != null) {
            surfaceView.onPause();
        }
    }
    @Override public void onResume() {
        super.onResume();
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().invalidateOptionsMenu();
        }
        if (recyclerView == null) {
            return;
        }
        // The listener is removed before it is added, so repeated resumes never register it twice.
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        if (App.show3d) {
            skinsAdapter.refreshItems();
            surfaceView.onResume();
            return;
        }
        // With 3D off, the surface stays paused even after resume.
        surfaceView.onPause();
    }
    @Override
    public final void scrollToTop() {
        if (!isAdded() || skinsAdapter.items.size() <= 0) {
            return;
        }
        // Если больше 15000 dp - то скинуть список без анимации
        float scaleFactor = getResources().getDisplayMetrics().density;
        // The offset is converted from pixels to dp by dividing by density. Example: 36000 px at
        // density 3 is 12000 dp, below 15000, so the list scrolls smoothly.
        int scrollY = (int) (recyclerView.computeVerticalScrollOffset() / scaleFactor);
        if (scrollY < 15000) {
            scrollHelper.setTargetPosition(0);
            layoutManager.startSmoothScroll(scrollHelper);
        } else {
            recyclerView.stopScroll();
            layoutManager.scrollToPosition(0);
        }
        // The new-skins counter is reset after either the smooth or the instant scroll.
        itemsViewModel.resetNewSkinsCount();
    }
    /**
     * Загрузка новых данных
     * @param firstPage Первая страница
     */
    public final void loadPage(int page, boolean firstPage, boolean searching) {
        // Only later pages post the progress message; the first page is requested without it.
        if (!firstPage) showMessage(MSG_PROGRESS);
        // Для топов и премиум-списка фильтр по цвету не передается
        SkinColor filterColor = this instanceof TopOfDayFragment || this instanceof TopOfWeekFragment
                || this instanceof TopOfMonthFragment || this instanceof PremiumFragment ? null : App.adsConfig;
        int vc = App.videoAdStateCount;
        itemsViewModel.loadDataWithPage(firstPage, vc, filterColor, page, searching);
    }
    /**
     * Перезагружает список скинов
     */
    public final void reloadFirstPage() {
        // Searching counts as active whenever the view model holds any non-null search string.
        boolean active = itemsViewModel.getSearchStr() != null;
        // delayedLoadRunnable is posted first but runs 200 ms later on the main looper, after the
        // load below has started.
        handler.postDelayed(delayedLoadRunnable, 200L);
        // Setting lastCount to 0 and loadingDone to true resets the scroll listener's paging state
        // before page 0 is requested.
        scrollListener.lastCount = 0;
        scrollListener.loadingDone = true;
        loadPage(0, true, active);
    }

    public final void handleResult(SkinListResult updateQuery) {
        // getList() is read before the error check, so every result must carry a non-null list,
        // even on failure.
        int itemCount = updateQuery.getList().size();
        if (updateQuery.getError() == null) {
            // Example: a search returning 0 items gives MSG_EMPTY_SEARCH, 30 items give
            // MSG_BASE_ITEMS, and 0 to 25 items outside a search give MSG_BASE_ITEMS_EXISTS. An
            // error posts MSG_ERROR only when getShowRetryBtn() is true, and otherwise posts
            // nothing.
            if (itemsViewModel.getSearchStr() != null && itemCount == 0) {
                showMessage(MSG_EMPTY_SEARCH);
            } else {
                if (itemCount > 25) {
                    showMessage(MSG_BASE_ITEMS);
                } else {
                    showMessage(MSG_BASE_ITEMS_EXISTS);
                }
            }
        } else {
            if (updateQuery.getShowRetryBtn()) {
                showMessage(MSG_ERROR);
            }
        }
    }

    /**
     * Each DelayedRunnable is created once with a type number that selects its task.
     * delayedLoadRunnable is the one reloadFirstPage schedules.
     */
    public final DelayedRunnable messageRunnable = new DelayedRunnable(this, 0);

    public final DelayedRunnable delayedLoadRunnable = new DelayedRunnable(this, 1);

    public final DelayedRunnable refreshRunnable = new DelayedRunnable(this, 2);

    public final DelayedRunnable newSkinsRunnable = new DelayedRunnable(this, 3);

    public final void showMessage(int actionId) {
        // Posting through the RecyclerView runs the update on the UI thread whatever thread
        // handleResult is called from. recyclerView must already be set.
        recyclerView.post(new ScrollRunnable(this, 2, actionId));
    }

    /**
     * Created with the fragment; onCreateView and onResume register it on the list's view tree and
     * onPause removes it.
     */
    public final GlobalLayoutHandler globalLayoutListener = new GlobalLayoutHandler(1, this);
    public int bottomInset = 0;

    @Override
    public final void setBannerHeight(int value) {
        bannerHeight = value;
        updatePaddingBottom();
    }

    public final void updatePaddingBottom() {
        // Bottom padding is always bannerHeight plus bottomInset. Example: a 150 px banner and a
        // 48 px inset give 198. If the list already has 198, nothing happens. Otherwise left, top
        // and right padding become 0 and a ScrollRunnable of type 1 is posted.
        int newPadding = bannerHeight + bottomInset;
        if (newPadding != recyclerView.getPaddingBottom()) {
            recyclerView.setPadding(0, 0,0, newPadding);
            Runnable recycleRunnable = new ScrollRunnable(this, 1);
            handler.post(recycleRunnable);
        }
    }

    @Override
    public final void setListPadding(int left, int right, int bottom) {
        bottomInset = bottom;
        // Side insets go on the frame layout, keeping its top and bottom padding. The bottom inset
        // goes into the list padding through updatePaddingBottom.
        binding.frameLayout.setPadding(left, binding.frameLayout.getPaddingTop(), right, binding.frameLayout.getPaddingBottom());
        updatePaddingBottom();
    }

    /**
     * Only the pool for the current mode's view type keeps up to poolSize holders; the other three
     * are capped at 0, which drops cached holders of the unused layouts. Example: stats on and 3D
     * off leave only type 1 with a limit of 10.
     */
    public final void updateRecycledPools() {
        if (App.show3d) {
            if (App.showStats) {
                recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(3, poolSize);
            } else {
                // Reuse ISO pool only
                recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(2, poolSize);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 0);
            }
        } else {
            if (App.showStats) {
                // Reuse stats pool only
                recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(1, poolSize);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 0);
            } else {
                // Reuse default pool only
                recyclerView.getRecycledViewPool().setMaxRecycledViews(0, poolSize);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 0);
                recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 0);
            }
        }
    }

    /**
     * Tints the move-up button of a MainActivity host with colorValue through its drawable.
     * Nothing happens when the fragment is detached or has another host. The drawable must be a
     * LayerDrawable or the cast throws, and the button is invalidated even when it has no
     * drawable.
     */
    public final void tintFab(String colorValue) {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) return;
        if (getActivity() instanceof MainActivity mainActivity) {
            MoveUpFab fab = mainActivity.binding.moveUpFab;
            LayerDrawable drawable = (LayerDrawable) fab.getDrawable();
            if (drawable != null) {
                z1.j(getContext(), drawable, colorValue, 2, true);
            }
            fab.invalidate();
        }
    }
}
