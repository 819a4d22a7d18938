package app.collections;

import kotlin.jvm.internal.markers.KMutableList;

import java.util.AbstractList;
import java.util.List;

/** An {@link AbstractList} that delegates {@link #size()} and
 *  {@link #remove(int)} to abstract methods. */
public abstract class AbstractSizedList extends AbstractList implements List, KMutableList {

    public AbstractSizedList() {}

    /**
     * Final, so subclasses supply removeElementAt rather than overriding remove.
     */
    @Override
    public final Object remove(int index) { return removeElementAt(index); }

    /**
     * Final, so subclasses supply computeSize rather than overriding size.
     */
    @Override
    public final int size() { return computeSize(); }

    public abstract int computeSize();

    public abstract Object removeElementAt(int index);

    public AbstractSizedList(int ignored) {}
}
