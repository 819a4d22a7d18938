package util;

/** Shrinker-merged enum helper: the values 1..count of an int-coded enum, in declaration order. */
public final class ConsentStatusResolver {
    public static int[] resolve(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
