/*
 * A single callback object serving four roles for a FavoritesFragment: item taps, pull-to-refresh,
 * the details-activity result and completion of a favorites deletion. Favorite toggles are only
 * staged, in two parallel sets: the view model's favIdsToDelete and the adapter's pendingRemovals.
 * A refresh commits them by launching DeleteFavoritesTask. When its future completes, accept
 * schedules DeferredTask 1 to clear both sets and reload. Every entry point reads and writes the
 * fragment's fields through host.
 */
package app.fragments;

import android.content.Intent;
import android.widget.Toast;

import app.ads.AdManager;
import actions.ItemActionListener;
import actions.SkinItemAction;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.DialogFragment;
import app.refresh.RefreshListener;
import app.dialogs.DemoDialog;
import app.navigation.InterstitialCallback;
import app.skin.model.SkinItem;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.payloads.ChangePayload;
import tasks.DeleteFavoritesTask;

import com.welrator.skinland.R;
import com.welrator.skinland.activity_details.DetailsActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

public final class SkinsCallbacks implements Consumer, ActivityResultCallback, ItemActionListener, RefreshListener {
   @Override
   public final void accept(Object value) {
      FavoritesFragment fragment = this.host;
      // Waits 150 ms and runs on the fragment's mainHandler, instead of on the thread that runs
      // this callback, before clearing pending deletions and reloading.
      fragment.mainHandler.postDelayed(new DeferredTask(fragment, 1), 150L);
   }

   @Override
   public final void onItemAction(int position, SkinItem skin, SkinItemAction action) {
      FavoritesFragment fragment = this.host;
      // Taps are ignored once the activity is gone or finishing, because the dialog and launch
      // below need a live activity.
      if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
         if (com.bumptech.glide.d_2.a_3) {
            // The tag lookup keeps a second DemoDialog from stacking up on repeated taps.
            if (fragment.getActivity().getSupportFragmentManager().findFragmentByTag("DemoDialog") == null) {
               DialogFragment dialog = new DemoDialog();
               dialog.setCancelable(false);
               dialog.show(fragment.getActivity().getSupportFragmentManager(), "DemoDialog");
            }

         } else {
            if (action == SkinItemAction.AddFav) {
               // AddFav undoes a staged deletion, updating both sets together. The ChangePayload
               // lets the row rebind partially instead of fully.
               fragment.viewModel.getFavIdsToDelete().remove(skin.getIntId());
               fragment.adapter.pendingRemovals.remove(skin.getIntId());
               fragment.adapter.notifyItemChanged(position, new ChangePayload(false, true, false, false, false));
            } else if (action == SkinItemAction.DelFav) {
               // DelFav only stages the id; nothing is deleted until onRefresh commits the set.
               fragment.viewModel.getFavIdsToDelete().add(skin.getIntId());
               fragment.adapter.pendingRemovals.add(skin.getIntId());
               fragment.adapter.notifyItemChanged(position, new ChangePayload(false, true, false, false, false));
            } else if (action == SkinItemAction.Select) {
               Intent intent = new Intent(fragment.getActivity(), DetailsActivity.class);
               ArrayList skins = new ArrayList();
               // Pass at most 50 skins on each side of the selected one
               int last = fragment.adapter.items.size() - 1;
               int selected = 50;
               // The window is clamped to the list end. With 200 items and position 120, last
               // becomes 170 and the start 70, so 101 skins are passed and selected is 50, which
               // is still the tapped skin.
               if (position + 50 < last) {
                  last = position + 50;
               }

               if (position > 50) {
                  position -= 50;
               } else {
                  // Near the start, the window begins at 0 and the tapped index itself is passed;
                  // for example, position 10 gives selected 10.
                  selected = position;
                  position = 0;
               }

               while(position <= last) {
                  skins.add((SkinItem)fragment.adapter.items.get(position));
                  ++position;
               }

               intent.putExtra("position", selected);
               intent.putParcelableArrayListExtra("listOfSkins", skins);
               intent.putExtra("hide_download_btn", false);
               fragment.activityLauncher.launch(intent);
               fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            }

         }
      }
   }

   @Override
   public final void onRefresh() {
      FavoritesFragment fragment = this.host;
      if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
         // An empty list has nothing to reload, so only the spinner is stopped.
         if (fragment.adapter.items.isEmpty()) {
            fragment.swipeRefresh.setRefreshing(false);
            return;
         }

         if (com.bumptech.glide.c_2.L(fragment.getActivity().getApplicationContext())) {
            // With no staged deletions, a plain reload is enough.
            if (fragment.viewModel.getFavIdsToDelete().isEmpty()) {
               fragment.viewModel.loadSkinsWithWebIds(fragment.adapter.items);
               return;
            }

            HashSet<Integer> favIdsToDelete = fragment.viewModel.getFavIdsToDelete();
            Intrinsics.checkNotNullParameter(favIdsToDelete, "skinIds");
            CompletableFuture result = new CompletableFuture();
            CoroutineDispatcher scheduler = Dispatchers.getDefault();
            // The deletion runs in a coroutine on the IO dispatcher and completes result.
            // thenAccept then routes to accept on a new SkinsCallbacks for the same fragment.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteFavoritesTask(favIdsToDelete, result, null, 11));
            result.thenAccept(new SkinsCallbacks(fragment));
            return;
         }

         fragment.swipeRefresh.setRefreshing(false);
         if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            Toast toast = fragment.toast;
            // Cancelling the previous toast keeps repeated refreshes from queueing toasts one
            // after another.
            if (toast != null) {
               toast.cancel();
            }

            (fragment.toast = Toast.makeText(fragment.getActivity().getApplicationContext(), 2131886416, 0)).show();
         }
      }
   }

   @Override
   public final void onActivityResult(Object result) {
      // -1 is Activity.RESULT_OK; a cancelled or other result triggers no ad work.
      if (((ActivityResult)result).getResultCode() == -1) {
         FavoritesFragment fragment = this.host;
         if (fragment.isAdded() && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            // The interstitial is shown only when the host activity implements
            // InterstitialCallback, while the ad loader is loaded in either case.
            if (fragment.getActivity() instanceof InterstitialCallback) {
               ((InterstitialCallback)fragment.getActivity()).showInterstitial();
            }

            AdManager.loadAdLoader(fragment.getActivity().getApplicationContext());

         }
      }

   }

   public SkinsCallbacks(FavoritesFragment host) {
      this.host = host;
   }

   public final FavoritesFragment host;
}
