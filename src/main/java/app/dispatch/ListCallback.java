package app.dispatch;

import app.navigation.SkinListFragment;
import app.updates.UpdateCallback;

import result.SkinListResult;

/**
 * After the catalog grid has taken over a new page result: shows the result's footer message
 * (empty search, error with retry, end of list). hasItems tells whether the result held skins.
 */
public final class ListCallback implements UpdateCallback {
    public final SkinListFragment target;
    public final boolean hasItems;
    public final SkinListResult result;

    public ListCallback(SkinListFragment target, boolean hasItems, SkinListResult result) {
        this.target = target;
        this.hasItems = hasItems;
        this.result = result;
    }

    @Override
    public void onUpdated() {
        target.handleResult(result);
    }
}
