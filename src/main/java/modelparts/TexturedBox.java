package modelparts;

/**
 * One textured box of the player mesh (an arm or a sleeve). Every part of a model writes into the
 * model's one shared int array: each of its 24 corners (six faces of four: front, back, right,
 * left, top, bottom) as x, y, z, u, v float bits, at vertexOffset plus its own slot. Units are skin
 * pixels, feet at y = -16, head top at y = 16, facing +z.
 */
public final class TexturedBox {
    /** ints written per part: 24 corners of 5 values. */
    public static final int PART_SIZE = 24 * 5;
    /** slots in the shared array: head, hat, body, jacket, two legs, two pants, four arm boxes. */
    public static final int PART_COUNT = 12;

    static final float[] CORNERS = {
            -1, 1, 1, 1, 1, 1, 1, -1, 1, -1, -1, 1,
            1, 1, -1, -1, 1, -1, -1, -1, -1, 1, -1, -1,
            -1, 1, -1, -1, 1, 1, -1, -1, 1, -1, -1, -1,
            1, 1, 1, 1, 1, -1, 1, -1, -1, 1, -1, 1,
            -1, 1, -1, 1, 1, -1, 1, 1, 1, -1, 1, 1,
            -1, -1, 1, 1, -1, 1, 1, -1, -1, -1, -1, -1
    };

    final float width, height, depth, offsetX, shoulderY;
    /** -1 for the arm at +x, 1 for the arm at -x; the two swing opposite ways. */
    final int side;
    final int slot;
    float[] textureCoords = new float[48];

    /**
     * A negative width mirrors the box. Boxes taller than an arm (12) are the sleeves and take the
     * two slots after the arms.
     */
    public TexturedBox(float width, float height, float depth, float offsetX, int side, int shoulderY) {
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.offsetX = offsetX;
        this.side = side;
        this.shoulderY = shoulderY;
        this.slot = 8 + (side > 0 ? 1 : 0) + (height > 12.0f ? 2 : 0);
    }

    /** u/v pairs for the four corners of each of the six faces, 48 values. */
    public void setTextureCoords(float[] coords) {
        this.textureCoords = coords;
    }

    /**
     * Writes the arm swung by angle degrees around the shoulder (opposite for the two sides) and
     * raised scale degrees away from the body; without animate it stands still, raised only.
     */
    public void transform(int[] data, int offset, float angle, float scale, boolean animate) {
        float swing = animate ? angle * side : 0.0f;
        write(data, offset + slot * PART_SIZE, offsetX, 2.0f + shoulderY, 0.0f, width, height, depth,
                textureCoords, offsetX, 6.0f + shoulderY, 0.0f, swing, 0.0f, -side * scale);
    }

    /**
     * The standard skin unwrap of a w x h x d box whose texture block starts at (u, v) on a
     * 64-wide texture of texHeight rows, as 48 u/v values in corner order.
     */
    static float[] layout(int u, int v, int w, int h, int d, float texHeight) {
        int[] faces = {u + d, v + d, w, h, u + 2 * d + w, v + d, w, h, u, v + d, d, h,
                u + d + w, v + d, d, h, u + d, v, w, d, u + d + w, v, w, d};
        float[] out = new float[48];
        for (int f = 0; f < 6; f++) {
            float u0 = faces[f * 4] / 64f, v0 = faces[f * 4 + 1] / texHeight;
            float u1 = (faces[f * 4] + faces[f * 4 + 2]) / 64f, v1 = (faces[f * 4 + 1] + faces[f * 4 + 3]) / texHeight;
            float[] corners = {u0, v0, u1, v0, u1, v1, u0, v1};
            System.arraycopy(corners, 0, out, f * 8, 8);
        }
        return out;
    }

    /**
     * Writes a box centred on (cx, cy, cz), turned around the pivot (px, py, pz) first by rz
     * degrees around z, then rx around x, then ry around y.
     */
    static void write(int[] data, int at, float cx, float cy, float cz, float w, float h, float d, float[] uv,
                      float px, float py, float pz, float rx, float ry, float rz) {
        double ax = Math.toRadians(rx), ay = Math.toRadians(ry), az = Math.toRadians(rz);
        float cosX = (float) Math.cos(ax), sinX = (float) Math.sin(ax);
        float cosY = (float) Math.cos(ay), sinY = (float) Math.sin(ay);
        float cosZ = (float) Math.cos(az), sinZ = (float) Math.sin(az);
        for (int i = 0; i < 24; i++) {
            float x = cx + CORNERS[i * 3] * w / 2 - px;
            float y = cy + CORNERS[i * 3 + 1] * h / 2 - py;
            float z = cz + CORNERS[i * 3 + 2] * d / 2 - pz;
            float t = x * cosZ - y * sinZ;
            y = x * sinZ + y * cosZ;
            x = t;
            t = y * cosX - z * sinX;
            z = y * sinX + z * cosX;
            y = t;
            t = x * cosY + z * sinY;
            z = -x * sinY + z * cosY;
            x = t;
            int o = at + i * 5;
            data[o] = Float.floatToRawIntBits(x + px);
            data[o + 1] = Float.floatToRawIntBits(y + py);
            data[o + 2] = Float.floatToRawIntBits(z + pz);
            data[o + 3] = Float.floatToRawIntBits(uv[i * 2]);
            data[o + 4] = Float.floatToRawIntBits(uv[i * 2 + 1]);
        }
    }
}
