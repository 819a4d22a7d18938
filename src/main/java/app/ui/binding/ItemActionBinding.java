/*
 * Binds an action item from stored properties. Setters store a value, set its dirty bit, notify
 * its property id and request a rebind; executeBindings then writes only the views whose bits are
 * set. invalidateAll sets bit 0x200, which every view mask includes, so the constructor's call
 * makes the first pass write all views and attach the four click callbacks. Those callbacks route
 * back into onClick and onLongClick. These forward the event to whatever actionCallback and
 * longClickListener hold at event time. Three Boolean flags become View.VISIBLE or View.GONE for
 * the front frame, back frame and badge.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import listener.ActionCallback;
import d0.r_2;
import d0.f_2;
import callback.ClickCallback;
import callback.ClickEventHandler;
import callback.ClickListenerCallback;
import callback.LongClickCallback;

public final class ItemActionBinding extends ActionPanelBinding implements ClickListenerCallback, ClickEventHandler {

    // View ids mapped to their slot in the mapped bindings array.
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    public final ImageView badgeImage;
    public final ImageView previewImage;
    public final ClickCallback mCallback3;
    public final LongClickCallback mCallback4;
    public final ClickCallback mCallback5;
    public final ClickCallback mCallback6;
    public final FrameLayout frontFrame;
    public final FrameLayout backFrame;
    public final TextView title;
    public final ImageView icon;
    /**
     * secondaryVisible and badgeVisible are plain fields: no shown setter sets their bits (0x4 and
     * 0x10). An assigned value therefore reaches the views only on a pass carrying those bits or
     * 0x200.
     */
    public Boolean primaryVisible;
    public Boolean secondaryVisible;
    public Boolean badgeVisible;
    // Bit set of properties changed since the last binding pass.
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        // Slots 7 and 8 are the views found by id. The mapped array has 9 entries, indices 0 to 8.
        sparseintarray.put(2131296628, 7);
        sViewsWithIds.put(2131296491, 8);
    }

    public ItemActionBinding(View view) {
        this(view, r_2.mapBindings(view, 9, null, sViewsWithIds));
    }

    private ItemActionBinding(View view, Object aobj[]) {
        // Slot 6 is the front container, 4 the back container, 7 the divider, 3 the text view and
        // 2 the image view. Slots 0, 1 and 5 become the root, badge and preview below.
        super((f_2) null, view, (FrameLayout) aobj[6], (FrameLayout) aobj[4], (View) aobj[7], (TextView) aobj[3], (ImageView) aobj[2]);
        // These four fields alias the inherited leftContainer, rightContainer, textView and
        // imageView, so both names reach the same view.
        frontFrame = leftContainer;
        backFrame = rightContainer;
        title = textView;
        icon = imageView;
        frontFrame.setTag(null);
        backFrame.setTag(null);
        rootLayout = (ConstraintLayout) aobj[0];
        rootLayout.setTag(null);
        badgeImage = (ImageView) aobj[1];
        badgeImage.setTag(null);
        previewImage = (ImageView) aobj[5];
        previewImage.setTag(null);
        title.setTag(null);
        icon.setTag(null);
        setRootTag(view);
        // The ids given here are what onClick receives: 4 for the front frame, 3 for the back
        // frame and 1 for the root.
        mCallback3 = new ClickCallback(this, 4);
        mCallback4 = new LongClickCallback(this);
        mCallback5 = new ClickCallback(this, 3);
        mCallback6 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void setText(CharSequence charsequence) {
        // The value is stored before bit 0x80 is set, so the pass that consumes the bit through
        // the 0x280 mask writes the new text to title.
        text = charsequence;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public final boolean onLongClick(View view) {
        // The listener is read when the event fires, so one set after binding applies at once.
        // With none set, the long click stays unconsumed.
        android.view.View.OnLongClickListener onlongclicklistener = longClickListener;
        if (onlongclicklistener != null) {
            return onlongclicklistener.onLongClick(view);
        } else {
            return false;
        }
    }

    @Override
    public final void onClick(int i, View view) {
        // All three ids (1 root, 3 back frame, 4 front frame) go to the same actionCallback. Any
        // other id, or a null callback, does nothing.
        if (i == 1) {
            ActionCallback actioncallback = actionCallback;
            if (actioncallback != null) {
                actioncallback.onClick(view);
            }
        } else if (i == 3) {
            ActionCallback actioncallback1 = actionCallback;
            if (actioncallback1 != null) {
                actioncallback1.onClick(view);
            }
        } else if (i == 4) {
            ActionCallback actioncallback2 = actionCallback;
            if (actioncallback2 != null) {
                actioncallback2.onClick(view);
            }
        }
    }

    @Override
    public final void executeBindings() {
        // Dirty bits are: 0x1 primaryVisible, 0x2 long-click listener, 0x4 secondaryVisible, 0x8
        // overlayImage, 0x10 badgeVisible, 0x20 image, 0x40 click listener, 0x80 text, 0x100
        // backgroundImage, 0x200 full rebind.
        long l1 = 0L;
        long l;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean boolean1 = primaryVisible;
        Boolean boolean2 = secondaryVisible;
        Drawable drawable = overlayImage;
        Boolean boolean4 = badgeVisible;
        Drawable drawable1 = image;
        CharSequence charsequence = text;
        Drawable drawable2 = backgroundImage;
        boolean flag = false;
        int k = 0;
        int j = 0;
        int i = 8;
        long l2 = l & 0x201L;
        if (l2 != 0L) {
            // For example, setVisible(TRUE) sets bit 0x1, this branch runs with flag true, k
            // becomes 8 and frontFrame is set GONE. With FALSE it is set VISIBLE (0).
            flag = r_2.safeUnbox(boolean1);
            if (l2 != 0L) {
                if (flag) {
                    l1 = 2048L;
                } else {
                    l1 = 1024L;
                }
                l |= l1;
            }
            if (flag) {
                k = 8;
            } else {
                k = 0;
            }
        }
        long l4 = l & 0x204L;
        if (l4 != 0L) {
            flag = r_2.safeUnbox(boolean2);
            if (l4 != 0L) {
                if (flag) {
                    l1 = 32768L;
                } else {
                    l1 = 16384L;
                }
                l |= l1;
            }
            // j stays 0 unless the flag is true, so true hides the back frame in the same way.
            if (flag) {
                j = 8;
            }
        }
        long l5 = l & 0x210L;
        if (l5 != 0L) {
            // The badge is the reverse: i starts at 8 and drops to 0 only when badgeVisible
            // unboxes to true, so true shows the badge.
            flag = r_2.safeUnbox(boolean4);
            if (l5 != 0L) {
                if (flag) {
                    l1 = 8192L;
                } else {
                    l1 = 4096L;
                }
                l |= l1;
            }
            if (flag) {
                i = 0;
            }
        } else {
            i = 0;
        }
        l4 = l & 0x220L;
        l5 = l & 0x280L;
        long l6 = l & 0x300L;
        if ((l & 0x201L) != 0L) {
            frontFrame.setVisibility(k);
        }
        // The 0x40 and 0x2 bits from the listener setters match no mask here. The installed
        // callbacks look the listeners up at click time instead.
        if ((l & 0x200L) != 0L) {
            frontFrame.setOnClickListener(mCallback3);
            backFrame.setOnClickListener(mCallback5);
            rootLayout.setOnClickListener(mCallback6);
            rootLayout.setOnLongClickListener(mCallback4);
        }
        if ((l & 0x204L) != 0L) {
            backFrame.setVisibility(j);
        }
        if ((l & 0x210L) != 0L) {
            badgeImage.setVisibility(i);
        }
        if (l4 != 0L) {
            // Bit 0x20 from setImage, or 0x200, writes the stored image into the preview.
            previewImage.setImageDrawable(drawable1);
        }
        if (l6 != 0L) {
            // Bit 0x100 from setBackgroundImage, or 0x200, updates the preview's background.
            previewImage.setBackground(drawable2);
        }
        if (l5 != 0L) {
            // Bit 0x80 from setText, or 0x200, writes the stored CharSequence through
            // TextViewBindingAdapter.setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(title, charsequence);
        }
        if ((l & 0x208L) != 0L) {
            // overlayImage goes into the small icon view, not the preview.
            icon.setImageDrawable(drawable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This overwrites pending bits with 0x200 alone. No write is lost, since every view
            // mask includes that bit.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int j, Object obj) {
        // No observed fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public final void setBackgroundImage(Drawable drawable) {
        backgroundImage = drawable;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setClickListener(android.view.View.OnClickListener onclicklistener) {
        // The cast means a listener that is not an ActionCallback throws ClassCastException here.
        actionCallback = (ActionCallback) onclicklistener;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setVisible(Boolean boolean1) {
        // Bit 0x1 schedules only the front frame's visibility write. The Boolean is unboxed
        // through r_2.safeUnbox on the next pass.
        primaryVisible = boolean1;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setLongClickListener(android.view.View.OnLongClickListener onlongclicklistener) {
        longClickListener = onlongclicklistener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public final void setImage(Drawable drawable) {
        image = drawable;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }
}
