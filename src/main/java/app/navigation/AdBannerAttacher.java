/*
 * Banner ad listener that places the AdView into the host screen's banner container. For adType 0
 * to 3, both callbacks add adView to bannerLayout and detach this listener from it. Only a
 * successful load also runs the animation and makes the container visible, and only while the
 * activity is not finishing. With adType 4, set by the Jo constructor, a load failure is handed to
 * that target through its own methods, and a successful load does nothing, since onAdLoaded has no
 * branch for 4.
 */
package app.navigation;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.google.android.gms.internal.ads.Jo;
import com.welrator.skinland.activity_main.MainActivity;
import com.welrator.skinland.activity_pick.QuariRoActivity;
import com.welrator.skinland.activity_norvatra.NorvaTraActivity;
import com.welrator.skinland.activity_norvatra.SkinPacksListActivity;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.Objects;

/**
 * {@link AdListener} that hooks the
 * banner AdView onto the screen.
 */
public final class AdBannerAttacher extends AdListener {

    /**
     * Holds either one of the four activities or a Jo. Its runtime type has to match adType, or
     * the cast in the callbacks throws ClassCastException.
     */
    public final Object target;
    /**
     * Chooses the cast of target: 0 MainActivity, 1 QuariRoActivity, 2 NorvaTraActivity, 3
     * SkinPacksListActivity. The Jo constructor always sets 4.
     */
    public final int    adType;

    public AdBannerAttacher(Jo target) {
        super();
        adType = 4;
        // A null target fails here rather than later inside onAdFailedToLoad.
        Objects.requireNonNull(target);
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // On failure the adView is still attached, but the container gets no animation and no
        // visibility change.
        switch (adType) {
            case 0:
                MainActivity target = ((MainActivity) this.target);
                target.bannerLayout.addView(target.adView);
                // Clearing the listener stops further ad events from reaching this object.
                target.adView.setAdListener(null);

                return;
            case 1:
                QuariRoActivity target2 = ((QuariRoActivity) this.target);
                target2.bannerLayout.addView(target2.adView);
                target2.adView.setAdListener(null);

                return;
            case 2:
                NorvaTraActivity target3 = ((NorvaTraActivity) this.target);
                target3.bannerLayout.addView(target3.adView);
                target3.adView.setAdListener(null);

                return;
            case 3:
                SkinPacksListActivity target4 = ((SkinPacksListActivity) this.target);
                target4.bannerLayout.addView(target4.adView);
                target4.adView.setAdListener(null);

                return;
            default:
                ((Jo) this.target).g4(Jo.j4(error));
        }
    }

    /**
     * Nothing is checked here: adType must be 0 to 3 and match the activity passed, because any
     * other value sends failures to the default branch, which casts target to Jo.
     */
    public AdBannerAttacher(Activity target, int adType) {
        super();
        this.adType = adType;
        this.target = target;
    }

    @Override
    public void onAdLoaded() {
        TranslateAnimation animation;
        switch (adType) {
            case 0:
                final MainActivity target = ((MainActivity) this.target);
                target.bannerLayout.addView(target.adView);
                target.adView.setAdListener(null);
                // Only a screen that is not finishing gets the translate animation and the visible
                // state. A finishing activity keeps adView attached but not shown.
                if (target.bannerLayout != null && !target.isFinishing()) {
                    animation = com.bumptech.glide.c_2.k();
                    target.bannerLayout.startAnimation(animation);
                    target.bannerLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                final QuariRoActivity target2 =((QuariRoActivity) this.target);
                target2.bannerLayout.addView(target2.adView);
                target2.adView.setAdListener(null);
                if (target2.bannerLayout != null && !target2.isFinishing()) {
                    animation = com.bumptech.glide.c_2.k();
                    target2.bannerLayout.startAnimation(animation);
                    target2.bannerLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                final NorvaTraActivity target3 =((NorvaTraActivity) this.target);
                target3.bannerLayout.addView(target3.adView);
                target3.adView.setAdListener(null);
                if (target3.bannerLayout != null && !target3.isFinishing()) {
                    animation = com.bumptech.glide.c_2.k();
                    target3.bannerLayout.startAnimation(animation);
                    target3.bannerLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                final SkinPacksListActivity target4 =((SkinPacksListActivity) this.target);
                target4.bannerLayout.addView(target4.adView);
                target4.adView.setAdListener(null);
                if (target4.bannerLayout != null && !target4.isFinishing()) {
                    animation = com.bumptech.glide.c_2.k();
                    target4.bannerLayout.startAnimation(animation);
                    target4.bannerLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
