package app.image;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.Y_2;

public final class SpacingItemDecoration extends androidx.recyclerview.widget.Y_2 {
    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void a(Rect rect, View view) {
        // Every side gets the full spacing, so adjacent items end up twice the spacing apart.
        rect.left = spacing;
        rect.right = spacing;
        rect.bottom = spacing;
        rect.top = spacing;
    }
}
