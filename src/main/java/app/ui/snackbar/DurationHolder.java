/*
 * Queue record holding a content callback through a WeakReference, so the record does not keep it
 * reachable, along with a timeout and paused state.
 */
package app.ui.snackbar;

import java.lang.ref.WeakReference;

public final class DurationHolder {
    public final WeakReference<ContentCallback> contentRef;
    public int duration;
    public boolean paused;

    public DurationHolder(int duration, ContentCallback content) {
        this.contentRef = new WeakReference<>(content);
        this.duration = duration;
    }
}
