package app.listing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.skin.model.NorvaTra;

/**
 * One row of the pack list: the pack's name and creator; a tap on the row tells the listener
 * ItemAction.Select for the pack at the row's current position.
 */
public final class PhotoClickListener extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView name;
    public final TextView creator;
    public final PackActionListener listener;
    public NorvaTra pack;

    public PhotoClickListener(View itemView, TextView name, TextView creator, PackActionListener listener) {
        super(itemView);
        this.name = name;
        this.creator = creator;
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int at = getBindingAdapterPosition();
        if (at == RecyclerView.NO_POSITION || listener == null || pack == null) return;
        listener.onPackAction(at, pack, ItemAction.Select);
    }
}
