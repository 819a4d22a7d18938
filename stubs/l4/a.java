// Stand-in for Firebase's component runtime (Firebase is not served): a type the shared callback
// names. No app path constructs it.
package l4;

public class a {
    public d_2 f;
}
