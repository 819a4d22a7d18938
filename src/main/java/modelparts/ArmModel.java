package modelparts;

/**
 * The torso (kind 0, 8 x 12 x 4) or its jacket layer (kind 1, a quarter pixel larger). A 64x32
 * skin has no jacket, so there the jacket is written with no size. Both turn around the hips.
 */
public final class ArmModel {
    final int kind;
    final float size;
    final float[] textureCoords;

    public ArmModel(int kind, boolean newLayout) {
        this.kind = kind;
        this.size = kind == 0 ? 1.0f : (newLayout ? 1.0f : 0.0f);
        this.textureCoords = TexturedBox.layout(16, kind == 0 ? 16 : 32, 8, 12, 4, newLayout ? 64f : 32f);
    }

    /** Turns the body bendY degrees around the vertical axis and leans it bendZ degrees sideways. */
    public void bend(int[] data, int offset, float bendY, float bendZ, boolean animate) {
        float grow = kind == 0 ? 0.0f : 0.5f;
        TexturedBox.write(data, offset + (2 + kind) * TexturedBox.PART_SIZE, 0.0f, 2.0f, 0.0f,
                (8.0f + grow) * size, (12.0f + grow) * size, (4.0f + grow) * size, textureCoords,
                0.0f, -4.0f, 0.0f, 0.0f, animate ? bendY : 0.0f, animate ? bendZ : 0.0f);
    }
}
