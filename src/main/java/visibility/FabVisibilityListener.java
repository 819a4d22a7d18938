package visibility;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Passed to the FAB show/hide calls. A hidden FAB is left INVISIBLE instead of GONE, so the
 * CoordinatorLayout keeps sending it nested-scroll events and the scroll behaviors can show it
 * again. kind records the caller (0 move-up button, 1 upload button).
 */
public final class FabVisibilityListener extends FloatingActionButton.OnVisibilityChangedListener {
    public final int kind;

    public FabVisibilityListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onHidden(FloatingActionButton fab) {
        super.onHidden(fab);
        fab.setVisibility(View.INVISIBLE);
    }
}
