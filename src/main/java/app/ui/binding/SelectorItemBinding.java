/*
 * Binds one selector item. The constructor takes two views from r_2.l, a frame container at slot 0
 * and a check image at slot 1, clears their tags and calls j(). f() then copies the background
 * colour, check visibility and check drawable from the public item field onto those views. Because
 * m() always returns false, changes inside an ItemSelectorState set no dirty bit here; only j()
 * does, with the value 2.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import d0.r_2;
import selector.ItemSelectorState;

public final class SelectorItemBinding extends r_2 {
    public final FrameLayout container;
    public final ImageView checkImage;
    /**
     * Assigning item sets no dirty bit; f() uses it only on a pass where flags & 3 is non-zero.
     */
    public ItemSelectorState item;
    public long dirtyFlags;

    public SelectorItemBinding(View view) {
        this(view, r_2.l(view, 2, null, null));
    }

    private SelectorItemBinding(View view, Object[] mappedViews) {
        super(null, view, 0);
        // -1 marks every bit dirty until j() at the end of the constructor replaces it with 2.
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) mappedViews[0];
        this.container = frameLayout;
        frameLayout.setTag(null);
        ImageView imageView = (ImageView) mappedViews[1];
        this.checkImage = imageView;
        imageView.setTag(null);
        s(view);
        j();
    }

    @Override
    public final void f() {
        int selectorVisible;
        int bgColor;
        Drawable checkDrawable;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemSelectorState itemSelectorState = this.item;
        // Defaults apply when item is null: colour 0 gives a fully transparent ColorDrawable,
        // visibility 0 leaves the check image VISIBLE, and a null drawable clears its picture, so
        // an empty row shows a blank check image on a clear background.
        if ((flags & 3) != 0 && itemSelectorState != null) {
            selectorVisible = itemSelectorState.selectorVisible;
            bgColor = itemSelectorState.bgColor;
            checkDrawable = itemSelectorState.checkDrawable;
        } else {
            selectorVisible = 0;
            checkDrawable = null;
            bgColor = 0;
        }
        if ((flags & 3) != 0) {
            // A new ColorDrawable is built on every pass, and selectorVisible goes straight to
            // setVisibility, so it must hold View.VISIBLE, INVISIBLE or GONE.
            this.container.setBackground(new ColorDrawable(bgColor));
            this.checkImage.setVisibility(selectorVisible);
            this.checkImage.setImageDrawable(checkDrawable);
        }
    }

    @Override
    public final boolean i() {
        // Reads the flags under the same lock f() uses to clear them, so the answer matches what
        // the next pass will see.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        o();
    }

    @Override
    public final boolean m(int i, int i2, Object obj) {
        return false;
    }
}
