/*
 * Drives a RecyclerView that always holds exactly one row, whose appearance comes from the mutable
 * viewState field. Every bind, full or with payloads, delegates to ActionViewHolder.applyState, so
 * a new viewState shows up the next time that row is bound.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import d0.g_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding.ProgressButtonBinding;

public final class ActionAdapter extends RecyclerView.Adapter {
    public final app.navigation.ClickCallback host;
    /**
     * Read by ActionViewHolder.applyState. The values 10, 11, 12 and 13 each pick a layout, and
     * any other value, including this initial 14, falls to the default layout that keeps only the
     * subtitle's space.
     */
    public int viewState = 14;

    public ActionAdapter(app.navigation.ClickCallback screenRef) {
        this.host = screenRef;
    }

    @Override
    public final long getItemId(int i) {
        // A constant id is enough because getItemCount always reports one item.
        return 1L;
    }

    @Override
    public final int getItemCount() {
        return 1;
    }

    @Override
    public final int getItemViewType(int i) {
        return 10;
    }

    
    /**
     * Uses the only view type 10 regardless of i and inflates the action row binding into the
     * parent without further setup.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // 2131492951 is the layout of the action row
        ProgressButtonBinding actionItemBinding = (ProgressButtonBinding) d0.g_2.a(2131492951, LayoutInflater.from(viewGroup.getContext()), viewGroup);
        // The holder keeps this adapter so it can read viewState while binding and reach host on
        // click.
        return new ActionViewHolder(this, actionItemBinding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ActionViewHolder holder = (ActionViewHolder) viewHolder;
        holder.applyState(holder);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        ActionViewHolder holder = (ActionViewHolder) viewHolder;
        holder.applyState(holder);
    }

}
