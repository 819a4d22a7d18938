/*
 * Holds the view references and model values for one list row; a subclass fills in the setters.
 * The views are final and come in through the constructor. The model fields are nullable and stay
 * null until their setter runs. The subclass stores each value, marks it pending, and later copies
 * it onto the views. setRootClickListener only stores the click target and marks nothing pending,
 * because the target is read when a click happens.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.gallery.SkinPreviewHolder;
import app.gallery.ViewHolderRef;

public abstract class AltItemBindingBase extends d0.r_2 {
    public final FrameLayout frame;
    public final View rowView;
    public final ImageView iconView;
    public Integer mBadgeVisibility;
    public Integer mCaptionVisibility;
    public String mDetail;
    public Boolean mVisible;
    public String mLabel;
    public View.OnLongClickListener mLongClickListener;
    public Integer mDetailVisibility;
    /**
     * Typed to SkinPreviewHolder. It is read inside the subclass's onClick, not during a binding
     * pass, which is why no dirty bit goes with it.
     */
    public SkinPreviewHolder mClickListener;
    public Integer mLabelVisibility;
    public Drawable mImage;
    public final TextView captionView;
    public CharSequence mTitle;
    public Drawable mIcon;
    public Drawable mBackground;
    public final TextView detailView;
    public final TextView labelView;
    public final TextView badgeView;
    public String mCaption;

    /**
     * The views arrive already found and are stored in final fields, so one binding instance stays
     * tied to one inflated row for its whole life.
     */
    public AltItemBindingBase(d0.f_2 bindingComponent, View root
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

    public abstract void setBadgeVisibility(Integer badgeVisibility);

    public abstract void setCaptionVisibility(Integer captionVisibility);

    public abstract void setDetail(String detail);

    public abstract void setLongClickListener(View.OnLongClickListener longClickListener);

    public abstract void setDetailVisibility(Integer detailVisibility);

    public abstract void setImage(Drawable image);

    public abstract void setTitle(CharSequence title);

    public abstract void setCaption(String caption);

    public abstract void setBackground(Drawable background);

    public abstract void setLabel(String label);

    public abstract void setLabelVisibility(Integer labelVisibility);

    /** Makes the row's holder the target of its clicks; the click reads it at click time. */
    public void setRootClickListener(ViewHolderRef ref) {
        // The cast throws ClassCastException if the holder is any other class, and a null ref
        // throws NullPointerException before anything is stored.
        this.mClickListener = (SkinPreviewHolder) ref.holder;
    }
}
