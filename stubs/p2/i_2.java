// Stand-in for Firebase's transport runtime (event store internals; Firebase is not served): a type the
// shared callback names. No app path constructs it.
package p2;

public class i_2 {
    public Object a;
    public Object b;
    public m2.d_2 c;

    public static n0.q_2 a() {
        return new n0.q_2();
    }
}
