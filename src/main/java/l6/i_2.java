package l6;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks, merged by the shrinker under this name.
 */
public final class i_2 {
    private i_2() {
    }

    /** Throws when a non-null parameter is null. */
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Null-safe equality. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
