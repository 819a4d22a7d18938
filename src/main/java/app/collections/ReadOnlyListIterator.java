/*
 * Bidirectional cursor over a ReadOnlyList whose index sits between elements. previous()
 * decrements it and then reads source.get at the new value, so nextIndex() and previousIndex()
 * always straddle the cursor. add and set throw.
 */
package app.collections;

import iteration.IndexIterator;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/** List iterator over a {@link ReadOnlyList}; modifications are unsupported. */
public final class ReadOnlyListIterator extends IndexIterator implements ListIterator<Object> {

    public final ReadOnlyList source;

    public ReadOnlyListIterator(ReadOnlyList source, int index) {
        super(1, source);
        this.source = source;
        // The start position is checked against the source size before it replaces the index set
        // up by the superclass constructor.
        ListIndexChecks.checkPositionIndex(index, source.size());
        this.index = index;
    }

    @Override public final void add(Object obj)  { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }
    @Override public final boolean hasPrevious() { return index > 0; }
    @Override public final int nextIndex()       { return index; }

    @Override
    public final Object previous() {
        if (!hasPrevious()) throw new NoSuchElementException();
        return source.get(--index);
    }

    @Override public final int previousIndex() { return index - 1; }

    @Override public final void set(Object obj) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }
}
