// Stand-in for Firebase's transport runtime (event store internals; Firebase is not served): a type the
// shared callback names. No app path constructs it.
package w2;

public class b_2 {
    public final long a;
    public final p2.i_2 b;
    public final G2.o_2 c;

    public b_2(long a, p2.i_2 b, G2.o_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
