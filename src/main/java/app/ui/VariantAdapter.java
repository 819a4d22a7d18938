/*
 * RecyclerView adapter with two modes, set by the constructor used. Mode 0 takes an AiFunction and
 * shows VariantItem icons with a selected state; mode 1 takes a Function1 and shows plain strings.
 * items starts empty and is replaced from outside, and its elements must match the mode. Taps in
 * mode 0 go through ItemClickListener with the item and its position, and taps in mode 1 go
 * through ClickDispatcher kind 1 with the text. Every row reports view type 1, so each mode builds
 * only one kind of holder.
 */
package app.ui;

import l6.i_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import app.ui.binding.IconBackgroundBindingImpl;

import kotlin.Function;

import java.util.List;


public final class VariantAdapter extends RecyclerView.Adapter {
    public final Function callback;
    public final int mode;
    /**
     * Starts empty, so getItemCount is 0 until a list is assigned; the elements must be
     * VariantItem in mode 0 and String in mode 1.
     */
    public List items = CollectionsKt.emptyList();

    public VariantAdapter(Function1 textSelectedAction) {
        this.mode = 1;
        this.callback = textSelectedAction;
    }

    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    public final int getItemViewType(int i) {
        switch (this.mode) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.mode) {
            case 0:
                i_2.e(holder, "holder");
                // A holder of any other class is left untouched rather than cast.
                if (holder instanceof BindingViewHolder) {
                    VariantItem variantItem = (VariantItem) this.items.get(i);
                    BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
                    i_2.e(variantItem, "item");
                    bindingViewHolder.binding.iconView.setImageDrawable(variantItem.drawable);
                    IconBackgroundBindingImpl binding = bindingViewHolder.binding;
                    // selected is written straight to the binding field. The dirty bit is then set
                    // under the binding's lock, before notifyPropertyChanged(23) and requestRebind() run.
                    binding.mEnabled = variantItem.selected;
                    synchronized (binding) {
                        binding.dirtyFlags |= 1L;
                    }
                    binding.d(23);
                    binding.o();
                    // The listener keeps the position from bind time, but it reads items again on
                    // each click, so it sees the list as it stands at that moment.
                    holder.itemView.setOnClickListener(new ItemClickListener(this, i));
                    return;
                }
                return;
            default:
                i_2.e(holder, "holder");
                if (holder instanceof ItemViewHolder) {
                    String str = (String) this.items.get(i);
                    ItemViewHolder textItemViewHolder = (ItemViewHolder) holder;
                    i_2.e(str, "text");
                    textItemViewHolder.label.setText(str);
                    holder.itemView.setOnClickListener(new ClickDispatcher(this, 1, str));
                    return;
                }
                return;
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                i_2.e(viewGroup, "parent");
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493066, viewGroup, false);
                i_2.b(inflate);
                return new BindingViewHolder(inflate);
            default:
                i_2.e(viewGroup, "parent");
                // Mode 1 uses the same text row layout and ItemViewHolder that SelectionAdapter
                // uses for its items.
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131493068, viewGroup, false);
                i_2.b(inflate2);
                return new ItemViewHolder(inflate2);
        }
    }

    public VariantAdapter(AiFunction aiFunction) {
        this.mode = 0;
        this.callback = aiFunction;
    }
}
