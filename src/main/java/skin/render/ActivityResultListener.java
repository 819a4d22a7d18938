package skin.render;

/**
 * Told by the AI screen's renderer when the start-up spin it was handed (SkinRenderer
 * onAnimationEnd) has run; called on the main thread.
 */
public interface ActivityResultListener {
    void onAnimationStarted();
}
