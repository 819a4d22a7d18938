/*
 * Base for a list row binding laid out like BaseItemBinding. Here the click target is a
 * DrawableThumbHolder, and setCheckedState takes the place of setImageDrawable. It keeps the
 * container, separator, title and icon views, plus value fields for a subclass to bind.
 * setHolderRef only stores the click target.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.gallery.DrawableThumbHolder;
import app.gallery.ViewHolderRef;
import d0.r_2;
import d0.f_2;

public abstract class ItemBaseBinding2 extends r_2 {
    public final View separator;
    public final FrameLayout container;
    public final TextView titleView;
    public final ImageView iconView;
    public Boolean checked;
    public Drawable leftIcon;
    public CharSequence text;
    public Integer badgeCount;
    public Drawable rightIcon;
    public DrawableThumbHolder listener;
    public View.OnLongClickListener longClickListener;
    public Drawable backgroundDrawable;


    public ItemBaseBinding2(f_2 parent, View root, FrameLayout container, View separator, TextView titleView, ImageView iconView) {
        super(parent, root, 0);
        this.container = container;
        this.separator = separator;
        this.titleView = titleView;
        this.iconView = iconView;
    }

    public abstract void setIconDrawable(Drawable drawable);

    public abstract void setCheckedState(Boolean checked);

    public abstract void setLongClickListener(View.OnLongClickListener listener);

    public abstract void setBackgroundDrawable(Drawable drawable);

    public abstract void setTitleText(CharSequence text);

    /** Makes the row's holder the target of its clicks; the click reads it at click time. */
    public void setHolderRef(ViewHolderRef ref) {
        // The cast throws ClassCastException unless ref.holder is a DrawableThumbHolder or null;
        // null clears the target.
        this.listener = (DrawableThumbHolder) ref.holder;
    }
}
