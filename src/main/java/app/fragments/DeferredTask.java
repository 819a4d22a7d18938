/*
 * Runnable that runs one of three follow-up actions on a FavoritesFragment, chosen by the action
 * code, so callers can post the work to a Handler.
 */
package app.fragments;

public final class DeferredTask implements Runnable {
   public final int action;
   public final FavoritesFragment owner;

   public DeferredTask(FavoritesFragment owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   public final void run() {
      switch (this.action) {
         case 0:
            this.owner.recyclerView.requestLayout();
            break;
         case 1:
            FavoritesFragment fragment = this.owner;
            // Code 1 clears both pending-deletion sets, the view model's and the adapter's,
            // together so they stay in step, then reloads the current items.
            fragment.viewModel.getFavIdsToDelete().clear();
            fragment.adapter.pendingRemovals.clear();
            fragment.viewModel.loadSkinsWithWebIds(fragment.adapter.items);
            break;
         default:
            this.owner.adapter.refresh(null);
      }

   }
}
