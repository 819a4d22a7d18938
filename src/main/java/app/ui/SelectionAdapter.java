/*
 * RecyclerView adapter that shows one fixed header row, followed by one text row for each entry in
 * items. A tap on a text row sends that row's string to callback through ClickDispatcher kind 0.
 * View type 0 means header and type 1 means item, and both onCreateViewHolder and onBindViewHolder
 * rely on that split.
 */
package app.ui;

import l6.i_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SelectionAdapter extends RecyclerView.Adapter {
    public final String header;
    public final List items;
    public final Function1 callback;

    public SelectionAdapter(List list, String str, Function1 itemSelectedCallback) {
        this.items = list;
        this.header = str;
        this.callback = itemSelectedCallback;

    }

    /**
     * Adds one row for the header: 3 items give 4 rows, and an empty list still shows the header.
     */
    public final int getItemCount() {
        return this.items.size() + 1;
    }

    public final int getItemViewType(int i) {
        return i == 0 ? 0 : 1;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        i_2.e(holder, "holder");
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            String str = this.header;
            i_2.e(str, "text");
            headerViewHolder.label.setText(str);
            return;
        }
        if (holder instanceof ItemViewHolder) {
            // Rows are shifted by one to make room for the header, so row 2 shows items.get(1).
            String str2 = (String) this.items.get(i - 1);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            i_2.e(str2, "text");
            itemViewHolder.label.setText(str2);
            holder.itemView.setOnClickListener(new ClickDispatcher(this, 0, str2));
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        i_2.e(viewGroup, "parent");
        if (i == 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493067, viewGroup, false);
            i_2.b(inflate);
            return new HeaderViewHolder(inflate);
        }
        View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131493068, viewGroup, false);
        i_2.b(inflate2);
        return new ItemViewHolder(inflate2);
    }
}
