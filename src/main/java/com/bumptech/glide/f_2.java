package com.bumptech.glide;

import java.nio.ByteBuffer;

/**
 * A static helper holder that the shrinker merged under this name (not a Glide class): only the
 * members the code calls. CallbackHandler also names the type for a reflection access filter that
 * nothing sets.
 */
public final class f_2 {
    private f_2() {
    }

    /** The emoji metadata read from a font's buffer (view_models.BackgroundTask type 12): the buffer itself. */
    public static Object A(ByteBuffer buffer) {
        return buffer;
    }
}
