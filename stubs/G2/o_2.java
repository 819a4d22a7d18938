// Stand-in for Firebase's transport runtime (event store internals; Firebase is not served): a type the
// shared callback names. No app path constructs it.
package G2;

public class o_2 {
    public o_2 c() {
        return this;
    }

    public void b(String name, String value) {
    }

    public o_2 d() {
        return this;
    }
}
