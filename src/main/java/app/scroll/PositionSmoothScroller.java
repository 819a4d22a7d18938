package app.scroll;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that brings its target position to the start of the list (scroll to top, scroll
 * to the chosen colour). kind tells the callers apart: 1 skin list, 2 colour grid.
 */
public final class PositionSmoothScroller extends LinearSmoothScroller {
    public final int kind;

    public PositionSmoothScroller(int kind, Context context) {
        super(context);
        this.kind = kind;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
