package scrolling;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller of the skin grids. Kind 1 lines the target item up with the top (or start) of
 * the list; other kinds scroll just far enough to show it.
 */
public class SpeedSmoothScroller extends LinearSmoothScroller {
    public final int kind;

    public SpeedSmoothScroller(int kind, Context context) {
        super(context);
        this.kind = kind;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return kind == 1 ? SNAP_TO_START : SNAP_TO_ANY;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return kind == 1 ? SNAP_TO_START : SNAP_TO_ANY;
    }
}
