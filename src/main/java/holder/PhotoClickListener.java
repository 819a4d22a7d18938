package holder;

import android.view.View;

import d0.r_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list row holders: a row built from a binding, told which item position to show, its
 * selected state, and partial updates (payloads), and clicked as a whole.
 */
public abstract class PhotoClickListener extends RecyclerView.ViewHolder implements View.OnClickListener {
    /** The position last asked for with bind; -1 before the first bind. */
    public int position = -1;

    public PhotoClickListener(r_2 binding) {
        super(binding.getRoot());
    }

    public abstract void bind(int position);

    public abstract void setSelected(boolean selected);

    public abstract void loadThumbnail(int position, Object payload);
}
