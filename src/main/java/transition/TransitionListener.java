package transition;

/**
 * Told when the spin a renderer was handed together with it (SkinRenderer pendingCallback) is over
 * and the next screen may open; called on the main thread.
 */
public interface TransitionListener {
    void onTransitionReady();
}
