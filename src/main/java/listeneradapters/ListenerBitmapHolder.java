package listeneradapters;

import d0.r_2;
import holder.PhotoClickListener;
import owners.OwnerRef;

/** Row of a ListenerAdapter that shows a Bitmap picture; ready once its load has finished. */
public abstract class ListenerBitmapHolder extends PhotoClickListener {
    public final OwnerRef owner;
    public boolean ready;

    public ListenerBitmapHolder(OwnerRef owner, r_2 binding) {
        super(binding);
        this.owner = owner;
    }
}
