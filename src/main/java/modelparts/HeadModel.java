package modelparts;

/**
 * The head (8 x 8 x 8 above the neck) or, built without arguments, the hat layer half a pixel
 * larger around it. It nods around the neck.
 */
public final class HeadModel {
    final float grow;
    final int slot;
    final float[] textureCoords;

    /** The head; newLayout picks a 64x64 texture over the old 64x32 one. */
    public HeadModel(boolean newLayout) {
        this.grow = 0.0f;
        this.slot = 0;
        this.textureCoords = TexturedBox.layout(0, 0, 8, 8, 8, newLayout ? 64f : 32f);
    }

    /** The hat layer, only built for 64x64 skins. */
    public HeadModel() {
        this.grow = 0.5f;
        this.slot = 1;
        this.textureCoords = TexturedBox.layout(32, 0, 8, 8, 8, 64f);
    }

    public void rotate(int[] data, int offset, float tilt, boolean animate) {
        float size = 8.0f + grow * 2;
        TexturedBox.write(data, offset + slot * TexturedBox.PART_SIZE, 0.0f, 12.0f, 0.0f, size, size, size,
                textureCoords, 0.0f, 8.0f, 0.0f, animate ? tilt : 0.0f, 0.0f, 0.0f);
    }
}
