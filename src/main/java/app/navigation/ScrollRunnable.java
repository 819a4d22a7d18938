package app.navigation;

public final class ScrollRunnable implements Runnable {
    public final int type;
    public final SkinListFragment target;

    public ScrollRunnable(final SkinListFragment target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        // Type 0 refreshes the adapter; every other type requests a layout.
        switch (type) {
            case 0 -> target.skinsAdapter.refresh(null);
            default -> target.recyclerView.requestLayout();
        }
    }
}
