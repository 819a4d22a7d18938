/*
 * Base for a list row binding. It holds the row's container, separator, title and icon views, plus
 * value fields that subclasses fill in their setters and read when they bind. Subclasses such as
 * GalleryItemBinding implement the abstract setters. setHolderRef only records which holder
 * receives the row's clicks.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.gallery.BitmapThumbHolder;
import app.gallery.ViewHolderRef;
import d0.r_2;
import d0.f_2;

public abstract class BaseItemBinding extends r_2 {
    public final View separator;
    public final FrameLayout container;
    public final TextView titleView;
    public final ImageView iconView;
    public Boolean checked;
    public Drawable leftIcon;
    public CharSequence text;
    public Integer badgeCount;
    public Drawable rightIcon;
    public BitmapThumbHolder listener;
    public View.OnLongClickListener longClickListener;
    public Drawable backgroundDrawable;

    public BaseItemBinding(f_2 parent, View root, FrameLayout container, View separator, TextView titleView, ImageView iconView) {
        super(parent, root, 0);
        this.container = container;
        this.separator = separator;
        this.titleView = titleView;
        this.iconView = iconView;
    }

    public abstract void setIconDrawable(Drawable drawable);

    public abstract void setImageDrawable(Drawable drawable);

    public abstract void setLongClickListener(View.OnLongClickListener listener);

    public abstract void setBackgroundDrawable(Drawable drawable);

    public abstract void setTitleText(CharSequence text);

    /** Makes the row's holder the target of its clicks; the click reads it at click time. */
    public void setHolderRef(ViewHolderRef ref) {
        // The cast throws ClassCastException when ref.holder is not a BitmapThumbHolder. A null
        // holder passes the cast and clears the click target.
        this.listener = (BitmapThumbHolder) ref.holder;
    }
}
