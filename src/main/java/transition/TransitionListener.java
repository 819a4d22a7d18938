package transition;

/**
 * Told when the model's spin animation has ended (onTransitionReady); the renderer runs it as its
 * animation callback.
 */
public interface TransitionListener extends Runnable {
    void onTransitionReady();

    @Override
    default void run() {
        onTransitionReady();
    }
}
