/*
 * Vertical staggered grid layout manager that keeps layout exceptions from reaching its caller and
 * reports visible positions across all spans. findLastVisibleItem and getVisibleItemCount read the
 * positions from the superclass's last layout pass.
 */
package com.welrator.skinland.adapters;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;



public class CustomStGridLayoutManager extends StaggeredGridLayoutManager {
    public final boolean scrollingEnabled;

    public CustomStGridLayoutManager(int spanCount) {
        super(spanCount, StaggeredGridLayoutManager.VERTICAL);
        scrollingEnabled = true;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Layout inconsistencies are ignored instead of crashing.
        }
    }

    @Override
    public final boolean canScrollVertically() {
        // scrollingEnabled is final and set to true by the only constructor, so this returns
        // whatever the superclass returns.
        return scrollingEnabled && super.canScrollVertically();
    }

    /**
     * Keeps the largest per-span value, so spans reporting [7, 9, -1] give 9; a span with no fully
     * visible item reports -1 (RecyclerView.NO_POSITION).
     */
    public final int findLastVisibleItem() {
        // The last completely visible position of each span.
        int[] lastVisibleItems = findLastCompletelyVisibleItemPositions(null);
        int lastPos = 0;

        for (int i = 0; i < getSpanCount(); i++) {
            if (i == 0) lastPos = lastVisibleItems[i];
            else if (lastVisibleItems[i] > lastPos) lastPos = lastVisibleItems[i];
        }
        return lastPos;
    }

    /**
     * Only span 0's first visible position is used; with first 4 and last 9 the count is 9 - 4 + 1
     * = 6.
     */
    public final int getVisibleItemCount() {
        int firstPos = findFirstVisibleItemPositions(null)[0];

        return (findLastVisibleItem() - firstPos + 1);
    }
}
