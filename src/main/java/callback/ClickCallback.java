package callback;

import android.view.View;

/**
 * A view's click listener that hands the click to its binding with the id of the view's callback.
 */
public final class ClickCallback implements View.OnClickListener {
    public final ClickEventHandler handler;
    public final int sourceId;

    public ClickCallback(ClickEventHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }
}
