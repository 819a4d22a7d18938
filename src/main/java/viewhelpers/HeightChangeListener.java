package viewhelpers;

/**
 * Told by FrameBannerLayout after a layout pass that changed its bounds.
 */
public interface HeightChangeListener extends app.layout.HeightChangeListener {
    void onHeightChanged();
}
