/*
 * Adds gaps around the items of a RecyclerView grid, using a rule that depends only on the span
 * count given at construction; item position is never looked at.
 */
package app.image;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int spanCount;

    public GridSpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        // Two columns split the spacing horizontally, otherwise it goes below each item
        if (spanCount == 2) {
            // Integer halves: a spacing of 15 gives 7 on each side, so two columns sit 14px apart.
            rect.left = spacing / 2;
            rect.right = spacing / 2;
        } else {
            rect.bottom = spacing;
        }
    }
}
