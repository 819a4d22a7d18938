package iteration;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Stands in for the index-walking iterator of Kotlin's read-only list base (private in kotlin-stdlib),
 * which app.collections.ReadOnlyList and ReadOnlyListIterator use. Kind 1 walks a List by index.
 */
public class IndexIterator implements Iterator<Object> {
    public final int kind;
    public final List<?> list;
    public int index;

    public IndexIterator(int kind, List<?> list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public boolean hasNext() { return index < list.size(); }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return list.get(index++);
    }

    @Override
    public void remove() { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }
}
