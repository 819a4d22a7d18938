package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's shared empty list under the name the shrinker gave it. */
public final class EmptyValues {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyValues() {
    }
}
