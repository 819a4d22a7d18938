package app.listing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.skin.model.NorvaTra;
import holder.AdapterHolder;

/**
 * One row of the pack list: the pack's name, creator and skin count, the previews of its first
 * skins and a delete button. A tap on the row tells the listener ItemAction.Select, a tap on the
 * delete button ItemAction.Delete, for the pack at the row's current position.
 */
public final class PhotoClickListener extends AdapterHolder implements View.OnClickListener {
    public final TextView name;
    public final TextView creator;
    public final TextView count;
    public final ImageView[] previews;
    public final View deleteButton;
    public final PackActionListener listener;
    public NorvaTra pack;

    public PhotoClickListener(View itemView, RecyclerView.Adapter adapter, TextView name, TextView creator, TextView count, ImageView[] previews, View deleteButton, PackActionListener listener) {
        super(itemView, adapter);
        this.name = name;
        this.creator = creator;
        this.count = count;
        this.previews = previews;
        this.deleteButton = deleteButton;
        this.listener = listener;
        itemView.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int at = getBindingAdapterPosition();
        if (at == RecyclerView.NO_POSITION || listener == null || pack == null) return;
        listener.onPackAction(at, pack, view == deleteButton ? ItemAction.Delete : ItemAction.Select);
    }
}
