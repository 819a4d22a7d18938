/*
 * Handles clicks on the AI screen in one class, where the id fixed at construction picks the
 * action. Ids 0 and 1 set the view model's isAlex flag, 2 runs ad-gated prompt generation, 3
 * cancels the AI job, and 4 opens AddSkinDialog for the selected skin. Ids 5 and 6 flip static
 * SkinRenderer switches, and any other id starts a spin of the selected model.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ads.AdManager;
import java.util.concurrent.CompletableFuture;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.dialogs.AddSkinDialog;
import app.dispatch.MultiCallback;
import app.jobs.LaunchBlock;
import kotlin.Pair;
import kotlin.text.StringsKt;
import app.ui.binding.MainScreenBinding;

import com.bumptech.glide.c_2;
import com.welrator.skinland.App;
import com.welrator.skinland.activity_ai.ActivityAi;
import com.welrator.skinland.view_models.SelectedModel;

import skin.render.PlayerModel;
import skin.render.SkinRenderer;

public final class AiClickListener implements View.OnClickListener {
    public final int id;
    public final ActivityAi activity;

    public AiClickListener(ActivityAi activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int clickId = this.id;
        ActivityAi target = this.activity;
        switch (clickId) {
            case 0: {
                int initMarker = ActivityAi.initMarker;
                target.getViewModel().setIsAlex(true);
                return;
            }
            case 1: {
                int initMarker = ActivityAi.initMarker;
                target.getViewModel().setIsAlex(false);
                return;
            }
            case 2: {
                int initMarker = ActivityAi.initMarker;
                c_2.I(target.getApplicationContext(), target.getPromptField());
                // When c_2.L reports false for the application context, a toast is shown and
                // neither an ad nor generation runs.
                if (!c_2.L(target.getApplicationContext())) {
                    String message = target.getString(2131886416);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    target.showToast(message);
                    return;
                }
                AdManager adManager = target.adsHelper;
                // adsHelper is a late-initialized property, and reading it before it is set throws
                // instead of continuing.
                if (adManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adsHelper");
                    throw null;
                }
                // Shows whichever ad is loaded; the prompt only runs when one was shown.
                CompletableFuture result = new CompletableFuture();
                // Ads are tried in order: rewarded interstitial, then rewarded, then plain
                // interstitial. The later branches also start loading a rewarded interstitial for
                // the next click.
                if (AdManager.rewardedInterstitialAd != null) {
                    adManager.showRewardedInterstitialAd(true);
                    result.complete(Boolean.TRUE);
                } else if (AdManager.rewardedAd != null) {
                    adManager.showRewardedAd(true);
                    adManager.loadRewardedInterstitialAd(true);
                    result.complete(Boolean.TRUE);
                } else if (AdManager.interstitialAd != null) {
                    adManager.showInterstitialIfDue(true);
                    adManager.loadRewardedInterstitialAd(true);
                    result.complete(Boolean.TRUE);
                } else {
                    // With nothing loaded, both interstitial kinds are requested for a later
                    // attempt and the click counts as no ad shown.
                    adManager.loadInterstitialAd();
                    adManager.loadRewardedInterstitialAd(true);
                    result.complete(Boolean.FALSE);
                }
                if (!((Boolean) result.join()).booleanValue()) {
                    // Logs an ai_no_ads analytics event, with the same value as its item_name,
                    // before the toast.
                    Bundle bundle = BundleKt.bundleOf(new Pair("item_name", "ai_no_ads"));
                    App.analytics.logEvent(bundle, "ai_no_ads");
                    String message2 = target.getString(2131886414);
                    Intrinsics.checkNotNullExpressionValue(message2, "getString(...)");
                    target.showToast(message2);
                    return;
                }
                // The prompt is trimmed and stored even when empty, so a blank field clears the
                // view model's current prompt.
                String s = StringsKt.trim((CharSequence) target.getPromptField().getText().toString()).toString();
                target.getViewModel().setCurrentPrompt(s);
                // Only a non-empty prompt launches generation. It runs on the Default dispatcher
                // inside the activity's lifecycle scope, so the coroutine ends when the activity
                // is destroyed.
                if (s.length() != 0) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(target), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new LaunchBlock(target, s, null, 3));

                    return;
                }
                return;
            }
            case 3: {
                int initMarker = ActivityAi.initMarker;
                target.getViewModel().cancelAiJob();
                return;
            }
            case 4: {
                int initMarker = ActivityAi.initMarker;
                SelectedModel selectedModel = (SelectedModel) target.getViewModel().getSelectedModel().getValue();
                if (selectedModel != null) {
                    Bitmap bitmap;
                    // The dialog always receives a mutable bitmap. An immutable one is copied with
                    // its own config, or with ARGB_8888 when getConfig returns null; a mutable one
                    // is passed as is.
                    if (!selectedModel.getBitmap().isMutable()) {
                        Bitmap original = selectedModel.getBitmap();
                        Bitmap.Config config = selectedModel.getBitmap().getConfig();
                        bitmap = original.copy(config == null ? Bitmap.Config.ARGB_8888 : config, true);
                    } else {
                        bitmap = selectedModel.getBitmap();
                    }
                    Bundle selectedVariant = new Bundle();
                    selectedVariant.putParcelable("bitmap", bitmap);
                    selectedVariant.putBoolean("showPreview", false);
                    AddSkinDialog dialog = new AddSkinDialog();
                    dialog.setArguments(selectedVariant);
                    // Back presses and outside taps cannot dismiss the dialog, and the fragment
                    // manager holds it under the tag AddMySkinDialog.
                    dialog.setCancelable(false);
                    dialog.show(target.getSupportFragmentManager(), "AddMySkinDialog");
                    return;
                }
                return;
            }
            case 5: {
                int initMarker = ActivityAi.initMarker;
                target.getRenderer();
                target.getRenderer();
                boolean wasEnabled = SkinRenderer.animationEnabled;
                boolean toggled = !wasEnabled;
                // Turning animation on also sets PlayerModel.animate, while turning it off leaves
                // that flag as it was.
                if (!wasEnabled) {
                    PlayerModel.animate = true;
                }
                SkinRenderer.animationEnabled = toggled;
                MainScreenBinding binding = target.getBinding();
                target.getRenderer();
                binding.setAlexFlag(SkinRenderer.animationEnabled);
                return;
            }
            case 6: {
                int initMarker = ActivityAi.initMarker;
                target.getRenderer();
                target.getRenderer();
                // XOR with true flips the static flag, which every SkinRenderer shares.
                SkinRenderer.optionEnabled ^= true;
                return;
            }
            default: {
                int initMarker = ActivityAi.initMarker;
                SelectedModel selectedModel2 = (SelectedModel) target.getViewModel().getSelectedModel().getValue();
                if (selectedModel2 != null) {
                    int orientation = target.getResources().getConfiguration().orientation;
                    target.getRenderer();
                    // Rotation runs from the orientation's angle to 2000 past it, so an angle of
                    // 90 gives 90 to 2090. The MultiCallback stored as pendingCallback carries the
                    // selected model.
                    float angle = SkinRenderer.angleForOrientation(orientation, true);
                    SkinRenderer renderer = target.getRenderer();
                    renderer.pendingCallback = new MultiCallback(target, 6, selectedModel2);
                    renderer.rotationStart = angle;
                    renderer.rotationEnd = 2000.0f + angle;
                    return;
                }
                return;
            }
        }
    }
}
