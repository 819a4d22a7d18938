/*
 * Shows one skin pack as a grid of skins with an optional OpenGL 3D preview, pull-to-refresh, a
 * conditional banner ad and an interstitial manager. onCreate reads the pack id, pack name and
 * adapter position from the launching intent, then builds the list, surface view and renderer. It
 * obtains NorvaTraViewModel and observes its loading and menu state plus a Room flow over two
 * tables, each through a NorvaTraObserver told apart by its second argument. The menu state picks
 * the options menu and the toolbar text, and the pause and resume callbacks stop and restart the
 * surface and the shared global layout listener.
 */
package com.welrator.skinland.activity_norvatra;

import com.google.android.gms.internal.measurement.I1_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.ads.AdManager;

import app.norvatra.export.NorvaTraWriter;

import app.ui.navigation.GlobalLayoutHandler;

import app.navigation.InterstitialCallback;
import app.navigation.DialogClickListener;
import app.navigation.AdBannerAttacher;
import app.navigation.NorvaTraDialogListener;

import app.ui.skin.ViewActionListener;

import app.ui.CallbackHolder;

import app.packs.NorvaTraActivityCallbacks;
import app.packs.NorvaTraObserver;

import app.viewmodel.PackViewModelFactory;

import app.image.SpacingItemDecoration;

import app.adapters.MultiHandler;

import app.fragments.DialogColorizer;

import app.ui.binding.MainScreenBinding2;
import app.ui.binding.MainScreenContentBinding;

import app.skin.data.SkinQueryAction;

import skin.render.bitmap.BitmapRenderer;

import app.state.AppState;

import app.dialogs.EditNameDialog;

import app.ui.InsetsListener;

import app.skinlist.SkinListAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import d0.g_2;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.room.coroutines.FlowUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.d_2;
import com.google.android.material.appbar.AppBarLayout;
import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.adapters.CustomStGridLayoutManager;
import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;
import com.welrator.skinland.utils.ui.FrameBannerLayout;
import com.welrator.skinland.view_models.NorvaTraViewModel;


/**
 * Implementing InterstitialCallback lets showInterstitial below be reached through that interface;
 * it forwards to the AdManager created in onCreate.
 */
public class NorvaTraActivity extends AppCompatActivity implements InterstitialCallback {
    public AdManager interstitialManager;
    /**
     * Upper bound of recycled views for the one view type that configureRecycledViewPool leaves
     * enabled; every other type gets 0.
     */
    public int recycledPoolSize = 10;
    public Toast toast;
    public static final int ZERO_VALUE = 0;
    public MainScreenBinding2 binding;
    public FrameBannerLayout bannerLayout;
    public LinearLayout bottomLayout;
    public BmSurfaceView surfaceView;
    public RecyclerView recyclerView;
    public SkinListAdapter adapter;
    public CustomStGridLayoutManager layoutManager;
    public BitmapRenderer renderer;
    public SwipeRefreshLayout swipeRefreshLayout;
    public Toolbar toolbar;
    public NorvaTraViewModel viewModel;
    public AdView adView;
    /**
     * Pixel size of R.dimen.list_padding, used as the item spacing and subtracted once in
     * adjustBottomPadding.
     */
    public int listPaddingPx;
    /**
     * Starts at 1 and falls back to 1 in onCreate when the intent has no packId extra; it feeds
     * the view-model factory and the Room query.
     */
    public int packId;
    public final Handler mainHandler;
    /**
     * Position sent by the caller, -1 when absent, handed back unchanged in the result intent when
     * the home button closes the screen.
     */
    public int adapterPos;
    public boolean loaded = false;
    /**
     * Starts at 0 and is added to the banner height in adjustBottomPadding.
     */
    public int extraOffset = 0;
    public final ActivityResultLauncher<Intent> activityLauncher;
    public final GlobalLayoutHandler globalLayoutListener;
    public final MultiHandler editNameListener;
    public final NorvaTraActivityCallbacks refreshCallback;

    /**
     * The launcher is registered while the activity is being constructed because
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    public NorvaTraActivity() {
        Handler g = I1_2.g(Looper.getMainLooper());
        this.mainHandler = g;
        this.packId = 1;
        this.adapterPos = -1;
        this.globalLayoutListener = new GlobalLayoutHandler(7, this);
        NorvaTraActivityCallbacks launcherCallback = new NorvaTraActivityCallbacks(this);
        this.activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), launcherCallback);
        this.editNameListener = new MultiHandler(21, this);
        this.refreshCallback = new NorvaTraActivityCallbacks(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainScreenBinding2 bindingInflated = g_2.b(this, R.layout.activity_norvatra);
        this.binding = bindingInflated;
        Intent callerIntent = getIntent();
        // Missing extras fall back to packId 1 and adapterPos -1, while packName is null when
        // absent and goes to the factory as is.
        this.packId = callerIntent.getIntExtra("packId", 1);
        String packName = callerIntent.getStringExtra("packName");
        this.adapterPos = callerIntent.getIntExtra("adapterPos", -1);
        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed.
        NorvaTraWriter.packResult.observe(this, new NorvaTraObserver(this, 0));
        this.interstitialManager = new AdManager(this);
        FrameBannerLayout frameBannerLayout = this.binding.banner;
        this.bannerLayout = frameBannerLayout;
        AdView adViewInstance = new AdView(getApplicationContext());
        this.adView = adViewInstance;
        // A banner is requested only when App.adsLoaded is false, App.modeCount equals 4 and
        // d_2.a_3 is false; in every other case no ad load starts here.
        if (!App.adsLoaded) {
            frameBannerLayout.removeView(adViewInstance);
            if (App.modeCount == 4 && !d_2.a_3) {
                if (this.adView == null) {
                    this.adView = new AdView(getApplicationContext());
                }
                // The unit id and size are set only while still unset, since an AdView accepts
                // each of them once.
                if (TextUtils.isEmpty(this.adView.getAdUnitId())) {
                    this.adView.setAdUnitId("YOUR_AD_UNIT_ID");
                }
                if (this.adView.getAdSize() == null) {
                    this.adView.setAdSize(AdManager.getAdSize(getApplicationContext()));
                }
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                AdRequest request = requestBuilder.build();
                this.adView.setAdListener(new AdBannerAttacher(this, 2));
                this.adView.loadAd(request);
            }
        }
        this.bottomLayout = this.binding.contentLayout;
        Toolbar toolbarView = this.binding.toolbar;
        this.toolbar = toolbarView;
        toolbarView.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(this.toolbar);
        ProgressBar progressIndicator = this.binding.progress;
        float screenDensity = getResources().getDisplayMetrics().density;
        this.renderer = new BitmapRenderer(this, screenDensity);
        BmSurfaceView bmSurfaceView = this.binding.skinView;
        this.surfaceView = bmSurfaceView;
        // Requests an OpenGL ES 2 context with 8 bits each for red, green, blue and alpha, a
        // 16-bit depth buffer and no stencil; these calls precede setRenderer, which fixes the
        // configuration.
        bmSurfaceView.setEGLContextClientVersion(2);
        this.surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        this.surfaceView.getHolder().setFormat(1);
        // Places the surface above the window so the 3D preview is drawn over the other views.
        this.surfaceView.setZOrderOnTop(true);
        this.surfaceView.setRenderer(this.renderer);
        // Render mode 0 means frames are drawn only when a render is requested, not continuously.
        this.surfaceView.setRenderMode(0);
        int spanCount = getResources().getInteger(R.integer.grid_columns_range);
        this.layoutManager = new CustomStGridLayoutManager(spanCount);
        SkinListAdapter skinAdapter = new SkinListAdapter(this, false, false, this.surfaceView, this.refreshCallback);
        this.adapter = skinAdapter;
        // Mode bits: 1 = stats shown, 2 = 3D preview.
        if (App.show3d) {
            // Example: show3d and showStats both true give mode 3, show3d alone gives 2, showStats
            // alone 1, and neither 0; configureRecycledViewPool keeps a pool only for the view
            // type with that same number.
            skinAdapter.setViewMode((App.showStats ? 1 : 0) | 2);
        } else {
            skinAdapter.setViewMode(App.showStats ? 1 : 0);
        }
        this.adapter.setHasStableIds(false);
        this.adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        RecyclerView recyclerView = this.binding.list;
        this.recyclerView = recyclerView;
        recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // A view cache size of 0 sends every off-screen view straight to the recycled pool, whose
        // per-type limits configureRecycledViewPool sets.
        this.recyclerView.setItemViewCacheSize(0);
        // The same listener is also removed in onPause and removed then re-added in onResume.
        this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);
        int spacingPx = getResources().getDimensionPixelSize(R.dimen.list_padding);
        this.listPaddingPx = spacingPx;
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(spacingPx));
        SwipeRefreshLayout swipeRefreshLayout = this.binding.refreshLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorSelectedAccent, R.color.yellow);
        this.swipeRefreshLayout.setOnRefreshListener(new NorvaTraActivityCallbacks(this));
        // On API 35 and up, the decor view's insets are handed to InsetsListener together with the
        // app bar.
        if (Build.VERSION.SDK_INT >= 35) {
            AppBarLayout appBar = this.binding.appBar;
            getWindow().getDecorView().setOnApplyWindowInsetsListener(new InsetsListener(this, appBar, 3));
        }
        App.show3dVisible.observe(this, new NorvaTraObserver(this, 1));
        // ViewModelProvider calls the factory only when no model is stored under the key yet, so
        // after a configuration change the existing model with its original packId and packName is
        // kept.
        PackViewModelFactory viewModelFactory = new PackViewModelFactory(getApplication(), this.packId, packName);
        ViewModelStore store = getViewModelStore();
        CreationExtras defaultExtras = getDefaultViewModelCreationExtras();
        l6.i_2.e(store, "store");
        ViewModelProvider provider = new ViewModelProvider(store, viewModelFactory, defaultExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(NorvaTraViewModel.class);
        String canonicalName = modelClass.getQualifiedName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is built the way ViewModelProvider.get(Class) builds its default key, so this
        // call resolves to the same stored instance that call would return.
        this.viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), NorvaTraViewModel.class);
        this.viewModel.getLoading().observe(this, new NorvaTraObserver(this, 2));
        // Cleared on every onCreate, including a recreation.
        this.loaded = false;
        int currentPackId = this.packId;
        // Room re-runs this query and emits again whenever skinitems or norvaTraSkins changes, and
        // the LiveData passes each value to observer 3 only while the activity is at least
        // started.
        SkinQueryAction countClause = new SkinQueryAction(currentPackId, 2);
        String[] tables = {"skinitems", "norvaTraSkins"};
        FlowLiveDataConversions.asLiveData(FlowUtil.createFlow(App.roomDb, true, tables, countClause)).observe(this, new NorvaTraObserver(this, 3));
        // Bind the pack-creation flag to the layout and request a rebind.
        MainScreenBinding2 rootBinding = this.binding;
        ObservableBoolean progressObservable = this.viewModel.creatingPack;
        rootBinding.setModel(progressObservable);
        // Refresh is enabled only if no pack is being created at this moment; the flag is read
        // once here.
        this.swipeRefreshLayout.setEnabled(true ^ this.viewModel.creatingPack.get());
        this.binding.actionButton.setOnClickListener(new ViewActionListener(7, this));
        this.viewModel.getMenuState().observe(this, new NorvaTraObserver(this, 4));
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The key matches the tag used when EditNameDialog is shown from onOptionsItemSelected,
        // and results reach editNameListener only while this activity is at least started.
        fragmentManager.setFragmentResultListener("DialogEditName", this, this.editNameListener);
        // Registered with this activity as lifecycle owner, so the callback is dropped when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new CallbackHolder(this, 4));
    }

    @Override
    public final void onDestroy() {
        // The banner is detached, its listener cleared and the view destroyed before
        // super.onDestroy, so the listener built with this activity is no longer referenced by the
        // ad view.
        AdView adviewRef = this.adView;
        if (adviewRef != null) {
            this.bannerLayout.removeView(adviewRef);
            AdView adviewRef2 = this.adView;
            adviewRef2.setAdListener(null);
            this.adView.destroy();
        }
        AdManager adManager = this.interstitialManager;
        if (adManager != null) {
            adManager.clearReferences();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        RecyclerView listRef = this.recyclerView;
        if (listRef != null) {
            // Removed while paused; onResume adds it back.
            listRef.getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);
        }
        super.onPause();
        // The GL surface is paused after super.onPause in every mode, leaving onResume to decide
        // whether it restarts.
        this.surfaceView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Removing first keeps a single registration alongside the one added in onCreate.
        this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);
        this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);
        // With the 3D preview off, the surface stays paused and the adapter is not resumed.
        if (App.show3d) {
            this.adapter.resume();
            this.surfaceView.onResume();
        } else {
            this.surfaceView.onPause();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Banner height changes go to a new callbacks object on each start.
        this.bannerLayout.setOnHeightChangeListener(new NorvaTraActivityCallbacks(this));
    }

    @Override
    public final void setTitle(int titleResId) {
        // Both setTitle overloads show the text as the binding's caption with an empty subtitle,
        // because updateTitle blanks the toolbar's own title.
        updateTitle(getString(titleResId), "");
    }

    @Override
    public final void setTitle(CharSequence title) {
        String titleText = title.toString();
        updateTitle(titleText, "");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Normal and Empty use the edit-pack menu and Delete the remove-skin menu; any other
        // value, null included, leaves the menu empty while still returning true.
        AppState menuState = (AppState) this.viewModel.getMenuState().getValue();
        if (menuState == AppState.Normal || menuState == AppState.Empty) {
            getMenuInflater().inflate(R.menu.menu_edit_pack, menu);
        } else if (menuState == AppState.Delete) {
            getMenuInflater().inflate(R.menu.menu_remove_skin, menu);
        }
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        AppState busyState = (AppState) this.viewModel.getMenuState().getValue();
        // Only in Empty is the remove-skin item hidden; findItem returns null when the inflated
        // menu lacks that id, hence the check.
        if (busyState == AppState.Empty) {
            MenuItem item = menu.findItem(R.id.mm_remove_skin);
            if (item != null) {
                item.setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Every non-home id returns true, including ids that match none of these branches.
        if (itemId != android.R.id.home) {
            if (itemId == R.id.mm_edit_pack) {
                int id = this.packId;
                String name2 = this.viewModel.packName;
                // The current name and id go in as fragment arguments, which the dialog keeps
                // across recreation.
                Bundle args = new Bundle();
                args.putString("packName", name2);
                args.putInt("packId", id);
                EditNameDialog dialog = new EditNameDialog();
                dialog.setArguments(args);
                dialog.setCancelable(true);
                FragmentManager fragmentManager = getSupportFragmentManager();
                dialog.show(fragmentManager, "DialogEditName");
            } else if (itemId == R.id.mm_remove_skin) {
                // Only the view model's menu state changes here, and onCreateOptionsMenu later
                // picks the menu from that state.
                this.viewModel.setMenuState(AppState.Delete);
            } else if (itemId == R.id.bm_cancel) {
                this.viewModel.setMenuState(AppState.Normal);
            } else if (itemId == R.id.mm_remove_pack) {
                // DialogClickListener handles the Yes button, NorvaTraDialogListener the No
                // button, and DialogColorizer runs when the dialog shows.
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this, R.style.RemovePackDialogTheme);
                alertDialogBuilder.setMessage(R.string.text_remove_pack);
                String yesText = getString(R.string.dialog_yes);
                alertDialogBuilder.setPositiveButton(yesText, new DialogClickListener(3, this));
                String noText = getString(R.string.dialog_no);
                NorvaTraDialogListener listener = new NorvaTraDialogListener(1);
                alertDialogBuilder.setNegativeButton(noText, listener);
                AlertDialog dialog2 = alertDialogBuilder.create();
                dialog2.setOnShowListener(new DialogColorizer(this, dialog2, 3));
                dialog2.show();
            }
            return true;
        }
        // Home returns result code -1 (RESULT_OK) with the adapterPos that came in, then finishes.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("adapterPos", this.adapterPos);
        setResult(-1, resultIntent);
        finish();
        return true;
    }

    @Override
    public final void showInterstitial() {
        // Does nothing until onCreate has created the manager; false is passed on to
        // showInterstitialIfDue.
        AdManager adManager = this.interstitialManager;
        if (adManager != null) {
            adManager.showInterstitialIfDue(false);
        }
    }

    public final void adjustBottomPadding() {
        // Example: a banner of 50 px, extraOffset 0, a content layout of 56 px and listPaddingPx 8
        // give bottom padding 98 and a 50 px bottom margin on the content layout. Nothing happens
        // while the content layout has no height, and the margin changes only together with a
        // changed padding.
        int bannerHeight = this.bannerLayout.getHeight() + this.extraOffset;
        if (this.bottomLayout.getHeight() > 0) {
            int bannerHeight2 = this.bottomLayout.getHeight();
            int paddingValue = bannerHeight + bannerHeight2 - this.listPaddingPx;
            if (paddingValue != this.recyclerView.getPaddingBottom()) {
                this.recyclerView.setPadding(0, 0, 0, paddingValue);
                ((ViewGroup.MarginLayoutParams) this.bottomLayout.getLayoutParams()).setMargins(0, 0, 0, bannerHeight);
            }
        }
    }

    // Only the view type matching the current display mode keeps recycled views.
    public final void configureRecycledViewPool() {
        // Example: show3d true with showStats false keeps recycledPoolSize (10) for type 2 and 0
        // for types 0, 1 and 3, matching mode 2 set in onCreate.
        if (App.show3d) {
            if (App.showStats) {
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 0);
                this.recyclerView.getRecycledViewPool().setMaxRecycledViews(3, this.recycledPoolSize);
                return;
            }
            this.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
            this.recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
            this.recyclerView.getRecycledViewPool().setMaxRecycledViews(2, this.recycledPoolSize);
            this.recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 0);
            return;
        }
        if (App.showStats) {
            this.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
            this.recyclerView.getRecycledViewPool().setMaxRecycledViews(1, this.recycledPoolSize);
            this.recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 0);
            this.recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 0);
            return;
        }
        this.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, this.recycledPoolSize);
        this.recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
        this.recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 0);
        this.recyclerView.getRecycledViewPool().setMaxRecycledViews(3, 0);
    }

    /**
     * The toolbar's own title is cleared so that only the binding's caption and title fields carry
     * text; a null toolbar or binding just skips its part.
     */
    public final void updateTitle(String caption, String subtitle) {
        Toolbar toolbarRef = this.toolbar;
        if (toolbarRef != null) {
            toolbarRef.setTitle("");
        }
        MainScreenBinding2 dataBinder = this.binding;
        if (dataBinder != null) {
            dataBinder.setCaption(caption);
            this.binding.setTitle(subtitle);
        }
    }

    /**
     * In Delete the title becomes the select-skins prompt; otherwise the caption is the pack name
     * and the binding title reads, for count 5, "skins: 5".
     */
    public final void updateSkinCountTitle(int count) {
        Object state = this.viewModel.getMenuState().getValue();
        if (state == AppState.Delete) {
            setTitle(R.string.text_select_skins);
        } else {
            String subtitle = "skins: " + count;
            updateTitle(this.viewModel.packName, subtitle);
        }
    }

    public final void showToast(int messageResId) {
        // Cancelling the previous toast first stops rapid calls from queueing; duration 0 is
        // Toast.LENGTH_SHORT, and the application context is used.
        Toast existingToast = this.toast;
        if (existingToast != null) {
            existingToast.cancel();
        }
        this.toast = Toast.makeText(getApplicationContext(), messageResId, 0);
        this.toast.show();
    }
}
