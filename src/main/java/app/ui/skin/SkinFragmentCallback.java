package app.ui.skin;

import skin.render.SkinRenderer;

/**
 * Called by the renderer when an animation of the page is over. Kind 1 ends the spin: the page's
 * own auto-rotation setting applies again (a touch during the spin may have switched it off).
 */
public final class SkinFragmentCallback implements Runnable {
    public final SkinFragment fragment;
    public final int kind;

    public SkinFragmentCallback(SkinFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            SkinRenderer.autoRotate = fragment.statsViewModel.isRotate();
        }
    }
}
