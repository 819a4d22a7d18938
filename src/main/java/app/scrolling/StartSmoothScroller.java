package app.scrolling;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroll that stops with the target item at the top (start) of the list, as the lists'
 * scroll-to-top uses it. Kind 1 is the lists' scroller.
 */
public final class StartSmoothScroller extends LinearSmoothScroller {
    public final int kind;

    public StartSmoothScroller(int kind, Context context) {
        super(context);
        this.kind = kind;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
