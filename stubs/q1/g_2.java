// Stand-in for Firebase's component runtime (Firebase is not served): a type the shared callback
// names. No app path constructs it.
package q1;

public interface g_2 {
    Object a(Class type);
}
