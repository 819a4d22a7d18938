package app.bitmap;

import java.io.IOException;

/**
 * Stands in for the end-of-stream error of Glide's image-header reader (package-private there)
 * (app.adapters.MultiHandler).
 */
public final class EndOfStreamException extends IOException {
}
