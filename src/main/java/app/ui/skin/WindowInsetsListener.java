/*
 * Applies system bar and display cutout insets to a SkinFragment's views. The larger left inset
 * pads the root layout's left side. The larger right inset and the bar bottom pad the scroll
 * view's right and bottom sides. In landscape the FAB's bottom margin follows the bottom inset,
 * and all other paddings keep their current values.
 */
package app.ui.skin;

import android.content.res.Configuration;
import android.graphics.Insets;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final SkinFragment fragment;
    public final ConstraintLayout rootLayout;
    public final NestedScrollView scrollView;
    public final FloatingActionButton fab;

    public WindowInsetsListener(SkinFragment fragment, ConstraintLayout rootLayout,
                         NestedScrollView scrollView, FloatingActionButton fab) {
        this.fragment = fragment;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.fab = fab;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(@NonNull View view, @NonNull WindowInsets windowInsets) {
        Insets systemBars = windowInsets.getInsets(WindowInsets.Type.systemBars());
        Insets cutout = windowInsets.getInsets(WindowInsets.Type.displayCutout());

        // Each side takes the larger of cutout and bar, so a 0 px cutout and a 48 px bar give 48;
        // topBottomRight holds only the right side.
        int left = Math.max(cutout.left, systemBars.left);
        int topBottomRight = Math.max(cutout.right, systemBars.right);

        rootLayout.setPadding(left, rootLayout.getPaddingTop(),
                rootLayout.getPaddingRight(), rootLayout.getPaddingBottom());

        scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(),
                topBottomRight, systemBars.bottom);

        // In portrait the FAB's margin is left unchanged.
        if (fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fab.getLayoutParams();
            int defaultMargin = fragment.getResources().getDimensionPixelSize(2131165362);
            // A bottom inset of 0 falls back to the dimension resource so the FAB keeps a margin;
            // a 126 px bar gives a 126 px margin.
            params.bottomMargin = systemBars.bottom == 0 ? defaultMargin : systemBars.bottom;
            fab.setLayoutParams(params);
        }

        // The insets then go through the view's default handling, and that result is returned.
        return view.onApplyWindowInsets(windowInsets);
    }
}
