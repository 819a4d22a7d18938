package text;

/**
 * String joining as the shrinker-merged helper holder named it.
 */
public final class TextUtil {
    private TextUtil() {
    }

    public static String concat(String first, String second) {
        return first.concat(second);
    }
}
