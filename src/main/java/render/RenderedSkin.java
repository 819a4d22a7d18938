package render;

/**
 * A skin's 2D preview: the rendered bitmap (first) and the model type it was drawn for (second).
 */
public final class RenderedSkin {
    public final Object first;
    public final Object second;

    public RenderedSkin(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
