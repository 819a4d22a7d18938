package app.updates;

import diff.DisplayResumeListener;

/**
 * Told once an adapter has taken over a new item list (after its diff has been dispatched).
 */
public interface UpdateCallback extends DisplayResumeListener {
    void onUpdated();

    /** The same moment under the name the adapters' update tasks call. */
    @Override
    default void resumeDisplay() {
        onUpdated();
    }
}
