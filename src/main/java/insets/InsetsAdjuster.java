package insets;

import android.view.View;
import android.view.WindowInsets;

/**
 * Window-insets listener of the edge-to-edge screens (API 35+). Kind 0 (help screen: app bar and
 * scroll view) pads the app bar's sides and the scroll view's sides and bottom; any other kind
 * (first = activity, second = app bar) pads the app bar's sides. The insets are not consumed.
 */
public final class InsetsAdjuster implements View.OnApplyWindowInsetsListener {
    public final Object first;
    public final View second;
    public final int kind;

    public InsetsAdjuster(Object first, View second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        android.graphics.Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        android.graphics.Insets cutout = insets.getInsets(WindowInsets.Type.displayCutout());
        int left = Math.max(bars.left, cutout.left);
        int right = Math.max(bars.right, cutout.right);
        View appBar = kind == 0 ? (View) first : second;
        appBar.setPadding(left, appBar.getPaddingTop(), right, appBar.getPaddingBottom());
        if (kind == 0) {
            second.setPadding(left, second.getPaddingTop(), right, bars.bottom);
        }
        return v.onApplyWindowInsets(insets);
    }
}
