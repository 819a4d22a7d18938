package app.collections;

import kotlin.jvm.internal.markers.KMutableSet;

import java.util.AbstractSet;
import java.util.Set;

/** An {@link AbstractSet} that delegates {@link #size()} to an abstract method. */
public abstract class AbstractSizedSet extends AbstractSet implements Set, KMutableSet {

    public AbstractSizedSet() {}

    /**
     * Final, so subclasses supply computeSize rather than overriding size.
     */
    @Override
    public final int size() { return computeSize(); }

    public abstract int computeSize();

    public AbstractSizedSet(int ignored) {}
}
