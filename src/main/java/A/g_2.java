package A;

/** Shrinker-merged enum helper: the ordinal of an int-coded enum value (values start at 1). */
public final class g_2 {
    private g_2() {
    }

    public static int d(int value) {
        return value - 1;
    }
}
