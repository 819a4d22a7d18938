package app.runnables;

import app.adapters.MultiHandler;

import com.welrator.skinland.activity_norvatra.NorvaTraActivity;

/**
 * Posted with an index and a kind. Kind 3 (MultiHandler's rename result): the pack's title is
 * shown again with the new name and the skin count captured when the result arrived.
 */
public final class IndexedRunnable implements Runnable {
    public final Object owner;
    public final int index;
    public final int kind;

    public IndexedRunnable(Object owner, int index, int kind) {
        this.owner = owner;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((NorvaTraActivity) ((MultiHandler) owner).target).updateSkinCountTitle(index);
        }
    }
}
