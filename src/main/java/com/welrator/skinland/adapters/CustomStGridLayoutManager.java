package com.welrator.skinland.adapters;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

public class CustomStGridLayoutManager extends StaggeredGridLayoutManager {
    public final boolean scrollingEnabled;

    public CustomStGridLayoutManager(int spanCount) {
        super(spanCount);
        scrollingEnabled = true;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught here; any other exception from the layout pass
        // still propagates.
        try {
            U0(recycler, state, true);
        } catch (IndexOutOfBoundsException e) {
            // Layout inconsistencies are ignored instead of crashing.
        }
    }

    @Override
    public final boolean e() {
        // scrollingEnabled is final and only ever set to true, so this currently returns the
        // inherited answer unchanged.
        return scrollingEnabled && super.e();
    }

    public final int findLastVisibleItem() {
        int[] lastVisibleItems = new int[p];
        for (int i = 0; i < p; i++) {
            lastVisibleItems[i] = ((StaggeredGridLayoutManager) q[i].g).w ? q[i].i(0,
                    ((ArrayList) q[i].b).size(), true, false) :
                    q[i].i(((ArrayList) q[i].b).size() - 1, -1,
                            true, false);
        }
        // Keeps the largest per-span value; with zero spans the loop never runs and 0 is returned.
        int lastPos = 0;

        for (int i = 0; i < p; i++) {
            if (i == 0) lastPos = lastVisibleItems[i];
            else if (lastVisibleItems[i] > lastPos) lastPos = lastVisibleItems[i];
        }
        return lastPos;
    }

    public final int getVisibleItemCount() {
        int firstPos = J0()[0];
        // Inclusive count: positions 4 through 9 give 9 - 4 + 1 = 6.
        return (findLastVisibleItem() - firstPos + 1);
    }
}
