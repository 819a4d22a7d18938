/*
 * Pairs a holder with an int tag. DrawableThumbHolder creates it with 0 and BitmapThumbHolder with
 * 1, and each hands it to its binding through setHolderRef.
 */
package app.gallery;

public final class ViewHolderRef {
    public final holder.PhotoClickListener holder;
    public final int position;

    public ViewHolderRef(holder.PhotoClickListener itemViewHolder, int i) {
        this.position = i;
        this.holder = itemViewHolder;
    }

}
