package W5;

import kotlin.Unit;

/**
 * Kotlin's Unit under the name the shrinker gave it.
 */
public final class l_2 {
    public static final Unit a = Unit.INSTANCE;

    private l_2() {
    }
}
