/*
 * Drives the AI generation screen: a prompt field with a list of preset prompts, a list of
 * generated variants, and two GLSurfaceViews, one drawn by a SkinRenderer and one by a
 * BitmapRenderer. onCreate binds the views through MainScreenBinding, configures both GL surfaces
 * and gets AiGenerationViewModel. AiObserver instances indexed 0 to 6 react to LiveData from the
 * view model, AdManager and the connection monitor, while AiClickListener instances 0 to 7 handle
 * the buttons. Most fields are filled in onCreate and read through getters that throw
 * UninitializedPropertyAccessException while the field is null, so those getters must not run
 * before onCreate assigns them.
 */
package com.welrator.skinland.activity_ai;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import app.ads.AdManager;

import app.adapters.MultiHandler;

import java.util.Arrays;

import d0.g_2;
import d0.r_2;

import app.dispatch.RunnableDispatcher;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.fragment.FragmentResultHandler;

import app.ui.AiActivityListener;
import app.ui.AiClickListener;
import app.ui.AiFunction;
import app.ui.AiObserver;
import app.ui.CallbackHolder;
import app.ui.FunctionObserver;
import app.ui.InputTextWatcher;
import app.ui.InsetsListener;
import app.ui.SelectionAdapter;
import app.ui.VariantAdapter;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.sheets.PromptsHistorySheet;

import app.image.GridSpacingItemDecoration;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;

import app.net.ConfiguredRequest;

import com.android.volley.Request;

import com.android.volley.DefaultRetryPolicy;

import app.util.PromptInputFilter;

import androidx.lifecycle.ViewModelProvider;

import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.skinrenderer.SkinGLSurfaceView;
import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;
import com.welrator.skinland.view_models.AiGenerationViewModel;

import java.util.List;

import app.ui.binding.MainScreenBinding;

import skin.render.SkinRenderer;

import skin.render.bitmap.BitmapRenderer;

public final class ActivityAi extends AppCompatActivity {

    /**
     * Assigned in onCreate from the g_2.b result. getBinding throws until then, and every view
     * field below is copied out of it.
     */
    public MainScreenBinding binding;

    public static final int DEFAULT_MODE = 0;
    // Read by the listeners before they touch the activity (class-initialisation marker).
    public static int initMarker;
    public static int launchCount;


    /**
     * Holds the last toast from showToast so the next call can cancel it first; only one of these
     * messages is on screen at a time.
     */
    public Toast toast;
    public AiGenerationViewModel viewModel;
    /**
     * onResume resumes the 3D view and starts its spin only while this is true.
     */
    public boolean animOnStart = true;
    public SelectionAdapter promptsAdapter;
    public ConstraintLayout renderContainer;
    public AppBarLayout appBar;
    public LinearLayout promptContainer;
    public SkinGLSurfaceView glSurfaceView;
    public BmSurfaceView bmSurfaceView;
    public SkinRenderer renderer;
    public BitmapRenderer bmRenderer;
    public VariantAdapter variantsAdapter;
    public ToggleButton btnSlim;
    public ToggleButton btnNormal;
    public AppCompatButton btnGenerate;
    public AppCompatButton btnCancel;
    public AppCompatButton btnSelectVariant;
    public ImageButton btnRun;
    public ImageButton btnRotate;
    public ImageButton btnExpand;
    public Toolbar toolbar;
    public EditText promptField;
    public RecyclerView rvPrompts;
    public RecyclerView rvVariants;
    /**
     * Registered as a field initialiser because registerForActivityResult must be called before
     * the activity reaches STARTED; a later call would throw.
     */
    public final ActivityResultLauncher resultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new AiActivityListener(this)
            );

    /**
     * Created in onCreate. onDestroy throws instead of calling super.onDestroy if it is still
     * null.
     */
    public AdManager adsHelper;


    /**
     * Registered in onCreate for the "PromptsHistorySheet" result key; addSkinListener below is
     * registered for "AddMySkinDialog". Both are bound to this activity's lifecycle.
     */
    public final FragmentResultHandler promptHistoryListener =
            new FragmentResultHandler(17, this);
    public final MultiHandler addSkinListener =
            new MultiHandler(13, this);

    /**
     * This and the other get* methods return the field or throw
     * UninitializedPropertyAccessException with a name. The name is not always the field's own:
     * getRenderer reports "mRenderer" and getGlSurfaceView "mGLSurfaceView".
     */
    public final EditText getPromptField() {
        EditText editText = this.promptField;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("promptField");
            throw null;
        }
        return editText;
    }

    public final RecyclerView getPromptsRecycler() {
        RecyclerView recyclerView = this.rvPrompts;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvPrompts");
            throw null;
        }
        return recyclerView;
    }

    public final RecyclerView getVariantsRecycler() {
        RecyclerView recyclerView = this.rvVariants;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvVariants");
            throw null;
        }
        return recyclerView;
    }

    public final AiGenerationViewModel getViewModel() {
        AiGenerationViewModel aIGenerationViewModel = this.viewModel;
        if (aIGenerationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return aIGenerationViewModel;
    }

    /**
     * Does nothing while the connection monitor reports no connection, so an offline start sends
     * no config request and nothing in this method tries again later.
     */
    public final void loadAiConfig() {
        if (!App.prefsManager.connected) {
            return;
        }
        AiActivityListener listener = new AiActivityListener(this);
        AiActivityListener errorListener = new AiActivityListener(this);

        Request request =
                new ConfiguredRequest(
                        1,
                        "https://api.config.example/config?app=skinland",
                        listener,
                        errorListener,
                        7);
        // Caching is off, so each call goes to the network instead of being answered from an
        // earlier cached response.
        request.setShouldCache(false);
        request.setTag("aiConfig");
        // Volley grows the timeout by timeout times the multiplier on each retry, so a multiplier
        // of 1 doubles it. The four attempts get 5, 10, 20 and 40 seconds, up to 75 seconds in
        // all.
        request.setRetryPolicy(
                new DefaultRetryPolicy(
                        5000,
                        3, 1f));
        // Server errors (5xx) are retried too, under the same policy.
        request.setShouldRetryServerErrors(true);
        // Cancelling by tag first means that after a second call, for example from a recreated
        // activity, only the newest request from here can deliver.
        App.requestQueue.cancelAll("aiConfig");
        App.requestQueue.add(request);
    }


    public final void showToast(String str) {
        Toast toast = this.toast;
        if (toast != null) {
            toast.cancel();
        }
        // Duration 0 is Toast.LENGTH_SHORT.
        this.toast = Toast.makeText(getApplicationContext(), str, 0);
        Toast toast2 = this.toast;
        if (toast2 != null) {
            toast2.show();
        }
    }

    /**
     * Builds the screen in a fixed order: the config request goes out first, then the binding that
     * every later view lookup needs. Renderers, the view model, adapters and listeners follow, and
     * a background task comes last. Each get* call throws if its field was not set earlier in this
     * method.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loadAiConfig();
        r_2 bindingUtil =
                g_2.b(this, 2131492892);
        binding = (MainScreenBinding) bindingUtil;
        adsHelper = new AdManager(this);
        // With this activity as owner, the AdManager observer is removed automatically when the
        // activity is destroyed.
        AdManager.loadingState.observe(
                this, new FunctionObserver(new AiObserver(this, 6), 0));
        AppBarLayout appBarLayout = getBinding().appBar;
        this.appBar = appBarLayout;
        LinearLayout layoutBottom = getBinding().bottomLayout;
        this.promptContainer = layoutBottom;
        ConstraintLayout constraintLayout = getBinding().rootLayout;
        this.renderContainer = constraintLayout;

        // Binding fields fill activity fields with other names: muteToggle goes to btnSlim,
        // themeToggle to btnNormal, loginButton to btnGenerate and startButton to btnCancel.
        // saveButton goes to btnSelectVariant, searchField to promptField, listView to rvPrompts
        // and gridView to rvVariants. settingsButton goes to btnRun, backButton to btnRotate and
        // menuButton to btnExpand.
        ToggleButton toggleBtnSlim = getBinding().muteToggle;
        this.btnSlim = toggleBtnSlim;
        ToggleButton toggleBtnNormal = getBinding().themeToggle;
        this.btnNormal = toggleBtnNormal;
        AppCompatButton appCompatBtnGenerate = getBinding().loginButton;
        this.btnGenerate = appCompatBtnGenerate;
        AppCompatButton appCompatBtnCancel = getBinding().startButton;
        this.btnCancel = appCompatBtnCancel;
        AppCompatButton btnSelect = getBinding().saveButton;
        this.btnSelectVariant = btnSelect;
        EditText promptEditText = getBinding().searchField;
        this.promptField = promptEditText;
        RecyclerView rvHistory = getBinding().listView;
        this.rvPrompts = rvHistory;
        RecyclerView gridView = getBinding().gridView;
        this.rvVariants = gridView;
        ImageButton btnSettings = getBinding().settingsButton;
        this.btnRun = btnSettings;
        ImageButton btnBack = getBinding().backButton;
        this.btnRotate = btnBack;
        ImageButton btnRefresh = getBinding().menuButton;
        this.btnExpand = btnRefresh;
        // setFilters replaces every filter already on the field, including a length limit set in
        // the layout, so PromptInputFilter is the only one in force.
        getPromptField().setFilters(new InputFilter[]{new PromptInputFilter()});
        getPromptField().addTextChangedListener(new InputTextWatcher(0, this));
        // Bound to this activity's lifecycle, so the back callback is active only while the
        // activity is at least STARTED.
        getOnBackPressedDispatcher().addCallback(this, new CallbackHolder(this, 0));
        float density = getResources().getDisplayMetrics().density;
        this.renderer =
                new SkinRenderer(
                        this,
                        true,
                        density);
        SkinGLSurfaceView skinGLSurfaceView =
                getBinding().skinView;
        this.glSurfaceView = skinGLSurfaceView;
        // GLSurfaceView needs the client version and the config chooser before setRenderer, which
        // throws IllegalStateException if they come after. The chooser asks for 8 bits per colour
        // channel including alpha, a 16-bit depth buffer and no stencil.
        getGlSurfaceView().setEGLContextClientVersion(2);
        getGlSurfaceView().setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        // Format 1 is PixelFormat.RGBA_8888, matching the alpha channel requested above.
        // setZOrderOnTop puts the surface above the window, so other views cannot draw over it.
        getGlSurfaceView().getHolder().setFormat(1);
        getGlSurfaceView().setZOrderOnTop(true);
        getGlSurfaceView().setRenderer(getRenderer());
        // Mode 1 redraws continuously, which the start-up spin in onResume relies on. The bitmap
        // view below uses mode 0 and redraws only on request.
        getGlSurfaceView().setRenderMode(1);
        getGlSurfaceView().setYrot(-20.0f);
        // resetModel and alexModel are static on SkinRenderer and are reset only on a fresh start.
        // After a configuration change the bundle is non-null, so the previous model choice
        // carries into setAlexFlag below.
        if (bundle == null) {
            getRenderer();
            SkinRenderer.resetModel = true;
            getRenderer();
            SkinRenderer.alexModel = false;
        }
        MainScreenBinding activityBinding = getBinding();
        getRenderer();
        activityBinding.setAlexFlag(SkinRenderer.alexModel);
        this.bmRenderer =
                new BitmapRenderer(
                        this, density);
        BmSurfaceView bmSurfaceView =
                getBinding().bmSurface;
        this.bmSurfaceView = bmSurfaceView;
        getBmSurfaceView().setEGLContextClientVersion(2);
        getBmSurfaceView().setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getBmSurfaceView().getHolder().setFormat(1);
        getBmSurfaceView().setZOrderOnTop(true);
        BmSurfaceView bmSurfaceView2 = getBmSurfaceView();
        BitmapRenderer bitmapRenderer = this.bmRenderer;
        if (bitmapRenderer != null) {
            bmSurfaceView2.setRenderer(bitmapRenderer);
            getBmSurfaceView().setRenderMode(0);
            // The key is built the same way ViewModelProvider.get(Class) builds its default key,
            // so this lookup returns the same retained instance across configuration changes as a
            // default lookup would.
            ViewModelStore viewModelStore = getViewModelStore();
            ViewModelProvider.Factory viewModelFactory = getDefaultViewModelProviderFactory();
            CreationExtras creationExtras = getDefaultViewModelCreationExtras();
            ViewModelProvider viewModelProvider =
                    new ViewModelProvider(
                            viewModelStore,
                            viewModelFactory,
                            creationExtras);
            KClass modelClass = Reflection.getOrCreateKotlinClass(AiGenerationViewModel.class);
            String qualifiedName = modelClass.getQualifiedName();
            // getQualifiedName is null for local and anonymous classes, which therefore cannot
            // form a key.
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            this.viewModel =
                    (AiGenerationViewModel)
                            viewModelProvider.get(
                                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                                    AiGenerationViewModel.class);
            boolean isRtl = com.bumptech.glide.c_2.M(getApplicationContext());
            getViewModel().isRTL().set(isRtl);
            getBinding().setViewModel(getViewModel());
            // Without a lifecycle owner the binding would not observe LiveData used in its layout
            // expressions.
            getBinding().setLifecycleOwner(this);
            // Each nested check falls through to a throw naming a field only if a field assigned
            // above is still null. When every check passes, the method ends at the return after
            // the background task is queued.
            ToggleButton toggleButton = this.btnSlim;
            if (toggleButton != null) {
                toggleButton.setOnClickListener(new AiClickListener(this, 0));
                ToggleButton toggleButton2 = this.btnNormal;
                if (toggleButton2 != null) {
                    toggleButton2.setOnClickListener(new AiClickListener(this, 1));
                    // AiObserver 0 reacts to connection changes. Because this activity is the
                    // owner, it gets no updates while the activity is stopped.
                    App.prefsManager
                            .connectionState.observe(this, new FunctionObserver(new AiObserver(this, 0), 0));
                    Toolbar toolbar = getBinding().toolbar;
                    this.toolbar = toolbar;
                    toolbar.setNavigationIcon(2131231042);
                    Toolbar toolbar2 = this.toolbar;
                    if (toolbar2 != null) {
                        toolbar2.setTitle(2131886110);
                        Toolbar toolbar3 = this.toolbar;
                        if (toolbar3 != null) {
                            setSupportActionBar(toolbar3);
                            String[] stringArray =
                                    getResources().getStringArray(2130903042);
                            // Arrays.asList gives a fixed-size list backed by the resource array,
                            // so adding or removing prompts in it throws.
                            List prompts = Arrays.asList(stringArray);
                            // Layout orientation 1 is vertical, so the prompts list scrolls top to
                            // bottom in every device orientation.
                            getPromptsRecycler().setLayoutManager(new LinearLayoutManager(this, 1, false));
                            String string = getString(2131886458);
                            this.promptsAdapter =
                                    new SelectionAdapter(prompts, string, new AiObserver(this, 1));
                            RecyclerView promptsRecycler = getPromptsRecycler();
                            SelectionAdapter selectionAdapter = this.promptsAdapter;
                            if (selectionAdapter != null) {
                                promptsRecycler.setAdapter(selectionAdapter);
                                // The same spacing value serves both the prompt and the variant
                                // lists.
                                int spacing =
                                        com.bumptech.glide.c_2.w(8, getApplicationContext());
                                getPromptsRecycler()
                                        .addItemDecoration(
                                                new GridSpacingItemDecoration(spacing, 1));
                                int orientation = getResources().getConfiguration().orientation;
                                // Configuration orientation 2 is landscape, where the variant list
                                // scrolls sideways (layout orientation 0). Portrait and any other
                                // value give a vertical list.
                                if (orientation == 2) {
                                    getVariantsRecycler().setLayoutManager(new LinearLayoutManager(this, 0, false));
                                } else {
                                    getVariantsRecycler().setLayoutManager(new LinearLayoutManager(this, 1, false));
                                }
                                this.variantsAdapter =
                                        new VariantAdapter(
                                                new AiFunction(
                                                        0,
                                                        this
                                                ));
                                RecyclerView variantsRecycler = getVariantsRecycler();
                                VariantAdapter variantAdapter = this.variantsAdapter;
                                if (variantAdapter != null) {
                                    variantsRecycler.setAdapter(variantAdapter);
                                    // The raw configuration orientation is the decoration's second
                                    // argument: portrait gives 1, the same as the prompt list, and
                                    // landscape gives 2.
                                    getVariantsRecycler()
                                            .addItemDecoration(

                                                    new GridSpacingItemDecoration(spacing, orientation));
                                    // Observers 2 to 5 follow the selected model, the variant
                                    // list, the view state and the job result, all bound to this
                                    // activity's lifecycle.
                                    getViewModel()
                                            .getSelectedModel()
                                            .observe(
                                                    this,
                                                    new FunctionObserver(new AiObserver(this, 2), 0));
                                    getViewModel()
                                            .getVariantsList()
                                            .observe(
                                                    this,
                                                    new FunctionObserver(new AiObserver(this, 3), 0));
                                    getViewModel()
                                            .getAIViewState()
                                            .observe(
                                                    this,
                                                    new FunctionObserver(new AiObserver(this, 4), 0));
                                    getViewModel()
                                            .getAiJobResult()
                                            .observe(
                                                    this,
                                                    new FunctionObserver(new AiObserver(this, 5), 0));
                                    String string2 = getString(2131886161);
                                    String string3 = getString(2131886163);
                                    // The button shows two lines, the first at 16 dp and the
                                    // second at 11 dp. With a first string of 8 characters, the
                                    // first span covers 0 to 8, the newline at index 8 gets no
                                    // size span, and the second span runs from 9 to the end.
                                    String str = string2 + "\n" + string3;
                                    SpannableString spannableString = new SpannableString(str);
                                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at
                                    // either edge of a span does not take on its size.
                                    spannableString.setSpan(
                                            new AbsoluteSizeSpan(16, true),
                                            0,
                                            string2.length(),
                                            33);
                                    spannableString.setSpan(
                                            new AbsoluteSizeSpan(11, true),
                                            string2.length() + 1,
                                            spannableString.length(),
                                            33);
                                    AppCompatButton appCompatButton = this.btnGenerate;
                                    if (appCompatButton != null) {
                                        appCompatButton.setText(spannableString);
                                        AppCompatButton appCompatButton2 = this.btnGenerate;
                                        if (appCompatButton2 != null) {
                                            appCompatButton2.setOnClickListener(new AiClickListener(this, 2));
                                            AppCompatButton appCompatButton3 = this.btnCancel;
                                            if (appCompatButton3 != null) {
                                                appCompatButton3.setOnClickListener(new AiClickListener(this, 3));
                                                AppCompatButton appCompatButton4 = this.btnSelectVariant;
                                                if (appCompatButton4 != null) {
                                                    appCompatButton4.setOnClickListener(new AiClickListener(this, 4));
                                                    ImageButton imageButton = this.btnRun;
                                                    if (imageButton != null) {
                                                        imageButton.setOnClickListener(new AiClickListener(this, 5));
                                                        ImageButton imageButton2 = this.btnRotate;
                                                        if (imageButton2 != null) {
                                                            imageButton2.setOnClickListener(new AiClickListener(this, 6));
                                                            ImageButton imageButton3 = this.btnExpand;
                                                            if (imageButton3 != null) {
                                                                imageButton3.setOnClickListener(new AiClickListener(this, 7));
                                                                // The insets listener is attached only on API 35 and
                                                                // above; earlier releases keep the default inset
                                                                // handling.
                                                                if (Build.VERSION.SDK_INT >= 35) {
                                                                    View decorView = getWindow().getDecorView();
                                                                    decorView.setOnApplyWindowInsetsListener(new InsetsListener(this, 0));
                                                                }
                                                                // Results arrive only while this activity is at
                                                                // least STARTED. The sheet and the dialog must post
                                                                // under these exact keys for the listeners to fire.
                                                                getSupportFragmentManager()
                                                                        .setFragmentResultListener(
                                                                                "PromptsHistorySheet",
                                                                                this,
                                                                                this.promptHistoryListener);
                                                                getSupportFragmentManager()
                                                                        .setFragmentResultListener(
                                                                                "AddMySkinDialog",
                                                                                this,
                                                                                this.addSkinListener);
                                                                // Runs on the shared pool, off the main thread, so
                                                                // any view update from RunnableDispatcher has to be
                                                                // handed back to the main thread.
                                                                App.executor.execute(
                                                                        new RunnableDispatcher(
                                                                                8,
                                                                                this));
                                                                return;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("btnExpand");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("btnRotate");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("btnRun");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("btnSelectVariant");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("btnCancel");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("btnGenerate");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("btnGenerate");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("adapterVariants");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("promptsAdapter");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("btnNormal");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("btnSlim");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bmRenderer");
        throw null;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only when history exists. onCreateOptionsMenu is not called again
        // until the menu is invalidated, so history added later does not bring the item up before
        // that happens.
        if (getViewModel().getHistoryCount() > 0) {
            getMenuInflater().inflate(2131623937, menu);
            return true;
        }
        // Returning true keeps the menu displayable even when nothing was inflated.
        return true;
    }

    @Override
    public final void onDestroy() {
        // The renderer is released before super.onDestroy. If adsHelper is null the method throws,
        // and super.onDestroy is not reached.
        getRenderer().release();
        AdManager adManager = this.adsHelper;
        if (adManager != null) {
            adManager.clearReferences();
            super.onDestroy();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adsHelper");
        throw null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Home finishes the activity, and the history item opens PromptsHistorySheet, whose result
        // comes back through promptHistoryListener. Returning true for every id marks all items as
        // handled, including ids neither branch matches.
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.action_prompts_history) {
            new PromptsHistorySheet().show(getSupportFragmentManager(), "PromptsHistorySheet");
        }
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the rendering thread of the 3D view while the activity is not in the foreground.
        getGlSurfaceView().onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When the view model asks for a start animation, rotation is set 2000 above the start
        // angle and the target is the angle itself, so the renderer spins down to it. With a start
        // angle of 30, rotation begins at 2030 and heads for 30. The onAnimationEnd listener is
        // attached before the values change.
        if (this.animOnStart) {
            getGlSurfaceView().onResume();
            if (getViewModel().getAnimOnStart()) {
                int orientation = getResources().getConfiguration().orientation;
                getRenderer();
                float angle = SkinRenderer.getStartAngle(orientation, true);
                SkinRenderer renderer = getRenderer();
                renderer.onAnimationEnd = new AiActivityListener(this);
                renderer.rotation = angle + 2000.0f;
                renderer.targetRotation = angle;
            }
        }
    }

    public final MainScreenBinding getBinding() {
        MainScreenBinding MainScreenBinding = binding;
        if (MainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return MainScreenBinding;
    }

    public final BmSurfaceView getBmSurfaceView() {
        BmSurfaceView bmSurfaceView = this.bmSurfaceView;
        if (bmSurfaceView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bmSurfaceView");
            throw null;
        }
        return bmSurfaceView;
    }

    public final SkinGLSurfaceView getGlSurfaceView() {
        SkinGLSurfaceView skinView = this.glSurfaceView;
        if (skinView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGLSurfaceView");
            throw null;
        }
        return skinView;
    }

    public final SkinRenderer getRenderer() {
        SkinRenderer SkinRenderer = this.renderer;
        if (SkinRenderer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRenderer");
            throw null;
        }
        return SkinRenderer;
    }

    public final LinearLayout getPromptContainer() {
        LinearLayout linearLayout = this.promptContainer;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("promptContainer");
            throw null;
        }
        return linearLayout;
    }
}
