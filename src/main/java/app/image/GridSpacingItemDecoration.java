package app.image;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.Y_2;

public final class GridSpacingItemDecoration extends Y_2 {
    public final int spacing;
    public final int spanCount;

    public GridSpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public final void a(Rect rect, View view) {
        // Two columns split the spacing horizontally, otherwise it goes below each item
        if (spanCount == 2) {
            rect.left = spacing / 2;
            rect.right = spacing / 2;
        } else {
            rect.bottom = spacing;
        }
    }
}
