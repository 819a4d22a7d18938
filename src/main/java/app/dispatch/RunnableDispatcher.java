/*
 * Bundles a task number with a target object so that one Runnable type can be posted for many
 * unrelated deferred jobs. run() switches on the number and casts the target to the type that
 * branch expects. The branches include saving a string queue to SharedPreferences, ending a bind
 * request that took too long, recreating an activity, loading database rows into view models,
 * small view updates, and handing the target to SDK helpers. Both fields are final and set once,
 * so running the same instance again takes the same branch. Nothing checks the target's type
 * before the cast.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.welrator.skinland.App;
import com.welrator.skinland.activity_ai.ActivityAi;
import com.welrator.skinland.utils.ui.view.UploadFab;

import app.skin.data.NorvaTraDao;
import app.skin.model.SkinItem;
import app.skin.model.NorvaTra;
import app.skins.SkinQueryFunction;
import app.dialogs.AddSkinDialog;
import app.events.ReasonDialog;
import app.ui.skin.DialogResultCallback;
import app.ui.skin.ImageLoadListener;
import app.ui.skin.SkinFragment;
import callbacks.PendingViewCallback;
import checks.Preconditions;
import androidx.room.util.DBUtil;
import dbutil.DbUtil;
import queries.DaoCallFunction;
import recreate.ActivityRecreator;
import recreate.LifecycleCheckCallbacks;
import tasks.PairTask;
import textfield.ClearTextIconDelegate;
import textfield.DropdownIconDelegate;
import views.ItemViewCallback;
import views.ItemViewInfo;

import java.lang.reflect.Method;
import java.util.ArrayDeque;

// Runs one of several small deferred tasks, chosen by taskId, on the given target.
public final class RunnableDispatcher implements Runnable {
    /**
     * Selects the branch in run(). Numbers with no case of their own, such as 2, 12, 13 or any
     * negative value, fall through to the default branch.
     */
    public final int taskId;

    /**
     * Must be of the type that the chosen branch casts to. A mismatch only shows up when run() is
     * called, as a ClassCastException.
     */
    public final Object target;

    public RunnableDispatcher(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        // Declared before the switch because only case 10 assigns it. It stays null there when
        // neither id is positive.
        SkinItem savedItem = null;
        switch (taskId) {
            case 0:
                SharedPreferencesQueue queue = (SharedPreferencesQueue) this.target;
                // Holds the deque's own lock while iterating, so code that synchronizes on the
                // same deque cannot change it in the middle of the write.
                synchronized (((ArrayDeque<String>) queue.internalQueue)) {
                    SharedPreferences.Editor editor = ((SharedPreferences) queue.sharedPreferences).edit();
                    String queueName = (String) queue.queueName;
                    // Joins all queued entries, each followed by the separator
                    StringBuilder builder = new StringBuilder();
                    for (String entry : (ArrayDeque<String>) queue.internalQueue) {
                        builder.append(entry);
                        builder.append((String) queue.itemSeparator);
                    }
                    // commit() writes synchronously on this thread. For example, entries a and b
                    // with separator "," are stored as "a,b," under the queue's name.
                    editor.putString(queueName, builder.toString()).commit();
                }
                return;
            case 1:
                BindRequest bindRequest = (BindRequest) this.target;
                StringBuilder sb = new StringBuilder();
                sb.append("Service took too long to process intent: ");
                sb.append(bindRequest.intent.getAction());
                sb.append(" finishing.");
                Log.w("FirebaseMessaging", sb.toString());
                // Completes the pending task with null after the warning. trySetResult leaves an
                // already completed task unchanged, so this timeout and a normal finish do not
                // clash.
                bindRequest.taskCompletionSource.trySetResult(null);
                return;
            case 3:
                ((CarouselLayoutManager) this.target).setCarouselAlignment(((CarouselLayoutManager) this.target).getCarouselAlignment());
                return;
            case 4:
                UploadFab uploadFab = (UploadFab) this.target;
                // Follows the new enabled state: a disabled fab is hidden and an enabled one is shown.
                if (!uploadFab.enabledState) {
                    uploadFab.hide();
                } else {
                    uploadFab.show();
                }
                return;
            case 5:
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    Handler handler = ActivityRecreator.mainHandler;
                    Method method = ActivityRecreator.requestRelaunchMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // API 28 and up, and API 26/27 without the relaunch method, just call
                    // recreate().
                    if (sdkInt >= 28) {
                        activity.recreate();
                    } else if ((sdkInt == 26 || sdkInt == 27) && method == null) {
                        activity.recreate();
                    } else {
                        // Reached below API 26, or on 26/27 when the relaunch method was found. If
                        // neither stop method was found, the reflective path is skipped.
                        if (ActivityRecreator.stopActivityAltMethod == null && ActivityRecreator.stopActivityMethod == null) {
                            activity.recreate();
                            return;
                        }
                        // Relaunches through the activity thread on API 26/27; any failure falls back to recreate()
                        try {
                            // Both reflective reads must give non-null values, or recreate() is
                            // used instead.
                            Object token = ActivityRecreator.tokenField.get(activity);
                            if (token == null) {
                                activity.recreate();
                                return;
                            }
                            Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                            if (activityThread == null) {
                                activity.recreate();
                                return;
                            }
                            Application application = activity.getApplication();
                            LifecycleCheckCallbacks callbacks = new LifecycleCheckCallbacks(activity);
                            application.registerActivityLifecycleCallbacks(callbacks);
                            // The first task is queued on the main handler with the token, not run
                            // inline. The finally block queues a second task with the application
                            // and the callbacks on every exit from the inner try, including a
                            // thrown invoke.
                            handler.post(new PairTask(callbacks, 7, token));
                            // Inside this path the flag is false only below API 26. There
                            // recreate() runs even though the callbacks were already registered.
                            boolean isApi26Or27 = sdkInt == 26 || sdkInt == 27;
                            try {
                                if (isApi26Or27) {
                                    method.invoke(activityThread, new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                } else {
                                    activity.recreate();
                                }
                                return;
                            } finally {
                                handler.post(new PairTask(application, 8, callbacks));
                            }
                        } catch (Throwable ignored) {
                            activity.recreate();
                            return;
                        }
                    }
                    return;
                }
                return;
            case 6:
                View view = (View) this.target;
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT. The class-based getSystemService
                // lookup needs API 23 or later.
                view.getContext().getSystemService(InputMethodManager.class).showSoftInput(
                        view,
                        1
);
                return;
            case 7:
                PendingViewCallback pendingCallback = (PendingViewCallback) this.target;
                ItemViewCallback callback = (ItemViewCallback) pendingCallback.callback;
                // A null callback means nothing is reported. Otherwise the stored info and view
                // are passed with the flag set to true.
                if (callback != null) {
                    callback.onItemView((ItemViewInfo) pendingCallback.info, (View) pendingCallback.view, true);
                    return;
                }
                return;
            case 8:
                ActivityAi activityAi = (ActivityAi) this.target;
                int requestCode = ActivityAi.initMarker;
                // Runs the count query on the calling thread through Room's blocking helper and
                // unboxes the Number it returns.
                int historyCount = ((Number) DBUtil.performBlocking(App.roomDb,
                        true,
                        false,
                        new SkinQueryFunction(3)
)).intValue();
                // A count of zero leaves the view model and menu untouched. A positive count is
                // stored and the options menu is rebuilt.
                if (historyCount > 0) {
                    activityAi.getViewModel().setHistoryCount(historyCount);
                    activityAi.invalidateOptionsMenu();
                    return;
                }
                return;
            case 9:
                ((SkinFragment) ((ImageLoadListener) this.target).target).progressBar.setVisibility(8);
                return;
            case 10:
                SkinFragment skinFragment = ((DialogResultCallback) this.target).fragment;
                // Looks up the stored copy by local id first. Only when that id is not positive
                // does it try the web id with the category; for example, id 0 and web id 42 search
                // by 42 and the category.
                if (skinFragment.skinItemViewModel.skinItem.getIntId() > 0) {
                    int intId = skinFragment.skinItemViewModel.skinItem.getIntId();
                    savedItem = App.roomDb.getSkinItemDao().getSkinItemById(intId);
                } else {
                    if (skinFragment.skinItemViewModel.skinItem.getWebIdInt() > 0) {
                        int webIdInt = skinFragment.skinItemViewModel.skinItem.getWebIdInt();
                        String category = skinFragment.skinItemViewModel.skinItem.getCategory();
                        Preconditions.checkNotNull(category, "category");
                        savedItem = App.roomDb.getSkinItemDao().getSkinItemByIdAndCategory(webIdInt, category);
                    }
                }
                // If no stored copy is found, the id and saved flag are reset to 0. A stored copy
                // instead replaces the view model's data.
                if (savedItem == null) {
                    skinFragment.skinItemViewModel.skinItem.setId(0L);
                    skinFragment.skinItemViewModel.skinItem.setSaved(0);
                } else {
                    skinFragment.skinItemViewModel.setData(savedItem);
                }
                // Runs in both outcomes, even when the web id is not positive.
                skinFragment.statsViewModel.addWebItemToUpdate(
                        skinFragment.skinItemViewModel.skinItem.getWebIdInt(),
                        skinFragment.skinItemViewModel.skinItem
);
                return;
            case 11:
                ReasonDialog reasonDialog = (ReasonDialog) this.target;
                if (reasonDialog.getActivity() == null || reasonDialog.getActivity().isFinishing()) {
                    return;
                }
                String packName = reasonDialog.descriptionInput.getText().toString().trim();
                // A name that is blank after trimming inserts nothing and leaves the dialog open.
                if (packName.isEmpty()) {
                    return;
                }
                NorvaTra pack = NorvaTra.Companion.create(
                        packName,
                        reasonDialog.getActivity().getApplicationContext()
);
                Preconditions.checkNotNull(pack, "pack");
                if (com.bumptech.glide.c_2.K()) {
                    throw new RuntimeException("This is main thread");
                }
                NorvaTraDao packDao = App.roomDb.getNorvaTraDao();
                // The insert's returned long is cast to int, and only a positive id counts as
                // success.
                int packId = (int) ((Number) DbUtil.performBlocking(packDao.database, false, true, new DaoCallFunction(packDao, 5, pack))).longValue();
                if (packId > 0) {
                    // postValue can be called off the main thread, and observers get the id later.
                    // The dialog closes only on success.
                    App.norvaTraId.postValue(packId);
                    reasonDialog.dismiss();
                    return;
                }
                return;
            case 14:
                ((ClearTextIconDelegate) this.target).animateIcon(true);
                return;
            case 15:
                DropdownIconDelegate dropdownDelegate = (DropdownIconDelegate) this.target;
                boolean isPopupShowing = dropdownDelegate.autoCompleteTextView.isPopupShowing();
                // The icon's checked state and the dirty flag both copy whether the popup is
                // showing right now.
                dropdownDelegate.setEndIconChecked(isPopupShowing);
                dropdownDelegate.dropdownPopupDirty = isPopupShowing;
                return;
            case 16:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                return;
            case 17:
                AddSkinDialog addSkinDialog = (AddSkinDialog) this.target;
                addSkinDialog.hintText.setText(2131886127);
                // The shake animation is loaded with the dialog's activity as its context.
                addSkinDialog.nameInput.startAnimation(
                        AnimationUtils.loadAnimation(addSkinDialog.getActivity(), com.welrator.skinland.R.anim.shake_view)
);
                return;
            case 18:
                ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) this.target;
                // Sends ON_PAUSE when no activity is resumed, then ON_STOP when none is started
                // and the pause was sent.
                lifecycleOwner.dispatchPauseIfNeeded$lifecycle_process_release();
                lifecycleOwner.dispatchStopIfNeeded$lifecycle_process_release();
                return;
            // Cases 19 to 27 each pass the target to one static method on the target's own type,
            // then return.
            case 19:
                AppLovinFullscreenActivity.b((AppLovinFullscreenActivity) this.target);
                return;
            case 20:
                MessagingServiceImpl.d((CommunicatorMessageImpl) this.target);
                return;
            case 21:
                MaxFullscreenAdImpl.m((MaxFullscreenAdImpl) this.target);
                return;
            case 22:
                MaxFullscreenAdImpl.b_2.d((MaxFullscreenAdImpl.b_2) this.target);
                return;
            case 23:
                com.applovin.impl.sdk.b_2.a((com.applovin.impl.sdk.b_2) this.target);
                return;
            case 24:
                com.applovin.impl.sdk.f_2.a((com.applovin.impl.sdk.f_2) this.target);
                return;
            case 25:
                com.applovin.impl.sdk.network.b_2.d(
                        (com.applovin.impl.sdk.network.b_2) this.target
);
                return;
            case 26:
                MaxNativeAdView.c((MaxNativeAdView) this.target);
                return;
            case 27:
                MaxAdPlacer.c((MaxAdPlacer) this.target);
                return;
            case 28:
                ((com.welrator.skinland.view_models.SkinItemViewModel) this.target
                        ).runFavoriteStatusLoad(
);
                return;
            // Taken for every taskId without its own case, so an unlisted number paired with
            // another target type fails here with a ClassCastException.
            default:
                ((com.welrator.skinland.view_models.SavedSkinsViewModel) this.target).clearAllSkins();
        }
    }
}
