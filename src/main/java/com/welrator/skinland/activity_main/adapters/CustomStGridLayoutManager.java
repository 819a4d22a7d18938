package com.welrator.skinland.activity_main.adapters;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public class CustomStGridLayoutManager extends StaggeredGridLayoutManager {

    public final boolean scrollEnabled;

    public CustomStGridLayoutManager(int spanCount) {
        super(spanCount, StaggeredGridLayoutManager.VERTICAL);
        scrollEnabled = true;
    }

    @Override
    public final boolean canScrollVertically() {
        // When scrollEnabled is false this returns false without consulting the superclass.
        return this.scrollEnabled && super.canScrollVertically();
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An IndexOutOfBoundsException from the layout pass is swallowed, so that pass ends quietly instead of
        // crashing the layout.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    // Collects one end position per span, then returns the largest of them.
    public final int findMaxEndPosition() {
        int spanCount = getSpanCount();
        int[] positions = new int[spanCount];
        int index = 0;
        positions = findLastCompletelyVisibleItemPositions(positions);
        // The first span seeds max, so an all-negative set still yields its largest value; zero
        // spans return 0.
        int max = 0;
        while (index < spanCount) {
            if (index == 0) {
                max = positions[index];
            } else if (positions[index] > max) {
                max = positions[index];
            }
            index++;
        }
        return max;
    }
}
