package loading;

import app.updates.UpdateCallback;

/**
 * Told once a list's new items are shown (onLoaded); as an UpdateCallback the adapter's update
 * ends in onLoaded.
 */
public interface LoadListener extends UpdateCallback {
    void onLoaded();

    @Override
    default void onUpdated() {
        onLoaded();
    }
}
