package holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder that knows the adapter it belongs to.
 */
public abstract class AdapterHolder extends RecyclerView.ViewHolder {
    public final RecyclerView.Adapter adapter;

    public AdapterHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }
}
