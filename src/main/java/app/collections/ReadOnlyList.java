/*
 * Base for read-only lists: subclasses supply get and getSize, as ReadOnlySubList does, and the
 * queries here are built from them through iterator() and listIterator(). equals, hashCode and
 * indexOf walk forward with iterator(). lastIndexOf walks backward from size() with a
 * ReadOnlyListIterator, and subList returns a ReadOnlySubList view over this list. The add,
 * addAll, remove and set methods here throw UnsupportedOperationException.
 */
package app.collections;

import iteration.IndexIterator;

import kotlin.collections.AbstractCollection;
import runtime.Preconditions;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/** Read-only {@link List}; every modifying operation throws. */
public abstract class ReadOnlyList extends AbstractCollection<Object> implements List<Object> {

    private static final int maxArraySize = 2147483639;

    public static final ListIndexChecks Companion = new ListIndexChecks();

    public ReadOnlyList() {}

    @Override public void add(int index, Object obj) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }
    @Override public boolean addAll(int index, Collection<? extends Object> values) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // Sizes are compared first, so the loop below can call other.next() once per element of
        // this list without running past the end of the other. Equal sizes with every pair equal
        // under Preconditions.areEqual give true.
        Collection<?> collection = (Collection) obj;
        if (size() == collection.size()) {
            Iterator<?> other = collection.iterator();
            Iterator<Object> it = iterator();
            do {
                if (!it.hasNext()) {
                    return true;
                }
            } while (Preconditions.areEqual(it.next(), other.next()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        Iterator<Object> it = iterator();
        // This is the same 31-based fold as List.hashCode, with null counting as 0. For elements
        // hashing to 2 and 3, the result is (31*1+2)*31+3 = 1026.
        int i2 = 1;
        while (it.hasNext()) {
            Object next = it.next();
            i2 = 31 * i2 + (next != null ? next.hashCode() : 0);
        }
        return i2;
    }

    @Override
    public int indexOf(Object obj) {
        Iterator<Object> it = iterator();
        int i2 = 0;
        while (it.hasNext()) {
            if (Preconditions.areEqual(it.next(), obj)) {
                return i2;
            }
            i2++;
        }
        return -1;
    }

    @Override
    public Iterator<Object> iterator() { return new IndexIterator(1, this); }

    @Override
    public int lastIndexOf(Object obj) {
        // The cursor starts after the last element. previous() moves it back before reading, so
        // nextIndex() then equals the index of the element just matched, for example 2 when the
        // match is the third element.
        ListIterator<Object> listIterator = listIterator(size());
        while (listIterator.hasPrevious()) {
            if (Preconditions.areEqual(listIterator.previous(), obj)) {
                return listIterator.nextIndex();
            }
        }
        return -1;
    }

    @Override public ListIterator<Object> listIterator() { return (ListIterator<Object>) new ReadOnlyListIterator(this, 0); }

    @Override public Object remove(int index) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }
    @Override public Object set(int index, Object obj) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }

    /**
     * Bounds are checked by the ReadOnlySubList constructor, and the result reads through to this
     * list rather than holding its own elements.
     */
    @Override
    public List<Object> subList(int fromIndex, int toIndex) { return new ReadOnlySubList(this, fromIndex, toIndex); }

    @Override public ListIterator<Object> listIterator(int index) { return (ListIterator<Object>) new ReadOnlyListIterator(this, index); }

    public ReadOnlyList(int ignored) {}
}
