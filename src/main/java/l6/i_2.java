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

    /** Throws when a platform expression gave null. */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Throws when a value is null. */
    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Throws for a lateinit property read before it was set. */
    public static void i(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
