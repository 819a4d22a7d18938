/*
 * Hosts the main screen: a drawer with count badges, a toolbar with a sort spinner and a
 * search-enabled options menu, floating buttons and a banner slot around one fragment container.
 * It also drives the consent and ad start-up sequence. onCreate wires the views, the dialog result
 * listeners, a shared MainViewModel and the LiveData observers that fill the badges. onResume and
 * the consent callbacks then move a static stage counter, App.modeCount, from 2 through 3 to 4,
 * and banner loading and ad preloading happen only at 4. The options menu is rebuilt per fragment
 * type and App.appState, while filter choices go to the view model. Much of the state is static on
 * App and AppConfig, so it outlives each activity instance; onDestroy releases the receiver, the
 * ad view and the consent references, and on a real finish it resets the list filter.
 */
package com.welrator.skinland.activity_main;

import com.google.android.gms.internal.measurement.I1_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AlertDialog;

import visibility.FabVisibilityListener;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.CallbackHolder;

import app.ui.binding.MainBaseBinding;
import app.ui.binding.PromptCardBindingBase;

import app.state.AppState;
import common.NavAdapter;
import common.NavItem;

import androidx.activity.EdgeToEdge;


import databinding.CursorUtil;
import d0.g_2;

import app.dialogs.ColorsDialog;
import app.dialogs.ConsentFormDismissListener;
import app.dialogs.ConsentManager;
import app.dialogs.DemoDialog;


import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.InsetsListener;

import app.install.AppInstallInfo;

import app.ui.navigation.GlobalLayoutHandler;

import app.util.ConnectionMonitor;

import app.quariro.QuariRoFragment;

import app.adapters.MultiHandler;

import app.skins.SkinQueryFunction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import results.ResultListener;

import navigation.SearchWatcher;

import app.navigation.AdBannerAttacher;
import app.navigation.ConsentFlowHandler;
import app.navigation.Destination;
import app.navigation.DestinationChangeListener;
import app.navigation.DialogClickListener;
import app.navigation.FabClickListener;
import app.navigation.InterstitialCallback;
import app.navigation.LifecycleObserverBinding;
import app.navigation.ListEventListener;
import app.navigation.MainRunnable;
import app.navigation.MainStateObserver;
import app.navigation.PromptVisibilityListener;
import app.navigation.SearchExpandListener;
import app.navigation.SettingsResultListener;
import app.navigation.SkinListFragment;

import app.events.SelectionListener;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.CallbackHandler;

import app.fragments.MySkinsFragment;
import app.fragments.PremiumFragment;
import app.fragments.RandomFragment;
import app.fragments.TopOfDayFragment;
import app.fragments.TopOfMonthFragment;
import app.fragments.TopOfWeekFragment;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

import com.github.stkent.amplify.prompt.DefaultLayoutPromptView;
import com.github.stkent.amplify.PromptConfig;
import com.github.stkent.amplify.PromptManager;
import com.github.stkent.amplify.PromptPredicate;
import com.github.stkent.amplify.PromptPresenter;
import com.github.stkent.amplify.PromptRule;
import com.google.android.gms.internal.measurement.z1;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.activity_faq.HelpActivity;
import com.welrator.skinland.models.SkinColor;
import com.welrator.skinland.onesignal.NotificationServiceExtension;
import com.welrator.skinland.utils.ui.FrameBannerLayout;
import com.welrator.skinland.utils.ui.view.MoveUpFab;
import com.welrator.skinland.utils.ui.view.UploadFab;
import com.welrator.skinland.view_models.MainViewModel;
import com.onesignal.OneSignal;
import com.onesignal.OneSignalPrefs;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStore;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Besides being the activity, it is the drawer's item listener and the InterstitialCallback whose
 * showInterstitial runs before each filter change.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, InterstitialCallback {

    public Toolbar toolbar;
    /**
     * Same value as the filterAll index and as the filter reset done in onDestroy.
     */
    public static final int DEFAULT_FILTER = 0;
    public MoveUpFab moveUpFab;
    public UploadFab uploadFab;
    public UploadFab secondaryUploadFab;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Created in onCreate; every ad method still null-checks it before use.
     */
    public AdManager interstitialHelper;
    /**
     * True while the search field is collapsed. It is set on a fresh start, saved and restored
     * through the instance state, and when it is false onCreateOptionsMenu re-expands the search
     * item.
     */
    public boolean isIconified;
    /**
     * These four badges are action views of drawer menu items; onCreate looks them up and styles
     * them with styleBadge before observers fill them.
     */
    public TextView navCounterFirst;
    public TextView navCounterSecond;
    public TextView navSkinPacksCount;
    public TextView navSkinItemsCount;
    public TextView navFilterCount;
    public Spinner sortSpinner;
    /**
     * Created in onCreate, configured lazily by loadBannerAd and destroyed in onDestroy.
     */
    public AdView adView;
    public FrameBannerLayout bannerLayout;
    public AppBarLayout appBarLayout;
    public final Handler mainHandler = I1_2.g(Looper.getMainLooper());
    public final Handler delayedHandler = I1_2.g(Looper.getMainLooper());
    public int adCounter = 0;
    public MainViewModel skinsViewModel;
    public MainBaseBinding binding;
    public SearchView searchView;
    public ConsentManager consentManager;
    /**
     * Passed to Destination.Home.createFragment when the container is empty at start.
     */
    public int homeFragmentArgs = 0;
    public AppState selectionMode = AppState.Empty;
    /**
     * Built at construction, so it already exists when onCreate hands it to the ConsentManager as
     * callback; onDestroy clears it.
     */
    public ConsentFlowHandler consentListener = new ConsentFlowHandler(this);
    /**
     * Registered with this activity as lifecycle owner, so the dispatcher drops it once the
     * activity is destroyed.
     */
    public CallbackHolder backCallback;
    public int bannerHeight = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The splash screen implementation is chosen by SDK level and installed before super.onCreate.
        int sdkInt = Build.VERSION.SDK_INT;
        SplashScreen.installSplashScreen(this);

        // Applies only on the same versions for which the drawer's insets listener is installed
        // further down.
        if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Android 15 or higher
            // Enable edge-to-edge
            EdgeToEdge.enable(this);
        }

        super.onCreate(savedInstanceState);
        // The binding must exist before any of the view fields below are read from it.
        binding = (MainBaseBinding) g_2.b(this, R.layout.activity_main_base);

        // Регистрируем ресивер подключения
        ConnectionMonitor receiver = App.prefsManager;
        // The receiver is registered only when App.prefsManager holds a context, and onDestroy
        // unregisters it under the same condition.
        Context receiverContext = receiver.context;
        if (receiverContext != null) {
            receiverContext.registerReceiver(receiver, receiver.filter);
        }

        ConsentFlowHandler listener = consentListener;
        // The manager starts idle, with requesting false, and reports back through
        // consentListener; its consent information comes from the UMP SDK for the application
        // context.
        ConsentManager manager = new ConsentManager();
        manager.requesting = false;
        manager.dismissListener = new ConsentFormDismissListener(manager);
        manager.activity = this;
        manager.callback = listener;
        manager.consentInfo = UserMessagingPlatform.getConsentInformation(getApplicationContext());
        consentManager = manager;

        // Each request key matches the tag under which the corresponding dialog is shown elsewhere
        // in this class, as with ColorsDialog and DemoDialog. Bound to this activity, a listener
        // receives results only while at least STARTED and is removed on destroy. The listener
        // fields are initialised during construction, before onCreate, so none of them is null
        // here.
        getSupportFragmentManager().setFragmentResultListener("ColorsDialog", this, colorsDialogListener);
        getSupportFragmentManager().setFragmentResultListener("UploadDialog", this, uploadDialogListener);
        getSupportFragmentManager().setFragmentResultListener("UploadRulesDialog", this, uploadRulesListener);
        getSupportFragmentManager().setFragmentResultListener("SettingsDialog", this, settingsDialogListener);
        getSupportFragmentManager().setFragmentResultListener("DemoDialog", this, demoDialogListener);
        getOnBackPressedDispatcher().addCallback(this, backCallback = new CallbackHolder(this, 2));

        toolbar = binding.toolbarSpinner;
        coordinatorLayout = binding.coordinatorLayout;
        appBarLayout = binding.appBarLayout;
        moveUpFab = binding.moveUpFab;
        secondaryUploadFab = binding.uploadFabSecondary;
        uploadFab = binding.uploadFab;

        FragmentManager fragmentManager = getSupportFragmentManager();
        DestinationChangeListener destinationListener = new DestinationChangeListener(this);
        // Registered non-recursively, so only fragments of the activity's own manager reach the
        // listener, not their child fragments.
        fragmentManager.registerFragmentLifecycleCallbacks(destinationListener, false);
        this.interstitialHelper = new AdManager(this);
        this.bannerLayout = binding.bannerLayout;
        adView = new AdView(this.getApplicationContext());

        // Builds the provider by hand from the activity's store, factory and creation extras. It
        // uses ViewModelProvider's default key prefix plus the class's qualified name, which is
        // the key get(Class) uses, so the same MainViewModel instance comes back across
        // recreation.
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(factory, "factory");
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so no key can be formed for them.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        skinsViewModel = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), MainViewModel.class);
        // onResume checks this same LiveData's value before fetching config or advancing the ad
        // stage, so those steps wait until it has been set once.
        skinsViewModel.getSkinsLoaded().observe(this, new LifecycleObserverBinding(this, savedInstanceState));

        App.prefsManager.connectionState.observe(this, new MainStateObserver(this, 8));
        moveUpFab.setOnClickListener(new FabClickListener(this, 2));
        secondaryUploadFab.setOnClickListener(new FabClickListener(this, 0));
        uploadFab.setOnClickListener(new FabClickListener(this, 1));

        // On a fresh start the prompt is evaluated and the upload observer is attached only here.
        // On recreation, the title and the secondary FAB visibility come back from keys written in
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            AppConfig.allowUploadData.observe(this, new MainStateObserver(this, 0));
            this.isIconified = true;
            PromptCardBindingBase promptCard = this.binding.contentMainBinding;
            CardView cardView = promptCard.cardView;
            DefaultLayoutPromptView promptView = promptCard.promptView;
            PromptVisibilityListener visibilityListener = new PromptVisibilityListener(cardView);
            promptView.presenter.listeners.add(visibilityListener);

            // Проверяем условия показа запроса отзыва
            PromptManager promptManager = PromptManager.getInstance();
            if (promptManager.primaryActions == null || promptManager.secondaryActions == null) {
                throw new IllegalStateException("Must finish configuration before attempting to prompt.");
            }
            PromptConfig config = promptManager.config;
            AppInstallInfo installInfo = config.installInfo;
            PromptRule installRule = config.installRule;
            boolean allowed;
            // A missing install or update rule counts as satisfied; each present rule is checked
            // against its own install-info time. Example: install rule satisfied and update rule
            // not satisfied gives allowed false, whatever extraCheck says.
            if (installRule != null) {
                allowed = installRule.isSatisfied(installInfo.firstInstallTime);
            } else {
                allowed = true;
            }
            PromptRule updateRule = config.updateRule;
            if (updateRule != null) {
                boolean updateAllowed = updateRule.isSatisfied(installInfo.lastUpdateTime);
                allowed = allowed && updateAllowed;
            }
            PromptPredicate extraCheck = config.extraCheck;
            if (extraCheck != null) {
                allowed = allowed && extraCheck.isMet();
            }
            // Event-based rules are not supported on this path: any registered rule makes onCreate
            // throw and names the first one.
            Iterator iterator = promptManager.eventRules.rules.iterator();
            if (iterator.hasNext()) {
                throw new IllegalStateException("Event-based prompt rules are not evaluated here: " + iterator.next());
            }
            // The non-short-circuit & calls every check's isMet even after one has failed. The
            // presenter moves to state 2 only when the timing check and all the others hold.
            boolean ready = promptManager.userStateCheck.isMet() & allowed & promptManager.environmentCheck.isMet()
                    & promptManager.deviceCheck.isMet() & promptManager.appVersionCheck.isMet();
            if (promptManager.promptTimingCheck.isMet() & ready) {
                ((PromptPresenter) promptView.getPresenter()).moveToState(2, false);
            }
        } else {
            String state = savedInstanceState.getString("toolbarTitle");
            this.toolbar.setTitle(state);
            this.secondaryUploadFab.setVisibility(savedInstanceState.getInt("fabVisible"));
        }
        // Set as action bar only after the title is restored; from here on, the setTitle overrides
        // below write straight to this toolbar.
        setSupportActionBar(this.toolbar);
        sortSpinner = binding.sortSpinner;

        // The list order is the spinner's position order as reported to the item-selected
        // listener.
        List<NavItem> navItems = new ArrayList<>();
        navItems.add(new NavItem(R.drawable.ic_no_sort, this.getString(R.string.filter_default)));
        navItems.add(new NavItem(R.drawable.ic_name_sort_asc, this.getString(R.string.filter_name_asc)));
        navItems.add(new NavItem(R.drawable.ic_name_sort_desc, this.getString(R.string.filter_name_desc)));
        navItems.add(new NavItem(R.drawable.ic_date_sort_asc, this.getString(R.string.filter_date_asc)));
        navItems.add(new NavItem(R.drawable.ic_date_sort_desc, this.getString(R.string.filter_date_desc)));
        navItems.add(new NavItem(R.drawable.ic_downloads_sort_asc, this.getString(R.string.filter_downloads_desc)));

        // Создание адаптера
        NavAdapter adapter = new NavAdapter(this, Collections.unmodifiableList(navItems));
        sortSpinner.setAdapter(adapter);

        sortSpinner.getViewTreeObserver()
                .addOnGlobalLayoutListener(new GlobalLayoutHandler(2, this));
        // Обработка выбора элемента
        sortSpinner.setOnItemSelectedListener(new SelectionListener(1, this));

        // Виджет навигационная панель
        DrawerLayout drawerLayout = binding.drawerLayout;
        // The toggle links the toolbar's navigation icon to the drawer. syncState must follow so
        // that the icon matches the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, this.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = binding.spinner;
        navigationView.setItemHorizontalPadding(c_2.w(16, getApplicationContext()));
        navigationView.setCheckedItem(R.id.nav_bottom_skins);
        navigationView.setNavigationItemSelectedListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Android 15 or higher
            drawerLayout.setOnApplyWindowInsetsListener(new InsetsListener(this.appBarLayout, 1));
        }

        navCounterFirst = (TextView) navigationView.getMenu().findItem(R.id.nav_pick_skins).getActionView();
        styleBadge(navCounterFirst);
        App.uploadVisible.observe(this, new MainStateObserver(this, 1));
        navCounterSecond = (TextView) navigationView.getMenu().findItem(R.id.nav_skins_packs).getActionView();
        styleBadge(navCounterSecond);
        // Room's invalidation tracker re-runs the query and emits again whenever the named table
        // changes, so each badge follows the database without polling.
        App.roomDb.getInvalidationTracker().createLiveData(new String[]{"skinPacks"}, false, new SkinQueryFunction(16))
                .observe(this, new MainStateObserver(this, 2));

        getPackageManager();
        final boolean isAppInstalled = true;
        FirebaseAnalytics analytics = App.analytics;
        analytics.setUserProperty("Minecraft", String.valueOf(isAppInstalled));
        navSkinPacksCount = (TextView) navigationView.getMenu().findItem(R.id.nav_my_skins).getActionView();
        styleBadge(navSkinPacksCount);
        App.roomDb.getInvalidationTracker().createLiveData(new String[]{"skinItems"}, false, new SkinQueryFunction(6))
                .observe(this, new MainStateObserver(this, 3));
        navSkinItemsCount = (TextView) navigationView.getMenu().findItem(R.id.nav_favorites).getActionView();
        styleBadge(navSkinItemsCount);
        App.roomDb.getInvalidationTracker().createLiveData(new String[]{"skinItems"}, false, new SkinQueryFunction(13))
                .observe(this, new MainStateObserver(this, 4));

        navFilterCount = (TextView) navigationView.getMenu().findItem(R.id.nav_bottom_skins).getActionView();
        styleBadge(navFilterCount);
        App.adsVisible.observe(this, new MainStateObserver(this, 5));

        // The home fragment is added only when the container is empty, because after recreation
        // the FragmentManager has already restored the previous fragment and adding again would
        // stack a second one. A restored fragment that is not a skin list hides the sort spinner,
        // and onResume shows it again only for skin lists.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container_main_home);
        if (currentFragment == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container_main_home, Destination.Home.createFragment(homeFragmentArgs), "FragmentHome");
            transaction.commit();
        } else {
            if (!(currentFragment instanceof SkinListFragment)) {
                sortSpinner.setVisibility(View.GONE);
            }
        }

        NotificationServiceExtension.allowUpload.observe(this, new MainStateObserver(this, 6));
        App.appState.observe(this, new MainStateObserver(this, 7));
    }

    public final ResultListener demoDialogListener =
            new ResultListener(this, 1);

    public final SettingsResultListener colorsDialogListener =
            new SettingsResultListener(this, 1);

    public final ConsentFlowHandler uploadDialogListener = new ConsentFlowHandler(this);

    public final ResultListener uploadRulesListener = new ResultListener(this, 2);
    
    public final SettingsResultListener settingsDialogListener = new SettingsResultListener(this, 2);

    /**
     * Called when a consent update finishes. While connected, the static
     * ConsentManager.instanceCount counts completions: the first (count 1) re-enters maybeShowAd,
     * and every later one (count 2, 3, and so on) applies the consent choice. Offline, only the
     * requesting flag is cleared.
     */
    public static void onConsentUpdated(final MainActivity shim) {
        // Update completed.
        ConsentManager consentManager = shim.consentManager;
        consentManager.requesting = false;
        if (App.prefsManager.connected) {
            ConsentManager.instanceCount++;
            if (ConsentManager.instanceCount < 2) {
                shim.maybeShowAd();
            } else {
                shim.applyConsentChoice();
            }
        }
    }

    /**
     * Advances the static stage in App.modeCount. At 2 it asks for a consent update unless one is
     * already in flight or the device is offline. At 3 it moves to 4 and queues the follow-up on
     * App.executor; other values do nothing. Because 4 is set before queueing, a second call
     * cannot queue the runnable again.
     */
    public final void maybeShowAd() {
        switch (App.modeCount) {
            case 2: {
                ConsentManager consentManager = this.consentManager;
                if ((!consentManager.requesting) && App.prefsManager.connected) {
                    consentManager.requestConsentUpdate(false);
                }
                break;
            }
            case 3: {
                App.modeCount = 4;
                App.executor.execute(new MainRunnable(this, 2));
                break;
            }
        }
    }

    /**
     * Records consent for OneSignal, derives a restricted flag from the IAB TCF values in the
     * default shared preferences, shows the demo dialog when restricted, then advances the ad
     * stage.
     */
    public final void applyConsentChoice() {
        // Сохраняем согласие пользователя для OneSignal
        String prefsName = OneSignalPrefs.PREFS_ONESIGNAL;
        // The old flag is read before true is saved, so OneSignal is reinitialised only the first
        // time consent is recorded, and only if its init was delayed.
        boolean consentSaved = OneSignalPrefs.getBool(prefsName, "ONESIGNAL_USER_PROVIDED_CONSENT", false);
        OneSignalPrefs.saveBool(prefsName, "ONESIGNAL_USER_PROVIDED_CONSENT", true);
        if (!consentSaved && OneSignal.delayedInitContext != null) {
            OneSignal.log(7, "Privacy consent provided, reassigning all delayed init params and attempting init again...",
                    null);
            OneSignal.reinit();
        }
        ConsentManager consentManager = this.consentManager;
        consentManager.requesting = false;
        // IABTCF_gdprApplies defaults to 0 when absent, so without stored TCF data the GDPR branch
        // cannot make result false.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int gdprApplies = sharedPreferences.getInt("IABTCF_gdprApplies", 0);
        // Splitting on the empty pattern yields one entry per character, so isVendorEmpty holds
        // only when the stored string is exactly "0". An absent value gives one empty entry and
        // leaves it false.
        String[] vendorConsents = sharedPreferences.getString("IABTCF_VendorConsents", "").split("");
        boolean isVendorEmpty = vendorConsents.length == 1 && vendorConsents[0].equals("0");
        // result is false when GDPR applies and neither d_2.a check with the two patterns passes,
        // or when isVendorEmpty holds. Example: gdprApplies 1 with both checks false gives result
        // false; gdprApplies 0 with vendor string "1" gives result true.
        boolean result = !((!d_2.a(sharedPreferences, "^1.11.*") && !d_2.a(sharedPreferences, "^1.*")
                && gdprApplies == 1) || isVendorEmpty);

        // The inverse is kept in d_2.a_3 and persisted as modePref; loadBannerAd requests nothing
        // while it is true.
        d_2.a_3 = !result;
        sharedPreferences.edit().putBoolean("modePref", d_2.a_3).apply();
        // The dialog needs a restricted result, no DemoDialog already present and a resumed
        // activity, because showing a fragment after its state has been saved throws.
        if ((!result) && (getSupportFragmentManager().findFragmentByTag("DemoDialog") == null)
                && (getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0)) {
            DialogFragment demoDialog = new DemoDialog();
            demoDialog.setCancelable(false);
            demoDialog.show(getSupportFragmentManager(), "DemoDialog");
        }
        // Coming from stage 2, this sets stage 3 and maybeShowAd then moves it to 4. Already at 4,
        // it goes straight to showInterstitialIfReady.
        if (App.modeCount != 4) {
            App.modeCount = 3;
            maybeShowAd();
        } else {
            showInterstitialIfReady();
        }
    }

    /**
     * Does nothing once App.adsLoaded is set. Otherwise the view is detached from the banner
     * layout before any new request, and a request is made only at stage 4 with d_2.a_3 false. At
     * any other stage the banner stays detached.
     */
    public final void loadBannerAd() {
        if (!App.adsLoaded) {
            if (adView != null) { // Удаляем предыдущий вид если есть
                bannerLayout.removeView(adView);
            }
            if (App.modeCount == 4 && !d_2.a_3) {
                if (adView == null) {
                    adView = new AdView(this.getApplicationContext());
                }
                // An AdView accepts its unit id and ad size only once, so each is set only while
                // it is still unset; later reloads reuse them.
                if (TextUtils.isEmpty(adView.getAdUnitId())) {
                    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                }
                if (adView.getAdSize() == null) {
                    adView.setAdSize(AdManager.getAdSize(this.getApplicationContext()));
                }
                AdRequest adRequest = new AdRequest.Builder().build();
                // The listener is replaced on every load, so only the newest request reports back.
                adView.setAdListener(new AdBannerAttacher(this, 0));
                adView.loadAd(adRequest);
            }
        }
    }

    /**
     * Tries the store app's market scheme first. When no activity handles it,
     * ActivityNotFoundException falls back to the web details page for the same package, and that
     * second startActivity has no catch of its own.
     */
    public final void openPlayStore() {
        String packageName = getPackageName();
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Drawer items; the choices themselves are handled by MultiHandler.onMenuItemSelected.
     */
    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // A new MultiHandler is built for each selection and is given a null menu.
        return new MultiHandler(0, this).onMenuItemSelected(null, item);
    }

    @Override
    public final void onStart() {
        super.onStart();
        bannerLayout.setOnHeightChangeListener(new CallbackHandler(15, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A skin list shows the sort spinner in place of a title, so the title is cleared here;
        // onCreate handles hiding it for other fragments.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container_main_home);
        if (currentFragment instanceof SkinListFragment) {
            toolbar.setTitle("");
            sortSpinner.setVisibility(View.VISIBLE);
        }

        // The config fetch and the stage advance wait until the skins LiveData has a value. Stage
        // 4 is left alone, so the consent flow stops once ads are ready.
        if (skinsViewModel.getSkinsLoaded().getValue() != null) {
            if (AppConfig.fetchPending) {
                AppConfig.fetchConfig(getApplicationContext());
            }

            if (App.modeCount != 4) {
                maybeShowAd();
            }
        }

        // Shown when AppConfig.latestVersion is false, no DemoDialog is present and App.adsEnabled
        // is still false. Setting the flag afterwards stops later resumes from reopening it while
        // it stays set.
        if (!AppConfig.latestVersion && !App.adsEnabled
                && (getSupportFragmentManager().findFragmentByTag("DemoDialog") == null)) {
            String appName = getString(R.string.app_name);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(String.format(getString(R.string.lock_dialog_title), appName));
            builder.setMessage(String.format(getString(R.string.lock_dialog_message), appName));
            builder.setNeutralButton(getString(R.string.lock_dialog_neutral), new DialogClickListener(0, this));
            builder.create().show();

            App.adsEnabled = true;
        }

        // Показываем Post Fab
        if (!AppConfig.allowUpload) {
            secondaryUploadFab.show();
        }

        // When video ads are enabled, a count of -1 is reset to 0 and saved under video_ad_count
        // once the current time reaches App.nextVideoTime. Example: count -1 with nextVideoTime
        // one minute in the past gives count 0.
        int maxVideosCount = AppConfig.maxVideos;
        if (maxVideosCount > 0) {
            // Проверка счетчика рекламы
            AdManager interstitialHelper = this.interstitialHelper;
            if (interstitialHelper != null) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(interstitialHelper.context);
                if ((App.videoAdCount == -1) && (System.currentTimeMillis() >= App.nextVideoTime)) {
                    App.videoAdCount = 0;
                    prefs.edit().putInt("video_ad_count", App.videoAdCount).apply();
                }
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The menu depends on the container's fragment and App.appState. MySkinsFragment gets the
        // normal menu for Normal and the edit menu for Delete. QuariRoFragment gets the download
        // menu for Normal or Empty and the edit menu for Delete. Any other state leaves the menu
        // empty, and every path still returns true.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container_main_home);
        if (currentFragment instanceof MySkinsFragment) {
            // Заполняем меню
            AppState selectionMode = App.appState.getValue();
            if (selectionMode == AppState.Normal) {
                this.getMenuInflater().inflate(R.menu.menu_mine_skin, menu);
                return true;
            } else {
                if (selectionMode == AppState.Delete) {
                    this.getMenuInflater().inflate(R.menu.menu_mine_edit, menu);
                    return true;
                }
            }
        } else if (currentFragment instanceof QuariRoFragment) {

            // Заполняем меню
            AppState selectionMode = App.appState.getValue();
            if ((selectionMode == AppState.Normal) || (selectionMode == AppState.Empty)) {
                this.getMenuInflater().inflate(R.menu.menu_download_skin, menu);
                return true;
            } else {
                if (selectionMode == AppState.Delete) {
                    this.getMenuInflater().inflate(R.menu.menu_mine_edit, menu);
                    return true;
                }
            }
        } else if (currentFragment instanceof SkinListFragment) {
            this.getMenuInflater().inflate(R.menu.menu_main, menu);

            LayerDrawable icon = (LayerDrawable) menu.findItem(R.id.themeColor).getIcon();
            if (icon != null) {
                final String rgbValue = c_2.y();
                z1.j(getApplicationContext(), icon, rgbValue, 1, false);
            }
            // When App.adsConfig holds a SkinColor, the layer with id color is tinted with it;
            // without one, the plain all-colors icon is used.
            MenuItem menuItem = menu.findItem(R.id.filterColor);
            LayerDrawable drawables = (LayerDrawable) getDrawable(R.drawable.ic_filter_color);
            if (drawables != null) {
                if (App.adsConfig != null) {
                    Drawable firstLayer = drawables.findDrawableByLayerId(R.id.color);
                    firstLayer.setTint(App.adsConfig.getColor());
                    menuItem.setIcon(drawables);
                } else {
                    menuItem.setIcon(R.drawable.ic_filter_all);
                }
            }
            MenuItem searchMenuItem = menu.findItem(R.id.search);
            
            searchView = (SearchView) searchMenuItem.getActionView();
            // Clears the query without submitting, so a rebuilt menu starts empty unless the
            // expanded case below restores the view model's text.
            searchView.setQuery("", false);

            // The styling reaches into the AppCompat SearchView's own child views by their library
            // ids.
            View view = searchView;
            if (view != null) {
                Resources resources = view.getContext().getResources();
                // Убираем выделение
                view.findViewById(R.id.search_edit_frame).setBackgroundResource(R.drawable.background_transparent);
                view.findViewById(R.id.search_plate).setBackgroundResource(R.drawable.background_transparent);

                ImageView searchIcon = (ImageView) view.findViewById(R.id.search_mag_icon);
                searchIcon.setImageResource(R.drawable.ic_search_icon);
                // Цвет текста и подсказки
                TextView searchText = (TextView) view.findViewById(R.id.search_src_text);
                searchText.setTextColor(view.getContext().getColor(R.color.searchTextColor));
                searchText.setHintTextColor(view.getContext().getColor(R.color.darkHintColor));
                searchText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                ImageView closeIcon = (ImageView) view.findViewById(R.id.search_close_btn);
                ImageView readIcon = (ImageView) view.findViewById(R.id.search_voice_btn);
                readIcon.setImageResource(R.drawable.ic_read_icon);
            }
            
            // RandomFragment hides every item and gets neither the expand listener nor the query
            // listener.
            if (currentFragment instanceof RandomFragment) {
                // Прячем кнопки меню
                setMenuItemsVisible(menu, (SkinListFragment) currentFragment, false);
            } else {
                // When the search was left expanded, it is reopened with the view model's text.
                // clearFocus keeps the keyboard closed, and the other items stay hidden.
                if (!isIconified) {
                    searchMenuItem.expandActionView();
                    String searchText = skinsViewModel.getSearchText();
                    
                    if (searchText != null) {
                        searchView.setQuery(searchText, false);
                    }
                    // Гасим всплывающую клавиатуру
                    searchView.clearFocus();
                    // Прячем все кнопки кроме строки поиска
                    setMenuItemsVisible(menu, (SkinListFragment) currentFragment, false);
                } else {
                    // Возвращаем и остальные кнопки
                    setMenuItemsVisible(menu, (SkinListFragment) currentFragment, true);
                }

                // Both listeners are attached after the query has been set, so restoring the text
                // above does not reach SearchWatcher.
                searchMenuItem.setOnActionExpandListener(new SearchExpandListener(this, menu, (SkinListFragment) currentFragment));
                // Слушатель ввода текста поиска
                searchView.setOnQueryTextListener(new SearchWatcher(this));
            }
        }
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The query listener is dropped while paused and is attached again only when
        // onCreateOptionsMenu runs for a non-random skin list.
        if (searchView != null) {
            searchView.setOnQueryTextListener(null);
        }
    }

    @Override
    public final void onStop() {
        // Persists two static display flags from App under show_stats and show_3d. Both writes
        // share one editor, so the second apply commits both values.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("show_stats", App.showStats).apply();
        editor.putBoolean("show_3d", App.show3d).apply();
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; that and any other exception is ignored so teardown continues.
        try {
            // Программно удаляем ресивер подключения
            ConnectionMonitor receiver = App.prefsManager;
            Context receiverContext = receiver.context;
            if (receiverContext != null) {
                receiverContext.unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            // ignored
        }

        if (adView != null) {
            bannerLayout.removeView(adView);
            adView.setAdListener(null);
            adView.destroy();
        }

        if (this.interstitialHelper != null) {
            this.interstitialHelper.clearReferences();
        }

        // The ConsentManager's form, info, listener, activity and callback all lead back here;
        // clearing them drops those references to the destroyed activity.
        final ConsentManager consentManager = this.consentManager;
        if (consentManager != null) {
            consentListener = null;
            consentManager.dismissListener = null;
            consentManager.consentForm = null;
            consentManager.consentInfo = null;
            consentManager.activity = null;
            consentManager.callback = null;
            this.consentManager = null;
        }

        // Only a real finish resets the static savedPosition and the view model's filter and
        // color. Across configuration changes the view model survives and keeps them.
        if (!this.isChangingConfigurations()) {
            App.savedPosition = 0;
            skinsViewModel.setSkinsFilter(0);
            skinsViewModel.setFilterColor(null);
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are read back in onCreate (toolbarTitle, fabVisible) and in
        // onRestoreInstanceState (isIconified, toolbarTitle). The visibility int is a View
        // constant and is restored unchanged.
        outState.putBoolean("isIconified", isIconified);
        outState.putString("toolbarTitle", this.toolbar.getTitle().toString());
        outState.putInt("fabVisible", secondaryUploadFab.getVisibility());
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        isIconified = savedInstanceState.getBoolean("isIconified");
        this.toolbar.setTitle(savedInstanceState.getString("toolbarTitle"));
    }

    /**
     * Shows or hides every item of a skin-list menu; skinsFilter holds the one id forced hidden.
     * Example: b true with TopOfWeekFragment leaves every item visible except filterColor; b true
     * with another skin list shows every item; b false hides all of them whatever the fragment.
     */
    public static void setMenuItemsVisible(@NonNull Menu menu, @NonNull final SkinListFragment fragment, boolean b) {
        // Для топ-списков кнопка фильтра по цвету остаётся скрытой
        int skinsFilter = 0;

        if (b && ((fragment instanceof PremiumFragment)
                || (fragment instanceof TopOfWeekFragment)
                || (fragment instanceof TopOfDayFragment)
                || (fragment instanceof TopOfMonthFragment))) {

            skinsFilter = R.id.filterColor;
        }

        for (int i = 0; i < menu.size(); ++i) {
            final MenuItem menuItem = menu.getItem(i);
            if (menuItem.getItemId() != skinsFilter) {
                menuItem.setVisible(b);
            } else {
                menuItem.setVisible(false);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Each of the six filter items tries an interstitial, checks itself, sets filter index 0
        // to 5, then resets the search and CursorUtil. The order matches the switch in
        // onPrepareOptionsMenu.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container_main_home);
        int itemId = item.getItemId();
        if (currentFragment instanceof SkinListFragment) {
            if (itemId == R.id.filterAll) {
                this.showInterstitial();
                item.setChecked(true);
                this.skinsViewModel.setSkinsFilter(0);
                this.resetSearchView();
                CursorUtil.reset();
            } else if (itemId == R.id.filterNew) {
                this.showInterstitial();
                item.setChecked(true);
                this.skinsViewModel.setSkinsFilter(1);
                this.resetSearchView();
                CursorUtil.reset();
            } else if (itemId == R.id.filterAlex) {
                this.showInterstitial();
                item.setChecked(true);
                this.skinsViewModel.setSkinsFilter(2);
                this.resetSearchView();
                CursorUtil.reset();
            } else if (itemId == R.id.filterTrusted) {
                this.showInterstitial();
                item.setChecked(true);
                this.skinsViewModel.setSkinsFilter(3);
                this.resetSearchView();
                CursorUtil.reset();
            } else if (itemId == R.id.filterPrivate) {
                this.showInterstitial();
                item.setChecked(true);
                this.skinsViewModel.setSkinsFilter(4);
                this.resetSearchView();
                CursorUtil.reset();
            } else if (itemId == R.id.filterPremium) {
                this.showInterstitial();
                item.setChecked(true);
                this.skinsViewModel.setSkinsFilter(5);
                this.resetSearchView();
                CursorUtil.reset();
            } else if (itemId == R.id.filterColor) { // Фильтр по цвету
                SkinColor skinColor = App.adsConfig;
                Bundle args = new Bundle();
                args.putSerializable("color", skinColor);
                ColorsDialog dialog = new ColorsDialog();
                dialog.setArguments(args);
                dialog.setCancelable(true);
                dialog.show(this.getSupportFragmentManager(), "ColorsDialog");
            }
        } else if (itemId == R.id.select) {
            App.setAppState(AppState.Delete);
        } else if (itemId == R.id.cancel) {
            App.setAppState(AppState.Normal);
        } else if (itemId == R.id.complete) {
            if (currentFragment instanceof ListEventListener) {
                ((ListEventListener) currentFragment).onDataReset();
            }
        } else if (itemId == R.id.action_help) {
            startActivity(new Intent(this, HelpActivity.class));
        }
        // Every item is reported as handled, so none reaches the superclass.
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container_main_home);
        if (currentFragment instanceof SkinListFragment) {
            // Отмечаем выбранный фильтр
            int adCount = App.videoAdStateCount;
            switch (adCount) {
                case 0: {
                    menu.findItem(R.id.filterAll).setChecked(true);
                    break;
                }
                case 1: {
                    menu.findItem(R.id.filterNew).setChecked(true);
                    break;
                }
                case 2: {
                    menu.findItem(R.id.filterAlex).setChecked(true);
                    break;
                }
                case 3: {
                    menu.findItem(R.id.filterTrusted).setChecked(true);
                    break;
                }
                case 4: {
                    menu.findItem(R.id.filterPrivate).setChecked(true);
                    break;
                }
                case 5: {
                    menu.findItem(R.id.filterPremium).setChecked(true);
                    break;
                }
            }
        } else if (currentFragment instanceof QuariRoFragment) {
            AppState selectionMode = App.appState.getValue();
            // An empty QuariRo list hides the select item; the null check covers menus that lack
            // it.
            if (selectionMode == AppState.Empty) {
                MenuItem deleteItem = menu.findItem(R.id.select);
                if (deleteItem != null) {
                    deleteItem.setVisible(false);
                }
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void setTitle(CharSequence title) {
        // Until onCreate binds the toolbar, titles fall back to the default activity title.
        if (this.toolbar != null) {
            this.toolbar.setTitle(title);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public final void setTitle(int titleId) {
        if (toolbar != null) {
            this.toolbar.setTitle(titleId);
        } else {
            super.setTitle(titleId);
        }
    }

    @Override
    public final void showInterstitial() {
        // Nothing happens while the helper is absent; otherwise it decides whether an interstitial
        // is due, with false passed.
        AdManager manager = interstitialHelper;
        if (manager != null) {
            manager.showInterstitialIfDue(false);
        }
    }

    /**
     * Runs only at stage 4. The interstitial, rewarded and ad-loader requests need the helper's
     * activity to be alive and not finishing, but the banner load runs whenever the helper exists.
     */
    public final void showInterstitialIfReady() {
        if (App.modeCount == 4) {
            AdManager interstitialHelper = this.interstitialHelper;
            if (interstitialHelper != null) {
                Activity activity = interstitialHelper.activity;
                if ((activity != null) && (!activity.isFinishing())) {
                    interstitialHelper.loadInterstitialAd();
                    interstitialHelper.loadRewardedAd(true);
                    AdManager.loadAdLoader(interstitialHelper.context);
                }
                this.loadBannerAd();
            }
        }
    }

    /**
     * Возвращаем панель приложения в исходное положение и переключаем кнопки
     */
    public final void collapseAppBarAndFabs() {
        // A behavior offset of 0 puts the app bar back at its top position. A one-pixel touch
        // pre-scroll is then fed through the behavior with a throwaway consumed array.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        if (behavior != null) {
            behavior.setTopAndBottomOffset(0);
            behavior.onNestedPreScroll(coordinatorLayout, appBarLayout, null, 0, 1, new int[2], ViewCompat.TYPE_TOUCH);
        }
        moveUpFab.visible = true;

        FabVisibilityListener listener = new FabVisibilityListener(0);
        moveUpFab.show(listener);

        uploadFab.hideFab();

        // When uploads are allowed the secondary FAB is hidden until a downward scroll shows it.
        // Otherwise it stays visible but disabled.
        if (AppConfig.allowUpload) {
            secondaryUploadFab.hideFab();
        } else {
            secondaryUploadFab.setEnabled(false);
        }
    }

    /**
     * Gives a drawer badge wrap-content size, vertical centering in its frame, a minimum width,
     * padding, the bg_badge background and the unread-count text color. Its sizes come from c_2.w
     * applied to 6, 3 and 25.
     */
    public final void styleBadge(TextView textView) {
        int horizontal = c_2.w(6, this.getApplicationContext());
        int vertical = c_2.w(3, this.getApplicationContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        textView.setLayoutParams(params);
        textView.setMinWidth(c_2.w(25, this.getApplicationContext()));
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        textView.setGravity(Gravity.CENTER);
        textView.setBackground(this.getApplicationContext().getDrawable(R.drawable.bg_badge));
        textView.setTextColor(this.getApplicationContext().getColor(R.color.unreadCountText));
    }

    /**
     * Detaching first means the old search view stops forwarding text. invalidateOptionsMenu then
     * rebuilds the menu through onCreateOptionsMenu, which clears the query and, for non-random
     * lists, attaches a new SearchWatcher.
     */
    public final void resetSearchView() {
        if (searchView != null) {
            searchView.setOnQueryTextListener(null);
        }
        invalidateOptionsMenu();
    }
    
    /**
     * Динамически изменяем ширину Spinner в зависимости от содержимого
     */
    public final void adjustSpinnerWidth(TextView textView) {
        // Измеряем ширину текущего текста
        Paint paint = textView.getPaint();
        String text = textView.getText().toString();
        int baseWidth = 50; // Базовая ширина
        // Переводим dp в пиксели для корректного масштабирования
        float density = getResources().getDisplayMetrics().density;
        // baseWidthDp holds pixels, so the final width is the text width plus 50 times the
        // density. Example: at density 2.0, a text measuring 120 px gives 120 + 100 = 220 px.
        float baseWidthDp = baseWidth * density;

        // Измеряем текст
        int textWidth = (int) paint.measureText(text);
        // Добавляем отступы и стрелку
        float padding = (int) (textWidth + baseWidthDp);

        // Устанавливаем ширину
        ViewGroup.LayoutParams params = sortSpinner.getLayoutParams();
        params.width = (int) padding;
        sortSpinner.setLayoutParams(params);
    }
}
