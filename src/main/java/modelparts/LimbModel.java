package modelparts;

/**
 * A leg (4 x 12 x 4 below the hips) or its pants layer. The right leg is at -x, the left one at +x;
 * the two swing opposite ways around the hip.
 */
public final class LimbModel {
    final int slot;
    final float x;
    final float width;
    final float grow;
    final float[] textureCoords;

    /** The right leg; mirror -1 turns the box inside out along x. */
    public LimbModel(int mirror, boolean newLayout) {
        this(4, -2.0f, 4.0f * mirror, 0.0f, TexturedBox.layout(0, 16, 4, 12, 4, newLayout ? 64f : 32f));
    }

    /** The left leg; a 64x32 skin has no texture of its own for it and reuses the right leg's. */
    public LimbModel(boolean newLayout) {
        this(5, 2.0f, 4.0f, 0.0f, newLayout ? TexturedBox.layout(16, 48, 4, 12, 4, 64f)
                : TexturedBox.layout(0, 16, 4, 12, 4, 32f));
    }

    /** The pants layer of 64x64 skins: 2 for the right leg, 3 for the left one. */
    public LimbModel(int layer) {
        this(layer + 4, layer == 2 ? -2.0f : 2.0f, 4.5f, 0.25f,
                TexturedBox.layout(0, layer == 2 ? 32 : 48, 4, 12, 4, 64f));
    }

    private LimbModel(int slot, float x, float width, float grow, float[] textureCoords) {
        this.slot = slot;
        this.x = x;
        this.width = width;
        this.grow = grow;
        this.textureCoords = textureCoords;
    }

    public void swing(int[] data, int offset, float angle, boolean animate) {
        float turn = !animate ? 0.0f : (x < 0 ? -angle : angle);
        TexturedBox.write(data, offset + slot * TexturedBox.PART_SIZE, x, -10.0f, 0.0f, width,
                12.0f + grow * 2, 4.0f + grow * 2, textureCoords, x, -4.0f, 0.0f, turn, 0.0f, 0.0f);
    }
}
