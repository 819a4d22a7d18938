/*
 * Renders the single row of ActionAdapter and handles its button. applyState shows exactly one of
 * button, progress bar, title or subtitle, chosen by the adapter's viewState. A button click
 * reaches the SkinListFragment through the adapter's host and asks it to load the page that
 * follows the last item it shows.
 */
package app.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import app.ui.binding.ProgressButtonBinding;

public final class ActionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ActionAdapter owner;
    public final ProgressButtonBinding binding;

    public ActionViewHolder(ActionAdapter actionAdapter, ProgressButtonBinding actionItemBinding) {
        super(actionItemBinding.root);
        this.owner = actionAdapter;
        this.binding = actionItemBinding;
    }

    public final void applyState(ActionViewHolder actionViewHolder) {
        StaggeredGridLayoutManager.LayoutParams layoutParams;
        // In a staggered grid the row is made full-span so it stretches across every column; with
        // other layout managers its params are left as they are.
        if (actionViewHolder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams && (layoutParams = (StaggeredGridLayoutManager.LayoutParams) actionViewHolder.itemView.getLayoutParams()) != null) {
            layoutParams.setFullSpan(true);
        }
        // The numbers passed to setVisibility are the View constants VISIBLE (0), INVISIBLE (4)
        // and GONE (8).
        int i = this.owner.viewState;
        ProgressButtonBinding itemBinding = this.binding;
        // State 12 is the only one that registers this holder as the button's click listener, so
        // onClick can fire only after a bind in this state.
        if (i == 12) {
            itemBinding.button.setVisibility(0);
            itemBinding.progressBar.setVisibility(8);
            itemBinding.titleView.setVisibility(8);
            itemBinding.subtitleView.setVisibility(8);
            itemBinding.button.setOnClickListener(this);
            return;
        }
        if (i == 11) {
            itemBinding.button.setVisibility(8);
            itemBinding.progressBar.setVisibility(8);
            itemBinding.titleView.setVisibility(8);
            itemBinding.subtitleView.setVisibility(0);
            return;
        }
        if (i == 13) {
            itemBinding.button.setVisibility(8);
            itemBinding.progressBar.setVisibility(8);
            itemBinding.titleView.setVisibility(0);
            itemBinding.subtitleView.setVisibility(8);
            return;
        }
        if (i == 10) {
            itemBinding.button.setVisibility(8);
            itemBinding.progressBar.setVisibility(0);
            itemBinding.titleView.setVisibility(8);
            itemBinding.subtitleView.setVisibility(8);
            return;
        }
        // Any unmatched state, such as the adapter's initial 14, hides everything but keeps the
        // subtitle's space by making it INVISIBLE rather than GONE.
        itemBinding.button.setVisibility(8);
        itemBinding.progressBar.setVisibility(8);
        itemBinding.titleView.setVisibility(8);
        itemBinding.subtitleView.setVisibility(4);
    }

    @Override
    public final void onClick(View view) {
        int webIdInt;
        app.navigation.SkinListFragment screen = this.owner.host.fragment;
        // The fragment's progress bar is made visible before the next page is requested.
        screen.progressBar.setVisibility(0);
        ArrayList arrayList = screen.skinsAdapter.items;
        int size = arrayList.size();
        // continue loading after the last item shown
        if (size > 0) {
            // With three items, size 3 becomes index 2, so the last item's web id is where the
            // request continues.
            size--;
            webIdInt = ((app.skin.model.SkinItem) arrayList.get(size)).getWebIdInt();
        } else {
            // An empty list starts the request from web id 0.
            webIdInt = 0;
        }
        screen.loadPage(webIdInt, false, false);
    }

}
