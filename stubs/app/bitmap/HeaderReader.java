package app.bitmap;

import java.io.IOException;

/**
 * Stands in for the reader of Glide's image-header reader (package-private there)
 * (app.adapters.MultiHandler).
 */
public interface HeaderReader {
    int readUInt16() throws IOException;

    short readUInt8() throws IOException;

    int read(byte[] buffer, int byteCount) throws IOException;

    long skip(long total) throws IOException;
}
