package app.fragments;

import android.content.Intent;
import android.widget.Toast;

import app.ads.AdManager;
import app.callbacks.ResultConsumer;
import app.coroutines.CoroutineLauncher;
import app.coroutines.DispatcherProvider;
import app.dialogs.DemoDialog;
import app.lambdas.CoroutineBlock;
import app.navigation.InterstitialCallback;
import app.payloads.ChangePayload;
import app.refresh.RefreshListener;
import app.result.LaunchResult;
import app.result.LaunchResultCallback;
import app.scheduling.IoScheduler;
import app.scheduling.WorkScheduler;
import app.skin.actions.SkinAction;
import app.skin.actions.SkinActionListener;
import app.skin.model.SkinItem;
import app.tasks.CallbackResult;
import app.ui.ModalDialog;
import app.util.NullChecks;

import com.welrator.skinland.activity_details.DetailsActivity;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Callbacks for the favourites screen; each acts on host and does nothing once the host activity
 * is null or finishing.
 */
public final class SkinsCallbacks implements ResultConsumer, LaunchResultCallback, SkinActionListener, RefreshListener {
   @Override
   public final void accept(Object value) {
      FavoritesFragment fragment = this.host;
      // Waits 150 ms, then DeferredTask action 1 clears the pending removals and reloads the
      // items.
      fragment.mainHandler.postDelayed(new DeferredTask(fragment, 1), 150L);
   }

   @Override
   public final void onSkinAction(int position, SkinItem skin, SkinAction action) {
      FavoritesFragment fragment = this.host;
      if (fragment.getHostActivity() != null && !fragment.getHostActivity().isFinishing()) {
         if (com.bumptech.glide.d_2.a_3) {
            // The tag lookup keeps a second DemoDialog from opening while one is already shown.
            if (fragment.getHostActivity().getDialogManager().findByTag("DemoDialog") == null) {
               ModalDialog dialog = new DemoDialog();
               dialog.setDismissible(false);
               dialog.showDialog(fragment.getHostActivity().getDialogManager(), "DemoDialog");
            }

         } else {
            // Favourite toggles update the view model set and the adapter set together, then
            // rebind only this row with a partial payload.
            if (action == SkinAction.AddFav) {
               fragment.viewModel.getFavIdsToDelete().remove(skin.getIntId());
               fragment.adapter.pendingRemovals.remove(skin.getIntId());
               fragment.adapter.notifyItemChanged(position, new ChangePayload(false, true, false, false, false));
            } else if (action == SkinAction.DelFav) {
               fragment.viewModel.getFavIdsToDelete().add(skin.getIntId());
               fragment.adapter.pendingRemovals.add(skin.getIntId());
               fragment.adapter.notifyItemChanged(position, new ChangePayload(false, true, false, false, false));
            } else if (action == SkinAction.Select) {
               Intent intent = new Intent(fragment.getHostActivity(), DetailsActivity.class);
               ArrayList skins = new ArrayList();
               // Pass at most 50 skins on each side of the selected one
               int last = fragment.adapter.items.size() - 1;
               // selected is the chosen skin's index inside the sublist. With 120 items and
               // position 70 the sublist is 20..119 and selected is 50; with position 10 it is
               // 0..60 and selected is 10.
               int selected = 50;
               if (position + 50 < last) {
                  last = position + 50;
               }

               if (position > 50) {
                  position -= 50;
               } else {
                  selected = position;
                  position = 0;
               }

               // position is reused as the copy cursor from here.
               while(position <= last) {
                  skins.add((SkinItem)fragment.adapter.items.get(position));
                  ++position;
               }

               intent.putExtra("position", selected);
               intent.putParcelableArrayListExtra("listOfSkins", skins);
               intent.putExtra("hide_download_btn", false);
               fragment.activityLauncher.launch(intent);
               fragment.getHostActivity().overridePendingTransition(2130772020, 2130772022);
            }

         }
      }
   }

   @Override
   public final void onRefresh() {
      FavoritesFragment fragment = this.host;
      if (fragment.getHostActivity() != null && !fragment.getHostActivity().isFinishing()) {
         // With nothing loaded there is nothing to refresh, so the spinner just stops.
         if (fragment.adapter.items.isEmpty()) {
            fragment.swipeRefresh.setRefreshing(false);
            return;
         }

         if (com.bumptech.glide.c_2.L(fragment.getHostActivity().getApplicationContext())) {
            // With no pending deletions, a refresh only reloads the current items.
            if (fragment.viewModel.getFavIdsToDelete().isEmpty()) {
               fragment.viewModel.loadSkinsWithWebIds(fragment.adapter.items);
               return;
            }

            HashSet<Integer> favIdsToDelete = fragment.viewModel.getFavIdsToDelete();
            NullChecks.checkParameter(favIdsToDelete, "skinIds");
            CallbackResult result = new CallbackResult();
            WorkScheduler scheduler = DispatcherProvider.defaultScheduler;
            // Pending deletions run in a coroutine on the IO scheduler; the result goes to a new
            // SkinsCallbacks for the same host.
            CoroutineLauncher.launchTask(CoroutineLauncher.createScope(IoScheduler.instance), null, new CoroutineBlock(favIdsToDelete, result, null, 11), 3);
            result.setListener(new SkinsCallbacks(fragment));
            return;
         }

         // When the check above fails, the spinner stops and a toast is shown instead.
         fragment.swipeRefresh.setRefreshing(false);
         if (fragment.getHostActivity() != null && !fragment.getHostActivity().isFinishing()) {
            // Any visible toast is cancelled first, so repeated refreshes do not queue messages.
            Toast toast = fragment.toast;
            if (toast != null) {
               toast.cancel();
            }

            (fragment.toast = Toast.makeText(fragment.getHostActivity().getApplicationContext(), 2131886416, 0)).show();
         }
      }
   }

   @Override
   public final void onLaunchResult(Object result) {
      // -1 is Activity.RESULT_OK; any other result skips the interstitial and the ad load.
      if (((LaunchResult)result).resultCode == -1) {
         FavoritesFragment fragment = this.host;
         // Acts only while the fragment is attached and its activity is alive.
         if (fragment.isAttached() && fragment.getHostActivity() != null && !fragment.getHostActivity().isFinishing()) {
            // Only activities implementing InterstitialCallback show an interstitial; the ad
            // loader is loaded either way.
            if (fragment.getHostActivity() instanceof InterstitialCallback) {
               ((InterstitialCallback)fragment.getHostActivity()).showInterstitial();
            }

            AdManager.loadAdLoader(fragment.getHostActivity().getApplicationContext());
         }
      }

   }

   public SkinsCallbacks(FavoritesFragment host) {
      this.host = host;
   }

   public final FavoritesFragment host;
}
