// Stand-in for Firebase's transport runtime (event store internals; Firebase is not served): a type the
// shared callback names. No app path constructs it.
package n0;

public class q_2 {
    public Object c;
    public m2.d_2 d;

    public void v(Object name) {
    }

    public p2.i_2 c() {
        return new p2.i_2();
    }
}
