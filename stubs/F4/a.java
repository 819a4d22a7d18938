// Stand-in for Firebase's component runtime (Firebase is not served): a type the shared callback
// names. No app path constructs it.
package F4;

public class a {
    public final String a;
    public final String b;

    public a(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
