package app.layout;

/** Told when a layout (the banner frame) changes height. */
public interface HeightChangeListener {
    void onHeightChanged();
}
