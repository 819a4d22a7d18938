// Stand-in for a Material navigation view's pending item callback (library internals): the
// callback to run with the item's info and view once the view is laid out.
package callbacks;

public final class PendingViewCallback {
    public final Object callback;
    public final Object info;
    public final Object view;

    public PendingViewCallback(Object callback, Object info, Object view) {
        this.callback = callback;
        this.info = info;
        this.view = view;
    }
}
