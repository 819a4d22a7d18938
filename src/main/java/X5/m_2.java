package X5;

import kotlin.collections.CollectionsKt;

/**
 * Collection sizing as the shrinker-merged helper holder named it.
 */
public final class m_2 {
    private m_2() {
    }

    /** The collection's size, or 10 for an iterable of unknown size. */
    public static int V(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
