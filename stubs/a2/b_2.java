// Stand-in for AndroidX Browser's default colour-scheme builder (not served); kind is the
// shrinker-merged class's case number.
package a2;

public final class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
