package app.array;

/**
 * Stands in for the array view of Glide's ByteBufferUtil (a private class there): a backing array
 * with the offset and limit that a ByteBuffer covers (app.transcode.TranscoderAdapter).
 */
public final class ArrayWindow {
    public final Object array;
    public final int offset;
    public final int limit;

    public ArrayWindow(byte[] array, int offset, int limit) {
        this.array = array;
        this.offset = offset;
        this.limit = limit;
    }
}
