// Stand-in for Firebase's component runtime (Firebase is not served): a type the shared callback
// names. No app path constructs it.
package l4;

public interface d_2 {
    Object c(q1.g_2 container);
}
