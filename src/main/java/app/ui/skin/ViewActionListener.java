/*
 * Shared click handler whose action picks both the behaviour and the type the target is cast to: 0
 * an UploadResultCallback, 1 a SkinSaveSheet, 2 a ComplaintDialog, 6 a SettingsDialog and 7 a
 * NorvaTraActivity. Any other value does nothing. Action 0 opens the app's system settings page, 1
 * routes taps on the save sheet's buttons to saving, pack and help screens, 2 and 6 dismiss their
 * dialog, and 7 exports the pack's items through a background SkinTaskRunner. A target of the
 * wrong type for its action fails with ClassCastException.
 */
package app.ui.skin;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import app.dialogs.SettingsDialog;
import app.events.ComplaintDialog;
import app.events.SkinSaveSheet;
import app.events.SkinTask;
import app.dispatch.SkinTaskRunner;
import app.packs.NorvaTraRunnable;
import app.skin.model.SkinCategory;
import app.skin.model.SkinItem;
import app.norvatra.export.NorvaTraWriter;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.welrator.skinland.App;
import com.welrator.skinland.activity_faq.HelpActivity;
import com.welrator.skinland.activity_pick.QuariRoActivity;
import com.welrator.skinland.activity_norvatra.NorvaTraActivity;
import com.welrator.skinland.models.Skin;

import java.util.ArrayList;
import java.util.Objects;

public final class ViewActionListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ViewActionListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                UploadResultCallback callback = (UploadResultCallback) target;
                Activity fragmentActivity = callback.fragment.getActivity();
                // Without an activity there is no context, and the click is ignored.
                Context context = fragmentActivity != null ? fragmentActivity.getApplicationContext() : null;
                if (context != null) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    // NEW_TASK is required to start an activity from an application context.
                    // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings page out of the back
                    // stack and out of recent apps.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    context.startActivity(intent);
                }
                return;
            }
            case 1: {
                SkinSaveSheet sheetFragment = (SkinSaveSheet) target;
                if (sheetFragment.getActivity() != null) {
                    Activity activity = sheetFragment.getActivity();
                    // A finishing activity ignores the tap.
                    if (activity != null && activity.isFinishing()) {
                        return;
                    }
                    // The clicked view is matched against each binding view in turn; a view that
                    // matches none does nothing.
                    if (Objects.equals(v, sheetFragment.getBinding().closeButton)) {
                        // Until the skin is saved, the close button saves it: web skins go to the
                        // gallery, others through SkinTask on the executor. After saving it opens
                        // QuariRoActivity with pick mode off.
                        if (!sheetFragment.getDialogViewModel().skinSaved.get()) {
                            if (sheetFragment.getSkinItem().getCategory().equals(SkinCategory.Web.getValue())) {
                                sheetFragment.saveToGallery();
                            } else {
                                App.executor.execute(new SkinTask(sheetFragment, 0));
                            }
                        } else {
                            Intent intent = new Intent(sheetFragment.getActivity(), QuariRoActivity.class);
                            intent.putExtra("setPickMod", false);
                            sheetFragment.startActivity(intent);
                        }
                    } else if (Objects.equals(v, sheetFragment.getBinding().primaryButton)) {
                        sheetFragment.saveToGallery();
                    } else if (Objects.equals(v, sheetFragment.getBinding().shareButton)) {
                        // The share button first saves to the pack. Once inNorvaTra is set, it
                        // opens NorvaTraActivity for the sheet's mode and query instead.
                        if (!sheetFragment.getDialogViewModel().inNorvaTra.get()) {
                            sheetFragment.saveToNorvaTra();
                        } else {
                            Intent intent2 = new Intent(sheetFragment.getActivity(), NorvaTraActivity.class);
                            intent2.putExtra("packId", sheetFragment.mode);
                            intent2.putExtra("packName", sheetFragment.query);
                            sheetFragment.startActivity(intent2);
                        }
                    } else if (Objects.equals(v, sheetFragment.getBinding().secondaryButton)) {
                        sheetFragment.saveToNorvaTra();
                    } else if (Objects.equals(v, sheetFragment.getBinding().tertiaryButton)) {
                        Intent intent3 = new Intent(sheetFragment.getActivity(), NorvaTraActivity.class);
                        intent3.putExtra("packId", sheetFragment.mode);
                        intent3.putExtra("packName", sheetFragment.query);
                        sheetFragment.startActivity(intent3);
                    } else if (Objects.equals(v, sheetFragment.getBinding().titleView)) {
                        // The shimmer on videoAd is stopped and hidden before HelpActivity starts.
                        sheetFragment.getBinding().videoAd.stopShimmer();
                        ShimmerFrameLayout shimmerFrameLayout = sheetFragment.getBinding().videoAd;
                        shimmerFrameLayout.hideShimmer();
                        sheetFragment.startActivity(new Intent(sheetFragment.getActivity(), HelpActivity.class));
                    } else if (Objects.equals(v, sheetFragment.getBinding().menuButton)) {
                        sheetFragment.onPrimaryAction();
                    }
                }
                return;
            }
            case 2:
                ((ComplaintDialog) target).dismiss();
                return;
            case 6:
                ((SettingsDialog) target).dismiss();
                return;
            case 7: {
                NorvaTraActivity activity = (NorvaTraActivity) target;
                int zeroValue = NorvaTraActivity.ZERO_VALUE;
                activity.getPackageManager();
                // A false result skips the export entirely and only shows a toast.
                if (com.bumptech.glide.c_2.L(activity.getApplication())) {
                    int itemCount = activity.adapter.items.size();
                    Bundle bundle = new Bundle();
                    // The item count is logged as a string, for example "3" for three items.
                    bundle.putString("count", String.valueOf(itemCount));
                    App.analytics.logEvent(bundle, "export_skin_pack");
                    activity.showToast(2131886485);
                    // The NorvaTraRunnable runs on mainHandler 500 ms later, and swipe refresh is
                    // disabled for the export.
                    activity.mainHandler.postDelayed(new NorvaTraRunnable(activity, 0), 500L);
                    activity.swipeRefreshLayout.setEnabled(false);
                    ArrayList<Skin> skinData = new ArrayList<>();
                    ArrayList items = activity.adapter.items;
                    int total = items.size();
                    int position = 0;
                    int itemIndex = 0;
                    // Each SkinItem becomes a Skin with its position, so three items get indexes
                    // 0, 1 and 2 in adapter order.
                    while (position < total) {
                        Object entry = items.get(position);
                        position++;
                        SkinItem item = (SkinItem) entry;
                        skinData.add(new Skin(item, itemIndex));
                        itemIndex++;
                    }
                    Context appContext = activity.getApplicationContext();
                    String packName = activity.viewModel.packName;
                    // If the writer is already busy, the click ends here after the toast and
                    // analytics have happened. Otherwise busy is set before the task is queued, so
                    // a repeat click finds it set.
                    if (!NorvaTraWriter.busy) {
                        NorvaTraWriter.busy = true;
                        // packResult is cleared to null before the new run.
                        NorvaTraWriter.packResult.postValue(null);
                        ((ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses("com.mojang.minecraftpe");
                        App.executor.execute(new SkinTaskRunner(appContext, skinData, packName, 2));
                        return;
                    }
                    return;
                }
                activity.showToast(2131886416);
                return;
            }
            default:
                return;
        }
    }
}
