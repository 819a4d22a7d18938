/*
 * Declares a list row binding: final view references set once by the constructor, and nullable
 * model fields that the abstract setters fill. Unlike the alternate row binding, it has a setIcon
 * setter and its click target is a SkinItemHolder. A subclass stores each value, marks it pending
 * and copies it to the views later. The click target is read only when a click happens.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.gallery.SkinItemHolder;
import app.gallery.ViewHolderRef;

/**
 * Nearly the same shape as AltItemBindingBase. Keeping the two in step matters, because both impls
 * read slots and bits the same way.
 */
public abstract class ListItemBindingBase extends d0.r_2 {
    public final FrameLayout frame;
    public final View rowView;
    public final ImageView iconView;
    public Integer mLabelVisibility;
    public View.OnLongClickListener mLongClickListener;
    public Integer mBadgeVisibility;
    public Drawable mImage;
    public CharSequence mTitle;
    public String mCaption;
    public Integer mCaptionVisibility;
    public Drawable mBackground;
    public String mLabel;
    public String mDetail;
    public Integer mDetailVisibility;
    /**
     * Read by the subclass's onClick when a click arrives, so no dirty bit goes with it.
     */
    public SkinItemHolder mClickListener;
    public Drawable mIcon;
    public Boolean mVisible;
    public final TextView captionView;
    public final TextView detailView;
    public final TextView labelView;
    public final TextView badgeView;

    public ListItemBindingBase(d0.f_2 bindingComponent, View root
            , FrameLayout frame, View rowView, TextView captionView, ImageView iconView, TextView detailView
            , TextView labelView, TextView badgeView) {
        super(bindingComponent, root, 0);
        this.frame = frame;
        this.rowView = rowView;
        this.captionView = captionView;
        this.iconView = iconView;
        this.detailView = detailView;
        this.labelView = labelView;
        this.badgeView = badgeView;
    }

    public abstract void setLabelVisibility(Integer labelVisibility);

    public abstract void setLongClickListener(View.OnLongClickListener longClickListener);

    public abstract void setBadgeVisibility(Integer badgeVisibility);

    public abstract void setImage(Drawable image);

    public abstract void setTitle(CharSequence title);

    public abstract void setCaption(String caption);

    public abstract void setCaptionVisibility(Integer captionVisibility);

    public abstract void setBackground(Drawable background);

    public abstract void setLabel(String label);

    public abstract void setDetail(String detail);

    public abstract void setDetailVisibility(Integer detailVisibility);

    /**
     * This setter is the only path in this pair that sets bit 0x8, which refreshes iconView
     * outside a full rebind.
     */
    public abstract void setIcon(Drawable icon);

    /** Makes the row's holder the target of its clicks; the click reads it at click time. */
    public void setRootClickListener(ViewHolderRef ref) {
        // The cast throws ClassCastException for a holder of any other class, and a null ref
        // throws NullPointerException.
        this.mClickListener = (SkinItemHolder) ref.holder;
    }
}
