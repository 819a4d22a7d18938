/*
 * Copies row model values onto views, driven by a mask of pending bits. Each setter assigns its
 * field, ORs one bit under the lock, and calls d and o. f then swaps out the mask and writes only
 * views whose bit, or the full-rebind bit 0x4000, is present. The constructor pulls eleven views
 * from d0.r_2.l's array, builds a long-click callback and click callbacks with ids 3 and 1, then
 * calls j so the next f pass writes every view. Both click ids lead to the holder that
 * setRootClickListener stored.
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
import callback.ClickListenerCallback;
import callback.LongClickCallback;

public final class ListItemBindingImpl extends ListItemBindingBase implements ClickEventHandler, ClickListenerCallback {

    public final ConstraintLayout root;
    public final TextView badgeView2;
    public final ImageView statusView;
    public final LongClickCallback longClickCallback;
    public final ClickCallback frameClickCallback;
    public final ClickCallback rootClickCallback;
    public final ImageView thumbView;
    /**
     * Starts with every bit set as -1, and the j call at the end of the constructor replaces it
     * with 0x4000.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps one key to index 10, the slot the private constructor casts to rowView.
        sViewsWithIds.put(2131296628, 10);
    }

    public ListItemBindingImpl(View view) {
        // The private constructor reads indices 0 through 10, which matches the 11 given here.
        this(view, d0.r_2.l(view, 11, null, sViewsWithIds));
    }

    private ListItemBindingImpl(View view, Object[] bindings) {
        super(null, view, (FrameLayout) bindings[8]
            , (View) bindings[10]
            , (TextView) bindings[3]
            , (ImageView) bindings[2], (TextView) bindings[6]
            , (TextView) bindings[5], (TextView) bindings[4]);
        // Tags are cleared one by one, and any null slot in the array would throw
        // NullPointerException at its setTag call.
        this.frame.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.statusView = (ImageView) bindings[1];
        this.statusView.setTag(null);
        this.badgeView2 = (TextView) bindings[7];
        this.badgeView2.setTag(null);
        this.thumbView = (ImageView) bindings[9];
        this.thumbView.setTag(null);
        this.captionView.setTag(null);
        this.iconView.setTag(null);
        this.detailView.setTag(null);
        this.labelView.setTag(null);
        this.badgeView.setTag(null);
        s(view);
        this.longClickCallback = new LongClickCallback(this);
        // Ids 3 and 1 must match the cases in onClick. The frame uses 3 and the root uses 1,
        // though both reach the same handler.
        this.frameClickCallback = new ClickCallback(this, 3);
        this.rootClickCallback = new ClickCallback(this, 1);
        // Runs last so all three callback fields are set before a 0x4000 pass in f attaches them.
        j();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 16384;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setLabelVisibility(Integer LabelVisibility) {
        this.mLabelVisibility = LabelVisibility;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        d(17);
        super.o();
    }

    @Override
    public final void setLongClickListener(View.OnLongClickListener LongClickListener) {
        this.mLongClickListener = LongClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        d(18);
        super.o();
    }

    @Override
    public final void setBadgeVisibility(Integer BadgeVisibility) {
        this.mBadgeVisibility = BadgeVisibility;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        d(19);
        super.o();
    }

    @Override
    public final void setImage(Drawable Image) {
        this.mImage = Image;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        d(25);
        super.o();
    }

    @Override
    public final void setTitle(CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        d(31);
        super.o();
    }

    @Override
    public final void setCaption(String Caption) {
        this.mCaption = Caption;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        d(33);
        super.o();
    }

    @Override
    public final void setCaptionVisibility(Integer CaptionVisibility) {
        this.mCaptionVisibility = CaptionVisibility;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        d(34);
        super.o();
    }

    @Override
    public final void setBackground(Drawable Background) {
        this.mBackground = Background;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        d(1);
        super.o();
    }

    @Override
    public final void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        d(5);
        super.o();
    }

    @Override
    public final void setDetail(String Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        d(7);
        super.o();
    }

    @Override
    public final void setDetailVisibility(Integer DetailVisibility) {
        this.mDetailVisibility = DetailVisibility;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        d(8);
        super.o();
    }

    @Override
    public final void setIcon(Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        d(10);
        super.o();
    }

    @Override
    public final boolean onLongClick(View callbackArg_0) {
        final Boolean result;
        boolean javaLangObjectNullCheck = false;
        android.view.View.OnLongClickListener longClickListener = mLongClickListener;
        if (longClickListener != null) {
            result = longClickListener.onLongClick(callbackArg_0);
            javaLangObjectNullCheck = true;
        } else {
            result = null;
        }
        return (javaLangObjectNullCheck ? result : false);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                final app.gallery.SkinItemHolder clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                final app.gallery.SkinItemHolder clickListener_01 = mClickListener;
                if (clickListener_01 != null) {
                    clickListener_01.onClick(callbackArg_0);
                }
            }
        }
    }

    @Override
    public final void f() {
        // The mask is read and reset in one locked block. A setter that runs mid-pass then leaves
        // its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are copied once, so a setter running during this pass cannot split the values
        // used by different branches.
        Integer labelVisibility = mLabelVisibility;
        Integer detailVisibility = mDetailVisibility;
        Drawable icon = mIcon;
        String caption = mCaption;
        Integer captionVisibility = mCaptionVisibility;
        String detail = mDetail;
        Boolean visible = mVisible;
        Drawable image = mImage;
        String label = mLabel;
        CharSequence title = mTitle;
        Integer badgeVisibility = mBadgeVisibility;
        Drawable background = mBackground;

        // Each mask joins one property bit with 0x4000. For example, after setBackground alone the
        // mask is 0x2000, so 0x2000 & 0x6000 is nonzero and only thumbView's background is written
        // among these.
        long dirtyFlagsOr0x6000 = (dirtyFlags) & (0x6000L);
        long dirtyFlagsOr0x4080 = (dirtyFlags) & (0x4080L);
        long dirtyFlagsOr0x4100 = (dirtyFlags) & (0x4100L);
        long dirtyFlagsOr0x4200 = (dirtyFlags) & (0x4200L);
        long dirtyFlagsOr0x4800 = (dirtyFlags) & (0x4800L);
        long dirtyFlagsOr0x5000 = (dirtyFlags) & (0x5000L);

        int visibilityLabelVisibilityInt0 = 0;
        int visibilityDetailVisibilityInt0 = 0;

        int visibilityCaptionVisibilityInt0 = 0;
        int menuViewVISIBLEVisibilityVISIBLEVisibilityGONE = 0;
        boolean visibleBoolean0 = false;
        int visibilityBadgeVisibilityInt0 = 0;

        // Each conversion runs only when the matching view write below will run.
        if ((dirtyFlags & 0x4001L) != 0) {
            visibilityLabelVisibilityInt0 = d0.r_2.p(labelVisibility);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            visibilityDetailVisibilityInt0 = d0.r_2.p(detailVisibility);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            visibilityCaptionVisibilityInt0 = d0.r_2.p(captionVisibility);
        }
        // No setter sets bit 0x80 for mVisible, so statusView normally follows it only on a full
        // rebind. True shows the view and false hides it with GONE.
        if ((dirtyFlags & 0x4080L ) != 0) {
            visibleBoolean0 = d0.r_2.q(visible);
            if((dirtyFlags & 0x4080L) != 0) {
                if(visibleBoolean0) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }

            if (!visibleBoolean0) {
                menuViewVISIBLEVisibilityVISIBLEVisibilityGONE = View.GONE;
            } else {
                menuViewVISIBLEVisibilityVISIBLEVisibilityGONE = View.VISIBLE;
            }
        }
        if(dirtyFlagsOr0x5000 != 0) {
            // read badgeVisibility
            visibilityBadgeVisibilityInt0 = d0.r_2.p(badgeVisibility);
        }


        // Click and long-click listeners are attached only when 0x4000 is set, never by a
        // per-property setter.
        if ((dirtyFlags & 0x4000) != 0) {
            this.frame.setOnClickListener(frameClickCallback);
            this.root.setOnClickListener(rootClickCallback);
            this.root.setOnLongClickListener(longClickCallback);
        }
        if (dirtyFlagsOr0x4080 != 0) {

            this.statusView.setVisibility(menuViewVISIBLEVisibilityVISIBLEVisibilityGONE);
        }
        if (dirtyFlagsOr0x5000 != 0) {

            this.badgeView2.setVisibility(visibilityBadgeVisibilityInt0);
        }
        if (dirtyFlagsOr0x4100 != 0) {

            this.thumbView.setImageDrawable(image);
        }
        if(dirtyFlagsOr0x6000 != 0) {
            thumbView.setBackground(background);
        }
        if (dirtyFlagsOr0x4800 != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, title);
        }
        if ((dirtyFlags & 0x4008) != 0) {

            this.iconView.setImageDrawable(icon);
        }
        if ((dirtyFlags & 0x4004) != 0) {

            this.detailView.setVisibility(visibilityDetailVisibilityInt0);
        }
        if ((dirtyFlags & 0x4040) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, detail);
        }
        if ((dirtyFlags & 0x4001) != 0) {

            this.labelView.setVisibility(visibilityLabelVisibilityInt0);
        }
        if (dirtyFlagsOr0x4200 != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
        }
        // badgeView takes its visibility from mCaptionVisibility and its text from mCaption.
        // badgeView2 follows mBadgeVisibility instead.
        if ((dirtyFlags & 0x4020) != 0) {

            this.badgeView.setVisibility(visibilityCaptionVisibilityInt0);
        }
        if ((dirtyFlags & 0x4010) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeView, caption);
        }
    }
}
