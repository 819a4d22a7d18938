package consent;

/** Shrinker-merged enum helper: the ordinal of an int-coded enum value (values start at 1). */
public final class ConsentStatusResolver {
    public static int ordinal(int value) {
        return value - 1;
    }
}
