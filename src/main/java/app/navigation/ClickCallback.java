/*
 * Handles user actions from the skin list fragment it wraps. An item click opens DetailsActivity
 * with a window of up to 101 neighboring items, or shows a DemoDialog when a static flag is set. A
 * refresh resets the scroll listener's paging state and reloads the first page. An OK result from
 * the launched screen refreshes the adapter, may show an interstitial, loads ads and passes any
 * updated items to the view model.
 */
package app.navigation;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import app.refresh.RefreshListener;
import app.result.ResultConsumer;

import app.ads.AdManager;
import app.dialogs.DemoDialog;
import app.listeners.SkinEventListener;
import holder.PhotoClickListener;
import app.skin.model.SkinItem;

import com.welrator.skinland.R;
import com.welrator.skinland.activity_details.DetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class ClickCallback implements ResultConsumer, SkinEventListener, RefreshListener {
    public final SkinListFragment fragment;

    public ClickCallback(final SkinListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, final SkinItem skinItem, final PhotoClickListener holder) {
        // Every branch below needs the hosting activity, so the click is ignored when there is
        // none or it is finishing.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) return;
        if (com.bumptech.glide.d_2.a_3) {
            // Checking the tag first keeps repeated clicks from stacking a second DemoDialog,
            // which is shown as non-cancelable.
            if (fragment.getActivity().getSupportFragmentManager()
                    .findFragmentByTag("DemoDialog") == null) {
                final var ad = new DemoDialog();
                ad.setCancelable(false);
                ad.show(fragment.getActivity().getSupportFragmentManager(), "DemoDialog");
            }
        } else {
            final Intent intent = new Intent(fragment.getActivity(), DetailsActivity.class);
            final ArrayList<SkinItem> items = new ArrayList<>();
            // The list passed on is a window of at most 50 items before and 50 after the clicked
            // one, and index is the clicked item's place in that window. For position 120 in 300
            // items, length becomes 170, index 50 and the start 70, so items 70..170 (101 entries)
            // are copied and entry 50 is item 120. For position 10 in 30 items, the start is 0,
            // length stays 29 and index stays 10.
            int length = fragment.skinsAdapter.items.size() - 1;
            int index = position;
            if (length >= position + 50) {
                length = position + 50;
            }
            if (position > 50) {
                index = 50;
                position -= 50;
            } else {
                position = 0;
            }
            for (int i = position; i <= length; ++i) {
                items.add(fragment.skinsAdapter.items.get(i));
            }
            intent.putExtra("position", index);
            intent.putParcelableArrayListExtra("listOfSkins", items);
            intent.putExtra("hide_download_btn", false);
            fragment.resultLauncher.launch(intent);
            fragment.getActivity()
                    .overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        }
    }

    @Override
    public void onRefresh() {
        fragment.scrollListener.lastCount = 0;
        fragment.scrollListener.loadingDone = true;
        fragment.reloadFirstPage();
    }

    @Override
    public void onResult(final Object result) {
        final ActivityResult activityResult = (ActivityResult) result;
        // -1 is Activity.RESULT_OK, so any other code, such as a cancelled return, changes
        // nothing.
        if (activityResult.getResultCode() == -1) {
            if (fragment.isAdded() && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                fragment.skinsAdapter.refresh(Boolean.TRUE);
                if (fragment.getActivity() instanceof InterstitialCallback) {
                    ((InterstitialCallback) fragment.getActivity()).showInterstitial();
                }
                AdManager.loadAdLoader(fragment.getActivity().getApplicationContext());
                final Intent intent = activityResult.getData();
                if (intent != null) {
                    // The extra is read as a raw HashMap, and an empty map is skipped just like a
                    // missing one.
                    final HashMap updatedItems = (HashMap) intent.getSerializableExtra("updated_items");
                    if (updatedItems != null && !updatedItems.isEmpty()) {
                        fragment.itemsViewModel.updateInList(updatedItems);
                    }
                }
            }
        }
    }
}
