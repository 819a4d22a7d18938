package common;

/** Shrinker-merged string helper: a StringBuilder that starts with text. */
public final class ConsentStatusResolver {
    private ConsentStatusResolver() {
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
