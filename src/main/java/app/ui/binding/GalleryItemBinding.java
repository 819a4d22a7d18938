/*
 * Binds one gallery row. Each setter stores a value in an inherited field, sets its own dirty bit
 * and requests a rebind. executeBindings later writes only the changed values into the views.
 * Clicks on the row root and on the container both reach onClick, which forwards them to the
 * holder stored by setHolderRef. Long clicks go to the stored long-click listener. Every dirty-bit
 * read and write locks on this. Bit 0x100 means a full rebind and is part of every mask in
 * executeBindings.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.gallery.BitmapThumbHolder;
import callback.ClickCallback;
import callback.ClickEventHandler;
import callback.LongClickCallback;
import callback.ClickListenerCallback;
import d0.r_2;

public final class GalleryItemBinding extends BaseItemBinding implements ClickListenerCallback, ClickEventHandler {
    /**
     * Its single entry sends key 2131296628 to slot 7, which the constructor casts to the
     * separator view.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final TextView labelView;
    public final ImageView actionImageView;
    public final ClickCallback clickListener;
    public final LongClickCallback longClickListener2;
    public final ClickCallback secondClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x100
     * before the first pass.
     */
    public long dirtyFlags = ~0L;

    static {
        viewIdMap.put(2131296628, 7);
    }

    public GalleryItemBinding(View root) {
        // Gathers the row's views into an 8-slot array through mapBindings; the private
        // constructor reads slots 0 through 7.
        this(root, r_2.mapBindings(root, 8, null, viewIdMap));
    }

    private GalleryItemBinding(View root, Object[] bindings) {
        // Slots 5, 7, 3 and 2 go to the base class as container, separator, titleView and
        // iconView; the remaining slots are cast below.
        super(null, root, (FrameLayout) bindings[5], (View) bindings[7], (TextView) bindings[3], (ImageView) bindings[2]);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.labelView = (TextView) bindings[4];
        this.labelView.setTag(null);
        this.actionImageView = (ImageView) bindings[6];
        this.actionImageView.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // The ids 1 and 3 match the two cases handled in onClick; the root gets id 1 and the
        // container gets id 3 during the first full rebind.
        clickListener = new ClickCallback(this, 1);
        longClickListener2 = new LongClickCallback(this);
        secondClickListener = new ClickCallback(this, 3);
        // Runs last so that the first binding pass sees every view field assigned. It sets bit
        // 0x100, which is the only bit that attaches the click and long-click listeners.
        invalidateAll();
    }

    @Override
    public final boolean onLongClick(View view) {
        // The field is read at call time, so a listener set after binding takes effect at once.
        // With none set, it returns false and the long click is not consumed.
        View.OnLongClickListener listener = this.longClickListener;
        if (listener != null) {
            return listener.onLongClick(view);
        } else {
            return false;
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        BitmapThumbHolder listener;
        // Both cases forward to the same holder, so root and container clicks act alike. A null
        // holder ignores the click, and any other sourceId does nothing.
        switch (sourceId) {
            case 1:
                listener = this.listener;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            case 3:
                listener = this.listener;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock. A setter that runs after this point sets its bit
            // again, and its value is applied on the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable imageDrawable = this.rightIcon;
        Boolean boolBadge = this.checked;
        Drawable backgroundBool = this.leftIcon;
        boolean boolBadgeNull = false;
        Integer badgeEmpty = this.badgeCount;
        CharSequence labelText = this.text;
        Drawable imageBtnView = this.backgroundDrawable;
        int drawableBoolUniqueTrueFalse = 0;
        int drawableInt = 0;
        // Mask 0x104 is checked's bit 0x4 plus the full-rebind bit. true gives 0 (View.VISIBLE)
        // for imageView, and false gives 8 (View.GONE).
        if ((dirtyFlags & 0x104L) != 0) {
            boolBadgeNull = unboxBoolean(boolBadge);
            if ((dirtyFlags & 0x104L) != 0) {
                if (boolBadgeNull) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
            if (boolBadgeNull) {
                drawableBoolUniqueTrueFalse = 0;
            } else {
                drawableBoolUniqueTrueFalse = 8;
            }
        }
        // badgeCount is used directly as labelView's visibility value. For example, 0 shows the
        // label and 8 hides it.
        if ((dirtyFlags & 0x140L) != 0) {
            drawableInt = unboxInt(badgeEmpty);
        }
        // The callbacks are fixed objects created in the constructor, so attaching them once per
        // full rebind is enough.
        if ((dirtyFlags & 0x100L) != 0) {
            this.container.setOnClickListener(secondClickListener);
            this.rootLayout.setOnClickListener(clickListener);
            this.rootLayout.setOnLongClickListener(longClickListener2);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.imageView.setVisibility(drawableBoolUniqueTrueFalse);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.labelView.setVisibility(drawableInt);
        }
        // Bit 0x8 comes from setBackgroundDrawable. Its value, kept in leftIcon, becomes
        // actionImageView's image.
        if ((dirtyFlags & 0x108L) != 0) {
            this.actionImageView.setImageDrawable(backgroundBool);
        }
        // Bit 0x80 comes from setIconDrawable. Its value, kept in backgroundDrawable, becomes
        // actionImageView's background.
        if ((dirtyFlags & 0x180L) != 0) {
            this.actionImageView.setBackground(imageBtnView);
        }
        // Bit 0x20 comes from setTitleText. The text goes to titleView, not labelView.
        if ((dirtyFlags & 0x120L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, labelText);
        }
        // Bit 0x2 comes from setImageDrawable. rightIcon becomes iconView's image.
        if ((dirtyFlags & 0x102L) != 0) {
            this.iconView.setImageDrawable(imageDrawable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them: 0x100 alone is enough because every
            // mask in executeBindings includes it.
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // This binding registers no observable, so no field change is ever handled.
        return false;
    }

    @Override
    public final void setIconDrawable(final Drawable leftIcon) {
        // Every setter follows the same order: store the value, set its bit under the lock, notify
        // its field id, then request a rebind. Here the bit is 0x80 and the field id is 1.
        this.backgroundDrawable = leftIcon;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyFieldChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setImageDrawable(final Drawable imageBtn) {
        this.rightIcon = imageBtn;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyFieldChanged(10);
        super.requestRebind();
    }

    @Override
    public final void setLongClickListener(final View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
        synchronized (this) {
            // Bit 0x1 is in no mask of executeBindings. The listener still takes effect because
            // onLongClick reads the field at click time.
            dirtyFlags |= 0x1L;
        }
        notifyFieldChanged(18);
        super.requestRebind();
    }

    @Override
    public final void setBackgroundDrawable(final Drawable imageButton) {
        this.leftIcon = imageButton;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyFieldChanged(25);
        super.requestRebind();
    }

    @Override
    public final void setTitleText(final CharSequence labelText) {
        this.text = labelText;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyFieldChanged(31);
        super.requestRebind();
    }
}
