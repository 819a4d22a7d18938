/*
 * Handles events for a MySkinsFragment: activity results, actions on list items and
 * swipe-to-refresh. For results, kind sets the meaning. Kind 0 may show an interstitial and load
 * the ad loader, 1 turns a picked image Uri into an AddSkinDialog, and any other kind passes a
 * created skin to SkinUploadTask on the IO dispatcher. Item actions and refresh ignore kind. Each
 * path returns early when the activity is null or finishing.
 */
package app.fragments;

import actions.ItemActionListener;
import actions.SkinItemAction;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import result.ResultConsumer;
import swipe.RefreshListener;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.dialogs.AddSkinDialog;
import app.dialogs.DemoDialog;
import app.dispatch.SwitchRunnable;
import app.navigation.InterstitialCallback;
import app.skin.data.SkinItemRefresher;
import app.skin.model.SkinItem;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import callback.CallbackResult;

import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.activity_details.DetailsActivity;
import com.welrator.skinland.view_models.SkinListViewModel;



import java.util.ArrayList;

import kotlin.jvm.internal.Ref;
import runtime.Preconditions;



public final class SkinItemListener implements ResultConsumer, ItemActionListener, RefreshListener {
    /**
     * Chooses the onResult branch only.
     */
    public final int kind;
    public final MySkinsFragment fragment;

    public SkinItemListener(final MySkinsFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onResult(final Object value) {
        final int kind = this.kind;
        final MySkinsFragment fragment = this.fragment;
        // The cast comes before the branch, so every kind expects an ActivityResult or null. Each
        // branch returns on null or on a result code other than -1 (RESULT_OK).
        final ActivityResult activityResult = (ActivityResult) value;
        switch (kind) {
            case 0: {
                // Kind 0 also requires the fragment to be added, unlike the other kinds.
                if (activityResult != null && activityResult.getResultCode() == -1 && fragment.isAdded() && fragment.getActivity() != null) {
                    Preconditions.checkNotNull(fragment.getActivity());
                    if (!fragment.getActivity().isFinishing()) {
                        final FragmentActivity activity = fragment.getActivity();
                        InterstitialCallback interstitCallback = null;
                        // The interstitial is shown only when the host implements
                        // InterstitialCallback. The ad loader is loaded in either case.
                        if (activity instanceof InterstitialCallback) {
                            interstitCallback = (InterstitialCallback) activity;
                        }
                        if (interstitCallback != null) {
                            interstitCallback.showInterstitial();
                        }
                        final Context context = fragment.getActivity();
                        // Passes the application context, or null if the activity has gone in the
                        // meantime.
                        AdManager.loadAdLoader(context == null ? null : context.getApplicationContext());
                    }
                }
                return;
            }
            case 1: {
                if (activityResult != null && activityResult.getResultCode() == -1 && fragment.getActivity() != null) {
                    Preconditions.checkNotNull(fragment.getActivity());
                    if (!fragment.getActivity().isFinishing()) {
                        final Intent resultIntent = activityResult.getData();
                        Uri data;
                        // A result without an Intent, or an Intent without a Uri, does nothing.
                        if (resultIntent == null) {
                            data = null;
                        }
                        else {
                            data = resultIntent.getData();
                        }
                        if (data != null) {
                            final Bitmap bitmap = com.bumptech.glide.c_2.z(fragment.getContext(), data);
                            final Bundle bundle = new Bundle();
                            bundle.putParcelable("bitmap", bitmap);
                            bundle.putBoolean("showPreview", true);
                            final AddSkinDialog addSkinDialog = new AddSkinDialog();
                            addSkinDialog.setArguments(bundle);
                            addSkinDialog.setCancelable(false);
                            // The dialog goes to SwitchRunnable kind 14, posted 100 ms later on
                            // the fragment's handler instead of running inside the result
                            // callback.
                            fragment.handler.postDelayed(new SwitchRunnable(addSkinDialog, 14, fragment), 100L);
                        }
                    }
                }
                return;
            }
            default: {
                if (activityResult == null || activityResult.getResultCode() != -1) {
                    return;
                }
                if (fragment.getActivity() != null) {
                    Preconditions.checkNotNull(fragment.getActivity());
                    if (!fragment.getActivity().isFinishing()) {
                        final Intent resultIntent = activityResult.getData();
                        if (resultIntent != null) {
                            final String stringExtra = resultIntent.getStringExtra("skinName");
                            final String stringExtra2 = resultIntent.getStringExtra("skinModel");
                            final Bitmap bitmap = (Bitmap) resultIntent.getParcelableExtra("bitmap");
                            final boolean booleanExtra = resultIntent.getBooleanExtra("isDefault", false);
                            final Ref.BooleanRef isUploadSkin = new Ref.BooleanRef();
                            isUploadSkin.element = true;
                            // upload mode 0 never uploads, mode 1 uploads only custom skins
                            Integer aiUpload;
                            // For example, aiUpload null or 5 leaves upload on. With 1 and
                            // isDefault true, upload turns off, and with 1 and isDefault false it
                            // stays on.
                            if ((aiUpload = AppConfig.aiUpload) == null || aiUpload != 0) {
                                if ((aiUpload = AppConfig.aiUpload) != null && aiUpload == 1) {
                                    isUploadSkin.element = (booleanExtra ^ true);
                                }
                            }
                            else {
                                isUploadSkin.element = false;
                            }
                            // All three extras are required, and a missing one drops the result
                            // without any message.
                            if (stringExtra != null && stringExtra2 != null && bitmap != null) {
                                // Launched in the fragment's lifecycle scope, so the upload
                                // coroutine is cancelled if the fragment is destroyed first.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> SkinUploadTask.INSTANCE.upload(fragment, isUploadSkin, stringExtra, bitmap, stringExtra2, continuation));
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onItemAction(final int n, final SkinItem skinItem, final SkinItemAction skinItemAction) {
        final MySkinsFragment fragment = this.fragment;
        if (fragment.getActivity() == null) {
            return;
        }
        Preconditions.checkNotNull(fragment.getActivity());
        if (fragment.getActivity().isFinishing()) {
            return;
        }
        // While com.bumptech.glide.d_2.a_3 is true, every action shows DemoDialog instead. The tag
        // lookup keeps a second copy from being added.
        if (com.bumptech.glide.d_2.a_3) {
            final FragmentActivity activity = fragment.getActivity();
            Fragment dialogFragment = null;
            if (activity != null) {
                final FragmentManager registry = activity.getSupportFragmentManager();
                if (registry != null) {
                    dialogFragment = registry.findFragmentByTag("DemoDialog");
                }
            }
            if (dialogFragment == null) {
                final DialogFragment demoDialog = new DemoDialog();
                demoDialog.setCancelable(false);
                final FragmentActivity lifecycleOwner = fragment.getActivity();
                Preconditions.checkNotNull(lifecycleOwner);
                demoDialog.show(lifecycleOwner.getSupportFragmentManager(), "DemoDialog");
            }
            return;
        }
        // Deletion runs through SwitchRunnable kind 15 on App.executor, off the main thread.
        if (skinItemAction == SkinItemAction.Delete) {
            App.executor.execute(new SwitchRunnable(skinItem, 15, fragment));
            return;
        }
        // AddFav and DelFav run SkinItemRefresher with modes 0 and 1 in a fresh IO scope that is
        // not tied to the fragment, so they keep running if the fragment goes away.
        if (skinItemAction == SkinItemAction.AddFav) {
            final CallbackResult callbackResult = new CallbackResult();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SkinItemRefresher(skinItem, callbackResult, null, 0));
            return;
        }
        if (skinItemAction == SkinItemAction.DelFav) {
            final CallbackResult callbackResult2 = new CallbackResult();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SkinItemRefresher(skinItem, callbackResult2, null, 1));
            return;
        }
        // Only Select opens the details screen. Any other action value falls through without
        // effect.
        if (skinItemAction == SkinItemAction.Select) {
            final Intent intent = new Intent(fragment.getActivity(), DetailsActivity.class);
            final ArrayList list = new ArrayList();
            // pass at most 50 skins on each side of the selected one
            final int min = Math.min(fragment.getAdapterMySkins().items.size() - 1, n + 50);
            // position is the selected skin's index inside the trimmed list, not inside the
            // adapter.
            int position = 50;
            int start;
            if (n > 50) {
                start = n - 50;
            }
            else {
                position = n;
                start = 0;
            }
            // The do-while adds start then compares before incrementing, so indices start through
            // min are copied inclusively.
            if (start <= min) {
                do {
                    list.add(fragment.getAdapterMySkins().items.get(start));
                } while (start++ != min);
            }
            intent.putExtra("position", position);
            intent.putParcelableArrayListExtra("listOfSkins", list);
            intent.putExtra("hide_download_btn", false);
            fragment.galleryLauncher.launch(intent);
            final FragmentActivity hostActivity = fragment.getActivity();

            if (hostActivity == null) {
                return;
            }
            // The transition is applied after the launch so it affects the activity that was just
            // started.
            hostActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        }
    }

    @Override
    public void onRefresh() {
        final MySkinsFragment fragment = this.fragment;
        if (fragment.getActivity() == null) {
            return;
        }
        Preconditions.checkNotNull(fragment.getActivity());
        if (fragment.getActivity().isFinishing()) {
            return;
        }
        // With nothing listed there is nothing to refresh, so only the spinner is stopped.
        if (fragment.getAdapterMySkins().items.isEmpty()) {
            fragment.getSwipeLayout().setRefreshing(false);
            return;
        }
        Context context = fragment.getActivity();
        Preconditions.checkNotNull(context);
        // When com.bumptech.glide.c_2.L returns true for the application context, the view model
        // reloads using the current items. Otherwise the spinner stops and a toast is shown.
        if (com.bumptech.glide.c_2.L(context.getApplicationContext())) {
            SkinListViewModel viewModel = fragment.viewModel;
            // A null view model throws UninitializedPropertyAccessException naming
            // "fragmentViewModel".
            if (viewModel == null) {
                Preconditions.throwUninitializedPropertyAccessException("fragmentViewModel");
                throw null;
            }
            final ArrayList items = fragment.getAdapterMySkins().items;
            Preconditions.checkNotNullExpressionValue(items, "getItems(...)");
            // Passes the adapter's live list. The spinner is left running here and is stopped by
            // FavoritesObserver kind 2 when loading reports false.
            viewModel.loadSkinsWithWebIds(items);
            return;
        }
        // The spinner is stopped before the lifecycle checks, so it stops even if no toast
        // follows.
        fragment.getSwipeLayout().setRefreshing(false);
        if (fragment.getActivity() == null) {
            return;
        }
        Preconditions.checkNotNull(fragment.getActivity());
        if (fragment.getActivity().isFinishing()) {
            return;
        }
        Preconditions.checkNotNull(fragment.getActivity());
        if (fragment.getActivity().isDestroyed()) {
            return;
        }
        // The previous toast is cancelled and the new one is kept in fragment.toast, so repeated
        // refreshes never stack toasts.
        final Toast toast = fragment.toast;
        if (toast != null) {
            toast.cancel();
        }
        final Context activityContext = fragment.getActivity();
        Preconditions.checkNotNull(activityContext);
        // Duration 0 is Toast.LENGTH_SHORT. Using the application context means the toast does not
        // hold the activity.
        final Toast makeText = Toast.makeText(activityContext.getApplicationContext(), 2131886416, 0);
        fragment.toast = makeText;
        if (makeText != null) {
            makeText.show();
        }
    }
}
