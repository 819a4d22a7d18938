package app.bytes;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stands in for the shared temp-buffer holder of Glide's ByteBufferUtil (a private field there),
 * which app.transcode.TranscoderAdapter reads.
 */
public final class ByteBufferHelper {
    public static final AtomicReference<byte[]> bufferRef = new AtomicReference<>();
}
