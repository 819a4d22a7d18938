package app.view;

import android.view.View;

/**
 * Stands in for Material's internals (restricted there)'s insets listener
 * (app.adapters.MultiHandler).
 */
public interface InsetsListener {
    InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets);
}
