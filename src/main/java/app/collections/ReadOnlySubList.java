/*
 * Read-only view of a slice of another ReadOnlyList, where delta is the exclusive end index in the
 * source. For example, offset 2 and delta 5 give length 3 over source indexes 2 to 4.
 */
package app.collections;

import java.util.List;
import java.util.RandomAccess;

/** Exposes [offset, offset+length) of a {@link ReadOnlyList}. */
public final class ReadOnlySubList extends ReadOnlyList implements RandomAccess {

    public final ReadOnlyList source;
    public final int offset;
    public final int length;

    public ReadOnlySubList(ReadOnlyList source, int offset, int delta) {
        super(0);
        this.source = source;
        this.offset = offset;
        ListIndexChecks.checkRangeIndexes(offset, delta, source.size());
        this.length = delta - offset;
    }

    @Override
    public final Object get(int index) {
        ListIndexChecks.checkElementIndex(index, length);
        return source.get(offset + index);
    }

    @Override
    public final int getSize() { return length; }

    @Override
    public final List<Object> subList(int fromIndex, int toIndex) {
        ListIndexChecks.checkRangeIndexes(fromIndex, toIndex, length);
        int i = offset;
        return new ReadOnlySubList(source, fromIndex + i, i + toIndex);
    }
}
