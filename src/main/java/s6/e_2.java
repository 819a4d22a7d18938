package s6;

import kotlin.text.StringsKt;

/**
 * Kotlin's text helpers, merged by the shrinker under this name.
 */
public final class e_2 {
    private e_2() {
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence c0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
