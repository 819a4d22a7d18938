/*
 * Forwards each call unchanged to kotlin.jvm.internal.Intrinsics, so Java code gets Kotlin's null
 * and equality checks from one class. No state is kept, and the calls can come in any order.
 */
package app.checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics), merged by the shrinker under
 * this name.
 */
public final class Preconditions {
    /**
     * Private, so the class is never instantiated and only holds static forwards.
     */
    private Preconditions() {
    }

    /**
     * Null-safe equality: two nulls are equal; otherwise first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
