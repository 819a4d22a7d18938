package app.dispatch;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.SkinListFragment;
import app.updates.UpdateCallback;

import result.SkinListResult;

/**
 * After the catalog grid, scrolled to its top, has taken over a new result: puts the scroll state
 * saved before the update back, so new items above do not move the list, then shows the result's
 * footer message. kind records the caller (2 the catalog grid).
 */
public final class RestoreStateCallback implements UpdateCallback {
    public final SkinListFragment target;
    public final Parcelable state;
    public final SkinListResult result;
    public final int kind;

    public RestoreStateCallback(SkinListFragment target, Parcelable state, SkinListResult result, int kind) {
        this.target = target;
        this.state = state;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void onUpdated() {
        RecyclerView recyclerView = target.recyclerView;
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(state);
        }
        target.handleResult(result);
    }
}
