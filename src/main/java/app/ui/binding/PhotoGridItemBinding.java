/*
 * Binds a square grid item: three images, a title view, a subtitle view and a container that a
 * checked flag shows or hides. Each setter inherited from SquareItemBinding stores its value and
 * ORs one bit into dirtyFlags. executeBindings later takes and clears the bits under the lock and
 * updates only the views whose masks match. Bit 0x200 comes from invalidateAll and is in every
 * mask, so the constructor's call makes the first pass refresh every view and install the click
 * callbacks. Clicks come back through onClick and onLongClick, which forward to the listener
 * stored at that moment.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrator.skinland.utils.recycler_view.SquareImageView;

import callback.ClickCallback;
import callback.ClickEventHandler;
import callback.ClickListenerCallback;
import callback.LongClickCallback;
import d0.r_2;
import listeners.PhotoClickListener;

public final class PhotoGridItemBinding extends SquareItemBinding implements ClickEventHandler, ClickListenerCallback
{
    /**
     * Maps three keys to slots 7, 8 and 9 of the ten-slot array that mapBindings fills for the
     * constructor.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Bits: 0x1 long-click listener, 0x2 third icon, 0x4 first icon, 0x8 subtitle, 0x10 second
     * icon, 0x20 checked, 0x40 click listener, 0x80 title, 0x200 full refresh. The starting -1 is
     * replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final LongClickCallback rootLongClickCallback;
    public final ClickCallback frameClickCallback;
    public final ClickCallback rootClickCallback;

    static {
        viewIdIndex.put(2131296797, 7);
        viewIdIndex.put(2131296628, 8);
        viewIdIndex.put(2131296491, 9);
    }

    public PhotoGridItemBinding(View root) {
        this(root, r_2.mapBindings(root, 10, null, viewIdIndex));
    }

    private PhotoGridItemBinding(View root, Object[] bindings) {
        // Arguments in the order of SquareItemBinding's parameters: slot 6 is the container, 8 the
        // divider, 5 the title view, 4 the subtitle view and 1 to 3 the images. Slot 0 becomes
        // rootLayout below.
        super(null, root, (FrameLayout) bindings[6], (View) bindings[8], (TextView) bindings[5], (TextView) bindings[4],
                (SquareImageView) bindings[1], (SquareImageView) bindings[2], (SquareImageView) bindings[3]);
        ImageView icon = (ImageView) bindings[9];
        ConstraintLayout content = (ConstraintLayout) bindings[7];
        container.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        firstImage.setTag(null);
        secondImage.setTag(null);
        thirdImage.setTag(null);
        setRootTag(root);
        rootLongClickCallback = new LongClickCallback(this);
        // The numbers 3 and 1 are the sourceId values that onClick switches on: 3 for the
        // container and 1 for the root layout.
        frameClickCallback = new ClickCallback(this, 3);
        rootClickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void setChecked(Boolean checked)
    {
        this.checked = checked;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final void setTitle(CharSequence title)
    {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public final boolean onLongClick(View view)
    {
        // Copies the field to a local so the null check and the call use the same listener. With
        // no listener it returns false, leaving the long click unconsumed.
        View.OnLongClickListener listener = longClickListener;
        if (listener != null) {
            return listener.onLongClick(view);
        }
        return false;
    }

    /**
     * @param sourceId
     *              1 - root click
     *              3 - frame click
     */
    @Override
    public final void onClick(int sourceId, View view)
    {
        // Both sources call the same clickListener with the clicked view, so a caller tells root
        // clicks from container clicks only by that view. Any other id is ignored.
        switch (sourceId) {
            case 1: {
                View.OnClickListener listener = clickListener;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            }
            case 3: {
                View.OnClickListener listener = clickListener;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings()
    {
        // Snapshots and clears the flags under the lock, then works on the copy. A setter that
        // runs after the snapshot leaves its bit set for the next pass, so its change is not lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Drawable thirdImageDrawable = this.thirdImageDrawable;
        Drawable firstImageDrawable = this.firstImageDrawable;
        CharSequence subtitle = this.subtitle;
        Drawable secondImageDrawable = this.secondImageDrawable;
        Boolean checked = this.checked;
        CharSequence title = this.title;
        Boolean selected = this.selected;
        // 0x220 is the checked bit plus the full-refresh bit. For example, setChecked(true) alone
        // sets 0x20, and the container becomes VISIBLE; with false it becomes GONE.
        long checkedDirty = dirtyFlags & 0x220L;
        int thirdPadding = 0;
        int containerVisibility;
        if (checkedDirty != 0L) {
            boolean checkedBoolean = r_2.safeUnbox(checked);
            if (checkedDirty != 0L) {
                dirtyFlags |= checkedBoolean ? 8192L : 4096L;
            }
            if (!checkedBoolean) {
                containerVisibility = View.GONE;
            } else {
                containerVisibility = View.VISIBLE;
            }
        } else {
            // Only a placeholder: the container is updated under the same 0x220 mask, so this
            // value is never applied.
            containerVisibility = 0;
        }
        // 0x300 pairs bit 0x100 with the full-refresh bit. It chooses which of two dimension
        // resources sets the padding of all three images.
        long selectedDirty = dirtyFlags & 0x300L;
        float secondDimension;
        float thirdDimension;
        float firstDimension;
        if (selectedDirty != 0L) {
            boolean selectedBoolean = r_2.safeUnbox(selected);
            if (selectedDirty != 0L) {
                dirtyFlags |= selectedBoolean ? 165888L : 82944L;
            }
            Resources secondResources = secondImage.getResources();
            if (selectedBoolean) {
                secondDimension = secondResources.getDimension(2131166248);
            } else {
                secondDimension = secondResources.getDimension(2131165375);
            }
            Resources thirdResources = thirdImage.getResources();
            if (selectedBoolean) {
                thirdDimension = thirdResources.getDimension(2131166248);
            } else {
                thirdDimension = thirdResources.getDimension(2131165375);
            }
            if (selectedBoolean) {
                firstDimension = firstImage.getResources().getDimension(2131166248);
            } else {
                firstDimension = firstImage.getResources().getDimension(2131165375);
            }
        } else {
            firstDimension = 0.0F;
            secondDimension = 0.0F;
            thirdDimension = 0.0F;
        }
        // From here on, each view is touched only if its own bit or 0x200 was dirty, so a setter
        // triggers no unrelated view updates.
        if ((dirtyFlags & 0x220L) != 0L) {
            container.setVisibility(containerVisibility);
        }
        // Installed only on a full refresh. The listener bits 0x1 and 0x40 appear in no mask
        // because the callbacks look up the current listener at click time.
        if ((dirtyFlags & 0x200L) != 0L) {
            container.setOnClickListener(frameClickCallback);
            rootLayout.setOnClickListener(rootClickCallback);
            rootLayout.setOnLongClickListener(rootLongClickCallback);
        }
        if ((dirtyFlags & 0x208L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, subtitle);
        }
        if ((dirtyFlags & 0x280L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, title);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            // round to whole pixels, keeping non-zero sizes at least one pixel
            int firstPadding = (int) (firstDimension + 0.5F);
            // Worked values: 0.3f gives (int) 0.8f = 0, then 1 because it is positive; 2.4f gives
            // 2; -0.3f gives 0, then -1; exactly 0 stays 0.
            if (firstPadding == 0) {
                if (firstDimension == 0.0F) {
                    firstPadding = 0;
                } else if (firstDimension > 0.0F) {
                    firstPadding = 1;
                } else {
                    firstPadding = -1;
                }
            }
            firstImage.setPadding(firstPadding, firstPadding, firstPadding, firstPadding);
            int secondPadding = (int) (secondDimension + 0.5F);
            if (secondPadding == 0) {
                if (secondDimension == 0.0F) {
                    secondPadding = 0;
                } else if (secondDimension > 0.0F) {
                    secondPadding = 1;
                } else {
                    secondPadding = -1;
                }
            }
            secondImage.setPadding(secondPadding, secondPadding, secondPadding, secondPadding);
            // Same rounding rule as for the first two images; the zero case keeps thirdPadding's
            // initial 0.
            int thirdRounded = (int) (0.5F + thirdDimension);
            if (thirdRounded != 0) {
                thirdPadding = thirdRounded;
            } else if (thirdDimension != 0.0F) {
                if (thirdDimension > 0.0F) {
                    thirdPadding = 1;
                } else {
                    thirdPadding = -1;
                }
            }
            thirdImage.setPadding(thirdPadding, thirdPadding, thirdPadding, thirdPadding);
        }
        // Each image drawable has its own bit (0x4 first, 0x10 second, 0x2 third), so setting one
        // icon leaves the other two images untouched.
        if ((dirtyFlags & 0x204L) != 0L) {
            firstImage.setImageDrawable(firstImageDrawable);
        }
        if ((dirtyFlags & 0x210L) != 0L) {
            secondImage.setImageDrawable(secondImageDrawable);
        }
        if ((dirtyFlags & 0x202L) != 0L) {
            thirdImage.setImageDrawable(thirdImageDrawable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them. Pending bits need not be kept, because
            // 0x200 alone matches every update mask.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        // The cast requires a PhotoClickListener: any other View.OnClickListener throws
        // ClassCastException. Null is stored, and clicks then do nothing.
        this.clickListener = (PhotoClickListener) clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setFirstIcon(Drawable firstImageDrawable) {
        this.firstImageDrawable = firstImageDrawable;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setSecondIcon(Drawable secondImageDrawable) {
        this.secondImageDrawable = secondImageDrawable;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void setThirdIcon(Drawable thirdImageDrawable) {
        this.thirdImageDrawable = thirdImageDrawable;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void setLongClickListener(View.OnLongClickListener longClickListener) {
        // Bit 0x1 triggers no view update and only marks the binding as pending, because
        // onLongClick reads this field directly.
        this.longClickListener = longClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
