// Stand-in for Firebase's transport runtime (event store internals; Firebase is not served): a type the
// shared callback names. No app path constructs it.
package m2;

public enum d_2 {
    DEFAULT
}
