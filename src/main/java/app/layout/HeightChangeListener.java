package app.layout;

/**
 * Told by FrameBannerLayout after a layout pass that changed its bounds (the banner height).
 */
public interface HeightChangeListener {
    void onHeightChanged();
}
