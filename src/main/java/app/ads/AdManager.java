package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.welrator.skinland.App;

/**
 * Loads and shows the full-screen ads of one screen. Loaded ads are shared by all screens (static),
 * the screen's activity is held until clearReferences. A rewarded show ends with loadingState set to
 * whether the reward was earned (false also when nothing could be shown), so the action waiting on
 * the ad runs either way.
 */
public final class AdManager {

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    public static InterstitialAd interstitialAd;
    public static RewardedAd rewardedAd;
    public static RewardedInterstitialAd rewardedInterstitialAd;
    public static NativeAd nativeAd;
    public static final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public static final MutableLiveData<Boolean> rewardResult = new MutableLiveData<>();

    public Activity activity;
    public final Context context;

    public AdManager(Activity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    /** An anchored adaptive banner as wide as the screen. */
    public static AdSize getAdSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (metrics.widthPixels / metrics.density));
    }

    /** Loads a native ad; a loaded one replaces (and destroys) the previous one. */
    public static void loadAdLoader(Context context) {
        if (context == null) return;
        AdLoader adLoader = new AdLoader.Builder(context, AD_UNIT_ID)
                .forNativeAd(ad -> {
                    if (nativeAd != null) nativeAd.destroy();
                    nativeAd = ad;
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        if (nativeAd != null) nativeAd.destroy();
                        nativeAd = null;
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void loadInterstitialAd() {
        if (interstitialAd != null) return;
        InterstitialAd.load(context, AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                interstitialAd = null;
            }
        });
    }

    /** With reload false an already loaded ad is kept. */
    public void loadRewardedAd(boolean reload) {
        if (rewardedAd != null && !reload) return;
        RewardedAd.load(context, AD_UNIT_ID, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                rewardedAd = null;
            }
        });
    }

    /** With reload false an already loaded ad is kept. */
    public void loadRewardedInterstitialAd(boolean reload) {
        if (rewardedInterstitialAd != null && !reload) return;
        RewardedInterstitialAd.load(context, AD_UNIT_ID, new AdRequest.Builder().build(),
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        rewardedInterstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        rewardedInterstitialAd = null;
                    }
                });
    }

    /**
     * Counts one occasion (AppConfig.adCount, stored as AD_COUNT) and shows the loaded interstitial
     * once the count reaches AppConfig.adShowAt, or at once when force is set.
     */
    public void showInterstitialIfDue(boolean force) {
        AppConfig.adCount++;
        InterstitialAd ad = interstitialAd;
        if ((force || AppConfig.adCount >= AppConfig.adShowAt) && ad != null && activity != null) {
            AppConfig.adCount = 0;
            interstitialAd = null;
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    loadInterstitialAd();
                }
            });
            ad.show(activity);
        }
        preferences().edit().putInt("AD_COUNT", AppConfig.adCount).apply();
    }

    /** Shows the loaded rewarded ad; reload loads the next one after it closes. */
    public void showRewardedAd(boolean reload) {
        RewardedAd ad = rewardedAd;
        if (ad == null || activity == null) {
            loadingState.setValue(false);
            return;
        }
        rewardedAd = null;
        final boolean[] earned = {false};
        ad.setFullScreenContentCallback(new RewardCallback(earned, () -> {
            if (reload) loadRewardedAd(true);
        }));
        ad.show(activity, reward -> rewardEarned(earned));
    }

    /** Shows the loaded rewarded interstitial; reload loads the next one after it closes. */
    public void showRewardedInterstitialAd(boolean reload) {
        RewardedInterstitialAd ad = rewardedInterstitialAd;
        if (ad == null || activity == null) {
            loadingState.setValue(false);
            return;
        }
        rewardedInterstitialAd = null;
        final boolean[] earned = {false};
        ad.setFullScreenContentCallback(new RewardCallback(earned, () -> {
            if (reload) loadRewardedInterstitialAd(true);
        }));
        ad.show(activity, reward -> rewardEarned(earned));
    }

    /**
     * Counts a watched video (App.videoAdCount, "video_ad_count"); at AppConfig.maxVideos the count
     * becomes -1 until AppConfig.cooldownSec have passed ("next_video_time").
     */
    private void rewardEarned(boolean[] earned) {
        earned[0] = true;
        rewardResult.setValue(true);
        SharedPreferences.Editor editor = preferences().edit();
        if (AppConfig.maxVideos > 0 && App.videoAdCount != -1 && ++App.videoAdCount >= AppConfig.maxVideos) {
            App.videoAdCount = -1;
            App.nextVideoTime = System.currentTimeMillis() + AppConfig.cooldownSec * 1000L;
            editor.putLong("next_video_time", App.nextVideoTime);
        }
        editor.putInt("video_ad_count", App.videoAdCount).apply();
    }

    public void clearReferences() {
        activity = null;
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static final class RewardCallback extends FullScreenContentCallback {
        private final boolean[] earned;
        private final Runnable afterClose;

        RewardCallback(boolean[] earned, Runnable afterClose) {
            this.earned = earned;
            this.afterClose = afterClose;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            loadingState.setValue(earned[0]);
            afterClose.run();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError error) {
            loadingState.setValue(false);
            afterClose.run();
        }
    }
}
