/*
 * Handles three callbacks for QuariRoFragment: item actions from the adapter, swipe-to-refresh,
 * and the result of the details screen started through pickLauncher. In list mode an item action
 * deletes the skin, changes its favourite state through a coroutine, or opens DetailsActivity with
 * a window of nearby skins. In pick mode it logs analytics and hands the item to a SwitchRunnable
 * on the app executor, guarded by the view model's preventDoubleClick flag. It reads the
 * fragment's public fields, so it only works once onCreateView has set them.
 */
package app.quariro;

import app.ads.AdManager;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.CallbackResult;

import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.activity_details.DetailsActivity;

import app.dispatch.SwitchRunnable;

import app.skin.data.SkinItemRefresher;

import java.util.ArrayList;
import java.util.List;

import app.skin.model.SkinItem;

import app.navigation.InterstitialCallback;

import actions.ItemActionListener;
import actions.SkinItemAction;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import u6.v_2;

import util.AnalyticsUtil;

///////////////////////////////////////////////////////////////////////////////////////
//////// SKIN ITEM CALL BACK FOR SKIN FRAMENT RECYCLE //////////////////////////////////
/////////////////////////////////////////////////////////////////////////////////////
public final class SkinItemListener implements SwipeRefreshLayout.OnRefreshListener, ItemActionListener, ActivityResultCallback {
    public final QuariRoFragment fragment;

    public SkinItemListener(final QuariRoFragment f){
        this.fragment = f;
    }

    @Override
    public void onItemAction(final int index, final SkinItem item, final SkinItemAction reason){
        // Actions arriving after the fragment detached or while the activity is finishing are
        // dropped.
        if (fragment.isAdded() && fragment.getActivity() != null && !fragment.getActivity().isFinishing()){
            if (!fragment.pickMode){
                if (reason.equals(SkinItemAction.Delete)){
                    fragment.viewModel.deleteItem(item);
                    return;
                }
                if (reason == SkinItemAction.AddFav) {
                    final CallbackResult callbackResult = new CallbackResult();
                    // Reads the shared dispatcher before launching the task.
                    final CoroutineDispatcher dispatcher = Dispatchers.getMain();
                    // AddFav and DelFav differ only in the last SkinItemRefresher argument, 0 here
                    // and 1 below; each call gets a fresh CallbackResult.
                    v_2.n(v_2.b(B6.d_2.c), null, new SkinItemRefresher(item, callbackResult, null, 0), 3);
                    return;
                }
                if (reason == SkinItemAction.DelFav){
                    final CallbackResult callbackResult = new CallbackResult();
                    // Reads the shared dispatcher before launching the task.
                    final CoroutineDispatcher dispatcher = Dispatchers.getMain();
                    v_2.n(v_2.b(B6.d_2.c), null, new SkinItemRefresher(item, callbackResult, null, 1), 3);
                    return;
                }
                if (reason == SkinItemAction.Select) {
                    if (fragment.isAdded() && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                        AnalyticsUtil.logSkinSelected(item.getWebIdStr(), item.getName());
                        Intent intent = null;
                        if (fragment.isAdded() && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                            intent = new Intent(fragment.getActivity(), DetailsActivity.class);
                            int position = index;
                            final List<SkinItem> allSlain = new ArrayList<>();

                            int left = 0;

                            // Pass at most 50 skins on each side of the selected one.
                            final int right = Math.min((index + 50), fragment.adapter.items.size() - 1);
                            if (index > 50) {
                                position = 50;
                                left = index - 50;
                            }

                            for (int i = left; i <= right; ++i)
                                allSlain.add((SkinItem) fragment.adapter.items.get(i));
                            intent.putExtra("position", position);
                            intent.putParcelableArrayListExtra("listOfSkins", new ArrayList(allSlain));
                            intent.putExtra("hide_download_btn", true);
                        }
                        // The result returns to onActivityResult in SkinItemListener, which shows
                        // the interstitial only on RESULT_OK.
                        fragment.pickLauncher.launch(intent);
                        fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                    }
                }
                return;
            }
            // Once set, later taps in pick mode are ignored until something resets
            // preventDoubleClick on the view model.
            if (!fragment.viewModel.preventDoubleClick) {

                fragment.viewModel.preventDoubleClick = true;
                final String itemId = item.getWebIdStr();
                Bundle params = new Bundle();
                params.putString("item_id", itemId);
                params.putString("content_type", "skin");
                App.analytics.a(params, "pick_skin");

                // The selected item is passed to SwitchRunnable with id 16 and runs off the main
                // thread.
                App.executor.execute(new SwitchRunnable(fragment, 16, item));
            }
        }
    }

    @Override
    public void onRefresh(){
        // With nothing loaded there is nothing to refresh, so the spinner is stopped at once.
        if (fragment.adapter.items.isEmpty()) {
            fragment.refreshLayout.setRefreshing(false);
            return;
        }
        // When the check fails the spinner stops here; otherwise the view model updates the
        // adapter's current items, and the loading observer stops the spinner once loading turns
        // false.
        if (com.bumptech.glide.c_2.L(fragment.getActivity().getApplicationContext()))
            fragment.viewModel.updateSavedSkins(fragment.adapter.items);
        else fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(final Object object) {
        // Cancelled or failed results do nothing; on RESULT_OK the interstitial is shown only when
        // the activity implements InterstitialCallback, and the ad loader is started in either
        // case.
        if (((ActivityResult) object).getResultCode() == AppCompatActivity.RESULT_OK)
            if (fragment.isAdded() && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                if (fragment.getActivity() instanceof InterstitialCallback)
                    ((InterstitialCallback) fragment.getActivity()).showInterstitial();
                AdManager.loadAdLoader(fragment.getActivity().getApplicationContext());
            }
    }
}
