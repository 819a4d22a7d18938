/*
 * Sets an icon's background from the Boolean mEnabled. When a pass finds bit 0x1 or 0x2 set, f
 * turns mEnabled into a boolean with d0.r_2.q. It then loads a drawable when that boolean is true
 * and clears the background with null when it is false. j sets bit 0x2 and calls o. The
 * constructor never calls j, so i reports nothing pending until j is called from outside.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;


public final class IconBackgroundBindingImpl extends d0.r_2 {

    public static final int DEFAULT_STATE;
    public Boolean mEnabled;
    /**
     * Starts at 0, and no setter sets bit 0x1. A new mEnabled value reaches the view only after
     * something sets a bit inside 0x3.
     */
    public long dirtyFlags = 0;
    public final ImageView iconView;

    static {
        DEFAULT_STATE = 0;
    }

    /** The same initial state under the name the view holder reads. */
    public static final int defaultState = DEFAULT_STATE;

    public IconBackgroundBindingImpl(d0.f_2 bindingComponent, View root
            , ImageView iconView) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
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
            dirtyFlags = 2L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void f() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean enabled = mEnabled;
        // Stays null when neither bit in 0x3 is set, but that case never reaches setBackground
        // because the write below is guarded by the same mask.
        Drawable defaultBackground = null;

        long dirtyFlagsOr0x3 = (dirtyFlags) & (0x3L);

        boolean enabledBoolean0 = false;

        if (dirtyFlagsOr0x3 != 0) {
            // read enabled
            enabledBoolean0 = d0.r_2.q(enabled);
            if((dirtyFlags & 0x3L) != 0) {
                if(enabledBoolean0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // the highlight background is only shown while enabled
            defaultBackground = enabledBoolean0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), 2131230923) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.iconView.setBackground(defaultBackground);
        }
    }
}
