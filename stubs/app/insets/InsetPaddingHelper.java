package app.insets;

/**
 * Stands in for the inset-padding state of Material's internals (restricted there)
 * (app.adapters.MultiHandler).
 */
public class InsetPaddingHelper {
    public int insetLeft;
    public int insetTop;
    public int insetRight;

    public void applyInsets() {
    }
}
