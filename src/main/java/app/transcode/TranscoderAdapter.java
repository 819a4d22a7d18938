/*
 * Implements ResourceTranscoder with a switch on kind. Kind 0, shared as IDENTITY, hands the
 * resource back untouched. Any other kind turns a GifDrawable resource into a BytesResource that
 * holds the GIF's buffer bytes. TranscoderRegistry returns IDENTITY when the requested type is
 * already satisfied.
 */
package app.transcode;

import app.array.ArrayWindow;
import app.bytes.ByteBufferHelper;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class TranscoderAdapter implements ResourceTranscoder {
    public static final TranscoderAdapter IDENTITY = new TranscoderAdapter(0);
    public final int kind;

    public TranscoderAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        // Any nonzero kind takes the GIF branch, so the resource must then wrap a GifDrawable or
        // the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return resource;
            default:
                // Turns the GIF's raw data into a byte array, reusing the backing array when it covers the whole buffer.
                GifDrawable gif = (GifDrawable) resource.get();
                ByteBuffer buffer = gif.getBuffer().asReadOnlyBuffer();
                AtomicReference pool = ByteBufferHelper.bufferRef;
                ArrayWindow slice = null;
                if (buffer.isReadOnly() || !buffer.hasArray()) {
                    slice = null;
                } else {
                    byte[] bytes = buffer.array();
                    int arrayOffset = buffer.arrayOffset();
                    int limit = buffer.limit();
                    slice = new ArrayWindow(bytes, arrayOffset, limit);
                }
                byte[] bytes;
                if (slice != null && slice.offset == 0 && slice.limit == ((byte[]) slice.array).length) {
                    bytes = buffer.array();
                } else {
                    // Copies from a fresh read-only view with its position set to 0, so every byte
                    // up to the limit is read whatever the source buffer's position is. A limit of
                    // 1024 gives a 1024-byte array.
                    ByteBuffer copy = buffer.asReadOnlyBuffer();
                    bytes = new byte[copy.limit()];
                    ByteBuffer positioned = (ByteBuffer) ((Buffer) copy).position(0);
                    copy.get(bytes);
                }
                return new BytesResource(bytes);
        }
    }
}
