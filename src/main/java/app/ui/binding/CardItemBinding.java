/*
 * Binds a card row whose views are all set to fixed values. On a pass the frames, subtitle,
 * description and note become visible, the badge is hidden, images and texts are cleared, and
 * click listeners are attached. The constructor pulls each view out of a single mapped array and
 * creates four callbacks that point back at this object. It then calls invalidateAll, setting the
 * 0x8000 bit that every mask in executeBindings contains. onClick and onLongClick receive the
 * resulting events and ignore them. Dirty bits are shared between callers and always touched while
 * synchronized on this object.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import d0.r_2;
import callback.ClickCallback;
import callback.ClickEventHandler;
import callback.ClickListenerCallback;
import callback.LongClickCallback;

public final class CardItemBinding extends ItemBaseBinding implements ClickListenerCallback, ClickEventHandler {

    // View ids mapped to their slot in the mapped bindings array.
    public static final SparseIntArray VIEW_ID_INDEX;

    public final ConstraintLayout rootLayout;
    public final ImageView badgeImage;
    public final ImageView previewImage;
    public final ClickCallback mCallback3;
    public final LongClickCallback mCallback4;
    public final ClickCallback mCallback5;
    public final ClickCallback mCallback6;
    // Bit set of properties changed since the last binding pass.
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        VIEW_ID_INDEX = sparseintarray;
        // The two views found by id land in slots 10 and 11. The array size of 12 used in the
        // constructor has to leave room for both.
        sparseintarray.put(2131296628, 10);
        VIEW_ID_INDEX.put(2131296491, 11);
    }

    public CardItemBinding(View view) {
        // The array is consumed positionally by the private constructor at indices 0 to 10.
        this(view, r_2.mapBindings(view, 12, null, VIEW_ID_INDEX));
    }

    private CardItemBinding(View view, Object aobj[]) {
        // Arguments follow ItemBaseBinding's parameter order: 9 front frame, 7 back frame, 10
        // divider, 3 title, 2 card icon, 6 subtitle, 5 description, 4 note.
        super(null, view, (FrameLayout) aobj[9], (FrameLayout) aobj[7], (View) aobj[10], (TextView) aobj[3], (ImageView) aobj[2], (TextView) aobj[6], (TextView) aobj[5], (TextView) aobj[4]);
        super.frontFrame.setTag(null);
        super.backFrame.setTag(null);
        rootLayout = (ConstraintLayout) aobj[0];
        rootLayout.setTag(null);
        badgeImage = (ImageView) aobj[1];
        badgeImage.setTag(null);
        previewImage = (ImageView) aobj[8];
        previewImage.setTag(null);
        super.title.setTag(null);
        super.cardIcon.setTag(null);
        super.subtitle.setTag(null);
        super.description.setTag(null);
        super.note.setTag(null);
        setRootTag(view);
        // Each ClickCallback's integer is the id onClick receives: 4 for the front frame, 3 for
        // the back frame and 1 for the root.
        mCallback3 = new ClickCallback(this, 4);
        mCallback4 = new LongClickCallback(this);
        mCallback5 = new ClickCallback(this, 3);
        mCallback6 = new ClickCallback(this, 1);
        // Overwrites the -1 starting flags with only bit 0x8000, which is enough to make the first
        // pass touch every view.
        invalidateAll();
    }

    @Override
    public final boolean onLongClick(View view) {
        // False means the long click is not consumed.
        return false;
    }

    /**
     * Ids 4, 3 and 1 arrive here from the click callbacks and are all ignored.
     */
    @Override
    public final void onClick(int i, View view) {
    }

    @Override
    public final void executeBindings() {
        long l2;
        // The snapshot-and-clear happens under the lock, so a bit set concurrently after this
        // lands in the following pass.
        synchronized (this) {
            l2 = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        long l3 = l2 & 0x8002L;
        if (l3 != 0L && l3 != 0L) {
            l2 |= 0x10000L;
        }
        long l9 = l2 & 0x8010L;
        if (l9 != 0L && l9 != 0L) {
            l2 |= 0x100000L;
        }
        long l4 = l2 & 0x8200L;
        int j;
        if (l4 != 0L) {
            if (l4 != 0L) {
                l2 |= 0x40000L;
            }
            // j is 8 (View.GONE) on every badge write. The write and the choice of 8 share the
            // same 0x8200 condition.
            j = 8;
        } else {
            j = 0;
        }
        long l5 = l2 & 0x8400L;
        long l6 = l2 & 0x8800L;
        long l7 = l2 & 0xa000L;
        long l8 = l2 & 0xc000L;
        // Because 0x8000 is in each mask, a full pass makes frames and text views VISIBLE (0),
        // nulls images and text, and sets listeners. Flags of 0 write nothing.
        if ((l2 & 0x8002L) != 0L) {
            super.frontFrame.setVisibility(0);
        }
        // Listeners are attached only on a 0x8000 pass and remain attached afterwards.
        if ((l2 & 0x8000L) != 0L) {
            super.frontFrame.setOnClickListener(mCallback3);
            super.backFrame.setOnClickListener(mCallback5);
            rootLayout.setOnClickListener(mCallback6);
            rootLayout.setOnLongClickListener(mCallback4);
        }
        if ((l2 & 0x8010L) != 0L) {
            super.backFrame.setVisibility(0);
        }
        if ((l2 & 0x8200L) != 0L) {
            badgeImage.setVisibility(j);
        }
        if (l5 != 0L) {
            previewImage.setImageDrawable(null);
        }
        if (l8 != 0L) {
            // A null background removes any background the preview held.
            previewImage.setBackground(null);
        }
        if (l7 != 0L) {
            // The title is blanked by passing null to TextViewBindingAdapter.setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(super.title, null);
        }
        if ((l2 & 0x8020L) != 0L) {
            super.cardIcon.setImageDrawable(null);
        }
        if ((l2 & 0x8008L) != 0L) {
            super.subtitle.setVisibility(0);
        }
        if ((l2 & 0x8100L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(super.subtitle, null);
        }
        if ((l2 & 0x8001L) != 0L) {
            super.description.setVisibility(0);
        }
        if (l6 != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(super.description, null);
        }
        if ((l2 & 0x8080L) != 0L) {
            super.note.setVisibility(0);
        }
        if ((l2 & 0x8040L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(super.note, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left, including the 0x8000 bit from invalidateAll, means a pass is still
            // pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Pending bits can be discarded because 0x8000 alone
            // causes every write.
            mDirtyFlags = 32768L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int j, Object obj) {
        // Nothing is observed, so field changes never schedule a pass.
        return false;
    }
}
