package app.transcode;

import app.array.ArrayWindow;
import app.bytes.ByteBufferHelper;
import app.engine.Resource;
import app.gif.FrameLoader;
import app.gif.GifImage;
import app.load.LoadOptions;
import app.resource.ByteArrayResource;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Kind 0 passes the resource through unchanged. Any other kind turns a GIF resource into a byte
 * array of its raw data.
 */
public final class TranscoderAdapter implements ResourceTranscoder {
    public static final TranscoderAdapter IDENTITY = new TranscoderAdapter(0);
    public final int kind;

    public TranscoderAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Resource transcode(Resource resource, LoadOptions options) {
        switch (this.kind) {
            case 0:
                return resource;
            default:
                // Turns the GIF's raw data into a byte array, reusing the backing array when it covers the whole buffer.
                FrameLoader gif = (FrameLoader) ((GifImage) resource.get()).state.frameLoader;
                ByteBuffer buffer = gif.decoder.rawData.asReadOnlyBuffer();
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
                    // Copies from position 0 up to the limit, whatever the source's current
                    // position. For example, a buffer with limit 1200 gives a 1200-byte array.
                    ByteBuffer copy = buffer.asReadOnlyBuffer();
                    bytes = new byte[copy.limit()];
                    ByteBuffer positioned = (ByteBuffer) ((Buffer) copy).position(0);
                    copy.get(bytes);
                }
                return new ByteArrayResource(bytes);
        }
    }
}
