package com.welrator.skinland.activity_main.adapters;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import r1.e2_2;
import r1.j1_2;
import r1.o1_2;

public class CustomStGridLayoutManager extends StaggeredGridLayoutManager {

    public final boolean scrollEnabled;

    public CustomStGridLayoutManager(int spanCount) {
        super(spanCount);
        scrollEnabled = true;
    }

    @Override
    public final boolean e() {
        // When scrollEnabled is false this returns false without consulting the superclass.
        return this.scrollEnabled && super.e();
    }

    @Override
    public final void e0(j1_2 recycler, o1_2 state) {
        // An IndexOutOfBoundsException from Y0 is swallowed, so that pass ends quietly instead of
        // crashing the layout.
        try {
            Y0(recycler, state, true);
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    // Collects one end position per span, then returns the largest of them.
    public final int findMaxEndPosition() {
        int spanCount = this.p;
        int[] positions = new int[spanCount];
        int index = 0;
        for (int spanIndex = 0; spanIndex < this.p; spanIndex++) {
            e2_2 span = q[spanIndex];
            boolean reverse = span.f.w;
            ArrayList views = span.a;
            positions[spanIndex] = reverse ? span.g(0, views.size(), true, false) : span.g(views.size() - 1, -1, true, false);
        }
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
