package app.view;

/**
 * Stands in for Material's internals (restricted there)'s window insets
 * (app.adapters.MultiHandler).
 */
public class InsetsSnapshot {
    public int left;
    public int top;
    public int right;

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }
}
