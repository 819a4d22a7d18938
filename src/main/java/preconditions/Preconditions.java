package preconditions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's parameter null check (kotlin.jvm.internal.Intrinsics), merged by the shrinker under
 * this name.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
