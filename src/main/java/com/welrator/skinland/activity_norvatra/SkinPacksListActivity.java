/*
 * Shows the list of skin packs by adding a SkinPacksFragment, built from packId, to
 * R.id.container_main_home. onCreate also sets up the toolbar, a banner ad loaded only when
 * App.adsLoaded is false, App.modeCount is 4 and d_2.a_3 is false, an interstitial manager and a
 * back-press callback. onDestroy tears down the banner and the interstitial manager. Unless the
 * activity is being recreated for a configuration change, it also resets the app-wide state to
 * AppState.Normal.
 */
package com.welrator.skinland.activity_norvatra;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.ads.AdManager;

import app.ads.CallbackHandler;

import app.navigation.InterstitialCallback;
import app.navigation.AdBannerAttacher;

import app.packs.SkinPacksFragment;

import app.ui.CallbackHolder;

import app.ui.binding.ToolbarBinding;

import app.state.AppState;

import app.ui.InsetsListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.d_2;
import com.google.android.material.appbar.AppBarLayout;
import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.utils.ui.FrameBannerLayout;


/**
 * Hosts SkinListFragment for the packs list, with the same conditional banner as NorvaTraActivity.
 */
public class SkinPacksListActivity extends AppCompatActivity implements InterstitialCallback {
    public AdManager interstitialManager;
    public static final int ZERO_VALUE = 0;
    public ToolbarBinding binding;
    public FrameBannerLayout bannerLayout;
    public AdView adView;
    public Toolbar toolbar;
    /**
     * This stays 0 and is what SkinPacksFragment.newInstance receives.
     */
    public int packId = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarBinding bindingBase = (ToolbarBinding) d0.g_2.b(this, R.layout.activity_skinpacks_list);
        this.binding = bindingBase;
        this.interstitialManager = new AdManager(this);
        FrameBannerLayout frameBannerLayout = this.binding.banner;
        this.bannerLayout = frameBannerLayout;
        this.adView = new AdView(getApplicationContext());
        // The banner is requested under the same conditions as in NorvaTraActivity.
        if (!App.adsLoaded) {
            frameBannerLayout.removeView(this.adView);
            if (App.modeCount == 4 && !d_2.a_3) {
                if (this.adView == null) {
                    this.adView = new AdView(getApplicationContext());
                }
                if (TextUtils.isEmpty(this.adView.getAdUnitId())) {
                    // The unit id and size are set only while unset, as an AdView accepts each of
                    // them once.
                    this.adView.setAdUnitId("YOUR_AD_UNIT_ID");
                }
                if (this.adView.getAdSize() == null) {
                    this.adView.setAdSize(AdManager.getAdSize(getApplicationContext()));
                }
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                AdRequest request = requestBuilder.build();
                this.adView.setAdListener(new AdBannerAttacher(this, 3));
                this.adView.loadAd(request);
            }
        }
        Toolbar toolbarView = this.binding.toolbar;
        this.toolbar = toolbarView;
        toolbarView.setNavigationIcon(R.drawable.ic_arrow_back);
        // The title is set on the toolbar before setSupportActionBar hands the toolbar to the
        // action bar.
        this.toolbar.setTitle(R.string.text_skinpacks_list);
        setSupportActionBar(this.toolbar);
        // On API 35 and up, the decor view's insets are routed through InsetsListener together
        // with the app bar.
        if (Build.VERSION.SDK_INT >= 35) {
            AppBarLayout appBar = this.binding.appBar;
            getWindow().getDecorView().setOnApplyWindowInsetsListener(new InsetsListener(this, appBar, 4));
        }
        getOnBackPressedDispatcher().addCallback(this, new CallbackHolder(this, 5));
        // After recreation the fragment manager restores the fragment itself, so it is added only
        // while the container is empty; otherwise a second copy would stack in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.container_main_home) == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container_main_home, SkinPacksFragment.newInstance(this.packId), "FragmentSkinPacksList");
            transaction.commit();
        }
    }

    @Override
    public final void onDestroy() {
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
        // A configuration change keeps the app-wide state because the activity is recreated at
        // once, while a real exit sets it back to Normal.
        if (!isChangingConfigurations()) {
            App.setAppState(AppState.Normal);
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Home finishes without setting a result, and every item, handled or not, returns true.
        if (itemId == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Banner height changes go to a new CallbackHandler on each start.
        this.bannerLayout.setOnHeightChangeListener(new CallbackHandler(20, this));
    }

    @Override
    public final void showInterstitial() {
        // Does nothing when the manager is null; false is passed on to showInterstitialIfDue.
        AdManager adManager = this.interstitialManager;
        if (adManager != null) {
            adManager.showInterstitialIfDue(false);
        }
    }
}
