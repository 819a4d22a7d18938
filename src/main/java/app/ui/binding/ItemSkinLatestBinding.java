/*
 * Keeps the views of one catalog cell and updates them lazily: each setter stores its value, ORs
 * in its dirty bit and calls d() and o(). f() takes and clears the bits and rewrites only the
 * views whose bits are set. The bit 0x100 that j() sets makes f() rewrite all six views.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import d0.r_2;

/**
 * Binding of item_skin_latest, the plain catalog cell: the HD mark follows checked, the "new"
 * label follows badgeVisibility (a View visibility constant), the title and the two drawables
 * follow their setters. Clicks go to the listener of the holder.
 */
public final class ItemSkinLatestBinding extends ItemBaseBinding2 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public final ImageView hdView;
    public final TextView labelView;
    public final ImageView actionImageView;
    /** Set by the adapter under dirty bit 0x40, property 19. */
    public Integer badgeVisibility;
    /**
     * The constructor's j() call replaces this with 0x100 before any setter can run.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(2131296628, 7);
    }

    public ItemSkinLatestBinding(View root) {
        this(root, r_2.l(root, 8, null, viewIdMap));
    }

    private ItemSkinLatestBinding(View root, Object[] bindings) {
        // Slots 5, 7, 3 and 2 fill the inherited views, slot 7 only as a plain View; slots 0, 1, 4
        // and 6 fill this class's own fields.
        super(null, root, (FrameLayout) bindings[5], (View) bindings[7], (TextView) bindings[3], (ImageView) bindings[2]);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hdView = (ImageView) bindings[1];
        this.hdView.setTag(null);
        this.labelView = (TextView) bindings[4];
        this.labelView.setTag(null);
        this.actionImageView = (ImageView) bindings[6];
        this.actionImageView.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        s(root);
        // The listener is read at click time, so one set later still gets clicks; a holder that is
        // not a View.OnClickListener makes the click a no-op.
        this.rootLayout.setOnClickListener(view -> {
            Object holder = listener;
            if (holder instanceof View.OnClickListener) ((View.OnClickListener) holder).onClick(view);
        });
        // Without a long-click listener this returns false, leaving the long press unconsumed.
        this.rootLayout.setOnLongClickListener(view -> longClickListener != null && longClickListener.onLongClick(view));
        j();
    }

    @Override
    public final void f() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Each mask is a field's bit plus 0x100. After j() every line runs. After setCheckedState
        // alone the flags are 0x4, and 0x4 & 0x104 = 0x4, so only the HD mark is updated.
        if ((flags & 0x104L) != 0) hdView.setVisibility(r_2.q(checked) ? View.VISIBLE : View.GONE);
        if ((flags & 0x140L) != 0) labelView.setVisibility(r_2.p(badgeVisibility));
        if ((flags & 0x108L) != 0) actionImageView.setImageDrawable(leftIcon);
        if ((flags & 0x180L) != 0) actionImageView.setBackground(backgroundDrawable);
        if ((flags & 0x120L) != 0) androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, text);
        if ((flags & 0x102L) != 0) iconView.setImageDrawable(rightIcon);
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    private void changed(long bit, int fieldId) {
        synchronized (this) {
            // ORing under the lock keeps the bits from concurrent setters until f() reads and
            // clears them together.
            dirtyFlags |= bit;
        }
        d(fieldId);
        o();
    }

    @Override
    public final void setIconDrawable(Drawable drawable) {
        this.backgroundDrawable = drawable;
        changed(0x80L, 1);
    }

    @Override
    public final void setCheckedState(Boolean checked) {
        this.checked = checked;
        changed(0x4L, 5);
    }

    @Override
    public final void setLongClickListener(View.OnLongClickListener listener) {
        this.longClickListener = listener;
        // No f() branch tests 0x1; the long-click lambda reads the field directly.
        changed(0x1L, 18);
    }

    @Override
    public final void setBackgroundDrawable(Drawable drawable) {
        this.leftIcon = drawable;
        changed(0x8L, 25);
    }

    @Override
    public final void setTitleText(CharSequence text) {
        this.text = text;
        changed(0x20L, 31);
    }
}
