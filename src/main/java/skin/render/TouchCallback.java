package skin.render;

/**
 * Ties a preview surface to the pager page that shows it: while a finger is on the model the
 * pager must not swipe, and the page's auto-rotation is switched off.
 */
public final class TouchCallback {
    public final Object pager;
    public final Object fragment;

    public TouchCallback(Object pager, Object fragment) {
        this.pager = pager;
        this.fragment = fragment;
    }
}
