/*
 * Hosts a QuariRoFragment in either pick mode or delete-selection mode, chosen by the "setPickMod"
 * extra, which defaults to true. Outside pick mode App.appState drives the menu: Normal or Empty
 * inflates the help menu and Delete inflates the delete menu, while menu items move the state
 * between Normal and Delete or reset the fragment's data. A banner AdView is loaded into
 * bannerLayout by loadAd, either at once or after QuariRoStartupTask when App.modeCount was not
 * yet 4. onDestroy detaches and destroys the banner and, outside pick mode, resets the state to
 * Normal.
 */
package com.welrator.skinland.activity_pick;

import databinding.DataBindingUtil;
import app.ads.AdManager;
import app.ads.CallbackHandler;
import androidx.appcompat.app.AppCompatActivity;
import app.net.DispatchTask;
import app.ui.binding.ToolbarBaseBinding;
import details.DispatchingObserver;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import app.navigation.AdBannerAttacher;
import app.navigation.InterstitialCallback;
import app.quariro.QuariRoFragment;
import app.quariro.QuariRoStartupTask;
import app.state.AppState;
import app.ui.CallbackHolder;

import insets.InsetsAdjuster;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.activity_faq.HelpActivity;
import com.welrator.skinland.utils.ui.FrameBannerLayout;

public class QuariRoActivity extends AppCompatActivity implements
    InterstitialCallback {

    public static final int DEFAULT_POSITION = 0;
    public AdView adView;
    public ToolbarBaseBinding binding;
    public AdManager lifecycleHelper;
    public FrameBannerLayout bannerLayout;
    /**
     * Starts false, but onCreate overwrites it from the intent with true as the default there.
     */
    public boolean pickMode = false;
    public int skinPosition = 0;
    public AppState pickState = AppState.Empty;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A DispatchTask is queued on App.executor on every creation, recreation included.
        App.executor.execute(new DispatchTask(0));

        binding = DataBindingUtil.setContentView(this, R.layout.toolbar_base);

        pickMode = getIntent().getBooleanExtra("setPickMod", true);
        Log.d("mylog", "pickMode: " + pickMode);

        lifecycleHelper = new AdManager(this);
        bannerLayout = binding.bannerLayout;

        // Created up front so loadAd and onDestroy always have an instance.
        adView = new AdView(getApplicationContext());

        if (pickMode) {
            // modeCount 4 acts as a once-set marker: the first pick-mode entry sets it and runs
            // QuariRoStartupTask instead of loading here, later entries load at once. Non-pick
            // mode calls loadAd directly, and loadAd itself proceeds only when modeCount is 4.
            if (App.modeCount != 4) {
                App.modeCount = 4;
                App.executor.execute(new QuariRoStartupTask(this,
                        0));
            } else loadAd();
        } else loadAd();


        toolbar = binding.toolbar;
        toolbar.setNavigationIcon(R.drawable.material_arrow_back);
        // toolbar is assigned just above, so the overridden setTitle writes to it.
        if (pickMode) setTitle(R.string.choose_skin);
        else setTitle(R.string.select_for_delete);
        setSupportActionBar(toolbar);

        if (Build.VERSION.SDK_INT >= 35) {
            AppBarLayout appBarLayout = binding.appBarLayout;
            getWindow().getDecorView().setOnApplyWindowInsetsListener(
                    new InsetsAdjuster(this, appBarLayout, 2)
            );
        }

        //Обработка изменений appState. См. класс AppState для списка состояний.
        App.appState.observe(this, new DispatchingObserver(5, this));

        //Обработчик системной кнопки "Назад" (см. класс CallbackHolder)
        getOnBackPressedDispatcher().addCallback(this, new CallbackHolder(this, 3));


        // The fragment is added only when the container is empty, so after recreation the restored
        // fragment is reused instead of stacking a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.container_main_home) == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();

            //create new fragment
            Fragment fragment = QuariRoFragment.newInstance(skinPosition, pickMode);

            transaction.add(R.id.container_main_home, fragment, "FragmentQuariRo");
            transaction.commit();
        }


    }

    @Override
    public final void onStart() {
        super.onStart();
        // Set in each onStart so bannerLayout reports height changes to this activity.
        bannerLayout.setOnHeightChangeListener(new CallbackHandler(19, this));
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        //скрыть кнопку выбора для удаления, если список пуст
        if (!pickMode) {
            AppState appState = (AppState) App.appState.getValue();
            // Hides select_all only in the Empty state; findItem returns null when the inflated
            // menu lacks that item.
            if (appState == AppState.Empty && appState != AppState.Delete) {
                MenuItem item = menu.findItem(R.id.select_all);
                if (item != null) item.setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Pick mode shows no menu items at all.
        if (!pickMode) {
            AppState appState = (AppState) App.appState.getValue();
            if (appState == AppState.Normal || appState == AppState.Empty) {
                getMenuInflater().inflate(R.menu.menu_help, menu);
            } else if (appState == AppState.Delete) {
                getMenuInflater().inflate(R.menu.delete_menu, menu);
            }
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_main_home);
        int id = item.getItemId();
        if (id == android.R.id.home) {
            setResult(RESULT_OK);
            finish();
        } else if (id == R.id.action_help) {
            Intent i = new Intent(this, HelpActivity.class);
            startActivity(i);
        } else if (id == R.id.select_all) {
            App.setAppState(AppState.Delete);
        } else if (id == R.id.void_action) {
            App.setAppState(AppState.Normal);
        } else if (id == R.id.delete_all) {
            // instanceof also fails on null, so a missing fragment is skipped.
            if (fragment instanceof QuariRoFragment) {
                ((QuariRoFragment) fragment).onDataReset();
            }
        }
        return true;
    }

    @Override
    public final void setTitle(int titleId) {
        // Before onCreate assigns toolbar, titles fall back to the default activity title.
        if (toolbar != null) {
            toolbar.setTitle(titleId);
        } else
            super.setTitle(titleId);
    }

    @Override
    public final void setTitle(CharSequence title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        } else
            super.setTitle(title);
    }

    @Override
    public final void showInterstitial() {
        // Does nothing if the manager was never created.
        if (lifecycleHelper != null)
            lifecycleHelper.showInterstitialIfDue(false);
    }

    @Override
    public final void onDestroy() {
        // The banner is detached, its listener cleared and then destroyed so it releases its
        // resources with the activity.
        if (adView != null) {
            bannerLayout.removeView(adView);
            adView.setAdListener(null);
            adView.destroy();
        }
        if (lifecycleHelper != null) lifecycleHelper.clearReferences();
        // A configuration change keeps the Delete state across recreation; only a real exit from
        // the delete screen resets it to Normal.
        if (!isChangingConfigurations() && !pickMode)
            App.setAppState(AppState.Normal);
        super.onDestroy();
    }

    public final void loadAd() {
        // Nothing loads once App.adsLoaded is set, and any previous banner is detached before a
        // reload.
        if (!App.adsLoaded) {
            if (adView != null) bannerLayout.removeView(adView);
            // Loading also needs modeCount 4 and the flag below to be false.
            if (App.modeCount == 4 && !com.bumptech.glide.d_2.a_3) {
                if (adView == null)
                    adView = new AdView(getApplicationContext());
                // Unit id and size are set only when still empty, since an AdView accepts each of
                // them only once.
                if (TextUtils.isEmpty(adView.getAdUnitId())) {
                    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                }
                if (adView.getAdSize() == null) {
                    adView.setAdSize(AdManager.getAdSize(getApplicationContext()));
                }
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                AdRequest adRequest =
                        requestBuilder.build();
                // AdBannerAttacher receives this ad's load events.
                adView.setAdListener(new AdBannerAttacher(this,
                        1));
                adView.loadAd(adRequest);

            }
        }
    }
}
