/*
 * Applies the values held by ActionItemBinding to a nine-slot layout and routes its clicks and
 * long clicks. Each setter stores its value, sets its own bit in mDirtyFlags under the lock, and
 * then calls d and o. f() takes and clears all bits at once and touches only the views whose bits
 * are set. j() and the constructor mark bit 0x200, which every check in f() includes, so that pass
 * applies every value and also attaches the four callbacks. Click ids 1, 3 and 4 given to those
 * callbacks are the ids _internalCallbackOnClick forwards to clickHandler, which it reads at click
 * time.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickCallback;
import callback.ClickEventHandler;
import callback.LongClickCallback;
import callback.ClickListenerCallback;
import d0.r_2;
import listener.ActionListener;

public final class ActionItemContentBinding extends ActionItemBinding implements ClickListenerCallback, ClickEventHandler
{
    /**
     * Pairs two numeric keys with slots 7 and 8, the slots the private constructor reads for the
     * divider and the extra ImageView; slots 0 to 6 have no entry and are the views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public final ConstraintLayout container;
    public final ImageView imageMain;
    public final ImageView imageOverlay;
    // one bit per bound property that changed since the last binding pass
    public long mDirtyFlags;
    /**
     * Created with id 4 and attached to leftContainer only on a full pass; 4 is one of the three
     * ids _internalCallbackOnClick forwards.
     */
    public final ClickCallback leftClickCallback;
    public final LongClickCallback longClickCallback;
    public final ClickCallback rightClickCallback;
    public final ClickCallback rootClickCallback;
    
    /**
     * Bits used below: 0x1 visible, 0x2 long-click listener, 0x4 rightHidden, 0x8 overlayImage,
     * 0x10 imageVisible, 0x20 image, 0x40 click handler, 0x80 text, 0x100 background, 0x200 full
     * pass from j(); each check ORs a value's bit with 0x200 so a full pass refreshes everything.
     */
    @Override
    public final void f() {
        long dirtyFlags;
        // Reading and clearing the bits in one locked step means a setter that runs during this
        // pass leaves its bit set for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Values are read after the bits are taken; each setter stores its value before setting
        // its bit, so any bit seen here comes with its value already stored.
        final Boolean visible = this.visible;
        final Boolean rightHidden = this.rightHidden;
        final Drawable overlayImage = this.overlayImage;
        final Boolean imageVisible = this.imageVisible;
        final Drawable image = this.image;
        final CharSequence text = this.text;
        final Drawable backgroundImage = this.backgroundImage;
        // Example: after only setVisible, dirtyFlags is 0x1, so leftFlags is 0x1 while the right
        // and image masks give 0, and only leftContainer is changed below.
        final long leftFlags = dirtyFlags & 0x201L;
        int imageVisibility = 8;
        int leftVisibility;
        if (leftFlags != 0x0L) {
            final boolean safeUnbox = r_2.q(visible);
            if (leftFlags != 0x0L) {
                dirtyFlags |= safeUnbox ? 2048L : 1024L;
            }
            // When r_2.q(visible) is true the left container gets 8 (View.GONE); otherwise it gets
            // 0 (View.VISIBLE).
            if (safeUnbox) {
                leftVisibility = 8;
            }
            else {
                leftVisibility = 0;
            }
        }
        else {
            leftVisibility = 0;
        }
        final long rightFlags = dirtyFlags & 0x204L;
        int rightVisibility;
        if (rightFlags != 0x0L) {
            final boolean safeUnbox2 = r_2.q(rightHidden);
            if (rightFlags != 0x0L) {
                dirtyFlags |= safeUnbox2 ? 32768L : 16384L;
            }
            // A true r_2.q(rightHidden) hides the right container with 8; any other result shows
            // it.
            if (safeUnbox2) {
                rightVisibility = 8;
            }
            else {
                rightVisibility = 0;
            }
        }
        else {
            rightVisibility = 0;
        }
        final long imageFlags = dirtyFlags & 0x210L;
        if (imageFlags != 0x0L) {
            final boolean safeUnbox3 = r_2.q(imageVisible);
            if (imageFlags != 0x0L) {
                dirtyFlags |= safeUnbox3 ? 8192L : 4096L;
            }
            // This rule is the inverse of the two above: a true result shows imageMain with 0, and
            // anything else keeps the preset 8 and hides it.
            if (safeUnbox3) {
                imageVisibility = 0;
            }
        }
        else {
            imageVisibility = 0;
        }
        // Each mask pairs one value's bit with 0x200; for example the text bit 0x80 gives 0x280.
        final long imageChanged = dirtyFlags & 0x220L;
        final long textChanged = dirtyFlags & 0x280L;
        final long backgroundChanged = dirtyFlags & 0x300L;
        if ((0x201L & dirtyFlags) != 0x0L) {
            this.leftContainer.setVisibility(leftVisibility);
        }
        // Listeners are attached only on a full pass; the handlers read clickHandler and
        // longClickListener when invoked, so later setter calls take effect without attaching the
        // callbacks again.
        if ((0x200L & dirtyFlags) != 0x0L) {
            this.leftContainer.setOnClickListener(this.leftClickCallback);
            this.rightContainer.setOnClickListener(this.rightClickCallback);
            this.container.setOnClickListener(this.rootClickCallback);
            this.container.setOnLongClickListener(this.longClickCallback);
        }
        if ((dirtyFlags & 0x204L) != 0x0L) {
            this.rightContainer.setVisibility(rightVisibility);
        }
        if ((dirtyFlags & 0x210L) != 0x0L) {
            this.imageMain.setVisibility(imageVisibility);
        }
        if (imageChanged != 0x0L) {
            this.imageOverlay.setImageDrawable(image);
        }
        if (backgroundChanged != 0x0L) {
            this.imageOverlay.setBackground(backgroundImage);
        }
        if (textChanged != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0x208L) != 0x0L) {
            this.imageView.setImageDrawable(overlayImage);
        }
    }
    
    @Override
    public final boolean i() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            return mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 512L;
        }
        this.o();
    }
    
    @Override
    public final boolean m(final int n, final int n2, final Object o) {
        return false;
    }
    
    @Override
    public final void setBackgroundImage(final Drawable backgroundImage) {
        this.backgroundImage = backgroundImage;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        this.d(1);
        this.o();
    }
    
    @Override
    public final void setClickListener(final View.OnClickListener clickHandler) {
        this.clickHandler = (ActionListener)clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.d(2);
        this.o();
    }
    
    @Override
    public final void setOverlayImage(final Drawable overlayImage) {
        this.overlayImage = overlayImage;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.d(10);
        this.o();
    }
    
    @Override
    public final void setVisible(final Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.d(9);
        this.o();
    }
    
    @Override
    public final boolean _internalCallbackOnLongClick(final View view) {
        final View.OnLongClickListener longClickListener = this.longClickListener;
        if (longClickListener != null) {
            return longClickListener.onLongClick(view);
        }
        return false;
    }
    
    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        if (n != 1) {
            if (n != 3) {
                if (n == 4) {
                    final ActionListener clickHandler = this.clickHandler;
                    if (clickHandler != null) {
                        clickHandler.onClick(view);
                        return;
                    }
                }
            }
            else {
                final ActionListener clickHandler2 = this.clickHandler;
                if (clickHandler2 != null) {
                    clickHandler2.onClick(view);
                    return;
                }
            }
        }
        else {
            final ActionListener clickHandler4 = this.clickHandler;
            if (clickHandler4 != null) {
                clickHandler4.onClick(view);
            }
        }
    }
    
    @Override
    public final void setLongClickListener(final View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.d(18);
        this.o();
    }
    
    @Override
    public final void setText(final CharSequence text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.d(31);
        this.o();
    }
    
    @Override
    public final void setImage(final Drawable image) {
        this.image = image;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.d(25);
        this.o();
    }
    
    static {
        sViewIds.put(2131296628, 7);
        ActionItemContentBinding.sViewIds.put(2131296491, 8);
    }
    
    public ActionItemContentBinding(final View view) {
        // The count 9 is one more than slot 8, the highest slot the private constructor reads.
        this(view, r_2.l(view, 9, null, ActionItemContentBinding.sViewIds));
    }
    
    private ActionItemContentBinding(final View view, final Object[] array) {
        // Slots passed up: 6 left container, 4 right container, 7 divider, 3 text view, 2 image
        // view; null is passed as the f_2 argument.
        super(null, view, (FrameLayout)array[6], (FrameLayout)array[4], (View)array[7], (TextView)array[3], (ImageView)array[2]);
        // a view without a field still gets its type checked
        final ImageView overlayView = (ImageView)array[8];
        // -1 marks every bit; the j() call at the end replaces it with 0x200.
        this.mDirtyFlags = -1L;
        // Tags are cleared on the views in slots 0 to 6, the ones with no sViewIds entry.
        this.leftContainer.setTag((Object)null);
        this.rightContainer.setTag((Object)null);
        (this.container = (ConstraintLayout)array[0]).setTag((Object)null);
        (this.imageMain = (ImageView)array[1]).setTag((Object)null);
        (this.imageOverlay = (ImageView)array[5]).setTag((Object)null);
        this.textView.setTag((Object)null);
        this.imageView.setTag((Object)null);
        this.s(view);
        // The ids 4, 3 and 1 must stay in step with the cases in _internalCallbackOnClick, or
        // those clicks stop reaching clickHandler.
        this.leftClickCallback = new ClickCallback(this, 4);
        this.longClickCallback = new LongClickCallback(this);
        this.rightClickCallback = new ClickCallback(this, 3);
        this.rootClickCallback = new ClickCallback(this, 1);
        // Called after every view field and callback is assigned, so any pass started from here
        // finds them set.
        this.j();
    }
}
