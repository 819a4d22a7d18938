/*
 * Posted task on the skin list fragment whose type picks one action. value is read only for type
 * 2, where it becomes the decoration's view state.
 */
package app.navigation;

public final class ScrollRunnable implements Runnable {
    public final int type;
    public final SkinListFragment target;
    public final int value;

    public ScrollRunnable(final SkinListFragment target, final int type) {
        this.type = type;
        this.target = target;
        this.value = 0;
    }

    public ScrollRunnable(final SkinListFragment target, final int type, final int value) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        // Type 0 refreshes the adapter, type 2 shows the footer message value; every other type
        // requests a layout.
        switch (type) {
            case 0 -> target.skinsAdapter.refresh(null);
            case 2 -> {
                // notifyItemChanged(0) rebinds the decoration's item so that the new viewState is
                // drawn.
                target.skinsDecoration.viewState = value;
                target.skinsDecoration.notifyItemChanged(0);
            }
            default -> target.recyclerView.requestLayout();
        }
    }
}
