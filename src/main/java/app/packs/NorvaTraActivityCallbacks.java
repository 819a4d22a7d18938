/*
 * Gathers NorvaTraActivity's listener callbacks in one object: height changes, item actions,
 * pull-to-refresh and activity results. Item actions are ignored while the view model's
 * creatingPack flag is set. Delete goes to the view model, favourite changes launch a
 * SkinItemRefresher coroutine on the IO dispatcher, and Select opens DetailsActivity with a window
 * of the list. A refresh runs only when c_2.L returns true; otherwise the spinner stops and a
 * message shows.
 */
package app.packs;

import viewhelpers.HeightChangeListener;
import app.listing.ItemAction;
import app.listing.SkinItemActionListener;
import callback.CallbackResult;

import androidx.activity.result.ActivityResult;
import app.refresh.RefreshListener;
import app.results.ResultConsumer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Intent;

import app.ads.AdManager;
import app.skin.data.SkinItemRefresher;
import app.skin.model.SkinItem;

import com.welrator.skinland.R;
import com.welrator.skinland.activity_details.DetailsActivity;
import com.welrator.skinland.activity_norvatra.NorvaTraActivity;

import java.util.ArrayList;

public final class NorvaTraActivityCallbacks implements HeightChangeListener, ResultConsumer, SkinItemActionListener, RefreshListener {

    public final NorvaTraActivity activity;

    public NorvaTraActivityCallbacks(NorvaTraActivity NorvaTra) {
        this.activity = NorvaTra;
    }

    @Override // HeightChangeListener
    public void onHeightChanged() {
        int i = NorvaTraActivity.ZERO_VALUE;
        this.activity.adjustBottomPadding();
    }

    @Override // SkinItemActionListener
    public void onItemAction(int i, SkinItem skinItem, ItemAction action) {

        // NorvaTraRunnable case 0 sets creatingPack to true; while it is set, every action is
        // dropped.
        if (!this.activity.viewModel.creatingPack.get()) {

            if (action.equals(ItemAction.Delete)) {
                this.activity.viewModel.deleteItem(skinItem);
                return;
            }
            if (action == ItemAction.AddFav) {
                CallbackResult callbackResult = new CallbackResult();
                // SkinItemRefresher gets mode 0 for AddFav and mode 1 for DelFav, each launched in
                // a newly created IO scope.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SkinItemRefresher(skinItem, callbackResult, null, 0));
            } else if (action == ItemAction.DelFav) {
                CallbackResult callbackResult = new CallbackResult();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SkinItemRefresher(skinItem, callbackResult, null, 1));
            } else if (action == ItemAction.Select) {
                Intent intent = new Intent(this.activity, DetailsActivity.class);
                ArrayList<SkinItem> arrayList = new ArrayList();
                // Pass at most 50 items on each side of the selected one
                int lastIndex = this.activity.adapter.items.size() - 1;
                int upperBound = i + 50;
                if (upperBound < lastIndex) {
                    lastIndex = upperBound;
                }
                int index = 0;
                // The position sent is relative to the window. With i = 120 and 300 items, items
                // 70 to 170 are sent and position becomes 50. With i = 10, the window starts at 0
                // and position stays 10.
                if (i > 50) {
                    index = i - 50;
                    i = 50;
                }
                while (index <= lastIndex) {
                    arrayList.add((SkinItem) this.activity.adapter.items.get(index));
                    index++;
                }

                intent.putExtra("position", i);
                intent.putParcelableArrayListExtra("listOfSkins", arrayList);
                intent.putExtra("hide_download_btn", true);
                this.activity.activityLauncher.launch(intent);
                this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            }
        }

    }

    @Override // RefreshListener
    public void onRefresh() {
        int i2 = NorvaTraActivity.ZERO_VALUE;
        NorvaTraActivity activity = this.activity;
        // On success the view model reloads the adapter's current items, and the spinner is not
        // stopped here.
        if (com.bumptech.glide.c_2.L(activity.getApplicationContext())) {
            activity.viewModel.updateNorvaTraItems(activity.adapter.items);
            return;
        }
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.showToast(2131886416);
    }

    @Override // ResultConsumer
    public void onResult(Object obj) {
        ActivityResult aVar = (ActivityResult) obj;
        int i = NorvaTraActivity.ZERO_VALUE;
        NorvaTraActivity activity = this.activity;
        // -1 is RESULT_OK; any other code, such as the 0 of a back press, changes nothing.
        if (aVar.getResultCode() == -1) {
            activity.showInterstitial();
            // The interstitial is requested in every RESULT_OK case, but the ad loader is reloaded
            // only when interstitialManager exists.
            if (activity.interstitialManager != null) {
                AdManager.loadAdLoader(activity.getApplicationContext());
            }
        }
    }
}
