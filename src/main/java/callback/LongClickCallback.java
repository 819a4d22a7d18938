package callback;

import android.view.View;

/**
 * A view's long-click listener that hands the long click to its binding.
 */
public final class LongClickCallback implements View.OnLongClickListener {
    public final ClickListenerCallback handler;

    public LongClickCallback(ClickListenerCallback handler) {
        this.handler = handler;
    }

    @Override
    public boolean onLongClick(View view) {
        return handler.onLongClick(view);
    }
}
